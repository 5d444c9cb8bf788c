/*
 * Presenter behind a screen that shows either VIN details or invoice pricing as HTML, chosen by
 * requestType. loadData renders the current model if its class fits the type, otherwise falls back
 * to a model cached in SessionState, and only when neither exists shows a progress dialog and
 * sends a request through the launcher. Answers arrive on the event bus, so the presenter must be
 * registered; the two onEventBus handlers build a model, cache it in SessionState and render it.
 * refreshShareItems loads share options from the configuration and filters them by country and
 * user rights before showing them.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.core.sdk.event.VehicleInvoiceEvent;
import com.gm.dsa.core.sdk.event.VinDetailsSuccessEvent;
import com.gm.dsa.entitlement.ShareItem;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.request.VehicleInvoiceRequest;
import com.gm.dsa.rest.sdk.request.VinDetailsRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.InvoiceResponse;
import com.gm.dsa.rest.sdk.response.LocateVehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class VehicleInfoPresenter {

    public VehicleInfoView view;
    public Context mContext;
    /**
     * Picks VIN details or invoice for loading, the title and share filtering; any value other
     * than VIN_DETAILS takes the invoice path everywhere below.
     */
    public CategoryType requestType;
    public AppPreferences appPreferences;
    /**
     * Model last loaded; loadData reuses it only if it is a VehicleDetails for VIN_DETAILS or an
     * InvoiceVehicle for VIN_INVOICE.
     */
    public VehicleInfo vehicleModel;
    /**
     * Null until setPricingOption runs; while it is null, loadData shows the error message and
     * loads nothing.
     */
    public ShareType pricingOption;
    public TurboConfiguration turboConfiguration;
    /**
     * Cached share list, reused by refreshShareItems until it is empty or marked stale.
     */
    public List<ShareItem> shareItems;
    public TurboServiceLauncher turboServiceLauncher;
    public EventBus eventBus;
    /**
     * Set by setRequestType when the type changes so the next refreshShareItems reloads the list
     * even though one is cached; cleared at the end of every refresh.
     */
    public boolean shareItemsStale;
    /**
     * Allows one language-switch retry of a rejected invoice; toggleLanguageAndRetry clears it and
     * nothing in this class sets it back.
     */
    public boolean autoRetryEnabled = true;

    /**
     * Hides the error shown for a missing option but does not reload; loadData must be called to
     * render with the new option.
     */
    public void setPricingOption(ShareType pricingOption) {
        view.hideErrorMessage();
        this.pricingOption = pricingOption;
        
    }

    /**
     * Three tiers: render the current model if it fits the type, else the SessionState copy, else
     * request it from the server and render from the response handler.
     */
    public void loadData() {
        if (pricingOption == null) {
            view.showErrorMessage();
        } else {
            view.hideErrorMessage();
            ShareType pricingOption = this.pricingOption;
            // Example: with VIN_DETAILS and an InvoiceVehicle left from an invoice view, this test
            // fails and the session lookup below runs instead.
            if ((requestType == CategoryType.VIN_DETAILS && vehicleModel instanceof VehicleDetails) ||
                (requestType == CategoryType.VIN_INVOICE && vehicleModel instanceof InvoiceVehicle)) {
                view.showVehicleHtml(VinDetailsHtml.buildVinDetailsHtml(vehicleModel, pricingOption,
                        this.appPreferences.getCurrentUser(), mContext, appPreferences));
                view.showPriceHtml(
                        VinDetailsHtml.buildPricingHtml(pricingOption, vehicleModel, mContext,
                                appPreferences.getCurrentUser().userType, this.appPreferences));
                view.refreshView();
            } else {
                // SessionState.dealer is filled by the VIN details handler and
                // SessionState.customer by the invoice handler, so a second visit renders without
                // a new request.
                if(requestType == CategoryType.VIN_DETAILS) {
                    vehicleModel = SessionState.instance.dealer;
                }
                else {
                    vehicleModel = SessionState.instance.customer;
                }
                if (vehicleModel != null) {
                    view.showVehicleHtml(
                            VinDetailsHtml.buildVinDetailsHtml(vehicleModel, pricingOption,
                                    appPreferences.getCurrentUser(), mContext, appPreferences));
                    view.showPriceHtml(VinDetailsHtml
                            .buildPricingHtml(pricingOption, vehicleModel, mContext,
                                    appPreferences.getCurrentUser().userType, this.appPreferences));
                    view.refreshView();
                } else {
                	// The success path of the VIN details handler and every answer the invoice
                	// handler receives hide this dialog again.
                	view.showProgressDialog2(mContext);

                    if(requestType == CategoryType.VIN_DETAILS) {
                        VinDetailsRequest vinDetailsRequest;
                        // A request already held in SessionState is resent unchanged; a new one is
                        // built only when none exists, and it is not stored back here, unlike the
                        // invoice request.
                        vinDetailsRequest = SessionState.instance.vinDetailsRequest;
                	    if (vinDetailsRequest == null) {
                		    vinDetailsRequest = new VinDetailsRequest();
                            SessionInfo userInfo = appPreferences.getCurrentUser();
                		    // locateVehicle must already be set in the preferences, since its vin
                		    // is read with no null check.
                		    vinDetailsRequest.vin = appPreferences.locateVehicle.vin;
                		    vinDetailsRequest.bac = userInfo.getAccessKey();
                		    // languageCode is taken from refreshToken and countryCode from
                		    // sessionKey; the same sessionKey is compared with "ca" in
                		    // refreshShareItems and checked for "CA" before an invoice retry.
                		    vinDetailsRequest.languageCode = userInfo.refreshToken;
                		    vinDetailsRequest.countryCode = userInfo.sessionKey;
                		    vinDetailsRequest.cookie = userInfo.buildAuthHeader();
                		    vinDetailsRequest.contentType = "application/json";
                	    }
                        turboServiceLauncher.sendVivpVinDetails(vinDetailsRequest);
                    }
                    else {
                    	VehicleInvoiceRequest vehicleInvoiceRequest;
                    	vehicleInvoiceRequest = SessionState.instance.vehicleInvoiceRequest;
                    	if (vehicleInvoiceRequest == null) {
                    		vehicleInvoiceRequest  = new VehicleInvoiceRequest();
                            SessionInfo userInfo = appPreferences.getCurrentUser();
                    		vehicleInvoiceRequest.country = userInfo.sessionKey;
                    		vehicleInvoiceRequest.language = userInfo.refreshToken;
                    		// tokenResponse and its authHeader must be non-null here, since their
                    		// fields are read without checks below.
                    		AccessTokenResponse accessTokenResponse = userInfo.tokenResponse;
                    		vehicleInvoiceRequest.bac = userInfo.getAccessKey();
                    		vehicleInvoiceRequest.vin = appPreferences.locateVehicle.vin;
                    		vehicleInvoiceRequest.original_document = false;
                    		vehicleInvoiceRequest.accessToken = accessTokenResponse.authHeader.accessToken;
                    		vehicleInvoiceRequest.userKey = accessTokenResponse.authHeader.userKey;
                    		// Stored so toggleLanguageAndRetry can later read and change this same
                    		// request; that method reads it without a null check, so it depends on
                    		// this store.
                    		SessionState.instance.vehicleInvoiceRequest = vehicleInvoiceRequest;
                    	}
                        turboServiceLauncher.sendVehicleInvoice(vehicleInvoiceRequest);
                    }
                }
            }
        }
    }

    /**
     * pricingOption, vehicleModel and shareItems start null, so loadData reports an error until a
     * pricing option is set.
     */
    public VehicleInfoPresenter(VehicleInfoView view,
                                Context context,
                                CategoryType requestType,
                                AppPreferences prf,
                                TurboConfiguration config,
                                TurboServiceLauncher turboServiceLauncher,
                                EventBus eventBus) {

        this.view = view;
        mContext = context;
        this.requestType = requestType;
        appPreferences = prf;
        turboConfiguration = config;
        this.turboServiceLauncher = turboServiceLauncher;
        this.eventBus = eventBus;

    }

    public void register() {
        eventBus.register(this);
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    //If we already have shareItems, we don't have to get them from the TurboConfiguration again
    public void refreshShareItems() {
        // Reloads when the cache is null or empty or marked stale; the configuration is queried
        // with the lower-cased country key, user type and request type key, and the result is
        // copied into a new list.
        if ((shareItems == null || shareItems.isEmpty()) || shareItemsStale) {

            shareItems = new ArrayList<>(turboConfiguration
                    .getVinFormatItems(appPreferences.getCurrentUser().sessionKey.toLowerCase(),
                            appPreferences.getCurrentUser().userType.toString().toLowerCase(),
                            requestType.key.toLowerCase()));
        }
        updateTitle();

        // Comparison ignores case, so "CA" and "ca" both select the Canadian filter; every other
        // key uses the US one.
        if (appPreferences.getCurrentUser().sessionKey.equalsIgnoreCase("ca")) {
            view.showShareItems(filterCanada(shareItems));
        } else {
            view.showShareItems(filterUS(shareItems));
        }
        // Cleared only after the list is shown, so a stale flag from setRequestType causes exactly
        // one reload.
        shareItemsStale = false;

    }



    /**
     * Family-first users get every item. Users who cannot print invoices get only the
     * standard-pricing and MSRP-only items. Invoice printers get every item except in two cases:
     * with the useVLSVinDetails flag and VIN_DETAILS, the first three items are reordered; without
     * the flag, VIN_DETAILS with no attachment on the model falls back to the two pricing items.
     * Several branches return the input list itself, not a copy.
     */
    private List<ShareItem> filterUS(List<ShareItem> items) {

    	List<ShareItem> result = new ArrayList<>();
        
    	if (appPreferences.getCurrentUser().userType == UserType.GM_FAMILY_FIRST) {
            return items;
        }
    	
    	if (appPreferences.getCurrentUser().canPrintInvoice()) {
    		
    		if (appPreferences.getVivpPricingFlag("useVLSVinDetails")) {
    			if (requestType == CategoryType.VIN_DETAILS) {
        			//return the items in a fixed order: second, third, first
        			result.add(0, items.get(1));
        			result.add(1, items.get(2));
        			result.add(2, items.get(0));
        			return result;
    			}
    			return items;
    		}
    		
    		// The full list is returned only when the model is a VehicleDetails holding at least
    		// one of attachmentU, attachmentS or attachmentT.
    		if (requestType == CategoryType.VIN_DETAILS && (vehicleModel != null && vehicleModel instanceof VehicleDetails 
    				&& (((VehicleDetails) vehicleModel).attachmentU != null || ((VehicleDetails) vehicleModel).attachmentS != null || ((VehicleDetails) vehicleModel).attachmentT != null))) {
    			return items;
    		}
    		else {
    			
    			if (requestType == CategoryType.VIN_INVOICE) {
    				return items;
    			}
    			else
    				for (ShareItem shareItem : items) {
                        // Names are matched to the enum keys ignoring case; e.g. items named
                        // standard pricing, MSRP only and employee keep the first two in their
                        // original order.
                        if (shareItem.name.equalsIgnoreCase(ShareType.STANDARD_PRICING.key)
                                || shareItem.name.equalsIgnoreCase(ShareType.MSRP_ONLY.key)) {
                            result.add(shareItem);
                        }
                    }
    		}   		
    	} else {
    		// Same two-item filter as above, applied to every request type for users without
    		// invoice rights.
    		for (ShareItem shareItem : items) {
                if (shareItem.name.equalsIgnoreCase(ShareType.STANDARD_PRICING.key)
                		|| shareItem.name.equalsIgnoreCase(ShareType.MSRP_ONLY.key)) {
                    result.add(shareItem);
                }
            }
    	}
    	
        return result;
    }

    /**
     * Family-first users and users who can print invoices get the input list itself; everyone else
     * gets a new list holding only items whose name matches MSRP_ONLY's key, ignoring case.
     */
    private List<ShareItem> filterCanada(List<ShareItem> items) {

    	List<ShareItem> result = new ArrayList<>();

        if (appPreferences.getCurrentUser().userType != UserType.GM_FAMILY_FIRST && !appPreferences.getCurrentUser().canPrintInvoice()) {

            for (ShareItem shareItem : items) {

                if (shareItem.name.equalsIgnoreCase(ShareType.MSRP_ONLY.key)) {
                    result.add(shareItem);
                }
            }
        } else {
            return items;
        }
        
        return result;

    }

    /**
     * Any request type other than VIN_DETAILS gets the invoice title.
     */
    public void updateTitle() {
        String title = "";
        if (requestType == CategoryType.VIN_DETAILS) {
            title = mContext.getString(StringResources3.vehicleLocate_vinDetails_sharePricingTitle);
        } else {
            title = mContext.getString(StringResources3.vehicleLocate_vinInvoice_sharePricingTitle);
        }
        view.setTitle(title);
    }

    /**
     * Turns the first entry of a VIN details response into a VehicleDetails of HTML fragments,
     * each a bold label followed by its value. The raw data is saved in appPreferences.vinDetails
     * for the invoice handler's PEG line, the model is cached in SessionState.dealer, then the
     * progress dialog from loadData is hidden and the view rendered.
     */
    @Subscribe
    public void onEventBus(VinDetailsSuccessEvent event) {

        VinDetailsResponse response = (VinDetailsResponse) event.getResponse();
        // Only data[0] is used; an empty data array throws here before any field is set.
        VinDetailsResponse.Data vinData = response.data[0];
        VehicleDetails vd = new VehicleDetails();
        vd.imageUrl = vinData.imageURL;
        vd.interiorImageUrl = vinData.interiorImageURL;
        vd.title = vinData.title;

        // Fragments start with "<b>"; the label resource and the "</b> " suffix go through
        // ViewHelper, then the value is appended, some followed by "<br/>" or a blank line to
        // separate blocks.
        StringBuilder vinHtml = ViewHelper.newStringBuilder("<b>");
        ViewHelper.appendResourceString(mContext, StringResources3.vehicleLocate_invoice_vin, vinHtml, "</b> ");
        vinHtml.append(vinData.vin).append("<br/>");
        vd.vinHtml = vinHtml.toString();
        StringBuilder dealerName = ViewHelper.newStringBuilder("<b>");
        dealerName.append(vinData.dealerName).append("</b> ");
        vd.dealerNameHtml = dealerName.toString();
        vd.dealerAddress = vinData.dealerAddress;
        StringBuilder dealerPhone = new StringBuilder();
        ViewHelper.appendResourceString(mContext, StringResources3.vehicleLocate_VINDetailsTab_labelPhoneWithColon, dealerPhone, " ");
        // The number is formatted for the country of the selected locale, not the session key.
        dealerPhone.append(PhoneNumberUtils.formatNumber(vinData.dealerPhone, appPreferences.getSelectedLocale().getCountry())).append("<br/><br/>");
        vd.dealerPhoneHtml = dealerPhone.toString();
        vd.dealerImages = vinData.dealerImages;
        vd.cgiImages = vinData.cgiImages;

        // inTransit is checked second and wins: both true shows the in-transit label, neither true
        // leaves the status empty.
        String status = Boolean.valueOf(vinData.inStock) ? mContext
                .getString(StringResources3.vehicleLocate_VINDetailsTab_labelStatusInStock) : "";
        status = Boolean.valueOf(vinData.inTransit) ? mContext
                .getString(StringResources3.vehicleLocate_VINDetailsTab_labelStatusInTransit)
                : status;

        vd.inventoryStatusHtml = ViewHelper.newStringBuilder("<b>")
                .append(mContext.getString(StringResources3.vehicleLocate_VINDetailsTab_labelInventoryStatusWithColon))
                .append("</b> ").append(status).toString();

        StringBuilder dipHtml = ViewHelper.newStringBuilder("<b>");
        ViewHelper.appendResourceString(mContext, StringResources3.vehicleLocate_VINDetailsTab_labelDIPWithColon,
                dipHtml, "</b> ");
        dipHtml.append(vinData.dealerInvoicePrice);
        vd.dealerInvoicePriceHtml = dipHtml.toString();
        // Employee and supplier labels are upper-cased, unlike the other labels.
        vd.employeePriceHtml = ViewHelper.newStringBuilder("<b>").append(mContext.getString(StringResources3.vehicleLocate_VINDetailsTab_labelEmployeePriceWithColon).toUpperCase()).append("</b> ").append(vinData.employeePrice).toString();
        vd.supplierPriceHtml = ViewHelper.newStringBuilder("<b>").append(mContext.getString(StringResources3.vehicleLocate_VINDetailsTab_labelSupplierPriceWithColon).toUpperCase()).append("</b> ").append(vinData.supplierPrice).append("<br/><br/>").toString();

        StringBuilder eventCode = ViewHelper.newStringBuilder("<b>");
        // Here the fragment holds only the label; the code text is kept apart in eventCode with
        // its colour in eventCodeColor.
        vd.eventCodeHtml = ViewHelper.appendStringResource(mContext, StringResources3.vehicleLocate_VINDetailsTab_labelEventCodeWithColon,
                eventCode, "</b> ");

        vd.eventCode = vinData.eventCode;
        // White by default; "CTP-IN" or "CTP-OUT" turns it green and "DEMO" red, and because the
        // DEMO check runs second, a code holding both ends up red.
        vd.eventCodeColor = ColorResources3.white;

        if(vinData.eventCode != null && (vinData.eventCode.contains("CTP-IN") || vinData.eventCode.contains("CTP-OUT"))) {
            vd.eventCodeColor = ColorResources3.locate_tag_color_green;
        }

        if(vinData.eventCode != null && vinData.eventCode.contains("DEMO")) {
            vd.eventCodeColor = ColorResources3.locate_tag_color_red;
        }

        StringBuilder orderNumberString = ViewHelper.newStringBuilder("<b>");
        ViewHelper.appendResourceString(mContext, StringResources3.vehicleLocate_VINDetailsTab_labelOrderNumWithColon, orderNumberString,
                "</b> ");
        orderNumberString.append(vinData.orderNumber);
        vd.orderNumberHtml = orderNumberString.toString();

        StringBuilder pegHtml = ViewHelper.newStringBuilder("<b>");
        ViewHelper.appendResourceString(mContext, StringResources3.vehicleLocate_VINDetailsTab_labelMSRPWithColon, pegHtml,
                "</b> ");
        pegHtml.append(vinData.msrp).append("<br/><br/>");
        vd.msrpHtml = pegHtml.toString();

        vd.engine = vinData.engine;
        // White unless the order type contains "S/F 30", which turns it brown further down.
        vd.orderTypeColor = ColorResources3.white;

        vd.exterior = vinData.exterior;
        vd.interior = vinData.interior;
        vd.peg = vinData.peg;
        vd.transmission = vinData.transmission;

        String optionNotes = vinData.trimCode;
        String carLineName = vinData.trimTitle;
        String vin = vinData.carLine;
        vd.dealerFax = vinData.dealerFax;


        if(vinData.orderType != null && vinData.orderType.contains("S/F 30")) {
            vd.orderTypeColor = ColorResources3.locate_tag_color_brown;
        }


        StringBuilder orderTypeStringBuilder = ViewHelper.newStringBuilder("<b>");
        // As with the event code, only the label goes into the fragment and the raw order type is
        // stored separately.
        vd.orderTypeHtml = ViewHelper.appendStringResource(mContext, StringResources3.vehicleLocate_VINDetailsTab_labelOrderTypewithColon,
                orderTypeStringBuilder, "</b> ");

        vd.orderType = vinData.orderType;


        StringBuilder ageString = ViewHelper.newStringBuilder("<b>");
        ViewHelper.appendResourceString(mContext, StringResources3.vehicleLocate_VINDetailsTab_labelAgeInventoryWithColon, ageString, "</b> ");
        ageString.append(vinData.age);
        vd.ageHtml = ageString.toString();

        //stock number
        StringBuilder stockNumberString = ViewHelper.newStringBuilder("<b>");
        ViewHelper.appendResourceString(mContext, StringResources3.vehicleLocate_VINDetailsTab_labelStockNumWithColon, stockNumberString,
                "</b> ");
        stockNumberString.append(vinData.stockNumber).append("<br/><br/>");
        vd.stockNumberHtml = stockNumberString.toString();

        vd.chargeableOptions = vinData.chargeableOptions;
        vd.openRecalls = vinData.openRecalls;
        vd.noCostOptions = vinData.noCostOptions;
        vd.otherOptions = vinData.otherOptions;
        vd.allOptions = vinData.allOptions;

        // The invoice handler later reads this data's peg; if no VIN details were loaded first, it
        // shows N/A instead.
        appPreferences.vinDetails = vinData;
        // Cached so a later loadData for VIN details renders from this model without another
        // request.
        SessionState.instance.dealer = vd;
        vehicleModel = vd;
        view.hideProgressDialog();
        view.showVehicleHtml(VinDetailsHtml.buildVinDetailsHtml(vehicleModel, pricingOption,
                appPreferences.getCurrentUser(), mContext, appPreferences));
        view.showPriceHtml(VinDetailsHtml.buildPricingHtml(pricingOption, vehicleModel, mContext,
                appPreferences.getCurrentUser().userType, this.appPreferences));
        view.refreshView();
    }

    public void setVehicleModel(VehicleInfo vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    /**
     * Marks items stale only on a real change; setting the same type again also clears a stale
     * flag still pending.
     */
    public void setRequestType(CategoryType requestType) {
        if (requestType != this.requestType) {
            this.requestType = requestType;
            shareItemsStale = true;
        } else {
            shareItemsStale = false;
        }
    }
    
    /**
     * Returns an empty string for a null response; otherwise it reads the first content entry and
     * first response criterion, and a null anywhere on that path throws NullPointerException.
     */
    public final String getChangeReasonCode(InvoiceResponse invoiceResponse) {
    	String reasonCode = "";
    	
        if (invoiceResponse != null) {
            reasonCode = invoiceResponse.payload.content[0].showVehicleInvoice.showVehicleInvoiceDataArea.show.responseCriteria[0].changeStatus.reasonCode.value;
        }
       
		return reasonCode;
    }

    /**
     * Copies the fields the display needs into a new InvoiceVehicle; each call returns a separate
     * object and leaves the summary unchanged.
     */
    public final InvoiceVehicle mapInvoice(InvoiceSummary invoiceSummary) {
        InvoiceVehicle invoiceVehicle = new InvoiceVehicle();
        invoiceVehicle.optionType = invoiceSummary.optionType;
        invoiceVehicle.optionNotes = invoiceSummary.optionNotes;
        invoiceVehicle.msrpPrice = invoiceSummary.msrpPrice;
        invoiceVehicle.invoicePrice = invoiceSummary.invoicePrice;
        

        invoiceVehicle.pricingLabelF = invoiceSummary.pricingLabelF;
        invoiceVehicle.pricingLabelG = invoiceSummary.pricingLabelG;
        invoiceVehicle.pricingLabelH = invoiceSummary.pricingLabelH;
        String pricingLabelI = invoiceSummary.pricingLabelI;
        String pricingLabelJ = invoiceSummary.pricingLabelJ;
        
        String dealerHoldback = invoiceSummary.dealerHoldback;
        
        String adv261 = invoiceSummary.adv261;
        String exp65a = invoiceSummary.exp65a;
        invoiceVehicle.employeePrice = invoiceSummary.employeePrice;
        invoiceVehicle.supplierPrice = invoiceSummary.supplierPrice;
        String employeeIncentiveAmount = invoiceSummary.employeeIncentiveAmount;
        String supplierIncentiveAmount = invoiceSummary.supplierIncentiveAmount;
        
        String totalModelOptionsMsrp = invoiceSummary.totalModelOptionsMsrp;
        String totalModelOptionsInvoice = invoiceSummary.totalModelOptionsInvoice;
        String destinationChargeMsrp = invoiceSummary.destinationChargeMsrp;
        String destinationChargeInvoice = invoiceSummary.destinationChargeInvoice;
        String dealerImrContribution = invoiceSummary.dealerImrContribution;
        String lmaGroupContribution = invoiceSummary.lmaGroupContribution;

        invoiceVehicle.options = invoiceSummary.options;
        invoiceVehicle.adjustments = invoiceSummary.adjustments;
        invoiceVehicle.charges = invoiceSummary.charges;
        
        invoiceVehicle.invoiceTotalMsrp = invoiceSummary.invoiceTotalMsrp;
        invoiceVehicle.rejectCodeName = invoiceSummary.rejectCodeName;
        
        String rejectCodeValue = invoiceSummary.rejectCodeValue;
        invoiceVehicle.invoiceTotalInvoice = invoiceSummary.invoiceTotalInvoice;
        
        return invoiceVehicle;
    }
    
    /**
     * Flips the stored invoice request's language and resends it once: any language containing
     * "en" becomes "fr", anything else becomes "en", so "en-CA" turns into "fr" and "fr" into
     * "en".
     */
    public final void toggleLanguageAndRetry() {
    	//only retry once
    	autoRetryEnabled = false;
    	
    	VehicleInvoiceRequest vehicleInvoiceRequest = SessionState.instance.vehicleInvoiceRequest;
    	String language = vehicleInvoiceRequest.language;
    	//switch to other language
    	if (language.contains("en")) {
    		vehicleInvoiceRequest.language = "fr";
    	} else {
    		vehicleInvoiceRequest.language = "en";
    	}

    	SessionState.instance.vehicleInvoiceRequest = vehicleInvoiceRequest;

        // The invoice handler hides this dialog again whether or not the answer is null.
        view.showProgressDialog2(mContext);
        turboServiceLauncher.sendVehicleInvoice(vehicleInvoiceRequest);
    }
    
    /**
     * Arguments land by position: label goes to code, msrp to amount and invoice to label, so
     * callers must pass them in that order.
     */
    public final void addInvoiceItem(String label, String msrp, String invoice, ArrayList<InvoiceSummary.Adjustment> items, boolean isImrOrLma) {
    	InvoiceSummary.Adjustment item = new InvoiceSummary.Adjustment();
    	item.code = label;
    	item.amount = msrp;
    	item.label = invoice;
    	item.included = isImrOrLma;
    	items.add(item);
    }
    
    /**
     * label goes to code and invoice to label; there is no amount, since charges carry a single
     * value.
     */
    public final void addInvoiceCharge(String label, String invoice, ArrayList<InvoiceSummary.Charge> charges, boolean isAllowances) {
    	InvoiceSummary.Charge item = new InvoiceSummary.Charge();
    	item.code = label;
    	item.label = invoice;
    	item.included = isAllowances;
    	charges.add(item);
    }


    /**
     * Hides the progress dialog first for every answer, null included. A non-null response is
     * turned into an InvoiceSummary and enriched with locateVehicle data and the stored VIN
     * details peg, then either rendered or, if rejected, possibly retried once in the other
     * language.
     */
    @Subscribe
    public void onEventBus(VehicleInvoiceEvent event) {

    	InvoiceResponse invoiceResponse = event.getResponse();
    	view.hideProgressDialog();

        if (invoiceResponse != null) {
        	
        	// May be null when the invoice is opened without a VIN details load first; the PEG
        	// line then falls back to N/A.
        	VinDetailsResponse.Data vinData = appPreferences.vinDetails;
        	
        	InvoiceSummary invoiceSummary = new InvoiceSummary();
        	invoiceSummary.populate(mContext, invoiceResponse.payload);

        	LocateVehicle locateVehicle = appPreferences.locateVehicle;

        	invoiceSummary.optionType = locateVehicle.title;
       
            StringBuilder vinString = ViewHelper.newStringBuilder("<b>");
            ViewHelper.appendResourceString(mContext, StringResources3.vehicleLocate_invoice_vin, vinString, "</b> ");
            vinString.append(locateVehicle.vin);
            invoiceSummary.optionNotes = vinString.toString();
            
            invoiceSummary.invoicePrice = locateVehicle.exterior;
            invoiceSummary.pricingLabelF = locateVehicle.interior;
            invoiceSummary.pricingLabelG = locateVehicle.engine;
            
            StringBuilder pegString;
            // Both branches build the same "<b>PEG</b> " prefix and differ only in the value
            // appended.
            if (vinData != null && vinData.peg != null) {
                pegString = ViewHelper.newStringBuilder("<b>");
                ViewHelper.appendResourceString(mContext, StringResources3.vehicleLocate_invoice_peg, pegString, "</b> ");
                pegString.append(vinData.peg);
                invoiceSummary.msrpPrice = pegString.toString();
            } else {
                pegString = ViewHelper.newStringBuilder("<b>");
                ViewHelper.appendResourceString(mContext, StringResources3.vehicleLocate_invoice_peg, pegString, "</b> ");
                pegString.append(mContext.getString(StringResources3.common_na));
                invoiceSummary.msrpPrice = pegString.toString();
            }
            
            invoiceSummary.pricingLabelH = locateVehicle.transmission;
            invoiceSummary.pricingLabelI = locateVehicle.interiorImageURL;
            invoiceSummary.pricingLabelJ = locateVehicle.imageURL;
        	
        	// No reject code takes the display path, and the adjustment and charge lists are
        	// rebuilt. A rejected invoice takes the reason-code retry path instead.
        	if (invoiceSummary.rejectCodeValue == null) {
        		//add extra items
        		ArrayList<InvoiceSummary.Adjustment> items = new ArrayList<InvoiceSummary.Adjustment>();
        		
        		// Four adjustment rows: totals and destination carry both MSRP and invoice values,
        		// while the IMR and LMA rows have an empty MSRP and included set true.
        		addInvoiceItem(mContext.getString(StringResources3.vehicleLocate_invoice_totalModelAndOptions), invoiceSummary.totalModelOptionsMsrp, invoiceSummary.totalModelOptionsInvoice, items, false);
        		addInvoiceItem(mContext.getString(StringResources3.vehicleLocate_invoice_destinationCharge), invoiceSummary.destinationChargeMsrp, invoiceSummary.destinationChargeInvoice, items, false);
        		addInvoiceItem(mContext.getString(StringResources3.vehicleLocate_invoice_dealerIMRContribution), "", invoiceSummary.dealerImrContribution, items, true);
        		addInvoiceItem(mContext.getString(StringResources3.vehicleLocate_invoice_lmaGroup), "", invoiceSummary.lmaGroupContribution, items, true);
        		
                invoiceSummary.adjustments = items;
                
                ArrayList<InvoiceSummary.Charge> charges = new ArrayList<InvoiceSummary.Charge>();
                
                // Seven charge rows; the employee and supplier price rows are flagged false, the
                // other five true.
                addInvoiceCharge(mContext.getString(StringResources3.vehicleLocate_invoice_holdbacks), invoiceSummary.dealerHoldback, charges, true);
                addInvoiceCharge(mContext.getString(StringResources3.vehicleLocate_invoice_adv), invoiceSummary.adv261, charges, true);
                addInvoiceCharge(mContext.getString(StringResources3.vehicleLocate_invoice_exp), invoiceSummary.exp65a, charges, true);
                addInvoiceCharge(mContext.getString(StringResources3.vehicleLocate_invoice_employeePrice), invoiceSummary.employeePrice, charges, false);
                addInvoiceCharge(mContext.getString(StringResources3.vehicleLocate_invoice_supplierPrice), invoiceSummary.supplierPrice, charges, false);
                addInvoiceCharge(mContext.getString(StringResources3.vehicleLocate_invoice_employeeAllowance), invoiceSummary.employeeIncentiveAmount, charges, true);
                addInvoiceCharge(mContext.getString(StringResources3.vehicleLocate_invoice_supplierAllowance), invoiceSummary.supplierIncentiveAmount, charges, true);

                invoiceSummary.charges = charges;
                
                // mapInvoice runs twice, so the session cache and the shown model hold equal
                // values but are separate objects.
                SessionState.instance.customer = mapInvoice(invoiceSummary);
                vehicleModel = mapInvoice(invoiceSummary);
	
	            view.hideProgressDialog();
	            view.showVehicleHtml(VinDetailsHtml.buildVinDetailsHtml(vehicleModel, this.pricingOption,
	                    appPreferences.getCurrentUser(), mContext, appPreferences));
	            view.showPriceHtml(VinDetailsHtml.buildPricingHtml(this.pricingOption, vehicleModel, mContext,
	                    appPreferences.getCurrentUser().userType, this.appPreferences));
	            view.refreshView();
        	} else {
      
                // Retries only when the reason code holds a "-", the session key contains
                // upper-case "CA" (case-sensitive, unlike the "ca" test in refreshShareItems) and
                // no retry has happened; a first rejection with code "X-1" resends, a second one
                // does not.
                String reasonCode = getChangeReasonCode(invoiceResponse);
        		
        		if (reasonCode.contains("-") && appPreferences.getCurrentUser().sessionKey.contains("CA") && autoRetryEnabled) {
            		toggleLanguageAndRetry();
        		}
        	}
        }
        //null response
        else {
            // With a null response getChangeReasonCode returns "", which holds no "-", so this
            // branch never retries.
            String reasonCode = getChangeReasonCode(invoiceResponse);

            if (reasonCode.contains("-") && appPreferences.getCurrentUser().sessionKey.contains("CA") && autoRetryEnabled) {
        		toggleLanguageAndRetry();
    		}
        }
    }

    /**
     * Implemented by the screen: showProgressDialog2 comes before each request, hideProgressDialog
     * when an answer is handled, and every render sends the vehicle and price HTML before
     * refreshView.
     */
    public interface VehicleInfoView {

        void showShareItems(List<ShareItem> shareItems);
        void showVehicleHtml(String vehicleHtml);
        void showPriceHtml(String priceHtml);
        void showErrorMessage();
        void hideErrorMessage();
        void setTitle(String title);
        void refreshView();
        void showProgressDialog2(Context context);
        void hideProgressDialog();
    }

}
