package com.gm.dsa.plugin_locate.vinincentives;

import android.content.Context;

import com.gm.dsa.core.sdk.event.VinIncentivesFailEvent;
import com.gm.dsa.core.sdk.event.VinIncentivesSuccessEvent;
import com.gm.dsa.rest.sdk.request.VinIncentivesRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;
import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppPreferences;
import unnamed.BasePresenter;
import unnamed.DealComparator;
import unnamed.DealsModel;
import unnamed.RouteUserFeedback;
import unnamed.UserFeedback;
import unnamed.EventBus;
import unnamed.PluginHost;
import unnamed.RouteRequest;
import unnamed.SessionInfo;
import unnamed.SessionState;
import unnamed.StringResources3;
import unnamed.StringUtils;
import unnamed.Subscribe;
import unnamed.TurboServiceLauncher;
import unnamed.IncentiveTerms;
import unnamed.ViewHelper;

/**
 * Presenter class for supporting interactions between cloud and the VIN Incentives view.
 */
public class PhoneIncentivePresenter extends BasePresenter {

    /**
     * Campaign type codes of open recalls that interrupt the incentives flow.
     */
    public final List<String> criticalOpenRecalls;
    /**
     * Filled in by initializeView and refilled on every call to requestVinIncentives, so values
     * from an earlier request stay in any field a later call does not overwrite.
     */
    public VinIncentivesRequest vinIncentivesRequest;
    public ArrayList<VinIncentivesResponse.DealResponse> dealResponses;
    public TurboServiceLauncher turboServiceHelper;
    public PhoneIncentivePresenter.PhoneIncentivesView view;
    public SessionInfo user;
    public String mmc;
    public String modelYear;
    public String trimCode;
    public IncentiveTerms locateItem;
    /**
     * Replaced with an empty array in the constructor when the VIN details have no recalls, so the
     * recall loop never sees null.
     */
    public VinDetailsResponse.OpenRecalls[] openRecalls;
    public VinDetailsResponse.OptionsWithFamilyCodes[] optionsWithFamilyCodes;
    public Context context;
    public UserFeedback openRecallDisplayableUserFeedback;
    public UserFeedback noVinIncentivesDisplayableUserFeedback;
    public IncentiveTerms selectedLocateItem;
    /**
     * Cached formatted time of the last successful response, reused only while it still equals the
     * current formatted time.
     */
    public String requestTimestamp;

    /**
     * Creates a callback handler for the interactions that can trigger a request for Incentives.
     */
    public PhoneIncentivePresenter(PhoneIncentivesView view, EventBus eventBus,
                                   TurboServiceLauncher turboServiceHelper,
                                   AppPreferences turboDatasource, Context context) {
        this.view = view;
        this.eventBus = eventBus;
        this.turboServiceHelper = turboServiceHelper;
        this.context = context;
        this.turboDatasource = turboDatasource;
        this.user = this.turboDatasource.getCurrentUser();

        // VIN details are read once, at construction, so details stored after the presenter is
        // built are not seen until a new presenter is created.
        VinDetailsResponse.Data vinDetails = this.turboDatasource.vinDetails;

        if (vinDetails != null) {
            if (vinDetails.openRecalls != null) {
                this.openRecalls = vinDetails.openRecalls;
            }
            if (vinDetails.options != null) {
                this.optionsWithFamilyCodes = vinDetails.options;
            }
            if (vinDetails.modelYear != null) {
                this.modelYear = vinDetails.modelYear;
            }
            if (vinDetails.trimCode != null) {
                this.trimCode = vinDetails.trimCode;
            }
            if (vinDetails.mmc != null) {
                this.mmc = vinDetails.mmc;
            }
        }

        // An empty array lets the critical-recall check run its loop with no null check and fall
        // through to the request.
        this.openRecalls = this.openRecalls == null ? new VinDetailsResponse.OpenRecalls[0] : this.openRecalls;

        // Only these campaign type codes stop the flow; any other open recall still lets
        // incentives be requested.
        criticalOpenRecalls = Collections.unmodifiableList
                (Arrays.asList(new String[]{"ZPSR", "ZNCR", "ZPER", "ZPSD"}));

        // Repeats the assignment made above; the context is the same object either way.
        this.context = context;

        // Both feedback messages are built once here and reused by every success, failure and
        // recall path.
        RouteRequest noVinIncentivesRequest = new RouteRequest();
        noVinIncentivesRequest.title =
                context.getString(StringResources3.vehicleLocate_vinIncentives_noVinIncentives);
        this.noVinIncentivesDisplayableUserFeedback = new RouteUserFeedback(noVinIncentivesRequest);
        RouteRequest openRecallRequest = new RouteRequest();
        openRecallRequest.title =
                context.getString(StringResources3.vehicleLocate_vinIncentives_openRecallError);
        this.openRecallDisplayableUserFeedback = new RouteUserFeedback(openRecallRequest);
    }

