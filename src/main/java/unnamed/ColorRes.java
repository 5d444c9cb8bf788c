/*
 * Two ids are fixed numbers, while theme_color takes whatever value the R class currently holds.
 */
package unnamed;

/** Color resource ids. */
public final class ColorRes {
    public static final int buypower_card_light_text_color = 2131099714;
    public static final int buypower_card_text_color = 2131099715;
    public static final int theme_color = R.color.theme_color;
}
