/*
 * Extends TabHost so that the selected tab shows a visible strip and a highlighted text style and
 * colour, while every other tab shows the unselected style with its strip hidden. updateTabStyles
 * restyles all tabs from getCurrentTab, and setCurrentTab marks only the new tab.
 * setupTabListeners installs a change listener that calls updateTabStyles and then passes the tab
 * tag on to the listener given to setTabChangeListener. setupTabListeners reads the tab count
 * once, so it has to run after the tabs are added.
 */
package com.gm.dsa.plugin_locate.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import unnamed.ColorIds;
import unnamed.TextStyles;
import unnamed.ViewIds;

public class CustomTabHost extends TabHost {
    public Context context;
    /**
     * Outside listener, called after restyling on each tab change; null means none. It is kept
     * separately because setupTabListeners takes the TabHost's own change listener.
     */
    public OnTabChangeListener tabChangeListener;

    public CustomTabHost(Context context) {
        super(context);
        this.context = context;
    }

    public CustomTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    // Highlight the current tab and show the others as unselected
    public void updateTabStyles() {
        for (int i = 0; i < getTabWidget().getChildCount(); i++) {
            // Each tab indicator must be a RelativeLayout holding a LinearLayout strip and a
            // TextView with these ids, or the casts and calls below throw.
            RelativeLayout tabView = (RelativeLayout) getTabWidget().getChildTabViewAt(i);
            LinearLayout strip = (LinearLayout) tabView.findViewById(ViewIds.tabSelectedStrip);
            TextView text = (TextView) tabView.findViewById(ViewIds.textViewTabHeaderText);

            if (i == getCurrentTab()) {
                text.setTextAppearance(context, TextStyles.dsa_selected_tab_text);
                text.setTextColor(context.getColor(ColorIds.gm_color));
                strip.setVisibility(View.VISIBLE);
            } else {
                text.setTextAppearance(context, TextStyles.dsa_unselected_tab_text);
                text.setTextColor(context.getColor(ColorIds.appTextColor));
                strip.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Set up the touch listeners of the tabs and the tab change listener
    public void setupTabListeners() {
        int tabCount = getTabWidget().getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final int tabIndex = i;
            getTabWidget().getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (getCurrentTab() == tabIndex) {
                        // Don't do anything if they touched
                        // the selected tab
                        return false;
                    }

                    RelativeLayout tabView = (RelativeLayout) view.findViewById(ViewIds.tabHeaderLayout);

                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    }

                    // Returning false leaves the touch to the tab's own handling, so a tap still
                    // selects the tab.
                    return false;
                }
            });
        }

        // TabHost keeps one change listener, so this replaces any listener set earlier with
        // setOnTabChangedListener. Outside code should register through setTabChangeListener so
        // that restyling keeps working.
        setOnTabChangedListener(new OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                updateTabStyles();
                if (tabChangeListener != null) {
                    tabChangeListener.onTabChanged(s);
                }
            }
        });
    }

    @Override
    public void setCurrentTab(int index) {
        super.setCurrentTab(index);
        // Only the new tab is highlighted here. Resetting the previously selected tab is left to
        // updateTabStyles, through the listener from setupTabListeners.
        View tabView = getTabWidget().getChildTabViewAt(index);
        LinearLayout strip = (LinearLayout) tabView.findViewById(ViewIds.tabSelectedStrip);
        strip.setVisibility(View.VISIBLE);
        TextView tabText = (TextView) tabView.findViewById(ViewIds.textViewTabHeaderText);
        tabText.setTextAppearance(context, TextStyles.dsa_selected_tab_text);
        tabText.setTextColor(context.getColor(ColorIds.gm_color));
    }

    public void setTabChangeListener(OnTabChangeListener listener) {
        tabChangeListener = listener;
    }

}
