/*
 * Runs a vehicle-locate screen. It chooses between an inventory search and a radius search, builds
 * search requests from the model selections stored in turboDatasource, and sends them through the
 * service launcher. Each search method fills a VLSServiceRequest from buildVlsRequest and adds
 * color, trading-partner, radius or postal code values. It then goes through startInventorySearch
 * or startRadiusSearch into dispatchLocateRequest. That method sends a VIVP locate request when a
 * vehicle is selected, or otherwise a VIN similar-inventory request. Replies arrive as event bus
 * events, and the onEvent handlers turn them into list items for whichever list searchMode names
 * at arrival. They also clear the loading and pendingRequest guards, and replies only reach the
 * presenter between setSubscribed and onStop.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.core.sdk.event.LocateFailEvent;
import com.gm.dsa.core.sdk.event.LocateVehicleSuccessEvent;
import com.gm.dsa.core.sdk.event.VinSearchFailEvent;
import com.gm.dsa.core.sdk.event.VinSearchSuccessEvent;
import com.gm.dsa.entitlement.ContextMenuObject;
import com.gm.dsa.entitlement.ContextMenuType;
import com.gm.dsa.entitlement.PostalCode;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.request.LocateVehicleRequest;
import com.gm.dsa.rest.sdk.request.VIVPLocateRequest;
import com.gm.dsa.rest.sdk.request.VLSServiceRequest;
import com.gm.dsa.rest.sdk.request.VinSearchRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.LocateVehicle;
import com.gm.dsa.rest.sdk.response.LocateVehicleResponse;
import com.gm.dsa.rest.sdk.response.TowReverseWithCode;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinSearchResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * turboDatasource and eventBus are set in the constructor but are not declared in this class; they
 * come from BaseContextMenuPresenter, which also supplies buildContextMenu and trackAnalyticEvent.
 */
public class VehicleLocatePresenter extends BaseContextMenuPresenter {

    // view interface

    public interface ResultsView {
        void setTitle(String title);
        void showLoading(String message);
        void dismissProgressDialog();
        void showBannerMessage();

        void showTutorial(List<TutorialItem> tutorialItems);

        /**
         * The event handlers pass the same hasMultipleResults value for both flags, and
         * resetResults passes false for both, so the two controls are always switched together by
         * this presenter.
         */
        void setListControls(boolean colorFilter, boolean tradingPartners);
        void setContextMenu(List<ContextMenuObject> contextMenu);

        void showInventoryEmpty();
        void showRadiusEmpty();

        void showFeatureDisabled();
        void showFamilyFirstBanner();

        /**
         * onStart passes 1 when the session key matches Canada's country code, 3 when
         * ParcelReader.isSpecialCountry accepts it, and 2 otherwise; postalLength comes from the
         * configuration for the selected locale.
         */
        void setPostalCodeRules(int countryIndicator, int postalLength);

        void setPostalCode(String postalCode);
        void setRadius(int radius);

        void showColorFilter();
        void showNoColorFilter();

        void showInventoryMode();
        void showRadiusSearchMode();

        void showResultsLoaded();

        void showInventoryResults(List<IncentiveTerms> vehicleItems);
        /**
         * The postal code and radius passed here are read back from turboDatasource, not taken
         * from the request that produced the results.
         */
        void showRadiusResults(List<IncentiveTerms> radiusResults, String postalCode, int radius);

        void showPostalCodeError();
    }

    // dependencies
    public TurboServiceLauncher api;
    /**
     * Queried in onStart for the radius feature flag, the postal code length and the context menu
     * entries.
     */
    public TurboConfiguration configuration;
    public ResultsView view;
    public Context context;

    // variables
    public List<IncentiveTerms> inventoryVehicles;
    /**
     * Together with inventoryVehicles, these lists cache the last successful results per mode;
     * searchInventory and searchRadius show a non-empty cached list instead of sending a new
     * request.
     */
    public List<IncentiveTerms> radiusVehicles;

    /**
     * Decides which list an incoming result fills and which list the view, analytics and selection
     * methods read; it is set by onStart, searchInventory, searchRadius and both start search
     * methods, and stays null until one of them runs.
     */
    public SearchMode searchMode;
    /**
     * Snapshot of the stored model selections taken when a search starts;
     * setAnalyticsActionEntryData reads it to report which filters were used.
     */
    public ModelDetailsNavSelections vehicleFilter;

    /**
     * Set by sendVivpLocateRequest to block a second VIVP request; every onEvent handler resets it
     * to false.
     */
    public boolean loading = false;
    public boolean subscribed;
    /**
     * Set just before a VIN similar-inventory request is sent, so dispatchLocateRequest ignores
     * further VIN searches until a VIN or locate event clears it.
     */
    public boolean pendingRequest = false;

    /**
     * No request is sent and nothing is registered here; event delivery starts only after
     * setSubscribed.
     */
    public VehicleLocatePresenter(Context context, ResultsView view, AppPreferences turboDatasource, EventBus eventBus, TurboServiceLauncher api, TurboConfiguration configuration) {
        this.context = context;
        this.view = view;
        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;
        this.api = api;
        this.configuration = configuration;
    }

    /**
     * Registers with the event bus on every call, whatever the flag value; the flag itself is only
     * stored.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        eventBus.register(this);
    }

    /**
     * True if results contain more than a single (1) item
     */
    public boolean hasMultipleResults() {

        // Only the list of the current mode counts: with searchMode RADIUS, five inventory
        // vehicles and one radius vehicle give false, two radius vehicles give true, and a null
        // searchMode always gives false.
        if (SearchMode.INVENTORY.equals(searchMode) && inventoryVehicles != null && inventoryVehicles.size() > 1) {
            return true;
        }

        if (SearchMode.RADIUS.equals(searchMode) && radiusVehicles != null && radiusVehicles.size() > 1) {
            return true;
        }

        return false;
    }

