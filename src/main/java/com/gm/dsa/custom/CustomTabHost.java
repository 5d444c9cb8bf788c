package com.gm.dsa.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import unnamed.ColorIds;
import unnamed.ParcelReader;
import unnamed.TextStyles;
import unnamed.ViewIds3;

/**
 * The Class CustomTabHost.
 */
public class CustomTabHost extends TabHost {

    //Indicates current application context
    public Context context;

    //Indicates tab change listener object for notify tab changed event 
    public OnTabChangeListener tabChangeListener;

    /**
     * Instantiates a new custom tab host.
     *
     * @param context the context
     */
    public CustomTabHost(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Update tab styles.
     */
    public void updateTabStyles() {

        // Restyles every tab from getCurrentTab(), so it must run after the current tab changes;
        // each tab view must be a RelativeLayout holding the strip and title views, or the casts
        // and lookups fail.
        for (int i = 0; i < getTabWidget().getChildCount(); i++) {
            //get tab view by indicated tab index
            RelativeLayout layout = (RelativeLayout) getTabWidget().getChildTabViewAt(i);
            //get selected tab layout
            LinearLayout selectedStrip = (LinearLayout) layout.findViewById(ViewIds3.tabSelectedStrip);
            //get tab header title
            TextView tabTitle = (TextView) layout.findViewById(ViewIds3.textViewTabHeaderText);
            //if current tab is selected state
            if (i == getCurrentTab()) {
                // set text color,text selector and visibility of selected strip
                tabTitle.setTextAppearance(context, TextStyles.dsa_selected_tab_text);
                // The text appearance is applied first because it can reset the text color;
                // setting the color afterwards keeps the theme color.
                tabTitle.setTextColor(ParcelReader.getThemeColor(context));
                selectedStrip.setVisibility(View.VISIBLE);

            } else {
                // set color,text selector and visibility of selected strip
                tabTitle.setTextAppearance(context, TextStyles.dsa_unselected_tab_text);
                tabTitle.setTextColor(ContextCompat.getColor(context, ColorIds.appTextColor));
                // INVISIBLE rather than GONE keeps the strip's space, so selected and unselected
                // tabs keep the same height.
                selectedStrip.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Instantiates a new custom tab host.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Inits the tab listeners.
     */
    public void initTabListeners() {
        //get tab header layout count
        final int count = getTabWidget().getChildCount();
        //iterate through every tab in custom tab header
        for (int idc = 0; idc < count; idc++) {

            // Copied into a final local so each touch listener captures its own tab index instead
            // of the loop variable.
            final int tabIndex = idc;
            //get child view by indicated index
            getTabWidget().getChildAt(idc).setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // if the user is touching the tab that is already active
                    if (getCurrentTab() == tabIndex) {
                        // Returning false never consumes the touch, so the tab widget still
                        // handles selection for every tab.
                        return false;
                    }
                    RelativeLayout layout = (RelativeLayout) v.findViewById(ViewIds3.tabHeaderLayout);
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            break;

                        case MotionEvent.ACTION_UP:
                            break;
                    }
                    return false;
                }
            });
        }

        // Replaces any listener set directly on the host; outside code should register through
        // setTabChangeListener so it is called after the restyle.
        setOnTabChangedListener(new OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                //updating tabs styles
                updateTabStyles();
                // The outer listener is optional; without one, only the restyle happens.
                if (tabChangeListener != null)
                    tabChangeListener.onTabChanged(tabId);
            }
        });
    }

    /* (non-Javadoc)
     * @see android.widget.TabHost#setCurrentTab(int)
     */
    @Override
    public void setCurrentTab(int index) {
        //setting current tab
        super.setCurrentTab(index);
        //get current tab child view
        View selectedTabView = getTabWidget().getChildTabViewAt(index);
        // setting selected strip to visible
        LinearLayout selectedStrip = (LinearLayout) selectedTabView.findViewById(ViewIds3.tabSelectedStrip);
        // Only the new tab is styled here; the previously selected tab is reset by updateTabStyles
        // once initTabListeners has installed the change listener.
        selectedStrip.setVisibility(View.VISIBLE);

        TextView tabTitle = (TextView) selectedTabView.findViewById(ViewIds3.textViewTabHeaderText);
        //setting text color and text selector
        tabTitle.setTextAppearance(context, TextStyles.dsa_selected_tab_text);
        tabTitle.setTextColor(ParcelReader.getThemeColor(context));
    }

    /**
     * Sets the tab change listener.
     *
     * @param tabChangeListener the new tab change listener
     */
    public void setTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

}
