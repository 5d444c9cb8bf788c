package com.gm.dsa.plugin_common.payment_estimator.events;

/**
 * Event bus message that sets the results value.
 */
public class SetResultsValueEvent {

    public final double resultsValue;

    /**
     * A value of 0.0 is posted both on reset and on invalid input.
     */
    public SetResultsValueEvent(double resultsValue) {
        this.resultsValue = resultsValue;
    }

    public double getResultsValue() {
        return resultsValue;
    }
}