    /** Compare selection can start only with at least two results in the current mode. */
    public boolean isSelectionNonEmpty() {
        return hasMultipleResults();
    }

    /** Shows the current mode's results again on a recreated view. */
    public void restoreView() {
        // A null list for the current mode shows nothing, but showResultsLoaded is still called
        // below.
        if (SearchMode.INVENTORY.equals(searchMode) && inventoryVehicles != null) {
            view.showInventoryResults(inventoryVehicles);
        } else if (SearchMode.RADIUS.equals(searchMode) && radiusVehicles != null) {
            view.showRadiusResults(radiusVehicles, turboDatasource.getPostalCodeRadius(), turboDatasource.getLocateRadius());
        }
        view.showResultsLoaded();
    }

    //region Presenter methods

    /**
     * Get search mode
     */
    public SearchMode getSearchMode() {
        return searchMode;
    }

    public SessionInfo getAccount() {
        return turboDatasource.getCurrentUser();
    }

    public final void resetResults() {

        // With no mode chosen yet, neither empty state is shown and only the list controls are
        // turned off.
        if (SearchMode.INVENTORY.equals(searchMode)) {
            view.showInventoryEmpty();
        }
        else if (SearchMode.RADIUS.equals(searchMode)) {
            view.showRadiusEmpty();
        }

        // Cached result lists are not cleared, so a later searchInventory or searchRadius can
        // still show the previous results.
        view.setListControls(false, false);
    }

    public void clearFilters() {
        // Only marks the locate tutorial as seen in the datasource, which makes showTutorialDialog
        // skip the tutorial from then on.
        turboDatasource.markLocateTutorialSeen();
    }

    public void markTutorialShown() {
        // Sets the per-session half of the check in showTutorialDialog, so the tutorial is not
        // shown again in this session.
        turboDatasource.setLocateTutorialSession(true);
    }
    //endregion

    //region View methods

    public void updateTitle() {
        // Requires a current user; the radius title is used for the family-first user type, and
        // the inventory title for every other user type, including a null one.
        if (UserType.GM_FAMILY_FIRST.equals(turboDatasource.getCurrentUser().userType)) {
            view.setTitle(context.getString(StringResources3.vehicleLocate_radiusSearch_radiusLocateTitle));
        }
        else {
            view.setTitle(context.getString(StringResources3.vehicleLocate_inventoryTab_inventoryLocateTitle));
        }
    }

    //endregion

    //region EventBus subscriptions

    @Subscribe
    public void onEvent(LocateVehicleSuccessEvent e) {
        ViewHelper.newStringBuilder("onEvent: ").append(e.getResponse()).toString();

        // The response is cast from the event's generic result, so this handler expects a
        // LocateVehicleResponse here.
        LocateVehicleResponse response = (LocateVehicleResponse) e.getResponse();
        // A null response, null data or an empty list all fall through to resetResults, which
        // shows the empty state for the current mode.
        if (response != null && response.data != null && response.data.size() > 0) {

            // The mode at the time the reply arrives picks the target list, so a reply that lands
            // after the user switched tabs fills the newly selected mode's list.
            if (SearchMode.INVENTORY.equals(searchMode)) {
                inventoryVehicles = toVehicleItems(response.data);
                view.showInventoryResults(inventoryVehicles);
            }
            else if (SearchMode.RADIUS.equals(searchMode)) {
                radiusVehicles = toVehicleItems(response.data);
                String postalCode = turboDatasource.getPostalCodeRadius();
                int radius = turboDatasource.getLocateRadius();
                view.showRadiusResults(radiusVehicles, postalCode, radius);
            }

            // One vehicle turns both list controls off; two or more turn both on.
            boolean multipleResults = hasMultipleResults();
            view.setListControls(multipleResults, multipleResults);
            view.showResultsLoaded();
        }
        else {
            resetResults();
        }

        // Runs on both branches, so the progress dialog closes whether or not results came back.
        view.dismissProgressDialog();

        showTutorialDialog();

        // Cleared last so that a search started from the tutorial or a view callback above still
        // sees the request as running.
        pendingRequest = false;
        loading = false;
    }

    @Subscribe
    public void onEvent(LocateFailEvent e) {
        // Failure keeps any previously cached list; only the view is reset to the empty state for
        // the current mode.
        view.dismissProgressDialog();
        pendingRequest = false;
        loading = false;

        resetResults();
        showTutorialDialog();
    }

    @Subscribe
    public void onEvent(VinSearchSuccessEvent e) {
        // Mirrors the locate success handler for replies to the VIN similar-inventory request sent
        // by dispatchLocateRequest.
        ViewHelper.newStringBuilder("onEvent: ").append(e.getResponse()).toString();

        VinSearchResponse response = e.getResponse();
        if (response != null && response.data != null && response.data.size() > 0) {

            if (SearchMode.INVENTORY.equals(searchMode)) {
                inventoryVehicles = toVehicleItems(response.data);
                view.showInventoryResults(inventoryVehicles);
            }
            else if (SearchMode.RADIUS.equals(searchMode)) {
                radiusVehicles = toVehicleItems(response.data);
                String postalCode = turboDatasource.getPostalCodeRadius();
                int radius = turboDatasource.getLocateRadius();
                view.showRadiusResults(radiusVehicles, postalCode, radius);
            }

            boolean multipleResults = hasMultipleResults();
            view.setListControls(multipleResults, multipleResults);
            view.showResultsLoaded();
        }
        else {
            resetResults();
        }

        view.dismissProgressDialog();

        showTutorialDialog();

        pendingRequest = false;
        loading = false;
    }

