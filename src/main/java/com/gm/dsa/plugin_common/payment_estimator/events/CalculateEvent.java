package com.gm.dsa.plugin_common.payment_estimator.events;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * Base class for calculation EventBus messages.
 */
public class CalculateEvent {
    /**
     * Left null by every subclass constructor shown here.
     */
    public DSALogEntry.EventAction eventAction;
    public String calculateType;
}
