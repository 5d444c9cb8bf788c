/*
 * Turns a notification action type and its payload into an activity launch, then reports the
 * click. handleAction builds an intent for the "dial", "url", "custom" or "openApp" type and
 * checks that some activity can take it. If one can, it closes system dialogs and starts the
 * activity, then broadcasts a feedback bundle through DeliveryChannel. When sendEvent is set and
 * the type has an entry in the static type-to-ClickEventDetails map, it also sends a click event,
 * and a failed send is handed to the queued events client. init and update do nothing, and
 * shouldDisplayNotification always allows display.
 */
package com.ibm.mce.sdk.notification;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationCallback;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.StringAttribute;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.api.notification.MceNotificationAction;
import com.ibm.mce.sdk.api.notification.NotificationDetails;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MceNotificationActionImpl
  implements MceNotificationAction
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  public static final String EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION";
  public static final String SIMPLE_PUSH_TYPE = "simple";
  public static final String TAG = "MceNotificationActionImpl";
  /**
   * Shared, mutable static map keyed by action type. A type without an entry, such as "custom",
   * gets null from get, and that null suppresses both the click attribute and the click event.
   */
  public static Map<String, ClickEventDetails> ACTION_TYPE_TO_CLICK_EVENT_DETAILS = new HashMap();

  static
  {
    ACTION_TYPE_TO_CLICK_EVENT_DETAILS.put("openApp", new ClickEventDetails("appOpened", "payload"));
    ACTION_TYPE_TO_CLICK_EVENT_DETAILS.put("dial", new ClickEventDetails("phoneNumberClicked", "phoneNumber"));
    ACTION_TYPE_TO_CLICK_EVENT_DETAILS.put("url", new ClickEventDetails("urlClicked", "url"));
  }

  /**
   * Returns null for any type not added in the static block.
   */
  public static ClickEventDetails getClickEventDetails(String actionType)
  {
    return (ClickEventDetails)ACTION_TYPE_TO_CLICK_EVENT_DETAILS.get(actionType);
  }

  /**
   * Resolves with MATCH_DEFAULT_ONLY, so only activities that accept CATEGORY_DEFAULT count. The
   * result is true when at least one matches.
   */
  private boolean isCallable(Context context, Intent intent)
  {
    boolean callable = false;
    if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0)
      callable = true;
    return callable;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  private void setupChromeTabs(Intent intent)
  {
    // The custom tabs session key is present even with a null binder, which asks a supporting
    // browser to open the URL in a custom tab. Bundle.putBinder needs API 18, hence the TargetApi
    // annotation.
    Bundle localBundle = new Bundle();
    localBundle.putBinder("android.support.customtabs.extra.SESSION", null);
    intent.putExtras(localBundle);
  }

  public void handleAction(final Context context, String type, String name, String attribution, String mailingId, Map<String, String> payload, boolean sendEvent)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("Handle action: ");
    localStringBuilder.append(type);
    Logger.v("MceNotificationActionImpl", localStringBuilder.toString());
    // The payload's "value" entry becomes the action target. The same variable is later reported
    // as the action value in the feedback bundle and in the click attribute.
    String str = (String)payload.get("value");
    Intent intent;
    if ("dial".equals(type))
    {
      // Dashes are stripped before building the tel URI, so "555-0100" becomes "tel:5550100".
      str = str.replaceAll("-", "");
      intent = new Intent("android.intent.action.DIAL");
      intent.setData(Uri.parse(new StringBuilder().append("tel:").append(str).toString()));
    }
    else if ("url".equals(type))
    {
      Uri uri = Uri.parse(str);
      intent = new Intent("android.intent.action.VIEW", uri);
      setupChromeTabs(intent);
    }
    else if ("custom".equals(type))
      intent = new Intent(str);
    else if ("openApp".equals(type))
    {
      // The launch intent is null when the package has no launcher activity. The loop guard skips
      // copying extras in that case, and the intent != null check below then skips the launch
      // entirely.
      intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      Iterator<String> localIterator = payload.keySet().iterator();
      while (intent != null && localIterator.hasNext())
      {
        String key = localIterator.next();
        intent.putExtra(key, (String)payload.get(key));
      }
      // For openApp the reported value is the whole payload map serialized as a JSON object, not
      // just the "value" entry.
      str = new JSONObject(payload).toString();
    }
    else
    {
      StringBuilder errorMessage = new StringBuilder();
      errorMessage.append("Unknown type in default SDK notification action: ");
      errorMessage.append(type);
      Logger.e("MceNotificationActionImpl", errorMessage.toString());
      return;
    }
    if (intent != null)
      if (isCallable(context, intent))
      {
        // Flags come from the notifications preference, so the app's chosen launch flags apply to
        // every action type.
        intent.addFlags(MceSdk.getNotificationsClient().getNotificationsPreference().getFlags(context));
        // Closes the notification shade so that the started activity is visible.
        context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        context.startActivity(intent);
        ClickEventDetails details = (ClickEventDetails)ACTION_TYPE_TO_CLICK_EVENT_DETAILS.get(type);
        List<Attribute> attributes = new LinkedList<Attribute>();
        // custom actions have no click event details
        if (str != null && details != null)
          attributes.add(new StringAttribute(details.valueName, str));
        // One timestamp is shared by the feedback bundle and the click event, so both carry the
        // same time.
        Date date = new Date();
        Bundle localBundle = new Bundle();
        localBundle.putLong("com.ibm.mce.sdk.EVENT_TIME", date.getTime());
        localBundle.putString("com.ibm.mce.sdk.PUSH_TYPE", "simple");
        localBundle.putString("com.ibm.mce.sdk.ACTION_TYPE", type);
        localBundle.putString("com.ibm.mce.sdk.ACTION_VALUE", str);
        // The feedback broadcast goes out for every started action, including "custom", whether or
        // not sendEvent is set.
        DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.NOTIFICATION_ACTION, localBundle, null);
        if (sendEvent && details != null)
        {
          Event event = new Event("simpleNotification", details.eventName, date, attributes, attribution, mailingId);
          MceSdk.getEventsClient(false).sendEvent(context, event, new OperationCallback()
          {
            public void onFailure(Object failedEvent, OperationResult operationResult)
            {
              // queue the event so it is sent later
              MceSdk.getQueuedEventsClient().sendEvent(context, (Event)failedEvent);
            }

            public void onSuccess(Object sentEvent, OperationResult operationResult)
            {
            }
          });
        }
      }
      else
      {
        // When no activity resolves, nothing is started and neither feedback nor an event is
        // produced.
        Log.e(Logger.TAG, "No activity found to handle the notification notification.");
      }
  }

  public void init(Context context, JSONObject config)
  {
  }

  public boolean shouldDisplayNotification(Context context, NotificationDetails details, Bundle extras)
  {
    return true;
  }

  public void update(Context context, JSONObject config)
  {
  }

  /**
   * Pairs the event name sent for a click with the attribute name under which the action value is
   * reported.
   */
  public static class ClickEventDetails
  {
    public String eventName;
    public String valueName;

    public ClickEventDetails(String eventName, String valueName)
    {
      this.eventName = eventName;
      this.valueName = valueName;
    }
  }
}
