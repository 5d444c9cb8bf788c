/*
 * Fills a PaymentCalculatorTabFragment's injected fields from six providers. injectMembers reads
 * each provider once per call and assigns the datasource, configuration, feedback manager,
 * configuration manager and event bus fields directly before setting the presenter through
 * injectPresenter. create wraps the providers in a new injector; injectPresenter is static so
 * callers already holding a presenter, such as the component in this package, can set it without
 * an injector instance.
 */
package com.gm.dsa.plugin_common.payment_estimator.payment;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import unnamed.MembersInjector;
import unnamed.ConfigurationManager;
import unnamed.FeedbackManager;
import unnamed.AppPreferences;
import unnamed.EventBus;

public final class PaymentCalculatorTabFragment_MembersInjector implements
		MembersInjector<PaymentCalculatorTabFragment> {
	/**
	 * Stored without null checks; each provider's get() runs on every injectMembers call, so
	 * unscoped providers give the fragment new objects each time.
	 */
	public final Provider<AppPreferences> turboDatasourceProvider;

	public final Provider<TurboConfiguration> turboConfigurationProvider;

	public final Provider<FeedbackManager> feedbackManagerProvider;

	public final Provider<ConfigurationManager> configurationManagerProvider;

	public final Provider<EventBus> eventBusProvider;

	public final Provider<PaymentCalculatorFragmentTabPresenter> presenterProvider;

	public PaymentCalculatorTabFragment_MembersInjector(
			Provider<AppPreferences> turboDatasourceProvider,
			Provider<TurboConfiguration> turboConfigurationProvider,
			Provider<FeedbackManager> feedbackManagerProvider,
			Provider<ConfigurationManager> configurationManagerProvider,
			Provider<EventBus> eventBusProvider,
			Provider<PaymentCalculatorFragmentTabPresenter> presenterProvider) {
		this.turboDatasourceProvider = turboDatasourceProvider;
		this.turboConfigurationProvider = turboConfigurationProvider;
		this.feedbackManagerProvider = feedbackManagerProvider;
		this.configurationManagerProvider = configurationManagerProvider;
		this.eventBusProvider = eventBusProvider;
		this.presenterProvider = presenterProvider;
	}

	/**
	 * A provider that throws leaves the fields assigned before it in place.
	 */
	@Override
	public void injectMembers(PaymentCalculatorTabFragment instance) {
		instance.turboDatasource = turboDatasourceProvider.get();
		instance.turboConfiguration = turboConfigurationProvider.get();
		instance.feedbackManager = feedbackManagerProvider.get();
		instance.configurationManager = configurationManagerProvider.get();
		instance.eventBus = eventBusProvider.get();
		// Same order as the component: plain fields first, presenter last.
		injectPresenter(instance, presenterProvider.get());
	}

	public static MembersInjector<PaymentCalculatorTabFragment> create(
			Provider<AppPreferences> turboDatasourceProvider,
			Provider<TurboConfiguration> turboConfigurationProvider,
			Provider<FeedbackManager> feedbackManagerProvider,
			Provider<ConfigurationManager> configurationManagerProvider,
			Provider<EventBus> eventBusProvider,
			Provider<PaymentCalculatorFragmentTabPresenter> presenterProvider) {
		return new PaymentCalculatorTabFragment_MembersInjector(
				turboDatasourceProvider, turboConfigurationProvider,
				feedbackManagerProvider, configurationManagerProvider,
				eventBusProvider, presenterProvider);
	}

	/**
	 * Plain field assignment with no null check, so passing null clears the fragment's presenter.
	 */
	public static void injectPresenter(PaymentCalculatorTabFragment instance,
			PaymentCalculatorFragmentTabPresenter presenter) {
		instance.presenter = presenter;
	}
}
