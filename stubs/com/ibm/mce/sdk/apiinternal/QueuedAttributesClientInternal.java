// Stand-in for the push SDK's missing part: the internal queued attributes API.
package com.ibm.mce.sdk.apiinternal;

public interface QueuedAttributesClientInternal {
}
