/*
 * Hand-built injector for VinDetailedPricingFragment, built from a pricing module and the
 * application module, both of which the builder requires. inject copies the application-level
 * services from the module's providers onto the fragment, then makes a PricingPresenter from the
 * pricing module's view and two of the values it has just set.
 */
package unnamed;

import com.gm.dsa.entitlement.TurboConfiguration;

import dagger.internal.Preconditions;

/**
 * Component of the detailed pricing screen: fills the fragment's application fields and gives it
 * its presenter.
 */
public final class DaggerPricingComponent {
    public final PricingComponentModule pricingComponentModule;
    public final ApplicationModule applicationModule;

    public DaggerPricingComponent(PricingComponentModule pricingComponentModule, ApplicationModule applicationModule) {
        this.pricingComponentModule = pricingComponentModule;
        this.applicationModule = applicationModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(VinDetailedPricingFragment fragment) {
        fragment.turboDatasource = (AppPreferences) ModuleProviders.turboDatasourceProvider(applicationModule).get();
        fragment.turboConfiguration = (TurboConfiguration) ModuleProviders.turboConfigurationProvider(applicationModule).get();
        fragment.feedbackManager = (FeedbackManager) ModuleProviders.feedbackManagerProvider(applicationModule).get();
        fragment.configurationManager = (ConfigurationManager) ModuleProviders.configurationManagerProvider(applicationModule).get();
        fragment.eventBus = (EventBus) ModuleProviders.eventBusProvider(applicationModule).get();
        // Comes last because it reads the datasource and bus set on the fragment just above; each
        // inject call makes a new presenter.
        fragment.presenter = new PricingPresenter(pricingComponentModule.view, fragment.turboDatasource, fragment.eventBus);
    }

    public static final class Builder {
        public PricingComponentModule pricingComponentModule;
        public ApplicationModule applicationModule;

        public Builder pricingComponentModule(PricingComponentModule module) {
            this.pricingComponentModule = Preconditions.checkNotNull(module, "pricingComponentModule");
            return this;
        }

        public Builder applicationModule(ApplicationModule module) {
            this.applicationModule = Preconditions.checkNotNull(module, "applicationModule");
            return this;
        }

        public DaggerPricingComponent build() {
            // A builder that is missing either module fails here rather than later in inject.
            Preconditions.checkBuilderRequirement(pricingComponentModule, PricingComponentModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            return new DaggerPricingComponent(pricingComponentModule, applicationModule);
        }
    }
}
