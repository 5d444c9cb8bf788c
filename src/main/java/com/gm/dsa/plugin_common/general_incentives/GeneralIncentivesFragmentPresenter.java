/*
 * Holds the vehicle and zip code for the general incentives screen, sends the incentives request,
 * and turns the result into view calls. The constructor sets the vehicle title format and then
 * runs loadVehicle. loadVehicle merges vehicle fields from the stored vehicle, the model-detail
 * selections and the VIN details, prepares the view, and calls sendRequest when a zip code is
 * known. Results come back as GeneralIncentivesSuccessEvent or GeneralIncentivesFailEvent on the
 * event bus. onEvent(String) takes a new zip code, stores it and sends again. The success handler
 * reads the request and deals fields, so a request must have been sent before its result is
 * handled.
 */
package com.gm.dsa.plugin_common.general_incentives;

import android.content.Context;
import android.text.TextUtils;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.event.GeneralIncentivesFailEvent;
import com.gm.dsa.core.sdk.event.GeneralIncentivesSuccessEvent;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.request.GeneralIncentivesRequest;
import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AppPreferences;
import unnamed.BasePresenter;
import unnamed.EventBus;
import unnamed.JsonConverter;
import unnamed.ContextMenuSupport;
import unnamed.ModelDetailsNavSelections;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.Subscribe;
import unnamed.TurboServiceLauncher;

public class GeneralIncentivesFragmentPresenter extends BasePresenter {

    /**
     * Its source string selects the locate and VIN-details flows; it may be null, and every check
     * guards for that.
     */
    public final ContextMenuSupport menuSupporting;
    public Context context;
    public GeneralIncentivesRequest request;
    public GeneralIncentivesFragmentView view;
    public GeneralDeals deals;
    public Vehicle vehicle;

    public String year;
    public String division;
    public String nameplate;
    public String bodyStyleCode;
    public String trimTitle;
    public String rawCabBedCode;
    /**
     * rawCabBedCode is sent as the request's cabBedName, while cabBedCode is sent as cabBedCode.
     */
    public String cabBedCode;
    public String driveTypeCode;
    /**
     * Set to today as MM/dd/yyyy when a request is sent, then replaced on success by the
     * locale-formatted date.
     */
    public String lastUpdateDate;
    public String zipCode;
    public TurboServiceLauncher turboServiceHelper;

    /**
     * Static, so all presenters share it, and each constructor overwrites it with the configured
     * format for the current locale. The default takes year, brand title and body style in that
     * order.
     */
    public static String vehicleFormat = "%s %s %s";

    public GeneralIncentivesFragmentPresenter(Context context, GeneralIncentivesFragmentView view, AppPreferences appPreferences,
                                              TurboConfiguration turboConfiguration, EventBus eventBus, TurboServiceLauncher turboServiceHelper, String year, String division, String nameplate, String zipCode, ContextMenuSupport menuSupporting) {
        this.context = context;
        this.view = view;
        this.turboDatasource = appPreferences;
        this.eventBus = eventBus;
        this.turboServiceHelper = turboServiceHelper;
        this.year = year;
        this.division = division;
        this.nameplate = nameplate;
        this.zipCode = zipCode;
        this.menuSupporting = menuSupporting;

        // Set before loadVehicle runs, so any title built after construction uses the locale's
        // format.
        vehicleFormat = turboConfiguration.getVehicleFormatByCountryAndLanguage(turboDatasource.getSelectedLocale().getCountry(), turboDatasource.getSelectedLocale().getLanguage(), "vehicle_format").ymmFormat;

        // Runs inside the constructor, so setUpViews and a possible first request happen while the
        // fragment is being injected.
        loadVehicle();
    }

    /**
     * True only when the menu source matches the locate plugin string, ignoring case.
     */
    public final boolean isLocateFlow() {
        // A null menu support or a blank source returns false without reading the resource string.
        if (menuSupporting != null && !StringUtils.isBlank(menuSupporting.source)) {
            if (context.getString(StringResources.plugin_locate).equalsIgnoreCase(menuSupporting.source)) {
                return true;
            }
        }
        return false;
    }

    public final void loadDatasourceDetails() {
        // Copies trim, cab/bed and drive values when selections are stored; when none are stored
        // it does nothing and earlier values stay.
        ModelDetailsNavSelections modelDetailsNavSelections = turboDatasource.getModelDetailsNavSelections();

        if (modelDetailsNavSelections != null) {

            trimTitle = modelDetailsNavSelections.trimTitle;

            final String bodyStyleName = modelDetailsNavSelections.bodyStyleName;
            rawCabBedCode = modelDetailsNavSelections.cabBedName;
            cabBedCode = modelDetailsNavSelections.cabBedCode;
            driveTypeCode = modelDetailsNavSelections.driveTypeCode;
        }

    }

