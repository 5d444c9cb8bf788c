// Stand-in for the push SDK's missing part: cancels the alarms of scheduled work.
package com.ibm.mce.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ibm.mce.sdk.Preferences;

public class AlarmScheduler {

    public final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    public static PendingIntent pendingIntent(Context context, String name) {
        Intent intent = new Intent("com.ibm.mce.sdk.ALARM").setPackage(context.getPackageName()).putExtra("listener", name);
        return PendingIntent.getBroadcast(context, name.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void cancel(Context context, WakefulAlarmListener listener) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent(context, listener.name));
        Preferences.remove(context, "alarm." + listener.name);
    }

    public static void clear(Context context) {
        for (String key : Preferences.prefs(context).getAll().keySet()) {
            if (key.startsWith("alarm.")) {
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent(context, key.substring(6)));
                Preferences.remove(context, key);
            }
        }
    }
}
