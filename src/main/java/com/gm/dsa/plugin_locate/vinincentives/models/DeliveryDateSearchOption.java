/*
 * Marks the delivery-date entry of a search option list by its title.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

public class DeliveryDateSearchOption extends SearchOption
{
    // Public Constructors
    public DeliveryDateSearchOption(final String title)
    {
        super(title);
    }
}
