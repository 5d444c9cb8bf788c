/*
 * Marks the delivery-type entry of a search option list by its title.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

public class DeliveryTypeSearchOption extends SearchOption
{
    // Public Constructors
    public DeliveryTypeSearchOption(final String title)
    {
        super(title);
    }
}
