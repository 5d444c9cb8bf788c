/*
 * Static factories that each wrap a factory for one application module binding in DoubleCheck, so
 * the returned provider builds its value on the first get and returns that same instance
 * afterward. Several names stand for the same binding and behave the same, because every method
 * creates its own factory and cache. Caching is therefore per returned provider: two calls give
 * two providers that each build once. The service launcher methods take a plugin manager or a
 * screen module instead of the application module.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * Providers of the application module's bindings, under the names the screens' components call. Each one
 * builds its value once per call of these methods.
 */
public class ModuleProviders {

    /**
     * Five names for the TurboConfiguration binding; whether two providers yield the same
     * configuration depends on TurboConfigurationFactory, because DoubleCheck caches only within
     * one provider.
     */
    public static Provider<TurboConfiguration> turboConfigurationProvider(ApplicationModule module) {
        return DoubleCheck.provider(new TurboConfigurationFactory(module));
    }

    public static Provider<TurboConfiguration> provideTurboConfiguration(ApplicationModule module) {
        return DoubleCheck.provider(new TurboConfigurationFactory(module));
    }

    public static Provider<TurboConfiguration> turboConfiguration(ApplicationModule module) {
        return DoubleCheck.provider(new TurboConfigurationFactory(module));
    }

    public static Provider<TurboConfiguration> createConfigurationProvider(ApplicationModule module) {
        return DoubleCheck.provider(new TurboConfigurationFactory(module));
    }

    public static Provider<TurboConfiguration> configurationProvider(ApplicationModule module) {
        return DoubleCheck.provider(new TurboConfigurationFactory(module));
    }

    /**
     * Four names for the FeedbackManager binding, each wrapping a new FeedbackManagerFactory in
     * its own cache.
     */
    public static Provider<FeedbackManager> feedbackManagerProvider(ApplicationModule module) {
        return DoubleCheck.provider(new FeedbackManagerFactory(module));
    }

    public static Provider<FeedbackManager> provideFeedbackManager(ApplicationModule module) {
        return DoubleCheck.provider(new FeedbackManagerFactory(module));
    }

    public static Provider<FeedbackManager> feedbackManager(ApplicationModule module) {
        return DoubleCheck.provider(new FeedbackManagerFactory(module));
    }

    public static Provider<FeedbackManager> createFeedbackManagerProvider(ApplicationModule module) {
        return DoubleCheck.provider(new FeedbackManagerFactory(module));
    }

    /**
     * Four names for the ConfigurationManager binding; each call makes a separate cached provider.
     */
    public static Provider<ConfigurationManager> configurationManagerProvider(ApplicationModule module) {
        return DoubleCheck.provider(new ConfigurationManagerFactory(module));
    }

    public static Provider<ConfigurationManager> provideConfigurationManager(ApplicationModule module) {
        return DoubleCheck.provider(new ConfigurationManagerFactory(module));
    }

    public static Provider<ConfigurationManager> configurationManager(ApplicationModule module) {
        return DoubleCheck.provider(new ConfigurationManagerFactory(module));
    }

    public static Provider<ConfigurationManager> createConfigurationManagerProvider(ApplicationModule module) {
        return DoubleCheck.provider(new ConfigurationManagerFactory(module));
    }

    /**
     * Five names for the EventBus binding; code that must share one bus should pass one provider
     * or instance around, since each call caches separately.
     */
    public static Provider<EventBus> eventBusProvider(ApplicationModule module) {
        return DoubleCheck.provider(new EventBusFactory(module));
    }

    public static Provider<EventBus> provideEventBus(ApplicationModule module) {
        return DoubleCheck.provider(new EventBusFactory(module));
    }

    public static Provider<EventBus> eventBus(ApplicationModule module) {
        return DoubleCheck.provider(new EventBusFactory(module));
    }

    public static Provider<EventBus> createEventBusProvider(ApplicationModule module) {
        return DoubleCheck.provider(new EventBusFactory(module));
    }

    public static Provider<EventBus> createProvider(ApplicationModule module) {
        return DoubleCheck.provider(new EventBusFactory(module));
    }

    /**
     * Four names for the Context binding, each caching the first context that its ContextFactory
     * returns.
     */
    public static Provider<Context> contextProvider(ApplicationModule module) {
        return DoubleCheck.provider(new ContextFactory(module));
    }

    public static Provider<Context> provideContext(ApplicationModule module) {
        return DoubleCheck.provider(new ContextFactory(module));
    }

    public static Provider<Context> context(ApplicationModule module) {
        return DoubleCheck.provider(new ContextFactory(module));
    }

    public static Provider<Context> createContextProvider(ApplicationModule module) {
        return DoubleCheck.provider(new ContextFactory(module));
    }

    /**
     * AppPreferences through ProvidedValueFactory, the factory the models overview also wraps to
     * read its datasource.
     */
    public static Provider<AppPreferences> turboDatasourceProvider(ApplicationModule module) {
        return DoubleCheck.provider(new ProvidedValueFactory(module));
    }

    public static Provider<AppPreferences> dataSourceProvider(ApplicationModule module) {
        return DoubleCheck.provider(new ProvidedValueFactory(module));
    }

    public static Provider<AppPreferences> createAppPreferencesProvider(ApplicationModule module) {
        return DoubleCheck.provider(new ProvidedValueFactory(module));
    }

    /** The service launcher for the context of a plugin manager. */
    public static Provider<TurboServiceLauncher> serviceLauncher(PluginManager module) {
        // ExtraModuleObservableWrapper builds the launcher, and DoubleCheck keeps the first one
        // for later gets.
        return DoubleCheck.provider(new ExtraModuleObservableWrapper(module));
    }

    public static Provider<TurboServiceLauncher> serviceLauncherProvider(PluginManager module) {
        // Same as serviceLauncher; each call still makes its own cached provider.
        return serviceLauncher(module);
    }

    /** The service launcher for the context of a screen's module (videos). */
    public static Provider<TurboServiceLauncher> provideTurboServiceLauncher(final ObservableSourceAlt module) {
        // Builds a TurboServiceLauncher from the module's context on the first get, and
        // DoubleCheck returns that same launcher later; the context is read at that first get, not
        // when this method runs.
        return DoubleCheck.provider(new Provider() {
            @Override
            public Object get() {
                return new TurboServiceLauncher(module.context);
            }
        });
    }
}
