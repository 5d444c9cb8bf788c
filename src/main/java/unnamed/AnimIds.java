/*
 * Copies five R.anim ids; show_from_bottom equals the same-named fields of AnimResources and
 * AnimationRes.
 */
package unnamed;

/** Animation resource ids. */
public final class AnimIds {
    public static final int show_from_bottom = R.anim.show_from_bottom;
    public static final int slide_in_from_bottom = R.anim.slide_in_from_bottom;
    public static final int slide_in_from_top = R.anim.slide_in_from_top;
    public static final int slide_out_to_bottom = R.anim.slide_out_to_bottom;
    public static final int slide_out_to_top = R.anim.slide_out_to_top;
}
