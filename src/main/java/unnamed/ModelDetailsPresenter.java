/*
 * Presenter for a vehicle model details screen. It sends requests for the model detail, trims, cab
 * beds, drive types, engines, carousel images, packages, options and dynamic content, and it
 * receives each answer as an event-bus event in a @Subscribe handler that stores the data and
 * pushes it to the ModelDetailsView. The user's choices live in working fields and in a
 * ModelDetailsNavSelections that is also stored in turboDatasource, and applySelection merges the
 * first into the second. pendingRequests counts the outstanding tracked requests, and
 * finishLoading completes the screen only when that count is back to zero. initialize must
 * register with the event bus before any answer can arrive, and the model detail answer starts the
 * sub-option requests.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.CabBedsSuccessEvent;
import com.gm.dsa.core.sdk.event.CarouselImageUrlsSuccessEvent;
import com.gm.dsa.core.sdk.event.DriverTypeSuccessEvent;
import com.gm.dsa.core.sdk.event.DynamicContentFailEvent;
import com.gm.dsa.core.sdk.event.DynamicContentSuccessEvent;
import com.gm.dsa.core.sdk.event.EngineListSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelDetailSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelOptionsSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelTrimSuccessEvent;
import com.gm.dsa.core.sdk.event.PackageOptionFailEvent;
import com.gm.dsa.core.sdk.event.PackageOptionSuccessEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.entitlement.ContextMenuObject;
import com.gm.dsa.entitlement.ContextMenuType;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.dao.CabBed;
import com.gm.dsa.rest.sdk.dao.DynamicContentDAO;
import com.gm.dsa.rest.sdk.dao.ModelDetail;
import com.gm.dsa.rest.sdk.dao.ModelOption;
import com.gm.dsa.rest.sdk.dao.Trims;
import com.gm.dsa.rest.sdk.request.CabBedRequest;
import com.gm.dsa.rest.sdk.request.CarouselImageUrlsRequest;
import com.gm.dsa.rest.sdk.request.DriveType;
import com.gm.dsa.rest.sdk.request.DriverTypeRequest;
import com.gm.dsa.rest.sdk.request.DynamicContentRequest;
import com.gm.dsa.rest.sdk.request.EngineListRequest;
import com.gm.dsa.rest.sdk.request.ModelDetailRequest;
import com.gm.dsa.rest.sdk.request.OptionsRequest;
import com.gm.dsa.rest.sdk.request.PackagesAsOptionRequest;
import com.gm.dsa.rest.sdk.request.TrimRequest;
import com.gm.dsa.rest.sdk.response.CarouselImageResponse;
import com.gm.dsa.rest.sdk.response.DynamicContentResponse;
import com.gm.dsa.rest.sdk.response.Engine;
import com.gm.dsa.rest.sdk.response.PackagesAsOptions;
import com.gm.dsa.rest.sdk.response.TrimsResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * eventBus and turboDatasource are assigned in the constructor but declared in the base class,
 * which also supplies buildContextMenu and the analytics tracking calls used below.
 */
public class ModelDetailsPresenter extends BaseContextMenuPresenter implements AnalyticsTrackable {
    public  Context context;
    public  ModelDetailsView view;
    public  ModelDetailsModule requester;
    public  DetailsModule dataRequester;
    public  Vehicle vehicle;
    public  TurboConfiguration turboConfiguration;
    public final TurboServiceLauncher dynamicContentRequester;

    /**
     * Stays null until the first ModelDetailSuccessEvent; several methods return early on null,
     * and refreshConfig and reload pick requestModelDetail over requestSubOptions on it.
     */
    public  ModelDetail modelDetail;
    /**
     * Working choices of the screen. applySelection copies each one onto the stored selection only
     * when it is non-null, so null here means "keep what is stored" rather than "clear".
     */
    public  String trimCode;
    public  String engineCode;
    public  String driveType;
    public  String cabBedCode;
    public  String bodyStyle;
    public  String trimTitle;
    public  String engineName = null;
    /**
     * Working selection object, re-read from turboDatasource by refreshConfig, loadSelection and
     * requestModelDetail, and written back through applySelection and the package handlers.
     */
    public  ModelDetailsNavSelections selection;

    /**
     * Snapshot taken by backupSelection, put back by restoreSavedState and set to null again by
     * clearBackup.
     */
    public  String savedTrimCode;
    public  String savedEngineCode;
    public  String savedDriveType;
    public  String savedCabBedCode;
    public  String savedBodyStyle;
    public  String savedTrimTitle;
    public  String savedEngineName = null;
    public  ModelDetailsNavSelections savedSelection;

    /**
     * Drop-down display lists built by buildDisplayNames. A position chosen in a menu indexes both
     * a display list and its source list, and the two line up only while no item was skipped for
     * an empty name.
     */
    public  ArrayList<String> trimItems;
    public  ArrayList<String> bodyStyleItems;
    public  ArrayList<String> driveTypeItems;
    public  ArrayList<String> engineItems;
    /**
     * Maps a cab bed display name to its raw cab bed code; it is rebuilt whenever
     * buildDisplayNames is given cab beds, and body style picks are looked up here.
     */
    public  HashMap<String, String> cabBedCodes;
    /**
     * Raised before each tracked send (model detail, trims, cab beds, drive types, engines,
     * carousel images) and lowered by their success events or by TurboFailEvent. Package, options
     * and dynamic content requests are not counted.
     */
    public  int pendingRequests = 0;
    /**
     * allTrims is filled only from the first trims response that finds it empty, while trims is
     * replaced by every response.
     */
    public  List<Trims> allTrims;
    public  List<Trims> trims;
    public  List<CabBed> cabBeds;
    public  List<DriveType> driveTypes;
    public  List<Engine> engines;
    public  List<DynamicContentDAO> dynamicContents;
    /** The menu as built from the entitlements, and the list shown: the same with its dynamic entry filled in. */
    public  List<ContextMenuObject> builtContextMenu;
    public  List<ContextMenuObject> contextMenuItems;
    /**
     * Stored selection as it was at the last saveConfiguration; setAnalyticsActionEntryData reads
     * it to list what the locate used.
     */
    public  ModelDetailsNavSelections locatedConfig;
    public  PackagesAsOptionRequest packagesRequest;
    public  List<String> dropDownLabels;
    /**
     * requestDynamicContent reads this request's body style and fallback codes, so
     * requestModelDetail must have built it first.
     */
    public  ModelDetailRequest modelDetailRequest;
    public  TrimRequest trimRequest;
    public  CabBedRequest cabBedRequest;
    public  DriverTypeRequest driverTypeRequest;
    public  EngineListRequest engineListRequest;
    public  String mmc;

    /**
     * Static, so an image loaded by one presenter is reused by any later one; showCarouselOrDetail
     * shows it without sending a new request.
     */
    public static CarouselImageResponse.CarouselImageUrl carouselImage;
    /**
     * view360 items keyed by the text before the first '|' in their context.
     */
    public  HashMap<String, DynamicContentDAO> view360Map;
    /**
     * Set by initialize; it selects the longer trailing padding in wrapInHtml and is passed to the
     * tutorial step builder.
     */
    public  boolean fullHeight;
    public  boolean drawerOpen;
    /**
     * Reported to analytics only when non-empty.
     */
    public String view360Type;
    public String marketingTrimsHtml;


    /**
     * Makes the given vehicle the datasource's selected vehicle, then seeds the working fields
     * from the stored selection so the screen opens on the persisted choices. When nothing is
     * stored, the fields stay null and selection is null.
     */
    public ModelDetailsPresenter(ModelDetailsView view,
                                 Context context,
                                 EventBus eventBus,
                                 ModelDetailsModule requester,
                                 DetailsModule dataRequester,
                                 ContextModule showHideModule,
                                 Vehicle aVehicle,
                                 AppPreferences datasource,
                                 TurboConfiguration turboConfiguration,
                                 TurboServiceLauncher dynamicContentRequester){
        this.context = context;
        this.view = view;
        this.eventBus = eventBus;
        this.requester = requester;
        this.dataRequester = dataRequester;
        this.vehicle = aVehicle;
        this.turboDatasource = datasource;
        this.turboConfiguration = turboConfiguration;
        turboDatasource.setSelectedVehicle(aVehicle);
        // A non-null vehicle replaces any located vehicle and VIN details, so that stale lookup
        // data does not travel with it.
        if (aVehicle != null) {
            turboDatasource.setLocatedVehicle(null);
            turboDatasource.setVinDetails(null);
        }


        this.dynamicContentRequester = dynamicContentRequester;
        selection = getCurrentConfig();
        if (selection != null){
        trimCode = selection.trimCode;
        engineCode = selection.engineOptionCode;
        driveType =  selection.driveType;
        cabBedCode = selection.rawCabBedCode;
        bodyStyle = selection.bodyStyle;
        trimTitle = selection.trimTitle;
        engineName = selection.engineName;
        }
        // Writes the localized share titles into ToolbarHelper's static fields.
        setLabel();
    }



