/*
 * Routes an incoming Firebase message to the SDK's FCM messaging service, but only when the stored
 * delivery channel is FCM or not yet set. When it is not set, FCM is first recorded as the
 * channel. isFcmMessage leaves the question of whether a message belongs to the SDK to
 * FcmMessagingService.
 */
package com.ibm.mce.sdk.api.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.ibm.mce.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.fcm.FcmMessagingService;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;

public class FcmApi {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Northwind Ltd. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";
    public static final String TAG = "FcmApi";

    public static void handleMceFcmMessage(Context context, RemoteMessage message) {
        MceSdkConfiguration.MessagingService service = DeliveryChannel.getMessagingService(context);
        // Three cases: fcm is handled at once; any other non-null service is logged and dropped;
        // null is first set to fcm and then handled, so later calls take the first path.
        if (!MceSdkConfiguration.MessagingService.fcm.equals(service)) {
            if (service != null) {
                Logger.d(TAG, "Messaging service was set to GCM. Can't call handle fcm message");
                return;
            } else {
                DeliveryChannel.setDeliveryChannel(context, MceSdkConfiguration.MessagingService.fcm);
            }
        }

        FcmMessagingService.handleMessage(context, message);
    }

    public static boolean isFcmMessage(RemoteMessage message) {
        return FcmMessagingService.isMceMessage(message);
    }
}
