package unnamed;

import java.util.HashMap;

/**
 * Collects the answers of the in-app feedback pages, keyed by each page's definition id.
 */
public interface AnalyticsCollector {
    HashMap<String, AnalyticsItemView.AnalyticItem> collectAnalyticItems();

    /**
     * The index of the feedback page currently shown.
     */
    int getDisplayedFeedbackIndex();
}
