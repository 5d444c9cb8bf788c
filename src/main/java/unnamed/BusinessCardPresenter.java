/*
 * Holds the business card and hours state for the card screen and turns it into view updates
 * through BusinessCardListener callbacks. The constructor fills ToolbarHelper's static label
 * strings from resources. The other methods derive text from the stored card: phone numbers
 * formatted for the selected country, a static map url from the address, image file names, and
 * print or e-mail text chosen by preferences. toggle switches the share overlay on and off with
 * the flipped flag, which the fragment also clears when it hides the overlay.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The Presenter for the BusinessCard feature that communicates to the BusinessCard View.
 */
public class BusinessCardPresenter extends BasePresenter implements AnalyticsTrackable {

    /**
     * businessCard must be set before getImageName, buildMapUrl or getMapFileName run, because those
     * methods read its fields without a null check.
     */
    public BusinessCard businessCard;
    /**
     * Set by the fragment from preferences when saved hours exist.
     */
    public HoursOfOperation hoursOfOperation;
    /**
     * True while the share overlay is shown; toggle inverts it after calling the listener, and the
     * fragment's hideShareOverlay clears it.
     */
    public boolean flipped;
    public Context context;
    public BusinessCardListener listener;

    public BusinessCardPresenter(final Context context,
                                  final BusinessCardListener listener,
                                  final AppPreferences turboDatasource,
                                  final EventBus eventBus) {
        this.context = context;
        this.listener = listener;

        // Business Card UI Strings  Mapping
        ToolbarHelper.unavailableText = context.getString(StringIds.businessCard_closedAllDay);
        context.getString(StringIds.businessCard_businessCard);
        // These are static fields, so each new presenter overwrites them for all callers of
        // ToolbarHelper.
        ToolbarHelper.websiteLabel = context.getString(StringIds.businessCard_editView_dealershipUrl);
        ToolbarHelper.salesLabel = context.getString(StringIds.businessCard_editView_workNumber);
        ToolbarHelper.lookupLabel = context.getString(StringIds.businessCard_fri);
        ToolbarHelper.hoursHeading = context.getString(StringIds.businessCard_hoursOfOperation);
        ToolbarHelper.emailLabel = context.getString(StringIds.businessCard_infoView_email);
        ToolbarHelper.faxLabel = context.getString(StringIds.businessCard_infoView_ext);
        ToolbarHelper.phoneLabel = context.getString(StringIds.businessCard_infoView_fax);
        ToolbarHelper.mobileLabel = context.getString(StringIds.businessCard_infoView_mainLine);
        ToolbarHelper.hoursLabel = context.getString(StringIds.businessCard_infoView_mobile);
        ToolbarHelper.firstDayLabel = context.getString(StringIds.businessCard_mon);
        ToolbarHelper.carSummaryFormat = context.getString(StringIds.businessCard_multipleViews_timeToTime);
        ToolbarHelper.sixthDayLabel = context.getString(StringIds.businessCard_sat);
        ToolbarHelper.footerLabel = context.getString(StringIds.businessCard_sun);
        ToolbarHelper.detailsLabel = context.getString(StringIds.businessCard_thu);
        ToolbarHelper.secondDayLabel = context.getString(StringIds.businessCard_tue);
        ToolbarHelper.sectionLabel = context.getString(StringIds.businessCard_wed);

        this.turboDatasource = turboDatasource;
        this.eventBus = eventBus;

    }

    /**
     * Builds the dealer text, including the hours of operation when they are enabled.
     *
     * @param includeCountry whether the country is part of the text
     *
     * @return the text, or an empty string when there is no business card
     */
    public String getFormattedAddress(final boolean includeCountry) {
        // Only the hours setting picks the long form; whether the card is included in e-mail is
        // not checked here.
        String printText = "";
        if (turboDatasource.getBusinessCard() != null
                && turboDatasource.isIncludeHoursInEmail()) {
            printText = ToolbarHelper.buildFullPrintText(turboDatasource.getBusinessCard(),
                    turboDatasource.getHoursOfOperation(),
                    turboDatasource.getSelectedLocale().getCountry(),
                    includeCountry, context);
        } else if (turboDatasource.getBusinessCard() != null) {
            printText = ToolbarHelper.formatDealerText(turboDatasource.getBusinessCard(),
                    turboDatasource.getSelectedLocale().getCountry(),
                    includeCountry);
        }

        return printText;
    }

    public String getImageName() {
        // Builds first name, a space, last name and .png via appendTwoStrings.
        StringBuilder leadingName = new StringBuilder().append(businessCard.firstName).append(" ");
        String userName = businessCard.lastName;
        String filename = ViewHelper.appendTwoStrings(leadingName, userName, ".png");
        return filename;
    }

