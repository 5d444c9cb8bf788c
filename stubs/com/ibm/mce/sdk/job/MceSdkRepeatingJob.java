// Stand-in for the push SDK's missing part: a job that runs again after its interval.
package com.ibm.mce.sdk.job;

import android.content.Context;

public interface MceSdkRepeatingJob<T> extends MceSdkJob<T> {
    long getRepeatingInterval(Context context);
}
