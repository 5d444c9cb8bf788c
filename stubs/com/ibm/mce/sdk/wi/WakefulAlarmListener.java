// Stand-in for the push SDK's missing part: a named piece of scheduled work with its trigger.
package com.ibm.mce.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.Map;

public abstract class WakefulAlarmListener implements AlarmListener {

    public final String name;
    public Context applicationContext;

    public WakefulAlarmListener(String name) {
        this.name = name;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void trigger(Context context, Map<String, String> extras) {
        applicationContext = context.getApplicationContext();
        onWakefulTrigger(context, extras);
    }

    public abstract long getMaxAge(Context context);

    public abstract void onWakefulTrigger(Context context, Map<String, String> extras);

    public abstract void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean replace);
}
