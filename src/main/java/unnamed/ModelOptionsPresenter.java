/*
 * Keeps the option list from the options service and the selected option codes. On every change it
 * splits the options into the selected ones and the unselected ones that match the search, then
 * pushes both lists, the suggestions, a count and error or list states to the view. The selected
 * codes start from those saved in the model details selections, so reopening the picker restores
 * earlier choices. onStart must pass the presenter to the event bus before loadOptions so the
 * success or failure event can reach it. Only save writes the codes back before the view moves on;
 * cancel leaves them as they were.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.event.ModelOptionsFailEvent;
import com.gm.dsa.core.sdk.event.ModelOptionsSuccessEvent;
import com.gm.dsa.rest.sdk.dao.ModelOption;
import com.gm.dsa.rest.sdk.request.OptionsRequest;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Drives the options picker of the model details screen: it requests the options of the chosen
 * trim, keeps the selected option codes, narrows the unselected options by the search text and
 * saves the codes into the model details selections.
 */
public class ModelOptionsPresenter extends BasePresenter {

    public interface OptionsView {
        void onBack();
        void showSelectedOptions();
        void hideSelectedOptions();
        void setOptions(List<ModelOption> options, ArrayList<String> vinPokeText);
        void updateFilteredOptions(ArrayList<String> vinPokeText);
        void onVehicleSelected(Vehicle vehicle);
        /** Fills the list shown under "available" (the fragment's selectedAdapter). */
        void updateSelectedOptions(List<ModelOption> options);
        /** Fills the list shown under "selected" (the fragment's availableAdapter). */
        void updateAvailableOptions(List<ModelOption> options);
        void updateSearchSuggestions(List<ModelOption> availableOptions);
        void showAvailableError();
        void showAvailableList();
        void showSelectedOptionsView();
        void showSelectedErrorView();
        void setSelectedCount(int selectedOptionsCount);
        void onOptionToggled(ModelOption option, boolean checked);
    }

    public final OptionsView view;
    public final Context context;
    public final ActivityService activityService;
    public final ScreenService screenService;
    public final Vehicle vehicle;
    /**
     * Replaced, not changed in place, by each success event. It is empty until then, so a refresh
     * before a response shows both lists empty.
     */
    public List<ModelOption> options = new ArrayList<>();
    /**
     * Codes rather than option objects, so a selection survives a reload of the options. A code
     * with no matching option is kept but not shown.
     */
    public final List<String> selectedCodes = new ArrayList<>();
    /**
     * Trimmed text. Empty means no narrowing, because searchWords then yields no words and matches
     * accepts any option.
     */
    public String searchText = "";
    /**
     * Starts true; each toggleSelectedShown flips it and shows or hides the selected list to
     * match.
     */
    public boolean selectedShown = true;

    public ModelOptionsPresenter(OptionsView view, Context context, AppEventBus eventBus, ActivityService activityService,
                                 ScreenService screenService, Vehicle vehicle, AppPreferences datasource) {
        this.view = view;
        this.context = context;
        this.eventBus = eventBus;
        this.activityService = activityService;
        this.screenService = screenService;
        this.vehicle = vehicle;
        this.turboDatasource = datasource;
        ModelDetailsNavSelections selections = datasource.getModelDetailsNavSelections();
        // Both checks mean a first visit, with no saved selections or no codes yet, starts with
        // nothing selected.
        if (selections != null && selections.optionCodes != null) {
            selectedCodes.addAll(selections.optionCodes);
        }
    }

    public void onStart() {
        eventBus.b(this);
    }

    /** Asks for the options of the vehicle's selected trim, drive type and cab/bed. */
    public void loadOptions() {
        ModelDetailsNavSelections selections = turboDatasource.getModelDetailsNavSelections();
        OptionsRequest request = new OptionsRequest();
        request.bodyStyleCode = vehicle.bodyStyleCode;
        request.division = vehicle.division;
        request.modelYear = vehicle.modelYear;
        // With no saved selections, the request goes out without drive type, cab/bed or trim code.
        if (selections != null) {
            request.driveType = selections.driveType;
            request.rawCabBedCode = selections.rawCabBedCode;
            request.trimCode = selections.trimCode;
        }
        request.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
        screenService.sendOptionsRequest(request);
    }

