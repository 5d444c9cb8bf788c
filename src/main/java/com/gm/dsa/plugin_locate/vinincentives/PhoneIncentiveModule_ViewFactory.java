/*
 * Wraps PhoneIncentiveModule.view() as a provider. get() and the static view() both call the
 * module and reject a null result, so the component's view provider never yields null. create()
 * only wraps the module; nothing is read from it until get().
 */
package com.gm.dsa.plugin_locate.vinincentives;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneIncentiveModule_ViewFactory implements Factory<PhoneIncentivePresenter.PhoneIncentivesView> {
  public final PhoneIncentiveModule module;

  public PhoneIncentiveModule_ViewFactory(PhoneIncentiveModule module) {
    this.module = module;
  }

  @Override
  public PhoneIncentivePresenter.PhoneIncentivesView get() {
    return view(module);
  }

  public static PhoneIncentiveModule_ViewFactory create(PhoneIncentiveModule module) {
    return new PhoneIncentiveModule_ViewFactory(module);
  }

  /** Proxies {@link PhoneIncentiveModule#view()}. */
  public static PhoneIncentivePresenter.PhoneIncentivesView view(PhoneIncentiveModule instance) {
    PhoneIncentivePresenter.PhoneIncentivesView view = instance.view();
    // Throws NullPointerException with this message when the module returns null, for example when
    // its fragment is null.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
