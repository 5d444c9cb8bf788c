/*
 * A final subclass of TypeResolverBase that adds no members.
 */
package unnamed;

public final class GenericTypeResolver extends TypeResolverBase {
}
