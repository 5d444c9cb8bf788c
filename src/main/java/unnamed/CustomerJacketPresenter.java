/*
 * Drives a customer jacket screen. onStart registers on the event bus, requests the model list for
 * a set of divisions, and pushes the shared ManifestState into the view: candidate, manifest,
 * sales leads and rewards. A sales lead's vehicle is resolved in one of two ways: startVinDetails
 * sends a VIN details request whose success triggers a body-style-code request, while
 * startModelsOverview sends the body-style-code request directly. The single
 * BodyStyleCodeSuccessEvent handler tells the flows apart by awaitingBodyStyle, so that flag and
 * pendingVehicle carry state between asynchronous calls. Results are written to turboDatasource
 * fields and announced by posting VinDetailsEvent or ModelDetailsEvent. Failures dismiss the
 * progress dialog and show a not-found message.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.event.BodyStyleCodeFailEvent;
import com.gm.dsa.core.sdk.event.BodyStyleCodeSuccessEvent;
import com.gm.dsa.core.sdk.event.ModelsSuccessEvent;
import com.gm.dsa.core.sdk.event.VinDetailsFailEvent;
import com.gm.dsa.core.sdk.event.VinDetailsSuccessEvent;
import com.gm.dsa.core.sdk.event.VinSearchFailEvent;
import com.gm.dsa.core.sdk.event.VinSearchSuccessEvent;
import com.gm.dsa.rest.sdk.request.BodyStyleCodeRequest;
import com.gm.dsa.rest.sdk.request.ModelRequest;
import com.gm.dsa.rest.sdk.request.VinDetailsRequest;
import com.gm.dsa.rest.sdk.response.BodyStyleCodeResponse;
import com.gm.dsa.rest.sdk.response.LocateVehicle;
import com.gm.dsa.rest.sdk.response.ModelResponse;
import com.gm.dsa.rest.sdk.response.PersonMatchResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;
import com.gm.dsa.rest.sdk.response.customer_jacket.SalesLead;
import com.gm.dsa.rest.sdk.response.customer_jacket.SalesLeadVehicle;
import com.gm.dsa.rest.sdk.response.customer_search.RewardsResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.ManifestSearchFullResponse;
import com.gm.dsa.rest.sdk.response.search_manifest.PostalAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter for the customer jacket screen. It chains VIN lookups and body-style-code requests
 * over the event bus and fills the view from ManifestState.
 */
public class CustomerJacketPresenter extends BasePresenter implements VehicleSearchPresenterView {
    /**
     * Used only in showRewardsDialog, for localized strings, the layout inflater and the
     * AlertDialog builder.
     */
    public Context context;
    /**
     * Sends the VIN details and body-style-code requests. Results come back as bus events, not as
     * return values.
     */
    public TurboServiceLauncher restClient;
    /**
     * Used only for the model list request in onStart.
     */
    public ModelDetailsModule modelClient;

    public CustomerJacketView view;
    /**
     * Set true by startVinDetails. Set false by a body-style result, a VIN details failure, an
     * empty VIN details response, or startModelsOverview. It decides which branch the body-style
     * handler takes.
     */
    public boolean awaitingBodyStyle;
    /**
     * Built from the lead in startVinDetails and replaced on every call. Set to null once a
     * complete vehicle is handed to turboDatasource.cachedVehicle.
     */
    public Vehicle pendingVehicle;
    /**
     * Null until the first ModelsSuccessEvent with data. The body-style handler matches incoming
     * requests against this list.
     */
    public List<Vehicle> candidateVehicles;
    /**
     * Captured once from the static ManifestState.instance, so this presenter reads whatever other
     * code stored in that shared object.
     */
    public ManifestState customerState;

    /**
     * eventBus and turboDatasource are assigned here but declared outside this class. Bus
     * registration is not done here; it waits for onStart.
     */
    public CustomerJacketPresenter(Context context, CustomerJacketView view,
                            AppPreferences turboDatasource, TurboServiceLauncher restClient,
                            EventBus eventBus,
                            ModelDetailsModule modelClient) {
        this.context = context;
        this.view = view;
        this.restClient = restClient;
        this.modelClient = modelClient;
        this.eventBus = eventBus;
        this.turboDatasource = turboDatasource;
        customerState = ManifestState.instance;
    }

