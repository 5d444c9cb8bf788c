/*
 * Runs the shared application startup, then on Android O and later makes sure a high-importance
 * notification channel exists and that the MceSdk notifications client posts to it.
 */
package com.gm.ambassador;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.gm.dsa.CommonApplication;
import com.ibm.mce.sdk.api.MceSdk;

import unnamed.ResourceIds4;

public class DSAApplication extends CommonApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels only exist from API 26; on older versions the SDK channel
        // preference is not set either.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = getApplicationContext();
            NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = context.getString(ResourceIds4.notif_channel_id);
            // Only the first launch creates the channel; later launches find it by id and skip
            // both the creation and the SDK call.
            if (notifyMgr.getNotificationChannel(channelId) == null) {
                CharSequence name = context.getString(ResourceIds4.notif_channel_name);
                String description = context.getString(ResourceIds4.notif_channel_description);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel breakingNewsChannel = new NotificationChannel(channelId, name, importance);
                breakingNewsChannel.setDescription(description);
                MceSdk.getNotificationsClient().getNotificationsPreference().setNotificationChannelId(context, channelId);
                notifyMgr.createNotificationChannel(breakingNewsChannel);
            }
        }

    }
}
