/*
 * Builds a side-by-side comparison of several vehicles by fetching VIN details one vehicle at a
 * time. refresh sets the title and requests the vehicle at position; each success or failure event
 * from the bus advances position and requests the next, so only one request is in flight. After
 * the last reply it builds a details section of five attribute rows and an options section of
 * options not shared by every fetched vehicle, then hands both to the view. The share methods
 * render those lists as HTML for email or print, and events arrive only between onResume and
 * onPause.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.event.VinDetailsFailEvent;
import com.gm.dsa.core.sdk.event.VinDetailsSuccessEvent;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.request.VinDetailsRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class VehicleComparePresenter extends BasePresenter {

    public Context context;
    public VehicleDetails vehicleDetails;
    public ArrayList<CompareSection> sections;
    /**
     * One entry per successful reply, in reply order; a failed or empty reply adds none, so
     * indexes here need not match vehicles.
     */
    public ArrayList<VehicleDetails> details;
    public boolean shareMenuVisible;
    public ArrayList<IncentiveTerms> vehicles;
    /**
     * Index into vehicles of the request in flight; both event handlers advance it and nothing
     * resets it.
     */
    public int position = 0;
    public Vehicle vehicle;
    public SessionInfo session;
    public TurboConfiguration configuration;
    public VinDetailsResponse vinDetails;
    /**
     * Options whose family code is in this list never get a row in the options section.
     */
    public List<String> excludedFamilyCodes;
    public CompareView view;
    public int layoutMode;
    public TurboServiceLauncher vinRequester;

    public VehicleComparePresenter(Context context, CompareView view, AppPreferences dataSource,
            EventBus bus, TurboServiceLauncher vinRequester, ArrayList<IncentiveTerms> vehicles,
            TurboConfiguration configuration) {
        this.context = context;
        this.view = view;
        this.vehicles = vehicles;
        this.turboDatasource = dataSource;
        this.eventBus = bus;
        // The selected vehicle wins, with the cached one as fallback; it supplies the title and
        // the vehicle passed to the share screen.
        this.vehicle =
                this.turboDatasource.selectedVehicle == null ? this.turboDatasource.cachedVehicle
                        : this.turboDatasource.selectedVehicle;
        this.vinRequester = vinRequester;
        this.configuration = configuration;
        details = new ArrayList<>();
        session = this.turboDatasource.getCurrentUser();
        excludedFamilyCodes =
                new ArrayList<>(Arrays.asList("SSP", "SPP", "CCU", "TRN", "ITC"));
        sections = new ArrayList<>();

    }

    public final boolean isOptionIncluded(String option, VehicleDetails vehicleDetails1) {
        boolean included = false;

        // Matching is exact and case-sensitive, first against the other, no-cost and all-options
        // arrays, then against the option field of each chargeable option.
        if (Arrays.asList(vehicleDetails1.otherOptions).contains(option)
                || Arrays.asList(vehicleDetails1.noCostOptions).contains(option)
                || Arrays.asList(vehicleDetails1.allOptions).contains(option)) {
            included = true;
        } else {
            VinDetailsResponse.ChargeableOptions[] dataArr =
                    vehicleDetails1.chargeableOptions;
            List<String> list = new ArrayList<>();
            for (VinDetailsResponse.ChargeableOptions data : dataArr) {
                list.add(data.option);
            }
            if (list.contains(option)) {
                included = true;
            }
        }

        return included;
    }

    public SessionInfo getSession() {
        return this.turboDatasource.getCurrentUser();
    }

    public int getDetailCount() {
        return details.size();
    }

    public void refresh() {
        updateTitle();
        // Requests the vehicle at the current position, which starts at 0; details and sections
        // are only appended to, never cleared.
        requestDetails(vehicles.get(position));
    }

    public void showCompare() {
        // Shows nothing unless both lists have entries.
        if (!StringUtils.isEmpty(details) && !StringUtils.isEmpty(sections)) {
            view.showCompareResults(details, sections);
        }
    }

    public void toggleShareMenu() {
        if (!StringUtils.isEmpty(details) && !StringUtils.isEmpty(sections)) {
            if (shareMenuVisible) {

                view.hideShareMenu();
                view.hideCompareToolbar();
            } else {
                view.showShareMenu();
                view.showCompareToolbar();
            }

            // The flag flips only when there is something to share, matching the guard above.
            shareMenuVisible = !shareMenuVisible;
        }
    }

    public void goToEmailShare() {
        view.hideShareMenu();
        view.hideCompareToolbar();
        // Resetting the flag keeps the next toggle in step with the now hidden menu.
        setShareMenuVisible(false);
        view.isReadyToShare();
        view.openShareScreen(this.vehicle, CategoryType.COMPARE,
                VinDetailsHtml.buildCompareHtml(this.details, this.sections, context, layoutMode),
                ShareMethod.EMAIL);
    }

    public void goToPrintShare() {
        view.hideShareMenu();
        view.hideCompareToolbar();
        setShareMenuVisible(false);
        view.isReadyToShare();
        view.openShareScreen(this.vehicle, CategoryType.COMPARE,
                VinDetailsHtml.buildCompareHtml(this.details, this.sections, context, layoutMode),
                ShareMethod.PRINT);
    }

    /**
     * Handles one successful reply. Only the first Data entry becomes a column. A reply with null
     * data, or a null event, adds no column but still advances position.
     */
    @Subscribe
    public void onEvent(VinDetailsSuccessEvent event) {
        ViewHelper.newBuilder("onEvent: ").append(event == null ? null : event.getResponse()).toString();

        vinDetails = event == null ? null : (VinDetailsResponse) event.getResponse();

        AccessTokenResponse tokenResponse = session.tokenResponse;

        VinDetailsResponse.Data[] dataArr = vinDetails == null ? null : vinDetails.data;
        if (dataArr != null) {
            // An empty data array throws here, since index 0 is read unchecked.
            VinDetailsResponse.Data data = dataArr[0];
            vehicleDetails = new VehicleDetails();

            vehicleDetails.imageUrl = data.imageURL;
            vehicleDetails.interiorImageUrl = data.interiorImageURL;

            vehicleDetails.title = data.title;
            vehicleDetails.vin = data.vin;

            // Bold tags wrap the dealer name; the value is HTML markup, not plain text.
            vehicleDetails.dealerName =
                    "<b>" + data.dealerName + "</b> ";
            vehicleDetails.dealerAddress = data.dealerAddress;
            StringBuilder phoneLabel = new StringBuilder();
            ViewHelper.appendResource(context,
                    StringResources3.vehicleLocate_VINDetailsTab_labelPhoneWithColon, phoneLabel, " ");
            // The phone label from appendResource is followed by the number formatted by
            // PhoneNumberUtils for the selected locale's country code.
            vehicleDetails.dealerPhone = phoneLabel.append(PhoneNumberUtils.formatNumber(data.dealerPhone,
                    turboDatasource.getSelectedLocale().getCountry())).toString();
            String status = "";

            if (Boolean.valueOf(data.inStock)) {
                status = context.getString(
                        StringResources3.vehicleLocate_VINDetailsTab_labelStatusInStock);

            }
            // In-transit is checked second, so it wins when both flags are true; with neither,
            // status stays empty.
            if (Boolean.valueOf(data.inTransit)) {
                status = context.getString(
                        StringResources3.vehicleLocate_VINDetailsTab_labelStatusInTransit);

            }
            vehicleDetails.status = status;

            vehicleDetails.dealerInvoicePrice = data.dealerInvoicePrice;
            // Only for Canada is the price less tax filled in, behind a bold label; elsewhere the
            // field is left unset.
            if (turboDatasource.getSelectedLocale().getCountry()
                    .equalsIgnoreCase(Locale.CANADA.getCountry())) {
                StringBuilder dipLabel = ViewHelper.newBuilder("<b>");
                ViewHelper.appendResource(context,
                        StringResources3.vehicleLocate_VINDetailsTab_labelDIPTaxWithColon, dipLabel, "</b> ");
                vehicleDetails.dealerInvoicePriceLessTax =
                        dipLabel.append(data.dealerInvoicePriceLessTax).toString();
            }
            vehicleDetails.employeePrice = data.employeePrice;
            vehicleDetails.supplierPrice = data.supplierPrice;
            vehicleDetails.eventCodeLabel = ViewHelper.appendStringResource(context,
                    StringResources3.vehicleLocate_VINDetailsTab_labelEventCodeWithColon,
                    ViewHelper.newBuilder("<b>"), "</b> ");
            vehicleDetails.eventCode = data.eventCode;
            vehicleDetails.colorRes = ColorResources3.white;
            vehicleDetails.orderNumber = data.orderNumber;
            vehicleDetails.msrp = data.msrp;
            vehicleDetails.engine = data.engine;
            vehicleDetails.secondaryColorRes = ColorResources3.white;
            vehicleDetails.exterior = data.exterior;
            vehicleDetails.interior = data.interior;
            vehicleDetails.peg = data.peg;
            vehicleDetails.transmission = data.transmission;
            vehicleDetails.trimCode = data.trimCode;
            vehicleDetails.trimTitle = data.trimTitle;
            vehicleDetails.carLine = data.carLine;
            vehicleDetails.dealerFax = data.dealerFax;
            vehicleDetails.orderTypeLabel = ViewHelper.appendStringResource(context,
                    StringResources3.vehicleLocate_VINDetailsTab_labelOrderTypewithColon,
                    ViewHelper.newBuilder("<b>"), "</b> ");
            vehicleDetails.orderType = data.orderType;
            vehicleDetails.age = data.age;
            vehicleDetails.stockNumber = data.stockNumber;
            vehicleDetails.chargeableOptions = data.chargeableOptions;
            vehicleDetails.openRecalls = data.openRecalls;
            vehicleDetails.noCostOptions = data.noCostOptions;
            vehicleDetails.otherOptions = data.otherOptions;
            vehicleDetails.allOptions = data.allOptions;
            vehicleDetails.options = data.options;

            details.add(vehicleDetails);

        }

        // Advanced whether or not a column was added, so a bad reply still moves on to the next
        // VIN.
        position = position + 1;
        // With three vehicles, replies at positions 0 and 1 request vehicles 1 and 2, and the
        // third reply raises position to 3 and builds the sections here.
        if (position >= vehicles.size()) {

            view.dismissProgressDialog();

            CompareSection section = new CompareSection(
                    context.getString(StringResources3.vehicleLocate_compare_details));
            ArrayList<CompareItem> rows = new ArrayList<>();

            CompareLabelItem colorRow = new CompareLabelItem();
            colorRow.label = context.getString(StringResources3.vehicleLocate_compare_primaryColor);

            CompareLabelItem interiorColorRow = new CompareLabelItem();
            interiorColorRow.label = context.getString(StringResources3.vehicleLocate_compare_interiorColor);

            CompareLabelItem pegRow = new CompareLabelItem();
            pegRow.label = context.getString(StringResources3.vehicleLocate_compare_peg);

            CompareLabelItem engineRow = new CompareLabelItem();
            engineRow.label = context.getString(StringResources3.vehicleLocate_compare_engine);

            CompareLabelItem transmissionRow = new CompareLabelItem();
            transmissionRow.label = context.getString(StringResources3.vehicleLocate_compare_transmission);

            // Each row gets one value per fetched vehicle in details order, so cell i belongs to
            // details.get(i).
            for (VehicleDetails details : details) {
                colorRow.values.add(details.exterior);

                interiorColorRow.values.add(details.interior);

                pegRow.values.add(details.peg);

                engineRow.values.add(details.engine);

                transmissionRow.values.add(details.transmission);
            }
            rows.add(colorRow);
            rows.add(interiorColorRow);
            rows.add(pegRow);
            rows.add(engineRow);
            rows.add(transmissionRow);

            section.items = rows;

            // All five rows are always added above, so this section is always kept.
            if (!StringUtils.isEmpty(section.items)) {
                sections.add(section);

            }

            CompareSection optionsSection = new CompareSection(
                    context.getString(StringResources3.vehicleLocate_compare_options));

            Set<VinDetailsResponse.OptionsWithFamilyCodes> allOptions = new HashSet<>();
            ArrayList<CompareItem> checkCompareRows = new ArrayList<>();

            // Union of all options across vehicles; the HashSet drops repeats only as far as
            // OptionsWithFamilyCodes equality allows, and the label check below catches repeats by
            // text.
            for (VehicleDetails details1 : details) {
                allOptions.addAll(Arrays.asList(details1.options));
            }

            for (VinDetailsResponse.OptionsWithFamilyCodes options : allOptions) {
                // Rows are keyed as code, space, hyphen, space, description, so AB1 and Sunroof
                // give AB1 - Sunroof; isOptionIncluded must find this exact string.
                String optionKey = options.code + " - " + options.description;
                if (!excludedFamilyCodes.contains(options.familyCode)) {

                    // Options present on every vehicle are dropped, so only differences remain.
                    // With no details the check returns true at once, so no rows are built.
                    Boolean optionInAllDetails =
                            isOptionInAllDetails(optionKey, 0);
                    if (!optionInAllDetails) {
                        boolean exists = false;
                        // Case-insensitive label search keeps two option objects with the same
                        // text from making two rows.
                        for (CompareItem item : checkCompareRows) {
                            if (((CheckCompareRow) item).label.equalsIgnoreCase(optionKey)) {
                                exists = true;
                                break;
                            }
                        }

                        if (!exists) {
                            CheckCompareRow row = new CheckCompareRow();

                            row.label = optionKey;

                            ArrayList<CompareCell> values = new ArrayList<>();
                            // One TRUE or FALSE cell per vehicle in details order, lining up with
                            // the five rows above.
                            for (VehicleDetails details : details) {
                                values.add(isOptionIncluded(optionKey, details) ? CompareCell.TRUE : CompareCell.FALSE);
                            }
                            row.values.addAll(values);
                            checkCompareRows.add(row);
                        }
                    }
                }
            }
            optionsSection.items = checkCompareRows;

            if (!StringUtils.isEmpty(optionsSection.items)) {

                Comparator compareByText =
                        new Comparator() {
                            @Override
                            public int compare(Object object1,
                                    Object object2) {
                                String text1 = ((CheckCompareRow) object1).label;
                                String text2 = ((CheckCompareRow) object2).label;

                                return ComparisonBuilder.ACTIVE.compare(text1, text2).result();
                            }
                        };
                // Rows are sorted by label using ComparisonBuilder.ACTIVE.
                Collections.sort(optionsSection.items, compareByText);
            } else {
                // With no differing options, a single placeholder row says so, holding one FALSE
                // cell per vehicle so the table keeps its width.
                ArrayList<CompareItem> emptyRows = new ArrayList<>();
                CheckCompareRow emptyRow = new CheckCompareRow();
                emptyRow.label = context.getString(
                        StringResources3.vehicleLocate_compare_noDifferenceInOptions);
                emptyRow.values = new ArrayList<>();
                for (int i = 0; i < details.size(); i++) {
                    emptyRow.values.add(CompareCell.FALSE);
                }
                emptyRows.add(emptyRow);
                optionsSection.items = emptyRows;
            }
            sections.add(optionsSection);
            // Sections always holds the options section here, so only an empty details list stops
            // the display.
            if (!StringUtils.isEmpty(details) && !StringUtils.isEmpty(sections)) {
                view.showCompareResults(details, sections);
            }
        } else {
            // Not the last vehicle yet, so request the next one; its reply re-enters this method.
            requestDetails(vehicles.get(position));
        }

    }

    public void onPause() {
        // Paired with onResume; the presenter receives bus events only while registered.
        eventBus.unregister(this);
    }

    public void onResume() {
        eventBus.register(this);

    }

    /**
     * Checks details from position to the end by recursion, stopping at the first vehicle that
     * lacks the option; past the end it returns true, so an empty list counts as all. Example with
     * two vehicles: position 0 checks vehicle 0, position 1 checks vehicle 1, position 2 returns
     * true.
     */
    public final boolean isOptionInAllDetails(String option, int position) {
        if (position >= details.size()) {
            return true;
        }

        VehicleDetails currentDetails = details.get(position);

        return isOptionIncluded(option, currentDetails) && isOptionInAllDetails(option,
                position + 1);
    }

    public final void requestDetails(IncentiveTerms vehicle1) {
        // The session is read again so each request uses the current user's access key and auth
        // header.
        session = turboDatasource.getCurrentUser();

        VinDetailsRequest request = new VinDetailsRequest();
        AccessTokenResponse tokenResponse = session.tokenResponse;
        request.vin = vehicle1.vin;
        request.bac = session.getAccessKey();
        request.languageCode = turboDatasource.getSelectedLocale().getLanguage();
        request.countryCode = turboDatasource.getSelectedLocale().getCountry();
        request.cookie = session.buildAuthHeader();
        request.contentType = "application/json";

        // The progress dialog is shown per request and dismissed only after the last reply.
        view.showProgressDialog();
        // The event handlers below expect its reply as a success or failure event.
        vinRequester.sendVivpVinDetails(request);
    }

    public void updateTitle() {
        // Fills the ymmFormat pattern for the selected country and language with the model year,
        // the brand's division title and the body style; Brand.valueOf throws
        // IllegalArgumentException when the upper-cased division names no Brand constant.
        String title = String.format(
                configuration.getVehicleFormatByCountryAndLanguage(
                        turboDatasource.getSelectedLocale().getCountry(),
                        turboDatasource.getSelectedLocale().getLanguage(),
                        "vehicle_format").ymmFormat, vehicle.modelYear,
                Brand.valueOf(vehicle.division.toUpperCase(Locale.ROOT)).getDivisionTitle(), vehicle.bodyStyle);
        view.setTitle(title);
    }

    public void showVehicleFor(VehicleDetails details) {
        this.details.indexOf(details);
        // Falls back to the first vehicle when no VIN matches case-insensitively; an empty
        // vehicles list throws here.
        IncentiveTerms currentVehicle = vehicles.get(0);

        for (IncentiveTerms vehicle1 : vehicles) {
            if (vehicle1.vin.equalsIgnoreCase(details.vin)) {
                currentVehicle = vehicle1;
                break;
            }
        }
        if (currentVehicle != null) {
            view.showVehicle(currentVehicle);
        }
    }

    public void setShareMenuVisible(boolean shareMenuVisible) {
        this.shareMenuVisible = shareMenuVisible;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    @Subscribe
    public void onEvent(VinDetailsFailEvent event) {
        // On the last vehicle the failure is passed to the success handler as a null event, which
        // adds no column but advances position and builds the sections. Otherwise the failed VIN
        // is skipped and the next vehicle is requested.
        if (position + 1 >= vehicles.size()) {
            onEvent((VinDetailsSuccessEvent) null);
            return;
        }
        position = position + 1;
        if (position >= vehicles.size()) {
            view.dismissProgressDialog();
            if (!StringUtils.isEmpty(details) && !StringUtils.isEmpty(sections)) {
                view.showCompareResults(details, sections);
            }
        } else {
            requestDetails(vehicles.get(position));
        }
    }

    /**
     * Screen operations the presenter calls; openShareScreen receives the compare HTML and the
     * chosen share method.
     */
    public interface CompareView {

        void dismissProgressDialog();

        void showProgressDialog();

        void showCompareResults(ArrayList<VehicleDetails> details,
                ArrayList<CompareSection> sections);

        void showShareMenu();

        void hideShareMenu();

        void showCompareToolbar();

        void hideCompareToolbar();

        void setTitle(String format);

        void showVehicle(IncentiveTerms vehicle);

        void openShareScreen(Vehicle vehicle, CategoryType vinDetails, String vinDetailsHtml,
                ShareMethod emailShare);

        boolean isReadyToShare();
    }
}
