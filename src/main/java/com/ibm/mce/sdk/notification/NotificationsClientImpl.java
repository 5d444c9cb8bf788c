/*
 * Keeps the SDK's notification on/off switches and checks custom notification layouts. Each flag
 * lives in Preferences under a fixed key, and a key that was never written reads as enabled.
 * Enabling and disabling write the flag on a new thread, so the call returns before the value
 * changes. Enabling goes ahead only when the registration client already holds a channel id and
 * notifications are currently off. The custom layout is inflated and checked here, then passed to
 * NotificationsUtility, with any failure rethrown unchecked.
 */
package com.ibm.mce.sdk.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.notification.NotificationsClient;
import com.ibm.mce.sdk.api.notification.NotificationsPreference;
import com.ibm.mce.sdk.util.Logger;

public class NotificationsClientImpl implements NotificationsClient {
    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of Example Vendor\n" +
            "5725E28, 5725S01, 5725I03\n" +
            "\u05b2\u00a9 Copyright Example Vendor Inc. 2015, ${YEAR}.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    public static final String TAG = "NotificationsClient";
    /**
     * One shared preference object is returned to every caller; this class holds no other state.
     */
    public static final NotificationsPreference NOTIFICATION_PREFERENCES = new NotificationsPreferenceImpl();

    @Override
    public void enableDefaultNotification(Context context, boolean isEnabled) {
        // Stored under the key that isDefaultNotificationsEnabled reads.
        Preferences.setBoolean(context, "ENABLE_SDK_DEF_NOTIF", isEnabled);
        Logger.d(TAG, "Default notifications enabled was set to " + isEnabled);
    }

    @Override
    public boolean isDefaultNotificationsEnabled(Context context) {
        // Defaults to true, so default notifications stay on until they are explicitly set to
        // false.
        return Preferences.getBoolean(context, "ENABLE_SDK_DEF_NOTIF", true);
    }

    @Override
    public boolean isNotificationEnabled(Context context) {
        // True until disableNotification has written false, because an unset key falls back to
        // true.
        return Preferences.getBoolean(context, "ENABLE_NOTIF", true);
    }

    @Override
    public void disableNotification(final Context context) {
        Logger.d(TAG, "SDK disable notifications was called");
        // The write runs on its own thread, so a read made just after this method returns may
        // still see true.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Preferences.setBoolean(context, "ENABLE_NOTIF", false);
                Logger.d(TAG, "Notifications are disabled");
            }
        }).start();
    }

    @Override
    public void enableNotification(final Context context) {
        Logger.d(TAG, "SDK enable notifications was called");

        new Thread(new Runnable() {
            @Override
            public void run() {
                String log;

                // Enabling requires a completed server registration (a channel id)
                if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() != null && !isNotificationEnabled(context)) {
                    Preferences.setBoolean(context, "ENABLE_NOTIF", true);
                    log = "Notifications are enabled";
                } else {
                    // The flag is read again to choose the message, so an already-enabled state is
                    // reported as such even when no channel id exists.
                    if (isNotificationEnabled(context))
                        log = "Notifications enabling failed - notifications are already enabled";
                    else
                        log = "Notifications enabling failed - server registration was not performed";
                }
                Logger.d(TAG, log);
            }
        }).start();
    }

    @Override
    public NotificationsPreference getNotificationsPreference() {
        return NOTIFICATION_PREFERENCES;
    }

    @Override
    public void setCustomNotificationLayout(Context context,
                                            String layoutName,
                                            int layoutId,
                                            int textViewId,
                                            int imageViewId,
                                            int... actionIds) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, only so that its view ids can be checked.
            View layoutView = inflater.inflate(layoutId, null);
            if (layoutView == null)
                throw new IllegalArgumentException("Layout was not found");

            // An id of 0 skips its check. findViewById gives null for an id that is not in the
            // layout, and instanceof null is false, so a missing view is rejected the same way as
            // a view of the wrong type.
            if (textViewId != 0 && !(layoutView.findViewById(textViewId) instanceof TextView))
                throw new IllegalArgumentException("textViewId view is not a text view");
            if (imageViewId != 0 && !(layoutView.findViewById(imageViewId) instanceof ImageView))
                throw new IllegalArgumentException("imageViewId view is not an image view");

            // Stays null when no action ids are given, and is passed on as null.
            boolean[] actionsIsTextView = null;
            if (actionIds != null && actionIds.length > 0) {
                actionsIsTextView = new boolean[actionIds.length];
                for (int i = 0; i < actionIds.length; i++) {
                    View actionView = layoutView.findViewById(actionIds[i]);
                    if (actionView == null)
                        throw new IllegalArgumentException("Could not find action view #" + i);

                    // Parallel to actionIds by index. For example, a Button counts as true because
                    // Button extends TextView, while an ImageButton counts as false.
                    actionsIsTextView[i] = actionView instanceof TextView;
                }
            }

            NotificationsUtility.setCustomLayout(context, layoutName, layoutId, textViewId, imageViewId, actionIds, actionsIsTextView);

        } catch (Exception e) {
            // Catches the argument errors thrown above as well as inflation errors, and rethrows
            // them unchecked with the cause attached.
            Logger.e(TAG, "Failed to create custom layout " + layoutName);
            throw new RuntimeException("Failed to create custom layout " + layoutName, e);
        }
    }

}
