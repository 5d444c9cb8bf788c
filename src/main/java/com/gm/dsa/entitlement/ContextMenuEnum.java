/*
 * Defines a fixed set of context-menu entries, each tied to three Android resource ids: a string
 * id for its lookup key, a title string id and a drawable id for its icon. The key text is not
 * stored; getKey looks it up through a Context on every call. findByKey walks every entry in
 * declaration order and returns the first whose key text matches the given string, ignoring case.
 */
package com.gm.dsa.entitlement;

import android.content.Context;

import unnamed.DrawableResources;
import unnamed.StringResources;

public enum ContextMenuEnum {


    SPECS(StringResources.context_menu_specs_key, StringResources.turbo_specs_title, DrawableResources.specs),
    BUY_POWER_CARD(StringResources.context_menu_buypower_card_key, StringResources.turbo_buyPowerCard_title, DrawableResources.gm_rewards_card),
    VIDEOS(StringResources.context_menu_videos_key, StringResources.turbo_videos_title, DrawableResources.videos),
    COMPARE(StringResources.context_menu_comapre_key, StringResources.turbo_compare_title, DrawableResources.compare),
    GENERAL_INCENTIVES(StringResources.context_menu_general_incentives_key, StringResources.turbo_generalIncentives_title, DrawableResources.general_incentives),
    PAYMENT_ESTIMATOR(StringResources.context_menu_payment_estimator_key, StringResources.turbo_estimatorPayment_title, DrawableResources.payment_estimator),
    ACCESSORIES(StringResources.context_menu_accessories_key, StringResources.turbo_accessories_title, DrawableResources.accessories),
    TOW_LOOKUP(StringResources.context_menu_tow_lookup_key, StringResources.turbo_towLookup_title, DrawableResources.tow_lookup),
    /**
     * DYNAMIC_WEB_VIEW passes 0 for both title and icon, which Android treats as no resource, so
     * it has no title or icon to load.
     */
    DYNAMIC_WEB_VIEW(StringResources.context_menu_dynamic_content_key, 0,0),
    DEALER_CONTENT(StringResources.context_menu_dealer_content_key, StringResources.turbo_dealerContent_title, DrawableResources.dcm_context_menu_icon);

    /**
     * Holds a string resource id, not the key text itself.
     */
    public int key;
    public final int title;
    public final int icon;
    ContextMenuEnum(int key, int title,int icon) {
        this.key = key;
        this.title = title;
        this.icon = icon;
    }

    /**
     * The scan calls getString once per entry until a match is found, so each lookup costs up to
     * ten resource reads. A null or unmatched key returns null, because equalsIgnoreCase(null) is
     * false.
     */
    public static ContextMenuEnum findByKey(String key, Context contex) {
        for (ContextMenuEnum contextMenuEnum : values()) {
            if (contextMenuEnum.getKey(contex).equalsIgnoreCase(key)) {
                return contextMenuEnum;
            }
        }
        return null;

    }
    public int getIcon() {
        return icon;
    }
    /**
     * Returns the key as localised text for the given Context, so matching in findByKey depends on
     * that Context's configuration.
     */
    public String getKey(Context contex) {
        return contex.getString(key);
    }

    public int getTitle() {
        return title;
    }
}
