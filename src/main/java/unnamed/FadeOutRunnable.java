/*
 * Begins a page transition on the host: it builds a transition state for the host's two views with
 * a listener that enables the next button when the animation ends. It then makes the target view
 * visible at zero alpha and fades the anchor view to zero through FadeAnimationListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Starts the page transition by fading out the anchor view.
 */
public class FadeOutRunnable implements Runnable {

	public final LockedPage host;

	public FadeOutRunnable(LockedPage host) {
		this.host = host;
	}

	@Override
	public void run() {
		ViewTransitionState transition = new ViewTransitionState(host.viewA, host.viewB, 1000, new
				AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				host.callback.enableNextButton();
			}
		});
		{
			transition.targetView.setAlpha(0);
			transition.targetView.setVisibility(View.VISIBLE);
			transition.anchorView.animate().alpha(0)
					.setDuration(transition.duration)
					.setListener(new FadeAnimationListener(transition))
			;
		}

	}
}
