/*
 * Dependency with a type parameter that declares no members of its own.
 */
package unnamed;

public interface TypedDependency<T> extends Dependency {

}
