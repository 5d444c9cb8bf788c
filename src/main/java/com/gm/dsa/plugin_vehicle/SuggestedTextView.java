package com.gm.dsa.plugin_vehicle;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;


public class SuggestedTextView extends AppCompatAutoCompleteTextView
{
    /**
     * Instantiates a new suggested text view.
     * 
     * @param context the context
     * @param attrs the attrs
     */
    public SuggestedTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Instantiates a new suggested text view.
     * 
     * @param context the context
     */
    public SuggestedTextView(Context context)
    {
        super(context);
    }

    /**
     * Instantiates a new suggested text view.
     * 
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the default style
     */
    public SuggestedTextView(final Context context, final AttributeSet attrs,
            final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the typed text instead of the chosen item's text, so picking a suggestion does not
     * overwrite what the user typed.
     */
    @Override
    public CharSequence convertSelectionToString(final Object selectedItem)
    {
        return this.getText().toString();
    }

    @Override
    public void performCompletion()
    {
        super.performCompletion();
    }
}
