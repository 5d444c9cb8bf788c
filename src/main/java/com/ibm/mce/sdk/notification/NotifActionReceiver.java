/*
 * Receives the broadcast fired when a notification action is tapped and routes it to the
 * registered handler. onReceive reads the type, name, attribution and mailing id from the extras.
 * It flattens the payload bundle into a string map seeded with three notification-source entries,
 * then looks up the action registered for the type. Input actions collect text through RemoteInput
 * on Android N and above, or through the action's custom input before N; every other action gets
 * handleAction with sendEvent true. For actions other than MceNotificationActionImpl and
 * InboxMessageAction, the receiver also records a generic event through EventsManager.
 */
package com.ibm.mce.sdk.notification;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.StringAttribute;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.api.notification.MceCustomNotificationInput;
import com.ibm.mce.sdk.api.notification.MceInputNotificationAction;
import com.ibm.mce.sdk.api.notification.MceNotificationAction;
import com.ibm.mce.sdk.api.notification.MceNotificationActionRegistry;
import com.ibm.mce.sdk.events.EventsManager;
import com.ibm.mce.sdk.plugin.inbox.InboxMessageAction;
import com.ibm.mce.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NotifActionReceiver extends BroadcastReceiver
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  public static final String TAG = "NotifActionReceiver";

  /**
   * Used below Android N. It cancels the notification by the "mce.notif.id" extra, closes the
   * shade and passes control to the action's custom input. If getCustomInput returns null, nothing
   * else happens, and this path never calls handleAction itself.
   */
  private void handleCustomInputAction(Context context, Intent intent, MceNotificationAction action, String type, String name, String attribution, String mailingId, Map<String, String> payload)
  {
    MceInputNotificationAction inputAction = (MceInputNotificationAction)action;
    int notificationId = intent.getExtras().getInt("mce.notif.id");
    ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    MceCustomNotificationInput customInput = inputAction.getCustomInput();
    context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    if (customInput != null)
      customInput.createCustomInput(context, type, name, attribution, mailingId, payload);
  }

  @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
  private void handleInputAction(Context context, Intent intent, MceNotificationAction action, String type, String name, String attribution, String mailingId, Map<String, String> payload)
  {
    MceInputNotificationAction inputAction = (MceInputNotificationAction)action;
    int notificationId = intent.getExtras().getInt("mce.notif.id");
    // RemoteInput.getResultsFromIntent needs API 20, hence KITKAT_WATCH. The typed reply is read
    // under "mce.input.value".
    Bundle results = RemoteInput.getResultsFromIntent(intent);
    NotificationManager localNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    String inputValue = results.getCharSequence("mce.input.value").toString();
    // The notification is cancelled only after the input has been read from the intent.
    localNotificationManager.cancel(notificationId);
    context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    // The typed text goes to the action together with the original type and payload, with
    // sendEvent fixed to true.
    inputAction.handleAction(context, inputValue, type, name, attribution, mailingId, payload, true);
  }

  public void onReceive(Context context, Intent intent)
  {
    if (intent == null)
      return;
    // Logs every extra at debug level before any parsing, which helps trace malformed action
    // intents.
    Iterator<String> extraIterator = intent.getExtras().keySet().iterator();
    while (extraIterator.hasNext())
    {
      String extraKey = extraIterator.next();
      StringBuilder extraMessage = new StringBuilder("action extra: ");
      extraMessage.append(extraKey);
      extraMessage.append(" -> ");
      extraMessage.append(intent.getExtras().get(extraKey));
      Logger.d("NotifActionReceiver", extraMessage.toString());
    }
    String type = intent.getStringExtra("MCE.notif.type");
    String name = intent.getStringExtra("MCE.notif.name");
    String attribution = intent.getStringExtra("MCE.attribution");
    String mailingId = intent.getStringExtra("MCE.mailingId");
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("onReceive attribution: ");
    localStringBuilder.append(attribution);
    localStringBuilder.append(", mailingId: ");
    localStringBuilder.append(mailingId);
    Logger.v("NotifActionReceiver", localStringBuilder.toString());
    Bundle payloadBundle = intent.getBundleExtra("MCE.payload");
    // Seeded with the alert text, the "mce" extra and the source id, and each may be null when its
    // extra is absent. Payload bundle keys are copied afterwards, so an identical key in the
    // bundle overwrites the seeded value.
    Map payload = new HashMap();
    payload.put("com.ibm.mce.sdk.NOTIF_SOURCE", intent.getExtras().getString("alert"));
    payload.put("com.ibm.mce.sdk.NOTIF_SOURCE_PAYLOAD", intent.getExtras().getString("mce"));
    payload.put("com.ibm.mce.sdk.NOTIF_SOURCE_ID", intent.getExtras().getString("com.ibm.mce.sdk.NOTIF_SOURCE_ID"));
    Iterator<String> localIterator = payloadBundle.keySet().iterator();
    while (localIterator.hasNext())
    {
      String key = localIterator.next();
      // Every bundle value is stored in string form, so non-string extras keep only their toString
      // text.
      payload.put(key, payloadBundle.get(key).toString());
    }
    // The registry maps the action type to its handler, so which class runs depends entirely on
    // the type string.
    MceNotificationAction action = MceNotificationActionRegistry.getNotificationAction(type);
    localStringBuilder = new StringBuilder();
    localStringBuilder.append("Handling notification action: type: ");
    localStringBuilder.append(type);
    localStringBuilder.append(", name: ");
    localStringBuilder.append(name);
    localStringBuilder.append(" , attribution: ");
    localStringBuilder.append(attribution);
    localStringBuilder.append(", payload: ");
    localStringBuilder.append(payload);
    localStringBuilder.append(" with action: ");
    localStringBuilder.append(action);
    Logger.d("NotifActionReceiver", localStringBuilder.toString());
    if ((action instanceof MceInputNotificationAction))
      if (NotificationsUtility.isAndroidNorAbove())
        handleInputAction(context, intent, action, type, name, attribution, mailingId, payload);
      else
        handleCustomInputAction(context, intent, action, type, name, attribution, mailingId, payload);
    else
      action.handleAction(context, type, name, attribution, mailingId, payload, true);
    // the built-in actions report their own click events
    if ((!(action instanceof MceNotificationActionImpl)) && (!(action instanceof InboxMessageAction)))
    {
      // The event attributes are the optional "name" followed by every payload entry, including
      // the three source entries seeded above.
      List<Attribute> attributes = new LinkedList<Attribute>();
      if (name != null)
        attributes.add(new StringAttribute("name", name));
      Iterator<String> keyIterator = payload.keySet().iterator();
      while (keyIterator.hasNext())
      {
        String key = keyIterator.next();
        attributes.add(new StringAttribute(key, (String)payload.get(key)));
      }
      // The event type is "simpleNotification" and the event name is the action type itself. It is
      // handed to EventsManager.addEvent with the flag false.
      Event event = new Event("simpleNotification", type, new Date(), attributes, attribution, mailingId);
      EventsManager.addEvent(context, event, false);
    }
  }
}
