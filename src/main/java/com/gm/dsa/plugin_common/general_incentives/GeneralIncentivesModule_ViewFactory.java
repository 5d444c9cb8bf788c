/*
 * Provides the presenter's view interface by asking the module for it; get delegates to the static
 * view method, which checks the result for null before returning it.
 */
package com.gm.dsa.plugin_common.general_incentives;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralIncentivesModule_ViewFactory
    implements Factory<GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView> {
  public final GeneralIncentivesModule module;

  public GeneralIncentivesModule_ViewFactory(GeneralIncentivesModule module) {
    this.module = module;
  }

  @Override
  public GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView get() {
    return view(module);
  }

  public static GeneralIncentivesModule_ViewFactory create(GeneralIncentivesModule module) {
    return new GeneralIncentivesModule_ViewFactory(module);
  }

  public static GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView view(
      GeneralIncentivesModule instance) {
    GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView view = instance.view();
    // The module returns its stored fragment, so a module built with a null fragment throws
    // NullPointerException here when the view is first requested.
    Preconditions.checkNotNull(
        view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
