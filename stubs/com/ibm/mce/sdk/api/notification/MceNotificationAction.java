// Stand-in for the push SDK's missing part: what a notification action type does when tapped.
package com.ibm.mce.sdk.api.notification;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Map;

public interface MceNotificationAction {
    void handleAction(Context context, String type, String name, String attribution, String mailingId, Map<String, String> payload, boolean sendEvent);

    void init(Context context, JSONObject config);

    boolean shouldDisplayNotification(Context context, NotificationDetails details, Bundle extras);

    void update(Context context, JSONObject config);
}
