package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

/**
 * The application-wide bindings that the screens' components share: the application's preferences, event bus
 * and configuration, the context, and the configuration and feedback managers.
 */
public class ApplicationModule {
    public final TurboApplication application;
    public final Context context;

    public ApplicationModule(TurboApplication application, Context context) {
        this.application = application;
        this.context = context;
    }

    public AppPreferences provideAppPreferences() {
        return application.getAppPreferences();
    }

    public EventBus provideEventBus() {
        return application.getEventBus();
    }

    /**
     * This builds a new TurboConfiguration on every call, while the other providers hand back
     * objects the application already holds.
     */
    public TurboConfiguration provideTurboConfiguration() {
        return new TurboConfiguration(context, application);
    }

    public Context provideContext() {
        return context;
    }

    public FeedbackManager provideFeedbackManager() {
        // The manager gets the same preferences and bus that provideAppPreferences and
        // provideEventBus return.
        return FeedbackManager.getInstance(context, provideAppPreferences(), provideEventBus());
    }
}
