// Stand-in for the push SDK's missing part: the job contract that MceJobService runs.
package com.ibm.mce.sdk.job;

import android.app.job.JobParameters;
import android.content.Context;

public interface MceSdkJob<T> {
    boolean startJob(Context context, MceJobService service, T data, JobParameters params, String jobId);

    void endJob(MceJobService service, T data);

    boolean isThreaded();
}