    @Subscribe
    public void onEvent(VinSearchFailEvent e) {
        view.dismissProgressDialog();
        pendingRequest = false;
        loading = false;

        resetResults();
        showTutorialDialog();
    }

    //endregion

    //region Analytics methods

    @Override
    public void setAnalyticsEntryData(DSALogEntry logEntry) {

        // Any selected vehicle switches on model year, model and make logging; the values
        // themselves are not passed from here.
        if (turboDatasource.selectedVehicle != null) {
            logEntry.logSelectedModelYear(true);
            logEntry.logSelectedModel(true);
            logEntry.logSelectedMake(true);
        }

        // Inventory mode logs the trading partner value cached in the datasource; radius mode and
        // a null mode both log the stored radius.
        if (SearchMode.INVENTORY.equals(searchMode)) {
            logEntry.setTradingPartners(turboDatasource.cachedValue);
        }
        else {
            logEntry.setRadius(turboDatasource.getLocateRadius());
        }
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry logEntry) {
        // The same selected-vehicle and mode rules as setAnalyticsEntryData follow, plus the
        // action-only fields below.
        logEntry.setFabClicked(context.getString(StringResources3.fab_clickLocation_vehicleLocate));

        if (turboDatasource.selectedVehicle != null) {
            logEntry.logSelectedModelYear(true);
            logEntry.logSelectedModel(true);
            logEntry.logSelectedMake(true);
        }

        if (SearchMode.INVENTORY.equals(searchMode)) {
            logEntry.setTradingPartners(turboDatasource.cachedValue);
        }
        else {
            logEntry.setRadius(turboDatasource.getLocateRadius());
        }

        ModelDetailsNavSelections selections = turboDatasource.getModelDetailsNavSelections();
        // A missing selection logs a null include-color value rather than skipping the field.
        logEntry.setIncludeColor(selections == null ? null : selections.exteriorColorCode);
        logEntry.setViewTutorialName("locate");

        // Each filter field that is set adds one label; for example, a filter with trims and a
        // drive type set but nothing else gives ["Trims", "DriveType"].
        ArrayList<String> itemsUsed = new ArrayList<>();

        if (vehicleFilter != null) {
            if (vehicleFilter.vlstrims != null) {
                itemsUsed.add("Trims");
            }
            if (vehicleFilter.options != null) {
                itemsUsed.add("Options");
            }
            if (vehicleFilter.hasPackages) {
                itemsUsed.add("Packages");
            }
            if (vehicleFilter.exteriorColorCode != null) {
                itemsUsed.add("Colors");
            }
            if (vehicleFilter.cabBedCode != null) {
                itemsUsed.add("BodyStyle");
            }
            if (vehicleFilter.engineOptionCode != null) {
                itemsUsed.add("Engine");
            }
            if (vehicleFilter.driveType != null) {
                itemsUsed.add("DriveType");
            }

            // Locate items are logged only when a search has stored vehicleFilter; with no search
            // or no selections this field is left unset.
            logEntry.setLocateWithItems(itemsUsed);
        }
    }

    //endregion

    /**
     * Show first launch dialog if not seen before
     */
    public final void showTutorialDialog() {
        // Both the persisted seen flag and the per-session flag must be false; the session flag is
        // set before showing, so repeated result events in one session show the tutorial at most
        // once.
        if (!turboDatasource.isLocateTutorialSeen() &&
                !turboDatasource.isLocateTutorialSession()) {
            turboDatasource.setLocateTutorialSession(true);

            // launch view tutorial
            List<TutorialItem> steps = ToolbarHelper.buildLocateTutorialSteps();
            view.showTutorial(steps);
        }
    }

    public void searchWithOptions(boolean showColor, boolean showTradingPartners, int radiusSelected, String postalCodeEntered) {

        // The postal code and radius are persisted first, so the radius results handler and
        // restoreView read the same values that were sent.
        turboDatasource.setPostalCodeRadius(postalCodeEntered);
        turboDatasource.setLocateRadius(radiusSelected);

        searchByPostalCode(showColor, showTradingPartners, radiusSelected, postalCodeEntered);
    }

    /**
     * Method to handle Postal Code search
     *
     * @param useColor Only search for selected color
     */
    public void searchByPostalCode(boolean useColor, boolean showTradingPartners, int radius, String postalCode) {
        // Starts from the stored selections, so trim, engine, body and the list of color codes are
        // already filled in.
        VLSServiceRequest vlsServiceRequest = buildVlsRequest();

        // With the color option on, the single exterior color code replaces the color code list
        // that buildVlsRequest copied.
        if (useColor) {
            ModelDetailsNavSelections modelDetailsNavSelections = turboDatasource.getModelDetailsNavSelections();
            if (modelDetailsNavSelections != null) {
                vlsServiceRequest.colorCode = modelDetailsNavSelections.exteriorColorCode;
            }
        }

        // The trading-partner choice is also stored in the datasource's modelDataDirty flag.
        turboDatasource.modelDataDirty = showTradingPartners;
        // The flag travels as the string "true" or "false" and is parsed back to a boolean in
        // dispatchLocateRequest and sendVivpLocateRequest.
        vlsServiceRequest.includeIntransit = Boolean.toString(showTradingPartners);
        vlsServiceRequest.proximity = String.valueOf(radius);
        vlsServiceRequest.postalCode = postalCode;

        // startRadiusSearch switches searchMode to RADIUS, so the results of this search fill
        // radiusVehicles.
        startRadiusSearch(vlsServiceRequest);
    }

