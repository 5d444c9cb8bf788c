package com.gm.dsa.plugin_common.payment_estimator.events;

/**
 * Carries no data; only its type is read by subscribers.
 */
public class SetFocusToResults { // Message that sets focus to the payment result field.
}