    /**
     * Obtains the last updated timestamp and makes it visible on the view.
     *
     * @return Last updated timestamp.
     */
    private String getFormattedRequestTimestamp() {

        // The stored value is replaced whenever it differs, ignoring case, from the current
        // formatted time, so this returns the time of this call.
        if (this.requestTimestamp == null || !this.requestTimestamp.equalsIgnoreCase
                (StringUtils.formatDate(turboDatasource.getSelectedLocale(),
                        StringUtils.getDateTimePattern()))) {
            this.requestTimestamp = StringUtils.formatDate(turboDatasource.getSelectedLocale(),
                    StringUtils.getDateTimePattern());
        }

        view.makeLastUpdatedVisible();
        return this.requestTimestamp;
    }

    /**
     * Private method returning formatted timestamp String.
     *
     * @param locale current locale
     * @param time   time get at service response
     * @return formatted timestamp
     */
    private String getTimestamp(Locale locale, String time) {
        // For Canadian locales the string is returned as is; any other locale goes through
        // Date(String) and must hold text that parser accepts, or an IllegalArgumentException is
        // thrown.
        if (locale.getCountry().equalsIgnoreCase("ca")) {
            return time;
        } else {
            Date yourDate = new Date(time);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", locale);
            return dateFormat.format(yourDate);
        }
    }

    /**
     * Initialize the Data Members for the presentation
     */
    public void initializeView() {
        // Initialize the Local Data Members.
        if (vinIncentivesRequest == null) {
            // The request object is created only once and reused by later requests.
            vinIncentivesRequest = new VinIncentivesRequest();
        }
        // Assumes the current user and its token and auth header are non-null; any of them missing
        // throws a NullPointerException here.
        AccessTokenResponse tokenResponse = user.tokenResponse;
        String accessToken = tokenResponse.authHeader.accessToken;
        String userKey = tokenResponse.authHeader.userKey;
        // Falls back to the session's current user BAC when the token's BAC is null or empty.
        vinIncentivesRequest.bac = StringUtils.isNullOrEmpty(
                tokenResponse.getBAC()) ? SessionState.instance.vinDetailsRequest.bac : user.tokenResponse
                .getBAC();
        // For example, accessToken "a1" and userKey "k2" give "accesstoken=a1;userkey=k2".
        vinIncentivesRequest.cookie = ViewHelper.concatFourStrings
                ("accesstoken=", accessToken, ";userkey=", userKey);
        vinIncentivesRequest.contentType = "application/json";
        if (null != locateItem) {
            vinIncentivesRequest.vin = locateItem.vin;
        }

        Calendar cal = Calendar.getInstance();
        // Locale.US keeps the digits in ASCII whatever the device locale, for example
        // "2024-03-05".
        vinIncentivesRequest.deliveryDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(cal.getTime());
    }

    /**
     * Fills in the request object and invokes the request for VIN Incentives from the service.
     * This function causes the progress dialog to be primed and for the request to be issued to
     * the cloud services.
     *
     * @param zipCode The postal code, which should be used to request the incentives from.
     */
    public void requestVinIncentives(String zipCode) {
        // initializeView rebuilds the token, cookie and date on every request, so each request
        // carries the current session values.
        initializeView();
        if (null != locateItem) {
            vinIncentivesRequest.vin = locateItem.vin;
        }
        vinIncentivesRequest.zip = zipCode;
        // A new list on every request, so option codes from an earlier request are never sent
        // twice.
        vinIncentivesRequest.optionCodes = new ArrayList<>();
        if (optionsWithFamilyCodes != null) {
            for (VinDetailsResponse.OptionsWithFamilyCodes optionsWithFamilyCodes : this
                    .optionsWithFamilyCodes) {
                vinIncentivesRequest.optionCodes.add(optionsWithFamilyCodes.code);
            }
        }
        vinIncentivesRequest.modelYear = modelYear;
        vinIncentivesRequest.trim = trimCode;
        vinIncentivesRequest.mmc = mmc;

        // The dialog is dismissed only by the success or failure event, so both handlers must call
        // dismissProgressDialog.
        view.showProgressDialog();
        turboServiceHelper.sendVinIncentives(vinIncentivesRequest);
    }

    /**
     * Stores the locate item, subscribes to the response events and requests the incentives.
     */
    public void onResume(IncentiveTerms locateItem) {
        this.locateItem = locateItem;
        // Registers this presenter with the bus before any request is sent, so the response event
        // can reach the handlers.
        eventBus.b(this);
        // Runs on every resume, so coming back to the screen sends a new request.
        onShouldRequestVinIncentivesUnlessThereIsACriticalOpenRecall();
    }

    /**
     * Stops listening for the response to the request for VIN Incentives.
     */
    public void onPause() {
        // After this, success and failure events for a request that is still running are not
        // delivered, and the progress dialog stays open.
        eventBus.c(this);
    }