    public void searchRadius(boolean useColor, boolean showTradingPartners) {

        // The mode switches to RADIUS even when no postal code is found and only the error is
        // shown.
        searchMode = SearchMode.RADIUS;
        String postalCode = turboDatasource.getPostalCodeRadius();

        // With no saved postal code, the business card's zip is used and, when present, saved and
        // shown so later searches reuse it.
        if (postalCode == null) {

            BusinessCard businessCard = turboDatasource.getBusinessCard();
            if (businessCard != null) {
                postalCode = businessCard.zip;
                if (postalCode != null) {
                    turboDatasource.setPostalCodeRadius(postalCode);
                    view.setPostalCode(postalCode);
                }
            }
        }

        int radius = turboDatasource.getLocateRadius();

        if (postalCode != null) {

            // check if radius search list exist in memory
            if (radiusVehicles != null && radiusVehicles.size() > 0) {
                view.showRadiusResults(radiusVehicles, postalCode, radius);
            }
            else {

                // initial search results do not exist
                radius = turboDatasource.getLocateRadius();

                VLSServiceRequest vlsServiceRequest = buildVlsRequest();
                vlsServiceRequest.proximity = String.valueOf(radius);
                vlsServiceRequest.postalCode = postalCode;

                if (useColor) {
                    // The include-color analytics event is sent only when a new request is
                    // actually built.
                    trackAnalyticEvent(DSALogEntry.EventAction.LocateIncludeColor);

                    // apply color selection
                    ModelDetailsNavSelections modelDetailsNavSelections = turboDatasource.getModelDetailsNavSelections();
                    if (modelDetailsNavSelections != null) {
                        vlsServiceRequest.colorCode = modelDetailsNavSelections.exteriorColorCode;
                    }
                }

                // Radius searches carry the trading-partner choice as includeIntransit, while
                // inventory searches use isTradingPartnerSearch.
                vlsServiceRequest.includeIntransit = String.valueOf(showTradingPartners);

                startRadiusSearch(vlsServiceRequest);
            }
        }
        else {
            view.showPostalCodeError();
        }
    }

    /**
     * Unlike searchInventory, this always sends a new request and ignores any cached inventory
     * results.
     */
    public void searchInventoryWithFlags(boolean showColor, boolean showTradingPartners) {

        VLSServiceRequest vlsServiceRequest = buildVlsRequest();
        if (showColor) {
            ModelDetailsNavSelections modelDetailsNavSelections = turboDatasource.getModelDetailsNavSelections();
            if (modelDetailsNavSelections != null) {
                vlsServiceRequest.colorCode = modelDetailsNavSelections.exteriorColorCode;
            }
        }

        // The trading-partner choice is also stored through setDcmEmpty in the datasource.
        turboDatasource.setDcmEmpty(showTradingPartners);

        // inventory tab
        vlsServiceRequest.isTradingPartnerSearch = Boolean.toString(showTradingPartners);

        startInventorySearch(vlsServiceRequest);
    }

    public void searchInventory(boolean showColor, boolean showTradingPartners) {
        // Switches to inventory mode first so the view and later events use the inventory list.
        searchMode = SearchMode.INVENTORY;

        // check if initial inventory search results exist in memory
        if (inventoryVehicles != null && inventoryVehicles.size() > 0) {
            // Non-empty cached inventory results are shown again without a new request, whatever
            // the color and trading-partner options are.
            view.showInventoryResults(inventoryVehicles);
        }
        else {

            // inventory tab
            VLSServiceRequest vlsServiceRequest = buildVlsRequest();

            // color check
            if (showColor) {
                trackAnalyticEvent(DSALogEntry.EventAction.LocateIncludeColor);

                // apply color selection
                ModelDetailsNavSelections modelDetailsNavSelections = turboDatasource.getModelDetailsNavSelections();
                if (modelDetailsNavSelections != null) {
                    vlsServiceRequest.colorCode = modelDetailsNavSelections.exteriorColorCode;
                }
            }

            // trading partners check
            vlsServiceRequest.isTradingPartnerSearch = String.valueOf(showTradingPartners);

            startInventorySearch(vlsServiceRequest);
        }
    }

