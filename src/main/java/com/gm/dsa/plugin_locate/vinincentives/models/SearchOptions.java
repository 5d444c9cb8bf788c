/*
 * Keeps an ordered list of SearchOption rows, built from ready objects or from titles alone. Rows
 * can be read by position or looked up by title. It also holds one OnClickListener that receives
 * the SearchOption clicked, which callers set and read. The list field is final, but its contents
 * remain public and changeable.
 */
package com.gm.dsa.plugin_locate.vinincentives.models;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchOptions
{
    public interface OnClickListener
    {
        void onClick(final SearchOption searchOption);
    }
    
    // Members and Getters
    public final ArrayList<SearchOption> searchOptions = new ArrayList<SearchOption>();
    public OnClickListener onClickListener;

    public ArrayList<SearchOption> getSearchOptions()
    {
        return searchOptions;
    }
    
    /**
     * Linear scan that returns the first option whose title equals the argument, or null if none
     * match. The argument must not be null, because equals is called on it; an option with a null
     * title simply fails to match.
     */
    public SearchOption getSearchOptionByTitle(final String title)
    {
        for (final SearchOption so : searchOptions)
        {
            if (title.equals(so.getTitle()))
            {
                return so;
            }
        }
        
        return null;
    }

    // Public Methods
    public SearchOption get(final int position)
    {
        return searchOptions.get(position);
    }
    
    public int getCount()
    {
        return searchOptions.size();
    }
    
    public OnClickListener getOnClickListener()
    {
        return onClickListener;
    }
    
    public void setOnClickListener(OnClickListener onClickListener)
    {
        this.onClickListener = onClickListener;
    }
    
    // Constructors
    public SearchOptions(final SearchOption[] searchOptions)
    {
        // addAll copies the array's references into this list, so later reassigning array slots
        // does not change it.
        this.searchOptions.addAll(Arrays.asList(searchOptions));
    }
    
    public SearchOptions(final String[] strings)
    {
        for (final String s : strings)
        {
            // Each string becomes a new SearchOption with that title and a null value and
            // listener.
            searchOptions.add(new SearchOption(s));
        }
    }
}
