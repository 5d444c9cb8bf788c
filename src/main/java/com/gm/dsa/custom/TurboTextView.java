package com.gm.dsa.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;


/**
 * Plain subclass; all behaviour comes from AppCompatTextView.
 */
public class TurboTextView extends AppCompatTextView {

	public TurboTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
