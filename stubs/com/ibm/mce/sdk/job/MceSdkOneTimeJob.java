// Stand-in for the push SDK's missing part: a job that runs once (with a backoff plan for retries).
package com.ibm.mce.sdk.job;

import android.content.Context;

public interface MceSdkOneTimeJob<T> extends MceSdkJob<T> {
    long[] getBackoffPlan(Context context);
}