    /**
     * Only sets the flag, and requires selection to be non-null; updatePackagesView pushes the
     * flag to the view.
     */
    public void setPackagesAvailable(boolean available) {
        selection.hasPackages = available;
    }

    public void updatePackagesView() {
        if (selection.hasPackages) {
            view.showPackages();
        } else {
            view.hidePackages();
        }
    }

    /**
     * Puts back the working fields taken by backupSelection and then re-requests everything from
     * them. If nothing was backed up, savedSelection is null, applySelection does nothing and
     * refreshConfig uses whatever selection is stored.
     */
    public void restoreSavedState() {
        trimCode = savedTrimCode;
        trimTitle = savedTrimTitle;

        driveType = savedDriveType;
        engineCode = savedEngineCode;
        cabBedCode = savedCabBedCode;
        bodyStyle = savedBodyStyle;
        trimTitle = savedTrimTitle;
        engineName = savedEngineName;

        // applySelection stores savedSelection, with the restored non-null fields copied on, as
        // the datasource's selection; refreshConfig then reads it back and re-requests from it.
        applySelection(savedSelection);
        refreshConfig();
        updateOptionsVisibility();
        view.activeClearAll();
        requestPackageOptions();
        updateTrimsVisibility();
        // The backup is consumed once; a second restore without a new backupSelection would
        // restore nulls.
        clearBackup();
    }

    /**
     * The button is active when any working code or stored colour, seat trim or option list is
     * non-null. An empty but non-null optionCodes list still counts as modified.
     */
    public void updateClearAllButton() {
        boolean isModified = !(trimCode == null && cabBedCode == null
                && driveType == null
                && engineCode == null
                && selection.seatTrimCode == null
                && selection.exteriorColorCode == null
                && selection.optionCodes == null
        );

        if (isModified) {
            view.activeClearAll();
        } else {
            view.inActiveClearAll();
        }
    }




    /**
     * Shows the description for the chosen trim, for the stored selectedTrim, or for the model's
     * marketing trims when neither applies, and requests packages in the first two cases.
     */
    public void showTrimDetails() {
        if (modelDetail == null) {
            return;
        }

        // Case one covers trims that are loaded and a trim code that has been chosen. It returns
        // even when no trim is found, so the marketing fallback below runs only when trims or
        // trimCode is null.
        if (trims != null && trimCode != null) {

            // selectTrim also writes the match into selection and falls back to
            // selection.selectedTrim when nothing matches.
            Trims trim = selectTrim(trimCode, trimTitle);

            if (trim != null) {
                String html = buildOptionsHtml(trim);
                // With no formatted option sections, the html is empty and the earlier description
                // stays, but the trim is still shown and packages are still requested.
                if (!html.isEmpty()) {
                    view.showTrimDescription(wrapInHtml(html));
                }
                view.showSelectedTrim();
                requestPackageOptions();
            }

            return;
        }

        if (selection.selectedTrim != null) {
            String html = buildOptionsHtml(selection.selectedTrim);
            if (!html.isEmpty()) {
                view.showTrimDescription(wrapInHtml(html));
            }
            view.showSelectedTrim();
            requestPackageOptions();

        } else {
            view.showSelectedTrim();
            String marketingHtml = modelDetail.marketingTrims;

              // Swaps two rem-based inline CSS values in the marketing HTML for fixed sizes; a
              // null marketingTrims skips the replacement.
              marketingHtml =  marketingHtml != null ? marketingHtml.replace("font-size: .5rem", "font-size: 18")
                    .replace("line-height: 0.5rem","line-height: 1.5rem") : marketingHtml;

             // The wrapped marketing HTML is kept in marketingTrimsHtml as well as shown.
             marketingTrimsHtml = wrapInHtml(marketingHtml);
            view.showTrimDescription(marketingTrimsHtml);

        }
    }

    /**
     * Sends the packages request for the selected trim only when its cab bed fits the chosen body.
     * Without a model detail or a trim, it shows the missing trim error instead.
     */
    public void requestPackageOptions() {
        Trims trim = selectTrim(trimCode, trimTitle);

        if (modelDetail != null && trim != null) {
            // NFKD splits accented letters into a base letter plus a combining mark, and the regex
            // drops the marks and every non-alphanumeric character. Example: "Crew Cab/Short Box"
            // becomes "CrewCabShortBox". The trim side is lowercased first and the chosen code is
            // not, so "crewcab" matches a trim cab bed of "Crew Cab" and "CrewCab" does not.
            String normalizedCabBedCode =  cabBedCode != null?Normalizer.normalize(cabBedCode, Normalizer.Form.NFKD).replaceAll("\\p{M}|[^A-Za-z0-9]", ""):cabBedCode;
            String normalizedCabBed = Normalizer.normalize(trim.cabBed.toLowerCase(), Normalizer.Form.NFKD).replaceAll("\\p{M}|[^A-Za-z0-9]", "");

            // Three ways to pass: the normalized names are equal, no cab bed code is chosen, or
            // the trim's cab bed equals the body style name regardless of case. trim.cabBed must
            // be non-null.
            if (normalizedCabBed.equals(normalizedCabBedCode)  || StringUtils.isEmpty(cabBedCode) || (!StringUtils.isEmpty(bodyStyle) && trim.cabBed.toLowerCase().equalsIgnoreCase(bodyStyle.toLowerCase()))) {
                view.showProgressMessage("");

                // the request is built once and reused with the current trim code
                if(packagesRequest == null){
                    Locale locale = turboDatasource.getSelectedLocale();
                    SessionInfo user = turboDatasource.getCurrentUser();
                    packagesRequest = new PackagesAsOptionRequest();
                    packagesRequest.bodyStyleCode = vehicle.bodyStyleCode;
                    packagesRequest.division = vehicle.division;
                    packagesRequest.modelYear = vehicle.modelYear;
                    // On the first build, the trim code is read from the datasource's stored
                    // selection rather than from trim.
                    packagesRequest.trimCode = turboDatasource.getModelDetailsNavSelections().trimCode ;
                    packagesRequest.countryCode = user.sessionKey;
                    packagesRequest.languageCode = locale.getLanguage();
                }else {
                    packagesRequest.trimCode = trim.trimCode;
                }

                // The auth header is rebuilt on every send, even when the request object is
                // reused.
                packagesRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
                requester.sendPackagesAsOptionRequest(packagesRequest);
            }
        } else {
            view.showMissingTrimError();
        }
    }

    /**
     * Acts on the current flag and then flips it. Example: with drawerOpen false it calls
     * closeDrawer and leaves the flag true.
     */
    public void toggleDrawer() {
        if (drawerOpen) {
            view.openDrawer();
        } else {
            view.closeDrawer();
        }
        drawerOpen = !drawerOpen;
    }


    /**
     * The colour label is always present, and trim, body, drive type and engine labels appear only
     * when the model detail reports a count above zero. Example: counts 3, 0, 2 and 1 give Trim,
     * Color, Drive Type, Engine. Labels are later matched back by their text in
     * onDropDownSelected.
     */
    public final void buildDropDownLabels() {
        if (dropDownLabels == null) {
            dropDownLabels = new ArrayList<>();
        }
        // The same list object is cleared and refilled, so anything that received it earlier sees
        // the new contents.
        dropDownLabels.clear();
        if(modelDetail != null && modelDetail.numberOfTrims > 0)
        dropDownLabels.add(context.getString(ResourceIds3.models_modelsDetails_labelDropDownTrim));
        dropDownLabels.add(context.getString(ResourceIds3.models_modelsDetails_labelDropDownColor));

        if(modelDetail != null && modelDetail.numberOfCabBeds > 0)
        dropDownLabels.add(context.getString(ResourceIds3.models_modelsDetails_labelDropDownBody));
        if(modelDetail != null && modelDetail.numberOfDrives > 0)
        dropDownLabels.add(context.getString(ResourceIds3.models_modelsDetails_labelDropDownDriveType));
        if(modelDetail != null && modelDetail.numberOfEngines > 0)
        dropDownLabels.add(context.getString(ResourceIds3.models_modelsDetails_labelDropDownEngine));

        view.setDropDownLabels(dropDownLabels);

    }

    public void updateTrimsVisibility() {
        if (trims != null && trims.size() > 0) {
            view.showTrimsList();
        } else {
            view.hideTrimsList();
        }
    }