    /**
     * Toggle the card between front and back, or vice versa.
     */
    public void toggle() {
        // Starting from false, the first call runs onClose and sets flipped to true; the next call
        // runs onDisplayAll and sets it back to false.
        if (flipped) {
            listener.onDisplayAll();

        } else {
            listener.onClose();
        }

        flipped = !flipped;
    }

    @Override
    public void setAnalyticsActionEntryData(final DSALogEntry dsaLog) {
        // Only the three share actions get share items and a share location; other events are left
        // unchanged.
        if (dsaLog.getEventAction() == DSALogEntry.EventAction.ShareEmail
                || dsaLog.getEventAction() == DSALogEntry.EventAction.SharePrint
                || dsaLog.getEventAction() == DSALogEntry.EventAction.ShareText) {
            ArrayList<String> shareItems = new ArrayList<>();
            shareItems.add(CategoryType.BUSINESS_CARD.name());
            dsaLog.setShareItems(shareItems);
            dsaLog.setShareLocation("businesscard");
        }
    }

    public final String formatPhoneNumber(String phoneNum) {
        // Null or empty input returns an empty string without calling PhoneNumberUtils.
        if (phoneNum == null || phoneNum.isEmpty()) {
            return "";
        }

        return PhoneNumberUtils.formatNumber(phoneNum, turboDatasource.getSelectedLocale().getCountry());
    }

    /**
     * Create an url to google to fetch the map image with the input sizes.
     */
    public String buildMapUrl(String width, String height) {
        // Placeholders 1 to 5 are width, height, key, center and marker; the same encoded address
        // fills both center and marker.
        final String baseUrl =
                "https://maps.googleapis.com/maps/api/staticmap?zoom=15&size=%1$sx%2$s&scale=2&sensor=false&key=%3$s&center=%4$s&markers=size:mid|color:red|%5$s";
        final String key = "YOUR_GOOGLE_MAPS_API_KEY";

        BusinessCard businessCard = this.businessCard;

        final StringBuilder address = new StringBuilder();

        // Each address field must be non-null, since isEmpty is called on it. For example, street
        // 1 Main St, city Springfield, empty state and zip 62701 give "1 Main St ,Springfield,
        // 62701"; the comma and space after the city appear only when state or zip follows.
        if (!businessCard.street.isEmpty()) {
            address.append(businessCard.street + " ,");
        }
        if (!businessCard.city.isEmpty()) {
            address.append(businessCard.city);

            if (!businessCard.state.isEmpty() || !businessCard.zip.isEmpty()) {
                address.append(", ");
            }
        }
        if (!businessCard.state.isEmpty()) {
            StringBuilder b = new StringBuilder();
            ViewHelper.appendAndCopy(b, businessCard.state, " ", address);
        }
        if (!businessCard.zip.isEmpty()) {
            address.append(businessCard.zip);
        }

        // Only spaces are encoded here, so the example becomes
        // "1%20Main%20St%20,Springfield,%2062701".
        String formattedAddress = address.toString().replace(" ", "%20");

        final String url = String.format(
                baseUrl,
                width,
                height,
                key,
                formattedAddress,
                formattedAddress);

        // The pipe characters in the markers parameter are encoded after formatting, which also
        // encodes any pipe in the address.
        return url.replace("|", "%7C"); // encode the pipe characters
    }

    public String getMapFileName() {
        // For example, dealership Main Street Auto in process 1234 gives
        // MainStreetAutoBusinessCardMap-1234.png.
        return businessCard.dealershipName.replace(" ", "")
                + "BusinessCardMap-"
                + Integer.toString(android.os.Process.myPid()) + ".png";
    }

    /**
     * One callback per card field, weekday row or share step; the fragment maps each one to a view
     * update or an intent.
     */
    public interface BusinessCardListener {
        void onCardChanged(CarSummary carSummary);

        void onReset();

        void onUpdateCard(String message, BusinessCard card);

        void onSaveCard(String imageType, BusinessCard card) throws IOException;

        void onEditOpened(CarSummary carSummary);

        void onSetBackground(String path);

        void onSetColor(String color);

        void onVideoPlayDescription(String description);

        void onDisplayAll();

        void onDisplayTitle(String message);

        void onDetailsOpened(CarSummary carSummary);

        void onClose();

        void onTabSwitched();

        void onHeaderShown(CarSummary carSummary);

        void onFooterShown(CarSummary carSummary);

        void onGroupChanged(CarSummary carSummary);

        void onBindCard(CarSummary carSummary);

        void onYearChanged(String year);

        void onNoteChanged(String value);

        void onFlagChanged(boolean isFlagged);

        void onMuteChanged(boolean isMuted);

        void onVideoPlay(String videoId);

        void onNavigate(String address);

        void onDial(String number);

        void onGoToUrl(String url);

        void onShare(String email);

        void onSendEmail(String subject);

        void onKeepScreenOn(boolean keepScreenOn);

        void onSetEmail(String emailSubject);
    }
}
