/*
 * Presenter that loads the package options for the selected vehicle, tracks which of them the user
 * has picked, and drives a PackageOptionsView. onStart registers with the event bus.
 * loadPackageOptions then either sends a request through requestQueue or re-shows cached packages,
 * and the reply comes back as a success or fail event. Toggles and select-all edit
 * selectedPackages, and buildSummary turns the selection into HTML, with packages and
 * selectedPackages as the state all of these share.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.event.PackageOptionFailEvent;
import com.gm.dsa.core.sdk.event.PackageOptionSuccessEvent;
import com.gm.dsa.rest.sdk.request.PackagesAsOptionRequest;
import com.gm.dsa.rest.sdk.response.PackagesAsOptions;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class PackageOptionsPresenter2 extends BasePresenter {
    public interface PackageOptionsView {
        void showProgressDialog();
        void hideProgressDialog();
        void refreshList();
        void showNoPackages();
        void updateSelectionState();
        void showPackages(ArrayList<PackagesAsOptions.PackageDataItem> packageDataItems, ArrayList<String> defaultSelectedValue);
        void clearPackageList();
        void setSelectAllChecked(boolean flag);
        void hideErrorMessage();
        void setSelectedCodes(ArrayList<String> codes);
        void showSummaryHtml(String html);
        void showErrorMessage();
    }

    /**
     * Sends the package request; results arrive through the event bus, not as a return value.
     */
    public ModelDetailsModule requestQueue;
    /**
     * packages is the list from the last successful reply and stays empty until one arrives;
     * selectedPackages holds items taken from it.
     */
    public ArrayList<PackagesAsOptions.PackageDataItem> packages,selectedPackages;
    public Vehicle vehicle;
    public PackagesAsOptionRequest packageOptionsRequest;
    public PackageOptionsView view;

    public PackageOptionsPresenter2(PackageOptionsView packageOptionsView, Context context, EventBus eventBus, AppPreferences turboDatasource, ModelDetailsModule requestQueue) {
        view = packageOptionsView;
        this.eventBus = eventBus;
        // The vehicle is read once here, so later changes to the selected vehicle do not reach
        // requests built by this presenter.
        vehicle = turboDatasource.selectedVehicle;
        this.requestQueue = requestQueue;
        this.turboDatasource = turboDatasource;
        selectedPackages = new ArrayList<PackagesAsOptions.PackageDataItem>();
        packages = new ArrayList<PackagesAsOptions.PackageDataItem>();
    }

    /**
     * Maps each item to its option code, keeping order and duplicates; an empty list gives an
     * empty list.
     */
    public final ArrayList<String> extractOptionCodes(ArrayList<PackagesAsOptions.PackageDataItem> packageDataItems) {
        ArrayList<String> optionCodes = new ArrayList<String>();
        for (PackagesAsOptions.PackageDataItem packagesAsOption : packageDataItems) {
            optionCodes.add(packagesAsOption.optionCode);
        }
        return optionCodes;
    }

    /**
     * Matches saved codes against packages case-insensitively and appends each hit without
     * clearing the current selection, so callers wanting a fresh one reset selectedPackages first;
     * unmatched codes are skipped, and null or empty input clears the selection.
     */
    public final void restoreSelection(ArrayList<String> optionCodes) {
        if (optionCodes == null || optionCodes.isEmpty()) {
            selectedPackages.clear();
        } else {
            for (String str : optionCodes) {
                if (findPackageByCode(str) != null) {
                    selectedPackages.add(findPackageByCode(str));
                }
            }
        }
    }

    @Subscribe
    public void onEvent(PackageOptionSuccessEvent packageOptionSuccessEvent) {
        view.hideProgressDialog();
        if (packageOptionSuccessEvent.getResponse() == null || packageOptionSuccessEvent.getResponse().data == null || packageOptionSuccessEvent.getResponse().data.vehiclePackages.isEmpty()) {
            view.showNoPackages();
            return;
        }
        view.clearPackageList();
        packages = packageOptionSuccessEvent.getResponse().data.vehiclePackages;
        // Without saved codes the selection starts empty; otherwise it is rebuilt from the model's
        // codes, which needs packages to be set just above.
        if (StringUtils.isEmptyList(turboDatasource.getSelectedModel().packageOptionCodes)) {
            selectedPackages = new ArrayList();
        } else {
            restoreSelection((ArrayList) turboDatasource.getSelectedModel().packageOptionCodes);
        }
        view.refreshList();
        // Select-all is checked only when every package is selected, e.g. 4 of 4 but not 3 of 4.
        view.setSelectAllChecked(selectedPackages.size() == packages.size());
        view.updateSelectionState();
        view.showPackages(packages, extractOptionCodes(selectedPackages));
    }

    public void onStart() {
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    /**
     * Returns the first package whose code equals str ignoring case, so "abc" finds "ABC"; null
     * when nothing matches or packages is empty.
     */
    public final PackagesAsOptions.PackageDataItem findPackageByCode(String str) {
        for (PackagesAsOptions.PackageDataItem packagesAsOption : packages) {
            if (packagesAsOption.optionCode.equalsIgnoreCase(str)) {
                return packagesAsOption;
            }
        }
        return null;
    }

    /**
     * Unchecking removes only the first selected item with the same code and always clears
     * select-all; checking appends the item and checks select-all once the selection size reaches
     * the package count.
     */
    public void onPackageToggled(PackagesAsOptions.PackageDataItem packagesAsOption, boolean flag) {
        if (StringUtils.isEmpty(selectedPackages)) {
            selectedPackages = new ArrayList();
        }
        if (!flag) {
            int i = 0;
            while (i < selectedPackages.size()) {
                if (selectedPackages.get(i).optionCode.equalsIgnoreCase(packagesAsOption.optionCode)) {
                    selectedPackages.remove(i);
                    break;
                }
                i++;
            }
            view.refreshList();
            view.setSelectAllChecked(false);
            view.updateSelectionState();
        } else {
            selectedPackages.add(packagesAsOption);
            view.refreshList();
            view.setSelectAllChecked(selectedPackages.size() == packages.size());
            view.updateSelectionState();
        }
        view.hideErrorMessage();
    }

    public void loadPackageOptions() {
        // An empty cache means nothing has loaded yet, so a request is built and the method
        // returns; the view is filled later by the success event.
        if (packages.isEmpty()) {
            view.showProgressDialog();
            Locale selectedLocale = turboDatasource.getSelectedLocale();
            SessionInfo currentUser = turboDatasource.getCurrentUser();
            packageOptionsRequest = new PackagesAsOptionRequest();
            packageOptionsRequest.bodyStyleCode = vehicle.bodyStyleCode;
            packageOptionsRequest.division = vehicle.division;
            packageOptionsRequest.modelYear = vehicle.modelYear;
            packageOptionsRequest.trimCode = turboDatasource.getSelectedModel().trimCode;
            packageOptionsRequest.countryCode = currentUser.sessionKey;
            packageOptionsRequest.languageCode = selectedLocale.getLanguage();
            packageOptionsRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
            requestQueue.sendPackagesAsOptionRequest(packageOptionsRequest);
            return;
        }
        // With saved codes the selection is replaced by the restored one; without them the current
        // selection is kept as is.
        if (!StringUtils.isEmptyList(turboDatasource.getSelectedModel().packageOptionCodes)) {
            selectedPackages = new ArrayList();
            restoreSelection(new ArrayList(turboDatasource.getSelectedModel().packageOptionCodes));
        }
        view.showPackages(packages, extractOptionCodes(selectedPackages));
    }

    @Subscribe
    public void onEvent(PackageOptionFailEvent packageOptionFailEvent) {
        view.showNoPackages();
        view.hideProgressDialog();
    }

    public void buildSummary() {
        // Having packages but none selected is an error; with no packages at all, an empty summary
        // is shown instead.
        if (StringUtils.isEmpty(selectedPackages) && !StringUtils.isEmpty(packages)) {
            view.showErrorMessage();
            return;
        }
        view.hideErrorMessage();
        PackageOptionsView packageOptionsView = view;
        StringBuilder tempBuilder = new StringBuilder();
        // Each selected package becomes an opening bold tag, the strings passed to
        // ViewHelper.appendFourStrings, one li per option description, then closing list and break
        // tags.
        if (!StringUtils.isEmpty(selectedPackages)) {
            Iterator it = selectedPackages.iterator();
            while (it.hasNext()) {
                PackagesAsOptions.PackageDataItem packagesAsOption = (PackagesAsOptions.PackageDataItem) it.next();
                tempBuilder.append("<b>");
                ViewHelper.appendFourStrings(tempBuilder, packagesAsOption.description, "</b>", "</br>", "<ul>");
                for (PackagesAsOptions.PackageOptionItem packageAsOptionOption : packagesAsOption.packageOptions) {
                    tempBuilder.append("<li>");
                    tempBuilder.append(packageAsOptionOption.description);
                    tempBuilder.append("</li>");
                }
                tempBuilder.append("</ul>");
                tempBuilder.append("</br>");
            }
        } else {
            //noinspection StringBufferReplaceableByString
            tempBuilder.append("");
        }
        packageOptionsView.showSummaryHtml(tempBuilder.toString());
    }

    public void onSelectAllChanged(boolean flag) {
        if (flag && !StringUtils.isEmpty(packages)) {
            view.setSelectAllChecked(true);
            // clone gives a new list holding the same item objects, so later toggles do not change
            // packages itself.
            selectedPackages = (ArrayList) packages.clone();
        } else {
            view.setSelectAllChecked(false);
            selectedPackages = new ArrayList();
        }
        view.hideErrorMessage();
        view.setSelectedCodes(extractOptionCodes(selectedPackages));
    }
}
