/*
 * Creates the dependencies for the payment estimator screen from an application module and a
 * screen module, then writes them into a PaymentEstimatorFragment. The Builder collects both
 * modules, build() passes them to the constructor, and initialize() creates every provider before
 * inject() can run. Each DoubleCheck provider returns one cached instance for the life of the
 * component, so the fragment and the presenter it receives share the same preferences, event bus
 * and configuration objects. A component built once per fragment view therefore yields one set of
 * these objects per view.
 */
package com.gm.dsa.plugin_common.payment_estimator;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.AppPreferences;
import unnamed.ApplicationModule;
import unnamed.ConfigurationManager;
import unnamed.ConfigurationManagerFactory;
import unnamed.ContextFactory;
import unnamed.EventBus;
import unnamed.EventBusFactory;
import unnamed.FeedbackManager;
import unnamed.FeedbackManagerFactory;
import unnamed.ProvidedValueFactory;
import unnamed.TurboConfigurationFactory;
import unnamed.TurboServiceLauncher;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Builds the payment estimator object graph and fills a fragment's fields from it. Each provider
 * is wrapped by DoubleCheck.provider, and a new presenter is built for every inject call.
 */
public final class DaggerPaymentEstimatorComponent implements PaymentEstimatorComponent {
  /**
   * Each provider field is set once in initialize() and read during injection. The feedback and
   * configuration managers go only to the fragment; the context, view and service launcher go only
   * to the presenter.
   */
  public Provider<TurboConfiguration> getTurboConfigurationProvider;

  public Provider<FeedbackManager> getFeedbackManagerProvider;

  public Provider<ConfigurationManager> getConfigurationManagerProvider;

  public Provider<EventBus> eventBusProvider;

  public Provider<Context> getContextProvider;

  public Provider<PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView> viewProvider;

  public Provider<AppPreferences> getAppDatasourceProvider;

  public Provider<TurboServiceLauncher> appServiceHelperProvider;

  public DaggerPaymentEstimatorComponent(PaymentEstimatorModule paymentEstimatorModule,
      ApplicationModule commonModule) {
    initialize(paymentEstimatorModule, commonModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PaymentEstimatorModule paymentEstimatorModule,
      final ApplicationModule commonModule) {

    // ProvidedValueFactory backs the AppPreferences provider, which fills both the fragment's
    // turboDatasource and the presenter's preferences argument.
    this.getAppDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(commonModule));

    this.getTurboConfigurationProvider = DoubleCheck.provider(new TurboConfigurationFactory(commonModule));

    this.getFeedbackManagerProvider = DoubleCheck.provider(new FeedbackManagerFactory(commonModule));

    this.getConfigurationManagerProvider = DoubleCheck.provider(new ConfigurationManagerFactory(commonModule));

    this.eventBusProvider = DoubleCheck.provider(new EventBusFactory(commonModule));

    this.getContextProvider = DoubleCheck.provider(new ContextFactory(commonModule));

    // The view and the service launcher come from the screen module; all other providers come from
    // the application module.
    this.viewProvider =
        DoubleCheck.provider(PaymentEstimatorModule_ViewFactory.create(paymentEstimatorModule));

    this.appServiceHelperProvider =
        DoubleCheck.provider(
            PaymentEstimatorModule_AppServiceHelperFactory.create(paymentEstimatorModule));
  }

  private PaymentEstimatorFragment injectPaymentEstimatorFragment(
      PaymentEstimatorFragment instance) {

    // Fields are assigned directly, so they must stay visible to this class; the presenter is set
    // last, through the members injector.
    instance.turboDatasource = getAppDatasourceProvider.get();

    instance.turboConfiguration = getTurboConfigurationProvider.get();

    instance.feedbackManager = getFeedbackManagerProvider.get();

    instance.configurationManager = getConfigurationManagerProvider.get();

    instance.eventBus = eventBusProvider.get();

    // Hands the fragment a freshly built presenter whose event and saved form data start out null.
    PaymentEstimatorFragment_MembersInjector.injectPresenter(
        instance, getPaymentEstimatorFragmentPresenter());
    return instance;
  }

  private PaymentEstimatorFragmentPresenter getPaymentEstimatorFragmentPresenter() {
    return new PaymentEstimatorFragmentPresenter(
        getContextProvider.get(),
        viewProvider.get(),
        getAppDatasourceProvider.get(),
        eventBusProvider.get(),
        appServiceHelperProvider.get(),
        getTurboConfigurationProvider.get());
  }

  @Override
  public void inject(PaymentEstimatorFragment paymentEstimatorFragment) {
    injectPaymentEstimatorFragment(paymentEstimatorFragment);
  }

  public static final class Builder {
    public PaymentEstimatorModule paymentEstimatorModule;
    public ApplicationModule commonModule;
    public Builder() {}

    public PaymentEstimatorComponent build() {
      // Both modules are required; checkBuilderRequirement throws if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(paymentEstimatorModule, PaymentEstimatorModule.class);
      Preconditions.checkBuilderRequirement(commonModule, ApplicationModule.class);
      return new DaggerPaymentEstimatorComponent(paymentEstimatorModule, commonModule);
    }

    public Builder paymentEstimatorModule(PaymentEstimatorModule paymentEstimatorModule) {
      // Null is rejected here at once, so build() only has to detect a setter that was never
      // called.
      if (paymentEstimatorModule == null) {
        throw new NullPointerException();
      }
      this.paymentEstimatorModule = paymentEstimatorModule;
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
