/*
 * Indexed, counted list of SearchOptionValue items with one listener that is handed the clicked
 * item.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

public interface SearchOptionValues
{
    SearchOptionValue get(final int position);
    
    OnClickListener getOnClickListener();
    
    int getCount();
    
    void setOnClickListener(SearchOptionValues.OnClickListener onClickListener);
    
    interface OnClickListener
    {
        void onClick(final SearchOptionValue searchOptionValue);
    }
}
