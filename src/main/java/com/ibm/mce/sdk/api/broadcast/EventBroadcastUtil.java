/*
 * Turns SDK broadcast intents into typed callbacks on an EventBroadcastHandler. handleBroadcast
 * checks the intent action first, and any action other than the SDK notifier goes straight to
 * onNonMceBroadcast. For notifier intents it reads FEEDBACK_KEY, maps it to a BroadcastAction
 * constant, and takes the payload from the nested bundle extra. It parses the JSON strings in that
 * payload into SDK objects and calls the matching handler method. Unknown keys and parse failures
 * are logged and dropped, so no handler method runs for them. AttributesOperationData is the value
 * passed for attribute operations.
 */
package com.ibm.mce.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.AttributesOperation;
import com.ibm.mce.sdk.api.notification.NotificationDetails;
import com.ibm.mce.sdk.attributes.AttributeJson;
import com.ibm.mce.sdk.beacons.IBeaconsJson;
import com.ibm.mce.sdk.events.EventJson;
import com.ibm.mce.sdk.location.LocationUtil;
import com.ibm.mce.sdk.location.MceLocationJson;
import com.ibm.mce.sdk.notification.NotificationsUtility;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import com.ibm.mce.sdk.util.Logger;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBroadcastUtil {
	
	public static final String TAG = "EventBroadcastUtil";
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\n" + 
        				"US Government Users Restricted Rights - Use, duplication or disclosure\n" + 
        				"restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Every handler call happens on the thread that calls this method, and failures are logged,
     * not rethrown. A notifier intent without FEEDBACK_KEY reaches no handler method and is not
     * logged as an error.
     */
    public static void handleBroadcast(Context context, Intent intent, EventBroadcastHandler handler) {
        Logger.d(TAG, "broadcast received: notification = " + intent.getAction());
        if (intent.getAction().equals("com.ibm.mce.sdk.NOTIFIER")) {
        	
            Bundle b;
            String feedbackKey = intent.getStringExtra("FEEDBACK_KEY");
            
            if (feedbackKey != null) {
	            // The nested bundle holds every payload the switch reads, so each case below takes
	            // its data from b, not from the intent's top-level extras.
	            b = intent.getBundleExtra("com.ibm.mce.sdk.BUNDLE_EXTRAS");
	            try {
	                // valueOf throws IllegalArgumentException for a name with no constant; the
	                // catch below logs it as unknown. The default branch only runs for constants
	                // this switch does not list.
	                switch (Constants.Feedback.BroadcastAction.valueOf(feedbackKey)) {
	                    case MESSAGE_RECEIVED:
	                    	Logger.d(TAG, "Broadcast receiver received a notification");
	                    	try {
								// Details are extracted before alert and mce are removed, so the
								// handler receives them parsed and receives only the remaining
								// extras in the bundle. A JSONException here is caught locally, so
								// it gets a message-specific log line.
								NotificationDetails details = NotificationsUtility.extractNotificationDetails(context, b);
								b.remove("alert");
								b.remove("mce");
								handler.onMessage(context, details, b);
							} catch (JSONException e) {
								Logger.e(TAG, "Failed to parse delivery channel message", e);
							}
	                        break;
	                    case SDK_ERROR:
	                    	Logger.d(TAG, "Broadcast receiver received a registration error");
	                        handler.onC2dmError(context, intent.getStringExtra("com.ibm.mce.sdk.ERROR_ID_EXTRA"));
	                        break;
	                    case SDK_REGISTERED:
	                    	Logger.d(TAG, "Broadcast receiver received an sdk registration event");
	                        handler.onSdkRegistered(context);
	                        break;
	                    case DELIVERY_CHANNEL_REGISTERED:
	                    	Logger.d(TAG, "Broadcast receiver received a delivery channel registration event");
	                        handler.onDeliveryChannelRegistered(context);
	                        break;
	                    case SDK_REGISTRATION_UPDATED:
	                    	Logger.d(TAG, "Broadcast receiver received a sdk registration updated event");
	                        handler.onSdkRegistrationUpdated(context);
	                        break;
	                    case SDK_REGISTRATION_CHANGED:
	                    	Logger.d(TAG, "Broadcast receiver received a sdk registration changed event");
	                        handler.onSdkRegistrationChanged(context);
	                        break;
	                    case SEND_EVENTS:
	                    	Logger.d(TAG, "Broadcast receiver received a send events event");
	                        // The events arrive as a single JSON array string. Any JSONException
	                        // or ParseException raised while converting them is handled by the
	                        // outer catches, and onEventsSend is then skipped.
	                        handler.onEventsSend(context, EventJson.fromJSONArray(
	                                new JSONArray(b.getString("com.ibm.mce.sdk.EVENTS"))));
	                        break;
	                    case ATTRIBUTES_OPERATION:
	                    	Logger.d(TAG, "Broadcast receiver received a attributes operation event");
	                        // An unrecognised operation type name also throws
	                        // IllegalArgumentException and is logged as an unknown broadcast.
	                        AttributesOperation.Type operationType = AttributesOperation.Type.valueOf(
	                                b.getString("com.ibm.mce.sdk.OPERATION_TYPE"));
	                        switch (operationType) {
	                            case updateAttributes:
	                                // Update operations carry the attribute list with null keys.
	                                // Delete operations below carry keys with null attributes, so
	                                // handlers must check getType before reading either list.
	                                AttributesOperationData addData = new AttributesOperationData(operationType, AttributeJson.fromJSONArray(new JSONArray(b.getString("com.ibm.mce.sdk.ATTRIBUTES"))),
	                                        null);
	                                handler.onAttributesOperation(context, addData);
	                                break;
	                            case deleteAttributes:
	                                AttributesOperationData removeData = new AttributesOperationData(operationType, null,
	                                        DeliveryChannelImpl.StringJson.fromJSONArray(
	                                                new JSONArray(b.getString("com.ibm.mce.sdk.ATTRIBUTE_KEYS"))));
	                                handler.onAttributesOperation(context, removeData);
	                                break;
	                        }
	                        break;
	                    case NOTIFICATION_ACTION:
	                    	Logger.d(TAG, "Broadcast receiver received a notification event");
	                        // EVENT_TIME is read as milliseconds for Date. Bundle.getLong returns
	                        // 0 when the key is absent, which gives a Date at the epoch rather
	                        // than an error.
	                        handler.onNotificationAction(context, new Date(b.getLong("com.ibm.mce.sdk.EVENT_TIME")), b.getString("com.ibm.mce.sdk.PUSH_TYPE"),
	                        		b.getString("com.ibm.mce.sdk.ACTION_TYPE"), b.getString("com.ibm.mce.sdk.ACTION_VALUE"));
	                        break;
	                    case SESSION_START:
	                    	Logger.d(TAG, "Broadcast receiver received a session start event");
	                        handler.onSessionStart(context, new Date(b.getLong("com.ibm.mce.sdk.EVENT_TIME")));
	                        break;
	                    case SESSION_END:
	                    	Logger.d(TAG, "Broadcast receiver received a session end event");
	                        // The session length is passed through as the raw long from the
	                        // bundle, with no conversion.
	                        handler.onSessionEnd(context, new Date(b.getLong("com.ibm.mce.sdk.EVENT_TIME")), b.getLong("com.ibm.mce.sdk.SESSION_LENGTH"));
	                        break;
	                    case IBEACON_ENTRY:
	                        // The three iBeacon cases differ only in the LocationEventType passed
	                        // (enter, exit, dwell). The three geofence cases repeat that pattern
	                        // with a different parser and LocationType.
	                        handler.onLocationEvent(context, IBeaconsJson.iBeaconFromJSON(new JSONObject(b.getString("com.ibm.mce.sdk.IBEACON"))), EventBroadcastHandler.LocationType.ibeacon, EventBroadcastHandler.LocationEventType.enter);
	                        break;
	                    case IBEACON_EXIT:
	                        handler.onLocationEvent(context, IBeaconsJson.iBeaconFromJSON(new JSONObject(b.getString("com.ibm.mce.sdk.IBEACON"))), EventBroadcastHandler.LocationType.ibeacon, EventBroadcastHandler.LocationEventType.exit);
	                        break;
	                    case IBEACON_DWELL:
	                        handler.onLocationEvent(context, IBeaconsJson.iBeaconFromJSON(new JSONObject(b.getString("com.ibm.mce.sdk.IBEACON"))), EventBroadcastHandler.LocationType.ibeacon, EventBroadcastHandler.LocationEventType.dwell);
	                        break;
	                    case GEOFENCE_ENTRY:
	                        handler.onLocationEvent(context, MceLocationJson.locationFromJSON(new JSONObject(b.getString("com.ibm.mce.sdk.GEOFENCE"))), EventBroadcastHandler.LocationType.geofence, EventBroadcastHandler.LocationEventType.enter);
	                        break;
	                    case GEOFENCE_EXIT:
	                        handler.onLocationEvent(context, MceLocationJson.locationFromJSON(new JSONObject(b.getString("com.ibm.mce.sdk.GEOFENCE"))), EventBroadcastHandler.LocationType.geofence, EventBroadcastHandler.LocationEventType.exit);
	                        break;
	                    case GEOFENCE_DWELL:
	                        handler.onLocationEvent(context, MceLocationJson.locationFromJSON(new JSONObject(b.getString("com.ibm.mce.sdk.GEOFENCE"))), EventBroadcastHandler.LocationType.geofence, EventBroadcastHandler.LocationEventType.dwell);
	                        break;
	                    case LOCATION_UPDATE:
	                        // LOCATION is optional. When the key is missing, onLocationUpdate
	                        // receives null instead of failing on a null JSON string.
	                        handler.onLocationUpdate(context, b.containsKey("com.ibm.mce.sdk.LOCATION") ? LocationUtil.locationFromJSON(new JSONObject(b.getString("com.ibm.mce.sdk.LOCATION"))) : null);
	                        break;
	                    case ILLEGAL_MESSAGE_RECEIVED:
	                    	//The package and action are passed in the intent extras
	                    	Logger.d(TAG, "Broadcast receiver received an illegal notification event"); 
	                    	// The target package and action must be read before the removals
	                    	// below, because they are stored in extras that get deleted.
	                    	String intentPackage = intent.getStringExtra("com.ibm.mce.sdk.INTENT_PACKAGE");
	                    	String intentAction = intent.getStringExtra("com.ibm.mce.sdk.INTENT_ACTION");
	                    	
	                    	//Set the original intent to be returned in the handler
	                    	intent.removeExtra("com.ibm.mce.sdk.INTENT_PACKAGE");
	                    	// The SDK bookkeeping extras are stripped so the handler sees only the
	                    	// content of the intent that was rejected. The local bundle b was
	                    	// fetched earlier, so removing its extra does not affect it.
	                    	intent.removeExtra("com.ibm.mce.sdk.INTENT_ACTION");
	                    	intent.removeExtra("FEEDBACK_KEY");
	                    	intent.removeExtra("com.ibm.mce.sdk.BUNDLE_EXTRAS");	                    	
	                    	// The package and action are restored from the values saved above, so
	                    	// the intent reaches the handler looking like the intent the SDK
	                    	// received.
	                    	intent.setPackage(intentPackage);
	                    	intent.setAction(intentAction);
	                    	
	                    	//The original extras were put in the bundle
	                    	intent.putExtras(b);
	                    	handler.onIllegalNotification(context, intent);
	                        break;
	                     default:
	                    	 Logger.e(TAG, "Unknown broadcast notification: " + feedbackKey);
	                }
	            } catch (IllegalArgumentException e) {
	                // An IllegalArgumentException thrown by any handler call inside the switch is
	                // also caught here and reported as an unknown notification.
	                Logger.e(TAG, "Unknown broadcast notification: " + feedbackKey, e);
	            } catch (org.json.JSONException e) {
	                Logger.e(TAG, "Failed to parse json: " + feedbackKey, e);
	            }
	            catch (ParseException e) {
	                Logger.e(TAG, "Failed to parse json: " + feedbackKey, e);
	            }
            }
        } else {
        	// Non-SDK broadcasts are forwarded unchanged, with no feedback key or bundle
        	// processing.
        	handler.onNonMceBroadcast(context, intent);
        }        
    }

    /**
     * Mutable holder for one attribute operation. Which list is populated depends on type:
     * attributes for updateAttributes, attributeKeys for deleteAttributes.
     */
    public static class AttributesOperationData implements AttributesOperation {

        public List<Attribute> attributes;
        public List<String> attributeKeys;
        public Type type;

        /**
         * The constructor stores the given list references directly, and the public fields can be
         * reassigned after construction.
         */
        public AttributesOperationData(Type type, List<Attribute> attributes, List<String> deletes) {
            this.attributes = attributes;
            this.attributeKeys = deletes;
            this.type = type;
        }

        @Override
        public List<String> getAttributeKeys() {
            return attributeKeys;
        }

        @Override
        public List<Attribute> getAttributes() {
            return attributes;
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public boolean isChannel() {
            // Operations built by this class report false here, whatever their type or contents.
            return false;
        }
    }
}
