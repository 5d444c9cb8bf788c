package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.models.ClickStatus;
import com.gm.dsa.rest.sdk.response.feedback.FeedbackDefinition;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the in-app feedback dialog: holds the feedback definitions, the page shown and
 * whether the user acted on the feedback (which keeps a dismiss from counting as a cancel).
 */
public class FeedbackPresenter {
    public final Context context;
    public final View view;
    public final AppPreferences turboDatasource;
    public final HashMap<String, FeedbackDefinition> feedbackDefinitions;
    public final String feedbackKey;
    public final HashMap<String, String> translations;
    public FeedbackDefinition currentDefinition;
    public String submit;
    public boolean actionTracked;

    public FeedbackPresenter(Context context, View view, AppPreferences turboDatasource,
                             HashMap<String, FeedbackDefinition> feedbackDefinitions, String feedbackKey,
                             HashMap<String, String> translations) {
        this.context = context;
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.feedbackDefinitions = feedbackDefinitions;
        this.feedbackKey = feedbackKey;
        this.translations = translations;
    }

    /**
     * Records that the feedback was answered: its click status (stored under the action, or the
     * page when there is no action) is marked submitted and its count starts again.
     */
    public void trackAction() {
        actionTracked = true;
        // feedbackKey must have a definition here; a missing one throws NullPointerException.
        FeedbackDefinition definition = feedbackDefinitions.get(feedbackKey);
        // An empty action falls back to the page name.
        String action = !StringUtils.isEmpty(definition.action) ? definition.action : definition.page;
        Map<String, ClickStatus> clickStatuses = turboDatasource.getAppFeedback();
        ClickStatus status = clickStatuses.get(action);
        // Without a stored status nothing is saved, though the action still counts as tracked.
        if (status != null) {
            status.currentCount = 0;
            status.submitted = true;
            clickStatuses.put(action, status);
            // The whole map is saved back, so the reset count and submitted flag persist.
            turboDatasource.setAppFeedback(clickStatuses);
        }
    }

    public interface View extends FeedbackCallback {
        void showFeedback(FeedbackDefinition definition, HashMap<String, String> translations);
    }
}
