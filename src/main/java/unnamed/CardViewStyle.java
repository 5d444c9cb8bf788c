/*
 * Integer constants for card view styles. CardView is set in a static block, so it is not a
 * compile-time constant.
 */
package unnamed;

public final class CardViewStyle {

    public static final int Base_CardView = 2131820559;

    public static final int CardView;

    public static final int CardView_Dark = 2131820760;

    public static final int CardView_Light = 2131820761;

    static {
        CardView = 2131820759;
    }
}
