package unnamed;

import javax.inject.Provider;

/**
 * Narrows get() from Provider to return R. It is also an AliasedKey of itself.
 */
public interface ExtendedList<R>
extends Provider<R>,
AliasedKey<ExtendedList<R>> {
    @Override
    public R get();
}