    @Subscribe
    public void onEvent(ModelOptionsSuccessEvent event) {
        // A missing response or data list becomes an empty list, so the view gets empty lists and
        // error states instead of a failure.
        options = event.getResponse() == null || event.getResponse().data == null
                ? new ArrayList<ModelOption>() : event.getResponse().data;
        // The adapters get the current search words with the options so their labels are bolded
        // before refresh sorts them into lists.
        view.setOptions(options, searchWords());
        refresh();
    }

    @Subscribe
    public void onEvent(ModelOptionsFailEvent event) {
        view.showAvailableError();
    }

    public void onSearchTextChanged(String text) {
        // Null becomes empty and surrounding spaces are dropped, so "  roof " searches for "roof".
        searchText = text == null ? "" : text.trim();
        view.updateFilteredOptions(searchWords());
        refresh();
    }

    public void toggleOption(ModelOption option, boolean checked) {
        // Remove-then-add keeps a code listed at most once per toggle. Unchecking a code that was
        // not selected changes nothing.
        selectedCodes.remove(option.optionCode);
        if (checked) {
            selectedCodes.add(option.optionCode);
        }
        refresh();
    }

    public void clearSelected() {
        selectedCodes.clear();
        refresh();
    }

    public void toggleSelectedShown() {
        selectedShown = !selectedShown;
        if (selectedShown) {
            view.showSelectedOptions();
        } else {
            view.hideSelectedOptions();
        }
    }

    /** Stores the selected codes in the model details selections and closes the picker. */
    public void save() {
        eventBus.c(this);
        ModelDetailsNavSelections selections = turboDatasource.getModelDetailsNavSelections();
        // A fresh object is made when none is saved, so save works on a first visit. Otherwise the
        // other fields of the saved selections are kept.
        if (selections == null) {
            selections = new ModelDetailsNavSelections();
        }
        // The codes are stored as a copy, so later edits to selectedCodes do not change what was
        // saved.
        selections.optionCodes = new ArrayList<>(selectedCodes);
        turboDatasource.setModelDetailsNavSelections(selections);
        view.onVehicleSelected(vehicle);
    }

    public void cancel() {
        eventBus.c(this);
        view.onBack();
    }

    public final ArrayList<String> searchWords() {
        ArrayList<String> words = new ArrayList<>();
        if (!searchText.isEmpty()) {
            // The \s+ split merges runs of spaces, so "Roof  Rack" becomes "roof" and "rack". The
            // earlier trim stops an empty first word.
            words.addAll(Arrays.asList(searchText.toLowerCase(Locale.getDefault()).split("\\s+")));
        }
        return words;
    }

    /** An option matches when its name or code holds every search word. */
    public final boolean matches(ModelOption option, List<String> words) {
        // The name and code are joined by a space and lowercased. Option "Sunroof" with code "CF5"
        // gives "sunroof cf5", which matches the words "sun" and "cf5" but not "rack". An empty
        // word list matches every option.
        String text = (option.primaryName + " " + option.optionCode).toLowerCase(Locale.getDefault());
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Shows the unselected options that match the search, and the selected ones in their own list. */
    public final void refresh() {
        List<String> words = searchWords();
        List<ModelOption> available = new ArrayList<>();
        List<ModelOption> unselected = new ArrayList<>();
        List<ModelOption> selected = new ArrayList<>();
        for (ModelOption option : options) {
            // Selected options appear whatever the search, and only unselected ones are narrowed
            // by it. The unselected list keeps all of them for the suggestions.
            if (selectedCodes.contains(option.optionCode)) {
                selected.add(option);
            } else {
                unselected.add(option);
                if (matches(option, words)) {
                    available.add(option);
                }
            }
        }
        view.updateSelectedOptions(available);
        view.updateAvailableOptions(selected);
        // Suggestions come from every unselected option, not just the matching ones, so they stay
        // full while the user types.
        view.updateSearchSuggestions(unselected);
        view.setSelectedCount(selected.size());
        // The two checks are independent, so the selected error and the available error can both
        // show at once.
        if (selected.isEmpty()) {
            view.showSelectedErrorView();
        } else {
            view.showSelectedOptionsView();
        }
        if (available.isEmpty()) {
            view.showAvailableError();
        } else {
            view.showAvailableList();
        }
    }
}
