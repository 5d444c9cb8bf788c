// Stand-in for the push SDK's missing part: the one-time job that runs one location fix through LocationRetrieveService's receiver.
package com.ibm.mce.sdk.location;

import android.app.job.JobParameters;
import android.content.Context;

import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;

public class LocationRetrieveJob implements MceSdkOneTimeJob<Object> {

    @Override
    public boolean startJob(Context context, MceJobService service, Object data, JobParameters params, String jobId) {
        LocationRetrieveService.LocationUpdateReceiver receiver = LocationRetrieveService.getLocationUpdateReceiver(context);
        receiver.jobService = service;
        receiver.jobParameters = params;
        receiver.job = this;
        receiver.jobTag = jobId;
        receiver.requestLocation();
        return true;
    }

    @Override
    public void endJob(MceJobService service, Object data) {
    }

    @Override
    public boolean isThreaded() {
        return false;
    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return new long[] {};
    }
}
