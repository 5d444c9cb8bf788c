/*
 * Single-method test that decides whether a given NamedValue is accepted.
 */
package unnamed;

public interface EntryPredicate {
    boolean accept(NamedValue namedValue);
}
