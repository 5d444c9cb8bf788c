/*
 * Supplies the fragment held in a SpecificationsModule as a Dagger Factory; get throws with the
 * quoted message rather than return null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ProvidedObjectFactory implements Factory {
  public final SpecificationsModule module;

  public ProvidedObjectFactory(SpecificationsModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    SpecificationsFragment result = module.fragment;
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
