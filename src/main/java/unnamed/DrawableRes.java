package unnamed;

/** Drawable resource ids. */
public final class DrawableRes {
    /**
     * A literal id: it must equal the generated R value or another drawable loads.
     */
    public static final int exceed_limit_error_map = 2131230912;
}
