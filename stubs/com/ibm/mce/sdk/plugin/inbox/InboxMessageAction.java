// Stand-in for the push SDK's missing part: the inbox plugin's notification action (this app has no inbox plugin).
package com.ibm.mce.sdk.plugin.inbox;

import com.ibm.mce.sdk.api.notification.MceNotificationAction;

public interface InboxMessageAction extends MceNotificationAction {
}
