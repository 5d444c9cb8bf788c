/*
 * Loads the models of every brand the user has selected. Whenever the year, tow capacity or search
 * text changes, it rebuilds the shown groups from the full vehicle list. onStart passes the
 * presenter to the event bus and requests models only while none are held; later starts redraw
 * from the held list. Choosing or locating a vehicle stores the selected vehicle and new model
 * details selections in the preferences, then posts the event that opens the next screen.
 * Favorites are matched by body style and model year.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.event.ModelsFailEvent;
import com.gm.dsa.core.sdk.event.ModelsSuccessEvent;
import com.gm.dsa.core.sdk.models.Divisions;
import com.gm.dsa.rest.sdk.request.ModelRequest;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Presenter of the models overview: loads the models of the user's brands and narrows them by
 * year, tow capacity and search text, grouped by division and sorted by body style.
 */
public class ModelsOverviewPresenter extends BasePresenter {

    /**
     * The view the presenter drives.
     */
    public interface ModelsView extends unnamed.ModelsView {
    }

    public final Context context;
    public final ModelsView view;
    public final ModelDetailsModule modelClient;
    /**
     * Null until the first success event. The change handlers check it, so a change before loading
     * only stores the new value.
     */
    public List<Vehicle> vehicles;
    public String selectedYear;
    /**
     * Zero keeps every vehicle; searchReverseTow sets it.
     */
    public int towCapacity;
    public String searchText = "";
    /**
     * When several favorites match, the backward loop leaves this at the lowest matching index.
     */
    public int lastRemovedIndex;

    public ModelsOverviewPresenter(Context context, ModelsView view, AppPreferences turboDatasource,
                                   EventBus eventBus, ModelDetailsModule modelClient) {
        this.context = context;
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
        this.modelClient = modelClient;
    }

