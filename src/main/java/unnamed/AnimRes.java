/*
 * Copies four R.anim ids under their R names; two of them equal AnimationResources' right-hand
 * slide fields.
 */
package unnamed;

/** Animation resource ids. */
public final class AnimRes {
    public static final int slide_in_from_left = R.anim.slide_in_from_left;
    public static final int slide_in_from_right = R.anim.slide_in_from_right;
    public static final int slide_out_to_left = R.anim.slide_out_to_left;
    public static final int slide_out_to_right = R.anim.slide_out_to_right;
}
