/*
 * Holds one view id as a literal integer instead of an R reference.
 */
package unnamed;

/** View ids. */
public final class TransitionIds {
    public static final int save_non_transition_alpha = 2131297419;
}
