/*
 * Shows a model's dimensions table on the common specification layout, with the all-trims spinner
 * hidden. While the fragment is resumed, the updates object is registered on the application event
 * bus, and the presenter is asked to load dimensions. A success event with rows makes the data
 * layout visible and rebuilds the body style and drive type filter options from those rows. A
 * success event with null or empty data shows the no-data layout instead. The presenter is built
 * from the application preferences and is paused together with the bus registration.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.core.sdk.event.ModelDimensionSuccessEvent;
import com.gm.dsa.rest.sdk.response.ModelDimensions;

import java.util.ArrayList;
import java.util.List;

/**
 * The Dimensions tab of the specifications screen: the dimensions table, filtered by body style
 * and drive type.
 */
public class DimensionsFragment extends SpecificationFilterPage implements ModelDimensionsPresenter.DimensionsCallback {
    public ModelDimensionsPresenter presenter;
    public boolean filtersVisible;

    /** Listens on the app's bus apart from the fragment, so BaseFragment's own handlers stay unregistered. */
    public final Object updates = new Object() {
        @Subscribe
        public void onEvent(ModelDimensionSuccessEvent event) {
            // Null data and an empty list are both handled as no dimensions.
            List<ModelDimensions> data = event.getResponse().data;
            if (data != null && !data.isEmpty()) {
                // Makes the data layout visible and hides the no-data layout before the rows are
                // applied.
                showLoading();
                onDimensionsLoaded(data);
            } else {
                onNoDimensions();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.specification_common, container, false);
        bindViews(root, getActivity());
        root.findViewById(ViewIds.allTrimsSpinnerId).setVisibility(View.GONE);
        presenter = new ModelDimensionsPresenter(((TurboApplication) getActivity().getApplication()).getAppPreferences());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TurboApplication) getActivity().getApplication()).getEventBus().register(updates);
        // Runs after registration, so a success event posted for this load can reach updates.
        presenter.loadDimensions(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((TurboApplication) getActivity().getApplication()).getEventBus().unregister(updates);
        presenter.onPause();
    }

    @Override
    public void showLoading() {
        dataLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    /** Filter options are the distinct body styles and drive types; a first load selects them all. */
    @Override
    public void onDimensionsLoaded(List<ModelDimensions> data) {
        List<String> styles = new ArrayList<>();
        List<String> drives = new ArrayList<>();
        for (ModelDimensions dimensions : data) {
            // Keeps options in first-seen order and skips empty and repeated values; for example,
            // cabBed values Crew, empty, Crew, Double give Crew, Double.
            if (!StringUtils.isEmpty(dimensions.cabBed) && !styles.contains(dimensions.cabBed)) {
                styles.add(dimensions.cabBed);
            }
            if (!StringUtils.isEmpty(dimensions.driveType) && !drives.contains(dimensions.driveType)) {
                drives.add(dimensions.driveType);
            }
        }
        // Resets the selection to all options on the first load, when bodyStyles is null, or when
        // the option list changes; an unchanged list keeps the user's current picks.
        if (bodyStyles == null || !bodyStyles.equals(styles)) {
            selectedBodyStyles = new ArrayList<>(styles);
        }
        if (driveTypes == null || !driveTypes.equals(drives)) {
            selectedDriveTypes = new ArrayList<>(drives);
        }
        bodyStyles = styles;
        driveTypes = drives;
        // Reapplies the filter visibility last stored by setFiltersVisible.
        setFiltersExpanded(filtersVisible);
        setModelDimensions(data);
    }

    @Override
    public void onNoDimensions() {
        dataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFiltersVisible(boolean visible) {
        filtersVisible = visible;
    }

    @Override
    public void onBodyStylesSelected(List<String> selectedBodyStyles) {
    }

    @Override
    public void onDriveTypesSelected(List<String> selectedDriveTypes) {
    }
}
