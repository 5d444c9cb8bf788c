// Stand-in for the push SDK's missing part: queues attribute operations and sends them in order.
package com.ibm.mce.sdk.attributes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.util.AttributesUtil;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;
import com.ibm.mce.sdk.wi.QueueJob;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributesQueueConsumer extends QueueAlarmListener {

    public static final String TAG = "AttributesQueueConsumer";

    public AttributesQueueConsumer() {
        super(AttributesQueueConsumer.class.getName());
    }

    public static void addToQueue(Context context, List<Attribute> attributes, boolean isChannel, boolean upsert, String requestId) throws JSONException {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("type", "update");
        extras.put("attributes", AttributesUtil.getAttributesAsString(attributes));
        extras.put("channel", String.valueOf(isChannel));
        extras.put("upsert", String.valueOf(upsert));
        extras.put("requestId", requestId);
        new AttributesQueueManager(context).add(new AttributesQueueConsumer(), extras);
    }

    public static void deleteFromQueue(Context context, List<String> keys, boolean isChannel, String requestId) throws JSONException {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("type", "delete");
        extras.put("keys", AttributesUtil.getAttributeKeysAsString(keys));
        extras.put("channel", String.valueOf(isChannel));
        extras.put("requestId", requestId);
        new AttributesQueueManager(context).add(new AttributesQueueConsumer(), extras);
    }

    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
        try {
            boolean isChannel = Boolean.parseBoolean(extras.get("channel"));
            OperationResult result = "delete".equals(extras.get("type"))
                    ? AttributesManager.deleteAttributes(context, isChannel, extras.get("keys"), false)
                    : AttributesManager.setAttributes(context, isChannel, Boolean.parseBoolean(extras.get("upsert")), extras.get("attributes"), false);
            if (result.isSuccess() && extras.get("requestId") != null) {
                AttributesClientImpl.sendCallback(extras.get("requestId"));
            }
            return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
        } catch (Exception e) {
            Logger.e(TAG, "Failed to send attributes", e);
            return new QueuedOperationResult(false);
        }
    }

    @Override
    public Class getJobClass(Context context) {
        return AttributesJob.class;
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new AttributesQueueManager(context);
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new BackOff(context) {
            @Override
            public long[] getBackOffTimeInMin() {
                return new long[] {1, 1, 2, 5, 10, 20, 30, 60};
            }

            @Override
            public String getClassName() {
                return "AttributesBackOff";
            }
        };
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean replace) {
    }

    public static class AttributesJob extends QueueJob {
        @Override
        public QueueAlarmListener getListener() {
            return new AttributesQueueConsumer();
        }
    }
}
