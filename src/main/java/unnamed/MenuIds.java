/*
 * Holds the integer resource id of the toolbar menu.
 */
package unnamed;

public final class MenuIds {
    public static final int toolbar_menu = 2131558401;
}
