/*
 * Event bus message; the lease presenter subscribes to it and recalculates the payment when it
 * arrives.
 */
package com.gm.dsa.plugin_common.payment_estimator.events;

public class CalculateLease extends CalculateEvent {

    public CalculateLease(String calculateType) {
        this.calculateType = calculateType;
    }
}
