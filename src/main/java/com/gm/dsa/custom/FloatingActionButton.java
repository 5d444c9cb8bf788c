/*
 * Draws a three-line menu icon that animates into a cross and back, and opens or closes a context
 * menu beside it. A click calls toggle, which builds the four animations on first use and either
 * slides the top and bottom lines to the middle or, when open, posts FabAnimationStarter and hands
 * the menu to BaseDetailFragment.showMenuItems. The end of topLineAnimation under
 * linearInterpolator swaps in the diagonal lines, rotates them and fills the menu; the end of
 * diagonalOneRotation under reverseInterpolator restores the three lines and plays the slide
 * backwards. opened records which phase finished last.
 */
package com.gm.dsa.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.entitlement.ContextMenuObject;

import java.util.List;

import unnamed.AnimationRes;
import unnamed.BaseDetailFragment;
import unnamed.BasePresenter;
import unnamed.ColorRes;
import unnamed.ContextMenuItemRunnable;
import unnamed.FabAnimationStarter;
import unnamed.LayoutRes2;
import unnamed.ParcelReader;
import unnamed.ResourceIds4;
import unnamed.ViewIds3;

public class FloatingActionButton extends RelativeLayout implements Animation.AnimationListener, View.OnClickListener {
    public View mainButton;
    public View mainButtonIcon;
    public View topLine;
    public View middleLine;
    public View bottomLine;
    public View diagonalLineOne;
    public View diagonalLineTwo;

    public TranslateAnimation topLineAnimation;
    public TranslateAnimation bottomLineAnimation;
    public RotateAnimation diagonalOneRotation;
    public RotateAnimation diagonalTwoRotation;

    public LinearInterpolator linearInterpolator;
    /**
     * Plays the same Animation objects backwards, so each needs one instance for both directions.
     */
    public ReverseInterpolator reverseInterpolator;

    /**
     * Changes only when an animation phase ends, not when toggle starts one.
     */
    public boolean opened;
    /**
     * Whenever it is non-null it must be a BaseDetailFragment.ContextMenuHolder, since both menu
     * paths cast it.
     */
    public OnActionListener actionListener;
    public BasePresenter analyticsPresenter;

    /**
     * Declares no methods; a listener serves only as a handle to the menu holder.
     */
    public interface OnActionListener {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Both directions share topLineAnimation, so the interpolator tells the forward slide from
        // a reversed one. Only topLineAnimation and diagonalOneRotation have this class as
        // listener, so each phase triggers this method once.
        if (animation == topLineAnimation && animation.getInterpolator() == linearInterpolator) {
            // Lines are swapped by alpha, not visibility, so the layout stays the same.
            diagonalLineOne.setAlpha(1f);
            diagonalLineTwo.setAlpha(1f);
            topLine.setAlpha(0f);
            middleLine.setAlpha(0f);
            bottomLine.setAlpha(0f);
            diagonalOneRotation.setInterpolator(linearInterpolator);
            diagonalTwoRotation.setInterpolator(linearInterpolator);
            diagonalLineOne.startAnimation(diagonalOneRotation);
            diagonalLineTwo.startAnimation(diagonalTwoRotation);
            opened = true;
            
            List<ContextMenuObject> items;
            if(this.actionListener != null){
            	BaseDetailFragment.ContextMenuHolder holder = (BaseDetailFragment.ContextMenuHolder)this.actionListener;
                items = (List<ContextMenuObject>) holder.menuItems;
                LayoutInflater inflater = holder.inflater;
                LinearLayout menuContainer = holder.menuContainer;
                // Drops any earlier menu views before the new items are posted.
                menuContainer.removeAllViews();
                menuContainer.setVisibility(View.VISIBLE);
                BaseDetailFragment.clearMenuItems(holder.fragment, null);
                BaseDetailFragment.resetMenuState(holder.fragment, null);
                int i = 1;
                
            	// Nearly opaque: 225 of 255.
            	holder.menuBackground.getBackground().setAlpha(225);
            	
            	Animation animationView = AnimationUtils.loadAnimation(holder.fragment.getActivity().getApplicationContext(), AnimationRes.show_from_bottom);
            	holder.menuBackground.setAnimation(animationView);
            	holder.menuBackground.setVisibility(View.VISIBLE);
            	
                // menu items appear one after another, 100 ms apart
                for (ContextMenuObject object : items) {
                	// Skipped items do not advance i, so they leave no gap in the timing.
                	if(object.getTitle() == ResourceIds4.turbo_compare_title){
                		continue;
                	}
                	String message = i + " onOpen: " + object.getTitle();
                	// Each item is added by its own delayed runnable; three shown items arrive at
                	// 100, 200 and 300 ms.
                	new Handler().postDelayed(
        					new ContextMenuItemRunnable(holder, inflater,
        							menuContainer, object.getKey(), object.getTitleString(),
        							holder.fab, object.getTitle(), object.getIconUrl(), object.getIcon(), object), 
        							100 * i++);
                }
            }
           
        } else if (animation == diagonalOneRotation && animation.getInterpolator() == reverseInterpolator) {
            // Undoes the forward swap, then slides the lines from the middle back to their places.
            topLine.setAlpha(1f);
            middleLine.setAlpha(1f);
            bottomLine.setAlpha(1f);
            diagonalLineOne.setAlpha(0f);
            diagonalLineTwo.setAlpha(0f);
            topLineAnimation.setInterpolator(reverseInterpolator);
            bottomLineAnimation.setInterpolator(reverseInterpolator);
            topLine.startAnimation(topLineAnimation);
            bottomLine.startAnimation(bottomLineAnimation);
            opened = false;
            

        }
    }
    
