/*
 * Holds one analytics record as a mutable, serializable bean. It combines an Event, which carries
 * a screen-level code and its PageName, with an EventAction, which carries an action code and the
 * EventActionName whose text is reported, plus a long tail of optional context values such as
 * radius, share items, tutorial names and video lists. Vehicle selection is tracked in three
 * layers per attribute: a selected flag, an entered value and an overridden flag, all written
 * together by the overrideSelected methods. isShareEvent is the only method that derives a result,
 * reading the current eventAction and shareItems. The nested enums chain together: Event points at
 * PageName, and EventAction points at EventActionName.
 */
package com.gm.dsa.core.sdk.analytics;

import com.gm.dsa.rest.sdk.response.LocateVehicle;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.SessionInfo;

/**
 * Every field is public and nearly every accessor is a plain read or write, so values can be set
 * through the methods or directly. Only the overrideSelected methods and isShareEvent touch more
 * than one field. Java serialization writes every non-static field, including the nested
 * LocateVehicle, Vehicle and SessionInfo objects and the lists. Any of those that is non-null must
 * itself be serializable, or writing the entry throws NotSerializableException.
 */
public class DSALogEntry implements Serializable {

    /**
     * Fixed stream identifier for serialization. An entry written by one build can only be read
     * back by a build that declares the same value; otherwise deserialization throws
     * InvalidClassException. Leave it unchanged unless previously serialized entries are meant to
     * become unreadable.
     */
    public static final long serialVersionUID = -3720959107979072891L;
    /**
     * The screen-level event, null until setEvent is called. Enum constants are serialized by
     * name, so renaming an Event constant makes entries saved earlier fail to deserialize, while
     * reordering constants does not.
     */
    public Event event;
    /**
     * The user action being recorded. isShareEvent dereferences it without a null check, so it
     * must be set before that method is called. Like event, it is serialized by constant name.
     */
    public EventAction eventAction;
    /**
     * The five selected flags start false. Each is set either directly through its logSelected
     * method or as a side effect of the matching overrideSelected method. A true flag alone
     * therefore does not tell whether the user entered the value; check the overridden flag and
     * the stored value for that.
     */
    public boolean selectedVIN;
    public boolean selectedMake;
    public boolean selectedModel;
    public boolean selectedModelYear;
    public boolean selectedTimeFrame;
    // Following fields are set only when the user enters or selects
    // the values manually, through the overrideSelectedXXXX methods
    public String division;
    public String model;
    public String year;
    public String vin;
    public String timeFrame;
    /**
     * The overridden flags are only ever set to true, by the overrideSelected methods, and no
     * method here clears them. There is no such flag for the time frame, so an entered time frame
     * can only be seen through selectedTimeFrame and timeFrame.
     */
    public boolean isMakeOverridden;
    public boolean isModelOverridden;
    public boolean isModelYearOverridden;
    public boolean isVinOverridden;

    /**
     * Plain int with default 0 until setRadius is called. No range check is applied, so zero or
     * negative values are stored as given.
     */
    public int radius;
    /**
     * setLocateVehicle and setVehicle store the caller's object itself. Later changes made to that
     * object through another reference show up in this entry.
     */
    public LocateVehicle locateVehicle;
    public Vehicle vehicle;
    /**
     * Written by setSearchedVin and separate from vin, which holds a manually overridden VIN.
     * Setting one touches neither the other nor any flag.
     */
    public String searchedVin;
    public String stockNumber;
    public String playlistType;
    public String includeColor;
    public String towCapacity;
    public String selectedBrands;
    public String tradingPartners;
    public String urlAddress;
    public String fabClicked;
    public String leftMenuClick;
    public String categoryName;
    public String viewTutorialName;
    public String gotItTutorialName;
    public String closeTutorialName;
    public String doNotShowTutorialName;
    public String nextTutorialName;
    public String view360Type;
    public String viewName;
    public String shareLocation;
    /**
     * isShareEvent reads this list to decide whether an email share counts: a null or empty list
     * makes an email share report false.
     */
    public ArrayList<String> shareItems;
    public String viewIncentives;
    public ArrayList<String> locateWithItems;
    public String bussinesCardMessage;
    public String bannerBrand;
    public ArrayList<String> ffexceptionCode;
    public SessionInfo currentUser;
    public String calculateType;
    public ArrayList<String> videoIds;
    public ArrayList<String> videoNames;
    public ArrayList<String> videoTypes;
    public ArrayList<String> surveyItems;
    public String loginContext;
    public String siteSection;
    public String siteSectionLevel2;
    public String siteSectionLevel3;

    /**
     * Writes only the flag and leaves the value and the overridden flag as they are. For example,
     * calling logSelectedVIN(false) after overrideSelectedVIN("X") leaves selectedVIN false while
     * isVinOverridden stays true and vin stays "X". The three fields can therefore disagree.
     */
    public void logSelectedVIN(boolean vinFlag) {
        selectedVIN = vinFlag;
    }

    public void logSelectedMake(boolean selectedMake) {
        this.selectedMake = selectedMake;
    }

    public void logSelectedModel(boolean selectedModel) {
        this.selectedModel = selectedModel;
    }

    public void logSelectedModelYear(boolean selectedModelYear) {
        this.selectedModelYear = selectedModelYear;
    }

    public void logSelectedTimeFrame(boolean selectedTimeFrame) {
        this.selectedTimeFrame = selectedTimeFrame;
    }

    /**
     * Plain read of the flag. It is false until logSelectedVIN(true) or overrideSelectedVIN is
     * called, regardless of what vin holds.
     */
    public boolean isVINSelected() {
        return selectedVIN;
    }

    public boolean isMakeSelected() {
        return selectedMake;
    }

    public boolean isModelSelected() {
        return selectedModel;
    }

    public boolean isModelYearSelected() {
        return selectedModelYear;
    }

    public boolean isTimeFrameSelected() {
        return selectedTimeFrame;
    }

    /**
     * Makes three writes in a fixed order: the value, the selected flag through logSelectedVIN,
     * then the overridden flag. Passing null still marks the VIN as selected and overridden, and
     * getOverriddenVin then returns null. A second call replaces the value and leaves both flags
     * true.
     */
    public void overrideSelectedVIN(String vin) {
        this.vin = vin;
        logSelectedVIN(true);
        isVinOverridden = true;
    }

    /**
     * Stores the make in division, then sets selectedMake and isMakeOverridden to true.
     * getOverriddenMake reads the value back.
     */
    public void overrideSelectedMake(String make) {
        division = make;
        logSelectedMake(true);
        isMakeOverridden = true;
    }

    /**
     * Same pattern as overrideSelectedVIN for the model: the value goes to model, then
     * selectedModel and isModelOverridden become true. Null or empty strings are stored unchanged.
     */
    public void overrideSelectedModel(String model) {
        this.model = model;
        logSelectedModel(true);
        isModelOverridden = true;
    }

    /**
     * The model year is kept as a String in year with no parsing or range check, so any text is
     * stored as given. Afterwards selectedModelYear and isModelYearOverridden are set to true.
     */
    public void overrideSelectedModelYear(String modelYear) {
        year = modelYear;
        logSelectedModelYear(true);
        isModelYearOverridden = true;
    }

