/*
 * Holds the application's dependency providers, all assigned once in the constructor from an
 * application module, a service module and an observable source. The service-module providers and
 * the video repository factory are wrapped in DoubleCheck, so each yields one lazily created,
 * cached instance; the others come from ViewHelper factory methods.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class AppComponent implements ApplicationGraph {

    public Provider<TurboConfiguration> configurationProvider;
    public Provider<Context> contextProvider;
    public Provider<EventBus> eventBusProvider;
    public Provider<AppPreferences> appPreferencesProvider;
    public Provider<ConfigurationManager> configurationManagerProvider;
    public Provider<FeedbackManager> feedbackManagerProvider;
    public Provider<ServiceBuilder.Builder> builderProvider;
    public Provider<VideoRepository> videoRepositoryProvider;
    public Provider<LocateApi> locateApiProvider;
    /**
     * Supplies PlaylistPresenter.PlaylistView values, cached by DoubleCheck from the service
     * module in the constructor.
     */
    public Provider<PlaylistPresenter.PlaylistView> serviceBuilderProvider;

    public AppComponent(ServiceModule serviceModule, ObservableSourceAlt observableSource, ApplicationModule applicationModule, Builder builder) {
        this.appPreferencesProvider = ViewHelper.createAppPreferencesProvider(applicationModule);
        this.configurationProvider = ViewHelper.createConfigurationProvider(applicationModule);
        this.feedbackManagerProvider = ViewHelper.createFeedbackManagerProvider(applicationModule);
        this.configurationManagerProvider = ViewHelper.createConfigurationManagerProvider(applicationModule);
        this.eventBusProvider = ViewHelper.createEventBusProvider(applicationModule);
        // DoubleCheck memoizes the first get(), so every consumer shares the same
        // ServiceBuilder.Builder.
        this.builderProvider = DoubleCheck.provider(new ModuleProvider2(serviceModule));
        this.contextProvider = ViewHelper.createContextProvider(applicationModule);
        // The repository and LocateApi both draw on the same observable source, but only the
        // repository is cached here.
        this.videoRepositoryProvider = DoubleCheck.provider(new VideoRepositoryFactory(observableSource));
        this.locateApiProvider = ViewHelper.createLocateApiProvider(observableSource);
        this.serviceBuilderProvider = DoubleCheck.provider(new ServiceModuleProvider(serviceModule));
    }

}
