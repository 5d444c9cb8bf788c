package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports a collapsed section to the view once its grid is gone, then removes itself.
 */
public class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VehicleGroupAdapter owner;
    public final VehicleGroupAdapter.SectionViewHolder holder;

    public LayoutWatcher(VehicleGroupAdapter owner, VehicleGroupAdapter.SectionViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Only a GONE grid counts as collapsed; other layout passes leave the listener registered.
        if (holder.vehicleGrid.getVisibility() == View.GONE) {
            owner.listenerRef.get().onItemVisible(holder.getAdapterPosition());
            // Removed after reporting, so each registration reports the collapse once.
            holder.vehicleGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
