package unnamed;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * A presenter that adds its own data (share items, location...) to an analytics action entry.
 */
public interface AnalyticsTrackable {
    /**
     * Writes this presenter's data into the entry passed in.
     */
    void setAnalyticsActionEntryData(DSALogEntry logEntry);
}
