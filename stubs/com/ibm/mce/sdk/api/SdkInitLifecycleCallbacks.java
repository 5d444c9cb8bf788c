// Stand-in for the push SDK's missing part: marks an application that takes part in the SDK's start.
package com.ibm.mce.sdk.api;

public interface SdkInitLifecycleCallbacks {
}
