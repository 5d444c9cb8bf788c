/*
 * Adapts PaymentEstimatorModule.view to the Factory interface, so the fragment held by the module
 * becomes the view injected into the presenter. get passes the module to the static view method,
 * which returns the module's fragment and throws a NullPointerException if it is null.
 */
package com.gm.dsa.plugin_common.payment_estimator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentEstimatorModule_ViewFactory
        implements Factory<PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView> {
    public final PaymentEstimatorModule module;

    public PaymentEstimatorModule_ViewFactory(final PaymentEstimatorModule module) {
        this.module = module;
    }

    public static PaymentEstimatorModule_ViewFactory create(final PaymentEstimatorModule module) {
        return new PaymentEstimatorModule_ViewFactory(module);
    }

    public static PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView view(
            final PaymentEstimatorModule instance) {
        // This is the fragment passed to the module's constructor, so a module built with a null
        // fragment fails at this check.
        final PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView provided = instance.view();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public PaymentEstimatorFragmentPresenter.PaymentEstimatorFragmentView get() {
        return view(module);
    }
}
