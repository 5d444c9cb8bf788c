/*
 * Declares a generic listener type over TResult that has no methods.
 */
package unnamed;

public interface ResultListener<TResult> {
}
