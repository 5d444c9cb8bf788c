package unnamed;

import android.view.View;

import com.gm.dsa.rest.sdk.response.Vehicle;

/**
 * A long press toggles the vehicle's selection and reports the new state.
 */
public class VehicleLongClickListener implements View.OnLongClickListener
{
    public final VehicleGroupAdapter owner;
    public final Vehicle vehicle;
    public final VehicleGroupAdapter.ItemHolder selection;

    public VehicleLongClickListener(VehicleGroupAdapter owner, Vehicle vehicle, VehicleGroupAdapter.ItemHolder selection)
    {
        this.owner = owner;
        this.vehicle = vehicle;
        this.selection = selection;
    }

    @Override
    public boolean onLongClick(View view)
    {
        // The check uses the vehicle, while select and deselect take the holder.
        if (this.owner.isSelected(this.vehicle))
        {
            this.owner.deselect(this.selection);
            // selectionListener.get() must not be null here, or this line throws.
            this.owner.selectionListener.get().onSelectionChanged(this.vehicle, false);
        }
        else
        {
            this.owner.select(this.selection);
            this.owner.selectionListener.get().onSelectionChanged(this.vehicle, true);
        }

        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
