/*
 * When run, decides whether the presenter's view shows the given vehicle. If there are no
 * vehicles, or none remain after filtering by tow capacity and then by the selected year, loading
 * is hidden. Otherwise loading is shown and the vehicle is placed at the presenter's last removed
 * index.
 */
package unnamed;

import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.List;

public class PendingVehicleAction implements Runnable {

	public final Vehicle vehicle;
	public final ModelsOverviewPresenter presenter;

	public PendingVehicleAction(ModelsOverviewPresenter presenter, Vehicle vehicle){
		this.presenter = presenter;
		this.vehicle = vehicle;
	}

	@Override
	public void run() {
		List<Vehicle> vehicles = presenter.vehicles;
		if (vehicles == null || vehicles.isEmpty() || presenter.filterByYear(presenter.selectedYear,
				presenter.filterByTowCapacity(presenter.towCapacity, vehicles)).isEmpty()) {
			presenter.view.hideLoading();
		} else {
			presenter.view.showLoading();
			presenter.view.showVehicleAt(vehicle, presenter.lastRemovedIndex);
		}
	}


}
