package unnamed;

import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.List;

/**
 * What the models overview presenter and the vehicle group adapter call on the models screen.
 */
public interface ModelsView extends VehicleGroupAdapter.VehicleClickListener, VehicleGroupAdapter.FavoriteListener,
        VehicleGroupAdapter.DivisionSelectListener {
    void showLoading();

    void hideLoading();

    void showVehicles(List<VehicleGroup> groups, List<Vehicle> favorites);

    void showVehicleAt(Vehicle vehicle, int index);

    void showYears(List<String> years);

    void showTowValue(int towCapacity);

    void showError(String message);

    int getGridItemWidth();

    int getGridItemHeight();

    /**
     * Called when a division section is opened or closed.
     */
    void onSectionExpandChanged(boolean expanded, String division);

    /**
     * Reports a grid position that came into view.
     */
    void onItemVisible(int position);
}
