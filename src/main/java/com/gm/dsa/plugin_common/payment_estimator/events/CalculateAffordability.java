package com.gm.dsa.plugin_common.payment_estimator.events;

/**
 * EventBus message that triggers affordability calculator to calculate payment.
 */
public class CalculateAffordability extends CalculateEvent {

    /**
     * The type string is stored as given; eventAction stays null.
     */
    public CalculateAffordability(String calculateType) {
        this.calculateType = calculateType;
    }
}
