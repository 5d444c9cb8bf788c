/*
 * Holds one selectable inventory status as a machine value plus a human-readable label, and fills
 * the SearchOptionValue contract for it.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

public class InventoryStatus implements SearchOptionValue
{
    // Members
    public String value;
    public String humanReadableValue;
    
    // Getters and Setters
    @Override
    public String getHumanReadableValue()
    {
        return humanReadableValue;
    }
    
    @Override
    public String getValue()
    {
        return value;
    }
    
    @Override
    public void setHumanReadableValue(final String humanReadableValue)
    {
        this.humanReadableValue = humanReadableValue;
    }
    
    @Override
    public void setValue(final String value)
    {
        this.value = value;
    }
    
    // Public Constructors
    public InventoryStatus(final String value, final String humanReadableValue)
    {
        // Both fields are stored exactly as given, with nulls kept. InventoryStatuses fills them
        // from a response's code and title, or with one string used for both.
        this.value = value;
        this.humanReadableValue = humanReadableValue;
    }
}
