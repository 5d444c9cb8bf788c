/*
 * When asked to register components, puts two new fragments, a models overview and a model details
 * fragment, into the application's ComponentRegistry. Each fragment is keyed by a string read from
 * a resource id.
 */
package com.gm.dsa.plugin_vehicle;

import com.gm.dsa.plugin.PluginService;

import unnamed.ComponentRegistry;
import unnamed.ModelDetailsFragment;
import unnamed.ModelsOverviewFragment;
import unnamed.ResourceIds3;

public class PluginVehicleService extends PluginService
{
    @Override
    public void registerComponents(String name)
    {
        // Each call creates new fragment instances for both keys.
        ComponentRegistry.getInstance(getApplicationContext()).components.put(getResources().getString(ResourceIds3.plugin_models),
                new ModelsOverviewFragment());
        ComponentRegistry.getInstance(getApplicationContext()).components.put(getResources().getString(ResourceIds3.plugin_model_details),
                new ModelDetailsFragment());
    }
}
