/*
 * Declares an empty generic interface with type parameter E and no members.
 */
package unnamed;

public interface Holder<E> {

}