    /**
     * Requires a current user, a locale and a postal code rule from the configuration; a null from
     * any of them would end in an exception here.
     */
    public void onStart() {

        // check features
        SessionInfo user = turboDatasource.getCurrentUser();
        // The feature is looked up by the user's session key and refresh token under the key
        // "radius_locate".
        boolean locateFeatureEnabled = configuration.getFeatureEnabledByCountryAndLanguage(user.sessionKey, user.refreshToken, "radius_locate");

        // With the feature off, the view shows the disabled state and the presenter falls back to
        // inventory mode.
        if (!locateFeatureEnabled) {
            view.showFeatureDisabled();
            searchMode = SearchMode.INVENTORY;
        }
        else if (UserType.GM_FAMILY_FIRST.equals(user.userType)) {
            view.showRadiusSearchMode();
            searchMode = SearchMode.RADIUS;
        }
        else {
            // default behavior
            searchMode = SearchMode.INVENTORY;
            view.showInventoryMode();
        }

        // The postal code rule is looked up by the lower-cased country and language of the
        // selected locale.
        PostalCode postalCode = configuration.getPostalCodeLengthByCountryAndLanguage(turboDatasource.getSelectedLocale().getCountry().toLowerCase(), turboDatasource.getSelectedLocale().getLanguage().toLowerCase());
        // The session key is compared, ignoring case, with the country code of Locale.CANADA to
        // choose rule 1.
        if (Locale.CANADA.getCountry().equalsIgnoreCase(user.sessionKey)) {
            view.setPostalCodeRules(1, postalCode.length);
        }
        else if (ParcelReader.isSpecialCountry(user.sessionKey)) {
            view.setPostalCodeRules(3, postalCode.length);
        }
        else {
            view.setPostalCodeRules(2, postalCode.length);
        }

        // The datasource's initialized flag is reset on every start of this screen.
        turboDatasource.initialized = false;

        if (turboDatasource.isDirtyInMemory()) {
            view.showBannerMessage();
        }

        // persisted postal code
        String postalCodeRadius = turboDatasource.getPostalCodeRadius();
        if (postalCodeRadius != null) {
            view.setPostalCode(postalCodeRadius);
        }

        int radius = turboDatasource.getLocateRadius();
        // Only a positive stored radius is pushed to the view; zero or less leaves the view's own
        // default.
        if (radius > 0) {
            view.setRadius(radius);
        }

        ModelDetailsNavSelections selections = turboDatasource.getModelDetailsNavSelections();
        // The color filter option is offered only when the selections carry an exterior color
        // code.
        if (selections != null && selections.exteriorColorCode != null) {
            view.showColorFilter();
        }
        else {
            view.showNoColorFilter();
        }

        // Family-first users get a banner and no automatic search; every other user type starts an
        // inventory search at once.
        if (turboDatasource.getCurrentUser().userType == UserType.GM_FAMILY_FIRST) {
            view.showFamilyFirstBanner();
        }
        else {
            // inventory tab
            VLSServiceRequest vlsServiceRequest = buildVlsRequest();
            ModelDetailsNavSelections modelDetailsNavSelections = turboDatasource.getModelDetailsNavSelections();
            if (modelDetailsNavSelections != null) {
                // The automatic start applies the selected exterior color whenever one exists,
                // with no color option from the user.
                vlsServiceRequest.colorCode = modelDetailsNavSelections.exteriorColorCode;
            }

            startInventorySearch(vlsServiceRequest);
        }

        // setup context menu
        List<ContextMenuObject> contextMenu = buildContextMenu(configuration, turboDatasource, context, ContextMenuType.VEHICLE_LOCATE);

        // no selected vehicle or no tow weight
        Vehicle selectedVehicle = turboDatasource.selectedVehicle;
        // The tow lookup entry is offered only for a selected vehicle with a non-zero maximum
        // weight.
        if (selectedVehicle == null || selectedVehicle.maxWeight == 0) {
            // remove tow lookup context menu
            for (int i = 0; i < contextMenu.size(); i++) {
                if (contextMenu.get(i).getTitle() == StringResources3.turbo_towLookup_title) {
                    contextMenu.remove(i);
                    // Only the first matching entry is removed, and the loop stops at once, so the
                    // shift in indexes after remove is never reached.
                    break;
                }
            }
        }

        view.setContextMenu(contextMenu);
    }

    public void onStop() {
        // Pairs with the registration in setSubscribed; search replies that arrive after this no
        // longer reach the presenter.
        eventBus.unregister(this);
    }

    public void clearTowReverse() {
        // With no stored tow reverse code, dispatchLocateRequest keeps the engine, cab bed and
        // drive values taken from the selections.
        turboDatasource.setTowReverseCode((TowReverseWithCode) null);
    }

    /**
     * Returns selections from action mode callback and integer values
     *
     * @param actionModeCallback must have compare enabled
     * @param integers           selected indices of results
     */
    public List<IncentiveTerms> getSelectedVehicles(VehicleLocateActionModeCallback actionModeCallback, List<Integer> integers) {

        // Each failed check logs an error and returns null rather than an empty list.
        if (actionModeCallback == null || !actionModeCallback.isCompareEnabled) {
            Log.e("VehicleLocateFragmentPr", String.format("Action mode callback is not valid"));
            return null;
        }

        // At least two indexes are needed, since the selection is used for a compare.
        if (integers == null || integers.isEmpty() || integers.size() < 2) {
            Log.e("VehicleLocateFragmentPr", String.format("Selected action mode indices are not valid"));
            return null;
        }

        List<IncentiveTerms> radiusResults = new ArrayList<>();

        // The list of the current mode is used; with no mode the empty list created above stays,
        // and the method returns null below.
        if (SearchMode.INVENTORY.equals(searchMode)) {
            radiusResults = inventoryVehicles;
        }
        else if (SearchMode.RADIUS.equals(searchMode)) {
            radiusResults = radiusVehicles;
        }

        if (radiusResults.isEmpty()) {
            Log.e("VehicleLocateFragmentPr", String.format("Missing locate vehicles"));
            return null;
        }

        List<IncentiveTerms> selected = new ArrayList<>();
        IncentiveTerms vehicleItem;

        for (int i = 0; i < integers.size(); i++) {
            int pos = integers.get(i);
            // Indexes past the end of the list are skipped; for example, indexes [0, 2, 7] over
            // five results select items 0 and 2.
            if (pos < radiusResults.size()) {
                vehicleItem = radiusResults.get(pos);
                selected.add(vehicleItem);
            }
        }

        return selected;
    }

