package com.gm.dsa.plugin_common.payment_estimator.events;

/**
 * Event bus message that sets the results label text.
 */
public class SetResultsLabelEvent {

    public final String resultsLabelText;

    /**
     * The text is stored unchanged, and null is accepted.
     */
    public SetResultsLabelEvent(String resultsLabelText) {
        this.resultsLabelText = resultsLabelText;
    }

    public String getResultsLabelText() {
        return resultsLabelText;
    }
}
