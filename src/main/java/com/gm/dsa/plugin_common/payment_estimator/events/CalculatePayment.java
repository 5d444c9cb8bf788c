package com.gm.dsa.plugin_common.payment_estimator.events;

/**
 * EventBus message that triggers payment calculator to calculate payment.
 */
public class CalculatePayment extends CalculateEvent {

    /**
     * Only sets calculateType; eventAction stays null.
     */
    public CalculatePayment(String calculateType) {
        this.calculateType = calculateType;
    }
}