    public void onStart() {
        eventBus.register(this);
        // The list is null only before the first successful load, so returning to the screen
        // reuses it instead of sending a new request.
        if (vehicles == null) {
            requestModels();
        } else {
            showFiltered();
        }
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    public void requestModels() {
        ModelRequest request = new ModelRequest();
        Locale locale = turboDatasource.getSelectedLocale();
        request.countryCode = turboDatasource.getCurrentUser().sessionKey;
        request.languageCode = locale.getLanguage();
        request.division = new ArrayList<>();
        // Divisions are added in Brand.values() order, for selected brands only; with none
        // selected the list is sent empty.
        for (Brand brand : Brand.values()) {
            if (turboDatasource.isBrandSelected(brand)) {
                request.division.add(brand.getValue());
            }
        }
        request.cookie = turboDatasource.getCurrentUser().getCookie();
        view.showLoading();
        modelClient.sendModelRequest(request);
    }

    @Subscribe
    public void onEvent(ModelsSuccessEvent event) {
        // Null data becomes an empty list, so the years, groups and loading state still update.
        vehicles = event.getResponse().data == null ? new ArrayList<Vehicle>() : event.getResponse().data;
        List<String> years = getYears(vehicles);
        // A year still present is kept. Otherwise the first, newest year is chosen. With no years
        // the value is null, which filterByYear treats as no filter.
        if (selectedYear == null || !years.contains(selectedYear)) {
            selectedYear = years.isEmpty() ? null : years.get(0);
        }
        view.showYears(years);
        showFiltered();
    }

    @Subscribe
    public void onEvent(ModelsFailEvent event) {
        // A failure only hides the loading indicator; any vehicles already held stay shown.
        view.hideLoading();
    }

    /**
     * The distinct model years, newest first.
     */
    public List<String> getYears(List<Vehicle> list) {
        // Reverse natural order sorts the year strings newest first, which for strings of equal
        // length matches numeric order; the set also drops duplicates.
        TreeSet<String> years = new TreeSet<>(Collections.reverseOrder());
        for (Vehicle vehicle : list) {
            if (vehicle.modelYear != null) {
                years.add(vehicle.modelYear);
            }
        }
        return new ArrayList<>(years);
    }

    public List<Vehicle> filterByYear(String year, List<Vehicle> list) {
        List<Vehicle> result = new ArrayList<>();
        for (Vehicle vehicle : list) {
            // A null year keeps every vehicle. Otherwise case is ignored, and a vehicle with a
            // null model year is dropped.
            if (year == null || year.equalsIgnoreCase(vehicle.modelYear)) {
                result.add(vehicle);
            }
        }
        return result;
    }

    /**
     * Keeps the vehicles that can tow at least the given weight; 0 keeps all.
     */
    public List<Vehicle> filterByTowCapacity(int capacity, List<Vehicle> list) {
        List<Vehicle> result = new ArrayList<>();
        for (Vehicle vehicle : list) {
            // Capacity 5000 keeps vehicles rated 5000 or more; 0 or a negative value keeps all.
            if (capacity <= 0 || vehicle.maxWeight >= capacity) {
                result.add(vehicle);
            }
        }
        return result;
    }

    /**
     * Keeps the vehicles whose body style or car line contains the text, ignoring case.
     */
    public List<Vehicle> filterBySearch(String text, List<Vehicle> list) {
        // When StringUtils.isEmpty holds, the input list itself is returned, not a copy.
        if (StringUtils.isEmpty(text)) {
            return list;
        }
        // Surrounding spaces are trimmed, so " silverado " matches a car line containing
        // "silverado".
        String needle = text.trim().toLowerCase();
        List<Vehicle> result = new ArrayList<>();
        for (Vehicle vehicle : list) {
            if ((vehicle.bodyStyle != null && vehicle.bodyStyle.toLowerCase().contains(needle))
                    || (vehicle.carLine != null && vehicle.carLine.toLowerCase().contains(needle))) {
                result.add(vehicle);
            }
        }
        return result;
    }

    /**
     * One group per division, in the order of Brand, each sorted by body style.
     */
    public ArrayList<VehicleGroup> groupByDivision(List<Vehicle> list) {
        ArrayList<VehicleGroup> groups = new ArrayList<>();
        for (Brand brand : Brand.values()) {
            // A group is made for every brand but added only when it has vehicles, so a brand with
            // none gets no section.
            VehicleGroup group = new VehicleGroup(new Divisions(brand.name()));
            for (Vehicle vehicle : list) {
                if (brand.getValue().equalsIgnoreCase(vehicle.division)) {
                    group.vehicles.add(vehicle);
                }
            }
            if (!group.vehicles.isEmpty()) {
                Collections.sort(group.vehicles, new Comparator<Vehicle>() {
                    @Override
                    public int compare(Vehicle a, Vehicle b) {
                        // String.valueOf turns a null body style into the text "null", so sorting
                        // never throws, and such vehicles sort as if named that.
                        return String.valueOf(a.bodyStyle).compareToIgnoreCase(String.valueOf(b.bodyStyle));
                    }
                });
                groups.add(group);
            }
        }
        return groups;
    }

    public void showFiltered() {
        // The three filters run on the full list: tow capacity, then year, then search text. Each
        // only removes vehicles, so their order does not change the result.
        List<Vehicle> list = filterBySearch(searchText, filterByYear(selectedYear, filterByTowCapacity(towCapacity, vehicles)));
        view.showVehicles(groupByDivision(list), turboDatasource.getFavorites());
        view.hideLoading();
    }

    public void setSelectedYear(String year) {
        selectedYear = year;
    }

    /**
     * The argument is unused; the year must be set through setSelectedYear first, since this only
     * redraws.
     */
    public void onYearSelected(String year) {
        if (vehicles != null) {
            showFiltered();
        }
    }

    public void onSearchTextChanged(String text) {
        searchText = text;
        if (vehicles != null) {
            showFiltered();
        }
    }

    /**
     * This only shows the slider value; the list is filtered in searchReverseTow.
     */
    public void updateReverseTowValue(int progress) {
        view.showTowValue(progress);
    }

    public void searchReverseTow(int progress) {
        towCapacity = progress;
        if (vehicles != null) {
            showFiltered();
        }
    }

    /**
     * Makes the vehicle the selected one with fresh detail selections (the tow weight chosen) and opens its details.
     */
    public void selectVehicle(Vehicle vehicle) {
        turboDatasource.selectedVehicle = vehicle;
        turboDatasource.locateVehicle = null;
        turboDatasource.vinDetails = null;
        ModelDetailsNavSelections selections = new ModelDetailsNavSelections();
        // The tow weight, as text, is the only field set, so detail choices from an earlier
        // vehicle are dropped.
        selections.requiredCapacity = String.valueOf(towCapacity);
        turboDatasource.setModelDetailsNavSelections(selections);
        eventBus.post(new ModelDetailsEvent());
    }

    /**
     * Makes the vehicle the selected one and opens the locate plugin for it.
     */
    public void locateVehicle(Vehicle vehicle) {
        turboDatasource.selectedVehicle = vehicle;
        // Locate starts with empty selections, without the tow weight that selectVehicle stores.
        turboDatasource.setModelDetailsNavSelections(new ModelDetailsNavSelections());
        LocateEvent event = new LocateEvent();
        event.showBackButton = true;
        eventBus.post(event);
    }

    public void setFavorite(Vehicle vehicle, boolean favorite) {
        List<Vehicle> favorites = turboDatasource.getFavorites();
        // The loop runs backwards so removing entry i does not shift entries not yet checked.
        // Every favorite with the same body style and model year, ignoring case, is removed, so
        // favoriting a model again replaces it rather than adding a duplicate.
        for (int i = favorites.size() - 1; i >= 0; i--) {
            Vehicle v = favorites.get(i);
            if (v.bodyStyle.equalsIgnoreCase(vehicle.bodyStyle) && v.modelYear.equalsIgnoreCase(vehicle.modelYear)) {
                favorites.remove(i);
                lastRemovedIndex = i;
            }
        }
        if (favorite) {
            favorites.add(vehicle);
        }
        turboDatasource.setFavorites(favorites);
        // The add or remove event is logged according to the flag, even when the favorites did not
        // change.
        trackAnalyticEvent(favorite ? DSALogEntry.EventAction.ModelAddToFavorites : DSALogEntry.EventAction.ModelRemoveFromFavorites);
    }
}
