// Stand-in for the push SDK's missing part: an SDK plugin (in-app, inbox).
package com.ibm.mce.sdk.plugin;

import android.content.Context;

public interface Plugin {
    void clearData(Context context);
}
