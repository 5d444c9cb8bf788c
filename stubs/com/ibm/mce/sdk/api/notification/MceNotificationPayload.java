// Stand-in for the push SDK's missing part: the SDK part of a push message.
package com.ibm.mce.sdk.api.notification;

public interface MceNotificationPayload {
    String getAttribution();

    String getGroup();

    String getMailingId();
}
