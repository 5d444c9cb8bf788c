/*
 * Registers the customer-search screen with the plugin framework. On each registerComponents call
 * it creates a new CustomerSearchFragment and puts it into the application's ComponentRegistry,
 * keyed by the resolved text of the plugin_customer_search string resource rather than a fixed
 * constant.
 */
package com.gm.dsa.plugin_customer_search;

import com.gm.dsa.plugin.PluginService;

import unnamed.CustomerSearchFragment;
import unnamed.ComponentRegistry;
import unnamed.StringIds;

public class PluginCustomerSearchService extends PluginService {

    @Override
    public void registerComponents(String pluginFrameworkClass) {
        ComponentRegistry contextModule = ComponentRegistry.getInstance(getApplicationContext());

        String customerString = this.getResources().getString(StringIds.plugin_customer_search);
        CustomerSearchFragment customerSearchFragment = new CustomerSearchFragment();

        contextModule.components.put(customerString, customerSearchFragment);
    }
}
