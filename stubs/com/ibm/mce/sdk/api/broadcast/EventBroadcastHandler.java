// Stand-in for the push SDK's missing part: what an app's SDK broadcast receiver is told.
package com.ibm.mce.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.ibm.mce.sdk.api.attribute.AttributesOperation;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.api.notification.NotificationDetails;
import com.ibm.mce.sdk.location.MceLocation;

import java.util.Date;
import java.util.List;

public interface EventBroadcastHandler {

    enum LocationType { geofence, ibeacon }

    enum LocationEventType { enter, exit, dwell }

    void onMessage(Context context, NotificationDetails details, Bundle extras);

    void onC2dmError(Context context, String errorId);

    void onSdkRegistered(Context context);

    void onDeliveryChannelRegistered(Context context);

    void onSdkRegistrationUpdated(Context context);

    void onSdkRegistrationChanged(Context context);

    void onEventsSend(Context context, List<Event> events);

    void onAttributesOperation(Context context, AttributesOperation operation);

    void onNotificationAction(Context context, Date time, String pushType, String actionType, String actionValue);

    void onSessionStart(Context context, Date time);

    void onSessionEnd(Context context, Date time, long length);

    void onLocationEvent(Context context, MceLocation location, LocationType type, LocationEventType eventType);

    void onLocationUpdate(Context context, Location location);

    void onIllegalNotification(Context context, Intent intent);

    void onNonMceBroadcast(Context context, Intent intent);
}
