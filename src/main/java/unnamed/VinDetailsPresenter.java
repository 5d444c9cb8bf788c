/*
 * Presenter for a vehicle's VIN detail screen. requestVinDetails picks a postal code, builds a
 * VinDetailsRequest and passes it to vinService. The reply arrives through the event bus
 * (registered in onResume) as a success or fail event. The success handler turns the first
 * response record into HTML-labelled VehicleDetails, stores it in turboDatasource and
 * SessionState, picks the details view type and fills the image lists. requestWindowSticker starts
 * a WindowStickerTask whose WindowStickerEvent stores the PDF file and, when a share was
 * requested, goes on to email sharing. setSelectedLocateItem and a request must run before a
 * success event arrives, since the handler dereferences selectedItem and userSession.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.core.sdk.event.VinDetailsFailEvent;
import com.gm.dsa.core.sdk.event.VinDetailsSuccessEvent;
import com.gm.dsa.core.sdk.event.WindowStickerEvent;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.request.VinDetailsRequest;
import com.gm.dsa.rest.sdk.response.GDLDealerAddressResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public class VinDetailsPresenter extends BasePresenter implements VinDetailsContract, AnalyticsTrackable {
	/**
	 * When true, an empty postal code given to requestVinDetails is replaced by savedPostalCode;
	 * each request resets it to false.
	 */
	public boolean			autoPostal;
	public Context			context;
	/**
	 * Filled only by success events whose session key is "us", then passed to view.showImages with
	 * dealerImageUrls.
	 */
	public ArrayList<String> cgiImageUrls;
	public ArrayList<String> dealerImageUrls;
	/**
	 * Null until a success event with at least one record builds it; the share methods test it for
	 * null.
	 */
	public VehicleDetails	vinDetails;
	public VinDetailsResponse vinDetailsResponse;
	/**
	 * Supplies the VIN for both service requests. The success handler reads its vehicle field
	 * without a null check.
	 */
	public IncentiveTerms 	selectedItem;
	/**
	 * Refreshed by requestVinDetails, requestWindowSticker and updateShareMenu; the success
	 * handler uses it without a null check.
	 */
	public SessionInfo 	userSession;
	public String 			savedPostalCode;
	public DetailsView 	view;
	public VinDetailedPricingFragment parentFragment;
	public TurboServiceLauncher vinService;
	/**
	 * If true when a success event finishes and parentFragment is set, the fragment is detached
	 * and reattached, then the flag is cleared.
	 */
	public boolean loading;
	/**
	 * Set by shareWindowSticker so that the next WindowStickerEvent continues to email sharing
	 * instead of showing the ready or no-sticker message.
	 */
	public boolean shareRequested=false;

	/**
	 * Resetting the load count to 0 makes isCustomerMode return true while customer view is
	 * enabled. Event registration happens later, in onResume.
	 */
	public VinDetailsPresenter(Context context, 
							   DetailsView view, 
							   AppPreferences datasource, 
							AppEventBus eventBus, 
							TurboServiceLauncher vinService, 
							TurboConfiguration configuration) {
		this.context = context;
		this.view = view;
		this.turboDatasource = datasource;
		this.eventBus = eventBus;
		this.vinService = vinService;
		this.shareRequested=false;
		initViews();
		datasource.setVinDetailsLoadCount(0);
		setLabel();
	}

	public void openMap(String address){
		String mapUrl = HtmlBuilder.concatStrings("https://maps.google.co.in/maps?q=", address);
		view.openUrl(mapUrl);
	}
	
	/**
	 * True only when dealer address data exists and its showShopClickDriveNew flag is set.
	 */
	public boolean isShopClickDriveEnabled() {
		if(turboDatasource.dealerAddress != null) {
			GDLDealerAddressResponse.Data data = turboDatasource.dealerAddress.data;
			if(data != null && data.showShopClickDriveNew) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * With customer view enabled and a load count below 1 the result is true; otherwise it falls
	 * back to initialized. For example, enabled with count 2 returns initialized.
	 */
	public boolean isCustomerMode() {
		boolean customerViewEnabled = turboDatasource.isCustomerViewEnabled();
		boolean initialized = turboDatasource.initialized;
		if(customerViewEnabled && turboDatasource.getVinDetailsLoadCount() < 1) {
			return true;
		}
		return initialized;
	}
	
	/**
	 * Compares the current user's access key with the BAC of the stored raw record, ignoring case.
	 * It is false while none is stored, which requestVinDetails ensures until a new response
	 * arrives.
	 */
	public boolean isSameBac() {
		if(turboDatasource.vinDetails != null && turboDatasource.getCurrentUser().getAccessKey().equalsIgnoreCase(turboDatasource.vinDetails.vehicleBAC)) {
			return true;
		}
		return false;
	}
	
	public boolean hasOpenRecalls() {
		// Reads vinDetails directly, so it may only run after a success event has built it.
		return vinDetails.openRecalls != null && vinDetails.openRecalls.length>0;
	}
	
	public boolean isLoading() {
		return loading;
	}

	public void requestWindowSticker() {
		SessionInfo sessionInfo = turboDatasource.getCurrentUser();
		userSession = sessionInfo;
		view.showProgressDialog();
		// File name is the trimmed title, a space, the localized window-sticker label and ".pdf",
		// e.g. "Truck" gives "Truck <label>.pdf".
		String windowStickerFileName = vinDetails.title.trim()
				.concat(HtmlBuilder.newStringBuilder(" ").append(context.getString(StringResources3.vehicleLocate_vinDetails_windowSticker)).toString())
				.concat(".pdf");
		WindowStickerTask task = 
				new WindowStickerTask(context.getFilesDir(), eventBus);
		String httpPrefix = ((TurboApplication) context.getApplicationContext()).getSdkConfig().getNonGoMobileBaseUrl();
		// The task receives, in this order, the full service URL (non-GoMobile base plus path),
		// the VIN, the auth header and the file name. Its result returns as a WindowStickerEvent,
		// which dismisses the progress dialog.
		task.execute(new String[] { httpPrefix.concat(TurboRequestType.WINDOW_STICKER.getServiceUrl()), selectedItem.vin,
				sessionInfo.buildAuthHeader(), windowStickerFileName });
	}

	public void goToEmailShare() {
		if (vinDetails != null) {
			// Falls back from the selected vehicle to the cached one; that object's vehicleUrl is
			// overwritten with the details image before sharing.
			Vehicle vehicle = turboDatasource.selectedVehicle;
			if (vehicle == null) {
				vehicle = turboDatasource.cachedVehicle;
			}
			vehicle.vehicleUrl = vinDetails.imageUrl;
			String vin= vinDetails.title;
			// The title is passed in the vin argument, with an empty subject.
			view.share(vin, vehicle, CategoryType.VIN_DETAILS, "", ShareMethod.EMAIL, vinDetails);
		} else {
			view.showErrorMessage();
			view.hideShareMenu();
		}
	}

	public void goToPrintShare() {
		if (vinDetails != null) {
			// Same flow as goToEmailShare but shares by print; a null vinDetails shows the error
			// and hides the share menu.
			Vehicle vehicle = turboDatasource.selectedVehicle;
			if (vehicle == null) {
				vehicle = turboDatasource.cachedVehicle;
			}
			vehicle.vehicleUrl = vinDetails.imageUrl;
			String vin= vinDetails.title;
			view.share(vin, vehicle, CategoryType.VIN_DETAILS, "", ShareMethod.PRINT, vinDetails);
		} else {
			view.showErrorMessage();
			view.hideShareMenu();
		}
	}
	
	public void shareWindowSticker() {
		// Set before branching, so that a sticker download started here ends in email sharing.
		this.shareRequested=true;
		File windowStickerFile = SessionState.instance.tempFile;
		// Downloads only when no usable temp file exists and the listing has a digital sticker;
		// otherwise it shares at once, with any existing file.
		if ((windowStickerFile == null || !windowStickerFile.exists()) && vinDetails.hasDigitalWindowSticker) {
			requestWindowSticker();
		} else{
			goToEmailShare();
		}
	}
	
	public void updateShareMenu() {
		userSession = turboDatasource.getCurrentUser();
		// Sharing is enabled only for a present user who can print invoices and is not of the
		// family-first user type.
		if (userSession == null || !userSession.canPrintInvoice() || userSession.userType == UserType.GM_FAMILY_FIRST) {
			view.setShareEnabled(false);
		} else {
			view.setShareEnabled(true);
		}
	}

	public void initViews() {
		view.prepareView();
	}
	
	@Subscribe
	public void onEvent(VinDetailsSuccessEvent vinSuccessEvent) {
		HtmlBuilder.newStringBuilder("onEvent: ").append(vinSuccessEvent.getResponse()).toString();
		vinDetailsResponse=(VinDetailsResponse) vinSuccessEvent.getResponse();
		// With the "useVLSVinDetails" pricing flag on, the three pricing blocks of the first
		// record are cleared, so the null checks further down leave those VehicleDetails fields
		// unset.
		if(turboDatasource.getVivpPricingFlag("useVLSVinDetails") && vinDetailsResponse.data != null && vinDetailsResponse.data.length > 0){
			vinDetailsResponse.data[0].gcPricing = null;
			vinDetailsResponse.data[0].employeePricing = null;
			vinDetailsResponse.data[0].supplierPricing = null;
		}
		// Only the first record is used. Empty or null data shows the error, but the
		// window-sticker and flag steps below still run.
		if (vinDetailsResponse.data != null && vinDetailsResponse.data.length > 0) {
			{
				VinDetailsResponse.Data vinDetailData = vinDetailsResponse.data[0];
				vinDetails = new VehicleDetails();
				VehicleDetails vinDetail = vinDetails;
				// The exterior image becomes both the main and the left image; the right one is
				// the interior image.
				vinDetail.imageUrl = vinDetail.leftImageUrl = vinDetailData.imageURL;
				vinDetail.rightImageUrl = vinDetailData.interiorImageURL;
				vinDetail.title = vinDetailData.title;
				// Most labelled fields are built the same way: a bold localized label, then the
				// value, sometimes followed by a line break.
				StringBuilder stringBuilder = HtmlBuilder.newStringBuilder("<b>");
					HtmlBuilder.appendResourceString(context, StringResources3.vehicleLocate_invoice_vin, stringBuilder, "</b> ");
				vinDetail.vin = HtmlBuilder.appendTwoStrings(stringBuilder, vinDetailData.vin, "<br/>");
				
				stringBuilder = HtmlBuilder.newStringBuilder("<b>");
				vinDetail.dealerName = HtmlBuilder.appendTwoStrings(stringBuilder, vinDetailData.dealerName, "</b> ");
				vinDetail.dealerAddress = vinDetailData.dealerAddress;
				
				StringBuilder strBuilder= new StringBuilder();
				HtmlBuilder.appendResourceString(context, StringResources3.vehicleLocate_VINDetailsTab_labelPhoneWithColon, strBuilder," ");
				
				// The phone number is formatted for the selected locale's country before it is
				// appended to the label.
				vinDetail.dealerPhone = strBuilder.append(PhoneNumberUtils.formatNumber(vinDetailData.dealerPhone, turboDatasource.getSelectedLocale().getCountry())).toString();
				vinDetail.hasDigitalWindowSticker = vinDetailData.hasDigitalWindowSticker;
				vinDetail.cgiImages = vinDetailData.cgiImages;
				vinDetail.dealerImages = vinDetailData.dealerImages;
				vinDetail.dealerPrice = vinDetailData.dealerPrice;
				String dealerStatus = Boolean.valueOf(vinDetailData.inStock).booleanValue() ? context.getString(StringResources3.vehicleLocate_VINDetailsTab_labelStatusInStock) : "";
				// inTransit is checked after inStock, so a vehicle flagged as both shows the
				// in-transit label; neither flag gives an empty status.
				dealerStatus = Boolean.valueOf(vinDetailData.inTransit).booleanValue() ? context.getString(StringResources3.vehicleLocate_VINDetailsTab_labelStatusInTransit) : dealerStatus;
				vinDetail.inventoryStatus = HtmlBuilder.newStringBuilder("<b>").append(context.getString(StringResources3.vehicleLocate_VINDetailsTab_labelInventoryStatusWithColon)).append("</b> ").append(dealerStatus).toString();
				stringBuilder = HtmlBuilder.newStringBuilder("<b>");
								HtmlBuilder.appendResourceString(context, StringResources3.vehicleLocate_VINDetailsTab_labelDIPWithColon, stringBuilder, "</b> ");
				vinDetail.dealerInstalledPackage = stringBuilder.append(vinDetailData.dealerInvoicePrice).toString();
				// The invoice-price-less-tax line is built only for a Canadian locale; elsewhere
				// it stays unset.
				if (turboDatasource.getSelectedLocale().getCountry().equalsIgnoreCase(Locale.CANADA.getCountry())) {				
					stringBuilder = HtmlBuilder.newStringBuilder("<b>");
					HtmlBuilder.appendResourceString(context, StringResources3.vehicleLocate_VINDetailsTab_labelDIPTaxWithColon, stringBuilder, "</b> ");
					vinDetail.taxDealerInstalledPackage = stringBuilder.append(vinDetailData.dealerInvoicePriceLessTax).toString();
				}
				
				// Employee and supplier price lines appear only with a non-empty session key.
				if (!ParcelReader.isEmpty(userSession.sessionKey)) {
					vinDetail.equipmentInstalledPackage = HtmlBuilder.newStringBuilder("<b>").append(
							context.getString(StringResources3.vehicleLocate_invoice_employeePrice).toUpperCase()).append(": </b> ")
							.append(vinDetailData.employeePrice).toString();
					// With a dealer price present, dealerPrice is replaced by a labelled HTML line
					// in place of the raw value copied earlier. Without one, only the supplier
					// line is built.
					if (vinDetailData.dealerPrice != null && !vinDetailData.dealerPrice.isEmpty()) {
						vinDetail.sipText = HtmlBuilder.newStringBuilder("<b>").append(
								context.getString(StringResources3.vehicleLocate_invoice_supplierPrice).toUpperCase())
								.append(": </b> ").append(vinDetailData.supplierPrice).toString();
						stringBuilder = HtmlBuilder.newStringBuilder("<b>").append(
								context.getString(StringResources3.vehicleLocate_VINDetailsTab_labelDealerPriceWithColon).toUpperCase());
						stringBuilder.append(" </b>");
						vinDetail.dealerPrice = HtmlBuilder.appendTwoStrings(stringBuilder, vinDetailData.dealerPrice, "<br/><br/>");
					} else {
						stringBuilder = HtmlBuilder.newStringBuilder("<b>").append(
								context.getString(StringResources3.vehicleLocate_invoice_supplierPrice).toUpperCase());
						stringBuilder.append(": </b> ");
						vinDetail.sipText = HtmlBuilder.appendTwoStrings(stringBuilder, vinDetailData.supplierPrice, "<br/><br/>");
					}
				}
				stringBuilder = HtmlBuilder.newStringBuilder("<b>");
				vinDetail.eventCode = HtmlBuilder.appendStringResource(context, StringResources3.vehicleLocate_VINDetailsTab_labelEventCodeWithColon, stringBuilder, "</b> ");
				vinDetail.eventCodeValue = vinDetailData.eventCode;
				// Background defaults to white. "ctpColor" gives green and "demoColor" gives red;
				// substring tests, with ctp checked first.
				vinDetail.eventCodeBgColor = ColorResources3.white;
				if (vinDetailData.eventCodeColor != null && !vinDetailData.eventCodeColor.isEmpty()) {
					if (vinDetailData.eventCodeColor.contains("ctpColor")) {

						vinDetail.eventCodeBgColor = ColorResources3.locate_tag_color_green;
					} else if (vinDetailData.eventCodeColor.contains("demoColor")) {

						vinDetail.eventCodeBgColor = ColorResources3.locate_tag_color_red;
					}
				}
				
				stringBuilder = HtmlBuilder.newStringBuilder("<b>");
				HtmlBuilder.appendResourceString(context, StringResources3.vehicleLocate_VINDetailsTab_labelOrderNumWithColon, stringBuilder, "</b> ");
				vinDetail.orderNumber = stringBuilder.append(vinDetailData.orderNumber).toString();
				stringBuilder = HtmlBuilder.newStringBuilder("<b>");
				HtmlBuilder.appendResourceString(context, StringResources3.vehicleLocate_VINDetailsTab_labelMSRPWithColon, stringBuilder, "</b> ");
				vinDetail.msrp = stringBuilder.append(vinDetailData.msrp).toString();
				stringBuilder = new StringBuilder();
				vinDetail.detailedPricingLabel = HtmlBuilder.appendStringResource(context, StringResources3.vehicleLocate_vinDetails_viewDetailedPricing, stringBuilder, "<br/>");
				// Pricing blocks are copied only when present, so blocks cleared by the pricing
				// flag leave the defaults in place.
				if(vinDetailData.gcPricing != null)
					vinDetail.gcPricing = vinDetailData.gcPricing;
				if(vinDetailData.supplierPricing != null)
					vinDetail.supplierPricing = vinDetailData.supplierPricing;
				if(vinDetailData.employeePricing != null)
					vinDetail.employeePricing = vinDetailData.employeePricing;
				vinDetail.engine = vinDetailData.engine;
				vinDetail.orderTypeBgColor = ColorResources3.white;
				vinDetail.exteriorColor = vinDetailData.exterior;
				vinDetail.interiorColor = vinDetailData.interior;
				vinDetail.peg = vinDetailData.peg;
				vinDetail.transmission = vinDetailData.transmission;
				vinDetail.trimCode = vinDetailData.trimCode;
				vinDetail.trimTitle = vinDetailData.trimTitle;
				vinDetail.carLine = vinDetailData.carLine;
				vinDetail.dealerFax = vinDetailData.dealerFax;
				// Order-type background stays white unless the color text contains
				// "soldFleetColor", which gives brown.
				if(vinDetailData.orderTypeColor != null && !vinDetailData.orderTypeColor.isEmpty()){		
					if(vinDetailData.orderTypeColor.contains("soldFleetColor"))
						vinDetail.orderTypeBgColor = ColorResources3.locate_tag_color_brown;
				}
				stringBuilder = HtmlBuilder.newStringBuilder("<b>");
				vinDetail.orderType = HtmlBuilder.appendStringResource(context,
						StringResources3.vehicleLocate_VINDetailsTab_labelOrderTypewithColon, stringBuilder,
						"</b> ");
				vinDetail.orderTypeValue = vinDetailData.orderType;
				stringBuilder = HtmlBuilder.newStringBuilder("<b>");
				HtmlBuilder.appendResourceString(context, StringResources3.vehicleLocate_VINDetailsTab_labelAgeInventoryWithColon, stringBuilder, "</b> ");
				vinDetail.ageOfInventory = stringBuilder.append(vinDetailData.age).toString();
				String stockNumber = vinDetailData.stockNumber;
				// A null or empty stock number is shown as "N/A".
				stockNumber = stockNumber == null || stockNumber.isEmpty() ? "N/A" : vinDetailData.stockNumber;
				stringBuilder = HtmlBuilder.newStringBuilder("<b>");
				HtmlBuilder.appendResourceAndStrings(context, StringResources3.vehicleLocate_VINDetailsTab_labelStockNumWithColon,
						stringBuilder, "</b> ", stockNumber);
				vinDetail.stockNumber = stringBuilder.append("<br/>").toString();
				vinDetail.chargeableOptions = vinDetailData.chargeableOptions;
				vinDetail.openRecalls = vinDetailData.openRecalls;
				vinDetail.noCostOptions = vinDetailData.noCostOptions;
				vinDetail.otherOptions = vinDetailData.otherOptions;
				vinDetail.allOptions = vinDetailData.allOptions;
				// True when either the dealer or the CGI image array is non-empty.
				boolean showCGIImages = ((vinDetailData.dealerImages) != null && vinDetailData.dealerImages.length > 0)
						|| ((vinDetailData.cgiImages) != null && vinDetailData.cgiImages.length > 0);
				vinDetail.hasVinImages = showCGIImages;
				// The raw record goes to turboDatasource, where isSameBac reads it. The built
				// details go to SessionState.dealer, which the view calls below use.
				turboDatasource.vinDetails = vinDetailData;
				SessionState.instance.dealer = vinDetails;
				
				// Dealer, corporate and wholesale users get the sticker toggle and a dealer or
				// customer view. The family-first type gets its own view, and other types get no
				// details view.
				if ((UserType.DEALER == userSession.userType || UserType.GM_CORPORATE == userSession.userType || UserType.GM_WHOLESALE == userSession.userType)) {
					VehicleDetails vd = SessionState.instance.dealer;
					if (vd.hasDigitalWindowSticker) {
						view.setDigitalStickerVisible(true);
					} else {
						view.setDigitalStickerVisible(false);
					}

					// Dealer view needs invoice printing rights or an empty session key, and
					// customer mode off; any other case gets the customer view.
					if ((userSession.canPrintInvoice() || ParcelReader.isEmpty(userSession.sessionKey)) && !isCustomerMode()) {
						view.showDetailsView(SessionState.instance.dealer, DetailsViewType.DEALERVIEW,turboDatasource.getSelectedLocale());
					} else {
						view.showDetailsView(SessionState.instance.dealer, DetailsViewType.CUSTOMERVIEW,turboDatasource.getSelectedLocale());
					}
				}else if(UserType.GM_FAMILY_FIRST==userSession.userType){
                    view.showDetailsView(SessionState.instance.dealer, DetailsViewType.FAMILYFIRSTVIEW,turboDatasource.getSelectedLocale());
                }
			}
		} else {
			view.showErrorMessage();
		}
		// The sticker option is shown only with an access key and a selected vehicle; this runs
		// even after an empty response.
		if (StringUtils.isEmpty(userSession.getAccessKey()) || selectedItem == null || selectedItem.vehicle == null) {
			view.hideWindowStickerOption();
		} else {
			view.showWindowStickerOption();
		}
		turboDatasource.locateVehicle = selectedItem.vehicle;
		
		// The flag is reset on each response and set only when isShopClickDriveEnabled and
		// isSameBac hold and there are no open recalls.
		turboDatasource.flag = false;
		if(isShopClickDriveEnabled() && isSameBac()) {
			if(!hasOpenRecalls())
				turboDatasource.flag = true;
		}
		
		if (vinDetailsResponse.data != null && vinDetailsResponse.data.length > 0) {
			if ((vinDetailsResponse.data[0].cgiImages != null && vinDetailsResponse.data[0].cgiImages.length > 0)
				|| (vinDetailsResponse.data[0].dealerImages != null && vinDetailsResponse.data[0].dealerImages.length > 0)) {
				// Images are prepared only when the current user's session key equals "us",
				// ignoring case.
				if (turboDatasource.getCurrentUser().sessionKey.equalsIgnoreCase("us")) {
					dealerImageUrls = new ArrayList<String>();
					cgiImageUrls = new ArrayList<String>();
					if (vinDetailsResponse.data[0].dealerImages != null && vinDetailsResponse.data[0].dealerImages.length > 0) {
						// Dealer images are copied in order until the count equals
						// getDealerImagesMaximum; with a maximum of 3 and 5 images, 3 are kept. A
						// maximum of 0 or less never matches, so all are copied.
						double count = 0.0;
						for (String image : vinDetailsResponse.data[0].dealerImages) {
							dealerImageUrls.add(image);
							count++;
							if (count == turboDatasource.getDealerImagesMaximum()) {
								break;
							}
						}		
					}
					if (vinDetailsResponse.data[0].cgiImages != null && vinDetailsResponse.data[0].cgiImages.length > 0) {
						VinDetailsResponse.CgiImages[] cgiImgArray = vinDetailsResponse.data[0].cgiImages;
						ArrayList<VinDetailsResponse.CgiImages> cgiList = new ArrayList<>();
						cgiList.addAll(Arrays.asList(cgiImgArray));
						// CGI images are cut by ParcelReader.limitList against the view's maximum
						// image count.
						cgiImageUrls = ParcelReader.limitList(cgiList, view.getMaxImageCount(), 1);
					}
					view.showImages(dealerImageUrls, cgiImageUrls);
				}
			}
		}
		view.dismissProgressDialog();
		// Detaching and reattaching the parent fragment in one transaction makes it rebuild its
		// view with the new data.
		if (this.isLoading() && this.parentFragment != null) {
			this.setLoading(false);
			android.support.v4.app.FragmentTransaction transactionLoader = this.parentFragment.getFragmentManager().beginTransaction();
			transactionLoader.detach(this.parentFragment);
			transactionLoader.attach(this.parentFragment);
			transactionLoader.commit();
		}
	}
	
	public void onResume(){
		// Success, fail and sticker events reach this presenter only after this registration.
		eventBus.register(this);
		trackAnalyticEvent(DSALogEntry.EventAction.VinDetailsDetails);
	}

	@Override
	public void setAnalyticsActionEntryData(DSALogEntry logEntry) {
		logEntry.setViewName("Details");
	}
	
	public void setLabel()
	{
		// Toolbar titles are static fields, so these localized strings are shared with anything
		// else reading ToolbarHelper.
		ToolbarHelper.vinDetailsTitle = context.getString(StringResources3.vehicleLocate_vinDetails_item);
		ToolbarHelper.invoiceTitle = context.getString(StringResources3.vehicleLocate_vinInvoice_item);
		ToolbarHelper.vinIncentivesTitle = context.getString(StringResources3.vehicleLocate_vinIncentives_item);
	}

	public void setSelectedLocateItem(IncentiveTerms info) {
		selectedItem = info;
	}

	public void setParentFragment(VinDetailedPricingFragment parentFragment) {
		this.parentFragment = parentFragment;
	}

	public void setAutoPostal(boolean isAutoPostal) {
		this.autoPostal = isAutoPostal;
		
	}

	public String getSavedPostalCode() {
		return savedPostalCode;
	}

	public void requestVinDetails(String postalCode) {
		SessionInfo sessionInfo = turboDatasource.getCurrentUser();
		userSession = sessionInfo;
		// Clearing the stored record keeps isSameBac false until the new response arrives.
		turboDatasource.vinDetails = null;
		VinDetailsRequest request = new VinDetailsRequest();
		request.vin = selectedItem.vin;
		request.bac = sessionInfo.getAccessKey();
		TurboState postalInfo;
		// An empty code is replaced by the saved one only when autoPostal is set.
		if ((postalCode == null || postalCode.isEmpty()) && autoPostal) {
			postalCode = getSavedPostalCode();
		}
		// Postal code sent with the request; falls back to the stored contact postal codes
		String requestPostal = postalCode;
		if (postalCode == null || postalCode.isEmpty()) {
			String profilePostal = "";
			postalInfo = (TurboState) turboDatasource.cachedObject;
			String homePostal;
			String workPostal;
			String cellPostal;
			Map<String, String> countryPostalMap;
			String prefPostal = "";
			// With no cached state, prefPostal stays "".
			if (postalInfo != null) 
			{
				homePostal = postalInfo.homePostal;
				workPostal = postalInfo.workPostal;
				cellPostal = postalInfo.cellPostal;
				countryPostalMap = postalInfo.postalCodeMap;
				
				if (countryPostalMap != null) {
					// The profile code is looked up by the current user's id; with no entry it is
					// null.
					profilePostal = countryPostalMap.get(turboDatasource.getCurrentUser().userId);
				}
				// Preference 1 tries home, then work. Preference 2 tries work, then cell.
				// Preferences 3 and 0 try work only. Each falls back to the postal code the user
				// entered (onPostalCodeSet). Other values yield "".
				if (postalInfo.contactPreference == 1) {
					if (homePostal != null && !homePostal.isEmpty())
						prefPostal = homePostal;
					else if (workPostal != null && !workPostal.isEmpty())
						prefPostal = workPostal;
					else 
						prefPostal = profilePostal;
				}
				if (postalInfo.contactPreference == 2) {
					if (workPostal != null && !workPostal.isEmpty())
						prefPostal = workPostal;
					else if (cellPostal != null && !cellPostal.isEmpty())
						prefPostal = cellPostal;
					else 
						prefPostal = profilePostal;
				}
				if (postalInfo.contactPreference == 3 || postalInfo.contactPreference == 0) {
					if (workPostal != null && !workPostal.isEmpty())
						prefPostal = workPostal;
					else 
						prefPostal = profilePostal;
				} 
			}
			// Loading is cleared only on this fallback path.
			setLoading(false);
			requestPostal = prefPostal;
		}
		// Only codes of exactly 5 characters are sent, e.g. "48243"; a 7-character code leaves
		// request.postalCode unset.
		if ((requestPostal != null && !requestPostal.equalsIgnoreCase("")) && (requestPostal.length() == 5)) 
		{
			request.postalCode = requestPostal;
		}
		
		// Caches the code actually placed in the request, which may be unset.
		turboDatasource.cachedPostalCode = request.postalCode;
		// Only a caller-supplied or autoPostal-restored code is saved; profile and contact
		// fallbacks never are.
		if (postalCode != null && !postalCode.isEmpty()) {
			setSavedPostalCode(postalCode);
		}
		request.languageCode = turboDatasource.getSelectedLocale().getLanguage();
		request.countryCode = turboDatasource.getSelectedLocale().getCountry();
		request.cookie = sessionInfo.buildAuthHeader();
		request.contentType = "application/json";
		view.showProgressDialog();
		// The last request is kept in SessionState.
		SessionState.instance.vinDetailsRequest = request;
		vinService.requestVinDetails(request);
		// Reset so that the next request uses the saved code only if autoPostal is set again.
		setAutoPostal(false);
		
	}

	public void setSavedPostalCode(String postalCode) {
		this.savedPostalCode = postalCode;
	}

	public void setLoading(boolean isLoading) {
		this.loading = isLoading;
	}

	@Subscribe
	public void onEvent(VinDetailsFailEvent event) {
		// A failed request dismisses the progress dialog and shows the error.
		view.dismissProgressDialog();
		view.showErrorMessage();
	}
	
	@Subscribe
	public void onEvent(WindowStickerEvent windowStickerEvent) {
		String pdfString = windowStickerEvent.pdf;
		File windowStickerFile = windowStickerEvent.windowStickerFile;
		view.dismissProgressDialog();
		// A non-empty PDF replaces SessionState's temp file with the event's file. When the event
		// carries no file, an existing old temp file is deleted first.
		if (!StringUtils.isEmpty(pdfString)) {
			if (windowStickerFile == null && SessionState.instance.tempFile != null && SessionState.instance.tempFile.exists()) {
				SessionState.instance.tempFile.delete();
			}
			SessionState.instance.tempFile = windowStickerFile;
			view.showWindowSticker(pdfString);
			// Ready and no-sticker messages appear only when the download was not started for a
			// share.
			if(!shareRequested){
				view.showWindowStickerReady();
			}
		}else{
			view.showWindowSticker("");
			if(!shareRequested){
				view.showNoWindowSticker();
			}
		}
		// The share flag is consumed here, and email sharing proceeds whether or not a sticker was
		// returned.
		if(shareRequested){
			shareRequested=false;
			goToEmailShare();
		}
	}
	
	/**
	 * View callbacks the presenter drives; getMaxImageCount caps the CGI image list.
	 */
	public interface DetailsView {

		public int getMaxImageCount();
		public void openUrl(String mapUrl);
		public void share(String vin, Vehicle vehicleShareInfo, CategoryType categoryType, String subject, ShareMethod share, VehicleDetails vinDetails);
		public void setShareEnabled(boolean isEnabled);
		public void showImages(ArrayList<String> dealerImageUrls, ArrayList<String> cgiImageUrls);
		public void setDigitalStickerVisible(boolean isVisible);
		public void showDetailsView(VehicleDetails vehicleDetails, DetailsViewType detailsViewType, Locale locale);
		public void showWindowStickerOption();
		public void hideWindowStickerOption();
		public void showWindowSticker(String pdfString);
		public void showWindowStickerReady();
		public void hideShareMenu();
		public void dismissProgressDialog();
		public void showNoWindowSticker();
		public void prepareView();
		public void showErrorMessage();
		public void showProgressDialog();
		
	}
}
