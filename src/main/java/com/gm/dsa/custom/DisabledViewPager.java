/*
 * Hosts fragment pages whose swiping stays off until setSwipingEnabled(true), and sizes its own
 * height to the measured content of the adapter's current page. onMeasure reads the page view
 * through pagerAdapter, the screen's vertical extent from the display metrics and the orientation
 * in configuration, and the space counted by includedContainerHeight, then caps the result.
 * setAdapter and onAttachedToWindow keep pagerAdapter in step with the pager, and measuring needs
 * both the adapter and configuration to be set first.
 */
package com.gm.dsa.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.FragmentListAdapter;
import android.support.v4.view.PagerAdapter;

/**
 * Pager whose swiping can be turned off and whose height follows the content of the current page.
 */
public class DisabledViewPager extends ViewPager {

    public FragmentListAdapter pagerAdapter;
    /**
     * Defaults to false, so both touch handlers ignore gestures until it is enabled.
     */
    public boolean swipingEnabled;

    public View contentView;
    public Configuration configuration;
    public float density = 0;
    /**
     * Pixels taken by content around the pager; counted against the 75% cap below.
     */
    public int includedContainerHeight = 0;

    public DisabledViewPager(Context context) {
        super(context);
    }

    public DisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setIncludedContainerHeight(int includedContainerHeight) {
        this.includedContainerHeight = includedContainerHeight;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds the remembered adapter again after the pager is reattached.
        if (pagerAdapter != null) {
            super.setAdapter(pagerAdapter);
        }
    }

    /**
     * @param swipingEnabled the swipingEnabled to set
     */
    public void setSwipingEnabled(boolean swipingEnabled) {
        this.swipingEnabled = swipingEnabled;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Any adapter passed here must be a FragmentListAdapter, or the cast throws
        // ClassCastException; null is kept as null.
        pagerAdapter = (FragmentListAdapter) adapter;
    }

    /**
     * Intercepts touch events only while swiping is enabled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipingEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces any view given through setContentView with the current page's view; if that
        // fragment has no view yet, plain ViewPager measuring applies.
        contentView = pagerAdapter.getItem(pagerAdapter.currentPosition).getView();
        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // An unspecified height lets the page report its full natural height.
        contentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int h = contentView.getMeasuredHeight();

        if (h <= 0) {
            h = 0;
        }
        
        int height = 0;
        
        // Portrait takes the longer display side as the height and landscape the shorter,
        // whichever way the metrics report them.
        if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
        	height = Math.min(this.getContext().getResources().getDisplayMetrics().widthPixels, this.getContext().getResources().getDisplayMetrics().heightPixels);
        }else{
            height = Math.max(this.getContext().getResources().getDisplayMetrics().widthPixels, this.getContext().getResources().getDisplayMetrics().heightPixels);
        }
        
        // By default the height is exactly the content plus 50 pixels.
        int measureSpecHeight = MeasureSpec.makeMeasureSpec(h + 50, MeasureSpec.EXACTLY);

        // cap the height at 75% of the available screen height once the content gets that tall
        if (((h + includedContainerHeight) / density) >= ((height * 0.75) / density)) {
            // Example in portrait on a 1080×1920 screen, includedContainerHeight 200, density 2:
            // content of 800 gives (800+200)/2 = 500, below 1920×0.75/2 = 720, so it stays exactly
            // 850; content of 1400 gives 800 ≥ 720, so it becomes at most (1920−200)×0.75 = 1290.
            // Dividing both sides by density leaves the comparison unchanged for any positive
            // density.
            measureSpecHeight = MeasureSpec.makeMeasureSpec((int) ((height - includedContainerHeight) * 0.75), MeasureSpec.AT_MOST);
        }
        // and at the room its parent leaves it (the share dialog's buttons below it)
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(heightMeasureSpec) < MeasureSpec.getSize(measureSpecHeight)) {
            // A bounded parent spec smaller than the computed size wins and is passed on
            // unchanged, mode included.
            measureSpecHeight = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, measureSpecHeight);

    }

    /**
     * {@link View#onTouchEvent(MotionEvent)}
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With swiping off the pager consumes no touches, so they reach other views.
        if (swipingEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }


}