    /**
     * Requests the VIN Incentives for the stored postal code, unless the vehicle has a critical
     * open recall.
     */
    public void onShouldRequestVinIncentivesUnlessThereIsACriticalOpenRecall() {
        // The first critical recall found ends the method, and no request is sent.
        for (VinDetailsResponse.OpenRecalls openRecall : openRecalls) {
            if (criticalOpenRecalls.contains(openRecall.campaignTypeCode)) {
                view.presentCriticalOpenRecall(openRecall);
                view.displayUserFeedback(this.openRecallDisplayableUserFeedback);
                return;
            }
        }

        // No request is sent until a postal code has been stored, for example by the String event
        // handler.
        if (!StringUtils.isNullOrEmpty(turboDatasource.getPostalCodeVinIncentives())) {
            this.requestVinIncentives(turboDatasource.getPostalCodeVinIncentives());
        }
    }

    /**
     * Call upon successful receipt of VIN Incentives information.
     *
     * @param event The event that occurred when the information was received.
     */
    @Subscribe
    public void onEvent(VinIncentivesSuccessEvent event) {
        // The cast throws a ClassCastException if the event carries any other response type.
        VinIncentivesResponse response = (VinIncentivesResponse) event.getResponse();
        view.dismissProgressDialog();

        view.showDisclaimerButton();

        // A response without this field shows the same "no incentives" feedback as a failure.
        if (response.GetValidDealResponseType != null) {
            final DealsModel model = new DealsModel(response);

            DealComparator compare = new DealComparator(model);
            // Both lists are sorted before empty cash entries are removed; the cards are drawn
            // only when cash entries remain.
            Collections.sort(model.incentiveVehicles, compare);
            model.removeEmptyCash();
            if (!StringUtils.isEmpty(model.incentiveVehicles)) {
                view.drawDeals(model);
            } else {
                view.displayUserFeedback(this.noVinIncentivesDisplayableUserFeedback);
                view.hideDealViewCards();
            }
        } else {
            view.displayUserFeedback(this.noVinIncentivesDisplayableUserFeedback);
            view.hideDealViewCards();
        }

        // Called on every success, including when no deals are found, so the last-updated row is
        // shown in both cases.
        String lastUpdated = this.getFormattedRequestTimestamp();


        // The string resource is used as a format pattern and receives the locale-specific
        // timestamp as its single argument.
        view.setIncentivesLastUpdatedDate(String.format(this.context.getString(StringResources3
                .vehicleLocate_vinIncentives_lastUpdated),
                this.getTimestamp(this.turboDatasource.getSelectedLocale(), lastUpdated)));
    }

    /**
     * Call upon failed or error receipt of VIN Incentives information.
     *
     * @param event The event that occurred that caused the failure.
     */
    @Subscribe
    public void onEvent(VinIncentivesFailEvent event) {
        view.dismissProgressDialog();
        view.displayUserFeedback(this.noVinIncentivesDisplayableUserFeedback);
        view.hideDealViewCards();

        view.showDisclaimerButton();
    }

    /**
     * Every String posted on the bus is treated as a new postal code, which is saved and then used
     * for a request.
     */
    @Subscribe
    public void onEvent(String zipCode) {

        this.turboDatasource.setPostalCodeVinIncentives(zipCode);

        this.requestVinIncentives(zipCode);
    }

    /**
     * Sets the selected locate item
     *
     * @param locateInfoItem the selected locate item
     */
    public void setSelectedLocateItem(IncentiveTerms locateInfoItem) {
        this.selectedLocateItem = locateInfoItem;
    }

    /**
     * The view that is being managed by the presenter.
     */
    public interface PhoneIncentivesView extends PluginHost {

        /**
         * Indicates the user has a critical open  recall on their vehicle and that flow should NOT
         * continue and the user should see service.
         *
         * @param openRecall The open recall which should be presented to the user.
         */
        void presentCriticalOpenRecall(VinDetailsResponse.OpenRecalls openRecall);

        /**
         * Hides the progress dialog informing the user that they are currently waiting for
         * something to complete.
         */
        void dismissProgressDialog();

        /**
         * @param dealsModel the phone cash and loyalty models
         */
        void drawDeals(DealsModel dealsModel);

        /**
         * Hides the deal cards when no deals are found
         */
        void hideDealViewCards();

        /**
         * Shows the disclaimer Button on which when we press will launch the disclaimer dialog
         */
        void showDisclaimerButton();

        /**
         * To inform user - Last updated message
         */
        void makeLastUpdatedVisible();

        /**
         * Sets the recieved time to the last updated date based on the locale
         *
         * @param lastUpdated the last updated message
         */
        void setIncentivesLastUpdatedDate(String lastUpdated);

        /**
         * Spins up a progress dialog while waiting for a service response.
         */
        void showProgressDialog();
    }
}