    /**
     * Starts the VIN flow: VinDetailsSuccessEvent, then requestBodyStyleCode, then
     * BodyStyleCodeSuccessEvent in the awaitingBodyStyle branch, which caches the vehicle and
     * posts VinDetailsEvent. The position argument is not read.
     */
    public void startVinDetails(int position, SalesLead salesLead, String vin) {
        trackAnalyticEvent(DSALogEntry.EventAction.CustomerJacketVINLookup);

        // Must be set before the request is sent. It routes the next BodyStyleCodeSuccessEvent
        // into the VIN branch, which completes pendingVehicle.
        awaitingBodyStyle = true; // flag for onEvent(BodyStyleCodeSuccessEvent)
        pendingVehicle = new Vehicle();
        final SalesLeadVehicle salesLeadVehicle = salesLead.getSalesLeadVehicle();
        // With no model on the lead, pendingVehicle stays blank until year and division are copied
        // from the body-style request.
        if (!TextUtils.isEmpty(salesLeadVehicle.getModel())) {
            pendingVehicle.modelYear = salesLeadVehicle.getModelYear();
            // Example: a lead with make "Chevrolet" and model "Malibu" gives division "chevrolet"
            // and bodyStyle "malibu".
            pendingVehicle.division = salesLeadVehicle.getMakeString().toLowerCase();
            pendingVehicle.bodyStyle = salesLeadVehicle.getModel().toLowerCase();
        }
        final PostalAddress ad;
        // Each link of the view, adapter, customer detail and address chain is checked, so a
        // missing customer detail falls back to an empty address.
        if (view.getSearchState().adapter != null && view.getSearchState().adapter.customerDetail != null
                && view.getSearchState().adapter.customerDetail.getPostalAddress() != null) {
            ad = view.getSearchState().adapter.customerDetail.getPostalAddress();
        } else {
            ad = new PostalAddress(); // safety to always have non-null address
        }
        // Reuses the cached TurboState when present; cachedObject is expected to hold one. Index
        // and title are overwritten either way.
        TurboState info = turboDatasource.cachedObject == null ?
                new TurboState() : (TurboState) turboDatasource.cachedObject;
        // mode and primaryPostal overwrite whatever the cached TurboState held before.
        info.mode = 1;
        info.primaryPostal = ad.getPostcode();
        // Writing back is needed when a fresh TurboState was created above. For a cached one it is
        // the same object.
        turboDatasource.cachedObject = info;

        // The request carries the user's BAC and cookie plus the selected locale split in two. A
        // locale of en_US gives languageCode "en" and countryCode "US".
        final VinDetailsRequest req = new VinDetailsRequest();
        req.vin = vin;
        req.bac = turboDatasource.getCurrentUser().getBac();
        req.languageCode = turboDatasource.getSelectedLocale().getLanguage();
        req.countryCode = turboDatasource.getSelectedLocale().getCountry();
        req.cookie = turboDatasource.getCurrentUser().getCookie();
        req.contentType = "application/json";

        // The dialog is dismissed by the body-style handlers or by VinSearchFailEvent.
        view.showProgressDialog3();
        // The response arrives later as VinDetailsSuccessEvent or VinDetailsFailEvent, and only
        // while this presenter is registered.
        restClient.sendVivpVinDetails(req);
    }

    /**
     * Shared by the VIN flow, VinSearchSuccessEvent and startModelsOverview. The success handler
     * reads year, division and bodyStyleTitle back from event.getRequest(), so those values must
     * travel in the request built from the vehicle.
     */
    public final void requestBodyStyleCode(Vehicle vehicle) {
        BodyStyleCodeRequest req = new BodyStyleCodeRequest(vehicle);
        req.cookie = turboDatasource.getCurrentUser().getCookie();
        view.showProgressDialog3();
        restClient.sendBodyStyleCode(req);
    }

