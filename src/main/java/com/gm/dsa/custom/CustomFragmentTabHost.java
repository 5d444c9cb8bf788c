package com.gm.dsa.custom;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import unnamed.ColorIds;
import unnamed.ParcelReader;
import unnamed.TextStyles;
import unnamed.ViewIds3;

/**
 * This class is used for customize FragmentTabHost .
 * It changes to text and bootom for tab if it is clicked else it set default.
 */
public class CustomFragmentTabHost extends FragmentTabHost {
    public Context context;
    public HorizontalScrollView tabScrollView;
    public TabHost.OnTabChangeListener tabChangeListener;
    public Activity activity;

    public CustomFragmentTabHost(Context context) {
        super(context);
        this.context = context;
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * This method takes argument as Horizontalscrollview and activity to bind
     */
    public void attach(HorizontalScrollView tabScrollView, Activity activity) {
        this.tabScrollView = tabScrollView;
        this.activity = activity;
    }

    /**
     * This method handles on click of each item and set background and text colour.
     */
    public void setupTabs() {
        // Touch listeners are attached only to tabs present now; tabs added later get none.
        int tabswidget = getTabWidget().getChildCount();
        for (int j = 0; j < tabswidget; j++) {
            final int i = j;
            getTabWidget().getChildAt(i).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false in every path lets the normal tab click handling still run.
                    if (getCurrentTab() == i) {
                        return false;
                    }
                    RelativeLayout activeView = (RelativeLayout) v.findViewById(ViewIds3.tabHeaderLayout);
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // set colors for pressed situation
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // set colors for normal situation, if current tab is pressed, not to change the color and size.
                    }
                    return false;
                }
            });
        }

        // Replaces any tab-changed listener set directly on the host; outside listeners go through
        // setTabChangeListener instead.
        setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                updateTabStyles();
                if (tabChangeListener != null)
                    tabChangeListener.onTabChanged(tabId);
            }
        });
    }

    /**
     * this method changes tab when it clicked.
     */
    @Override
    public void setCurrentTab(final int tabIndex) {
        super.setCurrentTab(tabIndex);
        // Assumes every tab view contains tabSelectedStrip and textViewTabHeaderText; otherwise
        // this throws NullPointerException.
        View selectedView = getTabWidget().getChildTabViewAt(tabIndex);
        ((LinearLayout) selectedView.findViewById(ViewIds3.tabSelectedStrip)).setVisibility(View.VISIBLE);
        TextView textView = (TextView) selectedView.findViewById(ViewIds3.textViewTabHeaderText);
        textView.setTextAppearance(context, TextStyles.dsa_selected_tab_text);
        textView.setTextColor(ParcelReader.getThemeColor(context));

        // Scrolling needs attach() to have been called, since scrollToTab also uses the activity.
        if (tabScrollView != null)
            scrollToTab(tabIndex);
    }

    /**
     * this method set backgroundcolour for view.
     */
    public void updateTabStyles() {
        for (int i = 0; i < getTabWidget().getChildCount(); i++) {
            RelativeLayout backView = (RelativeLayout) getTabWidget().getChildTabViewAt(i);
            LinearLayout selectionStrip = (LinearLayout) backView.findViewById(ViewIds3.tabSelectedStrip);
            TextView textView = (TextView) backView.findViewById(ViewIds3.textViewTabHeaderText);
            // Restyles every tab so only the current one shows the strip and themed colour.
            if (i == getCurrentTab()) {
                textView.setTextAppearance(context, TextStyles.dsa_selected_tab_text);
                textView.setTextColor(ParcelReader.getThemeColor(context));
                selectionStrip.setVisibility(View.VISIBLE);
            } else {
                textView.setTextAppearance(context, TextStyles.dsa_unselected_tab_text);
                textView.setTextColor(ContextCompat.getColor(context, ColorIds.appTextColor));
                selectionStrip.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * this method Sets the tab listener for user to register clicks.
     */
    public void setTabChangeListener(TabHost.OnTabChangeListener tabChangeListener){
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * This method scrolls the Scrollview so that the tab is centered on screen.
     */
    public void scrollToTab(int tabIndex) {
        TabWidget ftw = getTabWidget();
        int position = 0;
        // Screen width of the current device
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        position = ftw.getChildAt(tabIndex).getLeft();
        int selectedTabWidth = ftw.getChildAt(tabIndex).getWidth();
        // Centres the tab. For example, left 500, tab width 200 and screen 720 gives 100 + 500 -
        // 360 = 240.
        int scrollx = selectedTabWidth / 2 + position - width / 2;

        // Clamped so that tabs near the start do not produce a negative scroll.
        if (scrollx < 0) {
            scrollx = 0;
        }
        tabScrollView.scrollTo(scrollx, 0);
    }
}
