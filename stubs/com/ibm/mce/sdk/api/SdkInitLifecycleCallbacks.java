// Stand-in for the push SDK's missing part: com.ibm.mce.sdk.api.SdkInitLifecycleCallbacks, the marker an
// Application implements to take part in the SDK's start.
package com.ibm.mce.sdk.api;

public interface SdkInitLifecycleCallbacks {
}
