/*
 * Adapts PaymentEstimatorModule.appServiceHelper to the Factory interface. get delegates to the
 * static appServiceHelper, which calls the module and throws a NullPointerException with the given
 * message if the result is null. Because the module builds a new launcher each time, every get
 * returns a separate instance.
 */
package com.gm.dsa.plugin_common.payment_estimator;

import unnamed.TurboServiceLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentEstimatorModule_AppServiceHelperFactory
        implements Factory<TurboServiceLauncher> {
    public final PaymentEstimatorModule module;

    public PaymentEstimatorModule_AppServiceHelperFactory(final PaymentEstimatorModule module) {
        this.module = module;
    }

    public static TurboServiceLauncher appServiceHelper(
            final PaymentEstimatorModule instance) {
        final TurboServiceLauncher provided = instance.appServiceHelper();
        // A null result fails here, where the binding is resolved, instead of reaching the
        // presenter and failing later.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    public static PaymentEstimatorModule_AppServiceHelperFactory create(
            final PaymentEstimatorModule module) {
        return new PaymentEstimatorModule_AppServiceHelperFactory(module);
    }

    @Override
    public TurboServiceLauncher get() {
        return appServiceHelper(module);
    }
}
