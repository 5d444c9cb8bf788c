package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.event.InAppFeedbackEvent;
import com.gm.dsa.core.sdk.models.FeedbackUrlObject;

/**
 * Keeps the in-app feedback state of the app: the feedback address of the current country and language, and
 * the feedback request that is pending.
 */
public class FeedbackManager {
    /**
     * Set once by getInstance and then kept for the life of the process.
     */
    public static FeedbackManager instance;

    public final Context context;
    public final AppPreferences preferences;
    public final EventBus eventBus;
    public boolean feedbackPending;
    public InAppFeedbackEvent pendingEvent;
    public FeedbackUrlObject feedbackUrl;

    public FeedbackManager(Context context, AppPreferences preferences, EventBus eventBus) {
        this.context = context;
        this.preferences = preferences;
        this.eventBus = eventBus;
    }

    /** The one manager of the app, built on the first call. */
    public static synchronized FeedbackManager getInstance(Context context, AppPreferences preferences,
            EventBus eventBus) {
        // Later calls return the first manager and ignore their arguments.
        if (instance == null) {
            // Uses the application context, so the manager does not keep an activity alive.
            instance = new FeedbackManager(context.getApplicationContext(), preferences, eventBus);
        }
        return instance;
    }

    public void handleFeedbackEvent(InAppFeedbackEvent event) {
        // A new event replaces any pending one.
        this.pendingEvent = event;
    }

    /** Takes the feedback address for the current country and language; with load, drops a pending request. */
    public void reset(boolean load, FeedbackUrlObject feedbackUrlObject) {
        this.feedbackUrl = feedbackUrlObject;
        // Without load, only the feedback address changes; the pending request stays.
        if (load) {
            feedbackPending = false;
            pendingEvent = null;
        }
    }
}
