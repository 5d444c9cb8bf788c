/*
 * Builds an ordered, indexable list of InventoryStatus items, either from the code and title pairs
 * of a REST response or from plain strings. It also holds one SearchOptionValues.OnClickListener,
 * which callers set to be told which status was chosen.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

import com.gm.dsa.rest.sdk.response.InventoryStatusResponse;

import java.util.ArrayList;

public class InventoryStatuses implements SearchOptionValues
{
    // Members and Getters
    public final ArrayList<InventoryStatus> inventoryStatuses = new ArrayList<>();
    
    public ArrayList<InventoryStatus> getInventoryStatuses()
    {
        return inventoryStatuses;
    }
    
    // Overriden Methods
    @Override
    public InventoryStatus get(final int position)
    {
        // Positions run from 0 to getCount() minus one; anything else throws
        // IndexOutOfBoundsException.
        return inventoryStatuses.get(position);
    }
    
    @Override
    public int getCount()
    {
        return inventoryStatuses.size();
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
    
    public InventoryStatuses(final InventoryStatusResponse inventoryStatusResponse)
    {
        // Entries keep the response order. An empty data array leaves the list empty, and a null
        // array throws NullPointerException.
        for (final InventoryStatusResponse.Data d : inventoryStatusResponse.data)
        {
            inventoryStatuses.add(new InventoryStatus(d.code, d.title));
        }
    }
    
    public InventoryStatuses(final String[] strings)
    {
        for (final String s : strings)
        {
            // Each string serves as both value and label. For example, {"X"} gives one status
            // whose value and label are both "X".
            inventoryStatuses.add(new InventoryStatus(s, s));
        }
    }
}
