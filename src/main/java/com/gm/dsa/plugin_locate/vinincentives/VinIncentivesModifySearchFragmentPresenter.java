/*
 * Drives a modify-search screen where the user picks an inventory status and a delivery type, then
 * starts a search. A request for an option's values shows a progress dialog. It then either reuses
 * a cached list or asks the service launcher for one, sending the current user's cookie. The
 * answer arrives later as a success or fail event on the bus. A success is cached, re-posted on
 * the bus and shown with its first entry as the default. A failure hides the progress dialog and
 * shows a prebuilt message. The handlers receive these events only between onResume and onPause,
 * when the presenter is registered on the bus. A search click broadcasts the search, logs it and
 * saves the chosen values to preferences.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.DeliveryTypeFailEvent;
import com.gm.dsa.core.sdk.event.DeliveryTypeSuccessEvent;
import com.gm.dsa.core.sdk.event.InventoryStatusesFailEvent;
import com.gm.dsa.core.sdk.event.InventoryStatusesSuccessEvent;
import com.gm.dsa.entitlement.PostalCode;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryType;
import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryTypeSearchOption;
import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryTypes;
import com.gm.dsa.plugin_locate.vinincentives.models.InventoryStatus;
import com.gm.dsa.plugin_locate.vinincentives.models.InventoryStatusSearchOption;
import com.gm.dsa.plugin_locate.vinincentives.models.InventoryStatuses;
import com.gm.dsa.plugin_locate.vinincentives.models.Search;
import com.gm.dsa.plugin_locate.vinincentives.models.SearchOption;
import com.gm.dsa.rest.sdk.request.DeliveryTypeRequest;
import com.gm.dsa.rest.sdk.request.InventoryStatusRequest;
import com.gm.dsa.rest.sdk.response.DeliveryTypeResponse;
import com.gm.dsa.rest.sdk.response.InventoryStatusResponse;

import java.util.Date;
import java.util.Locale;

import unnamed.AppPreferences;
import unnamed.BasePresenter;
import unnamed.RouteUserFeedback;
import unnamed.UserFeedback;
import unnamed.EventBus;
import unnamed.PluginHost;
import unnamed.RouteRequest;
import unnamed.StringResources3;
import unnamed.Subscribe;
import unnamed.TurboServiceLauncher;

/**
 * Extends BasePresenter, which supplies the eventBus and turboDatasource fields set in the
 * constructor and the trackAnalyticEvent call used on search.
 */
public class VinIncentivesModifySearchFragmentPresenter extends BasePresenter {
    public final View view;
    public final TurboServiceLauncher turboServiceHelper;
    public final Context context;
    /**
     * Built once in the constructor and handed to the view on every inventory-status failure.
     */
    public final UserFeedback noInventoryStatusesDisplayableUserFeedback;
    public final UserFeedback noDeliveryTypesDisplayableUserFeedback;
    /**
     * Cached delivery types. The field is null until the first DeliveryTypeSuccessEvent; after
     * that, requestDeliveryTypes presents this list without sending a new request.
     */
    public DeliveryTypes deliveryTypes;
    public InventoryStatuses inventoryStatuses;
    /**
     * Read once from preferences in the constructor, so the postal code lookup uses the locale
     * that was selected when the presenter was built.
     */
    public Locale locale;
    public TurboConfiguration turboConfiguration;

    /**
     * Implemented by the screen; the presenter only pushes values and progress state into it and
     * never reads anything back.
     */
    public interface View extends PluginHost {
        void showProgressDialog();

        void hideProgressDialog();

        void presentInventoryStatuses(InventoryStatuses possibleValues);

        void presentDeliveryTypes(DeliveryTypes possibleValues);

        void presentDefaultInventoryStatus(InventoryStatus defaultValue);

        void presentDefaultDeliveryType(DeliveryType defaultValue);

        void setPostalCodeFilters(String countryCode, int length);
    }

    /**
     * Resolves both failure titles from string resources here, so the fail handlers only pass
     * prebuilt feedback to the view.
     */
    public VinIncentivesModifySearchFragmentPresenter(View view, EventBus eventBus, TurboServiceLauncher turboServiceLauncher,
                                                      AppPreferences turboDatasource, TurboConfiguration turboConfiguration, Context context) {
        this.view = view;
        this.eventBus = eventBus;
        this.turboServiceHelper = turboServiceLauncher;
        this.turboDatasource = turboDatasource;
        this.locale = turboDatasource.getSelectedLocale();
        this.context = context;

        this.turboConfiguration = turboConfiguration;

        RouteRequest noInventoryStatusRequest = new RouteRequest();
        noInventoryStatusRequest.title = context.getString(StringResources3.vehicleLocate_vinIncentives_noInventoryStatuses);
        this.noInventoryStatusesDisplayableUserFeedback = new RouteUserFeedback(noInventoryStatusRequest);

        RouteRequest noDeliveryTypeRequest = new RouteRequest();
        noDeliveryTypeRequest.title = context.getString(StringResources3.vehicleLocate_vinIncentives_noDeliveryTypes);
        this.noDeliveryTypesDisplayableUserFeedback = new RouteUserFeedback(noDeliveryTypeRequest);
    }

    public void onResume() {
        eventBus.register(this);
    }

    public void onPause() {
        eventBus.unregister(this);
    }

