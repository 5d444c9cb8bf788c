// Stand-in for the push SDK's missing part: the app's own input screen for an input action.
package com.ibm.mce.sdk.api.notification;

import android.content.Context;

import java.util.Map;

public interface MceCustomNotificationInput {
    void createCustomInput(Context context, String type, String name, String attribution, String mailingId, Map<String, String> payload);
}
