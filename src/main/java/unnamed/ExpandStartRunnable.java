/*
 * Runnable that starts the held animation on the vehicle group section's grid when run, so it can
 * be posted and run after other work.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Starts the fade-in of a section's grid when a section expands.
 */
public class ExpandStartRunnable implements Runnable {
    public final VehicleGroupAdapter owner;
    public final VehicleGroupAdapter.SectionViewHolder holder;
    public final Animation animation;

    public ExpandStartRunnable(VehicleGroupAdapter owner, VehicleGroupAdapter.SectionViewHolder holder, Animation animation) {
        this.owner = owner;
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void run() {
        // startAnimation replaces any animation already set on the grid.
        holder.vehicleGrid.startAnimation(animation);
    }
}
