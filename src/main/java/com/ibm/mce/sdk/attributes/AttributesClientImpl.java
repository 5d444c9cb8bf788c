/*
 * Sends user and channel attribute updates and deletions, either at once through the "Now" methods
 * or later through a queue. When given a callback, the queued methods register it in the shared
 * static REQUEST_ID_TO_CALLBACK map under a fresh random UUID, then pass the data and that id to
 * QueuedAttributesClientImpl. sendCallback later looks the id up, reports success and removes the
 * entry. AttributesOperationTask is both the operation object handed back to callbacks and a
 * Runnable that calls the Now methods on its client and reports the outcome. Both Now methods need
 * a registered user id and channel id before calling AttributesManager.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationCallback;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.AttributesClient;
import com.ibm.mce.sdk.api.attribute.AttributesOperation;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.apiinternal.AttributesClientInternal;
import com.ibm.mce.sdk.util.AttributesUtil;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class AttributesClientImpl implements AttributesClient, AttributesClientInternal {

	public static final String TAG = "AttributesClient";

	/**
	 * Shared by all instances and guarded by synchronizing on the map itself, since HashMap is not
	 * thread-safe; an entry stays until sendCallback removes it.
	 */
	public static final Map<String, PendingCallback> REQUEST_ID_TO_CALLBACK = new HashMap<String, PendingCallback>();

	/**
	 * A single thread, so work given to it runs one task at a time, in the order it was submitted.
	 */
	public static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();
	
	/**
	 * Reports success for the pending request with the given id and removes it.
	 * 
	 * @param callbackId the request id
	 */
	public static void sendCallback(String callbackId) {
		// Lookup, callback and removal happen under one lock, so a given id triggers onSuccess at
		// most once even if sendCallback is called twice. An unknown or already used id does
		// nothing.
		synchronized (REQUEST_ID_TO_CALLBACK) {
			PendingCallback pending = REQUEST_ID_TO_CALLBACK.get(callbackId);
			if (pending != null) {
				pending.callback.onSuccess(pending.operation, new OperationResult(true, null, null));
				REQUEST_ID_TO_CALLBACK.remove(callbackId);
			}
		}
	}

	/**
	 * Uses the executor passed in, not the instance's executor field.
	 */
	public static void executeAttributesOperation(AttributesOperationTask task, Executor executor) {
		executor.execute(task);
	}

	/**
	 * Set by the constructors; the no-argument constructor supplies the shared single-thread
	 * executor.
	 */
	public Executor executor;

	public AttributesClientImpl() {
		this(ATTRIBUTE_OPERATIONS_EXECUTOR);
	}

	public AttributesClientImpl(Executor executor) {
		this.executor = executor;
	}

	@Override
	public OperationResult deleteAttributesNow(Context context, List<String> keys, boolean isChannel, boolean waitForRegistration) throws JSONException, IOException {

		Logger.d(TAG, "SDK delete attributes now was called with channel = " + isChannel);

		// Registration details are read on each call. If either id is null, nothing is sent and a
		// failed result with no message and no error is returned.
		RegistrationDetails regDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		
		if (regDetails.getUserId() != null && regDetails.getChannelId() != null) {
			return AttributesManager.deleteAttributes(context, isChannel, AttributesUtil.getAttributeKeysAsString(keys), waitForRegistration);
		}

		Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled");
		return new OperationResult(false, null, null);
	}

	@Override
	public void deleteChannelAttributes(Context context, List<String> keys, OperationCallback<AttributesOperation> callback) {
		// Stays null when there is no callback, so nothing enters the map and the queued delete
		// carries no id.
		String requestId = null;
		if (callback != null) {
			requestId = UUID.randomUUID().toString();
			synchronized (REQUEST_ID_TO_CALLBACK) {
				
				// The stored task holds the keys and the callback so that sendCallback can hand it
				// back as the operation in onSuccess.
				REQUEST_ID_TO_CALLBACK.put(requestId, new PendingCallback(callback, AttributesOperationTask.createDeleteTask(this, context, keys, callback)));
			}
		}
		// true marks a channel delete; deleteUserAttributes makes the same call with false.
		QueuedAttributesClientImpl.deleteAttributes(context, keys, true, requestId);
	}

	@Override
	public void deleteUserAttributes(Context context, List<String> keys, OperationCallback<AttributesOperation> callback) {
		String requestId = null;
		if (callback != null) {
			requestId = UUID.randomUUID().toString();
			synchronized (REQUEST_ID_TO_CALLBACK) {
				REQUEST_ID_TO_CALLBACK.put(requestId, new PendingCallback(callback, AttributesOperationTask.createDeleteTask(this, context, keys, callback)));
			}
		}
		QueuedAttributesClientImpl.deleteAttributes(context, keys, false, requestId);
	}
	
	@Override
	public OperationResult setAttributesNow(Context context, List<Attribute> attributes, boolean isChannel, boolean overrideUpsert, boolean waitForRegistration) throws JSONException, IOException {

		Logger.d(TAG, "SDK set attributes now was called with channel = " + isChannel + " & update = " + overrideUpsert);
		// An empty list succeeds at once, without reading registration details or contacting the
		// manager.
		if (attributes.isEmpty()) {
			return new OperationResult(true, null, null);
		}
		
		RegistrationDetails regDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		
		if (regDetails.getUserId() != null && regDetails.getChannelId() != null) {
			// overrideUpsert is passed through as given; tasks built by createUpdateTask always
			// pass true.
			return AttributesManager.setAttributes(context, isChannel, overrideUpsert, AttributesUtil.getAttributesAsString(attributes), waitForRegistration);	
		}
		
		Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled");
		return new OperationResult(false, null, null);
	}

	@Override
	public void setUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
		// Setting user attributes takes the same path as an update here; there is no separate
		// replace call.
		updateUserAttributes(context, attributes, callback);
	}

	@Override
	public void updateChannelAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
		String requestId = null;
		if (callback != null) {
			requestId = UUID.randomUUID().toString();
			synchronized (REQUEST_ID_TO_CALLBACK) {
				REQUEST_ID_TO_CALLBACK.put(requestId, new PendingCallback(callback, AttributesOperationTask.createUpdateTask(this, context, attributes, callback)));
			}
		}
		// Differs from updateUserAttributes only in the first boolean, which is true here and
		// false there.
		QueuedAttributesClientImpl.setAttributes(context, attributes, true, true, requestId);
	}

	@Override
	public void updateUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
		String requestId = null;
		if (callback != null) {
			requestId = UUID.randomUUID().toString();
			synchronized (REQUEST_ID_TO_CALLBACK) {
				REQUEST_ID_TO_CALLBACK.put(requestId, new PendingCallback(callback, AttributesOperationTask.createUpdateTask(this, context, attributes, callback)));
			}
		}
		QueuedAttributesClientImpl.setAttributes(context, attributes, false, true, requestId);
	}

	/**
	 * Holds either attribute keys (delete) or attributes (update), chosen by type; the other list
	 * is null.
	 */
	public static class AttributesOperationTask implements AttributesOperation, Runnable {

		public AttributesClientImpl client;
		public Context context;
		public List<Attribute> attributes;
		public boolean channel;
		public OperationCallback<AttributesOperation> callback;
		public List<String> attributeKeys;
		public Type type;

		public static AttributesOperationTask createDeleteTask(AttributesClientImpl client, Context context, List<String> attributeKeys, OperationCallback<AttributesOperation> callback) {
			// Both factories build tasks with channel set to false and leave the list they don't
			// need null.
			return new AttributesOperationTask(client, context, null, attributeKeys, Type.deleteAttributes, callback, false);
		}

		public static AttributesOperationTask createUpdateTask(AttributesClientImpl client, Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
			return new AttributesOperationTask(client, context, attributes, null, Type.updateAttributes, callback, false);
		}

		public AttributesOperationTask(AttributesClientImpl client, Context context, List<Attribute> attributes, List<String> attributeKeys, Type type, OperationCallback<AttributesOperation> callback,
				boolean channel) {
			this.client = client;
			this.context = context;
			this.attributes = attributes;
			this.attributeKeys = attributeKeys;
			this.type = type;
			this.callback = callback;
			this.channel = channel;
		}

		@Override
		public List<String> getAttributeKeys() {
			return this.attributeKeys;
		}

		@Override
		public List<Attribute> getAttributes() {
			return this.attributes;
		}

		@Override
		public Type getType() {
			return this.type;
		}

		@Override
		public boolean isChannel() {
			return this.channel;
		}

		@Override
		public void run() {
			try {
				OperationResult result = null;
				// Both branches pass waitForRegistration as false; the update branch also sets
				// overrideUpsert to true.
				switch (this.type) {
				case updateAttributes:
					result = this.client.setAttributesNow(this.context, this.attributes, this.channel, true, false);
					break;
				case deleteAttributes:
					result = this.client.deleteAttributesNow(this.context, this.attributeKeys, this.channel, false);
					break;
				default:
					break;
				}
				if (result.isSuccess()) {
					this.callback.onSuccess(this, result);
				} else {
					this.callback.onFailure(this, result);
				}
			} catch (Throwable t) {
				// Any throwable from the Now methods, including JSON or IO errors, is reported
				// through onFailure with the throwable attached, so run does not throw into the
				// executor.
				this.callback.onFailure(this, new OperationResult(false, null, t));
			}
		}
	}
	
	/**
	 * Pairs a caller's callback with the operation object it receives when sendCallback fires for
	 * its request id.
	 */
	public static class PendingCallback {
		public OperationCallback<AttributesOperation> callback;
		public AttributesOperation operation;
		
		public PendingCallback(OperationCallback<AttributesOperation> callback, AttributesOperation operation) { 
			this.operation = operation;
			this.callback = callback;
		}
	}

	public final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Northwind Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";
}
