/*
 * Describes one titled row in a search option list, with an optional value string and an Android
 * View.OnClickListener. The constructor sets only the title, so value and listener stay null until
 * their setters run. The subclasses for delivery date, delivery type and inventory status only
 * pass the title through.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

import android.view.View;

public class SearchOption
{
    // Members
    public View.OnClickListener onClickListener;
    public String title;
    public String value;
    
    // Getters and Setters
    public View.OnClickListener getOnClickListener()
    {
        return onClickListener;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public String getValue()
    {
        return value;
    }
    
    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        this.onClickListener = onClickListener;
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
    
    public void setValue(final String value)
    {
        this.value = value;
    }
    
    // Public Constructors
    public SearchOption(final String title)
    {
        this.title = title;
    }
}
