package unnamed;

/**
 * One entry of the side menu: its icon, its label and the plugin key it opens (title).
 */
public class SideMenuItem {
    public int icon;
    /**
     * A string resource id; title holds the plugin key, not display text.
     */
    public int titleRes;
    public String title;
}
