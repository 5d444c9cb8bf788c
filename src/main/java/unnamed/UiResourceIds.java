/*
 * Holds five fixed integer view identifiers as public static constants with no other behaviour.
 */
package unnamed;

public final class UiResourceIds {

public static final int back_button = 2131492905;
public static final int settings_button = 2131493127;
public static final int transition_view = 2131493159;
public static final int ui_layer = 2131493168;
public static final int ui_layer_with_portrait_support = 2131493169;
}
