package unnamed;

/** Animation resource ids. */
public final class AnimationRes {
    /**
     * Same id as AnimIds.show_from_bottom and AnimResources.show_from_bottom.
     */
    public static final int show_from_bottom = R.anim.show_from_bottom;
}
