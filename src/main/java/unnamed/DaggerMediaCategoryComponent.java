/*
 * Hand-built injector for MediaCategoryFragment. The builder collects three required modules, and
 * inject fills the fragment's fields from the application module's providers before it builds the
 * MediaPresenter. The order inside inject matters, because the presenter takes the datasource and
 * event bus the fragment has just received. Nothing is cached, so each inject call asks the
 * providers again and makes a new presenter and a new launcher.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import dagger.internal.Preconditions;

/**
 * Component of the dealer content category screen: fills the fragment's application fields and gives it
 * its presenter.
 */
public final class DaggerMediaCategoryComponent {
    public final MediaCategoryModule mediaCategoryModule;
    public final ActivityModule activityModule;
    public final ApplicationModule applicationModule;

    public DaggerMediaCategoryComponent(MediaCategoryModule mediaCategoryModule, ActivityModule activityModule,
                                        ApplicationModule applicationModule) {
        this.mediaCategoryModule = mediaCategoryModule;
        this.activityModule = activityModule;
        this.applicationModule = applicationModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MediaCategoryFragment fragment) {
        // Each provider is made on the spot from the application module and read once with get;
        // the casts give the static types the fragment fields need.
        fragment.turboDatasource = (AppPreferences) ModuleProviders.turboDatasourceProvider(applicationModule).get();
        fragment.turboConfiguration = (TurboConfiguration) ModuleProviders.turboConfigurationProvider(applicationModule).get();
        fragment.feedbackManager = (FeedbackManager) ModuleProviders.feedbackManagerProvider(applicationModule).get();
        fragment.configurationManager = (ConfigurationManager) ModuleProviders.configurationManagerProvider(applicationModule).get();
        fragment.eventBus = (EventBus) ModuleProviders.eventBusProvider(applicationModule).get();
        // The presenter's view is the fragment held by the media category module rather than the
        // argument, and its launcher is built on the activity module's activity.
        fragment.presenter = new MediaPresenter((Context) ModuleProviders.contextProvider(applicationModule).get(),
                mediaCategoryModule.fragment, fragment.turboDatasource, fragment.eventBus,
                new TurboServiceLauncher(activityModule.activity));
    }

    public static final class Builder {
        public MediaCategoryModule mediaCategoryModule;
        public ActivityModule activityModule;
        public ApplicationModule applicationModule;

        public Builder mediaCategoryModule(MediaCategoryModule module) {
            // Each setter rejects null at once, so a null module fails where it is passed in.
            this.mediaCategoryModule = Preconditions.checkNotNull(module, "mediaCategoryModule");
            return this;
        }

        public Builder activityModule(ActivityModule module) {
            this.activityModule = Preconditions.checkNotNull(module, "activityModule");
            return this;
        }

        public Builder applicationModule(ApplicationModule module) {
            this.applicationModule = Preconditions.checkNotNull(module, "applicationModule");
            return this;
        }

        public DaggerMediaCategoryComponent build() {
            // build throws if a setter was never called; leaving out activityModule, for example,
            // fails the second check and names ActivityModule.
            Preconditions.checkBuilderRequirement(mediaCategoryModule, MediaCategoryModule.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            return new DaggerMediaCategoryComponent(mediaCategoryModule, activityModule, applicationModule);
        }
    }
}
