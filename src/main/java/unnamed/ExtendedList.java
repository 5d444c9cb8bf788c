package unnamed;

/**
 * Narrows get() from Provider3 to return R. It is also an AliasedKey of itself.
 */
public interface ExtendedList<R>
extends Provider3<R>,
AliasedKey<ExtendedList<R>> {
    @Override
    public R get();
}
