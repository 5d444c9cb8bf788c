/*
 * Registers a fresh LoginFragment in the app-wide ComponentRegistry, keyed by the plugin_login
 * string resource.
 */
package com.daldeto.plugin_login;

import com.gm.dsa.plugin.PluginService;

import unnamed.ComponentRegistry;
import unnamed.LoginFragment;
import unnamed.StringResources2;

public class PluginLogin extends PluginService {

    @Override
    public void registerComponents(String key) {
        ComponentRegistry contextModule = ComponentRegistry.getInstance(getApplicationContext());
        // The key argument is replaced by the resource string, so whatever the caller passes is
        // ignored.
        key = getResources().getString(StringResources2.plugin_login);
        LoginFragment fragment = new LoginFragment();
        contextModule.components.put(key, fragment);
    }

}