    public void updateView360Visibility() {
        if (view360Map != null && view360Map.size() > 0) {
            view.setView360Visible(true);
        } else {
            view.setView360Visible(false);
        }
    }

    /**
     * Collects the view360 items of the dynamic content by key. Visibility here follows whether
     * dynamicContents has any item, while updateView360Visibility follows the map's size.
     */
    public final void buildView360Map() {

        HashMap<String, DynamicContentDAO> unsorted = new HashMap<>();
        HashMap<String, DynamicContentDAO> sortedLinkedTreeMap = new HashMap<>();

        if (!StringUtils.isEmptyList(dynamicContents)) {      // if its not empty
            for (DynamicContentDAO viewItem : dynamicContents) {
                // getDataType and getContext must be non-null for every item.
                if (viewItem.getDataType().equalsIgnoreCase("view360")) {
                    // Key is the trimmed text before the first '|'. Example: a context of
                    // "Exterior | front" gives "Exterior"; a later item with the same key replaces
                    // an earlier one.
                    String key = viewItem.getContext().split("\\|")[0].trim();
                    unsorted.put(key, viewItem);
                }
            }

            ArrayList<String> sortedKeys = new ArrayList<String>(unsorted.keySet());
            Collections.sort(sortedKeys);
            for (String key : sortedKeys) {
                sortedLinkedTreeMap.put(key, unsorted.get(key));
            }

            view.setView360Visible(true);
        } else {
            view.setView360Visible(false);
        }

        // The field is replaced even when empty, so a failed or empty load leaves an empty map
        // rather than the old one.
        view360Map = sortedLinkedTreeMap;
    }


    /**
     * Prepares the screen: it stores fof as fullHeight, sets the title, shows the details panel,
     * shows and then hides the options panel, and registers for answers.
     */
    public void initialize(boolean fof) {
        this.fullHeight = fof;
        final String title = context.getString(ResourceIds3.models_modelsDetails_title);
        view.setTitle(title);

        view.showDetailsPanel();
        view.showOptionsPanel();
        view.hideOptionsPanel();

        // Register on eventbus
        eventBus.register(this);
        turboDatasource.setLocatedVehicle(null);

        boolean dcmEmpty = false;
        turboDatasource.setDcmEmpty(dcmEmpty);
        trackAnalytics(DSALogEntry.Event.ModelDetailsOptions);


    }

    public void setDrawerOpen(boolean isDrawerOpen) {
        drawerOpen = isDrawerOpen;

    }

    /**
     * Clears every working choice and stores a fresh selection that keeps only the two persistent
     * fields of the stored one. mmc is not cleared here, so applySelection copies its last value
     * onto the fresh selection and the vehicle.
     */
    public void resetSelection() {
        this.trimCode = null;
        this.trimTitle = null;
        this.engineCode = null;
        this.driveType = null;
        this.cabBedCode = null;
        this.bodyStyle = null;
        this.trimTitle = null;
        this.engineName = null;

        // Requires a stored selection to exist.
        ModelDetailsNavSelections savedCurrentSelection = turboDatasource.getModelDetailsNavSelections();
        selection = new ModelDetailsNavSelections();
        selection.persistentSetting = savedCurrentSelection.persistentSetting;
        selection.persistentOption = savedCurrentSelection.persistentOption;
        applySelection(selection);
        // Re-reads the fresh selection and re-requests the model detail or the sub-options for the
        // unfiltered model.
        refreshConfig();
        view.hideOptions();
        view.inActiveClearAll();
        requestPackageOptions();
        updateTrimsVisibility();
    }

    /**
     * Does nothing while tracked requests are pending. Because every response calls it, the body
     * runs once the last counted answer has arrived, and the package handlers can make it run
     * again at zero.
     */
    public final void finishLoading() {
        if (pendingRequests == 0) {
            view.dismissProgressDialog();
            view.showDropDownLabels(dropDownLabels);
            // Display tutorial
            if (!turboDatasource.isModelDetailsTutorialSeen()
                    && !turboDatasource.isModelDetailsTutorialSession()) {
                boolean isLocatePluginLicensed = true;
                turboDatasource.setModelDetailsTutorialSession(true);
                SessionInfo sessionInfo = turboDatasource.getCurrentUser();// Check for Locate Plugin
                // Needs a non-null session key and user type; the feature name is the resolved
                // locate plugin string.
                isLocatePluginLicensed = turboConfiguration.containsFeature(sessionInfo.sessionKey.toLowerCase(),
                        context.getString(sessionInfo.userType.getKey()).toLowerCase(),
                        ParcelReader.resolveString(context, ResourceIds3.plugin_locate));


                List<TutorialItem> tutorialTipsList = ToolbarHelper.buildMdTutorialSteps(fullHeight);

                // remove the share and locate tutorial step when the locate plugin is not licensed
                if (!isLocatePluginLicensed) {
                    // The loop breaks right after the removal, so the for-each never advances over
                    // a list it has changed.
                    for (TutorialItem item : tutorialTipsList) {
                        if (item.headingRes == ResourceIds3.common_tutorial_share_and_locate) {
                            tutorialTipsList.remove(item);
                            break;
                        }
                    }
                }

                view.showTutorial(tutorialTipsList);
            }

            buildDropDownLabels();
            updateOptionsVisibility();

            // Requires modelDetail to be non-null at this point.
            updateOverviewTitle(modelDetail);
        }
    }

    public List<DynamicContentDAO> getDynamicContents() {
        return dynamicContents;
    }

    public ModelDetailsNavSelections getCurrentConfig() {
        return turboDatasource.getModelDetailsNavSelections();
    }

    public HashMap<String, DynamicContentDAO> getView360Map() {
        return view360Map;
    }

    /**
     * Shares by email either the marketing overview, when no working trim code is set, or the
     * matched trim's option sections.
     */
    public void shareByEmail() {
        // Applies the working choices and re-requests before sharing, so the stored selection
        // reflects them.
        refreshConfig();

        Vehicle aVehicle = ParcelReader.copyVehicle(turboDatasource.getSelectedVehicle());

        // With a chosen exterior colour, the shared vehicle carries that colour's landscape and
        // thumbnail image URLs.
        if (selection.exteriorColor != null) {
            aVehicle.vehicleUrl = selection.exteriorColor.landscapeVehicleUrl;
            aVehicle.thumbnailUrl = selection.exteriorColor.vehicleUrl;
        }


        String data = "";
        if (StringUtils.isEmpty(trimCode)) {
            // Uses the same style header as wrapInHtml but without the trailing line breaks.
            data = "<html><head><style>body {font-size:18;background-color:#ffffff;color:#333333; }.title {font-weight:bold;}</style></head><body>"
                    + modelDetail.marketingTrims
                    + "</body></html>";
        } else {
            Trims trim = selectTrim(trimCode, trimTitle);
            data = buildOptionsHtml(trim);
        }

        // The category is chosen from the stored selection's trim code, while the content above is
        // chosen from the working trimCode.
        if(StringUtils.isEmpty(selection.trimCode)) {
            view.shareOverview(
                    aVehicle,
                    CategoryType.MODEL_OVERVIEW,
                    data,
                    ShareMethod.EMAIL
            );
        }else {
            view.shareOverview(
                    aVehicle,
                    CategoryType.TRIM_OPTIONS,
                    data,
                    ShareMethod.EMAIL
            );
        }
    }

    /**
     * Same flow as shareByEmail, sent with the print method.
     */
    public void printOverview() {
        refreshConfig();
        Vehicle aVehicle = ParcelReader.copyVehicle(turboDatasource.getSelectedVehicle());
        if (selection.exteriorColor != null) {
            aVehicle.vehicleUrl = selection.exteriorColor.landscapeVehicleUrl;
            aVehicle.thumbnailUrl = selection.exteriorColor.vehicleUrl;
        }

        String data = "";
        if (StringUtils.isEmpty(trimCode)) {

            data = "<html><head><style>body {font-size:18;background-color:#ffffff;color:#333333; }.title {font-weight:bold;}</style></head><body>"
                    + modelDetail.marketingTrims
                    + "</body></html>";
        } else {
            Trims trim = selectTrim(trimCode, trimTitle);
            data = buildOptionsHtml(trim);
        }

        if(StringUtils.isEmpty(selection.trimCode)) {
            view.shareOverview(
                    aVehicle,
                    CategoryType.MODEL_OVERVIEW,
                    data,
                    ShareMethod.PRINT
            );
        }else {
            view.shareOverview(
                    aVehicle,
                    CategoryType.TRIM_OPTIONS,
                    data,
                    ShareMethod.PRINT
            );
        }
    }

