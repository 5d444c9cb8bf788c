package unnamed;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/**
 * Analytics of the using-the-app screen and its tutorial dialog: each action entry names the
 * tutorial (analyticPage) or the dialog page that the action happened on.
 */
public class TutorialPresenter extends BasePresenter {
    public String analyticPage;
    public String closePageKey;
    public String doNotShowPageKey;
    public String gotItPageKey;
    public String nextPageKey;

    public TutorialPresenter(EventBus eventBus, AppPreferences turboDatasource) {
        this.eventBus = eventBus;
        this.turboDatasource = turboDatasource;
    }

    /**
     * The same presenter with its arguments swapped, for callers that pass preferences first.
     */
    public TutorialPresenter(AppPreferences turboDatasource, EventBus eventBus) {
        this(eventBus, turboDatasource);
    }

    /** Nothing to refresh: the topics are built once by the screen. */
    public void onResume() {
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry entry) {
        // All five keys are written every time; any not set yet go in as null.
        entry.setViewTutorialName(analyticPage);
        entry.setCloseTutorialName(closePageKey);
        entry.setDoNotShowTutorialName(doNotShowPageKey);
        entry.setGotItTutorialName(gotItPageKey);
        entry.setNextTutorialName(nextPageKey);
    }

    public interface Callbacks {
    }
}
