/*
 * Fills the shared component registry with the common plugin's screens when a bound client calls
 * registerComponents through the base service's binder. Each entry pairs a key read from string
 * resources with a newly constructed fragment, covering settings, help and feedback screens as
 * well as the context-menu screens for specifications, media, comparison, pricing, accessories and
 * towing.
 */
package com.gm.dsa.plugin_common;

import com.gm.dsa.plugin.PluginService;
import com.gm.dsa.plugin_common.general_incentives.GeneralIncentivesFragment;
import com.gm.dsa.plugin_common.payment_estimator.PaymentEstimatorFragment;

import unnamed.AboutFragment;
import unnamed.AccessoriesFragment;
import unnamed.BuyPowerCardFragment;
import unnamed.ComponentRegistry;
import unnamed.CompareFragment;
import unnamed.MediaCategoryFragment;
import unnamed.ObtainAuthFragment;
import unnamed.SendFeedbackFragment;
import unnamed.SettingsFragment;
import unnamed.SpecificationFragment;
import unnamed.StringResources;
import unnamed.TowLookupFragment;
import unnamed.UsefulLinksFragment;
import unnamed.UsingDsaFragment;
import unnamed.VideoListFragment;
import unnamed.WebContentFragment;

/**
 * Plugin Common Service.
 */
public class PluginCommonService extends PluginService{

    /**
     * Every call builds and registers the same sixteen entries with new fragment instances, so
     * calling it again puts fresh objects under the same keys.
     */
    @Override
    public void registerComponents(String name) {

        // Keys come from getResources().getString, so they are the strings for the service's
        // current configuration; code reading the registry must use the same resource strings to
        // find these fragments.
        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.settings_key), new SettingsFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.obtain_authorization_key),new ObtainAuthFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.useful_links_key), new UsefulLinksFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.about_dsa_key), new AboutFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.send_feedback_key), new SendFeedbackFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.using_dsa_key), new UsingDsaFragment());

        // The entries from here to the end use keys named for context-menu items.
        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.context_menu_specs_key), new SpecificationFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.context_menu_buypower_card_key), new BuyPowerCardFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.context_menu_videos_key), new VideoListFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.context_menu_comapre_key), new CompareFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.context_menu_general_incentives_key), new GeneralIncentivesFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.context_menu_payment_estimator_key), new PaymentEstimatorFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.context_menu_accessories_key), new AccessoriesFragment());

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResources.context_menu_tow_lookup_key), new TowLookupFragment());

        ComponentRegistry.getInstance(getApplicationContext())
                .components.put(getResources().getString(StringResources.context_menu_dynamic_content_key), new WebContentFragment());

        ComponentRegistry.getInstance(getApplicationContext())
                .components.put(getResources().getString(StringResources.context_menu_dealer_content_key), new MediaCategoryFragment());

    }

}
