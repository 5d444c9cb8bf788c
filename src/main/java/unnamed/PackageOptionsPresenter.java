/*
 * Presenter for choosing option packages for the selected vehicle. requestOptions sends a request,
 * and the reply comes back as an event on the bus, which reaches this presenter only between
 * onStart and onStop. A success event seeds selectedOptionCodes from the saved selections and
 * shows the list. Toggles then edit that list, and saveSelection writes it to preferences.
 * Toggling a package on relies on the list created by the success event.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.PackageOptionFailEvent;
import com.gm.dsa.core.sdk.event.PackageOptionSuccessEvent;
import com.gm.dsa.rest.sdk.request.PackagesAsOptionRequest;
import com.gm.dsa.rest.sdk.response.PackagesAsOptions;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class PackageOptionsPresenter extends BasePresenter {
    public ModelDetailsModule requestSender;
    public PackagesAsOptionRequest request;
    public PackageOptionsView view;
    public Vehicle vehicle;
    /**
     * Read once at construction. onEvent seeds the editable code list from its packageCodes.
     */
    public ModelDetailsNavSelections packageState;
    public ArrayList<PackagesAsOptions.PackageDataItem> packages;
    /**
     * Stays null until a success event arrives.
     */
    public ArrayList<String> selectedOptionCodes;

    public PackageOptionsPresenter(Context context, PackageOptionsView view, AppPreferences appPreferences,
                                   ModelDetailsModule requestSender, EventBus eventBus) {
        this.view = view;
        turboDatasource = appPreferences;
        vehicle = turboDatasource.selectedVehicle;
        this.requestSender = requestSender;
        this.eventBus = eventBus;
        packageState = turboDatasource.getModelDetailsNavSelections();
    }

    public void onPackageToggled(boolean isChecked, PackagesAsOptions.PackageDataItem packageDataItem) {
        if (isChecked) {
            trackAnalyticEvent(DSALogEntry.EventAction.PackagesSelect);
            String optionCode = packageDataItem.optionCode;
            // No duplicate check is made, so toggling the same code on twice stores it twice.
            selectedOptionCodes.add(optionCode);
        } else {
            if (selectedOptionCodes == null || selectedOptionCodes.isEmpty()) {
                return;
            }
            // Removes only the first entry that matches ignoring case, e.g. unchecking "A1" in
            // ["A1","a1"] leaves ["a1"].
            for (int i = 0; i < selectedOptionCodes.size(); i++) {
                if (selectedOptionCodes.get(i).equalsIgnoreCase(packageDataItem.optionCode)) {
                    selectedOptionCodes.remove(i);
                    break;
                }
            }
        }
    }

    public void requestOptions() {
        // Only the two event handlers hide this dialog, so it stays up until the bus delivers a
        // result.
        view.showProgressDialog();
        Locale locale = turboDatasource.getSelectedLocale();
        SessionInfo user = turboDatasource.getCurrentUser();
        request = new PackagesAsOptionRequest();
        request.bodyStyleCode = vehicle.bodyStyleCode;
        request.division = vehicle.division;
        request.modelYear = vehicle.modelYear;
        request.trimCode = turboDatasource.getModelDetailsNavSelections().trimCode;
        // The country code is taken from the session key of the current user.
        request.countryCode = user.sessionKey;
        request.languageCode = locale.getLanguage();
        request.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
        requestSender.sendPackagesAsOptionRequest(request);
    }

    /**
     * Stores the chosen codes and sets packageSelected only if at least one chosen code belongs to
     * a package in the current response. With no packages loaded, it just navigates back.
     */
    public void saveSelection() {
        if (packages != null && !packages.isEmpty()) {
            ModelDetailsNavSelections selectState = turboDatasource.getModelDetailsNavSelections();
            if (selectState == null) {
                selectState = new ModelDetailsNavSelections();
            }
            selectState.packageCodes = selectedOptionCodes;
            // Unregisters before saving, so late request events no longer reach this presenter.
            onStop();
            boolean isPackageSelected = false;
            if (!StringUtils.isNullOrEmpty(selectedOptionCodes)) {
                Iterator<PackagesAsOptions.PackageDataItem> iterator = packages.iterator();

                while (iterator.hasNext()) {
                    // Case-sensitive matching here, unlike the case-insensitive removal in
                    // onPackageToggled.
                    if (selectedOptionCodes.contains(iterator.next().optionCode)) {
                        isPackageSelected = true;
                        break;
                    }
                }
            }

            selectState.packageSelected = isPackageSelected;
            turboDatasource.setModelDetailsNavSelections(selectState);
            view.onSaveComplete();
        } else {
            view.navigateBack();
        }
    }

    @Subscribe
    public void onEvent(PackageOptionSuccessEvent event) {
        view.hideProgressDialog();
        // A missing response or data, or an empty package list, shows the error instead of the
        // list.
        if (event.getResponse() == null || event.getResponse().data == null
                || event.getResponse().data.vehiclePackages.isEmpty()) {
            view.showErrorMessage();
        } else {
            view.hideErrorMessage();
            // Copies the saved codes into a new list, so toggles do not touch the stored
            // selections until saveSelection assigns the list.
            if (packageState.packageCodes == null) {
                selectedOptionCodes = new ArrayList();
            } else {
                selectedOptionCodes = new ArrayList(packageState.packageCodes);
            }
            packages = event.getResponse().data.vehiclePackages;
            view.showPackages(packages, selectedOptionCodes);
        }
    }

    public void onStart() {
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    /**
     * Leaves without saving, so toggled codes are discarded.
     */
    public void cancel() {
        onStop();
        view.navigateBack();
    }

    /**
     * Only the error and progress state change; the loaded lists stay as they were.
     */
    @Subscribe
    public void onEvent(PackageOptionFailEvent event) {
        view.showErrorMessage();
        view.hideProgressDialog();
    }

    /**
     * showPackages receives the same list object that toggles edit, not a copy.
     */
    public interface PackageOptionsView extends Delegate {
        void showErrorMessage();

        void showProgressDialog();

        void hideErrorMessage();

        void hideProgressDialog();

        void showPackages(ArrayList<PackagesAsOptions.PackageDataItem> packages, ArrayList<String> selectedPackages);

        void onSaveComplete();

        void navigateBack();
    }
}