    @Override
    public void onClick(View v) {
    	// Each click flips between opening and closing.
    	toggle();
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public FloatingActionButton(Context context) {
        super(context);
        initViews(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public OnActionListener getOnActionListener() {
        return actionListener;
    }

    /**
     * Called from every constructor; color and iconColor hold the same theme color.
     */
    public final void initViews(Context context) {
    	
    	int color = ParcelReader.getColor(context, ColorRes.theme_color);
        int iconColor = color;
        
    	// Inflates into this view, so the lookups below search the button's own children.
    	inflate(getContext(), LayoutRes2.floating_action_button, this);
        mainButton = findViewById(ViewIds3.floatingActionButton);
        mainButtonIcon = findViewById(ViewIds3.floatingActionButtonIcon);
        topLine = findViewById(ViewIds3.floatingActionButtonTopLine);
        middleLine = findViewById(ViewIds3.floatingActionButtonMiddleLine);
        bottomLine = findViewById(ViewIds3.floatingActionButtonBottomLine);
        diagonalLineOne = findViewById(ViewIds3.floatingActionButtonDiagonalLineOne);
        diagonalLineTwo = findViewById(ViewIds3.floatingActionButtonDiagonalLineTwo);

        // Kept as fields because onAnimationEnd compares interpolators by identity.
        linearInterpolator = new LinearInterpolator();
        reverseInterpolator = new ReverseInterpolator(linearInterpolator);

        opened = false;
        
        mainButton.setOnClickListener(this);
        mainButton.getBackground().setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC));
    }

    public void toggle() {

        // Built lazily because the offsets depend on laid-out heights, which are zero before
        // layout; once built the offsets stay fixed. Example: icon height 48 and line height 4
        // give toY = 24 − 2 = 22, with integer division.
        if (topLineAnimation == null) {
            float toY = (mainButtonIcon.getHeight() / 2) - (topLine.getHeight() / 2);
            topLineAnimation = new TranslateAnimation(0, 0, 0, toY);
            topLineAnimation.setDuration(250);
            topLineAnimation.setFillAfter(true);
            topLineAnimation.setAnimationListener(this);
        }

        // Mirror of the top line, moving up by the same amount; it has no listener, so only the
        // top line's end drives the next phase.
        if (bottomLineAnimation == null) {
            float toY = -(mainButtonIcon.getHeight() / 2) + (bottomLine.getHeight() / 2);
            bottomLineAnimation = new TranslateAnimation(0, 0, 0, toY);
            bottomLineAnimation.setDuration(250);
            bottomLineAnimation.setFillAfter(true);
        }

        if (diagonalOneRotation == null) {
            // Pivots at the view's centre, so the two lines cross in the middle.
            diagonalOneRotation = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            diagonalOneRotation.setDuration(250);
            diagonalOneRotation.setFillAfter(true);
            diagonalOneRotation.setAnimationListener(this);
        }

        if (diagonalTwoRotation == null) {
            diagonalTwoRotation = new RotateAnimation(0f, -45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            diagonalTwoRotation.setDuration(250);
            diagonalTwoRotation.setFillAfter(true);
        }

        // Closed: only the slide starts here; the rotation and menu follow from onAnimationEnd.
        if (!opened) {
            topLineAnimation.setInterpolator(linearInterpolator);
            bottomLineAnimation.setInterpolator(linearInterpolator);
            topLine.startAnimation(topLineAnimation);
            bottomLine.startAnimation(bottomLineAnimation);
        }
        else {
        	// Open: FabAnimationStarter runs after 100 ms, while the holder's container and
        	// background go to showMenuItems at once.
        	new Handler().postDelayed(
					new FabAnimationStarter(this), 100);
        	
        	 if(this.actionListener != null){
             	BaseDetailFragment.ContextMenuHolder holder = (BaseDetailFragment.ContextMenuHolder)this.actionListener;
            	 BaseDetailFragment.showMenuItems(holder.fragment,holder.menuContainer, holder.menuBackground);	
             }
        	
        }
        // Counts both opening and closing taps.
        if(this.analyticsPresenter != null){
        	this.analyticsPresenter.trackAnalyticEvent(DSALogEntry.EventAction.FABButton);
        }

   
    }

    public class ReverseInterpolator implements Interpolator {
        public final Interpolator wrappedInterpolator;

        public ReverseInterpolator(Interpolator wrapped) {
            wrappedInterpolator = wrapped;
        }

        @Override
        public float getInterpolation(float input) {
            // With a linear wrapped interpolator, input 0 gives 1 and input 1 gives 0, so the
            // animation runs from its end state to its start.
            return 1.0f - wrappedInterpolator.getInterpolation(input);
        }
    }

	/**
	 * Optional; without it toggle sends no analytics event.
	 */
	public void setBaseAnalyticsPresenter(BasePresenter presenter) {
		this.analyticsPresenter = presenter;
	}

}
