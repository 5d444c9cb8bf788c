/*
 * Name and offline mode, both kept as strings, unlike ContextMenu's boolean.
 */
package com.gm.dsa.entitlement;

public class PluginFeature {
    public String name;
    public String offlinemode;
}
