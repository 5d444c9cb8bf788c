/*
 * Provider that hands out the fragment held by a SendFeedbackModule, and fails with the given
 * message when that field is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidedInstanceFactory implements Provider {

   public final SendFeedbackModule module;

   public ProvidedInstanceFactory(SendFeedbackModule module) {

      this.module = module;
   }

   @Override
   public Object get() {
      Object instance = this.module.sendFeedbackFragment;
      Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
      return instance;
   }
}
