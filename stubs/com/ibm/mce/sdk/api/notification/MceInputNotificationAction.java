// Stand-in for the push SDK's missing part: an action that takes text typed by the user.
package com.ibm.mce.sdk.api.notification;

import android.content.Context;

import java.util.Map;

public interface MceInputNotificationAction extends MceNotificationAction {
    MceCustomNotificationInput getCustomInput();

    void handleAction(Context context, String inputValue, String type, String name, String attribution, String mailingId, Map<String, String> payload, boolean sendEvent);
}