    /**
     * Clears the reload and initialized flags, then either requests the model detail, whose answer
     * requests the sub-options, or requests the sub-options directly. Dynamic content is requested
     * in both cases.
     */
    public void reload() {
        turboDatasource.setContentReloadRequired(false);
        turboDatasource.setInitialized(false);
        if(modelDetail == null) {
            requestModelDetail();
        }else {
            // A fresh stored selection is created only when both the stored and the working one
            // are null.
            if(turboDatasource.getModelDetailsNavSelections() == null && selection == null)
                turboDatasource.setModelDetailsNavSelections(new ModelDetailsNavSelections());

           selection =  getCurrentConfig();
            requestSubOptions();
        }

        requestDynamicContent();
        updateClearAllButton();
    }



    public boolean isDrawerOpen(){
        return drawerOpen;
    }


    /**
     * Stores the current selection as the one to locate with and posts a LocateEvent with locate
     * set to true. The engine criteria are blanked when no engine name is chosen, and the extra
     * criteria are always blanked.
     */
    public void saveConfiguration() {

        ModelDetailsNavSelections saved = turboDatasource.getModelDetailsNavSelections();

        if (StringUtils.isEmpty(engineName) && !StringUtils.isEmpty(saved.engineCriteria)) {
            saved.engineCriteria = "";
        }
        if (!StringUtils.isEmpty(saved.extraCriteria)) {
            saved.extraCriteria = "";
        }

        turboDatasource.setModelDetailsNavSelections(saved);
        // Kept for setAnalyticsActionEntryData, which lists the choices used in the locate.
        locatedConfig = turboDatasource.getModelDetailsNavSelections();
        turboDatasource.setSelectedVehicle(vehicle);
        LocateEvent event = new LocateEvent();
        event.locate = true;
        eventBus.post(event);
        trackAnalytics(DSALogEntry.Event.ModelDetailsOptions);

        // The LocateOptions action is tracked only when option codes were chosen.
        if(!StringUtils.isEmptyList(selection.optionCodes))
        trackAnalyticEvent(DSALogEntry.EventAction.LocateOptions);

    }



    /**
     * Sends five counted requests: trims, cab beds, drive types, engines and carousel images. Each
     * carries the vehicle's division, year and body style code plus the stored selection's current
     * choices. Example: called from the model detail handler with the count at 1, it raises it to
     * 6, and the handler's decrement leaves 5.
     */
    public void requestSubOptions() {
        // Request trims, cab beds, drive types and engines
        requestTrims();
       cabBedRequest = new CabBedRequest();
        cabBedRequest.division = vehicle.division;
        cabBedRequest.modelYear = vehicle.modelYear;
        cabBedRequest.bodyStyleCode = vehicle.bodyStyleCode;
        cabBedRequest.engineOptionCode = selection.engineOptionCode;
        cabBedRequest.exteriorColorCode = selection.exteriorColorCode;
        cabBedRequest.driveType = selection.driveType;
        cabBedRequest.trimCode = selection.trimCode;
        cabBedRequest.optionCode = selection.optionCodes;
        cabBedRequest.excludeOptionCode = null;
        cabBedRequest.requiredCapacity = selection.requiredCapacity;
        cabBedRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
        pendingRequests++;
        showLoadingMessage();
        requester.sendCabBedRequest(cabBedRequest);

        driverTypeRequest = new DriverTypeRequest();
        driverTypeRequest.division = vehicle.division;
        driverTypeRequest.modelYear = vehicle.modelYear;
        driverTypeRequest.bodyStyleCode = vehicle.bodyStyleCode;
        driverTypeRequest.engineOptionCode = selection.engineOptionCode;
        driverTypeRequest.trimCode = selection.trimCode;
        driverTypeRequest.optionCodes = selection.optionCodes;
        driverTypeRequest.excludeOptionCodes = null;
        driverTypeRequest.requiredCapacity = selection.requiredCapacity;
        driverTypeRequest.rawCabBedCode = selection.rawCabBedCode;
        driverTypeRequest.requiredCapacity = selection.requiredCapacity;
        driverTypeRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
        pendingRequests++;
        showLoadingMessage();
        requester.sendDriverTypeRequest(driverTypeRequest);

      engineListRequest = new EngineListRequest();
        engineListRequest.division = vehicle.division;
        engineListRequest.modelYear = vehicle.modelYear;
        engineListRequest.bodyStyleCode = vehicle.bodyStyleCode;
        engineListRequest.bodyStyleTitle = vehicle.bodyStyle;
        engineListRequest.trimCode = selection.trimCode;
        engineListRequest.driveType =  selection.driveType;
        engineListRequest.cabBed = selection.rawCabBedCode;
        engineListRequest.exteriorColorCode = selection.exteriorColorCode;
        engineListRequest.optionCodes = selection.optionCodes;
        engineListRequest.excludeOptionCodes = null;
        engineListRequest.requiredCapacity = selection.requiredCapacity;
        engineListRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
        pendingRequests++;
        showLoadingMessage();
        dataRequester.requestEngineList(engineListRequest);

        // requestCarouselImages dereferences modelDetail, so this needs the model detail to be
        // loaded.
        requestCarouselImages(modelDetail);
    }

    /**
     * Asks for dynamic content for a key made of model year, body style code and optional trim and
     * seat trim parts. The trim part is the working trimCode when it is non-empty, and otherwise
     * the model detail request's.
     */
    public final void requestDynamicContent() {
        DynamicContentRequest dynamicContentRequest = new DynamicContentRequest();

        // Build key string
        String trimKey;
        if (!StringUtils.isEmpty(trimCode)) {
            trimKey = trimCode;
        } else {
            trimKey = this.modelDetailRequest.trimCode;
        }

        String seatTrimKey;
        // Seat trim comes from the stored selection when it is non-null, and otherwise from the
        // model detail request.
        if (selection.seatTrimCode != null) {
            seatTrimKey = selection.seatTrimCode;
        } else {
            seatTrimKey = this.modelDetailRequest.seatTrimCode;
        }

        // The body style code comes from the model detail request, not from the vehicle; each part
        // that is present is appended through ViewHelper.concatStrings with "~".
        String keyString = ""+
                vehicle.modelYear +
                modelDetailRequest.bodyStyleCode +
                ((trimKey != null ? ViewHelper.concatStrings("~", trimKey) : ""))+
                (seatTrimKey != null ? ViewHelper.concatStrings("~", seatTrimKey) : "" );

        dynamicContentRequest.key = keyString;
        dynamicContentRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();



        dynamicContentRequester.sendDynamicContent(dynamicContentRequest);
    }

    /**
     * Sends the counted model detail request. The stored selection is used when it is set, and
     * otherwise the vehicle's body style code.
     */
    public void requestModelDetail() {
        if(turboDatasource.getModelDetailsNavSelections() == null && selection== null)
            turboDatasource.setModelDetailsNavSelections(new ModelDetailsNavSelections());
        selection = getCurrentConfig();
        modelDetailRequest = new ModelDetailRequest();
        modelDetailRequest.division = vehicle.division;
        modelDetailRequest.modelYear = vehicle.modelYear;
        modelDetailRequest.bodyStyleCode = (!StringUtils.isEmpty(selection.bodyStyleCode)) ? selection.bodyStyleCode : vehicle.bodyStyleCode;
        modelDetailRequest.mmc = selection.mmc;
        modelDetailRequest.trimCode = selection.trimCode;
        modelDetailRequest.engineOptionCode = selection.engineOptionCode;
        modelDetailRequest.exteriorColorCode = selection.exteriorColorCode;
        modelDetailRequest.seatTrimCode = selection.seatTrimCode;
        modelDetailRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();

        pendingRequests++;
        showLoadingMessage();
        requester.sendModelDetailRequest(modelDetailRequest);
    }

    /**
     * Requests the option list first, so the ModelOptionsSuccessEvent answer follows this handler.
     * It then decides whether any chosen option is a package.
     */
    @Subscribe
    public void onEvent(PackageOptionSuccessEvent event) {
        requestOptions();


        if(event.getResponse() != null && event.getResponse().data != null && !event.getResponse().data.vehiclePackages.isEmpty()) {
            ArrayList<PackagesAsOptions.PackageDataItem> vehiclePackages = event.getResponse().data.vehiclePackages;
            // Option codes are read from the datasource's stored selection rather than from the
            // selection field.
            List<String> option = turboDatasource.getModelDetailsNavSelections().optionCodes;

            // True only when some chosen option code equals some package's option code. Example:
            // chosen A and B with packages B and C gives true; no chosen options gives false.
            Boolean isPackage = !StringUtils.isEmptyList(option) && !StringUtils.isEmptyArrayList(vehiclePackages) && vehiclePackages.stream().anyMatch(pkg -> option.contains(pkg.optionCode));
            if (isPackage) {
                selection.hasPackages = true;
            } else {
                selection.hasPackages = false;
            }
        }else {
            selection.hasPackages = false;
        }
        // The package notice is set to an empty string when the model has any packages, and
        // cleared otherwise.
        if(event.getResponse() != null && event.getResponse().data != null && !StringUtils.isEmptyArrayList(event.getResponse().data.vehiclePackages))
            view.setPackageNotice("");
        else
            view.clearPackageNotice();
        turboDatasource.setModelDetailsNavSelections(selection);
        updatePackagesView();
        // Package answers are not counted, so this calls finishLoading without decrementing.
        finishLoading();
    }

