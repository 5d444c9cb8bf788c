// Stand-in for the push SDK's missing part: the receiver side of the SDK's alarms; clear drops what it stored.
package com.ibm.mce.sdk.wi;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;

public class BaseAlarmReceiver {

    public static void clear(Context context) {
        for (String key : Preferences.prefs(context).getAll().keySet()) {
            if (key.startsWith("receiver.")) {
                Preferences.remove(context, key);
            }
        }
    }
}
