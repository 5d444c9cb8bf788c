/*
 * Declares an empty generic interface, so implementing it adds no behaviour.
 */
package unnamed;

public interface Marker<T> {
}