    /**
     * Stores the model detail, copies its car line, body style, body style code and dealer-content
     * flag onto the selected vehicle, and builds the context menu. It then starts the sub-option
     * requests and refreshes the screen.
     */
    @Subscribe
    public void onEventBus(ModelDetailSuccessEvent event) {
        ModelDetail response = event.getResponse().data;
        modelDetail = response;
        ModelDetail mD = modelDetail;
        if(turboDatasource.getSelectedVehicle() != null){
            Vehicle vehicle = turboDatasource.getSelectedVehicle();

            vehicle.carLine = mD.carLine;
            vehicle.bodyStyle = mD.bodyStyle;
            vehicle.bodyStyleCode = mD.bodyStyleCode;
            vehicle.hasDcmContent = mD.hasDcmContent;

            turboDatasource.setSelectedVehicle(vehicle);
            turboDatasource.setLocatedVehicle(null);
            turboDatasource.setVinDetails(null);

        }

        // build the context menu for the model details screen
        vehicle = turboDatasource.getSelectedVehicle();
        List<ContextMenuObject> menuItems =buildContextMenu(turboConfiguration,turboDatasource,context, ContextMenuType.MODEL_DETAILS);

        // remove tow lookup context item if the vehicle has no max weight
        if(vehicle.maxWeight == 0) {
            // Removes only the first matching item, by index, and breaks out straight after the
            // removal.
            for (int i = 0; i < menuItems.size(); i++) {
                if(menuItems.get(i).getTitle() == ResourceIds3.turbo_towLookup_title) {
                    menuItems.remove(i);
                    break;
                }
            }
        }
        // remove dealer content context item if the vehicle has no DCM content
        if(!vehicle.hasDcmContent) {
            for (int i = 0; i < menuItems.size(); i++) {
                if(menuItems.get(i).getTitle() == ResourceIds3.turbo_dealerContent_title) {
                    menuItems.remove(i);
                    break;
                }
            }

        }


        builtContextMenu = menuItems;
        // A fresh shown list is filled from builtContextMenu; dynamic content may already be
        // loaded or may arrive later, and fillDynamicMenuItems handles either order.
        contextMenuItems = new ArrayList<>();
        fillDynamicMenuItems();
        view.showContextMenu(contextMenuItems);

        buildDropDownLabels();
        requestSubOptions();
        showTrimDetails();
        updateClearAllButton();
        view.showModelSummary();
        view.refreshOverview();
        updateOverviewTitle(modelDetail);

        // Decremented only after requestSubOptions has raised the count, so it cannot reach zero
        // in between and finishLoading waits for the sub-option answers.
        pendingRequests--;
        finishLoading();
    }

    /**
     * After this the handlers receive nothing until initialize registers again.
     */
    public void onPause() {
        eventBus.unregister(this);
    }

    /**
     * Re-reads the stored selection and merges the working choices into it.
     */
    public void loadSelection() {
        selection = turboDatasource.getModelDetailsNavSelections();
        applySelection(selection);

        if (vehicle != null) {
            view.showVehicle(vehicle);
        }
    }

    /**
     * Counted request; ModelTrimSuccessEvent handles the answer.
     */
    public void requestTrims() {
        trimRequest = new TrimRequest();
        trimRequest.division = vehicle.division;
        trimRequest.modelYear = vehicle.modelYear;
        trimRequest.bodyStyleCode = vehicle.bodyStyleCode;
        trimRequest.engineOptionCode = selection.engineOptionCode;
        trimRequest.exteriorColorCode = selection.exteriorColorCode;
        trimRequest.seatTrimCode = selection.seatTrimCode;
        trimRequest.optionCode = selection.optionCodes;
        trimRequest.driveType =  selection.driveType;
        trimRequest.carLineCode = vehicle.carLineCode;
        trimRequest.rawCabBedCode = selection.rawCabBedCode;
        trimRequest.requiredCapacity = selection.requiredCapacity;
        trimRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();

        pendingRequests++;
        showLoadingMessage();
        requester.sendTrimRequest(trimRequest);

    }

    /**
     * Shows the cached static image when there is one, and otherwise sends a counted carousel
     * request.
     */
    public void showCarouselOrDetail() {
        if(modelDetail == null)
            return;
        if(carouselImage != null)
        view.showCarouselImage(carouselImage);
        else {
            requestCarouselImages(modelDetail);
        }

    }

    public void showModelDetailsContent() {
        if (modelDetail != null ) {
            updateOverviewTitle(modelDetail);
        }
    }


    public void onSizeChanged(int width, int height) {

    }

    /**
     * Tags the analytics entry with the screen's location and tutorial name. Example: a located
     * config with a selected trim and an engine code yields ["Trims", "Engine"], in the fixed
     * order Trims, Options, Packages, Colors, BodyStyle, Engine, DriveType.
     */
    @Override
    public void setAnalyticsActionEntryData(DSALogEntry entry) {
        entry.setFabClicked(context.getString(ResourceIds3.fab_clickLocation_modelDetails));
        entry.setViewTutorialName("modeldetails");
       final ArrayList<String>locateWith=new ArrayList<>();
        // Left unset until saveConfiguration has stored locatedConfig.
        if (locatedConfig!=null){
         if (locatedConfig.selectedTrim!=null)
             locateWith.add("Trims");
         if (locatedConfig.optionCodes!=null)
            locateWith.add("Options");
         if (locatedConfig.hasPackages)
             locateWith.add("Packages");

         if (locatedConfig.exteriorColorCode!=null)
             locateWith.add("Colors");
         if(locatedConfig.rawCabBedCode!=null)
             locateWith.add("BodyStyle");
         if(locatedConfig.engineOptionCode!=null)
             locateWith.add("Engine");
         if(locatedConfig.driveType!=null)
             locateWith.add("DriveType");
         entry.setLocateWithItems(locateWith);
        }
        if(!StringUtils.isEmpty(view360Type)){
            entry.set360ViewType(view360Type);
        }
    }

    public void setLabel() {
        ToolbarHelper.modelOverviewTitle = context.getString(ResourceIds3.models_modelsDetailsShare_modelOverviewItem);
        ToolbarHelper.trimOptionsTitle = context.getString(ResourceIds3.models_modelsDetailsShare_TrimOptionsItem);
    }


    /** Backup current selection*/
    public void backupSelection() {
        savedTrimCode = trimCode;
        savedTrimTitle = trimTitle;
        savedEngineCode = engineCode;
        savedDriveType = driveType;
        savedCabBedCode = cabBedCode;
        savedBodyStyle = bodyStyle;
        savedTrimTitle = trimTitle;
        savedEngineName = engineName;
        savedSelection = turboDatasource.getModelDetailsNavSelections();
    }

    /**
     * Only marks the model details tutorial as seen in the datasource, which stops finishLoading
     * from showing it.
     */
    public void resetTurboSelection() {
        turboDatasource.markModelDetailsTutorialSeen();
    }

    /**
     * Only sets the tutorial session flag, so finishLoading skips the tutorial for the rest of the
     * session.
     */
    public void markTurboBusy() {
        turboDatasource.setModelDetailsTutorialSession(true);
    }


    /**
     * Central re-sync. It merges the working choices into the stored selection, sends the model
     * detail request or the sub-option requests, and then the dynamic content request.
     */
    public final void refreshConfig() {
        selection = turboDatasource.getModelDetailsNavSelections();
        applySelection(selection);
        if (modelDetail == null) {
            requestModelDetail();
        } else {
            requestSubOptions();
        }

        requestDynamicContent();
    }


    /**
     * Option codes are shown only when the selection has a non-empty list.
     */
    public void updateOptionsVisibility() {
        if (selection != null && !StringUtils.isEmptyList(selection.optionCodes)) {
            view.showOptions(selection.optionCodes);
        } else {
            view.hideOptions();
        }
    }

    public final void showLoadingMessage() {
        view.showProgressMessage(context.getString(ResourceIds3.common_loadingEllipsis));
    }

