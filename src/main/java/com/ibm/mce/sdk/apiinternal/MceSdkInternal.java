package com.ibm.mce.sdk.apiinternal;

import com.ibm.mce.sdk.attributes.AttributesClientImpl;
import com.ibm.mce.sdk.attributes.QueuedAttributesClientImpl;
import com.ibm.mce.sdk.util.MainThreadExecutor;

import java.util.concurrent.Executor;

/**
 * The entry point for accessing internal SDK classes.
 */

public final class MceSdkInternal {

	/**
	 * Static entry point; the queued client below is one shared instance for the whole process.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Northwind Ltd. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";
	
	/**
	 * Created when the class loads and shared by every caller of getQueuedAttributesClient.
	 */
	public static final QueuedAttributesClientInternal QUEUED_ATTRIBUTES_CLIENT = new QueuedAttributesClientImpl();
	

	/**
	 * @param executor the executor given to the attributes client
	 * @return an instance of the attributes client internal
	 */
	public static AttributesClientInternal getAttributesClient(Executor executor) {
		return new AttributesClientImpl(executor);
	}

	/**
	 * @param shouldMakeCallbacksOnMainThread if true, the attributes client gets a main thread executor, else its default executor
	 * @return an instance of the attributes client internal
	 */
	public static AttributesClientInternal getAttributesClient(boolean shouldMakeCallbacksOnMainThread) {
		// When true, callbacks are posted to the main thread; otherwise the shared single-thread
		// executor is used.
		if (shouldMakeCallbacksOnMainThread) {
			return new AttributesClientImpl(new MainThreadExecutor());
		} else {
			return new AttributesClientImpl();
		}
	}

	/**
	 * @return the queued attributes client
	 */
	public static QueuedAttributesClientInternal getQueuedAttributesClient() {
		return QUEUED_ATTRIBUTES_CLIENT;
	}
}
