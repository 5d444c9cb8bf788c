/*
 * An EditText that paints an icon at its right edge: a tinted clear-all icon while it holds text,
 * or an error icon with a swapped background after showError. onDraw picks the mode from showError
 * on every draw. Drawing stores the icon's left edge in iconLeftPos so that onTouchEvent can treat
 * a press at or past it as a clear request. The padding captured at construction is restored in
 * both modes. Focus listeners set from outside are collected into a set, and one internal listener
 * calls them in insertion order.
 */
package com.gm.dsa.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashSet;

import unnamed.ColorIds;
import unnamed.DimenRes;
import unnamed.DrawableResources2;
import unnamed.ErrorDisplay;

public class TurboEditTextView extends AppCompatEditText implements ErrorDisplay {

	public static final String TAG = TurboEditTextView.class.getSimpleName();
	
	public static final int ERROR_BACKGROUND = DrawableResources2.edittext_error_border;

	/**
	 * Background captured at construction; onDraw and reset compare against it by reference and
	 * restore it.
	 */
	public Drawable defaultBackground;
	public boolean showingClearAll;
	public boolean showError;
	public Bitmap clearAllIcon;
	public Bitmap errorIcon;
	public Drawable errorBackground;
	
	/**
	 * Left edge of the last drawn icon, in content coordinates (view width minus icon width minus
	 * margin, plus scroll); it holds a usable value only after an icon has been drawn.
	 */
	public int iconLeftPos;
	public OnClickListener externalClearAllClickListener;
	public Context context;
	/**
	 * Left, top, right, bottom padding captured once in the constructor, so setDefaultPadding can
	 * put it back whenever the view's padding drifts.
	 */
	public int[] padding;

	public TurboEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		defaultBackground = getBackground();
		showingClearAll = false;
		showError = false;

		saveDefaultPadding();
		this.setHintTextColor(getResources().getColor(ColorIds.iconImageTint));
		
