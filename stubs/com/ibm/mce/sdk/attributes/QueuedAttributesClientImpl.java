// Stand-in for the push SDK's missing part: queued attribute calls.
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.QueuedAttributesClient;
import com.ibm.mce.sdk.apiinternal.QueuedAttributesClientInternal;
import com.ibm.mce.sdk.util.Logger;

import org.json.JSONException;

import java.util.List;

public class QueuedAttributesClientImpl implements QueuedAttributesClient, QueuedAttributesClientInternal {

    public static void setAttributes(Context context, List<Attribute> attributes, boolean isChannel, boolean upsert, String requestId) {
        try {
            AttributesQueueConsumer.addToQueue(context, attributes, isChannel, upsert, requestId);
        } catch (JSONException e) {
            Logger.e("QueuedAttributesClient", "Failed to queue attributes", e);
        }
    }

    public static void deleteAttributes(Context context, List<String> keys, boolean isChannel, String requestId) {
        try {
            AttributesQueueConsumer.deleteFromQueue(context, keys, isChannel, requestId);
        } catch (JSONException e) {
            Logger.e("QueuedAttributesClient", "Failed to queue attribute deletes", e);
        }
    }
}
