/*
 * Feeds RecyclerView touches to a GestureDetector, but only while listener is set. On a confirmed
 * single tap, it searches for the child whose sticky header area contains the tap's y position and
 * passes that holder and its adapter position to listener.bindViewHolder. onSingleTapUp runs the
 * same test, so the detector claims only taps on a header. onTouchEvent and
 * onRequestDisallowInterceptTouchEvent do nothing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class VehicleScrollListener implements RecyclerView.OnItemTouchListener {

    /**
     * The Gesture detector.
     */
    public final GestureDetector gestureDetector;
    /**
     * While null, no touch reaches the gesture detector and nothing is intercepted.
     */
    public ViewHolderBinder listener;

    /**
     * Instantiates a new Vehicle scroll listener.
     *
     * @param recyclerView the recycler view
     * @param clickListener the click Listener
     */
    public VehicleScrollListener(final RecyclerView recyclerView, final HeaderAdapter clickListener) {
        super();
        gestureDetector = new GestureDetector(recyclerView.getContext(),
                new GestureListener(recyclerView, clickListener));
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {

        if (listener != null) {
            // The detector's result is returned, so a gesture it reports as handled is intercepted
            // from the list's children.
            return gestureDetector.onTouchEvent(e);
        }
        return false;

    }

    @Override
    public void onTouchEvent(final RecyclerView rv, final MotionEvent e) {
        //do nothing
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
        //do nothing
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public final RecyclerView recyclerView;
        public final HeaderAdapter clickListener;

        public GestureListener(final RecyclerView recyclerView, final HeaderAdapter clickListener) {
            this.recyclerView = recyclerView;
            this.clickListener = clickListener;
        }

        public final RecyclerView.ViewHolder findViewHolderAt(float y) {
            // Children are scanned in order and the first match wins; getStickyHeaderView is
            // called with the child index i, not the adapter position.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);

                // A child matches when it has a header and y lies in the header-height band just
                // above its top, or y is within the header height from the list's top; with top
                // 300 and header height 80, y from 221 to 299 matches.
                if (holder != null && clickListener.getStickyHeaderView(i) != null
                        && (y < child.getTop()
                            && (child.getTop() - clickListener.getStickyHeaderView(i).getMeasuredHeight()) < y
                            || y < clickListener.getStickyHeaderView(i).getMeasuredHeight())) {
                    return holder;
                }
            }
            return null;
        }

        @Override
        public boolean onSingleTapUp(final MotionEvent e) {

            float x = e.getX();
            float y = e.getY();

            RecyclerView.ViewHolder holder = findViewHolderAt(y);

            // Reporting true here for a header hit lets the tap be intercepted.
            if (holder != null) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onSingleTapConfirmed(final MotionEvent e) {

            float x = e.getX();
            float y = e.getY();

            RecyclerView.ViewHolder holder = findViewHolderAt(y);

            if (holder != null) {
                // The holder's adapter position is passed along with the holder itself.
                listener.bindViewHolder(holder.getAdapterPosition(), holder);
                return true;
            } else {
                return false;
            }
        }

    }
}
