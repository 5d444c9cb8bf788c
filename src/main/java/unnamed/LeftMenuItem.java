/*
 * Enum tying each side-menu entry to four values: a label string resource used to identify the
 * entry, a title string resource, an icon drawable and the analytics event action logged for it.
 * fromLabel maps a label string back to its constant by resolving each constant's labelRes through
 * a Context, so lookup depends on the current string resources. DELIVERY_ASSITANCE reuses the
 * title and icon of SEND_FEEDBACK; only its label and event action differ.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

/*
 * Enum for mapping label and title of side menu items.
 */
public enum LeftMenuItem {

    MODEL(R.string.plugin_models,
            R.string.common_models_modelsOverview_titlePluginNameModels,
            R.drawable.models,
            DSALogEntry.EventAction.LeftMenuModel),
    BUSINESS_CARD(
            R.string.plugin_business_card,
            R.string.common_share_businessCard,
            R.drawable.business_card,
            DSALogEntry.EventAction.LeftMenuBusinessCard),
    CUSTOMER_SEARCH(
            R.string.plugin_customer_search,
            R.string.common_customerSearch_menu_customerSearch,
            R.drawable.customer_jacket,
            DSALogEntry.EventAction.LeftMenuCustomerSearch),
    OBTAIN_AUTHORIZATION(
            R.string.obtain_authorization_key,
            R.string.obtainAuth_menuSettings,
            R.drawable.obtain_authorization,
            DSALogEntry.EventAction.LeftMenuObtainAuth),
    USEFUL_LINKS(
            R.string.useful_links_key,
            R.string.turbo_usefulLinks,
            R.drawable.useful_links,
            DSALogEntry.EventAction.LeftMenuUsefulLinks),
    SETTINGS(
            R.string.settings_key,
            R.string.turbo_settings_menuSettings,
            R.drawable.settings,
            DSALogEntry.EventAction.LeftMenuSettings),
    ABOUT_DSA(
            R.string.about_dsa_key,
            R.string.common_turbo_about_about,
            R.drawable.about_dsa,
            DSALogEntry.EventAction.LeftMenuAboutDSA),
    SEND_FEEDBACK(
            R.string.send_feedback_key,
            R.string.turbo_sendFeedback_commonTitle,
            R.drawable.send_feedback,
            DSALogEntry.EventAction.LeftMenuSendFeedback),
    USING_DSA(
            R.string.using_dsa_key,
            R.string.turbo_usingDSA,
            R.drawable.using_dsa,
            DSALogEntry.EventAction.LeftMenuUsingDSA),
    DELIVERY_ASSITANCE(
            R.string.delivery_assitance_key,
            R.string.turbo_sendFeedback_commonTitle,
            R.drawable.send_feedback,
            DSALogEntry.EventAction.LeftMenuDeliveryAssistant);

    /**
     * Analytics action recorded when this entry is chosen; unlike titleRes and iconRes it is not
     * final.
     */
    public DSALogEntry.EventAction eventAction;
    /**
     * String resource for the visible row title; the side menu may use it as a format pattern.
     */
    public final int titleRes;
    public final int iconRes;
    /**
     * String resource whose resolved text is the key that fromLabel compares against.
     */
    public int labelRes;

    LeftMenuItem(int labelRes, int titleRes, int iconRes, DSALogEntry.EventAction eventAction) {
        this.labelRes = labelRes;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.eventAction = eventAction;
    }

    /**
     * Scans constants in declaration order and returns the first whose resolved labelRes text
     * equals label ignoring case; for example a label equal to the settings_key text in any letter
     * case returns SETTINGS. A null label never matches, because equalsIgnoreCase(null) is false.
     * The context must be non-null.
     */
    public static LeftMenuItem fromLabel(String label, Context context) {

        for (LeftMenuItem item : LeftMenuItem.values()) {
            if (context.getString(item.labelRes).equalsIgnoreCase(label)) {
                return item;
            }
        }

        // No match, including a null label, yields null, so callers must check before using the
        // result.
        return null;

    }

}
