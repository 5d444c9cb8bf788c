package unnamed;

import com.gm.dsa.core.sdk.analytics.AnalyticsEvent;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * Base of the screens' presenters: the app's preferences and event bus, and analytics tracking, which posts
 * an {@link AnalyticsEvent} for the action or event on the bus.
 */
public abstract class BasePresenter {
    public AppPreferences turboDatasource;
    public EventBus eventBus;

    public void trackAnalyticEvent(DSALogEntry.EventAction eventAction) {
        DSALogEntry entry = new DSALogEntry();
        entry.setEventAction(eventAction);
        eventBus.post(new AnalyticsEvent(entry));
    }

    public void trackAnalytics(DSALogEntry.Event event) {
        DSALogEntry entry = new DSALogEntry();
        entry.setEvent(event);
        eventBus.post(new AnalyticsEvent(entry));
    }
}
