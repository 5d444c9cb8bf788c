package com.gm.dsa.plugin_common.payment_estimator.events;

/**
 * Request for the saved form data of the calculator tab.
 */
public class SavedFormDataRequest {
}
