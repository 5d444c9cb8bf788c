/*
 * Image view that colors its drawable through a color filter, with one method per named color.
 * Selection switches between the theme color and the toolbar icon color, and the toolbar color is
 * applied on construction.
 */
package com.gm.dsa.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import unnamed.ColorIds;
import unnamed.ParcelReader;
import android.support.v7.widget.AppCompatImageView;

public class TintImageView extends AppCompatImageView {

    public Context context;

    public TintImageView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
        setToolbarIconTint();
    }

    @SuppressLint("ResourceType")
    public void setThemeTint(){
        setColorFilter(ParcelReader.getThemeColor(context));
    }

    public void setActiveClearAllTint(){
        setColorFilter(ContextCompat.getColor(context, ColorIds.active_clear_all));
    }


    public void setReverseTitleTint(){
        setColorFilter(ContextCompat.getColor(context, ColorIds.reverse_tow_title_color_black));
    }

    public void setDisabledTint(){
        setColorFilter(ContextCompat.getColor(context,ColorIds.disable_color));
    }

    public void setErrorTint(){
        setColorFilter(ContextCompat.getColor(context,ColorIds.error_border_color));
    }

    public void setInactiveClearAllTint(){
        setColorFilter(ContextCompat.getColor(context,ColorIds.inactive_clear_all));
    }

    public void setInactiveTint(){
        setColorFilter(ContextCompat.getColor(context, ColorIds.inactive_color));
    }

    public void setToolbarIconTint(){
        setColorFilter(ContextCompat.getColor(context,ColorIds.tollbar_icon_color));
    }

    /** Re-applies the tint of the current selection state. */
    public void refresh(){
        // Feeds the current state back into setSelected so its tint is set again.
        setSelected(isSelected());
    }

    public void refreshTint(){
        // Always the toolbar color, whatever the selection state.
        setToolbarIconTint();
    }

    @Override
    public void setSelected(boolean selected) {
        // The tint is set before the state passes to super; any tint set through the other methods
        // is replaced on the next call here.
        if(selected){
            setThemeTint();
        }else{
            setToolbarIconTint();
        }

        super.setSelected(selected);
    }
}
