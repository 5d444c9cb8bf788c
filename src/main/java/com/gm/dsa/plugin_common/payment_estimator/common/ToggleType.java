/*
 * Two values, Affordability and Payment, that tag form data events with their calculator tab.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

public enum ToggleType {
    Affordability, Payment
}
