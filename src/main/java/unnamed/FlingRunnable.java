/*
 * Drives a horizontal fling one frame at a time: it advances the scroller, scrolls the view to the
 * scroller's current x with y fixed at 0, and reposts itself until the scroller reports it has
 * finished.
 */
package unnamed;

import android.support.v4.view.ViewCompat;

public class FlingRunnable implements Runnable {
	public final FlingScrollView scrollView;

	public FlingRunnable(FlingScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		this.scrollView.scroller.computeScrollOffset();
		scrollView.smoothScrollTo(scrollView.scroller.getCurrX(), 0);
		if (!scrollView.scroller.isFinished()) {
			scrollView.post(this);
		} else {
			// After the last step, requests one more redraw on the next animation frame.
			ViewCompat.postInvalidateOnAnimation(scrollView);
		}
	}
}
