// Stand-in for the push SDK's missing part: work that the SDK schedules (through a job on this Android level).
package com.ibm.mce.sdk.wi;

import android.content.Context;

public interface AlarmListener {
    Class getJobClass(Context context);
}
