/*
 * Ends a collapse: the listener sits on a fade-out animation and, when the fade finishes, hides
 * one view. Each constructor picks that view, the compare section's container or the vehicle group
 * section's grid, so one class serves both adapters.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a section's content when its fade-out ends: a compare section's container, or a models
 * overview section's grid.
 */
public class CollapseAnimationListener implements Animation.AnimationListener {
    public final CompareAdapter adapter;
    public final CompareAdapter.SectionViewHolder holder;
    public final View target;

    public CollapseAnimationListener(CompareAdapter adapter, CompareAdapter.SectionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.target = holder.container;
    }

    public CollapseAnimationListener(VehicleGroupAdapter owner, VehicleGroupAdapter.SectionViewHolder holder) {
        this.adapter = null;
        this.holder = null;
        this.target = holder.vehicleGrid;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the hidden content no longer takes space; clearAnimation
        // then drops the finished fade from the view.
        target.setVisibility(View.GONE);
        target.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
