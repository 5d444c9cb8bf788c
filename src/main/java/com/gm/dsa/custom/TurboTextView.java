package com.gm.dsa.custom;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseTextView;

/**
 * Plain subclass; all behaviour comes from BaseTextView.
 */
public class TurboTextView extends BaseTextView {

	public TurboTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
