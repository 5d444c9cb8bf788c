/*
 * Adapts AffordabilityCalculatorModule.appServiceHelper to the Factory interface. get delegates to
 * the static appServiceHelper, which calls the module and throws a NullPointerException with the
 * given message on a null result. Because the module creates a new launcher each time, every get
 * returns a separate instance.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

import unnamed.TurboServiceLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffordabilityCalculatorModule_AppServiceHelperFactory
        implements Factory<TurboServiceLauncher> {
    public final AffordabilityCalculatorModule module;

    public AffordabilityCalculatorModule_AppServiceHelperFactory(final AffordabilityCalculatorModule module) {
        this.module = module;
    }

    public static TurboServiceLauncher appServiceHelper(
            final AffordabilityCalculatorModule instance) {
        final TurboServiceLauncher provided = instance.appServiceHelper();
        // A null result stops injection here, before it can reach the presenter's constructor.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    public static AffordabilityCalculatorModule_AppServiceHelperFactory create(
            final AffordabilityCalculatorModule module) {
        return new AffordabilityCalculatorModule_AppServiceHelperFactory(module);
    }

    @Override
    public TurboServiceLauncher get() {
        return appServiceHelper(module);
    }
}
