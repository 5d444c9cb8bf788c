/*
 * Receives the radius filter the user applied, through applyRadiusFilter.
 */
package unnamed;

public interface RadiusFilterHost {
    void applyRadiusFilter(RadiusFilterState filter);
}
