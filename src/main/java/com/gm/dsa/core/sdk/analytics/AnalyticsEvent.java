/*
 * Immutable holder that carries one DSALogEntry, set once at construction and returned unchanged.
 */
package com.gm.dsa.core.sdk.analytics;

public class AnalyticsEvent {

    public final DSALogEntry logEntry;

    public AnalyticsEvent(DSALogEntry logEntry) {
        this.logEntry = logEntry;
    }

    public DSALogEntry getLogEntry() {
        return logEntry;
    }
}