    @Subscribe
    public void onEvent(VinDetailsSuccessEvent event) {
        Log.e("CustomerJacketPresenter", "onEvent: " + event.getResponse());
        final VinDetailsResponse.Data[] data = event.vinDetailsResponse.data;
        // Only the first entry is used. An empty array reports the vehicle as not found.
        if (data.length >= 1) {
            final VinDetailsResponse.Data vehicle = data[0];
            // Only the title, image URL and VIN of the first entry are kept, in a new
            // LocateVehicle on turboDatasource.
            LocateVehicle locateVehicle = new LocateVehicle();
            locateVehicle.title = vehicle.title;
            locateVehicle.imageURL = vehicle.imageURL;
            locateVehicle.vin = vehicle.vin;
            turboDatasource.locateVehicle = locateVehicle;
            // awaitingBodyStyle is still true, so the resulting success event completes
            // pendingVehicle.
            requestBodyStyleCode(pendingVehicle);
        } else {
            // Clearing the flag here keeps a later body-style result from being treated as part of
            // this abandoned VIN lookup.
            awaitingBodyStyle = false;
            view.dismissProgressDialog();
            view.showVehicleNotFound();
        }
    }

    /**
     * Each onStart re-sends the model request and redraws the view from customerState, so
     * returning to the screen refreshes both.
     */
    public void onStart() {
        // Registered before the model request is sent, so ModelsSuccessEvent reaches this
        // presenter.
        eventBus.register(this);
        ModelRequest request = new ModelRequest();
        Locale locale = turboDatasource.getSelectedLocale();
        request.countryCode = turboDatasource.getCurrentUser().sessionKey;
        request.languageCode = locale.getLanguage();
        List<String> divisions = new ArrayList<>();
        // With a locale such as pt_BR the list holds only the Chevrolet value. With en_US it holds
        // Chevrolet, Buick, GMC and Cadillac, in that order.
        divisions.add(Brand.CHEVROLET.getValue());
        // When the selected country is "br", only the first division is requested. Otherwise three
        // more are added.
        if (!turboDatasource.getSelectedLocale().getCountry().equalsIgnoreCase("br")) {
            divisions.add(Brand.BUICK.getValue());
            divisions.add(Brand.GMC.getValue());
            divisions.add(Brand.CADILLAC.getValue());
        }
        request.division = divisions;
        request.cookie = turboDatasource.getCurrentUser().getCookie();
        // The ModelsSuccessEvent handler dismisses the progress dialog shown next.
        modelClient.sendModelRequest(request);
        view.showProgressDialog3();
        view.setUpViews();
        // Email preference: the manifest's URI ID first, then the candidate's email address.
        if (customerState.candidate != null && customerState.hasManifest()) {
            if (customerState.manifest.getExtCustomerInformationDetail().getURICommunication() != null &&
                    !StringUtils.isNullOrEmpty(customerState.manifest.getExtCustomerInformationDetail().getURICommunication().getURIID())) {
                turboDatasource.setCustomerSearchEmail(customerState.manifest.getExtCustomerInformationDetail().getURICommunication().getURIID());
            } else if (!StringUtils.isNullOrEmpty(customerState.candidate.emailAddress)) {
                turboDatasource.setCustomerSearchEmail(customerState.candidate.emailAddress);
            }
            view.showCandidateWithManifest(customerState.candidate, customerState.manifest);
        } else if (customerState.hasManifest()) {
            // Without a candidate there is no email-address fallback; only the manifest's URI ID
            // is used.
            if (customerState.manifest.getExtCustomerInformationDetail().getURICommunication() != null &&
                    !StringUtils.isNullOrEmpty(customerState.manifest.getExtCustomerInformationDetail().getURICommunication().getURIID())) {
                turboDatasource.setCustomerSearchEmail(customerState.manifest.getExtCustomerInformationDetail().getURICommunication().getURIID());
            }
            view.showManifest(customerState.manifest);
        } else if ((customerState.candidate != null)) {
            if(!StringUtils.isNullOrEmpty(customerState.candidate.emailAddress)) {
                turboDatasource.setCustomerSearchEmail(customerState.candidate.emailAddress);
            }
            view.showCandidate(customerState.candidate);
        }
        // Sales leads are shown only when the jacket has a non-empty list.
        if (customerState.customerJacket != null && !StringUtils.isEmpty(customerState.customerJacket.getSalesLeadList())) {
            view.setSalesLeads(customerState.customerJacket.getSalesLeadList());
            view.showSalesLeadList();
        }
        // Rewards appear only when customerState.rewards is non-null. A null value leaves the
        // section hidden.
        if (customerState.rewards != null) {
            view.showRewards(customerState.rewards);
            view.showRewardsSection();
        }
        // These three calls always run, whatever customer state exists.
        view.showCustomerDetails();
        view.showVehicles();
        view.updateActions();
    }