    /**
     * Starts a radius search
     */
    public final void startRadiusSearch(VLSServiceRequest vlsServiceRequest) {
        // The mode is set here too, so searchByPostalCode also moves the presenter into radius
        // mode.
        searchMode = SearchMode.RADIUS;

        LocateVehicleRequest request = new LocateVehicleRequest();
        // Marks the locate request as a radius search; only the VIN path reads flags from this
        // object.
        request.isRadiusSearch = true;

        // Takes the filter snapshot used later by setAnalyticsActionEntryData.
        vehicleFilter = turboDatasource.getModelDetailsNavSelections();
        trackAnalyticEvent(DSALogEntry.EventAction.LocateRadius);

        dispatchLocateRequest(vlsServiceRequest, request);
    }

    /**
     * Starts an inventory search
     */
    public final void startInventorySearch(VLSServiceRequest vlsServiceRequest) {
        // Inventory counterpart of startRadiusSearch; the isInventorySearch flag set below is
        // copied into the VIN request.
        searchMode = SearchMode.INVENTORY;

        LocateVehicleRequest request = new LocateVehicleRequest();
        request.isInventorySearch = true;

        vehicleFilter = turboDatasource.getModelDetailsNavSelections();
        trackAnalyticEvent(DSALogEntry.EventAction.LocateInventory);

        dispatchLocateRequest(vlsServiceRequest, request);
    }

    /**
     * Sends a VIVP locate request for the selected vehicle, or a VIN search otherwise
     *
     * @param vlsServiceRequest VLS request
     * @param request           Locate vehicle request
     */
    public final void dispatchLocateRequest(VLSServiceRequest vlsServiceRequest, LocateVehicleRequest request) {

        // tow reverse code found
        TowReverseWithCode towReverse = turboDatasource.getTowReverseCode();
        // A stored tow reverse code overrides the engine, cab bed and drive values that came from
        // the selections.
        if (towReverse != null) {
            vlsServiceRequest.engineRpo = towReverse.engineRpo;
            vlsServiceRequest.rawCabBedCode = towReverse.rawCabBedCode;
            vlsServiceRequest.drive = towReverse.drive;
        }

        // check for current selected vehicle
        if (turboDatasource.selectedVehicle != null) {
            sendVivpLocateRequest(vlsServiceRequest);
        }
        else {
            LocateVehicle selectedVehicle = turboDatasource.locateVehicle;
            // Without a locate vehicle, or while a VIN request is still pending, nothing is sent
            // and no loading dialog appears.
            if (selectedVehicle == null || pendingRequest) {
                return;
            }
            if (selectedVehicle != null) {

                // The current user must carry a token response with an auth header; its access
                // token and user key go on the locate request.
                AccessTokenResponse.AuthHeader authHeader = turboDatasource.getCurrentUser().tokenResponse.authHeader;

                request.accessToken = authHeader.accessToken;
                request.userKey = authHeader.userKey;
                request.cookie = turboDatasource.getCurrentUser().buildAuthHeader();

                VinSearchRequest vinSearchRequest = new VinSearchRequest();
                vinSearchRequest.contentType = "application/json";
                vinSearchRequest.countryCode = turboDatasource.getSelectedLocale().getCountry();
                vinSearchRequest.languageCode = turboDatasource.getSelectedLocale().getLanguage();
                vinSearchRequest.vin = selectedVehicle.vin;
                vinSearchRequest.bac = turboDatasource.getCurrentUser().getAccessKey();
                vinSearchRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
                vinSearchRequest.action = "LocateVehicle";

                // Radius searches leave isInventorySearch false, so this flag tells the two modes
                // apart on the VIN request.
                vinSearchRequest.isInventorySearch = request.isInventorySearch;
                vinSearchRequest.proximity = vlsServiceRequest.proximity;
                vinSearchRequest.postalCode = vlsServiceRequest.postalCode;
                // Boolean.parseBoolean turns a null or unset flag into false.
                vinSearchRequest.includeIntransit = Boolean.parseBoolean(vlsServiceRequest.includeIntransit);
                vinSearchRequest.includeTradingPartners = Boolean.parseBoolean(vlsServiceRequest.isTradingPartnerSearch);

                view.showLoading(context.getString(StringResources3.common_loadingEllipsis));

                request.vlsServiceRequest = vlsServiceRequest;
                // Set before sending, so a second search started while this one runs is dropped in
                // the check above.
                pendingRequest = true;
                api.sendVivpSimilarInventory(vinSearchRequest);
            }
        }
    }

    /**
     * Build VLS request object from current search attribute
     */
    public final VLSServiceRequest buildVlsRequest() {
        // With no stored selections the request stays empty apart from what callers add
        // afterwards.
        VLSServiceRequest vlsServiceRequest = new VLSServiceRequest();

        ModelDetailsNavSelections modelDetailsNavSelections = turboDatasource.getModelDetailsNavSelections();
        if (modelDetailsNavSelections != null) {
            vlsServiceRequest.trimCode = modelDetailsNavSelections.trimCode;

            // specific engine value, overridden below by the engine rpo code if set
            if (modelDetailsNavSelections.engineOptionCode != null) {
                // The option code is a first choice for the engine; an engineRpoCode set in the
                // selections replaces it below.
                vlsServiceRequest.engineRpo = modelDetailsNavSelections.engineOptionCode;
            }

            vlsServiceRequest.mmc = modelDetailsNavSelections.mmc;
            vlsServiceRequest.bodyStyleCode = modelDetailsNavSelections.bodyStyleCode;
            vlsServiceRequest.towCapacity = modelDetailsNavSelections.towCapacity;
            vlsServiceRequest.drive = modelDetailsNavSelections.driveType;
            vlsServiceRequest.rawCabBedCode = modelDetailsNavSelections.cabBedCode;
            vlsServiceRequest.division = modelDetailsNavSelections.division;
            vlsServiceRequest.modelYear = modelDetailsNavSelections.modelYear;
            // This starts from the selections' colorCodes. Search methods with the color flag on
            // later overwrite it with the single exteriorColorCode.
            vlsServiceRequest.colorCode = modelDetailsNavSelections.colorCodes;

            // Engine precedence is engineRpoCode, then engineOptionCode, with any tow reverse code
            // in dispatchLocateRequest overriding both.
            if (modelDetailsNavSelections.engineRpoCode != null) {
                vlsServiceRequest.engineRpo = modelDetailsNavSelections.engineRpoCode;
            }
        }
        return vlsServiceRequest;
    }

