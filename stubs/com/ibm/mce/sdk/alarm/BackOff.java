// Stand-in for the push SDK's missing part: retry delays, by attempt, kept per class name.
package com.ibm.mce.sdk.alarm;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;

public abstract class BackOff {

    public final Context context;

    public BackOff(Context context) {
        this.context = context;
    }

    public abstract long[] getBackOffTimeInMin();

    public abstract String getClassName();

    public int getIndex() {
        return Preferences.getInt(context, "backoff." + getClassName(), 0);
    }

    /** The delay of the current attempt; past the last step the last one is kept. */
    public long getBackoffInMs() {
        long[] plan = getBackOffTimeInMin();
        return plan[Math.min(getIndex(), plan.length - 1)] * 60000L;
    }

    public void increase() {
        Preferences.setInt(context, "backoff." + getClassName(), getIndex() + 1);
    }

    public void reset() {
        Preferences.remove(context, "backoff." + getClassName());
    }
}
