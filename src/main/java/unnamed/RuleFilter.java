/*
 * Predicate that tests a single PlaybackEvent and returns a boolean result.
 */
package unnamed;

public interface RuleFilter {
    boolean test(PlaybackEvent event);
}
