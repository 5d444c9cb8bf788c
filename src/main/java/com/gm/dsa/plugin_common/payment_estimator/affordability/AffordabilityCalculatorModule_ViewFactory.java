/*
 * Adapts AffordabilityCalculatorModule.view to the Factory interface, so the fragment held by the
 * module becomes the tab view injected into the affordability presenter. get passes the module to
 * the static view method, which returns the module's fragment and throws a NullPointerException if
 * it is null.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

import com.gm.dsa.plugin_common.payment_estimator.common.ToggleCalculatorFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffordabilityCalculatorModule_ViewFactory
        implements Factory<ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView> {
    public final AffordabilityCalculatorModule module;

    public AffordabilityCalculatorModule_ViewFactory(final AffordabilityCalculatorModule module) {
        this.module = module;
    }

    public static AffordabilityCalculatorModule_ViewFactory create(final AffordabilityCalculatorModule module) {
        return new AffordabilityCalculatorModule_ViewFactory(module);
    }

    public static ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView view(
            final AffordabilityCalculatorModule instance) {
        final ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView provided = instance.view();
        // This is the fragment given to the module's constructor, so a module built with a null
        // fragment fails at this check.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public ToggleCalculatorFragmentPresenter.CalculatorFragmentTabView get() {
        // Each call returns the same fragment, because the module stores it in a final field.
        return view(module);
    }
}
