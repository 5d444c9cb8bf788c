package com.gm.dsa.plugin_common.payment_estimator;

import android.content.Context;

import com.gm.dsa.entitlement.TurboConfiguration;

import unnamed.AppPreferences;
import unnamed.ApplicationModule;
import unnamed.ConfigurationManager;
import unnamed.ConfigurationManagerFactory;
import unnamed.ContextFactory;
import unnamed.DaggerHelper;
import unnamed.EventBus;
import unnamed.EventBusFactory;
import unnamed.FeedbackManager;
import unnamed.FeedbackManagerFactory;
import unnamed.InstanceProvider;
import unnamed.ProvidedValueFactory;
import unnamed.TurboConfigurationFactory;
import unnamed.TurboServiceLauncher;

import dagger.internal.Preconditions;

/**
 * Builds the payment estimator object graph and fills a fragment's fields from it. Each provider
 * is wrapped by DaggerHelper.provider, and a new presenter is built for every inject call.
 */
public final class DaggerPaymentEstimatorComponent implements PaymentEstimatorComponent {
  public InstanceProvider<TurboConfiguration> getTurboConfigurationProvider;

  public InstanceProvider<FeedbackManager> getFeedbackManagerProvider;

  public InstanceProvider<ConfigurationManager> getConfigurationManagerProvider;

  public InstanceProvider<EventBus> eventBusProvider;

  public InstanceProvider<Context> getContextProvider;

  public InstanceProvider<PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView> viewProvider;

  public InstanceProvider<AppPreferences> getAppDatasourceProvider;

  public InstanceProvider<TurboServiceLauncher> appServiceHelperProvider;

  /**
   * Both modules must be non-null; the Builder checks them before calling this.
   */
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

    // Every provider below must be assigned before inject runs, because the injection methods read
    // these fields directly.
    this.getAppDatasourceProvider = DaggerHelper.provider(new ProvidedValueFactory(commonModule));

    this.getTurboConfigurationProvider = DaggerHelper.provider(new TurboConfigurationFactory(commonModule));

    this.getFeedbackManagerProvider = DaggerHelper.provider(new FeedbackManagerFactory(commonModule));

    this.getConfigurationManagerProvider = DaggerHelper.provider(new ConfigurationManagerFactory(commonModule));

    this.eventBusProvider = DaggerHelper.provider(new EventBusFactory(commonModule));

    this.getContextProvider = DaggerHelper.provider(new ContextFactory(commonModule));

    // The view comes from the module, so the presenter is bound to the fragment the module was
    // built with.
    this.viewProvider =
        DaggerHelper.provider(PaymentEstimatorModule_ViewFactory.create(paymentEstimatorModule));

    this.appServiceHelperProvider =
        DaggerHelper.provider(
            PaymentEstimatorModule_AppServiceHelperFactory.create(paymentEstimatorModule));
  }

  /**
   * Field values are set before the presenter is injected, so the fragment's data sources are in
   * place by the time it holds a presenter.
   */
  private PaymentEstimatorFragment injectPaymentEstimatorFragment(
      PaymentEstimatorFragment instance) {

    instance.turboDatasource = getAppDatasourceProvider.get();

    instance.turboConfiguration = getTurboConfigurationProvider.get();

    instance.feedbackManager = getFeedbackManagerProvider.get();

    instance.configurationManager = getConfigurationManagerProvider.get();

    instance.eventBus = eventBusProvider.get();

    PaymentEstimatorFragment_MembersInjector.injectPresenter(
        instance, getPaymentEstimatorFragmentPresenter());
    return instance;
  }

  /**
   * Pulls each dependency from its provider, in the order the presenter constructor expects.
   */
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

    /**
     * Fails if either module was never supplied, so a half-configured component cannot be built.
     */
    public PaymentEstimatorComponent build() {
      Preconditions.checkBuilderRequirement(paymentEstimatorModule, PaymentEstimatorModule.class);
      Preconditions.checkBuilderRequirement(commonModule, ApplicationModule.class);
      return new DaggerPaymentEstimatorComponent(paymentEstimatorModule, commonModule);
    }

    /**
     * Rejects null at once, so a missing module shows up at the call site rather than at build.
     */
    public Builder paymentEstimatorModule(PaymentEstimatorModule paymentEstimatorModule) {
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
