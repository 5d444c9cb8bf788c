/*
 * Fixed integer identifiers for three AppCompat resource values, kept as compile-time constants.
 */
package unnamed;

public final class AppCompatIntegerResources {
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_action_bar_embed_tabs = 2131034112;

}
