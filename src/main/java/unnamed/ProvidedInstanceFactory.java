package unnamed;

public final class ProvidedInstanceFactory implements Provider {

   public final ProviderModule3 module;

   public ProvidedInstanceFactory(ProviderModule3 module) {

      this.module = module;
   }

   @Override
   public Object get() {
      // A null sendFeedbackFragment throws instead of being returned.
      Object instance = this.module.sendFeedbackFragment;
      ComponentBinder.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
      return instance;
   }
}
