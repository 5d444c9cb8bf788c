/*
 * Feeds one push message into FcmMessagingService and checks the notification it posts. The
 * message is a Bundle holding two JSON strings: "alert" for the notification's text and actions,
 * and "mce" for extra data. The test checks the title taken from the subject, a single action
 * button taken from the expandable actions, and the channel the notification goes on.
 */
package com.ibm.mce.sdk.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ibm.mce.sdk.notification.NotificationsUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RegistrationStore;

@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {

    @Test
    public void messageBecomesNotificationWithActionsOnAppChannel() {
        Context context = RuntimeEnvironment.getApplication();
        // The channel id stored for registration is "channel-1", but the assertion further down
        // expects the notification on the channel named by the notif_channel_id resource instead.
        RegistrationStore.setChannelId(context, "channel-1");
        Bundle data = new Bundle();
        data.putString("alert", "{\"subject\":\"New stock\",\"message\":\"3 vehicles arrived\","
                + "\"notification-action\":{\"type\":\"openApp\",\"name\":\"Open\"},"
                + "\"expandable\":{\"type\":\"text\",\"value\":\"Details\",\"expandable-actions\":[{\"type\":\"url\",\"name\":\"Web\",\"value\":\"http://x\"}]}}");
        data.putString("mce", "{\"attribution\":\"promo\"}");

        Robolectric.setupService(FcmMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New stock", notification.extras.getString(Notification.EXTRA_TITLE));
        // The message has a top-level "openApp" action and one expandable "url" action, yet only
        // one button is expected, and it is the "Web" action.
        assertEquals(1, notification.actions.length);
        // The button's PendingIntent wraps an intent whose ACTION_NAME_EXTRA holds the expandable
        // action's name.
        assertEquals("Web", shadowOf(notification.actions[0].actionIntent).getSavedIntent().getStringExtra(NotificationsUtility.ACTION_NAME_EXTRA));
        assertEquals(context.getString(unnamed.ResourceIds4.notif_channel_id), notification.getChannelId());
        assertNotNull(manager.getNotificationChannel(notification.getChannelId())); // made at the app's start
    }
}
