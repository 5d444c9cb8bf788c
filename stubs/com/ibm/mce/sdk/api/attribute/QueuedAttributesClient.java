// Stand-in for the push SDK's missing part: the queued attributes API.
package com.ibm.mce.sdk.api.attribute;

public interface QueuedAttributesClient {
}
