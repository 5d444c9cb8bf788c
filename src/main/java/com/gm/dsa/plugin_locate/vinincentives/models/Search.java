/*
 * Collects the choices for one search in mutable public fields: a postal code, a delivery date,
 * and the DeliveryType and InventoryStatus picked from their lists. Every field starts null.
 * Fields change only by direct assignment or through the setters, and nothing here checks them.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

import java.util.Date;

public class Search
{
    // Members
    public String postalCode;
    /**
     * The setter stores the Date reference it is given, so a caller that later changes that Date
     * object also changes this search.
     */
    public Date deliveryDate;
    /**
     * Holds the chosen list item itself, so its value and label are both reachable from here.
     */
    public DeliveryType deliveryType;
    public InventoryStatus inventoryStatus;
    
    // Getters and Setters
    public Date getDeliveryDate()
    {
        return deliveryDate;
    }
    
    public DeliveryType getDeliveryType()
    {
        return deliveryType;
    }
    
    public InventoryStatus getInventoryStatus()
    {
        return inventoryStatus;
    }
    
    public String getPostalCode()
    {
        return postalCode;
    }
    
    public void setDeliveryDate(final Date deliveryDate)
    {
        this.deliveryDate = deliveryDate;
    }
    
    public void setDeliveryType(final DeliveryType deliveryType)
    {
        this.deliveryType = deliveryType;
    }
    
    public void setInventoryStatus(final InventoryStatus inventoryStatus)
    {
        this.inventoryStatus = inventoryStatus;
    }
    
    public void setPostalCode(final String postalCode)
    {
        this.postalCode = postalCode;
    }
}
