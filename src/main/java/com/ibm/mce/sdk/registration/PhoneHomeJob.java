/*
 * Runs the phone-home check as a repeating scheduled job. startJob calls
 * PhoneHomeManager.phoneHome and then reports the job finished to the job service, while the
 * repeat interval comes from the phone-home hours that phoneHome itself stores from the server
 * reply.
 */
package com.ibm.mce.sdk.registration;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkRepeatingJob;
import com.ibm.mce.sdk.util.Logger;

/**
 * Job for sending phone home requests
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PhoneHomeJob implements MceSdkRepeatingJob<Object> {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    public static final String TAG = "PhoneHomeJob";

    @Override
    public void endJob(MceJobService jobService, Object data) {
    }

    @Override
    public long getRepeatingInterval(Context context) {
        // Converts stored hours to milliseconds with long arithmetic so large values cannot
        // overflow int: 24 hours gives 24 × 3,600,000 = 86,400,000 ms. A stored value of 0 yields
        // 0.
        return SdkPreferences.getPhoneHomeInterval(context) * 60L * 60L * 1000L;
    }

    @Override
    public boolean isThreaded() {
        return true;
    }

    @Override
    public boolean startJob(Context context, MceJobService jobService, Object data, JobParameters jobParameters, String key) {
        Logger.d(TAG, "Phone Home wakeful trigger was called from job");
        PhoneHomeManager.phoneHome(context);
        // phoneHome's boolean result is ignored. Completion is reported whether or not the request
        // succeeded.
        jobService.reportJobFinished(jobParameters, data, this, key, -1);
        return false;
    }
}
