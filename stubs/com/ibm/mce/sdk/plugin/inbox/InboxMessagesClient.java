// Stand-in for the push SDK's missing part: the inbox plugin's client. This app has no inbox plugin: a reload request is kept for one that registers
// under "inbox" in PluginRegistry.
package com.ibm.mce.sdk.plugin.inbox;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.OperationCallback;

public class InboxMessagesClient {

    public static void loadInboxMessages(Context context, OperationCallback<Object> callback) {
        Preferences.setLong(context, "inboxReloadRequested", System.currentTimeMillis());
    }
}
