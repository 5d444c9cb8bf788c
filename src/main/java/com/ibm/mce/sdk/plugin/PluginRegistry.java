/*
 * Holds a single process-wide map from id to Plugin; registration and lookup both lock on the map.
 */
package com.ibm.mce.sdk.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginRegistry {
    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of Example Vendor\n" +
            "5725E28, 5725S01, 5725I03\n" +
            "\u05b2\u00a9 Copyright Example Vendor Inc. 2018, ${YEAR}.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    public final static Map<String, Plugin> REGISTRY = new HashMap<>();

    public static Plugin getRegisteredPlugin(String id) {
        synchronized (REGISTRY) {
            return REGISTRY.get(id);
        }
    }

    public static void registerPlugin(String id, Plugin plugin) {
        synchronized (REGISTRY) {
            // Registering an id again replaces the earlier plugin; looking up an id that was never
            // registered returns null.
            REGISTRY.put(id, plugin);
        }
    }
}
