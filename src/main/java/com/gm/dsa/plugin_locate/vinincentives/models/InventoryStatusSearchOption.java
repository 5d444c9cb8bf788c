/*
 * Marks the inventory-status entry of a search option list by its title.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

public class InventoryStatusSearchOption extends SearchOption
{
    // Public Constructors
    public InventoryStatusSearchOption(final String title)
    {
        super(title);
    }
}