    /**
     * Pairs with the register in onStart. Events posted after this are not delivered here.
     */
    public void onStop() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(final ModelsSuccessEvent event) {
        // Dismisses the dialog shown in onStart, whether or not the response has data.
        view.dismissProgressDialog();
        final ModelResponse response = event.getResponse();
        // An empty response keeps the previously loaded candidate list.
        if (!StringUtils.isEmpty(response.data)) {
            candidateVehicles = response.data;
        }
    }

    @Subscribe
    public void onEvent(VinSearchSuccessEvent event) {
        Log.e("CustomerJacketPresenter", "onEvent: " + event.getResponse());
        if (event.getResponse().data.size() >= 1) {
            LocateVehicle vehicle = event.getResponse().data.get(0);
            turboDatasource.locateVehicle = vehicle;
            requestBodyStyleCode(pendingVehicle);
        } else {
            view.showVehicleNotFound();
        }
    }

    @Subscribe
    public void onEvent(VinSearchFailEvent event) {
        // Ends a VIN search the same way as an empty result, after closing the dialog.
        Log.e("CustomerJacketPresenter", "onEvent: " + event.getError());
        view.dismissProgressDialog();
        view.showVehicleNotFound();
    }

    @Subscribe
    public void onEvent(BodyStyleCodeSuccessEvent event) {
        BodyStyleCodeRequest request = event.getRequest();

        // Three paths: completing a VIN lookup, matching against loaded models, or building a
        // vehicle straight from the request.
        if (awaitingBodyStyle) {
            // from the VIN lookup
            awaitingBodyStyle = false;
            // Year and division come from the request echoed in the event and overwrite any values
            // startVinDetails copied from the lead.
            pendingVehicle.modelYear = request.year;
            pendingVehicle.division = request.division;
            // Example: a request title of "malibu" gives carLine "Malibu".
            pendingVehicle.carLine = capitalize(request.bodyStyleTitle);
            String bodyStyleCode = ((BodyStyleCodeResponse) event.getResponse()).bodyStyleCode;
            // Without a body-style code the lookup ends as not found. The flag is already cleared,
            // so later results take the other branches.
            if (bodyStyleCode != null) {
                pendingVehicle.bodyStyleCode = bodyStyleCode;

                // The vehicle is cached and pendingVehicle cleared before VehicleChangedEvent is
                // posted.
                turboDatasource.cachedVehicle = pendingVehicle;
                pendingVehicle = null;
                // The event is built with no arguments. Receivers get the completed vehicle
                // through turboDatasource.cachedVehicle, which is set just before.
                VinDetailsEvent message = new VinDetailsEvent();
                eventBus.post(message);
                view.dismissProgressDialog();
            } else {
                view.dismissProgressDialog();
                view.showVehicleNotFound();
            }
        } else if (!StringUtils.isEmpty(candidateVehicles)) {
            // match the request against the loaded models
            BodyStyleCodeResponse response = (BodyStyleCodeResponse) event.getResponse();
            Vehicle selectedVehicle = null;
            // Example: request year "2018", division "chevrolet", title "malibu", response code
            // "X1". A candidate with "2018", "Chevrolet", "Malibu" and "x1" matches, since every
            // comparison ignores case.
            for (Vehicle vehicle : candidateVehicles) {
                boolean vehicleMatch;
                // With no code in the response, matching uses year, division and body style only.
                // Otherwise the code must match too. All comparisons ignore case, and the first
                // match wins.
                if (StringUtils.isNullOrEmpty(response.bodyStyleCode)) {
                    vehicleMatch = vehicle.modelYear.equalsIgnoreCase(request.year)
                            && vehicle.division.equalsIgnoreCase(request.division)
                            && vehicle.bodyStyle.equalsIgnoreCase(request.bodyStyleTitle);
                } else {
                    vehicleMatch = vehicle.modelYear.equalsIgnoreCase(request.year)
                            && vehicle.division.equalsIgnoreCase(request.division)
                            && vehicle.bodyStyle.equalsIgnoreCase(request.bodyStyleTitle)
                            && vehicle.bodyStyleCode.equalsIgnoreCase(response.bodyStyleCode);
                }
                if (vehicleMatch) {
                    selectedVehicle = vehicle;
                    break;
                }
            }
            if (selectedVehicle != null) {
                // selectVehicle stores the vehicle and posts ModelDetailsEvent, so the dialog is
                // closed only after that event is posted.
                selectVehicle(selectedVehicle);
                view.dismissProgressDialog();
            } else {
                view.dismissProgressDialog();
                view.showVehicleNotFound();
            }
        } else {
            // Reached when no VIN lookup is pending and no models have been loaded.
            Vehicle selectedVehicle = new Vehicle();
            selectedVehicle.modelYear = request.year;
            selectedVehicle.division = request.division;
            // carLine and bodyStyle both get the capitalized title.
            selectedVehicle.carLine = capitalize(request.bodyStyleTitle);
            selectedVehicle.bodyStyle = capitalize(request.bodyStyleTitle);
            String bodyStyleCode = ((BodyStyleCodeResponse) event.getResponse()).bodyStyleCode;
            // Only null is tested here, so an empty code still produces a selected vehicle. The
            // matching branch instead treats an empty code like a missing one.
            if (bodyStyleCode != null) {
                selectedVehicle.bodyStyleCode = bodyStyleCode;
                selectVehicle(selectedVehicle);
                view.dismissProgressDialog();
            } else {
                view.dismissProgressDialog();
                view.showVehicleNotFound();
            }
        }
    }

