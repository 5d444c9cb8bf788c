// Stand-in for the push SDK's missing part: the SDK's broadcast feedback actions.
package com.ibm.mce.sdk.api;

public class Constants {

    public static class Feedback {

        public enum BroadcastAction {
            MESSAGE_RECEIVED, SDK_ERROR, SDK_REGISTERED, DELIVERY_CHANNEL_REGISTERED, SDK_REGISTRATION_UPDATED,
            SDK_REGISTRATION_CHANGED, SEND_EVENTS, ATTRIBUTES_OPERATION, NOTIFICATION_ACTION, SESSION_START, SESSION_END,
            IBEACON_ENTRY, IBEACON_EXIT, IBEACON_DWELL, GEOFENCE_ENTRY, GEOFENCE_EXIT, GEOFENCE_DWELL, LOCATION_UPDATE,
            ILLEGAL_MESSAGE_RECEIVED
        }
    }
}