    public final void sendVivpLocateRequest(VLSServiceRequest vlsServiceRequest) {
        // A request that is still loading makes further VIVP requests return silently until a
        // locate event resets the flag.
        if (loading) {
            return;
        }

        // The vehicle's year, division and body style form the base of the request; the remaining
        // filters come from the VLS request.
        Vehicle vehicle = turboDatasource.selectedVehicle;

        view.showLoading(context.getString(StringResources3.common_loadingEllipsis));
        loading = true;

        VIVPLocateRequest vivpPublicEUVehicleRequest = new VIVPLocateRequest();
        vivpPublicEUVehicleRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
        vivpPublicEUVehicleRequest.languageCode = turboDatasource.getSelectedLocale().getLanguage();
        vivpPublicEUVehicleRequest.countryCode = turboDatasource.getSelectedLocale().getCountry();
        vivpPublicEUVehicleRequest.modelYear = vehicle.modelYear;
        vivpPublicEUVehicleRequest.division = vehicle.division;
        vivpPublicEUVehicleRequest.bodyStyleCode = vehicle.bodyStyleCode;
        vivpPublicEUVehicleRequest.bac = turboDatasource.getCurrentUser().getAccessKey();
        vivpPublicEUVehicleRequest.proximity = vlsServiceRequest.proximity;
        vivpPublicEUVehicleRequest.postalCode = vlsServiceRequest.postalCode;
        vivpPublicEUVehicleRequest.trimCode = vlsServiceRequest.trimCode;
        vivpPublicEUVehicleRequest.colorCode = vlsServiceRequest.colorCode;
        vivpPublicEUVehicleRequest.engineRpo = vlsServiceRequest.engineRpo;
        vivpPublicEUVehicleRequest.cabBedCode = vlsServiceRequest.rawCabBedCode;
        vivpPublicEUVehicleRequest.drive = vlsServiceRequest.drive;
        vivpPublicEUVehicleRequest.towCapacity = vlsServiceRequest.towCapacity;
        // The string flags from the VLS request are parsed back, with a null or missing value
        // becoming false.
        vivpPublicEUVehicleRequest.includeIntransit = Boolean.parseBoolean(vlsServiceRequest.includeIntransit);
        vivpPublicEUVehicleRequest.includeTradingPartners = Boolean.parseBoolean(vlsServiceRequest.isTradingPartnerSearch);

        ModelDetailsNavSelections modelDetailsNavSelections = turboDatasource.getModelDetailsNavSelections();
        // This replaces the tow capacity copied above: the selections' value is used, or "0" when
        // there are no selections or no capacity.
        if (modelDetailsNavSelections != null && modelDetailsNavSelections.towCapacity != null) {
            vivpPublicEUVehicleRequest.towCapacity = modelDetailsNavSelections.towCapacity;
        }
        else {
            vivpPublicEUVehicleRequest.towCapacity = "0";
        }

        // Axle ratio and wanted option codes come straight from the selections and are left unset
        // when there are none.
        if (modelDetailsNavSelections != null) {
            vivpPublicEUVehicleRequest.axleRatio = modelDetailsNavSelections.axleRatio;
            vivpPublicEUVehicleRequest.wantOptionCodes = modelDetailsNavSelections.options;
        }

        api.sendVivpLocate(vivpPublicEUVehicleRequest);
    }

