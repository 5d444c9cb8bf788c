/*
 * DiffUtil calls these methods to match the old and new VehicleGroup sections and decide which
 * rows to move, rebind or animate.
 */
package unnamed;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * Compares the old and new section lists of the models overview by division and vehicle count.
 */
public class VehicleDiffCallback extends DiffUtil.Callback {
    public final List<VehicleGroup> oldList;
    public final List<VehicleGroup> newList;

    public VehicleDiffCallback(List<VehicleGroup> oldList, List<VehicleGroup> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Identity is the division id alone, so a section whose vehicles change keeps its place
        // and is only rebound.
        return oldList.get(oldPosition).divisions.id == newList.get(newPosition).divisions.id;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Relies on List.equals and so on Vehicle.equals; expanding or collapsing a section also
        // counts as a content change, so DiffUtil rebinds it.
        return oldList.get(oldPosition).vehicles.equals(newList.get(newPosition).vehicles)
                && oldList.get(oldPosition).expanded == newList.get(newPosition).expanded;
    }
}
