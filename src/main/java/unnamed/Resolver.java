package unnamed;

/**
 * Default implementation of {@link NameResolver} that always resolves to {@link NopLogger}
 */
public class Resolver implements NameResolver {
	/**
	 * @see NameResolver#resolve(String)
	 */
	@Override
	public Logger2 resolve(final String name) {
		// Every name, null included, gets the same shared instance.
		return NopLogger.INSTANCE;
	}
}
