package com.gm.dsa.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.DrawableResources2;
import unnamed.SelectableView;
import unnamed.StyleableIds;

/**
 * this class is used to display overlay on the image while selecting or deselecting vehicles.
 */
public class ActionModeFrameLayout extends FrameLayout implements SelectableView {
    public final Context context;
    public FrameLayout overlayLayout;
    public boolean actionMode;
    public int overlayPosition;

    public ActionModeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ActionModeFrameLayout, 0, 0);
        // Any attribute value other than 1 is treated as 2.
        int position = typedArray.getInt(StyleableIds.ActionModeFrameLayout_overlayPosition, 1);
        // 1 = overlay on top of the inflated children, 2 = overlay below them
        overlayPosition = (1 == position) ? 1 : 2;
        typedArray.recycle();
        // In position 2 the overlay is added before the inflated children, so it ends up below
        // them.
        if (overlayPosition == 2) {
            createOverlay();
        }
    }

    @Override
    public boolean isActionMode() {
        return actionMode;
    }

    /**
     * Create overlay of black color on the image.
     */
    public final void createOverlay() {
        overlayLayout = new FrameLayout(context);
        ViewGroup.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(frameParams);
        //Changing the background of the frame layout
        Drawable dimmedImage = context.getResources().getDrawable(DrawableResources2.dim_shadow);
        overlayLayout.setBackground(dimmedImage);
        //Darkening the background of the frame layout
        overlayLayout.getBackground().setAlpha(225);
        // Clickable, so touches on the overlay do not reach the views underneath.
        overlayLayout.setClickable(true);
        addView(overlayLayout);
        // setting the settings
        actionMode = false;
        overlayLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation, so it is the last child and is drawn on top.
        if (overlayPosition == 1) {
            createOverlay();
        }
    }

    @Override
    public void setActionMode(boolean actionMode) {
        this.actionMode = actionMode;
        // overlayLayout is set by createOverlay, so this must not run before the constructor or
        // onFinishInflate has called it.
        overlayLayout.setVisibility(this.actionMode ? View.VISIBLE : View.INVISIBLE);
    }
}
