/*
 * Holds the providers for the tutorial screen, all made once in the constructor from a fragment
 * module, a context source and the application module. DoubleCheck wraps the datasource, callbacks
 * and context providers, so each of them creates its value on the first get and returns the same
 * one after that. The other providers come straight from ModuleProviders without that wrapper.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Component of the using-the-app screen: the application bindings and the screen's callbacks.
 */
public final class DaggerTutorialComponent {
    public final Provider<AppPreferences> datasourceProvider;
    public final Provider<TurboConfiguration> configurationProvider;
    public final Provider<FeedbackManager> feedbackManagerProvider;
    public final Provider<ConfigurationManager> configurationManagerProvider;
    public final Provider<AppEventBus> eventBusProvider;
    public final Provider<TutorialPresenter.Callbacks> callbacksProvider;
    public final Provider<Context> contextProvider;

    public DaggerTutorialComponent(final TutorialFragmentModule module, final ObservableSourceAlt contextSource,
                                   ApplicationModule applicationModule, Object builder) {
        datasourceProvider = DoubleCheck.provider(new DatasourceProviderFactory(applicationModule));
        configurationProvider = ModuleProviders.turboConfigurationProvider(applicationModule);
        feedbackManagerProvider = ModuleProviders.feedbackManagerProvider(applicationModule);
        configurationManagerProvider = ModuleProviders.configurationManagerProvider(applicationModule);
        eventBusProvider = (Provider) ModuleProviders.eventBusProvider(applicationModule);
        callbacksProvider = DoubleCheck.provider(new Provider<TutorialPresenter.Callbacks>() {
            @Override
            public TutorialPresenter.Callbacks get() {
                // Read on the first get rather than at construction, so the fragment may be set
                // after the component is built; after that first get the value stays fixed.
                return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
            }
        });
        contextProvider = DoubleCheck.provider(new Provider<Context>() {
            @Override
            public Context get() {
                // The context works the same way: it is read and checked on the first get, then
                // reused.
                return Preconditions.checkNotNull(contextSource.context, "Cannot return null from a non-@Nullable @Provides method");
            }
        });
    }
}
