/*
 * Turns incoming events into named analytics bundles and logs them through a client that is
 * fetched lazily from the context. An event is dropped when no client is available or when the
 * mapper returns no bundle for it. A "levelEnd" event is logged twice: under its mapped name and
 * as "post_score", both with the same extras.
 */
package unnamed;

import android.content.Context;

public class AnswersEventForwarder {
    public AnalyticsClient analytics;

    public final Context context;

    public final EventMapper mapper;

    public AnswersEventForwarder(Context context) {
        EventMapper eventMapper = new EventMapper();
        this.context = context;
        this.mapper = eventMapper;
    }

    public void forwardEvent(AnswersEvent event) {
        // The lookup is retried on every call until it yields a client, which is then cached.
        if (this.analytics == null) {
            this.analytics = AnalyticsClient.getInstance(this.context);
        }
        AnalyticsClient analytics = this.analytics;
        if (analytics == null) {
            // Only the log level check is made; no message is written.
            LoggerRegistry.getLogger().isLoggable("Answers", 3);
            return;
        }
        NamedBundle map = this.mapper.map(event);
        if (map == null) {
            EventLogger logger = LoggerRegistry.getLogger();
            String message = "Fabric event was not mappable to Firebase event: " + event;
            logger.isLoggable("Answers", 3);
            return;
        }
        analytics.logEvent("fab", map.name, map.extras);
        if ("levelEnd".equals(event.type)) {
            analytics.logEvent("fab", "post_score", map.extras);
        }
    }
}
