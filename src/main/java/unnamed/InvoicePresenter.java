/*
 * Loads a vehicle's invoice, turns the response into an InvoiceSummary with labelled adjustment
 * and charge rows, and hands it to an InvoiceView for display or sharing. onResume registers on
 * the event bus, reuses or builds the request cached in SessionState, shows progress and sends it
 * through the service launcher. The reply comes back as a success or failure event, handled by the
 * two @Subscribe methods. Both handlers rebuild invoiceData from the locate data and cached VIN
 * details, which also refills the image list fields. The share actions later branch on whatever
 * invoiceData the last event left.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.core.sdk.event.VehicleInvoiceEvent;
import com.gm.dsa.core.sdk.event.VehicleInvoiceFailEvent;
import com.gm.dsa.rest.sdk.request.VehicleInvoiceRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.InvoiceResponse;
import com.gm.dsa.rest.sdk.response.LocateVehicle;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.util.ArrayList;
import java.util.Arrays;

public class InvoicePresenter
        extends BasePresenter
        implements AnalyticsTrackable {

    /**
     * Sends VehicleInvoiceRequest objects; their outcome is expected back as VehicleInvoiceEvent
     * or VehicleInvoiceFailEvent on the bus, not as a return value.
     */
    public final TurboServiceLauncher invoiceApi;
    public final Context context;
    public InvoiceView view;
    /**
     * Cleared just before the language retry, and nothing shown sets it back, so one presenter
     * retries at most once.
     */
    public boolean languageSwitchAllowed = true;
    /**
     * Rebuilt by buildInvoiceData from the VIN details, then shortened by trimDealerImages before
     * being handed to the view.
     */
    public ArrayList<String> dealerImages;
    public ArrayList<String> defaultImages;
    public ArrayList<VinDetailsResponse.CgiImages> cgiImages;
    /**
     * Replaced only when the VIN details carry CGI images, so otherwise it keeps its previous
     * value, or null.
     */
    public ArrayList<String> fallbackImages;
    /**
     * Set in onResume; buildInvoiceData reads its vehicle, so onResume must run before either
     * event is handled.
     */
    public IncentiveTerms vehicleLocateData;
    /**
     * Fetched again on each onResume; updateShareMenu and onEventBus dereference it without a null
     * check.
     */
    public SessionInfo userSession;
    public InvoiceResponse invoiceResponse;
    /**
     * Null until the first event; the share actions choose their branch on it.
     */
    public InvoiceSummary invoiceData;
    /**
     * Starts false and is set true when the invoice cannot be shown but an image list exists;
     * nothing shown sets it back to false.
     */
    public Boolean shareOnly;

    /**
     * eventBus and turboDatasource are inherited fields. Bus registration happens in onResume, not
     * here. setLabel runs last because it needs context.
     */
    public InvoicePresenter(InvoiceView view, Context context, EventBus eventBus, TurboServiceLauncher invoiceApi, AppPreferences turboDatasource) {
        this.view = view;
        shareOnly = false;
        this.context = context;
        this.eventBus = eventBus;
        this.invoiceApi = invoiceApi;
        this.turboDatasource = turboDatasource;
        setLabel();
    }

    /**
     * Copies field values one to one; options, adjustments and charges are the same list objects,
     * not copies. pricingLabelI and pricingLabelJ are not carried over; the share actions put
     * pricingLabelJ into the vehicle's URL instead.
     */
    public final InvoiceVehicle toShareInfo(InvoiceSummary invoice) {
        InvoiceVehicle invoiceVehicle = new InvoiceVehicle();
        invoiceVehicle.optionType = invoice.optionType;
        invoiceVehicle.optionNotes = invoice.optionNotes;
        invoiceVehicle.msrpPrice = invoice.msrpPrice;
        invoiceVehicle.invoicePrice = invoice.invoicePrice;
        invoiceVehicle.pricingLabelF = invoice.pricingLabelF;
        invoiceVehicle.pricingLabelG = invoice.pricingLabelG;
        invoiceVehicle.pricingLabelH = invoice.pricingLabelH;
        invoiceVehicle.employeePrice = invoice.employeePrice;
        invoiceVehicle.supplierPrice = invoice.supplierPrice;
        invoiceVehicle.options = invoice.options;
        invoiceVehicle.adjustments = invoice.adjustments;
        invoiceVehicle.charges = invoice.charges;
        invoiceVehicle.invoiceTotalMsrp = invoice.invoiceTotalMsrp;
        invoiceVehicle.invoiceTotalInvoice = invoice.invoiceTotalInvoice;
        return invoiceVehicle;
    }

    // Keeps at most the configured number of dealer images.
    public final void trimDealerImages() {
        // Collects into a new list, so a list object handed out earlier keeps all of its entries.
        ArrayList<String> strings = new ArrayList<String>();
        int imagesPulled = 0;
        for (String imageURL : dealerImages) {
            strings.add(imageURL);
            imagesPulled++;
            // The maximum is read again and compared after each add. With a maximum of 3 and five
            // URLs, the loop stops after the third URL.
            if (imagesPulled == turboDatasource.getDealerImagesMaximum())
                break;
        }
        dealerImages = strings;
    }

    public final String getReasonCode() {
        // Reads only the first content entry and the first responseCriteria entry, and expects
        // every link on this path to be present.
        return invoiceResponse.payload.content[0].showVehicleInvoice.showVehicleInvoiceDataArea.show.responseCriteria[0].changeStatus.reasonCode.value;
    }

    public boolean hasReasonError() {
        // A null response counts as an error and short-circuits, so getReasonCode is only reached
        // when a response exists. Any reason code containing '-' also counts as an error.
        return invoiceResponse == null || getReasonCode().contains("-");
    }

    /**
     * Needs userSession from onResume. For the user type compared below, sharing is always
     * disabled; for every other user, it follows canPrintInvoice.
     */
    public void updateShareMenu() {
        SessionInfo userSession = this.userSession;
        if (userSession.userType == UserType.GM_FAMILY_FIRST) {
            view.setShareEnabled(false);
            return;
        }
        else {
            view.setShareEnabled(userSession.canPrintInvoice());
            return;
        }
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

    /**
     * With invoice data, shares the selected vehicle, or the cached one when none is selected, by
     * email. Without it, shows the share-invoice screen with the current image lists and hides the
     * menu.
     */
    public void goToEmailShare() {
        if (invoiceData != null) {
            Vehicle vehicle = null;
            if (turboDatasource.selectedVehicle == null)
                vehicle = turboDatasource.cachedVehicle;
            else
                vehicle = turboDatasource.selectedVehicle;
            // This writes into the Vehicle object held by turboDatasource, so the changed URL
            // stays on that vehicle after sharing.
            vehicle.vehicleUrl = invoiceData.pricingLabelJ;
            String optionType = invoiceData.optionType;
            view.shareInvoice(optionType, vehicle, CategoryType.VIN_INVOICE, "", ShareMethod.EMAIL, toShareInfo(invoiceData));
        } else {
            view.showShareInvoice(invoiceData, shareOnly);
            view.shareImageLists(dealerImages, fallbackImages);
            view.hideShareMenu();
        }
    }

    public void goToPrintShare() {
        if (invoiceData != null) {
            Vehicle vehicle = null;
            if (turboDatasource.selectedVehicle == null)
                vehicle = turboDatasource.cachedVehicle;
            else
                vehicle = turboDatasource.selectedVehicle;
            vehicle.vehicleUrl = invoiceData.pricingLabelJ;
            String optionType = invoiceData.optionType;
            view.shareInvoice(optionType, vehicle, CategoryType.VIN_INVOICE, "", ShareMethod.PRINT, toShareInfo(invoiceData));

        } else {
            // Either non-empty list leads to the same trim and hand-off. When both lists are empty
            // or null, the view gets no image lists before showShareInvoice.
            if (dealerImages != null && dealerImages.size() > 0) {
                trimDealerImages();
                view.shareImageLists(dealerImages, fallbackImages);
            } else if (fallbackImages != null && fallbackImages.size() > 0) {
                trimDealerImages();
                view.shareImageLists(dealerImages, fallbackImages);
            }
            view.showShareInvoice(invoiceData, shareOnly);
            view.hideShareMenu();
        }
    }

    /**
     * No response is available here, so invoiceData holds only the locate and VIN-detail fields.
     * The image lists are passed untrimmed, and shareOnly keeps its current value.
     */
    @Subscribe
    public void onEvent(VehicleInvoiceFailEvent event) {
        view.dismissProgressDialog();
        invoiceData = buildInvoiceData();
        view.showShareInvoice(invoiceData, shareOnly);
        view.shareImageLists(dealerImages, fallbackImages);
    }

    @Subscribe
    public void onEventBus(VehicleInvoiceEvent event) {
        // Stored first because getReasonCode, used in the retry check below, reads this field.
        invoiceResponse = event.getResponse();
        view.dismissProgressDialog();
        invoiceData = buildInvoiceData();

        if (invoiceResponse != null) {
            // populate fills the response-derived fields, including rejectCodeValue; a null reject
            // code means the invoice can be shown.
            invoiceData.populate(context, invoiceResponse.payload);
            if (invoiceData.rejectCodeValue == null) {
                // Builds the adjustment rows. The first two carry both an MSRP and an invoice
                // value with included false. The two contribution rows are added for all but the
                // compared user type, with an empty MSRP value and included true.
                ArrayList<InvoiceSummary.Adjustment> arrayList = new ArrayList<>();
                String s = context.getString(Strings.vehicleLocate_invoice_totalModelAndOptions);
                addDetailRow(s, invoiceData.totalModelOptionsMsrp, invoiceData.totalModelOptionsInvoice, arrayList, false);
                s = context.getString(Strings.vehicleLocate_invoice_destinationCharge);
                addDetailRow(s, invoiceData.destinationChargeMsrp, invoiceData.destinationChargeInvoice, arrayList, false);
                if (userSession.userType != UserType.GM_FAMILY_FIRST) {
                    addDetailRow(context.getString(Strings.vehicleLocate_invoice_dealerIMRContribution), "", invoiceData.dealerImrContribution, arrayList, true);
                    addDetailRow(context.getString(Strings.vehicleLocate_invoice_lmaGroup), "", invoiceData.lmaGroupContribution, arrayList, true);
                }
                invoiceData.adjustments = arrayList;
                // Builds the charge rows. The holdback, adv, exp and allowance rows are marked
                // included; the employee and supplier price rows are not.
                ArrayList<InvoiceSummary.Charge> chargeList = new ArrayList<>();
                addSimpleRow(context.getString(Strings.vehicleLocate_invoice_holdbacks), invoiceData.dealerHoldback, chargeList, true);
                addSimpleRow(context.getString(Strings.vehicleLocate_invoice_adv), invoiceData.adv261, chargeList, true);
                addSimpleRow(context.getString(Strings.vehicleLocate_invoice_exp), invoiceData.exp65a, chargeList, true);
                addSimpleRow(context.getString(Strings.vehicleLocate_invoice_employeePrice), invoiceData.employeePrice, chargeList, false);
                addSimpleRow(context.getString(Strings.vehicleLocate_invoice_supplierPrice), invoiceData.supplierPrice, chargeList, false);
                addSimpleRow(context.getString(Strings.vehicleLocate_invoice_employeeAllowance), invoiceData.employeeIncentiveAmount, chargeList, true);
                addSimpleRow(context.getString(Strings.vehicleLocate_invoice_supplierAllowance), invoiceData.supplierIncentiveAmount, chargeList, true);
                invoiceData.charges = chargeList;
                (SessionState.instance).customer = toShareInfo(invoiceData);
                // Chooses the view type: DEALERVIEW when the user can print and the datasource is
                // not initialized, FAMILYFIRSTVIEW for the compared user type, otherwise
                // CUSTOMERVIEW.
                if (userSession.canPrintInvoice() && !turboDatasource.initialized)
                    view.showInvoiceView(invoiceData, DetailsViewType.DEALERVIEW);
                else if (UserType.GM_FAMILY_FIRST == userSession.userType)
                    view.showInvoiceView(invoiceData, DetailsViewType.FAMILYFIRSTVIEW);
                else
                    view.showInvoiceView(invoiceData, DetailsViewType.CUSTOMERVIEW);
                view.initToolbar();
                view.showInvoice(invoiceData);
                if (dealerImages != null && dealerImages.size() > 0) {
                    trimDealerImages();
                    view.shareImageLists(dealerImages, fallbackImages);
                } else if (fallbackImages != null && fallbackImages.size() > 0) {
                    trimDealerImages();
                    view.shareImageLists(dealerImages, fallbackImages);
                }
            } else if (getReasonCode().contains("-") && userSession.sessionKey.contains("CA") && languageSwitchAllowed) {
                // Retry once in the other Canadian language
                languageSwitchAllowed = false;
                // Retried only when the reason code contains '-', the session key contains "CA"
                // and the flag is still set. Any language containing "en" becomes "fr"; any other
                // language, including "fr", becomes "en". The request is edited in place and
                // stored back, so later resends keep the switched language.
                VehicleInvoiceRequest restRequest = SessionState.instance.vehicleInvoiceRequest;
                if (restRequest.language.contains("en"))
                    restRequest.language = "fr";
                else
                    restRequest.language = "en";
                SessionState.instance.vehicleInvoiceRequest = restRequest;
                view.showProgressDialog();
                // The reply returns to this same handler; since the flag is now false, a second
                // rejection falls through to the share-only branch.
                invoiceApi.sendVehicleInvoice(restRequest);
            } else {
                // A rejected invoice that is not retried is offered for sharing only, and
                // shareOnly is set only when some image list exists.
                if (dealerImages != null && dealerImages.size() > 0) {
                    trimDealerImages();
                    view.shareImageLists(dealerImages, fallbackImages);
                    shareOnly = true;
                } else if (fallbackImages != null && fallbackImages.size() > 0) {
                    trimDealerImages();
                    view.shareImageLists(dealerImages, fallbackImages);
                    shareOnly = true;
                }
                view.showShareInvoice(invoiceData, shareOnly);
            }
        } else {
            // A null response takes the same share-only path as a rejection.
            if (dealerImages != null && dealerImages.size() > 0) {
                trimDealerImages();
                view.shareImageLists(dealerImages, fallbackImages);
                shareOnly = true;
            } else if (fallbackImages != null && fallbackImages.size() > 0) {
                trimDealerImages();
                view.shareImageLists(dealerImages, fallbackImages);
                shareOnly = true;
            }
            view.showShareInvoice(invoiceData, shareOnly);
        }
    }

    public void onPause() {
        // Must pair with the register call in onResume; otherwise events keep reaching this
        // presenter while its view is paused.
        eventBus.unregister(this);
    }

    public void onResume(IncentiveTerms incentiveTerms) {
        eventBus.register(this);
        vehicleLocateData = incentiveTerms;
        // Reread on each resume because the handlers and share actions use this session.
        userSession = turboDatasource.getCurrentUser();
        VehicleInvoiceRequest vehicleInvoiceRequest = SessionState.instance.vehicleInvoiceRequest;
        // When SessionState already holds a request, it is resent as is, and incentiveTerms.vin is
        // not applied to it. A new request takes country from sessionKey and language from
        // refreshToken, and is cached for later resumes and the language retry.
        if (vehicleInvoiceRequest == null) {
            vehicleInvoiceRequest = new VehicleInvoiceRequest();
            vehicleInvoiceRequest.country = userSession.sessionKey;
            vehicleInvoiceRequest.language = userSession.refreshToken;
            AccessTokenResponse accessTokenResponse = userSession.tokenResponse;
            vehicleInvoiceRequest.bac = userSession.getAccessKey();
            vehicleInvoiceRequest.vin = incentiveTerms.vin;
            vehicleInvoiceRequest.original_document = false;
            AccessTokenResponse.AuthHeader authHeader = accessTokenResponse.authHeader;
            vehicleInvoiceRequest.accessToken = authHeader.accessToken;
            vehicleInvoiceRequest.userKey = authHeader.userKey;
            SessionState.instance.vehicleInvoiceRequest = vehicleInvoiceRequest;
        }
        // The dialog is dismissed by whichever event handler receives the reply.
        view.showProgressDialog();
        invoiceApi.sendVehicleInvoice(vehicleInvoiceRequest);
        // Analytics are recorded after the request is sent, so they are logged whether or not the
        // invoice later loads.
        trackAnalytics(DSALogEntry.Event.ViewInvoice);
        trackAnalyticEvent(DSALogEntry.EventAction.VinDetailsInvoice);
    }

    @Override
    public void setAnalyticsActionEntryData(DSALogEntry entry) {
        entry.setViewName("Invoice");
    }

    @Override
    public void setAnalyticsEntryData(DSALogEntry entry) {
        // For a selected vehicle, attaches it and logs its model year, model and make.
        Vehicle vehicle = turboDatasource.selectedVehicle;
        if (vehicle != null) {
            entry.setVehicle(vehicle);
            entry.logSelectedModelYear(true);
            entry.logSelectedModel(true);
            entry.logSelectedMake(true);
        } else if (turboDatasource.locateVehicle != null) {
            entry.setVehicle(vehicle);
            entry.logSelectedModelYear(true);
            entry.logSelectedModel(true);
            entry.logSelectedMake(true);
        }
    }

    public void setLabel() {
        // Writes a static field on ToolbarHelper, so the title is shared by every reader of that
        // field, not held per presenter.
        ToolbarHelper.invoiceTitle = context.getString(Strings.vehicleLocate_vinInvoice_item);
    }

    /**
     * Maps the arguments onto Adjustment fields: label into code, msrp into amount, actual into
     * label, and isActual into included.
     */
    public final void addDetailRow(String label, String msrp, String actual, ArrayList<InvoiceSummary.Adjustment> dataSet, boolean isActual) {
        InvoiceSummary.Adjustment adjustment = new InvoiceSummary.Adjustment();
        adjustment.code = label;
        adjustment.amount = msrp;
        adjustment.label = actual;
        adjustment.included = isActual;
        dataSet.add(adjustment);
    }

    /**
     * Maps the arguments onto Charge fields: label into code, value into label, and isActual into
     * included.
     */
    public final void addSimpleRow(String label, String value, ArrayList<InvoiceSummary.Charge> dataSet, boolean isActual) {
        InvoiceSummary.Charge charge = new InvoiceSummary.Charge();
        charge.code = label;
        charge.label = value;
        charge.included = isActual;
        dataSet.add(charge);
    }

    /**
     * Besides returning a new summary, this replaces the defaultImages, cgiImages and dealerImages
     * fields, and fallbackImages when CGI images exist. It needs vehicleLocateData to be set.
     */
    public final InvoiceSummary buildInvoiceData() {
        InvoiceSummary vehicleInvoice = new InvoiceSummary();
        LocateVehicle locateVehicle = vehicleLocateData.vehicle;
        vehicleInvoice.optionType = locateVehicle.title;
        // optionNotes becomes "<b>", then the VIN label resource, then "</b> ", then the VIN, as
        // an HTML fragment.
        StringBuilder builder = ViewHelper.newStringBuilder("<b>");
        ViewHelper.appendResourceString(context, Strings.vehicleLocate_invoice_vin, builder, "</b> ");
        builder.append(locateVehicle.vin);
        vehicleInvoice.optionNotes = builder.toString();
        VinDetailsResponse.Data vinData = turboDatasource.vinDetails;
        if (vinData != null) {
            // Holds the exterior URL, then the interior URL, skipping any that are null, so the
            // list has zero to two entries.
            defaultImages = new ArrayList<>();
            String url = vinData.imageURL;
            if (url != null)
                defaultImages.add(url);
            if ((url = vinData.interiorImageURL) != null)
                defaultImages.add(url);
            cgiImages = new ArrayList<>();
            // The local arrays shadow the fields of the same name, so the fields are reached
            // through this.
            VinDetailsResponse.CgiImages[] cgiImages = vinData.cgiImages;
            if (cgiImages != null) {
                this.cgiImages.addAll(Arrays.asList(cgiImages));
                // Converts the CGI images into URLs, limited by the view's getImageLimit.
                fallbackImages = ParcelReader.toImageUrls(this.cgiImages, view.getImageLimit(), 1);
            }
            dealerImages = new ArrayList<>();
            String[] dealerImages = vinData.dealerImages;
            if (dealerImages != null)
                this.dealerImages.addAll(Arrays.asList(dealerImages));
            // msrpPrice holds the bold peg label followed by the peg value, or by the common_na
            // text when there is no peg.
            if (vinData.peg != null) {
                builder = ViewHelper.newStringBuilder("<b>");
                ViewHelper.appendResourceString(context, Strings.vehicleLocate_invoice_peg, builder, "</b> ");
                builder.append(vinData.peg);
                vehicleInvoice.msrpPrice = builder.toString();
            } else {
                builder = ViewHelper.newStringBuilder("<b>");
                ViewHelper.appendResourceString(context, Strings.vehicleLocate_invoice_peg, builder, "</b> ");
                builder.append(context.getString(Strings.common_na));
                vehicleInvoice.msrpPrice = builder.toString();
            }
            // url is reused as scratch; each summary field is set only when its source is non-null
            // and otherwise keeps its default.
            if ((url = vinData.employeePrice) != null)
                vehicleInvoice.employeePrice = url;
            if ((url = vinData.supplierPrice) != null)
                vehicleInvoice.supplierPrice = url;
            if ((url = vinData.exterior) != null)
                vehicleInvoice.invoicePrice = url;
            if ((url = vinData.interior) != null)
                vehicleInvoice.pricingLabelF = url;
            if ((url = vinData.engine) != null)
                vehicleInvoice.pricingLabelG = url;
            if ((url = vinData.transmission) != null)
                vehicleInvoice.pricingLabelH = url;
            if ((url = vinData.interiorImageURL) != null)
                vehicleInvoice.pricingLabelI = url;
            if ((url = vinData.imageURL) != null)
                vehicleInvoice.pricingLabelJ = url;
        }
        return vehicleInvoice;
    }

    /**
     * The presenter calls these callbacks in response to bus events and share actions.
     */
    public interface InvoiceView {
        void dismissProgressDialog();

        void hideShareMenu();

        void initToolbar();

        void setShareEnabled(boolean enabled);

        void showInvoice(InvoiceSummary invoice);

        void showInvoiceView(InvoiceSummary invoice, DetailsViewType detailsViewType);

        void showProgressDialog();

        void shareInvoice(String title, Vehicle vehicle, CategoryType categoryType, String locateType, ShareMethod shareMethod, InvoiceVehicle invoiceVehicle);

        void shareImageLists(ArrayList<String> dealerImages, ArrayList<String> fallbackImages);

        void showShareInvoice(InvoiceSummary invoice, Boolean shareOnly);

        /**
         * Passed to ParcelReader.toImageUrls to limit how many CGI image URLs become fallback
         * images.
         */
        int getImageLimit();
    }
}
