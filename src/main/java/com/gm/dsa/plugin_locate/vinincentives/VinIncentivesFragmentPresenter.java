/*
 * Runs the VIN incentives screen. The constructor copies images, open recalls, option codes and
 * vehicle identifiers from the cached VIN details. The two-argument onResume then registers on the
 * event bus and either shows a critical open recall or sends a VIN incentives request built from
 * stored delivery info. Replies arrive as bus events: a success draws the deals and fetches any
 * delivery types or inventory statuses that SessionState lacks, and the share HTML later uses
 * them. initializeVinIncentivesRequest must run before any request, because requestVinIncentives
 * only fills fields of an existing request object.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.DeliveryTypeFailEvent;
import com.gm.dsa.core.sdk.event.DeliveryTypeSuccessEvent;
import com.gm.dsa.core.sdk.event.InventoryStatusesFailEvent;
import com.gm.dsa.core.sdk.event.InventoryStatusesSuccessEvent;
import com.gm.dsa.core.sdk.event.VinIncentivesFailEvent;
import com.gm.dsa.core.sdk.event.VinIncentivesSuccessEvent;
import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryTypes;
import com.gm.dsa.plugin_locate.vinincentives.models.InventoryStatuses;
import com.gm.dsa.plugin_locate.vinincentives.models.Search;
import com.gm.dsa.rest.sdk.request.DeliveryTypeRequest;
import com.gm.dsa.rest.sdk.request.InventoryStatusRequest;
import com.gm.dsa.rest.sdk.request.VinIncentivesRequest;
import com.gm.dsa.rest.sdk.response.DeliveryTypeResponse;
import com.gm.dsa.rest.sdk.response.InventoryStatusResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;
import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AnalyticsTrackable;
import unnamed.BasePresenter;
import unnamed.CategoryType;
import unnamed.DealsModel;
import unnamed.EventBus;
import unnamed.IncentiveTerms;
import unnamed.IncentiveVehicle;
import unnamed.Incentive;
import unnamed.AppPreferences;
import unnamed.PluginHost;
import unnamed.RouteRequest;
import unnamed.RouteUserFeedback;
import unnamed.SessionInfo;
import unnamed.SessionState;
import unnamed.ShareMethod;
import unnamed.SortType;
import unnamed.IncentiveSorter;
import unnamed.StringResources3;
import unnamed.StringUtils;
import unnamed.Subscribe;
import unnamed.ToolbarHelper;
import unnamed.TurboServiceLauncher;
import unnamed.TutorialItem;
import unnamed.UserFeedback;
import unnamed.VinDetailsHtml;
import unnamed.ViewHelper;

public class VinIncentivesFragmentPresenter extends BasePresenter implements AnalyticsTrackable {
    public final TurboServiceLauncher turboServiceHelper;
    public final UserFeedback noVinIncentivesDisplayableUserFeedback;
    /**
     * Campaign type codes that block the incentives request; the recall check compares each open
     * recall's campaignTypeCode against this fixed list.
     */
    public final List<String> criticalOpenRecalls;

    public VinDetailsResponse.OpenRecalls[] openRecalls;
    public VinDetailsResponse.OptionsWithFamilyCodes[] optionsWithFamilyCodes;
    public ArrayList<VinDetailsResponse.CgiImages> cgiImages;
    public ArrayList<String> dealerImages;
    /**
     * Created by initializeVinIncentivesRequest with bac, cookie and content type.
     * requestVinIncentives then overwrites the vehicle and search fields on each send, and the
     * share HTML reads whatever values the last send left.
     */
    public VinIncentivesRequest vinIncentivesRequest;
    public ArrayList<String> defaultImages;
    /**
     * The deal the user picked; null until onDealSelected or setDeal runs, and the
     * stackable-incentive handlers require it to be set.
     */
    public IncentiveVehicle deal;
    /**
     * Supplies the vin for requests and the image URL and title for sharing; set by the
     * two-argument onResume or by setSelectedLocateItem.
     */
    public IncentiveTerms locateItem;
    /**
     * Together with deliveryTypes, this is lookup data shared through SessionState, so a later
     * success event can reuse it without another request.
     */
    public InventoryStatuses inventoryStatuses;
    public DeliveryTypes deliveryTypes;
    public Context context;
    public SessionInfo user;
    public View view;
    public DealsModel deals;
    public UserFeedback openRecallDisplayableUserFeedback;
    public String modelYear;
    public String trimCode;
    public String mmc;
    /**
     * Set only by the two-argument onResume; dismissProgressDialog offers the tutorial only when
     * this is true.
     */
    public boolean isTablet;

    /**
     * Reads turboDatasource.vinDetails once. When it is null, every image list and vehicle value
     * stays null except openRecalls, which becomes empty. context is used right away for the
     * feedback messages and the toolbar title, so it must be non-null.
     */
    public VinIncentivesFragmentPresenter(
            final View view, final EventBus eventBus,
            final TurboServiceLauncher turboServiceHelper,
            final AppPreferences turboDatasource, final Context context) {
        this.view = view;
        this.eventBus = eventBus;
        this.turboServiceHelper = turboServiceHelper;
        this.turboDatasource = turboDatasource;
        // Read here and read again in the two-argument onResume; initializeVinIncentivesRequest
        // takes its tokens from this field.
        this.user = turboDatasource.getCurrentUser();

        final VinDetailsResponse.Data vinDetailsData = turboDatasource.vinDetails;
        if (vinDetailsData != null) {
            // Each list is created empty whenever vinDetails exists, so a missing array gives an
            // empty list rather than null.
            cgiImages = new ArrayList<>();
            if (vinDetailsData.cgiImages != null) {
                cgiImages.addAll(Arrays.asList(vinDetailsData.cgiImages));
            }

            dealerImages = new ArrayList<>();
            if (vinDetailsData.dealerImages != null) {
                dealerImages.addAll(Arrays.asList(vinDetailsData.dealerImages));
            }

            defaultImages = new ArrayList<>();
            // The guard tests the same imageURL field that is added.
            if (vinDetailsData.imageURL != null) {
                defaultImages.add(vinDetailsData.imageURL);
            }
            if (vinDetailsData.interiorImageURL != null) {
                defaultImages.add(vinDetailsData.interiorImageURL);
            }

            if (vinDetailsData.openRecalls != null) {
                openRecalls = vinDetailsData.openRecalls;
            }

            if (vinDetailsData.options != null) {
                optionsWithFamilyCodes = vinDetailsData.options;
            }

            if (vinDetailsData.modelYear != null) {
                modelYear = vinDetailsData.modelYear;
            }

            if (vinDetailsData.trimCode != null) {
                trimCode = vinDetailsData.trimCode;
            }

            if (vinDetailsData.mmc != null) {
                mmc = vinDetailsData.mmc;
            }
        }

        // A VIN with no recalls gets a zero-length array, so the recall loop needs no null check
        // and falls straight through to the delivery-info request.
        openRecalls = openRecalls == null ? new VinDetailsResponse.OpenRecalls[0] : openRecalls;

        criticalOpenRecalls = Arrays.asList("ZPSR", "ZNCR", "ZPER", "ZPSD");
        this.context = context;

        RouteRequest req = new RouteRequest();
        req.title = context.getString(StringResources3.vehicleLocate_vinIncentives_noVinIncentives);
        noVinIncentivesDisplayableUserFeedback = new RouteUserFeedback(req);

        req = new RouteRequest();
        req.title = context.getString(StringResources3.vehicleLocate_vinIncentives_openRecallError);
        this.openRecallDisplayableUserFeedback = new RouteUserFeedback(req);

        setLabel();
    }

    /**
     * Only registers. Unlike the overload below it sends no request and leaves locateItem,
     * isTablet and user unchanged.
     */
    public void onResume() {
        eventBus.register(this);
    }

    /**
     * Registers before the request is sent so that its success or fail event reaches this
     * presenter. locateItem is stored first because requestVinIncentives reads its vin.
     */
    public void onResume(final IncentiveTerms incentiveTerms, boolean isTablet) {
        this.isTablet = isTablet;
        eventBus.register(this);
        this.locateItem = incentiveTerms;

        this.user = turboDatasource.getCurrentUser();

        onShouldRequestVinIncentivesUnlessThereIsACriticalOpenRecall();
    }

    /**
     * Stops bus delivery to this presenter until the next onResume; each onResume needs a matching
     * call here.
     */
    public void onPause() {
        eventBus.unregister(this);
    }

    @Override
    public void setAnalyticsEntryData(final DSALogEntry entry) {
        entry.setViewIncentives("vin");
        entry.setViewTutorialName("vinincentives");
    }

    public ArrayList<VinDetailsResponse.CgiImages> getCgiImages() {
        return cgiImages;
    }

    public ArrayList<String> getDealerImages() {
        return dealerImages;
    }

    public ArrayList<String> getDefaultImages() {
        return defaultImages;
    }

    public void setDeal(final IncentiveVehicle deal) {
        this.deal = deal;
    }

    public String getLanguage() {
        return this.turboDatasource.getSelectedLocale().getLanguage();
    }

    /**
     * A response without GetValidDealResponseType gets the same empty state as a failure. After
     * either branch, each lookup missing from SessionState gets its own progress dialog and
     * request, and its success handler below stores the result.
     */
    @Subscribe
    public void onEvent(final VinIncentivesSuccessEvent vinIncentivesEvent) {
        final VinIncentivesResponse dealResponse = (VinIncentivesResponse) vinIncentivesEvent.getResponse();
        dismissProgressDialog();
        view.showDisclaimerButton();
        if (dealResponse.GetValidDealResponseType != null) {
            deals = new DealsModel(dealResponse);
            view.showSortView();
            deals.removeEmptyCash();
            view.drawDeals(deals);
        } else {
            view.displayUserFeedback(noVinIncentivesDisplayableUserFeedback);
            view.hideDealViewCards();
            view.hideSortView();
        }

        // Local fields are refreshed from SessionState, so lists fetched earlier in the session
        // are reused instead of requested again.
        deliveryTypes = SessionState.instance.deliveryTypes;
        inventoryStatuses = SessionState.instance.inventoryStatuses;

        if (deliveryTypes == null) {
            view.showProgressDialog();
            final DeliveryTypeRequest deliveryTypeRequest = new DeliveryTypeRequest();
            // The cookie comes from the current user fetched again from preferences, not from the
            // user field.
            deliveryTypeRequest.cookie = turboDatasource.getCurrentUser().getCookie();
            turboServiceHelper.sendDeliveryTypes(deliveryTypeRequest);
        }

        if (inventoryStatuses == null) {
            view.showProgressDialog();
            final InventoryStatusRequest inventoryStatusRequest = new InventoryStatusRequest();
            inventoryStatusRequest.cookie = turboDatasource.getCurrentUser().getCookie();
            turboServiceHelper.sendInventoryStatus(inventoryStatusRequest);
        }
    }

    /**
     * Shows the same empty-state UI as a response without deals, but fetches no lookup data.
     */
    @Subscribe
    public void onEvent(final VinIncentivesFailEvent vinIncentivesEvent) {
        dismissProgressDialog();
        view.displayUserFeedback(noVinIncentivesDisplayableUserFeedback);
        view.hideDealViewCards();
        view.hideSortView();
        view.showDisclaimerButton();
    }

    @Subscribe
    public void onEvent(final InventoryStatusesSuccessEvent inventoryStatusesSuccessEvent) {
        // Wraps the response in the model and passes it to the InventoryStatuses handler, so the
        // fetched and posted paths cache it the same way.
        final InventoryStatuses inventoryStatuses = new InventoryStatuses((InventoryStatusResponse) inventoryStatusesSuccessEvent.getResponse());
        onEvent(inventoryStatuses);
    }

    /**
     * A failed lookup only closes the dialog. The field stays null, so the next incentives success
     * requests it again; the same holds for delivery types below.
     */
    @Subscribe
    public void onEvent(final InventoryStatusesFailEvent inventoryStatusesFailEvent) {
        dismissProgressDialog();
    }

    @Subscribe
    public void onEvent(final DeliveryTypeSuccessEvent deliveryTypeSuccessEvent) {
        final DeliveryTypes deliveryTypes = new DeliveryTypes((DeliveryTypeResponse) deliveryTypeSuccessEvent.getResponse());
        onEvent(deliveryTypes);
    }

    @Subscribe
    public void onEvent(final DeliveryTypeFailEvent deliveryTypeFailEvent) {
        dismissProgressDialog();
    }

    /**
     * A Search posted on the bus starts a new request with its date, status, type and postal code.
     */
    @Subscribe
    public void onEvent(final Search search) {
        requestVinIncentivesWithSearch(search);
    }

    @Subscribe
    public void onEvent(final DeliveryTypes deliveryTypes) {
        this.deliveryTypes = deliveryTypes;
        // Written to SessionState so that later success events and screens find the list without a
        // request.
        SessionState.instance.deliveryTypes = this.deliveryTypes;
        dismissProgressDialog();
    }

    @Subscribe
    public void onEvent(final InventoryStatuses inventoryStatuses) {
        this.inventoryStatuses = inventoryStatuses;
        SessionState.instance.inventoryStatuses = this.inventoryStatuses;
        dismissProgressDialog();
    }

    /**
     * Every reply path closes the dialog here, and on tablets this is also where the tutorial gets
     * shown. With two lookups pending this can run more than once, but the session flag set in
     * showTutorialDialog stops a second showing.
     */
    private void dismissProgressDialog() {
        view.dismissProgressDialog();
        if (isTablet) {
            showTutorialDialog();
        }
    }

    /**
     * getInventoryStatus() and getDeliveryType() must not return null. A null getValue() result
     * still falls back to the default codes below.
     */
    public void requestVinIncentivesWithSearch(final Search search) {
        requestVinIncentives(search.getDeliveryDate(), search.getInventoryStatus().getValue(),
                search.getDeliveryType().getValue(), search.getPostalCode());
    }

    /**
     * Fills the request prepared by initializeVinIncentivesRequest and sends it; a null delivery
     * date means the current date.
     */
    private void requestVinIncentives(Date DeliveryDate, final String inventoryStatus, final String deliveryType, final String zip) {
        if (DeliveryDate == null) {
            DeliveryDate = new Date();
        }

        // Fall back to the default inventory status and delivery type codes
        final String
                status =
                inventoryStatus == null ? "9011" : inventoryStatus;

        final String type = deliveryType == null ? "010" : deliveryType;

        this.vinIncentivesRequest.vin = locateItem.vin;
        this.vinIncentivesRequest.zip = zip;
        this.vinIncentivesRequest.inventoryStatus = status;
        this.vinIncentivesRequest.deliveryType = type;
        // Zero-padded year-month-day with a fixed US locale, so the digits and layout don't change
        // with the device language.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final String formattedDeliveryDate = simpleDateFormat.format(DeliveryDate);
        this.vinIncentivesRequest.deliveryDate = formattedDeliveryDate;
        // A new list on each call, so option codes never carry over from an earlier request; the
        // list stays empty when the VIN details had no options.
        this.vinIncentivesRequest.optionCodes = new ArrayList<>();
        if (optionsWithFamilyCodes != null) {
            for (final VinDetailsResponse.OptionsWithFamilyCodes o : optionsWithFamilyCodes) {
                this.vinIncentivesRequest.optionCodes.add(o.code);
            }
        }

        // These stay null when vinDetails lacked them, and they are sent as they are.
        this.vinIncentivesRequest.modelYear = modelYear;
        this.vinIncentivesRequest.trim = trimCode;
        this.vinIncentivesRequest.mmc = mmc;

        view.showProgressDialog();
        turboServiceHelper.sendVinIncentives(vinIncentivesRequest);
    }

    /**
     * Shows the tutorial only when it was never marked seen and hasn't been shown this session.
     * Setting the session flag before showing it keeps a second dismissal right after from showing
     * it again.
     */
    private void showTutorialDialog() {
        if (turboDatasource.isVinIncentivesTutorialSeen() == false) {
            if (turboDatasource.isVinIncentivesTutorialSession() == false) {
                turboDatasource.setVinIncentivesTutorialSession(true);
                final List<TutorialItem>
                        vinIncentivesToolbarDataList =
                        ToolbarHelper.buildIncentiveTutorialSteps(isTablet);
                view.showTutorial(vinIncentivesToolbarDataList);
            }
        }
    }

    /**
     * A lasting flag: once it is set, showTutorialDialog never shows the tutorial again.
     */
    public void saveVinIncentivesTutorialFlag() {
        turboDatasource.markVinIncentivesTutorialSeen();
    }

    /**
     * Sets only the session flag, which blocks further showings while it stays true.
     */
    public void saveVinIncentivesTutorialFlagForSession() {
        turboDatasource.setVinIncentivesTutorialSession(true);
    }

    /**
     * Writes a static field on ToolbarHelper, so the title is shared by everything that reads it
     * and the latest call wins.
     */
    public void setLabel() {
        ToolbarHelper.vinIncentivesTitle =
                context.getString(StringResources3.vehicleLocate_vinIncentives_item);
    }

    /**
     * True only for a selected deal with at least one stackable incentive; both share methods
     * apply the same test before they build HTML.
     */
    public boolean shouldShareBeShown() {
        return deal != null && deal.getStackableIncentives() != null
                && !deal.getStackableIncentives().isEmpty();
    }

    /**
     * Needs locateItem and a selected or cached vehicle, and it changes the vehicle in place.
     * Nothing is shared when the deal has no stackable incentives or the built HTML is null or
     * empty.
     */
    public void goToEmailShare() {
        // Falls back to the cached vehicle when none is selected. The vehicle's URL is overwritten
        // with the locate item's image URL.
        Vehicle
                vehicle =
                turboDatasource.selectedVehicle == null ? turboDatasource.cachedVehicle
                        : turboDatasource.selectedVehicle;
        vehicle.vehicleUrl = locateItem.imageUrl;
        if (deal != null && deal.getStackableIncentives() != null && !deal.getStackableIncentives()
                .isEmpty()) {
            final String
                    emailHtml =
                    VinDetailsHtml.buildIncentivesHtml(deal, context, vinIncentivesRequest,
                            locateItem, deliveryTypes,
                            inventoryStatuses, turboDatasource.getSelectedLocale());
            if (!StringUtils.isNullOrEmpty(emailHtml)) {
                if (!StringUtils.isNullOrEmpty(locateItem.title)) {
                    view.goToShare(locateItem.title, vehicle, CategoryType.VIN_INCENTIVES,
                            ShareMethod.EMAIL, emailHtml);
                } else {
                    view.goToShare(locateItem.title, vehicle, CategoryType.VIN_INCENTIVES,
                            ShareMethod.EMAIL, emailHtml);
                }
            }
        }
    }

    /**
     * Takes the same steps as goToEmailShare, but the HTML goes out with ShareMethod.PRINT.
     */
    public void goToPrintShare() {
        Vehicle
                vehicle =
                turboDatasource.selectedVehicle == null ? turboDatasource.cachedVehicle
                        : turboDatasource.selectedVehicle;
        vehicle.vehicleUrl = locateItem.imageUrl;
        if (deal != null && deal.getStackableIncentives() != null && !deal.getStackableIncentives()
                .isEmpty()) {
            final String
                    pdfHtml =
                    VinDetailsHtml.buildIncentivesHtml(deal, context, vinIncentivesRequest,
                            locateItem, deliveryTypes,
                            inventoryStatuses, turboDatasource.getSelectedLocale());
            if (!StringUtils.isNullOrEmpty(pdfHtml)) {
                if (!StringUtils.isNullOrEmpty(locateItem.title)) {
                    view.goToShare(locateItem.title, vehicle, CategoryType.VIN_INCENTIVES,
                            ShareMethod.PRINT, pdfHtml);
                } else {
                    view.goToShare(locateItem.title, vehicle, CategoryType.VIN_INCENTIVES,
                            ShareMethod.PRINT, pdfHtml);
                }
            }
        }
    }

    public void setSelectedLocateItem(final IncentiveTerms locateItem) {
        this.locateItem = locateItem;
    }

    public void setDeals(final DealsModel deals) {
        this.deals = deals;
    }

    /**
     * The first recall whose campaignTypeCode is in criticalOpenRecalls ends the method: recall
     * and error feedback are shown, sorting is hidden, the tutorial is offered and no request is
     * sent. For example, recalls coded "ABC" then "ZNCR" are blocked by the second one. Without
     * such a recall, a request goes out only when preferences hold delivery info; otherwise the
     * screen waits for a Search event.
     */
    public void onShouldRequestVinIncentivesUnlessThereIsACriticalOpenRecall() {
        for (VinDetailsResponse.OpenRecalls openRecall : openRecalls) {
            if (criticalOpenRecalls.contains(openRecall.campaignTypeCode)) {
                view.presentCriticalOpenRecall(openRecall);
                view.displayUserFeedback(openRecallDisplayableUserFeedback);
                view.hideSortView();
                showTutorialDialog();
                return;
            }
        }

        final boolean hasDeliveryInfo = turboDatasource.hasDeliveryInfo();
        if (hasDeliveryInfo) {
            final Date deliveryDate = turboDatasource.getDeliveryDate();
            final String inventoryStatus = turboDatasource.getInventoryStatus();
            final String deliveryType = turboDatasource.getDeliveryType();
            final String postalCode = turboDatasource.getPostalCodeVinIncentives();
            requestVinIncentives(deliveryDate, inventoryStatus, deliveryType, postalCode);
        }
    }

    /**
     * Logs the click, then stores the deal before presenting it, so later stack, sort and share
     * calls act on it.
     */
    public void onDealSelected(final IncentiveVehicle deal) {
        trackAnalyticEvent(DSALogEntry.EventAction.VINIncentivesStackablesClick);
        setDeal(deal);
        view.presentDeal(deal);
    }

    /**
     * deal must already be set through onDealSelected or setDeal.
     */
    public void onStackableIncentiveSelected(final Incentive stackableIncentive) {
        deal.stackIncentive(stackableIncentive);
        view.presentSelectedStackableIncentiveInDeal(stackableIncentive, deal);
    }

    public void onStackableIncentiveUnselected(final Incentive stackableIncentive) {
        deal.popIncentive(stackableIncentive);
        view.presentUnselectedStackableIncentiveInDeal(stackableIncentive, deal);
        // Hides sharing once the last stackable incentive is removed, which matches the test in
        // shouldShareBeShown.
        if (deal.getStackableIncentives().isEmpty()) {
            view.hideShareItem();
        }
    }

    /**
     * Sorts only when the deal implements IncentiveSorter and passes the SortType ordinal, so
     * reordering SortType constants changes the sort key. The view redraws either way.
     */
    public void onStackableIncentivesSortChanged(final SortType sortValue) {
        trackAnalyticEvent(DSALogEntry.EventAction.VINIncentivesStackablesSortBy);
        if (deal instanceof IncentiveSorter) {
            deal.sortBy(sortValue.ordinal());
        }

        view.presentStackableIncentivesinDeal(deal);
    }

    /**
     * Does nothing before any deals have arrived; it also sorts by the ordinal.
     */
    public void dealCardsSortChanged(SortType sortType) {
        if (deals != null) {
            deals.sortBy(sortType.ordinal());
        }
    }

    /**
     * Must run after user is set and before any request goes out. bac comes from the token
     * response, or from SessionState's vinDetailsRequest when that is null or empty. The cookie
     * joins four parts in order: "accesstoken=", the token, ";userkey=", the key.
     */
    public void initializeVinIncentivesRequest() {
        final String
                accessToken =
                user.tokenResponse.authHeader.accessToken;
        final String
                userKey =
                user.tokenResponse.authHeader.userKey;

        this.vinIncentivesRequest = new VinIncentivesRequest();
        this.vinIncentivesRequest.bac =
                StringUtils.isNullOrEmpty(user.tokenResponse.getBAC()) ? SessionState.instance
                        .vinDetailsRequest.bac : user.tokenResponse.getBAC();
        this.vinIncentivesRequest.cookie =
                ViewHelper.concatFourStrings("accesstoken=", accessToken,
                        ";userkey=", userKey);
        this.vinIncentivesRequest.contentType = "application/json";
    }

    /**
     * Screen operations the presenter calls; every method returns void, so the presenter makes all
     * display decisions itself.
     */
    public interface View extends PluginHost {
        void showTutorial(List<TutorialItem> tutorialMessages);

        void presentCriticalOpenRecall(VinDetailsResponse.OpenRecalls openRecall);

        void hideSortView();

        void goToShare(String title, Vehicle vehicle,
                CategoryType category, ShareMethod type, String pdfHtml);

        void hideDealViewCards();

        void drawDeals(DealsModel model);

        void showSortView();

        void showProgressDialog();

        void dismissProgressDialog();

        void hideShareItem();

        void presentDeal(IncentiveVehicle deal);

        void presentStackableIncentivesinDeal(IncentiveVehicle deal);

        void presentSelectedStackableIncentiveInDeal(Incentive incentive, IncentiveVehicle deal);

        void presentUnselectedStackableIncentiveInDeal(Incentive incentive, IncentiveVehicle deal);

        void showDisclaimerButton();
    }
}