    /**
     * Empty when no vehicle is known; otherwise division must match a Brand constant once
     * upper-cased, or valueOf throws.
     */
    public final String buildTitle() {
        if (vehicle == null) {
            return "";
        }
        // Locale.ROOT keeps the upper-casing the same on every device locale, for example under a
        // Turkish locale, where dotted and dotless i differ.
        Brand brand = Brand.valueOf(division.toUpperCase(Locale.ROOT));

        String brandTitle = brand.getDivisionTitle();

        // Uses vehicle.bodyStyle, not bodyStyleCode. With the default format, year "Y", brand
        // title "B" and body style "S", the result is "Y B S".
        return String.format(vehicleFormat, year, brandTitle, vehicle.bodyStyle);
    }

    /**
     * Checks three sources in order: the general incentives postal code, the radius postal code,
     * then the business card zip. A value from the second or third source is copied into the
     * first, so the next call returns it from the first branch. Returns "" when all are empty.
     */
    public String resolveZipCode() {

        String zipCode = "";

        if (!TextUtils.isEmpty(turboDatasource.getPostalCodeGenIncentives())) {
            zipCode = turboDatasource.getPostalCodeGenIncentives();

        } else if (!TextUtils.isEmpty(turboDatasource.getPostalCodeRadius())) {
            zipCode = turboDatasource.getPostalCodeRadius();
            turboDatasource.setPostalCodeGenIncentives(zipCode);

        } else if (turboDatasource.getBusinessCard() != null && !TextUtils.isEmpty(turboDatasource.getBusinessCard().zip)) {
            zipCode = turboDatasource.getBusinessCard().zip;
            turboDatasource.setPostalCodeGenIncentives(zipCode);
        }
        return zipCode;
    }

    public void loadVehicle() {
        // fill missing vehicle fields from the stored vehicle
        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(division) || TextUtils.isEmpty(nameplate) || TextUtils.isEmpty(bodyStyleCode)) {
            vehicle = turboDatasource.selectedVehicle != null ? turboDatasource.selectedVehicle : turboDatasource.cachedVehicle;

            if (vehicle != null) {
                year = vehicle.modelYear;
                division = vehicle.division;
                bodyStyleCode = vehicle.bodyStyleCode;
                nameplate = vehicle.carLine;
                // Only for a Canadian locale: "Cruze Hatch" becomes "Cruze" and "Bolt EV" becomes
                // "Bolt", ignoring case. Other nameplates and countries are unchanged.
                if (turboDatasource.getSelectedLocale().getCountry().equalsIgnoreCase(Locale.CANADA.getCountry())) {
                    if (nameplate.equalsIgnoreCase("Cruze Hatch")) {
                        nameplate = "Cruze";
                    } else if (nameplate.equalsIgnoreCase("Bolt EV")) {
                        nameplate = "Bolt";
                    }
                }
            }
        }

        final boolean modelDetailsNavData = turboDatasource.getModelDetailsNavSelections() != null;

        if (modelDetailsNavData || isLocateFlow()) {
            loadDatasourceDetails();
        }

        if (isLocateFlow()) {
            loadDatasourceDetails();
        }

        boolean vinDetailsFlow;

        // VIN details override trim, cab and bed, and drive values for the VIN details or
        // "locate_vehicle" sources.
        vinDetailsFlow = menuSupporting != null && !StringUtils.isBlank(menuSupporting.source) &&
                        (context.getString(StringResources.plugin_vin_details).equalsIgnoreCase(menuSupporting.source) ||
                         "locate_vehicle".equalsIgnoreCase(menuSupporting.source));

        // Runs after loadDatasourceDetails, so in these flows the VIN trim, raw cab/bed and drive
        // values replace the ones copied from the selections; cabBedCode and bodyStyleCode are
        // kept.
        if (vinDetailsFlow && turboDatasource.vinDetails != null) {
            trimTitle = turboDatasource.vinDetails.trimTitle;
            final String mmcTrimCode = turboDatasource.vinDetails.trimCode;
            rawCabBedCode = turboDatasource.vinDetails.rawCabBedCode;
            driveTypeCode = turboDatasource.vinDetails.driveType;
        }

        boolean isQuickLocate = turboDatasource != null &&
                                turboDatasource.getModelDetailsNavSelections() != null &&
                                turboDatasource.getModelDetailsNavSelections().quickLocate;
        if (isQuickLocate) {
            // leftover debug trace; only formats when arguments are given
            Object[] logArgs = new Object[0];
            if (logArgs.length != 0) {
                String.format("Sending general incentives request via Quick Locate.", logArgs);
            }
        }

