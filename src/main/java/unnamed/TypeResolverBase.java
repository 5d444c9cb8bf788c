package unnamed;

/** Base of the type resolvers. */
public abstract class TypeResolverBase {
}
