/*
 * Repeating job form of the location sync: each run calls runLocationSync, reports itself finished
 * and returns false, and the job repeats at the configured sync interval.
 */
package com.ibm.mce.sdk.location;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Build;

import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkRepeatingJob;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LocationSyncJob implements MceSdkRepeatingJob<Object> {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * The sync runs to completion before the job is reported finished.
	 */
	@Override
	public boolean startJob(Context context, MceJobService jobService, Object arguments, JobParameters jobParameters, String jobTag) {
		LocationSyncAlarmListener.runLocationSync(context);
		jobService.reportJobFinished(jobParameters, arguments, this, jobTag, -1);
		return false;
	}

	@Override
	public void endJob(MceJobService eventsService, Object arguments) {
	}

	/**
	 * Repeats at the same sync interval the alarm form uses.
	 */
	@Override
	public long getRepeatingInterval(Context context) {
		return LocationPreferences.getSyncInterval(context);
	}

	@Override
	public boolean isThreaded() {
		return true;
	}
}
