/*
 * One-shot layout listener. After the first layout pass in which the section's vehicle grid is
 * visible, it tells the adapter's listener that item 1 became visible, then unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final VehicleGroupAdapter owner;
    public final VehicleGroupAdapter.SectionViewHolder vehicleViewHolder;
    public LayoutListener(VehicleGroupAdapter owner, VehicleGroupAdapter.SectionViewHolder vehicleViewHolder)
    {
        super();
        this.owner = owner;
        this.vehicleViewHolder = vehicleViewHolder;
    }

    @Override
    public void onGlobalLayout()
    {
        if(this.vehicleViewHolder.vehicleGrid.getVisibility() == View.VISIBLE)
        {
            this.owner.listenerRef.get().onItemVisible(1);
            // Unregistering here keeps later layout passes from reporting the same visibility
            // again.
            this.vehicleViewHolder.vehicleGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