        // The view is set up before any request, so the list and disclaimer are ready when a
        // result event arrives.
        view.setUpViews();
        view.setViewEventListeners(true);

        // A zip code passed in at construction wins over stored ones. When no zip code is found,
        // no request is sent, and the fragment's onResume opens the search panel instead.
        zipCode = TextUtils.isEmpty(zipCode) ? resolveZipCode() : zipCode;

        if (!TextUtils.isEmpty(zipCode))
            sendRequest(new GeneralIncentivesRequest(), zipCode);

        trackAnalyticEvent(DSALogEntry.EventAction.GeneralIncentivesModifySearch);

    }

    @Subscribe
    public void onEvent(String zipCode) {
        turboDatasource.setPostalCodeGenIncentives(zipCode);
        sendRequest(new GeneralIncentivesRequest(), zipCode);
        trackAnalyticEvent(DSALogEntry.EventAction.GeneralIncentivesModifySearch);
    }

    public void onStart() {
        // Ties event registration to the fragment's start and stop.
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    public final void sendRequest(GeneralIncentivesRequest request, String zipCode) {
        // The progress dialog stays up until the success or fail handler hides it.
        view.showProgressDialog();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        // The formatter uses the device's default locale.
        lastUpdateDate = sdf.format(calendar.getTime());

        // The first request is sent from the constructor during onCreateView, before onStart
        // registers, so this registration is what lets that first result event reach the
        // presenter.
        eventBus.register(this);

        request.cookie = turboDatasource.getCurrentUser().getCookie();
        // Language and country are sent upper-cased as codes; the country is also sent unchanged
        // in request.country.
        request.languageCode = turboDatasource.getSelectedLocale().getLanguage().toUpperCase();
        request.countryCode = turboDatasource.getSelectedLocale().getCountry().toUpperCase();
        // Begin and end are both today, so the request covers a single day.
        request.filterBeginDate = StringUtils.getTodayDate();
        request.filterEndDate = StringUtils.getTodayDate();
        request.country = turboDatasource.getSelectedLocale().getCountry();
        request.year = year;
        // Division and nameplate must be non-null here; they are sent lower-cased.
        request.division = division.toLowerCase();
        request.nameplate = nameplate.toLowerCase();
        request.bodyStyle = bodyStyleCode;
        request.driveTypeCode = driveTypeCode;
        request.cabBedName = rawCabBedCode;
        request.cabBedCode = cabBedCode;
        request.zipCode = zipCode;
        // mmc is sent whenever VIN details are stored, whatever the flow.
        if (turboDatasource.vinDetails != null) {
            request.mmc = turboDatasource.vinDetails.mmc;
        }
        // Kept so the success handler can read countryCode and the brand and body mappings.
        this.request = request;

        turboServiceHelper.sendGeneralIncentives(request);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(GeneralIncentivesSuccessEvent event) {
        // leftover debug traces; only formatted when arguments are given
        String responseMessage = "onEvent: " + event.getResponse();
        Object[] logArgs = new Object[0];
        if (logArgs.length != 0) {
            String.format(responseMessage, logArgs);
        }
        GeneralIncentivesResponse formattedResponse = event.getResponse();

        String jsonMessage = String.format("GeneralIncentivesSuccessEvent: %s", new JsonConverter().toJson(formattedResponse));
        Object[] jsonLogArgs = new Object[0];
        if (jsonLogArgs.length != 0) {
            String.format(jsonMessage, jsonLogArgs);
        }

        // Needs a non-null body, a valid multiple-vehicle response and a programCount above zero.
        // A count of zero, or any missing part, leads to the error page.
        if (formattedResponse != null && formattedResponse.body != null &&
                formattedResponse.body.getValidMultipleVehicleIncentiveResponse != null &&
                formattedResponse.body.getValidMultipleVehicleIncentiveResponse.responseStats.programCount > 0) {

            deals = new GeneralDeals(formattedResponse, turboDatasource.getSelectedLocale());
            GeneralIncentivesResponse.VehicleIncentiveDetail vehicles = formattedResponse.body.getValidMultipleVehicleIncentiveResponse.vehicleIncentiveDetail;
            String vehicleName = buildTitle();

            // Unless it already matches, the date set in sendRequest is replaced by today as
            // formatted by StringUtils for the locale.
            if (lastUpdateDate == null || !lastUpdateDate.equalsIgnoreCase(StringUtils.formatDate(turboDatasource.getSelectedLocale(), StringUtils.getTodayDate()))) {
                lastUpdateDate = StringUtils.formatDate(turboDatasource.getSelectedLocale(), StringUtils.getTodayDate());
            }
            String finalLastUpdatedDate = lastUpdateDate;
            // Empty cash entries are removed before the filtered list is checked, so a response
            // holding only such entries ends on the error page.
            deals.removeEmptyCash();

            if (!deals.getFilteredList().isEmpty()) {
                GeneralIncentivesFragmentView incentivesFragmentView = view;
                String str = trimTitle;
                String temp = driveTypeCode;
                Locale locale = turboDatasource.getSelectedLocale();
                // Outside Canada, the formatted date is parsed back with Date(String) and written
                // again as MM/dd/yyyy; that parse throws IllegalArgumentException on text it
                // cannot read. Canada keeps the formatDate output.
                if (!locale.getCountry().equalsIgnoreCase("ca")) {
                    Date date = new Date(finalLastUpdatedDate);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", locale);
                    String newDate = simpleDateFormat.format(date);
                    finalLastUpdatedDate = newDate;
                }
                incentivesFragmentView.setVehicleInfo(vehicleName, str, temp, finalLastUpdatedDate);

                String mappedBodyStyle = null;

                // Outside Canada only the brand mapping is used. In Canada the body mapping is
                // appended, so brand "B" and body "S" give "BS". Either result is then passed
                // through getBodyStyleMapping.
                if(!request.countryCode.equalsIgnoreCase("ca")) {
                    mappedBodyStyle = request.getBrandMapping();
                }
                else {
                    mappedBodyStyle = request.getBrandMapping() + request.getBodyMapping();
                }

                mappedBodyStyle = request.getBodyStyleMapping(mappedBodyStyle);

                // Only rows that deals contains are listed; updateDeals then chooses the list or
                // the empty state by the adapter's item count.
                view.loadGeneralIncentives(filterForVehicles(vehicles.vehicleRows), deals, mappedBodyStyle);

                view.updateDeals();
                trackAnalyticEvent(DSALogEntry.EventAction.GeneralIncentivesViewIncentives);

            }else {
                view.setVehicleInfoErrorPage(vehicleName);
                view.showEmptyState();
            }

        } else {
            String vehicleName = buildTitle();
            view.setVehicleInfoErrorPage(vehicleName);
            view.showEmptyState();
        }
        // Reached on every branch, so the progress dialog shown in sendRequest is always closed
        // after a success event.
        view.hideProgressDialog();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(GeneralIncentivesFailEvent event) {
        // leftover debug trace; only formatted when arguments are given
        String failMessage = "onEventFail: " + event.getError().getMessage();
        Object[] logArgs = new Object[0];
        if (logArgs.length != 0) {
            String.format(failMessage, logArgs);
        }

        // Even on failure, the header shows the vehicle title, or "" when no vehicle is known.
        String vehicleName = buildTitle();

        view.setVehicleInfoErrorPage(vehicleName);
        view.showEmptyState();
        view.hideProgressDialog();
    }

    private ArrayList<GeneralIncentivesResponse.VehicleRow> filterForVehicles(ArrayList<GeneralIncentivesResponse.VehicleRow> vehicles) {

        // Keeps rows in response order and keeps duplicates that deals contains; deals must
        // already be set and vehicles must be non-null.
        ArrayList<GeneralIncentivesResponse.VehicleRow> filteredList = new ArrayList<>();
        for (GeneralIncentivesResponse.VehicleRow row : vehicles) {
            if (deals.contains(row)) {
                filteredList.add(row);
            }
        }
        return filteredList;
    }

    // ***************************
    // ****** View Methods *******
    // ***************************

    /**
     * Interface implemented by the GeneralIncentivesFragment to control logic going to the view
     */
    public interface GeneralIncentivesFragmentView {

        /**
         * The fragment's implementation does nothing.
         */
        void setViewEventListeners(final boolean isAdded);

        /**
         * This method should set values to the views
         */
        void setUpViews();

        /**
         * The fragment shows only the name and the last-updated date.
         */
        void setVehicleInfo(String name, String trim, String drive, String lastUpdated);

        void setVehicleInfoErrorPage(String label);

        // handles loading of general incentives list
        void loadGeneralIncentives(ArrayList<GeneralIncentivesResponse.VehicleRow> incentivesList, GeneralDeals deals, String bodyStyleMapping);

        // refreshes the listed deals
        void updateDeals();

        // shows empty state when no data available
        void showEmptyState();

        // hides empty state, general incentives data loaded
        void hideEmptyState();

        void showProgressDialog();

        void hideProgressDialog();
    }


}
