package unnamed;

/**
 * Sets the injected members of an instance (dagger's MembersInjector).
 */
public interface MembersInjector<T> extends dagger.MembersInjector<T> {
}