    /**
     * Builds one list item per vehicle, in reply order, with HTML text for the view; it reads
     * searchMode and the current user, so it must run after the mode is set.
     */
    public final List<IncentiveTerms> toVehicleItems(List<LocateVehicle> vehicles) {
        List<IncentiveTerms> list = new ArrayList<>();

        for (LocateVehicle information : vehicles) {
            IncentiveTerms vehicleItem = new IncentiveTerms();
            vehicleItem.vehicle = information;
            vehicleItem.title = information.title;

            String titleShort = information.shortTitle;
            vehicleItem.imageUrl = information.imageURL;
            vehicleItem.vin = information.vin;
            vehicleItem.bac = information.bac;

            if (information.tag != null) {
                vehicleItem.tagText = information.tag;
            }

            // The tag color is matched case-insensitively by substring; for example, "CTPColor"
            // gives green, and a value that matches none leaves tagColorRes unset.
            String tagColor = information.tagColor == null ? "" : information.tagColor.toLowerCase();
            if (tagColor.contains("ctpcolor")) {
                vehicleItem.tagColorRes = ColorResources3.locate_tag_color_green;
            }
            else if (tagColor.contains("democolor")) {
                vehicleItem.tagColorRes = ColorResources3.locate_tag_color_red;
            }
            else if (tagColor.contains("soldfleetcolor")) {
                vehicleItem.tagColorRes = ColorResources3.locate_tag_color_brown;
            }

            vehicleItem.msrp = information.msrp;

            if (information.engine != null) {
                // Labels are wrapped in bold tags, so this and the other label fields are HTML
                // text, not plain text.
                StringBuilder engineBuilder = ViewHelper.newStringBuilder("<b>");
                ViewHelper.appendResourceString(context, StringResources3.vehicleLocate_inventoryListCard_labelEngineColon, engineBuilder, " </b>");
                vehicleItem.engineText = engineBuilder.append(information.engine).toString();
            }

            // An empty axle ratio string is treated like a missing one and leaves axleRatioText
            // unset.
            if (information.axleRatio != null && information.axleRatio.isEmpty() == false) {
                StringBuilder axleRatioBuilder = ViewHelper.newStringBuilder("<b>");
                ViewHelper.appendResourceString(context, StringResources3.vehicleLocate_inventoryListCard_labelRearAxleColon, axleRatioBuilder, " </b>");
                vehicleItem.axleRatioText = axleRatioBuilder.append(information.axleRatio).toString();
            }

            if (information.stockNo != null && information.stockNo.isEmpty() == false) {
                StringBuilder stockNoBuilder = ViewHelper.newStringBuilder("<b>");
                ViewHelper.appendResourceString(context, StringResources3.vehicleLocate_inventoryListCard_labelStockNumberColon, stockNoBuilder, " </b>");
                vehicleItem.stockNoText = stockNoBuilder.append(information.stockNo).toString();
            }

            // An open recall wraps the label and the upper-case yes in a font tag whose color
            // attribute is the red tag color's resource value.
            if (information.openRecall) {
                StringBuilder openRecallBuilder = ViewHelper.newStringBuilder("<font color=\"");
                openRecallBuilder.append(context.getResources().getColor(ColorResources3.locate_tag_color_red));
                openRecallBuilder.append("\"><b>");
                ViewHelper.appendResourceString(context, StringResources3.vehicleLocate_inventoryListCard_labelOpenRecallColon, openRecallBuilder, " </b>");
                vehicleItem.openRecallText = ViewHelper.appendStringResource(context, StringResources3.common_yesUpperCase, openRecallBuilder, "</font>");
            }
            else {
                StringBuilder openRecallBuilder = ViewHelper.newStringBuilder("<b>");
                ViewHelper.appendResourceString(context, StringResources3.vehicleLocate_inventoryListCard_labelOpenRecallColon, openRecallBuilder, " </b>");
                vehicleItem.openRecallText = openRecallBuilder.append(context.getString(StringResources3.common_noUpperCase)).toString();
            }

            // A missing exterior starts from an empty string, and any interior is appended after a
            // <br/> break.
            String exteriorText = "";
            if (information.exterior != null) {
                exteriorText = information.exterior;
            }

            if (information.interior != null) {
                exteriorText = ViewHelper.newStringBuilderPair(exteriorText, "<br/>").append(information.interior).toString();
            }

            vehicleItem.exteriorText = exteriorText;
            StringBuilder dealerNameBuilder = ViewHelper.newStringBuilder("<b>");
            // The dealer name is set in bold through appendTwoStrings.
            vehicleItem.dealerText = ViewHelper.appendTwoStrings(dealerNameBuilder, information.dealerName, "</b>");

            String address = "";
            if (information.dealerAddress != null) {
                // The first address line starts the text through concatStrings, and each later
                // line is joined through concatThreeStrings with a <br/> break.
                for (final String addressLine : information.dealerAddress) {
                    if (StringUtils.isEmpty(address)) {
                        address = ViewHelper.concatStrings(address, addressLine);
                    }
                    else {
                        address = ViewHelper.concatThreeStrings("<br/>", address, addressLine);
                    }
                }
            }

            StringUtils.isEmpty(address);

            // dealer postal code is taken from the second address line
            String postalCode = "";
            if (information.dealerAddress != null) {
                // Only the second address line is read, and only when it is longer than ten
                // characters.
                for (int i = 0; i < information.dealerAddress.size(); i++) {
                    if (i == 1) {
                        String dealerPostalCodeLine = information.dealerAddress.get(i);
                        if (dealerPostalCodeLine != null && dealerPostalCodeLine.length() > 10) {
                            // Keeps the first five characters of the line's last ten; for example,
                            // "Springfield, IL 62701-1234" ends in "62701-1234" and gives "62701".
                            String dealerPostalCodeStreet = dealerPostalCodeLine.substring(dealerPostalCodeLine.length() - 10, dealerPostalCodeLine.length()).substring(0, 5);
                            postalCode = dealerPostalCodeStreet;
                        }
                    }
                }
                // Only a five-character result is stored, so a missing or short second line leaves
                // the item's postal code unset.
                if (!postalCode.equalsIgnoreCase("") && postalCode.length() == 5) {
                    vehicleItem.postalCode = postalCode;
                }
            }

            vehicleItem.inTransit = information.inTransit;

            vehicleItem.priceSort = information.priceSort;
            vehicleItem.distanceSort = information.distanceSort;

            int inventorySort = information.inventorySort;

            vehicleItem.inventorySortHighToLow = information.inventorySortHighToLow;
            vehicleItem.inventorySortLowToHigh = information.inventorySortLowToHigh;

            // distance is shown only for radius results of non family first users
            if (SearchMode.RADIUS.equals(searchMode) && turboDatasource.getCurrentUser().userType != UserType.GM_FAMILY_FIRST && information.distance != null) {
                StringBuilder builder = ViewHelper.newStringBuilder("<b>");
                ViewHelper.appendResourceString(context, StringResources3.vehicleLocate_inventoryTab_distanceLabel, builder, ":</b> ");
                vehicleItem.distanceText = builder.append(information.distance).toString();
            }
            else {
                vehicleItem.distanceText = "";
            }

            list.add(vehicleItem);
        }
        return list;
    }
}
