package com.gm.dsa.rest.sdk.callbacks;

/**
 * Callback for requests sent to the combo endpoint.
 */
public interface ComboCallback extends BaseCallback {
}
