/*
 * Fills the injected fields of a lease tab fragment from six providers. injectMembers takes one
 * value from each provider on every call: it assigns five fields directly and sets the presenter
 * through the static injectPresenter, which can also be called on its own. Whether a second
 * injection gives new objects depends on what each provider returns. create(...) only wraps the
 * six providers in a new injector.
 */
package com.gm.dsa.plugin_common.payment_estimator.lease;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.AppPreferences;
import unnamed.ConfigurationManager;
import unnamed.EventBus;
import unnamed.FeedbackManager;
import unnamed.MembersInjector;

public final class LeaseCalculatorTabFragment_MembersInjector 
        implements MembersInjector<LeaseCalculatorTabFragment> {
    /**
     * Held and used only by injectMembers; each get() call there asks the provider again.
     */
    public final Provider<AppPreferences> turboDatasourceProvider;
    public final Provider<TurboConfiguration> turboConfigurationProvider;
    public final Provider<FeedbackManager> feedbackManagerProvider;
    public final Provider<ConfigurationManager> configurationManagerProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<LeaseCalculatorFragmentTabPresenter> presenterProvider;

    public LeaseCalculatorTabFragment_MembersInjector(
            Provider<AppPreferences> turboDatasourceProvider, 
            Provider<TurboConfiguration> turboConfigurationProvider, 
            Provider<FeedbackManager> feedbackManagerProvider, 
            Provider<ConfigurationManager> configurationManagerProvider, 
            Provider<EventBus> eventBusProvider, 
            Provider<LeaseCalculatorFragmentTabPresenter> presenterProvider) {
        this.turboDatasourceProvider = turboDatasourceProvider;
        this.turboConfigurationProvider = turboConfigurationProvider;
        this.feedbackManagerProvider = feedbackManagerProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The presenter is set last, after the five other fields. The fragment calls
     * presenter.onCreateView only after inject() returns.
     */
    @Override
    public void injectMembers(LeaseCalculatorTabFragment instance) {
        instance.turboDatasource = turboDatasourceProvider.get();
        instance.turboConfiguration = turboConfigurationProvider.get();
        instance.feedbackManager = feedbackManagerProvider.get();
        instance.configurationManager = configurationManagerProvider.get();
        instance.eventBus = eventBusProvider.get();
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<LeaseCalculatorTabFragment> create(
            Provider<AppPreferences> turboDatasourceProvider, 
            Provider<TurboConfiguration> turboConfigurationProvider, 
            Provider<FeedbackManager> feedbackManagerProvider, 
            Provider<ConfigurationManager> configurationManagerProvider, 
            Provider<EventBus> eventBusProvider, 
            Provider<LeaseCalculatorFragmentTabPresenter> presenterProvider) {
        return new LeaseCalculatorTabFragment_MembersInjector(
                turboDatasourceProvider, 
                turboConfigurationProvider, 
                feedbackManagerProvider, 
                configurationManagerProvider, 
                eventBusProvider, 
                presenterProvider);
    }

    /**
     * Writes the public presenter field directly; this is the step that makes the fragment's
     * presenter non-null before onCreateView uses it.
     */
    public static void injectPresenter(
            LeaseCalculatorTabFragment instance,
            LeaseCalculatorFragmentTabPresenter presenter) {
        instance.presenter = presenter;
    }
}
