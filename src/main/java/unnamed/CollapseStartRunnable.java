/*
 * Wraps the start of a vehicle group section's fade-out in a Runnable so it can run later; when
 * run, it starts the given animation on the holder's vehicle grid.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Starts the fade-out of a section's grid when a section collapses.
 */
public class CollapseStartRunnable implements Runnable {
    public final VehicleGroupAdapter owner;
    public final VehicleGroupAdapter.SectionViewHolder holder;
    public final Animation animation;

    public CollapseStartRunnable(VehicleGroupAdapter owner, VehicleGroupAdapter.SectionViewHolder holder, Animation animation) {
        this.owner = owner;
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void run() {
        holder.vehicleGrid.startAnimation(animation);
    }
}