    /**
     * Makes only two writes, timeFrame and selectedTimeFrame. Unlike the other four override
     * methods it has no overridden flag to set, so getSelectedTimeFrame is the only way to read
     * the entered value.
     */
    public void overrideSelectedTimeFrame(String timeFrame) {
        this.timeFrame = timeFrame;
        logSelectedTimeFrame(true);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public LocateVehicle getLocateVehicle() {
        return locateVehicle;
    }

    public void setLocateVehicle(LocateVehicle locateVehicle) {
        this.locateVehicle = locateVehicle;
    }

    public String getSearchedVin() {
        return searchedVin;
    }

    /**
     * The parameter is named vin but is written to searchedVin. The overridden vin field and
     * isVinOverridden are not touched.
     */
    public void setSearchedVin(String vin) {
        searchedVin = vin;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public EventAction getEventAction() {
        return eventAction;
    }

    /**
     * isShareEvent computes its answer from this field on every call rather than storing it.
     * Replacing the action, for example from ShareEmail to LocateRadius, changes its result at
     * once.
     */
    public void setEventAction(EventAction eventAction) {
        this.eventAction = eventAction;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getIncludeColor() {
        return includeColor;
    }

    public void setIncludeColor(String includeColor) {
        this.includeColor = includeColor;
    }

    public String getTowCapacity() {
        return towCapacity;
    }

    public void setTowCapacity(String towCapacity) {
        this.towCapacity = towCapacity;
    }

    /**
     * Returns division, the make stored by overrideSelectedMake. It is null if no override
     * happened and the public field was not assigned directly.
     */
    public String getOverriddenMake() {
        return division;
    }

    public String getOverriddenModel() {
        return model;
    }

    public String getOverriddenModelYear() {
        return year;
    }

    public String getOverriddenVin() {
        return vin;
    }

    /**
     * Returns the timeFrame value stored by overrideSelectedTimeFrame. It does not return the
     * selectedTimeFrame flag; isTimeFrameSelected does that.
     */
    public String getSelectedTimeFrame() {
        return timeFrame;
    }

    /**
     * Reads the flag set by overrideSelectedMake. Once true it stays true for the life of this
     * object unless the public field is assigned directly.
     */
    public boolean isMakeOverridden() {
        return isMakeOverridden;
    }

    public boolean isModelOverridden() {
        return isModelOverridden;
    }

    public boolean isModelYearOverridden() {
        return isModelYearOverridden;
    }

    public boolean isVinOverridden() {
        return isVinOverridden;
    }

    public Event getEvent() {
        return event;
    }

    /**
     * No check ties the event to the action, so any Event, including DISABLE or null, can be
     * combined with any EventAction in one entry.
     */
    public void setEvent(Event event) {
        this.event = event;
    }

    public String getSelectedBrands() {
        return selectedBrands;
    }

    public void setSelectedBrands(String selectedBrands) {
        this.selectedBrands = selectedBrands;
    }

    public String getTradingPartners() {
        return tradingPartners;
    }

    public void setTradingPartners(String tradingPartners) {
        this.tradingPartners = tradingPartners;
    }

    public String getPlaylistType() {
        return playlistType;
    }

    public void setPlaylistType(String playlistType) {
        this.playlistType = playlistType;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public String getFabClicked() {
        return fabClicked;
    }

    public void setFabClicked(String fabClicked) {
        this.fabClicked = fabClicked;
    }

    public String getLeftMenuClick() {
        return leftMenuClick;
    }

    public void setLeftMenuClick(String leftMenuClick) {
        this.leftMenuClick = leftMenuClick;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getViewTutorialName() {
        return viewTutorialName;
    }

    public void setViewTutorialName(String viewTutorialName) {
        this.viewTutorialName = viewTutorialName;
    }

    public String getGotItTutorialName() {
        return gotItTutorialName;
    }

    public void setGotItTutorialName(String gotItTutorialName) {
        this.gotItTutorialName = gotItTutorialName;
    }

    public String getCloseTutorialName() {
        return closeTutorialName;
    }

    public void setCloseTutorialName(String closeTutorialName) {
        this.closeTutorialName = closeTutorialName;
    }

    public String getDoNotShowTutorialName() {
        return doNotShowTutorialName;
    }

    public void setDoNotShowTutorialName(String doNotShowTutorialName) {
        this.doNotShowTutorialName = doNotShowTutorialName;
    }

    public String getNextTutorialName() {
        return nextTutorialName;
    }

    public void setNextTutorialName(String nextTutorialName) {
        this.nextTutorialName = nextTutorialName;
    }

    /**
     * The method names put the digits first (360ViewType), while the backing field is view360Type.
     */
    public String get360ViewType() {
        return view360Type;
    }

    public void set360ViewType(String view360Type) {
        this.view360Type = view360Type;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public ArrayList<String> getShareItems() {
        return shareItems;
    }

    /**
     * Keeps the caller's list, not a copy. Items added to that list afterwards change what
     * isShareEvent sees, and an empty list makes email shares report false.
     */
    public void setShareItems(ArrayList<String> shareItems) {
        this.shareItems = shareItems;
    }

    public String getShareLocation() {
        return shareLocation;
    }

    public void setShareLocation(String shareLocation) {
        this.shareLocation = shareLocation;
    }

    public String getViewIncentives() {
        return viewIncentives;
    }

    public void setViewIncentives(String viewIncentives) {
        this.viewIncentives = viewIncentives;
    }

    public ArrayList<String> getLocateWithItems() {
        return locateWithItems;
    }

    public void setLocateWithItems(ArrayList<String> locateWithItems) {
        this.locateWithItems = locateWithItems;
    }

    public String getBussinesCardMessage() {
        return bussinesCardMessage;
    }

    public void setBussinesCardMessage(String bussinesCardMessage) {
        this.bussinesCardMessage = bussinesCardMessage;
    }

    public String getBannerBrand() {
        return bannerBrand;
    }

    public void setBannerBrand(String bannerBrand) {
        this.bannerBrand = bannerBrand;
    }

    public ArrayList<String> getFFexceptionCode() {
        return ffexceptionCode;
    }

    public void setFFexceptionCode(ArrayList<String> ffexceptionCode) {
        this.ffexceptionCode = ffexceptionCode;
    }

    public SessionInfo getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(SessionInfo currentUser) {
        this.currentUser = currentUser;
    }

    public String getCalculateType() {
        return calculateType;
    }

    public void setCalculateType(String calculateType) {
        this.calculateType = calculateType;
    }

    /**
     * videoIds, videoNames and videoTypes are independent lists. Nothing here keeps them the same
     * length or aligned by index, so callers that pair entries by position must fill all three
     * together.
     */
    public ArrayList<String> getVideoIds() {
        return videoIds;
    }

    public void setVideoIds(ArrayList<String> videoIds) {
        this.videoIds = videoIds;
    }

    public ArrayList<String> getVideoNames() {
        return videoNames;
    }

    public void setVideoNames(ArrayList<String> videoNames) {
        this.videoNames = videoNames;
    }

    public ArrayList<String> getVideoTypes() {
        return videoTypes;
    }

    public void setVideoTypes(ArrayList<String> videoTypes) {
        this.videoTypes = videoTypes;
    }

    public ArrayList<String> getSurveyItems() {
        return surveyItems;
    }

    public void setSurveyItems(ArrayList<String> surveyItems) {
        this.surveyItems = surveyItems;
    }

    public String getLoginContext() {
        return loginContext;
    }

    public void setLoginContext(String loginContext) {
        this.loginContext = loginContext;
    }

    /**
     * Decides whether the current action is a share. An email share counts only when shareItems
     * has at least one item, while print and text shares count whatever shareItems holds. For
     * example, ShareEmail with an empty or null list gives false, and SharePrint with null
     * shareItems gives true.
     */
    public boolean isShareEvent() {
        // Throws NullPointerException when eventAction has not been set, because
        // getEventActionName is called on it directly. The comparisons below are by enum identity,
        // so ShareWindowSticker, with its own constant, is not treated as a share.
        EventActionName eventAction = this.eventAction.getEventActionName();
        // && binds tighter than ||, so the list check guards only the email case: the condition
        // reads (list non-empty and email) or print or text. The null test runs before size(), so
        // a null list short-circuits instead of throwing.
        if (((shareItems != null && shareItems.size() != 0)
                && eventAction == EventActionName.STRING_SHARE_EMAIL)
                || eventAction == EventActionName.STRING_SHARE_PRINT || eventAction == EventActionName.STRING_SHARE_TEXT) {
            return true;
        }

        // Every other action ends here, including AppCrash with STRING_NONE.
        return false;
    }

    public String getSiteSection() {
        return siteSection;
    }

    public void setSiteSection(String siteSection) {
        this.siteSection = siteSection;
    }

    public String getSiteSectionLevel2() {
        return siteSectionLevel2;
    }

    public void setSiteSectionLevel2(String siteSectionLevel2) {
        this.siteSectionLevel2 = siteSectionLevel2;
    }

    public String getSiteSectionLevel3() {
        return siteSectionLevel3;
    }

    public void setSiteSectionLevel3(String siteSectionLevel3) {
        this.siteSectionLevel3 = siteSectionLevel3;
    }

    /**
     * Screen names whose constant names are themselves the reported strings, since toString
     * returns the name unchanged. Event maps each of its constants to one of these pages.
     */
    public enum PageName {
        DSA01_Home,
        DSA18_Invoice,
        DSA11_ModelDetail,
        DSA24_Accessory,
        DSA25_VINAccessory,
        DSA20_GMCardLookup,
        DSA23_PaymentEstimator,
        DSA19_Specification,
        DSA26_TowLookup,
        Incentive,
        DSA14_VehicleLocate,
        DSA13_ModelDetailsOptions,
        DSA27_FFAuthRequest,
        DSA02_LocateSearch,
        DSA15_LocateFilter,
        DSA21_Videos,
        DSA17_VINIncentives,
        DSA22_GeneralIncentives,
        DSA07_AboutDSA,
        DSA09_UsingDSA,
        DSA03_BusinessCard,
        DSA16_vindetails,
        DSA00_tutorials,
        DSA04_CustomerSearch,
        DSA04_CustomerSearch_PersonMatchResults,
        DSA04_CustomerSearch_SearchResults,
        DSA04_CustomerSearch_ManifestResult,
        DSA05_CompareVehicles,
        DSA28_Packages,
        DSA29_UsefulLinks,
        State_01_FPR,
        State_02_FPR_Review_Report,
        State_03_PRA,
        State_04_PRA_Review_Report,
        State_05_Profile,
        State_06_Settings,
        State_07_About,
        State_08_FeedbackEmail,
        State_09_Camera,
        State_11_RecallInbox,
        DSA31_DealerContent,
        DSA32_PricingDetails,
        login;

        /**
         * Returns exactly the same as name(), for example "DSA04_CustomerSearch_SearchResults".
         * Renaming a constant therefore changes the string carried by any report built from
         * toString.
         */
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Each constant pairs a code string with an EventActionName. The numbers in the codes are not
     * sequential or tied to declaration order; for example, LeftMenuBusinessCard uses 29 and
     * LeftMenuSettings uses 32. Neither ordinal() nor position can stand in for the code, so read
     * eventCode.
     */
    public enum EventAction {
        /**
         * AppCrash has no action text of its own. It maps to STRING_NONE, whose text is "None",
         * and isShareEvent returns false for it.
         */
        AppCrash("eventAction1", EventActionName.STRING_NONE),
        LocateInventory("eventAction2", EventActionName.STRING_LOCATE_INVENTORY),
        LocateRadius("eventAction3", EventActionName.STRING_LOCATE_RADIUS),
        LocateVIN("eventAction4", EventActionName.STRING_LOCATE_VIN),
        LocateQuick("eventAction5", EventActionName.STRING_LOCATE_QUICK),
        LocateSearchSimilar("eventAction6", EventActionName.STRING_LOCATE_SEARCHSIMILAR),
        LocateIncludeColor("eventAction7", EventActionName.STRING_LOCATE_INCLUDECOLOR),
        LocateOptions("eventAction8", EventActionName.STRING_LOCATE_OPTIONS),
        LocateTowLookup("eventAction9", EventActionName.STRING_LOCATE_TOWLOOKUP),
        LocateTowing("eventAction10", EventActionName.STRING_LOCATE_TOWING),
        LocateSortByPrice("eventAction11", EventActionName.STRING_LOCATE_SORYBYPRICE),
        LocateSortByDistance("eventAction12", EventActionName.STRING_LOCATE_SORTBYDISTANCE),
        LocateIncludeTransit("eventAction13", EventActionName.STRING_LOCATE_INCLUDETRANSIT),
        InvoiceLock("eventAction14", EventActionName.STRING_INVOICE_LOCK),
        ModelSearch("eventAction15", EventActionName.STRING_MODEL_SEARCH),
        ShareEmail("eventAction16", EventActionName.STRING_SHARE_EMAIL),
        SharePrint("eventAction17", EventActionName.STRING_SHARE_PRINT),
        LocateIncludePartners("eventAction18", EventActionName.STRING_LOCATE_INCLUDEPARTNERS),
        ShareText("eventAction19", EventActionName.STRING_SHARE_TEXT),
        StockNumberSearch("eventAction20", EventActionName.STRING_LOCATE_STOCK_NUMBER_SEARCH),
        ModelYearSelection("eventAction21", EventActionName.STRING_MODEL_YEAR_SELECTION),
        ModelReverseTowSearch("eventAction22", EventActionName.STRING_MODEL_REVERSE_TOW_SEARCH),
        ModelAddToFavorites("eventAction23", EventActionName.STRING_MODEL_ADD_TO_FAVORITES),
        ModelRemoveFromFavorites("eventAction24", EventActionName.STRING_MODEL_REMOVE_FROM_FAVORITES),
        ModelFavoritesButton("eventAction25", EventActionName.STRING_MODEL_FAVORITES_BUTTON),
        ModelBrandBannerCollapse("eventAction26", EventActionName.STRING_MODEL_BRAND_BANNER_COLLAPSE),
        LeftMenu("eventAction27", EventActionName.STRING_LEFT_MENU),
        LeftMenuModel("eventAction28", EventActionName.STRING_LEFT_MENU_MODEL),
        LeftMenuBusinessCard("eventAction29", EventActionName.STRING_LEFT_MENU_BUSINESS_CARD),
        LeftMenuSettings("eventAction32", EventActionName.STRING_LEFT_MENU_SETTINGS),
        LeftMenuAboutDSA("eventAction33", EventActionName.STRING_LEFT_MENU_ABOUT_DSA),
        LeftMenuSendFeedback("eventAction34", EventActionName.STRING_LEFT_MENU_SEND_FEEDBACK),
        LeftMenuUsingDSA("eventAction35", EventActionName.STRING_LEFT_MENU_USING_DSA),
        LeftMenuObtainAuth("eventAction36", EventActionName.STRING_LEFT_MENU_OBTAIN_AUTH),
        LeftMenuDeliveryAssistant("eventAction37", EventActionName.STRING_LEFT_MENU_DELIVERY_ASSISTANT),
        LeftMenuUsefulLinks("eventAction38", EventActionName.STRING_LEFT_MENU_USEFUL_LINKS),
        FFGetAuthCode("eventAction39", EventActionName.STRING_FF_GET_AUTH),
        FFAuthCodeSuccess("eventAction40", EventActionName.STRING_FF_AUTH_SUCCESS),
        FFAuthCodeFailure("eventAction41", EventActionName.STRING_FF_AUTH_FAILURE),
        UsefulLinksFF("eventAction42", EventActionName.STRING_USEFUL_LINKS_FF),
        UsefulLinksHelpCustomer("eventAction43", EventActionName.STRING_USEFUL_LINKS_HELP_CUSTOMER),
        UsefulLinksGMRecalls("eventAction44", EventActionName.STRING_USEFUL_LINKS_GM_RECALLS),
        ModelDetailBodystyle("eventAction45", EventActionName.STRING_MODEL_DETAIL_BODYSTYLE),
        ModelDetailTrim("eventAction46", EventActionName.STRING_MODEL_DETAIL_TRIM),
        ModelDetailDrivetype("eventAction47", EventActionName.STRING_MODEL_DETAIL_DRIVETYPE),
        ModelDetailEngine("eventAction48", EventActionName.STRING_MODEL_DETAIL_ENGINE),
        ModelDetailExteriorColor("eventAction49", EventActionName.STRING_MODEL_DETAIL_EXTERIOR_COLOR),
        ModelDetailInteriorColor("eventAction50", EventActionName.STRING_MODEL_DETAIL_INTERIOR_COLOR),
        ModelDetailCarouselImage("eventAction51", EventActionName.STRING_MODEL_DETAIL_CAROUSEL),
        ModelDetailSearchOptions("eventAction52", EventActionName.STRING_MODEL_DETAIL_OPTIONS_SEARCH),
        ModelDetailSelectedOptions("eventAction53", EventActionName.STRING_MODEL_DETAIL_OPTIONS_SELECTED),
        ModelDetailPackages("eventAction54", EventActionName.STRING_MODEL_DETAIL_PACKAGES),
        ModelDetailClearAll("eventAction55", EventActionName.STRING_MODEL_DETAIL_CLEAR_ALL),
        FABButton("eventAction56", EventActionName.STRING_FAB_BUTTON),
        SpecsTrim("eventAction57", EventActionName.STRING_SPECS_TRIM),
        SpecsBodystyle("eventAction58", EventActionName.STRING_SPECS_BODYSTYLE),
        SpecsDrive("eventAction59", EventActionName.STRING_SPECS_DRIVE),
        BuyPowerCalculate("eventAction60", EventActionName.STRING_BUY_POWER_CALCULATE),
        AccessoriesFilterBy("eventAction68", EventActionName.STRING_ACCESSORIES_FILTERBY),
        AccessoriesImage("eventAction69", EventActionName.STRING_ACCESSORIES_IMAGE),
        BusinessCardEmailSignatureEnabled("eventAction70", EventActionName.STRING_BUSINESS_CARD_EMAIL_SIGNATURE),
        BusinessCardCancel("eventAction71", EventActionName.STRING_BUSINESS_CARD_CANCEL),
        BusinessCardSaveSuccess("eventAction72", EventActionName.STRING_BUSINESS_CARD_SAVE),
        BusinessCardSaveWithHours("eventAction73", EventActionName.STRING_BUSINESS_CARD_SAVE_HOURS),
        BusinessCardEmailSignatureWithHours("eventAction74", EventActionName.STRING_BUSINESS_CARD_EMAIL_SIGNATURE_HOURS),
        CustomerJacketViewActivity("eventAction79", EventActionName.STRING_CUSTOMER_JACKET_VIEW_ACTIVITY),
        CustomerJacketVINResult("eventAction81", EventActionName.STRING_CUSTOMER_JACKET_VIN_RESULT),
        CustomerJacketVINLookup("eventAction82", EventActionName.STRING_CUSTOMER_JACKET_VIN_LOOKUP),
        SettingsAppTheme("eventAction86", EventActionName.STRING_SETTINGS_APP_THEME),
        SettingsBrandSelection("eventAction87", EventActionName.STRING_SETTINGS_BRAND_SELECTION),
        CanadaSettingsLanguage("eventAction88", EventActionName.STRING_CANADA_SETTINGS_LANGUAGE),
        CanadaSettingsTouchIDEnabled("eventAction89", EventActionName.STRING_CANADA_SETTINGS_TOUCH_ID),
        CanadaSettingsPlaylistAdd("eventAction90", EventActionName.STRING_CANADA_SETTINGS_PLAYLIST_ADD_BUTTON),
        CanadaSettingsPlaylistAddSuccess("eventAction91", EventActionName.STRING_CANADA_SETTINGS_PLAYLIST_ADD_SUCCESS),
        VINIncentivesSortBy("eventAction92", EventActionName.STRING_VIN_INCENTIVES_SORTBY),
        VINIncentivesDetail("eventAction93", EventActionName.STRING_VIN_INCENTIVES_DETAIL),
        VINIncentivesDeliveryDate("eventAction94", EventActionName.STRING_VIN_INCENTIVES_DELIVERY_DATE),
        VINIncentivesInventoryStatus("eventAction95", EventActionName.STRING_VIN_INCENTIVES_INVENTORY_STATUS),
        VINIncentivesDeliveryType("eventAction96", EventActionName.STRING_VIN_INCENTIVES_DELIVERY_TYPE),
        VINIncentivesPostalCode("eventAction97", EventActionName.STRING_VIN_INCENTIVES_POSTAL_CODE),
        VINIncentivesSearch("eventAction98", EventActionName.STRING_VIN_INCENTIVES_SEARCH),
        VINIncentivesStackablesClick("eventAction99", EventActionName.STRING_VIN_INCENTIVES_STACKABLES),
        VINIncentivesStackablesIncentiveDetail("eventAction100", EventActionName.STRING_VIN_INCENTIVES_STACKABLES_INCENTIVE_DETAIL),
        VINIncentivesStackablesSelected("eventAction101", EventActionName.STRING_VIN_INCENTIVES_STACKABLES_SELECTED),
        VINDetailsLockActive("eventAction102", EventActionName.STRING_VIN_DETAILS_LOCK),
        VideoLockActive("eventAction103", EventActionName.STRING_VIDEO_LOCK),
        Login("eventAction104", EventActionName.STRING_LOGIN),
        VINIncentivesStackablesSortBy("eventAction106", EventActionName.STRING_VIN_INCENTIVES_STACKABLES_SORT_BY),
        BrandBanner("eventAction107", EventActionName.STRING_BRAND_BANNER),
        TutorialsStartUp("eventAction108", EventActionName.STRING_TUTORIALS_STARTUP),
        TutorialsView("eventAction109", EventActionName.STRING_TUTORIALS_VIEW),
        TutorialsNext("eventAction110", EventActionName.STRING_TUTORIALS_NEXT),
        TutorialsClose("eventAction111", EventActionName.STRING_TUTORIALS_CLOSE),
        TutorialsDoNotShow("eventAction112", EventActionName.STRING_TUTORIALS_DONOTSHOW),
        TutorialsGotIt("eventAction113", EventActionName.STRING_TUTORIALS_GOTIT),
        LeftMenuLogout("eventAction114", EventActionName.STRING_LEFT_MENU_LOGOUT),
        HomeSelect_model("eventAction115", EventActionName.STRING_HOME_SELECT_MODEL),
        BusinessCard_photo("eventAction117", EventActionName.STRING_BUSINESS_CARD_PHOTO),
        SettingsTouch_id("eventAction119", EventActionName.STRING_SETTINGS_TOUCH_ID),
        AboutDsaEula("eventAction120", EventActionName.STRING_ABOUT_DSA_EULA),
        AboutDsaPrivacyStatement("eventAction121", EventActionName.STRING_ABOUT_DSA_PRIVACY_STATEMENT),
        AboutDsaSoftwareConsent("eventAction122", EventActionName.STRING_ABOUT_DSA_SOFTWARE_CONSENT),
        AboutDsaOpenSource("eventAction123", EventActionName.STRING_ABOUT_DSA_OPEN_SOURCE),
        AboutDsaFeedback("eventAction124", EventActionName.STRING_ABOUT_DSA_FEEDBACK),
        UsingdsaVideos("eventAction125", EventActionName.STRING_USINGDSA_VIDEOS),
        UsingdsaViewVideo("eventAction127", EventActionName.STRING_USINGDSA_VIEWVIDEO),
        UsingdsaTutorials("eventAction128", EventActionName.STRING_USINGDSA_TUTORIALS),
        ModelDetailColorsDone("eventAction129", EventActionName.STRING_MODELDETAIL_COLORS_DONE),
        ModelDetailOptionsDone("eventAction130", EventActionName.STRING_MODELDETAIL_OPTIONS_DONE),
        LocateFilter("eventAction131", EventActionName.STRING_LOCATE_FILTER),
        VinDetailsDetails("eventAction132", EventActionName.STRING_VINDETAILS_DETAILS),
        VinDetailsIncentives("eventAction133", EventActionName.STRING_VINDETAILS_INCENTIVES),
        VinDetailsInvoice("eventAction134", EventActionName.STRING_VINDETAILS_INVOICE),
        VinIncentivesDetail("eventAction135", EventActionName.STRING_VININCENTIVES_DETAIL),
        SpecsGeneral("eventAction136", EventActionName.STRING_SPECS_GENERAL),
        SpecsSpecifications("eventAction137", EventActionName.STRING_SPECS_SPECIFICATIONS),
        SpecsCapacities("eventAction138", EventActionName.STRING_SPECS_CAPACITIES),
        SpecsDimensions("eventAction139", EventActionName.STRING_SPECS_DIMENSIONS),
        Buypower_showdisclaimer("eventAction140", EventActionName.STRING_BUYPOWER_SHOWDISCLAIMER),
        VideosLockvideos("eventAction141", EventActionName.STRING_VIDEOS_LOCKVIDEOS),
        VideosSelectplaylist("eventAction142", EventActionName.STRING_VIDEOS_SELECTPLAYLIST),
        VideosSharetext("eventAction143", EventActionName.STRING_VIDEOS_SHARETEXT),
        Genincentives_showdisclaimer("eventAction144", EventActionName.STRING_GENINCENTIVES_SHOWDISCLAIMER),
        PaymentestimatorAffordability("eventAction145", EventActionName.STRING_PAYMENTESTIMATOR_AFFORDABILITY),
        PaymentestimatorPayment("eventAction146", EventActionName.STRING_PAYMENTESTIMATOR_PAYMENT),
        PaymentestimatorLease("eventAction147", EventActionName.STRING_PAYMENTESTIMATOR_LEASE),
        PaymentestimatorCalculate("eventAction148", EventActionName.STRING_PAYMENTESTIMATOR_CALCULATE),
        LocateModelDetails("eventAction149", EventActionName.STRING_LOCATE_MODELDETAILS),
        VideosShareemail("eventAction150", EventActionName.STRING_VIDEOS_SHAREEMAIL),
        LeftMenuCustomerSearch("eventAction151", EventActionName.STRING_LEFT_MENU_CUSTOMER_SEARCH),
        CustomerSearch("eventAction152", EventActionName.STRING_CUSTOMER_SEARCH),
        CustomerSearch_PersonMatch_SelectCustomer("eventAction153", EventActionName.STRING_CUSTOMER_SEARCH_PERSONMATCH_SELECTCUSTOMER),
        CustomerSearch_SearchManifest_SelectCustomer("eventAction154", EventActionName.STRING_CUSTOMER_SEARCH_SEARCHMANIFEST_SELECTCUSTOMER),
        CustomerSearchViewCustomerInfo("eventAction155", EventActionName.STRING_CUSTOMER_SEARCH_VIEW_CUSTOMER_INFO),
        CustomerSearchViewManifestInfo("eventAction156", EventActionName.STRING_CUSTOMER_SEARCH_VIEW_MANIFEST_INFO),
        CustomerSearchViewJacketInfo("eventAction157", EventActionName.STRING_CUSTOMER_SEARCH_VIEW_JACKET_INFO),
        CustomerSearchMyRewardsDetail("eventAction158", EventActionName.STRING_CUSTOMER_SEARCH_MY_REWARDS_DETAIL),
        CustomerSearchViewModelDetail("eventAction159", EventActionName.STRING_CUSTOMER_SEARCH_VIEW_MODEL_DETAIL),
        CompareVehicleSelectVin("eventAction160", EventActionName.STRING_COMPARE_VEHICLES_SELECT_VIN),
        GoogleMapsRequest("eventAction161", EventActionName.STRING_GOOGLE_MAPS_REQUEST),
        GoogleMapsRequestFailure("eventAction162", EventActionName.STRING_GOOGLE_MAPS_REQUEST_FAILURE),
        GoogleMapsRequestQueryLimit("eventAction163", EventActionName.STRING_GOOGLE_MAPS_REQUEST_QUERY_LIMIT),
        LocateCompare("eventAction165", EventActionName.STRING_LOCATE_COMPARE),
        VehicleCompare("eventAction166", EventActionName.STRING_VEHICLE_COMPARE),
        PackagesSelect("eventAction167", EventActionName.STRING_PACKAGES_SELECT),
        PackagesSave("eventAction168", EventActionName.STRING_PACKAGES_SAVE),
        GeneralIncentivesModifySearch("eventAction169", EventActionName.STRING_GENERALINCENTIVES_MODIFYSEARCH),
        GeneralIncentivesViewIncentives("eventAction170", EventActionName.STRING_GENERALINCENTIVES_VIEWINCENTIVES),
        CustomerSearchViewVin("eventAction171", EventActionName.STRING_CUSTOMER_SEARCH_VIEW_VIN),
        CustomerSearchNoCustomerFound("eventAction172", EventActionName.STRING_CUSTOMER_SEARCH_NO_CUSTOMER_FOUND),
        FilterVehicle("eventAction172", EventActionName.STRING_HOME_FILTERVEHICLE),
        SubmitSurvey("eventAction186", EventActionName.STRING_SUBMIT_KEY),
        BccEmailAdded("eventAction194", EventActionName.STRING_BCC_EMAIL_ADDED),
        View360("eventAction195", EventActionName.STRING_MODEL_DETAIL_360_VIEW),
        Launch360View("eventAction196", EventActionName.STRING_MODEL_DETAIL_LAUNCH_360_VIEW),
        ViewWindowSticker("eventAction197", EventActionName.STRING_VIEW_WINDOW_STICKER),
        ShareWindowSticker("eventAction198", EventActionName.STRING_SHARE_WINDOW_STICKER),
        NoFamilyFirstTouchIdAlert("eventAction257", EventActionName.STRING_FF_TOUCHID_REMOVED_DIALOG),
        SettingsCustomerView("eventAction198", EventActionName.STRING_SETTINGS_CUSTOMER_VIEW),
        CategoriesHowToVideos("eventAction199", EventActionName.STRING_CATEGORIES_HOW_TO),
        CategoriesCustomVideos("eventAction199", EventActionName.STRING_CATEGORIES_CUSTOM),
        ViewVinImages("eventAction200", EventActionName.STRING_VIEW_VIN_IMAGES),
        ViewDealerImages("eventAction201", EventActionName.STRING_VIEW_DEALER_IMAGES),
        ViewManufacturerImages("eventAction202", EventActionName.STRING_VIEW_MANUFACTURER_IMAGES),
        SelectCategoryDealerContent("eventAction203", EventActionName.STRING_DEALERCONTENT_SELECT_CONTENT),
        ViewContentDealerContent("eventAction204", EventActionName.STRING_DEALERCONTENT_VIEW_CONTENT),
        VinDetailsViewdetailedpricing("eventAction205", EventActionName.STRING_VIN_DETAILS_PRICING),
        PricingDetailsCustomerType("evenAction206", EventActionName.STRING_PRICINGDETAILS_CUSTOMER_TYPE)
        ;

        /**
         * Public and final, so it is readable directly or through getEventCode. The constructor
         * sets it once per constant.
         */
        public final String eventCode;
        public final EventActionName eventActionName;

        /**
         * Enum constructors are implicitly private, so the constant list above is the complete set
         * of actions. Adding an action means adding a constant here and, if it needs new text, an
         * EventActionName constant as well.
         */
        EventAction(String eventCode, EventActionName eventActionName) {
            this.eventCode = eventCode;
            this.eventActionName = eventActionName;
        }

        /**
         * isShareEvent calls this method. It returns the same instance as the public
         * eventActionName field.
         */
        public EventActionName getEventActionName() {
            return eventActionName;
        }

        /**
         * Returns the code string, for example "eventAction3" for LocateRadius. The constant name
         * is not part of it.
         */
        public String getEventCode() {
            return eventCode;
        }
    }

    /**
     * Each constant pairs an event code with the PageName it belongs to. Several events can share
     * a page: SelectPEG, SelectDrivetrain, SelectCabBed and ColorPick all point at
     * DSA11_ModelDetail, so the page alone does not identify the event.
     */
    public enum Event {
        SelectModelfromHome("event11", PageName.DSA01_Home),
        ViewInvoice("event12", PageName.DSA18_Invoice),
        ReverseTow("event18", PageName.DSA26_TowLookup),
        Specifications("event19", PageName.DSA19_Specification),
        Accessories("event21", PageName.DSA24_Accessory),
        VinAccessories("event22", PageName.DSA25_VINAccessory),
        SelectPEG("event29", PageName.DSA11_ModelDetail),
        SelectDrivetrain("event30", PageName.DSA11_ModelDetail),
        SelectCabBed("event31", PageName.DSA11_ModelDetail),
        GMCardEarnings("event34", PageName.DSA20_GMCardLookup),
        ViewInventory("event35", PageName.DSA14_VehicleLocate),
        SelSearchVeh("event38", PageName.DSA14_VehicleLocate),
        EmailInvoice("event42", PageName.DSA18_Invoice),
        ColorPick("event43", PageName.DSA11_ModelDetail),
        HideInvoice("event44", PageName.DSA18_Invoice),
        ModelDetailsOptions("event46", PageName.DSA13_ModelDetailsOptions),
        FFAuthRequest("event47", PageName.DSA27_FFAuthRequest),
        BusinessCardEvent("event61", PageName.DSA03_BusinessCard),
        VinDetailsEvent("event64", PageName.DSA16_vindetails),
        Tutorials("event65", PageName.DSA00_tutorials),
        LocateSearch("event67", PageName.DSA02_LocateSearch),
        LocateFilter("event68", PageName.DSA15_LocateFilter),
        Settings("event69", PageName.State_06_Settings),
        PaymentEstimator("event70", PageName.DSA23_PaymentEstimator),
        VINIncentives("event71", PageName.DSA17_VINIncentives),
        GeneralIncentives("event72", PageName.DSA22_GeneralIncentives),
        Videos("event73", PageName.DSA21_Videos),
        AboutDSA("event74", PageName.DSA07_AboutDSA),
        UsingDSA("event75", PageName.DSA09_UsingDSA),
        FeedbackEmail("event76", PageName.State_08_FeedbackEmail),
        CustomerSearch("event77", PageName.DSA04_CustomerSearch),
        CustomerSearch_PersonMatchResults("event78", PageName.DSA04_CustomerSearch_PersonMatchResults),
        CustomerSearch_SearchResults("event80", PageName.DSA04_CustomerSearch_SearchResults),
        CustomerSearch_ManifestResult("event81", PageName.DSA04_CustomerSearch_ManifestResult),
        CompareVehicles("event82", PageName.DSA05_CompareVehicles),
        Packages("event83", PageName.DSA28_Packages),
        UsefulLinks("event84", PageName.DSA29_UsefulLinks),
        FPR("event85", PageName.State_01_FPR),
        FPR_ReviewReport("event86", PageName.State_02_FPR_Review_Report),
        PRA("event87", PageName.State_03_PRA),
        PRA_ReviewReport("event88", PageName.State_04_PRA_Review_Report),
        Profile("event89", PageName.State_05_Profile),
        AboutCSMT("event90", PageName.State_07_About),
        Camera("event91", PageName.State_09_Camera),
        RecallInbox("event92", PageName.State_11_RecallInbox),
        DealerContent("event93", PageName.DSA31_DealerContent),
        PricingDetail("event94", PageName.DSA32_PricingDetails),
        /**
         * The only constant with a null code. getEventCode returns null for it, so code that
         * formats or compares event codes must handle null before calling methods on the result.
         * Its page is PageName.login.
         */
        DISABLE(null, PageName.login);

        public final String eventCode;
        public final PageName pageName;


        /**
         * Stores both values once. The fields are final, so an Event's code and page never change
         * at run time.
         */
        Event(String eventCode, PageName pageName) {
            this.eventCode = eventCode;
            this.pageName = pageName;
        }

        /**
         * Returns a code such as "event35" for ViewInventory, or null for DISABLE.
         */
        public String getEventCode() {
            return eventCode;
        }

        /**
         * Returns the page this event belongs to; for example, ViewInventory and SelSearchVeh both
         * give DSA14_VehicleLocate.
         */
        public PageName getPageName() {
            return (pageName);
        }
    }

    /**
     * Holds the text reported for an action. toString returns that text, so concatenating
     * STRING_LOCATE_RADIUS yields "locate.radius", while name() still yields the constant name.
     * valueOf accepts only constant names: EventActionName.valueOf("locate.radius") throws
     * IllegalArgumentException. Texts are also not unique across constants, so turning a text back
     * into a constant needs more than a reverse lookup.
     */
    public enum EventActionName {
        /**
         * An ordinary constant with the text "None", not null. Code that checks for an action
         * without its own name must compare against STRING_NONE.
         */
        STRING_NONE("None"),
        STRING_LOCATE_INVENTORY("locate.inventory"),
        STRING_LOCATE_RADIUS("locate.radius"),
        STRING_LOCATE_VIN("locate.vin"),
        STRING_LOCATE_QUICK("locate.quick"),
        STRING_LOCATE_SEARCHSIMILAR("locate.searchsimilar"),
        STRING_LOCATE_INCLUDECOLOR("locate.includecolor"),
        STRING_LOCATE_OPTIONS("locate.options"),
        STRING_LOCATE_TOWLOOKUP("locate.towlookup"),
        STRING_LOCATE_TOWING("locate.towing"),
        STRING_LOCATE_SORYBYPRICE("locate.sortbyprice"),
        STRING_LOCATE_SORTBYDISTANCE("locate.sortbydistance"),
        STRING_LOCATE_INCLUDETRANSIT("locate.includeintransit"),
        STRING_LOCATE_INCLUDEPARTNERS("locate.includepartners"),
        STRING_LOCATE_MODELDETAILS("locate.modeldetails"),
        STRING_INVOICE_LOCK("invoice.lock"),
        STRING_MODEL_SEARCH("model.search"),
        STRING_SHARE_EMAIL("share.email"),
        STRING_SHARE_PRINT("share.print"),
        STRING_SHARE_TEXT("share.text"),
        STRING_LOCATE_STOCK_NUMBER_SEARCH("locate.stockno"),
        STRING_MODEL_YEAR_SELECTION("model.year"),
        STRING_MODEL_REVERSE_TOW_SEARCH("model.reverse.tow.search"),
        STRING_MODEL_ADD_TO_FAVORITES("model.add.favorite"),
        STRING_MODEL_REMOVE_FROM_FAVORITES("model.remove.favorite"),
        STRING_MODEL_FAVORITES_BUTTON("model.favorites"),
        STRING_MODEL_BRAND_BANNER_COLLAPSE("model.brand.collapse"),
        STRING_LEFT_MENU("leftmenu.click"),
        STRING_LEFT_MENU_MODEL("leftmenu.models"),
        STRING_LEFT_MENU_BUSINESS_CARD("leftmenu.businesscard"),
        STRING_LEFT_MENU_SETTINGS("leftmenu.settings"),
        STRING_LEFT_MENU_ABOUT_DSA("leftmenu.aboutdsa"),
        STRING_LEFT_MENU_SEND_FEEDBACK("leftmenu.sendfeedback"),
        STRING_LEFT_MENU_USING_DSA("leftmenu.usingdsa"),
        STRING_LEFT_MENU_OBTAIN_AUTH("leftmenu.obtainauth"),
        STRING_LEFT_MENU_DELIVERY_ASSISTANT("leftmenu.deliveryassistant"),
        STRING_LEFT_MENU_USEFUL_LINKS("leftmenu.usefullinks"),
        STRING_FF_GET_AUTH("ff.authrequest"),
        STRING_FF_AUTH_SUCCESS("ff.authresponse.success"),
        STRING_FF_AUTH_FAILURE("ff.authresponse.failure"),
        STRING_FF_TOUCHID_REMOVED_DIALOG("login.familyfirst.notsupported"),
        STRING_USEFUL_LINKS_FF("usefullinks.ffwebsite"),
        STRING_USEFUL_LINKS_HELP_CUSTOMER("usefullinks.helpcustomer"),
        STRING_USEFUL_LINKS_GM_RECALLS("usefullinks.recalls"),
        STRING_MODEL_DETAIL_BODYSTYLE("modeldetail.bodystyle"),
        STRING_MODEL_DETAIL_TRIM("modeldetail.trim"),
        STRING_MODEL_DETAIL_DRIVETYPE("modeldetail.drivetype"),
        STRING_MODEL_DETAIL_ENGINE("modeldetail.engine"),
        STRING_MODEL_DETAIL_EXTERIOR_COLOR("modeldetail.exteriorcolor"),
        STRING_MODEL_DETAIL_INTERIOR_COLOR("modeldetail.interior"),
        STRING_MODEL_DETAIL_CAROUSEL("modeldetail.carousel"),
        STRING_MODEL_DETAIL_OPTIONS_SEARCH("modeldetail.options.search"),
        STRING_MODEL_DETAIL_OPTIONS_SELECTED("modeldetail.options.selected"),
        STRING_MODEL_DETAIL_PACKAGES("modeldetail.packages"),
        STRING_MODEL_DETAIL_CLEAR_ALL("modeldetail.clearall"),
        STRING_MODEL_DETAIL_360_VIEW("modeldetail.360view"),
        STRING_MODEL_DETAIL_LAUNCH_360_VIEW("modeldetail.launch360view"),
        STRING_FAB_BUTTON("fab.clicked"),
        STRING_SPECS_TRIM("specs.trim"),
        STRING_SPECS_BODYSTYLE("specs.bodystyle"),
        STRING_SPECS_DRIVE("specs.drive"),
        STRING_BUY_POWER_CALCULATE("buypower.calculate"),
        STRING_ACCESSORIES_FILTERBY("accessories.filterby"),
        STRING_ACCESSORIES_IMAGE("accessories.image"),
        STRING_BUSINESS_CARD_EMAIL_SIGNATURE("businesscard.emailsignature"),
        STRING_BUSINESS_CARD_CANCEL("businesscard.cancel"),
        STRING_BUSINESS_CARD_SAVE("businesscard.savesuccess"),
        STRING_BUSINESS_CARD_SAVE_HOURS("businesscard.savewithhours"),
        STRING_BUSINESS_CARD_EMAIL_SIGNATURE_HOURS("businesscard.hoursemailsignature"),
        STRING_CUSTOMER_JACKET_VIEW_ACTIVITY("customerjacket.viewactivity"),
        STRING_CUSTOMER_JACKET_VIN_RESULT("customerjacket.vinresult"),
        STRING_CUSTOMER_JACKET_VIN_LOOKUP("customerjacket.vinlookup"),
        STRING_SETTINGS_APP_THEME("settings.apptheme"),
        STRING_SETTINGS_BRAND_SELECTION("settings.brand.display"),
        STRING_CANADA_SETTINGS_LANGUAGE("settings.language"),
        STRING_CANADA_SETTINGS_TOUCH_ID("settings.touchid"),
        STRING_CANADA_SETTINGS_PLAYLIST_ADD_BUTTON("settings.playlist.add"),
        STRING_CANADA_SETTINGS_PLAYLIST_ADD_SUCCESS("settings.playlist.added"),
        STRING_VIN_INCENTIVES_SORTBY("vinincentives.sortby"),
        STRING_VIN_INCENTIVES_DETAIL("vinincentives.detail"),
        STRING_VIN_INCENTIVES_DELIVERY_DATE("vinincentives.deliverydate"),
        STRING_VIN_INCENTIVES_INVENTORY_STATUS("vinincentives.inventorystatus"),
        STRING_VIN_INCENTIVES_DELIVERY_TYPE("vinincentives.deliverytype"),
        STRING_VIN_INCENTIVES_POSTAL_CODE("vinincentives.postalcode"),
        STRING_VIN_INCENTIVES_SEARCH("vinincentives.search"),
        STRING_VIN_INCENTIVES_STACKABLES("vinincentives.stackables"),
        STRING_VIN_INCENTIVES_STACKABLES_INCENTIVE_DETAIL("vinincentives.stackable.detail"),
        STRING_VIN_INCENTIVES_STACKABLES_SELECTED("vinincentives.stackable.selected"),
        STRING_VIN_INCENTIVES_STACKABLES_SORT_BY("vinincentives.stackables.sortby"),
        STRING_VIN_DETAILS_LOCK("invoice.lock"),
        STRING_VIDEO_LOCK("video.lock"),
        STRING_LOGIN("gm.login"),
        STRING_BRAND_BANNER("banner"),
        STRING_TUTORIALS_STARTUP("tutorial.startup"),
        STRING_TUTORIALS_VIEW("tutorial.view"),
        STRING_TUTORIALS_NEXT("tutorial.next"),
        STRING_TUTORIALS_CLOSE("tutorial.close"),
        STRING_TUTORIALS_DONOTSHOW("tutorial.donotshow"),
        STRING_TUTORIALS_GOTIT("tutorial.gotit"),
        STRING_LEFT_MENU_LOGOUT("leftmenu.logout"),
        STRING_HOME_SELECT_MODEL("model.select"),
        STRING_BUSINESS_CARD_PHOTO("photo.add"),
        STRING_SETTINGS_TOUCH_ID("touchId.EnableDisable"),
        STRING_ABOUT_DSA_EULA("aboutdsa.EULA"),
        STRING_ABOUT_DSA_PRIVACY_STATEMENT("aboutdsa.PrivacyStatement"),
        STRING_ABOUT_DSA_SOFTWARE_CONSENT("aboutdsa.SoftwareConsent"),
        STRING_ABOUT_DSA_OPEN_SOURCE("aboutdsa.OpenSource"),
        STRING_ABOUT_DSA_FEEDBACK("Feedback.Email"),
        STRING_USINGDSA_VIDEOS("usingdsa.videos"),
        STRING_USINGDSA_VIEWVIDEO("usingdsa.viewVideo"),
        STRING_USINGDSA_TUTORIALS("usingdsa.tutorials"),
        STRING_MODELDETAIL_COLORS_DONE("modeldetail.colors.done"),
        STRING_MODELDETAIL_OPTIONS_DONE("modeldetail.options.done"),
        STRING_LOCATE_FILTER("locate.filter"),
        STRING_VINDETAILS_DETAILS("vindetails.details"),
        STRING_VINDETAILS_INCENTIVES("vindetails.incentives"),
        STRING_VINDETAILS_INVOICE("vindetails.invoice"),
        STRING_VININCENTIVES_DETAIL("vinincentives.detail"),
        STRING_SPECS_GENERAL("specs.general"),
        STRING_SPECS_SPECIFICATIONS("specs.specifications"),
        STRING_SPECS_CAPACITIES("specs.capacities"),
        STRING_SPECS_DIMENSIONS("specs.dimensions"),
        STRING_BUYPOWER_SHOWDISCLAIMER("buypower.showdisclaimer"),
        STRING_VIDEOS_LOCKVIDEOS("videos.lockvideos"),
        STRING_VIDEOS_SELECTPLAYLIST("videos.selectplaylist"),
        /**
         * This constant and the next reuse the "share.text" and "share.email" texts, so reported
         * strings for video shares match the generic share actions. isShareEvent compares
         * constants, not texts, so it treats them as different actions.
         */
        STRING_VIDEOS_SHARETEXT("share.text"),
        STRING_VIDEOS_SHAREEMAIL("share.email"),
        STRING_GENINCENTIVES_SHOWDISCLAIMER("genincentives.showdisclaimer"),
        STRING_PAYMENTESTIMATOR_AFFORDABILITY("paymentestimator.affordability"),
        STRING_PAYMENTESTIMATOR_PAYMENT("paymentestimator.payment"),
        STRING_PAYMENTESTIMATOR_LEASE("paymentestimator.lease"),
        STRING_PAYMENTESTIMATOR_CALCULATE("paymentestimator.calculate"),
        STRING_LEFT_MENU_CUSTOMER_SEARCH("leftmenu.customersearch"),
        STRING_CUSTOMER_SEARCH("customersearch.search"),
        STRING_CUSTOMER_SEARCH_PERSONMATCH_SELECTCUSTOMER("customersearch.personmatch.selectcustomer"),
        STRING_CUSTOMER_SEARCH_SEARCHMANIFEST_SELECTCUSTOMER("customersearch.manifest.selectcustomer"),
        STRING_CUSTOMER_SEARCH_VIEW_CUSTOMER_INFO("customersearch.viewcustomerinfo"),
        STRING_CUSTOMER_SEARCH_VIEW_MANIFEST_INFO("customersearch.viewmanifestinfo"),
        STRING_CUSTOMER_SEARCH_VIEW_JACKET_INFO("customersearch.viewjacketinfo"),
        STRING_CUSTOMER_SEARCH_MY_REWARDS_DETAIL("customersearch.myrewardsdetail"),
        STRING_CUSTOMER_SEARCH_VIEW_MODEL_DETAIL("customersearch.viewmodeldetail"),
        STRING_CUSTOMER_SEARCH_VIEW_VIN("customersearch.viewvin"),
        STRING_CUSTOMER_SEARCH_NO_CUSTOMER_FOUND("customersearch.nocustomerfound"),
        STRING_COMPARE_VEHICLES_SELECT_VIN("comparevehicles.selectvin"),
        STRING_GOOGLE_MAPS_REQUEST("googlemaps.request"),
        STRING_GOOGLE_MAPS_REQUEST_FAILURE("googlemaps.request.failure"),
        STRING_GOOGLE_MAPS_REQUEST_QUERY_LIMIT("googlemaps.request.query_limit"),
        STRING_LOCATE_COMPARE("locate.compare"),
        STRING_VEHICLE_COMPARE("vehicle.compare"),
        STRING_PACKAGES_SELECT("packages.select"),
        STRING_PACKAGES_SAVE("packages.save"),
        STRING_GENERALINCENTIVES_MODIFYSEARCH("genincentives.modifysearch"),
        STRING_GENERALINCENTIVES_VIEWINCENTIVES("genincentives.viewincentives"),
        STRING_HOME_FILTERVEHICLE("filter.vehicle"),
        STRING_SUBMIT_KEY("survey.submit"),
        STRING_BCC_EMAIL_ADDED("settings.bccEmail.added"),
        STRING_VIEW_WINDOW_STICKER("view.windowsticker"),
        STRING_SHARE_WINDOW_STICKER("share.email.windowsticker"),
        STRING_SETTINGS_CUSTOMER_VIEW("customerView.EnableDisable"),
        STRING_CATEGORIES_HOW_TO("videos.selectcategory.how-to"),
        STRING_CATEGORIES_CUSTOM("videos.selectplaylist.custom"),
        STRING_VIEW_VIN_IMAGES("vin.viewimages"),
        STRING_VIEW_DEALER_IMAGES("vin.viewimages.dealer"),
        STRING_VIEW_MANUFACTURER_IMAGES("vin.viewimages.manufacturer"),
        STRING_DEALERCONTENT_VIEW_CONTENT("dealercontent.viewcontent"),
        STRING_DEALERCONTENT_SELECT_CONTENT("dealercontent.selectcategory"),
        STRING_VIN_DETAILS_PRICING("vindetails.viewdetailedpricing"),
        STRING_PRICINGDETAILS_CUSTOMER_TYPE("pricingdetails.selectcustomertype")
        ;

        /**
         * Public and final; set once by the constructor and returned by toString.
         */
        public final String text;

        EventActionName(String text) {
            this.text = text;
        }

        /**
         * Replaces the default name-based result. Anything that prints or concatenates these
         * constants gets the dotted text, so any change to a text changes what is reported for
         * that action.
         */
        @Override
        public String toString() {
            return text;
        }
    }
}