    /**
     * Opens the colour and interior picker. Each code comes from the selection when it is chosen
     * and from the model detail's default otherwise, and the two flags say which ones were chosen.
     * Example: an exterior colour is chosen and no seat trim is, so the picker gets that colour,
     * the model's interior code, true and false.
     */
    public void showColorDialog() {

        if (vehicle != null && modelDetail != null) {
            if (StringUtils.isEmpty(selection.exteriorColorCode) && StringUtils.isEmpty(selection.seatTrimCode)) {
                view.showColorInteriorPicker(trimTitle, vehicle, modelDetail.colorCode, modelDetail.interiorCode, false, false);
            } else if (StringUtils.isEmpty(selection.exteriorColorCode)) {
                view.showColorInteriorPicker(trimTitle, vehicle, modelDetail.colorCode, selection.seatTrimCode, false, true);
            } else if (StringUtils.isEmpty(selection.seatTrimCode)) {
                view.showColorInteriorPicker(trimTitle, vehicle, selection.exteriorColorCode, modelDetail.interiorCode, true, false);
            } else {
                view.showColorInteriorPicker(trimTitle, vehicle, selection.exteriorColorCode, selection.seatTrimCode, true, true);
            }
        }
    }


    /**
     * Builds the title from the locale's year and model format, followed by either an "overview of
     * trims" suffix or the chosen parts, and copies those parts into selection as it goes.
     * Example: trim "LT", no body style, engine "2.0L" and drive "AWD" give "<year model> - LT
     * 2.0L AWD". With body style "Crew Cab" added, the text reads "- LT, Crew Cab 2.0L AWD".
     * modelDetail and selection must be non-null.
     */
    public final void updateOverviewTitle(ModelDetail modelDetail) {
              StringBuilder overviewText = new StringBuilder();
                       overviewText.append(String.format(turboConfiguration.getVehicleFormatByCountryAndLanguage(turboDatasource.getSelectedLocale().getCountry(), turboDatasource.getSelectedLocale().getLanguage(), "vehicle_format").ymFormat,
                       modelDetail.modelYear, modelDetail.bodyStyle));

                  if(trimTitle == null && bodyStyle == null && engineName == null && driveType == null)
                  overviewText.append(ViewHelper.newStringBuilder(" - ").append(context.getString(ResourceIds3.models_modelsDetails_overviewOfTrims)).toString());

                  if(trimTitle != null || bodyStyle != null || engineName != null || driveType != null)
                      overviewText.append( " -");

                  if (trimTitle != null) {
                      selection.trimTitle = trimTitle;
                      overviewText.append(" ").append(trimTitle);
                  }
                  if (bodyStyle != null) {
                      if (trimTitle == null) {
                          overviewText.append(" ");
                      } else {
                          overviewText.append(", ");
                      }
                      selection.bodyStyle =bodyStyle;
                      overviewText.append(bodyStyle);
                  }
                  if (engineName != null) {
                      if (trimTitle == null && bodyStyle == null) {
                          overviewText.append(" ");
                      } else {
                          overviewText.append(" ");
                      }
                      selection.engineName = engineName;
                      overviewText.append(engineName);
                  }
                  if (driveType != null) {
                      if (trimTitle == null && bodyStyle == null) {
                          overviewText.append(" ");
                      } else {
                          overviewText.append(" ");
                      }
                      selection.driveType = driveType;
                      overviewText.append(driveType);

                  }
                   view.showOverviewText(overviewText.toString());
        }


    /**
     * Selected uses 16 sp, and the others use 14.
     */
    public void styleHeaderView(TextView view,SelectionState state) {
             // The view parameter is the header TextView and shadows the field, so the presenter's
             // view is reached through this.view.
             switch (state){
                 case DEFAULT:
                     this.view.setHeaderTextStyle(view,14,ColorResources2.header_text_view_default);
                     break;
                 case SELECTED:
                     this.view.setHeaderTextStyle(view,16, ColorResources2.header_text_view_selected);
                     break;
                 case UNSELECTED:
                     this.view.setHeaderTextStyle(view,14,ColorResources2.header_text_view_unselected);
                     break;

             }
    }

