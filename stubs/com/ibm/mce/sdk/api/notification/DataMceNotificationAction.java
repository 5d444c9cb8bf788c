// Stand-in for the push SDK's missing part: an action that keeps data of its own.
package com.ibm.mce.sdk.api.notification;

import android.content.Context;

public interface DataMceNotificationAction extends MceNotificationAction {
    void clearData(Context context);
}
