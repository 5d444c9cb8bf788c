/*
 * Sends four requests for the chosen vehicle in onStart and counts the answers down in
 * pendingRequests. Each success handler passes its event to the shared SpecificationsHolder
 * instance, and each failure clears the matching holder field. Both kinds then call onAnswer,
 * which ends loading after the fourth answer. Registering on the bus comes first in onStart, so an
 * answer that arrives quickly is still received, and onStop unregisters.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.event.ModelCapacitiesFailEvent;
import com.gm.dsa.core.sdk.event.ModelCapacitiesSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelDimensionFailEvent;
import com.gm.dsa.core.sdk.event.ModelDimensionSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelSpecificationFailEvent;
import com.gm.dsa.core.sdk.event.ModelSpecificationSuccessEvent;
import com.gm.dsa.core.sdk.event.SpecsFailEvent;
import com.gm.dsa.core.sdk.event.TrimSpecsSuccessEvent;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.request.ModelCapacitiesRequest;
import com.gm.dsa.rest.sdk.request.ModelDimensionRequest;
import com.gm.dsa.rest.sdk.request.ModelSpecificationRequest;
import com.gm.dsa.rest.sdk.request.TrimSpecsRequest;
import com.gm.dsa.rest.sdk.response.Vehicle;

/**
 * Presenter of the specifications screen: requests the general (trim), specification, capacity and
 * dimension data of the selected model, keeps each answer in {@link SpecificationsHolder} for the
 * tabs, and ends loading once all four have answered.
 */
public class SpecificationPresenter extends BasePresenter {

    /**
     * Callbacks the presenter drives; hideFirstTab is called only when the specifications list is
     * null or empty once all answers are in.
     */
    public interface SpecificationView {
        void showLoading();

        void hideLoading();

        void setTitle(String title);

        void hideFirstTab();
    }

    public final Context context;
    public final SpecificationView view;
    public final DetailsModule detailsModule;
    public final TurboConfiguration turboConfiguration;
    /**
     * Answers still awaited: set to 4 in onStart and lowered once per success or failure event.
     */
    public int pendingRequests;

    public SpecificationPresenter(Context context, SpecificationView view, AppPreferences turboDatasource,
            EventBus eventBus, DetailsModule detailsModule, TurboConfiguration turboConfiguration) {
        this.context = context;
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
        this.detailsModule = detailsModule;
        this.turboConfiguration = turboConfiguration;
    }

    public void onStart() {
        eventBus.register(this);
        // The selected vehicle takes priority over the cached one; if both are null, the field
        // reads below throw a NullPointerException.
        Vehicle vehicle = turboDatasource.selectedVehicle != null ? turboDatasource.selectedVehicle
                : turboDatasource.cachedVehicle;
        // The division is upper-cased with Locale.ROOT so Brand.valueOf matches the constant name
        // whatever the device locale; "abc" is looked up as ABC, and a name with no constant
        // throws an IllegalArgumentException.
        view.setTitle(vehicle.modelYear + " " + Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT)).getDivisionTitle()
                + " " + vehicle.bodyStyle);
        view.showLoading();
        // Set before any request goes out, so the count is in place when the first answer arrives;
        // 4 matches the four requests below.
        pendingRequests = 4;
        // The session cookie is read once and shared by all four requests.
        String cookie = turboDatasource.getCurrentUser().getCookie();

        TrimSpecsRequest trimSpecs = new TrimSpecsRequest();
        trimSpecs.modelYear = vehicle.modelYear;
        trimSpecs.division = vehicle.division;
        trimSpecs.bodyStyleTitle = vehicle.bodyStyle;
        trimSpecs.cookie = cookie;
        detailsModule.requestTrimSpecs(trimSpecs);

        ModelSpecificationRequest specifications = new ModelSpecificationRequest();
        specifications.modelYear = vehicle.modelYear;
        specifications.division = vehicle.division;
        specifications.bodyStyleTitle = vehicle.bodyStyle;
        specifications.cookie = cookie;
        detailsModule.requestModelSpecifications(specifications);

        ModelCapacitiesRequest capacities = new ModelCapacitiesRequest();
        capacities.modelYear = vehicle.modelYear;
        capacities.division = vehicle.division;
        capacities.bodyStyleTitle = vehicle.bodyStyle;
        capacities.cookie = cookie;
        detailsModule.requestModelCapacities(capacities);

        ModelDimensionRequest dimensions = new ModelDimensionRequest();
        dimensions.modelYear = vehicle.modelYear;
        dimensions.division = vehicle.division;
        dimensions.bodyStyleTitle = vehicle.bodyStyle;
        dimensions.cookie = cookie;
        detailsModule.requestModelDimensions(dimensions);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    /** Counts one answer; after the last one loading ends, hiding the specifications tab when it has no data. */
    public final void onAnswer() {
        // Example: with four requests the counter goes 3, 2, 1, 0, and only the fourth answer,
        // success or failure, runs the block; any further answer drives it below zero and is
        // ignored.
        pendingRequests--;
        if (pendingRequests == 0) {
            // Only the specifications list decides whether the tab is hidden; empty trim, capacity
            // or dimension data never hide it.
            if (SpecificationsHolder.instance.specificationsList == null
                    || SpecificationsHolder.instance.specificationsList.isEmpty()) {
                view.hideFirstTab();
            }
            view.hideLoading();
        }
    }

    @Subscribe
    public void onEvent(TrimSpecsSuccessEvent event) {
        SpecificationsHolder.instance.onEvent(event);
        onAnswer();
    }

    @Subscribe
    public void onEvent(SpecsFailEvent event) {
        // The trim failure arrives as SpecsFailEvent and clears trimSpecs, so no earlier trim data
        // remains in the holder.
        SpecificationsHolder.instance.trimSpecs = null;
        onAnswer();
    }

    @Subscribe
    public void onEvent(ModelSpecificationSuccessEvent event) {
        SpecificationsHolder.instance.onEvent(event);
        onAnswer();
    }

    @Subscribe
    public void onEvent(ModelSpecificationFailEvent event) {
        // With the list null, onAnswer hides the first tab once the count reaches zero, whichever
        // of the four answers comes last.
        SpecificationsHolder.instance.specificationsList = null;
        onAnswer();
    }

    @Subscribe
    public void onEvent(ModelCapacitiesSuccessEvent event) {
        SpecificationsHolder.instance.onEvent(event);
        onAnswer();
    }

    @Subscribe
    public void onEvent(ModelCapacitiesFailEvent event) {
        SpecificationsHolder.instance.capacities = null;
        onAnswer();
    }

    @Subscribe
    public void onEvent(ModelDimensionSuccessEvent event) {
        SpecificationsHolder.instance.onEvent(event);
        onAnswer();
    }

    @Subscribe
    public void onEvent(ModelDimensionFailEvent event) {
        SpecificationsHolder.instance.dimensions = null;
        onAnswer();
    }
}
