/*
 * Animation listener that acts only on start, when it makes the holder's container visible. The
 * end and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows a compare section's container as its fade-in starts.
 */
public class ExpandAnimationListener implements Animation.AnimationListener {
    public final CompareAdapter adapter;
    public final CompareAdapter.SectionViewHolder holder;

    public ExpandAnimationListener(CompareAdapter adapter, CompareAdapter.SectionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Making the container visible at the start rather than the end lets the fade be seen on a
        // container that was hidden.
        holder.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
