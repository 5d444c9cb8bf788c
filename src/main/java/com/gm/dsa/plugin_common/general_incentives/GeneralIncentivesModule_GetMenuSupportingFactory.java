/*
 * Exposes the module's ContextMenuSupport through the Factory interface; get calls the static
 * getMenuSupporting, which reads the module accessor and checks the result for null before
 * returning it.
 */
package com.gm.dsa.plugin_common.general_incentives;

import unnamed.ContextMenuSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for the module's ContextMenuSupport instance; the same object is returned every time.
 */
public final class GeneralIncentivesModule_GetMenuSupportingFactory
    implements Factory<ContextMenuSupport> {
  public final GeneralIncentivesModule module;

  public GeneralIncentivesModule_GetMenuSupportingFactory(GeneralIncentivesModule module) {
    this.module = module;
  }

  @Override
  public ContextMenuSupport get() {
    return getMenuSupporting(module);
  }

  public static GeneralIncentivesModule_GetMenuSupportingFactory create(
      GeneralIncentivesModule module) {
    return new GeneralIncentivesModule_GetMenuSupportingFactory(module);
  }

  public static ContextMenuSupport getMenuSupporting(GeneralIncentivesModule instance) {
    ContextMenuSupport menuSupporting = instance.getMenuSupporting();
    // When the module's own getMenuSupporting is used, this check does not trip: the constructor
    // swaps a null argument for a new ContextMenuSupport and stores it in a final field.
    Preconditions.checkNotNull(
        menuSupporting, "Cannot return null from a non-@Nullable @Provides method");
    return menuSupporting;
  }
}
