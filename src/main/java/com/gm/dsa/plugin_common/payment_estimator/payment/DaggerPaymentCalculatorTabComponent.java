/*
 * Wires the payment calculator tab's dependencies into a PaymentCalculatorTabFragment. The Builder
 * collects a PaymentCalculatorTabModule and an ApplicationModule, build() passes them to the
 * constructor, and initialize turns the module factories into memoized providers held in the
 * fields. inject then copies five provider values into the fragment's fields and hands it a
 * presenter built from the context, view, preferences, event bus and service launcher providers.
 * The fragment builds a new component in each onCreateView, so memoized values are shared only
 * within one component instance.
 */
package com.gm.dsa.plugin_common.payment_estimator.payment;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;

import unnamed.ApplicationModule;
import unnamed.ObservableWrapperE;
import unnamed.ProvidedValueFactory;
import unnamed.ObservableWrapperG;
import unnamed.ObservableWrapperH;
import unnamed.ObservableWrapperI;
import unnamed.TurboServiceLauncher;
import unnamed.ObservableWrapperJ;
import unnamed.ConfigurationManager;
import unnamed.FeedbackManager;
import unnamed.AppPreferences;
import unnamed.EventBus;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerPaymentCalculatorTabComponent implements
		PaymentCalculatorTabComponent {
	/**
	 * Yields what PaymentCalculatorTabModule.view() returns, which is the fragment passed to that
	 * module, so the presenter's view is the same fragment being injected.
	 */
	public Provider<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> viewProvider;

	public Provider<AppPreferences> getAppDatasourceProvider;

	public Provider<Context> getContextProvider;

	public Provider<EventBus> eventBusProvider;

	public Provider<TurboServiceLauncher> appServiceHelperProvider;

	public Provider<ConfigurationManager> getConfigurationManagerProvider;

	public Provider<TurboConfiguration> getTurboConfigurationProvider;

	public Provider<FeedbackManager> getFeedbackManagerProvider;

	/**
	 * Providers are ready as soon as the constructor returns; callers normally reach it through
	 * Builder.build(), which rejects a missing module first.
	 */
	public DaggerPaymentCalculatorTabComponent(
			PaymentCalculatorTabModule paymentCalculatorTabModule,
			ApplicationModule commonModule) {

		initialize(paymentCalculatorTabModule, commonModule);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Not memoized: each call constructs a new presenter, though its five arguments come from
	 * DoubleCheck providers and so repeat within this component.
	 */
	private PaymentCalculatorFragmentTabPresenter getPaymentCalculatorFragmentTabPresenter() {
		return new PaymentCalculatorFragmentTabPresenter(this
				.getContextProvider.get(), this.viewProvider.get(),
				this.getAppDatasourceProvider.get(),
				this.eventBusProvider.get(),
				this.appServiceHelperProvider.get());
	}

	/**
	 * The providers depend only on the two modules and not on each other, so their order here does
	 * not matter. Every module factory is wrapped by DoubleCheck.provider.
	 */
	private void initialize(PaymentCalculatorTabModule paymentCalculatorTabModule,
			ApplicationModule commonModule) {
		this.getAppDatasourceProvider = DoubleCheck
				.provider(new ProvidedValueFactory(commonModule));
		this.getTurboConfigurationProvider = DoubleCheck
				.provider(new ObservableWrapperJ(commonModule));
		this.getFeedbackManagerProvider = DoubleCheck
				.provider(new ObservableWrapperI(commonModule));
		this.getConfigurationManagerProvider = DoubleCheck
				.provider(new ObservableWrapperG(commonModule));
		this.eventBusProvider = DoubleCheck
				.provider(new ObservableWrapperE(commonModule));
		this.getContextProvider = DoubleCheck
				.provider(new ObservableWrapperH(commonModule));
		this.viewProvider = DoubleCheck
				.provider(PaymentCalculatorTabModule_ViewFactory
						.create(paymentCalculatorTabModule));
		this.appServiceHelperProvider = DoubleCheck
				.provider(PaymentCalculatorTabModule_AppServiceHelperFactory
						.create(paymentCalculatorTabModule));
	}

	@Override
	public void inject(PaymentCalculatorTabFragment fragment) {
		// Delegates to the private injector; the returned fragment is discarded.
		injectPaymentCalculatorTabFragment(fragment);
	}

	private PaymentCalculatorTabFragment injectPaymentCalculatorTabFragment(
			PaymentCalculatorTabFragment instance) {
		instance.turboDatasource = getAppDatasourceProvider.get();
		instance.turboConfiguration = getTurboConfigurationProvider.get();
		instance.feedbackManager = getFeedbackManagerProvider.get();
		instance.configurationManager = getConfigurationManagerProvider.get();
		instance.eventBus = eventBusProvider.get();
		// The presenter is set last, after the plain fields, through the members injector's static
		// helper rather than through an injector instance.
		PaymentCalculatorTabFragment_MembersInjector.injectPresenter(instance,
				getPaymentCalculatorFragmentTabPresenter());
		return instance;
	}

	public static final class Builder {
		public PaymentCalculatorTabModule paymentCalculatorTabModule;

		public ApplicationModule commonModule;

		public Builder() {
		}

		public PaymentCalculatorTabComponent build() {
			// Throws IllegalStateException naming the module class if either setter was never
			// called, so build() does not produce a component with a null module.
			Preconditions.checkBuilderRequirement(paymentCalculatorTabModule,
					PaymentCalculatorTabModule.class);
			Preconditions.checkBuilderRequirement(commonModule,
					ApplicationModule.class);
			return new DaggerPaymentCalculatorTabComponent(
					paymentCalculatorTabModule, commonModule);
		}

		public Builder paymentCalculatorTabModule(
				PaymentCalculatorTabModule paymentCalculatorTabModule) {
			// Null is refused at once with NullPointerException, so build() can only fail for a
			// module that was never set.
			if (paymentCalculatorTabModule == null) {
				throw new NullPointerException();
			}
			this.paymentCalculatorTabModule = paymentCalculatorTabModule;
			return this;
		}

		public Builder commonModule(ApplicationModule commonModule) {
			if (commonModule == null) {
				throw new NullPointerException();
			}
			this.commonModule = commonModule;
			return this;
		}
	}
}
