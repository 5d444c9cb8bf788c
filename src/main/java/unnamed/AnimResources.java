/*
 * Copies three R.anim ids; show_from_bottom matches the field in AnimIds.
 */
package unnamed;

/** Animation resource ids. */
public final class AnimResources {
    public static final int show_from_bottom = R.anim.show_from_bottom;
    public static final int tutorial_animation = R.anim.tutorial_animation;
    public static final int tutorial_animation_disappear = R.anim.tutorial_animation_disappear;
}
