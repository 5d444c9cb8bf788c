/*
 * A RecyclerView whose measured height is capped at a fraction of a screen dimension, after
 * subtracting a reserved amount. onMeasure reads the screen size from display metrics and the
 * orientation from the Configuration given through setConfiguration, which must be set before the
 * first measure. The cap only tightens the parent's request and never enlarges it.
 */
package com.gm.dsa.custom.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MaxHeightLimitRecyclerView extends RecyclerView {

	/**
	 * Pixels taken off the screen dimension before the ratio is applied; defaults to 0.
	 */
	public int reservedHeight = 0;
	public float calculatedRatio;
	public Configuration configuration;
	
	public MaxHeightLimitRecyclerView(Context context) {
		super(context);
	}

	public void setHeightLimit(int reservedHeight, float calculatedRatio){
		this.reservedHeight = reservedHeight;
		this.calculatedRatio = calculatedRatio;
	}
	
	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		
		// screen's short side in landscape, long side otherwise
		int maxHeight = 0;
		if( configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
			maxHeight = Math.min(getContext().getResources().getDisplayMetrics().widthPixels, getContext().getResources().getDisplayMetrics().heightPixels);
		}else{
			maxHeight = Math.max(getContext().getResources().getDisplayMetrics().widthPixels, getContext().getResources().getDisplayMetrics().heightPixels);
		}

		int requestedHeight = MeasureSpec.getSize(heightSpec);
		
		requestedHeight = requestedHeight > 0 ? requestedHeight : 0;
		
		// E.g. portrait 1080x1920, reserved 200, ratio 0.5 gives (1920 - 200) * 0.5 = 860; a
		// request of 1500 becomes AT_MOST 860, while a request of 600 is kept. With the default
		// ratio 0 there is no cap.
		int newHeight = (int) ( (maxHeight - reservedHeight) * calculatedRatio);
		// The cap applies only when it is positive and below the requested size; otherwise the
		// requested size is kept with the parent's measure mode.
		if( newHeight > 0
			&& newHeight < requestedHeight	){
			heightSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.AT_MOST);
		} else{
			heightSpec = MeasureSpec.makeMeasureSpec(requestedHeight, MeasureSpec.getMode(heightSpec));
		}

		super.onMeasure(widthSpec, heightSpec);
	}
	
	public MaxHeightLimitRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxHeightLimitRecyclerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Pass a ratio between 0 and 1.
	 * Eg: 1/2f
	 */
	public void setCalculatedRatio(float ratio){
		this.calculatedRatio = ratio;
	}
	
	public void setConfiguration(Configuration configuration){
		// The configuration is read on every measure, so a newly passed one changes the cap on the
		// next pass.
		this.configuration = configuration;
	}
}
