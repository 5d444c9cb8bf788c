package unnamed;

import javax.inject.Provider;

/**
 * Providers of the application module's bindings, under the names the screens' components call. Each one
 * builds its value once per call of these methods.
 */
public class ModuleProviders {

    public static <R extends javax.inject.Provider<?>> R turboConfigurationProvider(ApplicationModule module) {
        return DaggerHelper.provider(new TurboConfigurationFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R provideTurboConfiguration(ApplicationModule module) {
        return DaggerHelper.provider(new TurboConfigurationFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R turboConfiguration(ApplicationModule module) {
        return DaggerHelper.provider(new TurboConfigurationFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R createConfigurationProvider(ApplicationModule module) {
        return DaggerHelper.provider(new TurboConfigurationFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R configurationProvider(ApplicationModule module) {
        return DaggerHelper.provider(new TurboConfigurationFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R feedbackManagerProvider(ApplicationModule module) {
        return DaggerHelper.provider(new FeedbackManagerFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R provideFeedbackManager(ApplicationModule module) {
        return DaggerHelper.provider(new FeedbackManagerFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R feedbackManager(ApplicationModule module) {
        return DaggerHelper.provider(new FeedbackManagerFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R createFeedbackManagerProvider(ApplicationModule module) {
        return DaggerHelper.provider(new FeedbackManagerFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R configurationManagerProvider(ApplicationModule module) {
        return DaggerHelper.provider(new ConfigurationManagerFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R provideConfigurationManager(ApplicationModule module) {
        return DaggerHelper.provider(new ConfigurationManagerFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R configurationManager(ApplicationModule module) {
        return DaggerHelper.provider(new ConfigurationManagerFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R createConfigurationManagerProvider(ApplicationModule module) {
        return DaggerHelper.provider(new ConfigurationManagerFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R eventBusProvider(ApplicationModule module) {
        return DaggerHelper.provider(new EventBusFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R provideEventBus(ApplicationModule module) {
        return DaggerHelper.provider(new EventBusFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R eventBus(ApplicationModule module) {
        return DaggerHelper.provider(new EventBusFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R createEventBusProvider(ApplicationModule module) {
        return DaggerHelper.provider(new EventBusFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R createProvider(ApplicationModule module) {
        return DaggerHelper.provider(new EventBusFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R contextProvider(ApplicationModule module) {
        return DaggerHelper.provider(new ContextFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R provideContext(ApplicationModule module) {
        return DaggerHelper.provider(new ContextFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R context(ApplicationModule module) {
        return DaggerHelper.provider(new ContextFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R createContextProvider(ApplicationModule module) {
        return DaggerHelper.provider(new ContextFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R turboDatasourceProvider(ApplicationModule module) {
        return DaggerHelper.provider(new ProvidedValueFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R dataSourceProvider(ApplicationModule module) {
        return DaggerHelper.provider(new ProvidedValueFactory(module));
    }

    public static <R extends javax.inject.Provider<?>> R createAppPreferencesProvider(ApplicationModule module) {
        return DaggerHelper.provider(new ProvidedValueFactory(module));
    }

    /** The service launcher for the context of a plugin manager. */
    public static <R extends javax.inject.Provider<?>> R serviceLauncher(PluginManager module) {
        return DaggerHelper.provider(new ExtraModuleObservableWrapper(module));
    }

    public static <R extends javax.inject.Provider<?>> R serviceLauncherProvider(PluginManager module) {
        return serviceLauncher(module);
    }

    /** The service launcher for the context of a screen's module (videos). */
    public static <R extends javax.inject.Provider<?>> R provideTurboServiceLauncher(final ObservableSourceAlt module) {
        return DaggerHelper.provider(new Provider() {
            @Override
            public Object get() {
                return new TurboServiceLauncher(module.context);
            }
        });
    }
}
