/*
 * Declares a generic callback type over R that has no methods.
 */
package unnamed;

public interface ResultCallback2<R> {
}
