package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a section's grid once its fade-out ends.
 */
public class CollapseAnimationListener implements Animation.AnimationListener {
    public final VehicleGroupAdapter.SectionViewHolder holder;

    public CollapseAnimationListener(VehicleGroupAdapter owner, VehicleGroupAdapter.SectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.vehicleGrid.setVisibility(View.GONE);
        holder.vehicleGrid.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
