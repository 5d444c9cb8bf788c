/*
 * Toggles a vehicle's favorite state on long press. It updates the row through the adapter and
 * reports the new state to the adapter's favorite listener.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.rest.sdk.response.Vehicle;

public class VehicleLongClickListener implements View.OnLongClickListener
{
    public final VehicleGroupAdapter owner;
    public final Vehicle vehicle;
    public final VehicleGroupAdapter.VehicleViewHolder selection;

    public VehicleLongClickListener(VehicleGroupAdapter owner, Vehicle vehicle, VehicleGroupAdapter.VehicleViewHolder selection)
    {
        this.owner = owner;
        this.vehicle = vehicle;
        this.selection = selection;
    }

    @Override
    public boolean onLongClick(View view)
    {
        // The adapter's current contents decide the direction. A vehicle already present is
        // unfavorited and reported as false, and any other vehicle is favorited and reported as
        // true.
        if (this.owner.containsVehicle(this.vehicle))
        {
            this.owner.bindRemovedFavorite(this.selection);
            this.owner.favoriteListenerRef.get().onFavoriteChanged(this.vehicle, false);
        }
        else
        {
            this.owner.bindAddedFavorite(this.selection);
            this.owner.favoriteListenerRef.get().onFavoriteChanged(this.vehicle, true);
        }

        // Returning true marks the long press as consumed, so Android does not fall through to
        // other click handling for it.
        return true;
    }
}
