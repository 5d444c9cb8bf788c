package com.gm.dsa.custom.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

import unnamed.StringUtils;
import unnamed.StyleableResources;

/**
 * A ScrollView that repaints the topmost scrolled-past child tagged "sticky" pinned at its top
 * edge. It also toggles the views tagged "tabsTag", "placeholderTag", "titlePlaceholderTag" and
 * "dropShadowTag" as a view becomes stuck or is released.
 */
@SuppressWarnings("ALL")
public class StickyScrollViewNew extends ScrollView {
    // Shadow drawn below the currently stuck view
    public Drawable shadowDrawable;
    /**
     * Height in pixels of the shadow band under the stuck view. It defaults to 10dp rounded, which
     * is 30 px at density 3.0.
     */
    public int shadowHeight;
    public View placeholderView;
    public View titlePlaceholderView;
    public View dropShadowView;
    public View tabsView;
    public boolean forwardTouches = true;
    public ArrayList<View> stickyViews;
    public View currentStickyView;
    // On some cases, the stickyView is pre - drawn. Let's hide it if he is being moved out of the screen
    public float stickyOffset;
    // Left offset to apply to the currentStickyView, because he may be scrolling
    public int horizontalOffset;
    public boolean clipToPadding;
    public boolean clipToPaddingSet;
    // Flag to indicate if the currentStickyView is if touch mode
    public boolean stickyTouchActive;
    // Invalidates the area of the current sticky view every 16 ms while it is posted
    public final Runnable invalidateStickyRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentStickyView != null) {
                int left = getLeftInContent(currentStickyView);
                int top = getBottomInContent(currentStickyView);
                int right = getRightInContent(currentStickyView);
                int bottom = (int) (getScrollY() + currentStickyView.getHeight() + stickyOffset);
                invalidate(left, top, right, bottom);
            }

            // Reposts itself, so the loop runs until clearStickyView removes the callback.
            StickyScrollViewNew.this.postDelayed(this, 16);
        }
    };

    public StickyScrollViewNew(Context context) {
        this(context, null);
    }

    public StickyScrollViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    @SuppressWarnings("deprecation")
    public StickyScrollViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The list must exist before inflation adds children, because every addView override
        // appends to it.
        resetStickyViews();

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableResources.StickyScrollView, defStyle, 0);

        // The +0.5f rounds to the nearest pixel, so density 1.5 gives 15 px.
        int defaultStuckShadowHeight = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        shadowHeight = array.getDimensionPixelSize(StyleableResources.StickyScrollViewNew_stuckShadowHeight, defaultStuckShadowHeight);

        // -1 means the attribute is absent; the drawable then stays null and dispatchDraw skips
        // the shadow.
        int shadowDrawableRes = array.getResourceId(StyleableResources.StickyScrollViewNew_stuckShadowDrawable, -1);
        if (shadowDrawableRes != -1) {
            shadowDrawable = context.getResources().getDrawable(shadowDrawableRes);
        }

        array.recycle();
    }

    /**
     * Resets the sticky views added to the view.
     */
    public void resetStickyViews() {
        // Replaces the list without touching currentStickyView, so a view that is already stuck
        // stays stuck.
        stickyViews = new ArrayList<View>();
    }

    /**
     * Returns the id of the second sticky view if there is more than one, otherwise the id of the first.
     */
    private int getValidStickyID() {
        // Needs at least one sticky view, since get(0) throws on an empty list. Callers check for
        // emptiness first.
        int totalEleCount = 0;
        if (stickyViews.size() > 1) {
            totalEleCount = stickyViews.get(1).getId();
        } else {
            totalEleCount = stickyViews.get(0).getId();
        }

        return totalEleCount;
    }

    /**
     * Searches all the views on current view to verify if one is to be stuck. The possible candidates are
     * the views with a @set in XML.
     */
    public final void updateStickyView() {
        View stickyViewCandidateTop = null;
        View stickyViewCandidateBottom = null;
        for (View stickyView : stickyViews) {
            // Distance from the visible top to the view's top, with top padding added when
            // clipToPadding is false. For example, top 500 and scrollY 520 give -20, meaning 20 px
            // have been scrolled past.
            int topOffset = getTopInContent(stickyView) - (int) getScrollY() +
                    (clipToPadding ? 0 : getPaddingTop());

            // Search for the stickyView with bigger top (but < 0)
            if (topOffset <= 0) {
                if (stickyViewCandidateTop == null ||
                        topOffset > getTopInContent(stickyViewCandidateTop) - getScrollY() +
                                (clipToPadding ? 0 : getPaddingTop())) {
                    stickyViewCandidateTop = stickyView;
                }
            }
            // Search for the stickyView with the smaller top (but >= 0)
            else {
                if (stickyViewCandidateBottom == null ||
                        topOffset < getTopInContent(stickyViewCandidateBottom) - getScrollY() +
                                (clipToPadding ? 0 : getPaddingTop())) {
                    stickyViewCandidateBottom = stickyView;
                }
            }
        }

        if (stickyViewCandidateTop != null) {
            // Pushes the stuck copy up while the next sticky view reaches it. For example, a next
            // view at offset 30 and a stuck height of 50 give min(-20, 0) = -20. With no next view
            // the value is 0.
            stickyOffset = Math.min(stickyViewCandidateBottom == null ? 0 : getTopInContent(stickyViewCandidateBottom) - (int) getScrollY() +
                    (clipToPadding ? 0 : getPaddingTop()) - stickyViewCandidateTop.getHeight(), 0);
            // Placeholder toggling and tag handling run only when the stuck view changes. Plain
            // scrolling only updates stickyOffset.
            if (stickyViewCandidateTop != currentStickyView) {
                if (currentStickyView != null) {
                    clearStickyView();
                }
                horizontalOffset = getLeftInContent(stickyViewCandidateTop);
                currentStickyView = stickyViewCandidateTop;

                // The else branch uses tabsView and placeholderView without null checks, and the
                // if branch does the same with titlePlaceholderView. Those tagged views must
                // therefore exist in the content.
                if (!StringUtils.isEmpty(stickyViews) && (getValidStickyID() == currentStickyView.getId())) {
                    titlePlaceholderView.setVisibility(VISIBLE);

                    if (dropShadowView != null)
                        dropShadowView.setVisibility(View.VISIBLE);
                } else {
                    tabsView.setVisibility(View.GONE);
                    placeholderView.setVisibility(VISIBLE);
                }


                if (getTagString(currentStickyView).contains("-hastransparancy")) {
                    setViewTransparent(currentStickyView);
                }

                String currStickyView1
                        = (String) currentStickyView.getTag();
                if (currStickyView1.contains("-nonconstant")) {
                    // A "-nonconstant" tag starts the 16 ms repaint loop, which clearStickyView
                    // stops.
                    post(invalidateStickyRunnable);
                }
            }
        } else {
            if (currentStickyView != null) {
                clearStickyView();
            }
        }
    }

    public final String getTagString(View view) {
        // A null tag becomes "null" instead of throwing, so callers can call contains() without a
        // null check.
        return String.valueOf(view.getTag());
    }

    public final void setViewTransparent(View currentStickyView2) {
        currentStickyView2.setAlpha(0.0f);
    }

    /**
     * Requires currentStickyView to be non-null. The title branch also requires
     * titlePlaceholderView, because it is used there without a check.
     */
    public final void clearStickyView() {

        if (!StringUtils.isEmpty(stickyViews) && (getValidStickyID() == currentStickyView.getId())) {
            titlePlaceholderView.setVisibility(View.GONE);


            if (dropShadowView != null)
                dropShadowView.setVisibility(View.GONE);
        } else {
            if (tabsView != null)
                tabsView.setVisibility(View.VISIBLE);
            if (placeholderView != null)
                placeholderView.setVisibility(GONE);
        }

        if (getTagString(currentStickyView).contains("-hastransparancy")) {
            // Undoes the alpha 0 set by setViewTransparent when the view became stuck.
            currentStickyView.setAlpha(1.0f);
        }

        currentStickyView = null;
        removeCallbacks(invalidateStickyRunnable);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Layout is being recalculated so clipToPadding is true by default
        if (!clipToPaddingSet) {
            clipToPadding = true;
        }

        // Refresh currentStickyView
        if (currentStickyView != null) {
            // Clears first so visibility and alpha are restored before the list is rebuilt and a
            // stuck view is chosen again.
            clearStickyView();
        }

        // Refresh the sticky views
        stickyViews.clear();
        // Only the first child is scanned, since a ScrollView holds a single child.
        collectStickyViews(getChildAt(0));
        updateStickyView();

        invalidate();
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Children added after construction are scanned here. onLayout later rebuilds the list
        // from scratch.
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        collectStickyViews(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        collectStickyViews(child);
    }

    /**
     * This method search for views with the tag sticky in the view hierarchy
     *
     * @param v root view to start seeking for sticky views
     */
    public final void collectStickyViews(View v) {
        // A "sticky" child is added and still searched inside. Children with the other tags are
        // not descended into, and a later match overwrites an earlier one for those single-view
        // fields.
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                String tag = getTagString(viewGroup.getChildAt(i));
                if (tag != null && tag.regionMatches(true, 0, "sticky", 0, 6)) {

                    stickyViews.add(viewGroup.getChildAt(i));
                    collectStickyViews(viewGroup.getChildAt(i));
                } else if (tag != null && tag.equalsIgnoreCase("tabsTag")) {

                    tabsView = viewGroup.getChildAt(i);
                } else if (tag != null && tag.equalsIgnoreCase("placeholderTag")) {

                    placeholderView = viewGroup.getChildAt(i);
                } else if (tag != null && tag.equalsIgnoreCase("titlePlaceholderTag")) {

                    titlePlaceholderView = viewGroup.getChildAt(i);
                } else if (tag != null && tag.equalsIgnoreCase("dropShadowTag")) {

                    dropShadowView = viewGroup.getChildAt(i);
                } else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    // Recursively search for views with a set tag in the children hierarchy

                    collectStickyViews(viewGroup.getChildAt(i));
                }
            }

        } else {
            // Unlike getTagString, this cast throws ClassCastException for a non-String tag on a
            // leaf view.
            String tag = (String) v.getTag();
            if (tag != null && tag.regionMatches(true, 0, "sticky", 0, 6)) {

                stickyViews.add(v);
            } else if (tag != null && tag.equalsIgnoreCase("tabsTag")) {

                tabsView = v;
            } else if (tag != null && tag.equalsIgnoreCase("placeholderTag")) {

                placeholderView = v;
            } else if (tag != null && tag.equalsIgnoreCase("titlePlaceholderTag")) {

                titlePlaceholderView = v;
            } else if (tag != null && tag.equalsIgnoreCase("dropShadowTag")) {

                dropShadowView = v;
            }
        }
    }

    /**
     * Important: to offset the currentStickyView to the same position of his related
     * view, we need to know the horizontal position of the view.
     *
     * @param view the view to search horizontal position
     * @return horizontal position of the view to the left
     */
    public final int getLeftInContent(View view) {
        // Sums getLeft() up the parent chain until the scroll view's content child, so view must
        // be a descendant of it. For example, left 8 inside a parent at left 16 gives 24.
        int left = view.getLeft();
        while (view != null && view.getParent() != getChildAt(0)) {
            view = (View) view.getParent();
            if (view != null) {
                left += view.getLeft();
            }
        }

        return left;
    }

    /**
     * @param view the view to search horizontal position
     * @return horizontal position of the view to the right
     */
    public final int getRightInContent(View view) {
        // Same walk and precondition as getLeftInContent, adding getRight() at each level.
        int right = view.getRight();
        while (view != null && view.getParent() != getChildAt(0)) {
            view = (View) view.getParent();
            if (view != null) {
                right += view.getRight();
            }
        }

        return right;
    }

    /**
     * Gets the given view bottom position relative to the content
     *
     * @param view the view to search the vertical position.
     * @return the bottom position of the given view.
     */
    public final int getBottomInContent(View view) {
        // Same walk and precondition as getLeftInContent, adding getBottom() at each level.
        int bottom = view.getBottom();
        while (view != null && view.getParent() != getChildAt(0)) {
            view = (View) view.getParent();
            if (view != null) {
                bottom += view.getBottom();
            }
        }

        return bottom;
    }

    /**
     * Gets the given view vertical position relative to the content.
     *
     * @param view the view to search the vertical position.
     * @return the vertical position of the given view.
     */
    public final int getTopInContent(View view) {
        // Top relative to the content child, which is directly comparable with getScrollY().
        int top = view.getTop();
        while (view != null && view.getParent() != getChildAt(0)) {
            view = (View) view.getParent();
            if (view != null) {
                top += view.getTop();
            }
        }

        return top;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The stuck view is recomputed on every scroll step.
        updateStickyView();


    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the pinned copy paints over them.
        super.dispatchDraw(canvas);

        if (currentStickyView != null) {
            // Clip the canvas so the drawable does not overlap the related view

            canvas.save();
            // getScrollY() moves the copy to the visible top, the non-positive stickyOffset lifts
            // it, and the top padding is added when clipping.
            canvas.translate(getPaddingLeft() + horizontalOffset, getScrollY() + stickyOffset + (clipToPadding ? getPaddingTop() : 0));
            // The clip covers the view plus the shadow and 1 extra pixel.
            canvas.clipRect(0, clipToPadding ? -stickyOffset : 0, getWidth() - horizontalOffset, currentStickyView.getHeight() + shadowHeight + 1);

            // Draw the shadow
            if (shadowDrawable != null) {
                int left = 0;
                int top = currentStickyView.getHeight();
                int right = currentStickyView.getWidth();
                int bottom = currentStickyView.getHeight() + shadowHeight;

                shadowDrawable.setBounds(left, top, right, bottom);
                shadowDrawable.draw(canvas);
            }

            // The second clip keeps the view itself out of the shadow band.
            canvas.clipRect(0, clipToPadding ? -stickyOffset : 0, getWidth(), currentStickyView.getHeight());

            if (getTagString(currentStickyView).contains("-hastransparancy")) {
                // The hidden original is drawn opaque into the pinned copy and then hidden again.
                currentStickyView.setAlpha(1.0f);
                currentStickyView.draw(canvas);
                currentStickyView.setAlpha(0.0f);
            } else {
                currentStickyView.draw(canvas);
            }

            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The hit test starts fresh on each ACTION_DOWN. While active it repeats on every event,
        // and once false it stays false until the next down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stickyTouchActive = true;
        }

        if (stickyTouchActive) { // Check if the currentStickyView needs the touch events
            stickyTouchActive = currentStickyView != null;

            if (stickyTouchActive) {
                // Touch coordinates are view-relative: the hit area is the stuck height shifted by
                // stickyOffset and the content-relative left-to-right span.
                stickyTouchActive = ev.getY() <= currentStickyView.getHeight() + stickyOffset
                        && ev.getX() >= getLeftInContent(currentStickyView) && ev.getX() <= getRightInContent(currentStickyView);
            }
        } else {
            if (currentStickyView == null) stickyTouchActive = false;
        }

        // If needed, touch events are send to the sticky
        if (stickyTouchActive) {
            // Moves the event onto the real child. With scrollY 520, stickyOffset 0 and top 500, y
            // shifts by -20, and adding the scroll then lands at content y 500 + 10.
            ev.offsetLocation(0, -1 * (getScrollY() + stickyOffset - getTopInContent(currentStickyView)));
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If needed, touch events are send to the sticky
        if (stickyTouchActive) {
            // Reverses the shift from dispatchTouchEvent so the scroll handling sees the original
            // coordinates.
            ev.offsetLocation(0, getScrollY() + stickyOffset - getTopInContent(currentStickyView));
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // a real down event arrived, no synthetic one is needed
            forwardTouches = false;
        }

        // If the gesture's ACTION_DOWN went to a child, the scroll logic never saw it. A synthetic
        // down built from the first event lets scroll tracking start.
        if (forwardTouches) {
            MotionEvent eventCopy = MotionEvent.obtain(ev);
            eventCopy.setAction(MotionEvent.ACTION_DOWN);
            super.onTouchEvent(eventCopy);
            forwardTouches = false;
        }

        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // restore forwarding of events
            forwardTouches = true;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        this.clipToPadding = clipToPadding;
        // From now on onLayout keeps this value instead of forcing true.
        clipToPaddingSet = true;
    }

    /**
     * Allows to adjust the shadow bottom tinge during scroll up and down of sticked views
     *
     * @param value height in pixels of shadow bottom tinge
     */
    public void setShadowHeight(int value) {
        // There is no invalidate here; the new height applies at the next draw.
        this.shadowHeight = value;
    }
}
