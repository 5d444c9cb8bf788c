package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a compare section's container when its fade-out ends.
 */
public class CollapseAnimationListener implements Animation.AnimationListener {
    public final CompareAdapter adapter;
    public final CompareAdapter.SectionViewHolder holder;

    public CollapseAnimationListener(CompareAdapter adapter, CompareAdapter.SectionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.container.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
