/*
 * Shows the trim specifications held in SpecificationsHolder each time the fragment resumes, and
 * redraws while resumed when a trim specifications answer arrives on the bus. The updates
 * subscriber is registered in onResume and unregistered in onPause, so answers that arrive while
 * paused are skipped until the next resume reads the holder again. The filter option lists and the
 * filter visibility that the parent class reports back through its setter overrides are kept here
 * and passed into each redraw.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.core.sdk.event.TrimSpecsSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboSuccessEvent;
import com.gm.dsa.rest.sdk.response.Specifications;

import java.util.ArrayList;
import java.util.List;

/**
 * The General tab of the specifications screen: the trim specifications table with its filters.
 * It shows what {@link SpecificationsHolder} holds and redraws when an answer arrives while shown.
 */
public class GeneralFragment extends SpecificationsFilterFragment {
    /**
     * Set in onCreateView; onEvent redraws only while it is non-null.
     */
    public View view;
    /**
     * Last trim options reported by the parent class, passed back on every redraw.
     */
    public List<String> trims = new ArrayList<>();
    public List<String> bodyStyles = new ArrayList<>();
    public List<String> driveTypes = new ArrayList<>();
    /**
     * Last visibility reported through onFiltersVisibilityChanged, passed back on every redraw.
     */
    public boolean filtersVisible;

    /** Listens on the app's bus apart from the fragment, so BaseFragment's own handlers stay unregistered. */
    public final Object updates = new Object() {
        @Subscribe
        public void onEvent(TurboSuccessEvent event) {
            // Other TurboSuccessEvent types give null here and are ignored.
            List<Specifications> data = dataOf(event);
            if (data != null && view != null) {
                show(data);
            }
        }
    };

    public List<Specifications> getSpecifications() {
        return SpecificationsHolder.instance.trimSpecs;
    }

    /**
     * Only a TrimSpecsSuccessEvent carries trim data; any other event type yields null.
     */
    public List<Specifications> dataOf(TurboSuccessEvent event) {
        return event instanceof TrimSpecsSuccessEvent ? ((TrimSpecsSuccessEvent) event).getResponse().data : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before onResume, whose show call works on the views that initViews sets up.
        view = inflater.inflate(R.layout.specification_common, container, false);
        initViews(view, getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TurboApplication) getActivity().getApplication()).getEventBus().register(updates);
        // Draws from the holder's current data, which covers answers that arrived while the
        // fragment was paused.
        show(getSpecifications());
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the register in onResume; without it a paused fragment
        // would keep redrawing a hidden view.
        super.onPause();
        ((TurboApplication) getActivity().getApplication()).getEventBus().unregister(updates);
    }

    /**
     * Null and empty lists both show the no-specifications state; otherwise loading starts before
     * the table and filters are set.
     */
    public void show(List<Specifications> data) {
        if (data != null && !data.isEmpty()) {
            onLoadStarted();
            setSpecifications(data, trims, bodyStyles, driveTypes, filtersVisible);
        } else {
            onNoSpecifications();
        }
    }

    @Override
    public void setTrimOptions(List<String> values) {
        // Copied, so later changes to the caller's list leave the stored options as they were.
        trims = new ArrayList<>(values);
    }

    @Override
    public void setBodyStyleOptions(List<String> values) {
        bodyStyles = new ArrayList<>(values);
    }

    @Override
    public void setDriveTypeOptions(List<String> values) {
        driveTypes = new ArrayList<>(values);
    }

    @Override
    public void onFiltersVisibilityChanged(boolean visible) {
        // Kept so the next redraw restores the same filter visibility.
        filtersVisible = visible;
    }
}
