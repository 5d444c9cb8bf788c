/*
 * Matches exactly the values that the parent value-list matcher rejects.
 */
package unnamed;

public final class InvertedMatcher extends ValueListMatcher {
    @Override
    public boolean matches(Object o) {
        return !super.matches(o);
    }
}
