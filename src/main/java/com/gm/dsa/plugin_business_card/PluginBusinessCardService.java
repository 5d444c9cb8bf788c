/*
 * Registers one business-card edit fragment in the shared component registry, under a key read
 * from string resources, when a bound client calls registerComponents.
 */
package com.gm.dsa.plugin_business_card;

import com.gm.dsa.plugin.PluginService;

import unnamed.ComponentRegistry;
import unnamed.StringResourceIds;
import unnamed.BusinessCardEditFragment;

/**
 * Plugin Business Card Service.
 */
public class PluginBusinessCardService extends PluginService{

    @Override
    public void registerComponents(String name) {

        ComponentRegistry.getInstance(getApplicationContext())
            .components.put(getResources().getString(StringResourceIds.plugin_business_card), new BusinessCardEditFragment());

    }

}