    /**
     * Starts the model flow for a lead: the body-style result goes to model matching or direct
     * selection and ends in ModelDetailsEvent. The position argument is not read.
     */
    public void startModelsOverview(int position, SalesLead salesLead) {
        // Cleared so the body-style result goes to the model-matching or direct branch instead of
        // the VIN flow.
        awaitingBodyStyle = false;

        final SalesLeadVehicle salesLeadVehicle = salesLead.getSalesLeadVehicle();
        if (!TextUtils.isEmpty(salesLeadVehicle.getModel())) {
            Vehicle vehicle = new Vehicle();
            vehicle.modelYear = salesLeadVehicle.getModelYear();
            vehicle.division = salesLeadVehicle.getMakeString().toLowerCase();
            vehicle.bodyStyle = salesLeadVehicle.getModel().toLowerCase();
            // Fields are lowercased here. The later matching ignores case.
            requestBodyStyleCode(vehicle);
        } else {
            // No request is sent and no progress dialog is shown in this case.
            view.showVehicleNotFound();
        }
    }

    /**
     * Upper-cases only the first character: "sedan" gives "Sedan", "aBC" gives "ABC". Null or ""
     * is returned unchanged.
     */
    public final String capitalize(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        } else if (input.length() == 1) {
            return input.toUpperCase();
        } else {
            // String.toUpperCase can lengthen the first character. For example, "ß" becomes "SS",
            // so "ßa" gives "SSa".
            return Character.valueOf(input.charAt(0)).toString().toUpperCase() + input.substring(1);
        }
    }

    /**
     * Shared by the model-matching and direct branches of the body-style handler.
     */
    public final void selectVehicle(Vehicle vehicle) {
        // The vehicle is stored even when null. The locate and VIN data are cleared only for a
        // non-null vehicle. Nav selections always reset before the event is posted.
        turboDatasource.selectedVehicle = vehicle;
        if (vehicle != null) {
            turboDatasource.locateVehicle = null;
            turboDatasource.vinDetails = null;
        }
        turboDatasource.setModelDetailsNavSelections(new ModelDetailsNavSelections());
        // The event is posted after the selection and the reset nav selections are stored, so
        // subscribers reading turboDatasource see the new state.
        ModelDetailsEvent message = new ModelDetailsEvent();
        eventBus.post(message);
    }

    public void showRewardsDialog(RewardsResponse response) {
        String title, message;
        // Status is compared case-insensitively against the localized labels. A null response or
        // unknown status falls to the not-a-member text.
        if (response != null) {
            // Example: a status of "ACTIVE" matches a localized label "Active", giving the active
            // title and message.
            if (response.getStatus().equalsIgnoreCase(context.getString(ResourceIds2.customerSearch_results_myRewards_active))) {
                title = context.getString(ResourceIds2.customerSearch_results_myRewards_active);
                message = context.getString(ResourceIds2.customerSearch_results_myRewards_activeMessage);
            } else if (response.getStatus().equalsIgnoreCase(context.getString(ResourceIds2.customerSearch_results_myRewards_inactive))) {
                title = context.getString(ResourceIds2.customerSearch_results_myRewards_inactive);
                message = context.getString(ResourceIds2.customerSearch_results_myRewards_inactiveMessage);
            } else if (response.getStatus().equalsIgnoreCase(context.getString(ResourceIds2.customerSearch_results_myRewards_unverified))) {
                title = context.getString(ResourceIds2.customerSearch_results_myRewards_unverified);
                message = context.getString(ResourceIds2.customerSearch_results_myRewards_unverifiedMessage);
            } else {
                title = context.getString(ResourceIds2.customerSearch_results_myRewards_notAMember);
                message = context.getString(ResourceIds2.customerSearch_results_myRewards_notAMemberMessage);
            }
        } else {
            title = context.getString(ResourceIds2.customerSearch_results_myRewards_notAMember);
            message = context.getString(ResourceIds2.customerSearch_results_myRewards_notAMemberMessage);
        }

        // The custom title layout is inflated with no parent view.
        View customTitle = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.rewards_dialog_title, null);

        // The title is repeated in the body, separated by a blank line, above the message.
        message = ViewHelper.concatThreeStrings(title, "\n\n", message);

        String OK = context.getString(ResourceIds2.common_ok);
        final SpannableString body = new SpannableString(message);
        // Links found in the text become spans. LinkMovementMethod, set after show, makes them
        // clickable.
        Linkify.addLinks(body, Linkify.ALL);
        // Not cancelable, so back and outside taps do nothing. The OK button, with a null
        // listener, only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(customTitle)
                .setPositiveButton(OK, null)
                .setCancelable(false)
                .setMessage(body)
                .create();

        // The message view exists only after show(), so the lookups below must follow this call.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER_HORIZONTAL);
        ((TextView) dialog.findViewById(android.R.id.message)).setLinkTextColor(ContextCompat.getColor(context, ColorIds.link_color));
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
    @Subscribe
    public void onEvent(final BodyStyleCodeFailEvent event) {
        Log.e("CustomerJacketPresenter", "onEvent: " + event.getError());
        view.dismissProgressDialog();
        view.showVehicleNotFound();
    }

    @Subscribe
    public void onEvent(final VinDetailsFailEvent event) {
        Log.e("CustomerJacketPresenter", "onEvent: " + event.getError());
        // Cleared so a later body-style result from startModelsOverview is not used to complete
        // the abandoned pendingVehicle.
        awaitingBodyStyle = false;
        view.dismissProgressDialog();
        view.showVehicleNotFound();
    }

    /**
     * Implemented by the screen. showProgressDialog3 and dismissProgressDialog are called in pairs
     * across asynchronous events, from a request to its result handler.
     */
    public interface CustomerJacketView {
        void showProgressDialog3();
        void showCustomerDetails();
        void updateActions();
        void showCandidate(PersonMatchResponse.Candidate candidate);
        void showCandidateWithManifest(PersonMatchResponse.Candidate candidate, ManifestSearchFullResponse viewManifest);
        void showRewards(RewardsResponse rewards);
        void showManifest(ManifestSearchFullResponse manifest);
        void showSalesLeadList();

        void dismissProgressDialog();
        void showVehicleNotFound();

        /**
         * startVinDetails reads the adapter's customer detail from the returned object to find the
         * postcode.
         */
        CustomerJacketFragment getSearchState();

        void setSalesLeads(List<SalesLead> salesLeadList);

        void showVehicles();

        void setUpViews();

        void showRewardsSection();

        void scrollListBy(int y);
    }
}
