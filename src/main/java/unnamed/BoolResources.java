package unnamed;

/** Boolean resource ids. */
public final class BoolResources {
    /**
     * Pass to Resources.getBoolean; the int itself is only a resource id.
     */
    public static final int isTablet = 2131034115;
}
