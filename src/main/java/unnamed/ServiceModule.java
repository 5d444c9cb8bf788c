/*
 * Application dependency module. It keeps the environment, media service URLs and demo flag given
 * at startup, and supplies the preferences, event bus and configuration built from the
 * application's context.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the application's own preferences, event bus and configuration (for {@code CommonApplication}),
 * and holds the service addresses it starts with.
 */
public class ServiceModule extends ApplicationModule {
    public final String testEnvironmentBaseUrl;
    public final String prodEnvironmentBaseUrl;
    public final String nonGoMobileBaseUrl;
    public final String youtubeServiceUrl;
    public final String brightcoveServiceUrl;
    public final String akamaiServiceUrl;
    public final boolean demoMode;
    /**
     * Not set by this class; it stays null until assigned elsewhere.
     */
    public UsingDsaFragment usingDsaFragment;

    public ServiceModule(String testEnvironmentBaseUrl, String prodEnvironmentBaseUrl, String nonGoMobileBaseUrl,
            String youtubeServiceUrl, TurboApplication application, String brightcoveServiceUrl,
            String akamaiServiceUrl, boolean demoMode) {
        // The same application object goes to the superclass twice, once as itself and once cast
        // to a Context.
        super(application, (Context) application);
        this.testEnvironmentBaseUrl = testEnvironmentBaseUrl;
        this.prodEnvironmentBaseUrl = prodEnvironmentBaseUrl;
        this.nonGoMobileBaseUrl = nonGoMobileBaseUrl;
        this.youtubeServiceUrl = youtubeServiceUrl;
        this.brightcoveServiceUrl = brightcoveServiceUrl;
        this.akamaiServiceUrl = akamaiServiceUrl;
        this.demoMode = demoMode;
    }

    @Override
    public AppPreferences provideAppPreferences() {
        // Preferences are obtained with a CryptoConfig built from the same context.
        return AppPreferences.getInstance(context, new CryptoConfig(context));
    }

    @Override
    public EventBus provideEventBus() {
        // Each call returns a new dispatcher, so two callers each get their own bus unless the
        // result is shared.
        return new EventDispatcher();
    }

    @Override
    public AppConfiguration provideTurboConfiguration() {
        // Each call likewise builds a new configuration from the context and application.
        return new AppConfiguration(context, application);
    }
}
