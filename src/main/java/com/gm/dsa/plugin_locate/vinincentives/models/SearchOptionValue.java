/*
 * Contract for a choosable item that has a settable value and human-readable label.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

public interface SearchOptionValue
{
    String getHumanReadableValue();
    
    String getValue();
    
    void setHumanReadableValue(final String humanReadableValue);
    
    void setValue(final String value);
}
