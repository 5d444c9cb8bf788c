package unnamed;

import dagger.internal.DoubleCheck;

/**
 * A provider that calls its delegate once and then returns the same instance (dagger's DoubleCheck),
 * under every provider type the components use.
 */
public final class CachedProvider<T> implements Provider<T> {
    public final javax.inject.Provider<T> delegate;

    public CachedProvider(javax.inject.Provider<T> delegate) {
        this.delegate = DoubleCheck.provider(delegate);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
