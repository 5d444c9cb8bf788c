package unnamed;

import com.gm.dsa.rest.sdk.response.Specifications;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the filter state of the specifications screen and hands it the loaded specifications. The
 * screen passes each filter's selection one setter along (trims to setBodyStyles, body styles to
 * setDriveTypes, drive types to setTrims) and reads them back in the same order through
 * getTrimTitles, getTrimOptions and getBodyStyles, so the fields below follow those calls.
 */
public class SpecificationsPresenter extends BasePresenter {

    public interface SpecificationsView {
        void onLoadStarted();
        void showSpecifications(List<Specifications> specifications);
        void onNoSpecifications();
        void onFiltersVisibilityChanged(boolean filtersVisible);
        void setTrimOptions(List<String> trims);
        void setBodyStyleOptions(List<String> bodyStyles);
        void setDriveTypeOptions(List<String> driveTypes);
    }

    public SpecificationsView view;
    /**
     * The lists start empty. Each setter stores the caller's list itself, null included, without
     * copying it.
     */
    public List<String> selectedTrims = new ArrayList<>();
    public List<String> selectedBodyStyles = new ArrayList<>();
    public List<String> selectedDriveTypes = new ArrayList<>();
    /**
     * Stays false until setFiltersVisible is called; this presenter never passes it to the view.
     */
    public boolean filtersVisible;

    public SpecificationsPresenter(AppPreferences turboDatasource, EventBus eventBus) {
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
    }

    /** Shows the specifications loaded for the current model, or the empty state. */
    public void attachView(SpecificationsView view) {
        // A later attach replaces the earlier view.
        this.view = view;
        // Reads what SpecificationPresenter stored. It is null when that request failed or has not
        // answered yet, which gives the empty state.
        List<Specifications> specifications = SpecificationsHolder.instance.specificationsList;
        if (specifications != null && !specifications.isEmpty()) {
            // onLoadStarted comes before showSpecifications; the empty branch calls neither.
            view.onLoadStarted();
            view.showSpecifications(specifications);
        } else {
            view.onNoSpecifications();
        }
    }

    public void setBodyStyles(List<String> trims) {
        selectedTrims = trims;
    }

    public List<String> getTrimTitles() {
        return selectedTrims;
    }

    public void setDriveTypes(List<String> bodyStyles) {
        selectedBodyStyles = bodyStyles;
    }

    public List<String> getTrimOptions() {
        return selectedBodyStyles;
    }

    public void setTrims(List<String> driveTypes) {
        selectedDriveTypes = driveTypes;
    }

    public List<String> getBodyStyles() {
        return selectedDriveTypes;
    }

    public void setFiltersVisible(boolean filtersVisible) {
        this.filtersVisible = filtersVisible;
    }

    public boolean getFiltersVisible() {
        return filtersVisible;
    }
}