		// Calls super so the forwarding listener is installed as the real one rather than added to
		// the set by the override below; field initializers have already run, so it is non-null
		// here.
		super.setOnFocusChangeListener(defaultOnFocusChangedListener);
	}
	
	private void saveDefaultPadding(){
		if( padding == null){
			padding = new int[4]; 
			padding[0] = getPaddingLeft();
			padding[1] = getPaddingTop();
			padding[2] = getPaddingRight();
			padding[3] = getPaddingBottom();
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (showError) {
			drawErrorState(canvas);
		} else {
			setToDefaultBackgroundIfNot();
			drawClearAllIcon(canvas);
			setDefaultPadding();
		}
	}
	
	private void setToDefaultBackgroundIfNot(){
		Drawable currentBackground = getBackground();
	
		// The reference check means setBackground runs only when the background actually changed,
		// not on every frame.
		if( currentBackground != defaultBackground){
			setBackground(defaultBackground);
		}
	}
	
	private void setDefaultPadding(){
		
		if( padding != null && padding.length == 4){
			// setPadding is called only when some side differs, so an unchanged view is not
			// re-padded on each draw.
			if( !arePaddingValuesSet() ){
				setPadding(padding[0], padding[1], padding[2], padding[3]);
			 }
		 }
	}
	
	private boolean arePaddingValuesSet(){
		boolean areSet = false;
		
		 try{
			 areSet = isPaddingEqualToViewPadding(padding[0], getPaddingLeft()) &&
				 isPaddingEqualToViewPadding(padding[1], getPaddingTop()) &&
				 isPaddingEqualToViewPadding(padding[2], getPaddingRight()) &&
				 isPaddingEqualToViewPadding(padding[3], getPaddingBottom());
			 
		 }catch(IndexOutOfBoundsException e){
			 
			 areSet = false;
		 }
		 
		 return areSet;	
	}
	
	private boolean isPaddingEqualToViewPadding(int padding, int viewPadding){
		return padding == viewPadding;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A press counts only on ACTION_DOWN while the clear icon is shown; adding getScrollX puts
		// the touch x in the same content coordinates as iconLeftPos. E.g. width 400, icon 48,
		// margin 16, no scroll gives iconLeftPos 336, so a press at x 340 clears the text.
		if (event.getAction() == MotionEvent.ACTION_DOWN && showingClearAll
				&& (int) event.getX() + getScrollX() >= iconLeftPos) {
			this.setText("");
			 // Click handling runs before the optional clear-all listener, and returning true
			 // skips the EditText's normal touch handling for this press.
			 performClick();

			if( externalClearAllClickListener != null){
				externalClearAllClickListener.onClick(this);
			}
			
			return true;
		}

		return super.onTouchEvent(event);
	}
	
	 @Override
	 public boolean performClick() {
	     return super.performClick();
	 }

	@Override
	public void showError() {
		showError = true;
		// Only the flag changes here; the border and icon appear when onDraw next runs.
		requestLayout();
	}
	
	@Override
	public void removeError(){
		showError = false;
		requestLayout();
	}

	public boolean getShowError() {
		return showError;
	}

	private void drawClearAllIcon(Canvas canvas) {
		// With empty text the flag is cleared, so touches at the right edge reach the normal
		// EditText handling.
		if (TextUtils.isEmpty(this.getText())) {
			showingClearAll = false;

		} else {
			showingClearAll = true;
			
			if( clearAllIcon == null){
				Drawable clearAll = getResources().getDrawable(DrawableResources2.delete_icon);
				// Only a BitmapDrawable is cached; for any other drawable clearAllIcon stays null,
				// and addIconToRight logs and draws nothing.
				if( clearAll instanceof BitmapDrawable){
					clearAllIcon = (((BitmapDrawable) clearAll).getBitmap());
				}
			}
			Paint paint = new Paint();
			// SRC_IN recolours every visible pixel of the icon with iconImageTint while keeping
			// its alpha.
			paint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(
					ColorIds.iconImageTint), PorterDuff.Mode.SRC_IN));

			addIconToRight(canvas, clearAllIcon, paint);
		}

	}
	
	private void drawErrorState(Canvas canvas){
		if( errorBackground == null){
			errorBackground = getResources().getDrawable(ERROR_BACKGROUND); 
		}
		setBackground(errorBackground);
		if( errorIcon == null){
			errorIcon = BitmapFactory.decodeResource(getResources(), DrawableResources2.error_icon);
		}
		// A null paint draws the error icon in its own colours.
		addIconToRight(canvas,errorIcon, null);
		setDefaultPadding();
	}

	private void addIconToRight(Canvas canvas, Bitmap icon, Paint paint) {
		if ( (canvas == null || icon == null) ) {
			Log.e(TAG, "Could not add right icon. Canvas or Bitmap is null");
			return;
		}

		canvas.drawBitmap(icon, getLeftPos(icon), getTopPos(icon), paint);
	}

	private int getLeftPos(Bitmap icon) {
		int leftPadding = getResources().getDimensionPixelSize(
				DimenRes.turbo_edittext_icon_right_margin);

		// Writing the field here is what keeps onTouchEvent's hit test in step with the last drawn
		// position.
		iconLeftPos = getWidth() - icon.getWidth() - leftPadding;
		iconLeftPos += getScrollX();

		return iconLeftPos;
	}

	private int getTopPos(Bitmap icon) {

		int height = getHeight();
		int iconHeight = icon.getHeight();

		// Integer halves centre the icon vertically, e.g. height 100 and icon 48 give 50 - 24 =
		// 26.
		int topPos = height / 2 - iconHeight / 2;

		return topPos;
	}
	
	public void setClearAllClickListener(OnClickListener listener){		
		externalClearAllClickListener = listener;	
	}
	
	public void reset(){
		// The background is restored at once; the icon state follows from the cleared flags on the
		// next draw.
		setBackground(defaultBackground);
		showingClearAll = false;
		showError = false;
		requestLayout();
	}
	
	public LinkedHashSet<OnFocusChangeListener> compositeFocusListeners = new LinkedHashSet<>();
	public OnFocusChangeListener defaultOnFocusChangedListener = new OnFocusChangeListener(){
		@Override
		public void onFocusChange(View v, boolean flag){
			 // The LinkedHashSet calls each registered listener once, in the order it was first
			 // added.
			 for( OnFocusChangeListener listener : compositeFocusListeners){	
				 listener.onFocusChange(v, flag);
			 }
		}
	};
	
	// collects listeners instead of replacing them; the internal listener forwards to all of them
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener listener){
		// Null is ignored and a duplicate is dropped by the set; there is no way to remove a
		// listener, so passing null does not clear the others.
		if( listener != null){
			compositeFocusListeners.add(listener);
		}
	}
}
