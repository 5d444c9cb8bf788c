/*
 * Copies five R.anim ids; the right-hand slide fields equal AnimRes's, and the top-slide fields
 * equal AnimIds', since all read R.anim.
 */
package unnamed;

/** Animation resource ids. */
public final class AnimationResources {
    public static final int slide_in_from_right = R.anim.slide_in_from_right;
    public static final int slide_in_from_top = R.anim.slide_in_from_top;
    public static final int slide_out_to_right = R.anim.slide_out_to_right;
    public static final int slide_out_to_top = R.anim.slide_out_to_top;
    public static final int visual_shake_feedback = R.anim.visual_shake_feedback;
}
