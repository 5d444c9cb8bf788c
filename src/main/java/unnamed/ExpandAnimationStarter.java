/*
 * Runnable that starts the held animation on the compare section holder's container when run, so
 * the start can be posted for later.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Starts a compare section's expand fade on its container.
 */
public class ExpandAnimationStarter implements Runnable {
    public final CompareAdapter adapter;
    public final CompareAdapter.SectionViewHolder holder;
    public final Animation animation;

    public ExpandAnimationStarter(CompareAdapter adapter, CompareAdapter.SectionViewHolder holder, Animation animation) {
        this.adapter = adapter;
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void run() {
        // startAnimation replaces any animation already set on the container.
        holder.container.startAnimation(animation);
    }
}
