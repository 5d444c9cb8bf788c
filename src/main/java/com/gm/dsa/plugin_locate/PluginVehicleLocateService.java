/*
 * Registers the two screens of the vehicle-locate plugin in the application's ComponentRegistry.
 * Each registerComponents call first puts a new LocateVehicleFragment under the text of
 * plugin_locate, then a new ContainerFragment under the text of plugin_vin_details. Both keys are
 * resolved string resources, so they follow the current resource configuration.
 */
package com.gm.dsa.plugin_locate;

import com.gm.dsa.plugin.PluginService;

import unnamed.ContainerFragment;
import unnamed.ComponentRegistry;
import unnamed.LocateVehicleFragment;
import unnamed.StringResources3;

public class PluginVehicleLocateService extends PluginService {

    @Override
    public void registerComponents(String pluginFrameworkClass) {
        ComponentRegistry contextModule = ComponentRegistry.getInstance(getApplicationContext());

        String locateVehicle = this.getResources().getString(StringResources3.plugin_locate);
        LocateVehicleFragment locateVehicleFragment = new LocateVehicleFragment();

        contextModule.components.put(locateVehicle, locateVehicleFragment);

        // The registry is fetched again from the application context instead of reusing the
        // earlier reference, and the VIN-details entry goes into whatever instance this call
        // returns.
        contextModule = ComponentRegistry.getInstance(getApplicationContext());

        String vinDetailssString = this.getResources().getString(StringResources3.plugin_vin_details);
        ContainerFragment vinDetailsFragment = new ContainerFragment();

        contextModule.components.put(vinDetailssString, vinDetailsFragment);
    }
}