    /**
     * Takes the same path as a click; once the list is available, it ends with the first value
     * presented as the default.
     */
    public void onShouldPresentDefaultValueForModifySearchOption(SearchOption searchOption) {
        requestPossibleValuesForSearchOption(searchOption);
    }

    public void onModifySearchOptionClick(SearchOption searchOption) {
        requestPossibleValuesForSearchOption(searchOption);
    }

    /**
     * Progress is shown before dispatch and is hidden later by presentInventoryStatuses,
     * presentDeliveryTypes or a fail handler; an option of any other type sends no request.
     */
    public void requestPossibleValuesForSearchOption(SearchOption searchOption) {
        view.showProgressDialog();

        if (searchOption instanceof InventoryStatusSearchOption) {
            requestInventoryStatuses();
        } else if (searchOption instanceof DeliveryTypeSearchOption) {
            requestDeliveryTypes();
        }
    }

    /**
     * With no cache, sends a request carrying the current user's cookie and returns at once. The
     * result comes back later as InventoryStatusesSuccessEvent or InventoryStatusesFailEvent.
     */
    public void requestInventoryStatuses() {
        if (inventoryStatuses == null) {
            InventoryStatusRequest request = new InventoryStatusRequest();
            request.cookie = turboDatasource.getCurrentUser().getCookie();
            turboServiceHelper.sendInventoryStatus(request);
        } else {
            presentInventoryStatuses(inventoryStatuses);
        }
    }

    /**
     * Same cache-or-request rule as requestInventoryStatuses, answered by DeliveryTypeSuccessEvent
     * or DeliveryTypeFailEvent.
     */
    public void requestDeliveryTypes() {
        if (deliveryTypes == null) {
            DeliveryTypeRequest request = new DeliveryTypeRequest();
            request.cookie = turboDatasource.getCurrentUser().getCookie();
            turboServiceHelper.sendDeliveryTypes(request);
        } else {
            presentDeliveryTypes(deliveryTypes);
        }
    }

    /**
     * Caches the list before presenting it, so later clicks reuse it; the list is also posted on
     * the bus for other subscribers.
     */
    @Subscribe
    public void onEvent(InventoryStatusesSuccessEvent event) {
        InventoryStatusResponse response = (InventoryStatusResponse) event.getResponse();
        inventoryStatuses = new InventoryStatuses(response);
        eventBus.post(inventoryStatuses);
        presentInventoryStatuses(inventoryStatuses);
    }

    /**
     * Leaves the cache null, so the next request for this option calls the service again.
     */
    @Subscribe
    public void onEvent(InventoryStatusesFailEvent event) {
        view.hideProgressDialog();
        view.displayUserFeedback(noInventoryStatusesDisplayableUserFeedback);
    }

    @Subscribe
    public void onEvent(DeliveryTypeSuccessEvent event) {
        DeliveryTypeResponse response = (DeliveryTypeResponse) event.getResponse();
        deliveryTypes = new DeliveryTypes(response);
        eventBus.post(deliveryTypes);
        presentDeliveryTypes(deliveryTypes);
    }

    @Subscribe
    public void onEvent(DeliveryTypeFailEvent event) {
        view.hideProgressDialog();
        view.displayUserFeedback(noDeliveryTypesDisplayableUserFeedback);
    }

    /**
     * Takes the ids of the chosen inventory status and delivery type, plus the date and postal
     * code. It broadcasts the search and logs the analytics action, then stores all four values in
     * preferences.
     */
    public void onSearchButtonClick(Search search) {
        Date deliveryDate = search.getDeliveryDate();
        String statusId = search.getInventoryStatus().getValue();
        String deliveryTypeId = search.getDeliveryType().getValue();
        String postalCode = search.getPostalCode();

        eventBus.post(search);
        trackAnalyticEvent(DSALogEntry.EventAction.VINIncentivesSearch);

        turboDatasource.setDeliveryInfo(deliveryDate, statusId, deliveryTypeId, postalCode);
    }

    /**
     * Used by both the cached path and the fresh-response path, so the dialog is hidden either
     * way; entry 0 becomes the default choice.
     */
    private void presentInventoryStatuses(InventoryStatuses inventoryStatuses) {
        view.hideProgressDialog();
        view.presentInventoryStatuses(inventoryStatuses);
        view.presentDefaultInventoryStatus(inventoryStatuses.get(0));
    }

    private void presentDeliveryTypes(DeliveryTypes deliveryTypes) {
        view.hideProgressDialog();
        view.presentDeliveryTypes(deliveryTypes);
        view.presentDefaultDeliveryType(deliveryTypes.get(0));
    }

    /**
     * Lower-cases both locale parts before the lookup. For Locale.CANADA_FRENCH, country "CA" and
     * language "fr" become "ca" and "fr", and the view receives "ca" with the configured length.
     */
    public void getPostalCodeLengthByCountryAndLanguage() {
        PostalCode postalCode = turboConfiguration.getPostalCodeLengthByCountryAndLanguage(locale.getCountry().toLowerCase(),
                locale.getLanguage().toLowerCase());
        view.setPostalCodeFilters(locale.getCountry().toLowerCase(), postalCode.length);
    }

    /**
     * Null until a delivery-type request has succeeded.
     */
    public DeliveryTypes getDeliveryTypes() {
        return deliveryTypes;
    }

    /**
     * Null until an inventory-status request has succeeded.
     */
    public InventoryStatuses getInventoryStatuses() {
        return inventoryStatuses;
    }
}
