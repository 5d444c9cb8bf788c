/*
 * Builds an ordered, indexable list of DeliveryType items from a REST response or from plain
 * strings. It also carries one SearchOptionValues.OnClickListener that callers set and read to
 * learn which item was picked. get and getCount give positional access to the list.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

import com.gm.dsa.rest.sdk.response.DeliveryTypeResponse;

import java.util.ArrayList;

public class DeliveryTypes implements SearchOptionValues
{
    // Members and Getters
    public final ArrayList<DeliveryType> deliveryTypes = new ArrayList<DeliveryType>();
    
    public ArrayList<DeliveryType> getDeliveryTypes()
    {
        return deliveryTypes;
    }
    
    // Overriden Methods
    @Override
    public DeliveryType get(final int position)
    {
        // Positions run from 0 to getCount() minus one; anything else throws
        // IndexOutOfBoundsException.
        return deliveryTypes.get(position);
    }
    
    @Override
    public int getCount()
    {
        return deliveryTypes.size();
    }
    
    // Constructors
    public DeliveryTypes(final DeliveryTypeResponse deliveryTypeResponse)
    {
        // Each Data entry becomes one DeliveryType in response order, with code as value and title
        // as label. An empty data array gives an empty list, and a null one throws
        // NullPointerException.
        for (final DeliveryTypeResponse.Data d : deliveryTypeResponse.data)
        {
            deliveryTypes.add(new DeliveryType(d.code, d.title));
        }
    }
    
    public DeliveryTypes(final String[] strings)
    {
        for (final String s : strings)
        {
            // Value and label are the same string. For example, {"A", "B"} yields two items whose
            // getValue and getHumanReadableValue both return "A", then "B".
            deliveryTypes.add(new DeliveryType(s, s));
        }
    }
    
    public OnClickListener onClickListener;
    
    @Override
    public OnClickListener getOnClickListener()
    {
        return onClickListener;
    }
    
    @Override
    public void setOnClickListener(OnClickListener onClickListener)
    {
        this.onClickListener = onClickListener;
    }
}
