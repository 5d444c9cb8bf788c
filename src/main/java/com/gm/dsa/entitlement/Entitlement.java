/*
 * Groups menu entries, screen lists, plugin features and two lists of Share, all null initially.
 */
package com.gm.dsa.entitlement;

import java.util.List;

public class Entitlement {

    public List<ContextMenu> context_menu;
    public ContextScreens context_screens;
    public PluginFeature[] features;
    public List<Share> share;
    public List<Share> feature_data_format;

}