    /**
     * Applies the item chosen in the drop-down of a header (trim, body style, drive type or
     * engine) to the selection and requests what depends on it.
     */
    public void onSubmenuItemSelected(TextView textView, int position) {
        String select = textView.getText().toString();
        // The header text is matched against the localized labels to decide which list the
        // position indexes.
        if (select.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownTrim))) {
            Trims trim = trims.get(position);
            trimCode = trim.trimCode;
            trimTitle = trim.title;
            mmc = trim.mmc;
            // The result is not used here; the call writes the matched trim into selection.
            selectTrim(trimCode, trimTitle);
        } else if (select.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownBody))) {
            bodyStyle = bodyStyleItems.get(position);
            // cabBedCodes is keyed by display name, so a name missing from it yields a null code.
            cabBedCode = cabBedCodes.get(bodyStyle);
        } else if (select.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownDriveType))) {
            driveType = driveTypes.get(position).drive;
        } else if (select.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownEngine))) {
            engineCode = engines.get(position).optionCode;
            engineName = engineItems.get(position);
        }
        // Merges the new choice into the stored selection and re-requests the dependent lists.
        refreshConfig();
        updateClearAllButton();
    }

    /**
     * Opens the menu or colour picker that matches the header's label text, and tracks an
     * analytics action for each list menu.
     */
    public void onDropDownSelected(TextView textView) {
        String select = textView.getText().toString();

        if (select.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownTrim))) {
            view.showDropDownMenu(trimItems, textView);
            trackAnalyticEvent(DSALogEntry.EventAction.ModelDetailTrim);
        }

        if (select.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownColor))) {
            view.showColorPicker(textView);
        }

        if (select.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownBody))) {
            view.showDropDownMenu(bodyStyleItems, textView);
            trackAnalyticEvent(DSALogEntry.EventAction.ModelDetailBodystyle);
        }

        if (select.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownDriveType))) {
            view.showDropDownMenu(driveTypeItems, textView);
            trackAnalyticEvent(DSALogEntry.EventAction.ModelDetailDrivetype);
        }

        if (select.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownEngine))) {
            view.showDropDownMenu(engineItems, textView);
            trackAnalyticEvent(DSALogEntry.EventAction.ModelDetailEngine);
        }
    }


    /**
     * Keeps only the chosen option codes that the new option list still offers. Example: chosen A,
     * B and C against offered B and D keeps [B]. When none survive, including when none were
     * chosen, packages are switched off and the selection is stored again.
     */
    @Subscribe
    public void onEvent(ModelOptionsSuccessEvent event) {

        // With no response, the selection is left as it is.
        if( event.getResponse() != null) {
            List<String> option = new ArrayList<>();
            boolean isOptionAvailable = false;
            if(!StringUtils.isEmptyList(selection.optionCodes)) {
                for (ModelOption items : event.getResponse().data) {
                    if (selection.optionCodes.contains(items.optionCode)) {
                        option.add(items.optionCode);

                    }
                }
                selection.optionCodes = option;
                isOptionAvailable = !StringUtils.isEmptyList(option);
            }


            if (!isOptionAvailable) {
                if (!StringUtils.isEmptyList(selection.optionCodes)) {
                    selection.optionCodes.clear();

                }
                // no selected option is available for this model, so no package is selected either
                selection.hasPackages = false;
                applySelection(selection);

            }
        }
        updatePackagesView();
        updateOptionsVisibility();
    }

    /**
     * Creates a selection when there is none, so the flag can be stored before any model data has
     * loaded.
     */
    public void setLocateEnabled(boolean isEnabled) {
        if (selection == null) {
            selection = new ModelDetailsNavSelections();
        }
        selection.locateEnabled = isEnabled;
        turboDatasource.setModelDetailsNavSelections(selection);
    }

    /**
     * A failed package request means no packages. It is not counted, so finishLoading is called
     * without decrementing.
     */
    @Subscribe
    public void onEvent(PackageOptionFailEvent event) {
        selection.hasPackages = false;
        turboDatasource.setModelDetailsNavSelections(selection);
        updatePackagesView();
        finishLoading();
    }


    /**
     * Sends a counted carousel request. Colour and interior fall back to the model detail's
     * defaults, and the model detail's own trim code is preferred over the working one. The
     * parameter shadows the modelDetail field.
     */
    public final void requestCarouselImages(ModelDetail modelDetail ) {
        CarouselImageUrlsRequest carouselImageUrlsRequest = new CarouselImageUrlsRequest();
        carouselImageUrlsRequest.bodyStyleCode = vehicle.bodyStyleCode;
        carouselImageUrlsRequest.countryCode = turboDatasource.getCurrentUser().sessionKey;
        carouselImageUrlsRequest.division = vehicle.division;
        carouselImageUrlsRequest.languageCode = turboDatasource.getCurrentUser().refreshToken;
        carouselImageUrlsRequest.modelYear = vehicle.modelYear;
        carouselImageUrlsRequest.colorCode = StringUtils.isEmpty(selection.exteriorColorCode) ? modelDetail.colorCode : selection.exteriorColorCode;
        carouselImageUrlsRequest.interiorCode = StringUtils.isEmpty(selection.seatTrimCode) ? modelDetail.interiorCode : selection.seatTrimCode;
        if (selection.rawCabBedCode != null) {
            carouselImageUrlsRequest.rawCabBedCode = selection.rawCabBedCode;
        }
        if (modelDetail.trimCode != null) {
            carouselImageUrlsRequest.trimCode = modelDetail.trimCode;
        } else if (trimCode != null) {
            carouselImageUrlsRequest.trimCode = trimCode;
        }
        carouselImageUrlsRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
        pendingRequests++;
        showLoadingMessage();
        requester.sendCarouselImageUrlsRequest(carouselImageUrlsRequest);
    }



     /**
      * Applies a choice by label text. A trim is matched by its title, case ignored, and trimCode
      * stays null when no title matches. An engine is matched by its short technical description,
      * and the stored engine fields change only when a code is found.
      */
     public void onOptionSelected(String optionValue, String labelOption) {
        if (labelOption != null && labelOption.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownTrim))) {
            trimTitle = optionValue;
            trimCode = null;
            // Inside the loop, trims names each element, while the field of the same name is the
            // list being iterated.
            for (Trims trims : trims) {
                if (trims.title.equalsIgnoreCase(optionValue)) {
                    this.trimCode = trims.trimCode;
                    this.mmc = trims.mmc;
                    break;
                }
            }
        }

        if (labelOption != null && labelOption.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownColor))) {

        }

        if (labelOption != null && labelOption.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownBody))) {
            if (cabBedCodes != null) {
                // The stored body fields are set only when the code map exists, but the working
                // bodyStyle is set in every case.
                cabBedCode = cabBedCodes.get(optionValue);
                selection.rawCabBedCode =cabBedCode;
                selection.bodyStyle = optionValue;
            }

            bodyStyle = optionValue;
        }

        if (labelOption != null && labelOption.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownDriveType))) {
            driveType = optionValue;
            selection.driveType = driveType;

        }

        if (labelOption != null && labelOption.equalsIgnoreCase(context.getString(ResourceIds3.models_modelsDetails_labelDropDownEngine))) {
            engineName = optionValue;
            String optCode = null;
            for (Engine engine : engines) {
                if (optionValue.equalsIgnoreCase(engine.techShortDesc)) {
                    optCode = engine.optionCode;
                    break;
                }
            }
            if(!StringUtils.isEmpty(optCode)) {
                selection.engineName = optionValue;
                selection.engineOptionCode= optCode;
            }
            engineCode = optCode;
        }

        // The button is updated from the working fields before refreshConfig merges them.
        updateClearAllButton();
        refreshConfig();
    }
    /**
     * A non-empty answer replaces the list, and an empty one clears the existing list object. The
     * 360 map and the dynamic menu entries are then rebuilt.
     */
    @Subscribe
    public void onEventBus(DynamicContentSuccessEvent event){
        DynamicContentResponse response = event.getResponse();
        if (!StringUtils.isEmptyList(response.dynamicContents)) {
            dynamicContents = response.dynamicContents;
        } else if (dynamicContents != null) {
            dynamicContents.clear();
        }
        buildView360Map();
        fillDynamicMenuItems();

    }

    /**
     * The dynamic content entry stands for the model's "contextMenu" dynamic items: the shown menu
     * gets one entry per item, titled and iconed from it, in its place. Runs when the menu is built
     * and when the dynamic content arrives or fails, in either order; until then, or without such
     * items, the entry is left out (it would open an empty page).
     */
    public void fillDynamicMenuItems() {
        // Null until the model detail handler builds the menu, so content that arrives earlier
        // waits for that handler to call this again.
        if (contextMenuItems == null) {
            return;
        }
        String dynamicKey = context.getString(StringResources.context_menu_dynamic_content_key);
        // The shown list is rebuilt in place, and it is the same object handed to
        // view.showContextMenu.
        contextMenuItems.clear();
        for (ContextMenuObject item : builtContextMenu) {
            if (!item.getKey().equals(dynamicKey)) {
                contextMenuItems.add(item);
            } else if (dynamicContents != null) {
                for (DynamicContentDAO dao : dynamicContents) {
                    if (dao.getDataType().equalsIgnoreCase("contextMenu")) {
                        // Each entry reuses the dynamic key, with zero ids, the item's localized
                        // display text and its icon URL, or "" without an icon.
                        contextMenuItems.add(new ContextMenuObject(dynamicKey, 0, 0, dao.getLocalizedDisplay(), dao.icon != null ? dao.icon.url : ""));
                    }
                }
            }
        }
    }

    /**
     * After a failure the content list is emptied, so the 360 map and the dynamic menu entries go
     * empty as well.
     */
    @Subscribe
    public void onEventBus(DynamicContentFailEvent event) {
        if (dynamicContents != null) {
            dynamicContents.clear();
        }
        buildView360Map();
        fillDynamicMenuItems();
    }


    /**
     * Stores the trims, puts the first trim's mmc on the selected vehicle, and requests packages.
     * It then rebuilds the trim list and description, and lowers the count for the trims request.
     */
    @Subscribe
    public void onEventBus(ModelTrimSuccessEvent event) {
        TrimsResponse response = event.getResponse();
        if (StringUtils.isEmptyList(allTrims)) {
            this.allTrims = response.data;
        }
        trims = response.data;
        if (trims != null && trims.size() > 0) {
            Trims aTrim = trims.get(0);
            String mmc=  aTrim.mmc;
           AppPreferences turboDatasource= this.turboDatasource;
           Vehicle vehicle = turboDatasource.getSelectedVehicle();
            // set the multi model code of the first trim on the selected vehicle
            if(vehicle != null){
                vehicle.mmc = mmc;
                turboDatasource.setSelectedVehicle(vehicle);
                turboDatasource.setLocatedVehicle(null);
                turboDatasource.setVinDetails(null);

            }
        }
        requestPackageOptions();
        updateTrimsVisibility();
        trimItems = new ArrayList<>(buildDisplayNames(trims));
        showTrimDetails();

        pendingRequests--;
        finishLoading();
    }

    /**
     * Finds the first trim whose code and title both equal the arguments, case ignored, and
     * records it in selection. Example: looking up "t1" and "lt" matches a trim with code T1 and
     * title LT. Looking up T1 with LS matches nothing and returns the earlier selectedTrim, which
     * may be null. selection must be non-null.
     */
    public final Trims selectTrim(String trimCode, String trimTitle) {
        Trims trim = null;
        if (trims != null) {

            for (Trims aTrim : trims) {
                if (aTrim.trimCode != null && aTrim.trimCode.equalsIgnoreCase(trimCode) && aTrim.title.equalsIgnoreCase(trimTitle)) {
                    trim = aTrim;
                    break;
                }
            }

        }


        selection.trimCode = trim != null ? trim.trimCode : selection.trimCode;
        selection.trimTitle = trim != null ? trim.title : selection.trimTitle;
        selection.selectedTrim = trim != null ? trim : selection.selectedTrim;
        // Without a match, the stored selection keeps its previous trim values.
        return trim  == null? selection.selectedTrim : trim;
    }


    /**
     * Adds the style header and trailing line breaks; fullHeight gets more breaks than the
     * default.
     */
    public final String wrapInHtml(String bodyContent) {
        String doc = "<html><head><style>body {font-size:18;background-color:#ffffff;color:#333333; }.title {font-weight:bold;}</style></head><body>"
                + bodyContent;
        if(fullHeight) {
            doc += "<br><br><br><br><br><br><br><br><br><br><br><br>" +
                    "<br><br><br><br></body></html>";
        }else{
            doc += "<br><br><br><br><br><br><br><br><br><br><br>" +
                    "<br></body></html>";
        }
        return doc;
    }

    /**
     * Concatenates the standard, included and available option sections, each under its localized
     * title. It returns "" for a null trim or when all three sections are empty, and it requires
     * the three formatted fields to be non-null.
     */
    public final String buildOptionsHtml(Trims trim) {
        String html = "";

        if (trim != null && !trim.formattedStandardOptions.isEmpty()) {
            html += "<span class='title'>" + context.getString(ResourceIds3.models_modelsDetails_labelFormattedStndOptions) + "</span>";
            html += trim.formattedStandardOptions;
        }

        if (trim != null && !trim.formattedIncludedOptions.isEmpty()) {
            html += "<span class='title'>" + context.getString(ResourceIds3.models_modelsDetails_labelFormattedInclOptions) + "</span>";
            html += trim.formattedIncludedOptions;
        }

        if (trim != null && !trim.formattedAvailableOptions.isEmpty()) {
            html += "<span class='title'>" + context.getString(ResourceIds3.models_modelsDetails_labelFormattedAvailOptions) + "</span>";
            html += trim.formattedAvailableOptions;
        }
        return html;
    }

    public void clearBackup() {
        savedTrimCode = null;
        savedTrimTitle = null;

        savedEngineCode = null;
        savedDriveType = null;
        savedCabBedCode = null;
        savedBodyStyle = null;
        savedTrimTitle = null;
        savedEngineName = null;
        savedSelection = null;

    }

    /**
     * buildDisplayNames also rebuilds cabBedCodes from these cab beds.
     */
    @Subscribe
    public void onEventBus(CabBedsSuccessEvent event) {
        cabBeds = event.getResponse().data;
        bodyStyleItems = new ArrayList<>(buildDisplayNames(cabBeds));
        pendingRequests--;
        finishLoading();
    }

    @Subscribe
    public void onEventBus(DriverTypeSuccessEvent event) {
        driveTypes = event.getResponse().data;
        driveTypeItems = new ArrayList<>(buildDisplayNames(driveTypes));
        pendingRequests--;
        finishLoading();
    }


   public void setView360Type(String viewType){
    this.view360Type = viewType;
    }

    @Subscribe
    public void onEventBus(EngineListSuccessEvent event) {
        engines = event.getResponse().data;
        engineItems = new ArrayList<>(buildDisplayNames(engines));
        pendingRequests--;
        finishLoading();
    }

    /**
     * Not counted; its answer goes to the ModelOptionsSuccessEvent handler, which leaves
     * pendingRequests unchanged.
     */
    public void requestOptions() {
        final OptionsRequest request = new OptionsRequest();
        request.bodyStyleCode = vehicle.bodyStyleCode;
        request.division = vehicle.division;
        request.modelYear = vehicle.modelYear;
        request.driveType =  selection.driveType;
        request.rawCabBedCode = selection.rawCabBedCode;
        request.trimCode = selection.trimCode;
        request.cookie= turboDatasource.getCurrentUser().buildAuthHeader();
        requester.sendOptionsRequest(request);
    }

    /**
     * The static image is replaced on every answer but shown only when it has sizes.
     */
    @Subscribe
    public void onEventBus(CarouselImageUrlsSuccessEvent event) {
        ViewHelper.newStringBuilder("onEventBus: ").append(event.getResponse().data.toString()).toString();
        carouselImage = event.getResponse().data.imageUrl;
        if (carouselImage!=null && carouselImage.sizes != null) {
            view.showCarouselImage(carouselImage);
        }
        pendingRequests--;

        finishLoading();

    }

    /**
     * Lowers the count once for each failure of any request and lets finishLoading close the
     * screen when none remain.
     */
    @Subscribe
    public void onEventBus(TurboFailEvent error) {
        ViewHelper.newStringBuilder("on Error ------> : ").append(error.getError().getResponse().error).toString();
        pendingRequests--;
        finishLoading();
    }

    /**
     * Copies each working choice onto config only when that choice is non-null, and then stores
     * config. Example: working trimCode "X" with driveType null, against a stored driveType "AWD",
     * gives trimCode "X" and keeps "AWD". The vehicle's mmc is set even when mmc is null.
     * bodyStyle and engineName are not copied here; updateOverviewTitle writes those.
     */
    public final void applySelection(ModelDetailsNavSelections config) {
        if (config != null) {
            config.trimCode = trimCode == null ? config.trimCode : trimCode;
            config.trimTitle = trimTitle == null ? config.trimTitle : trimTitle;
            config.rawCabBedCode = cabBedCode == null ? config.rawCabBedCode : cabBedCode;
            config.driveType = driveType == null ? config.driveType : driveType;
            config.engineOptionCode = engineCode == null ? config.engineOptionCode : engineCode;
            config.mmc = mmc == null ? config.mmc : mmc;
            Vehicle selectedVehicle = turboDatasource.getSelectedVehicle();
            if (selectedVehicle != null) {
                selectedVehicle.mmc = mmc;
                turboDatasource.setSelectedVehicle(selectedVehicle);
                turboDatasource.setLocatedVehicle(null);
                turboDatasource.setVinDetails(null);
            }
            // When the model detail is loaded, its body style code overrides the stored one.
            if (modelDetail != null) {
                config.bodyStyleCode = modelDetail.bodyStyleCode;
            }
            turboDatasource.setModelDetailsNavSelections(config);
        }
    }

    /**
     * Returns the HTML-decoded name field of a trim, cab bed, drive type or engine, and null for
     * any other type.
     */
    public final String getDisplayName(Object item) {
        if (item instanceof Trims) {
            return Html.fromHtml(((Trims) item).title).toString();
        }
        if (item instanceof CabBed) {
            return Html.fromHtml(((CabBed) item).cabBedName).toString();
        }
        if (item instanceof DriveType) {
            return Html.fromHtml(((DriveType) item).drive).toString();
        }
        if (item instanceof Engine) {
            return Html.fromHtml(((Engine) item).techShortDesc).toString();
        }
        return null;
    }

    /**
     * Builds display names in list order, skipping empty ones, and returns a new empty list for
     * null or empty input.
     */
    public final List<String> buildDisplayNames(List<?> items) {
        if (items != null && !items.isEmpty()) {
            List<String> names = new ArrayList<>(items.size());
            for (Object item : items) {
                String name = getDisplayName(item);
                if (!StringUtils.isEmpty(name)) {
                    names.add(Html.fromHtml(name).toString());
                }
                // For cab beds, cabBedCodes is replaced by a map from each item's display name to
                // its decoded raw code; for a repeated name, the last item wins.
                if (item instanceof CabBed) {
                    if (items.isEmpty()) {
                        new HashMap<>();
                        continue;
                    }
                    // map each cab bed's display name to its raw cab bed code
                    cabBedCodes = new HashMap<>(items.size());
                    for (Object other : items) {
                        String rawCode = other instanceof CabBed ? Html.fromHtml(((CabBed) other).rawCabBedCode).toString() : null;
                        String otherName = getDisplayName(other);
                        if (otherName != null && !otherName.isEmpty()) {
                            cabBedCodes.put(otherName, rawCode);
                        }
                    }
                }
            }
            return names;
        }
        return new ArrayList<>();
    }


    /**
     * Screen operations the presenter drives; the implementation receives the calls from both user
     * actions and event handlers.
     */
    public interface ModelDetailsView {

        void showOverviewText(String text);

        void openDrawer();

        void closeDrawer();

        void showCarouselImage(CarouselImageResponse.CarouselImageUrl imageUrl);

        void showDropDownLabels(List<String> labels);

        void showTrimDescription(String html);

        void showDetailsPanel();

        void setTitle(String title);

        void showOptionsPanel();

        void hideOptionsPanel();

        void refreshOverview();

        void showVehicle(Vehicle vehicle);

        void showTrimsList();

        void hideTrimsList();

        void setDropDownLabels(List<String> strings);

        void showPackages();

        void hidePackages();

        void setPackageNotice(String noticeString);

        void clearPackageNotice();

        void showMissingTrimError();

        void showDropDownMenu(ArrayList<String> items, TextView textView);


        /**
         * Called with EMAIL from shareByEmail and PRINT from printOverview, with either a model
         * overview or a trim options category.
         */
        void shareOverview(Vehicle aVehicle, CategoryType summaryType, String html, ShareMethod method);

        void showModelSummary();

        void showContextMenu(List<ContextMenuObject> contextItems);

        void showColorPicker(TextView textView);

        void showProgressMessage(String message);

        /**
         * styleHeaderView passes 14 or 16 sp with a colour resource id.
         */
        void setHeaderTextStyle(TextView textView, int sp, int color);

        void showSelectedTrim();

        void showOptions(List<String> optionCodes);

        void hideOptions();

        void showTutorial(List<TutorialItem> tutorialItems);

        void dismissProgressDialog();



        /**
         * The two flags are true when the matching code came from the selection and false when it
         * is the model's default.
         */
        void showColorInteriorPicker(String title, Vehicle vehicle, String exteriorColor, String interiorColor, boolean hasExterior, boolean hasInterior);

        void inActiveClearAll();

        void activeClearAll();

        void setView360Visible(boolean view360Visible);
    }

}
