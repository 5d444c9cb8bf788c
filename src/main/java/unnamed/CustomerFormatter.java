package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;

import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.rest.sdk.request.search_manifest.ManifestSearchServiceRequest;
import com.gm.dsa.rest.sdk.request.search_manifest.PostalAddressRequest;
import com.gm.dsa.rest.sdk.request.search_manifest.TelephoneCommunicationRequest;
import com.gm.dsa.rest.sdk.response.search_manifest.ExtCustomerInformationDetail;
import com.gm.dsa.rest.sdk.response.search_manifest.TelephoneCommunication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Static helpers that turn customer records into display text and search requests; none of them
 * keeps state between calls.
 */
public class CustomerFormatter {

    public static final int privacyColor = ColorResources.error_border_color;

    /**
     * Builds "lineOne lineTwo<br> city, state postcode" and parses it as HTML, so "1 Main St",
     * "Apt 2", "Troy", "MI", "48084" renders as "1 Main St Apt 2" over " Troy, MI 48084". Each
     * part is added only when non-null and non-empty.
     */
    public static Spanned formatAddressHtml(final Context context,
            final ExtCustomerInformationDetail customer, final boolean useNA) {
        String text = "";
        Spanned line = null;
        // fallback when no address can be built
        if (useNA) {
            line = new SpannedString(context.getString(StringResources.common_na));
        } else {
            line = SpannedString.valueOf("");
        }
        // Without a first address line nothing is built, even if city, state or postcode are
        // present, and the fallback is returned.
        if (customer.getPostalAddress() == null || customer.getPostalAddress().getLineOne() == null
                || customer.getPostalAddress().getLineOne().isEmpty()) {
        } else {
            StringBuilder builder = ViewHelper.newStringBuilder("");
            builder.append(customer.getPostalAddress().getLineOne());
            if (customer.getPostalAddress().getLineTwo() == null
                    || customer.getPostalAddress().getLineTwo().isEmpty()) {
                text = builder.toString();
            } else {
                builder = ViewHelper.newStringBuilderPair(builder.toString(), " ");
                builder.append(customer.getPostalAddress().getLineTwo());
                text = builder.toString();
            }
            // The break is appended whenever line one exists, so a record with no city, state or
            // postcode still yields a trailing "<br>".
            text = ViewHelper.concatStrings(text, "<br>");

            if (customer.getPostalAddress().getCityName() == null
                    || customer.getPostalAddress().getCityName().isEmpty()) {
            } else {
                // The leading space here means the second rendered line starts with a space.
                builder = ViewHelper.newStringBuilderPair(text, " ");
                builder.append(customer.getPostalAddress().getCityName());
                text = builder.toString();
            }
            if (customer.getPostalAddress().getStateOrProvinceCountrySubDivisionID() == null
                    || customer.getPostalAddress().getStateOrProvinceCountrySubDivisionID().isEmpty()) {
            } else {
                builder = ViewHelper.newStringBuilderPair(text, ", ");
                builder.append(customer.getPostalAddress().getStateOrProvinceCountrySubDivisionID());
                text = builder.toString();
            }
            if (customer.getPostalAddress().getPostcode() == null
                    || customer.getPostalAddress().getPostcode().isEmpty()) {
            } else {
                builder = ViewHelper.newStringBuilderPair(text, " ");
                builder.append(customer.getPostalAddress().getPostcode());
                text = builder.toString();
            }

        }
        // Only a non-empty text replaces the fallback, so a missing line one gives the "na" string
        // or an empty Spanned, as chosen by useNA.
        if (!TextUtils.isEmpty(text)) {
            // Field values go straight into the HTML source, so any markup in them is interpreted
            // rather than shown literally.
            line = Html.fromHtml(text);
        }
        return line;
    }

    /**
     * Builds the sort name of the {@link ExtCustomerInformationDetail} that was passed in.
     * <p>If both names are populated, the result is "family name, given name". If only one name field is populated,
     * that one is returned.
     * </p>
     *
     * @param context Non-null {@link Context} for retrieving 'na' String.
     * @param customer Non-null {@link ExtCustomerInformationDetail} for the customer.
     * @param useNA if true, '[na]' is returned when string name cannot be derived. otherwise an empty string is returned when name cannot be derived
     * @return the sort name of the customer.
     */
    public static String formatSortName(final Context context, final ExtCustomerInformationDetail customer, boolean useNA) {
        // TextUtils.isEmpty treats null and "" alike, so a name of only spaces still counts as
        // populated.
        if (TextUtils.isEmpty(customer.getFamilyName()) == false && TextUtils.isEmpty(customer.getGivenName()) == false) {
            // proper format of last name, first name
            return String.format("%s, %s", StringUtils.nonNull(customer.getFamilyName()), StringUtils.nonNull(customer.getGivenName()));
        } else if (TextUtils.isEmpty(customer.getGivenName()) == false) {
            // With only one name present no comma is added, so "Smith" alone stays "Smith" rather
            // than "Smith, ".
            return customer.getGivenName();
        } else if (TextUtils.isEmpty(customer.getFamilyName()) == false) {
            return customer.getFamilyName();
        } else if (useNA) {
            return context.getString(StringResources.common_na);
        } else {
            return "";
        }
    }

    /**
     * Builds the display name of the {@link ExtCustomerInformationDetail} that was passed in.
     * <p>If both names are populated, the result is "given name family name". If only one name field is populated,
     * that one is returned.
     * </p>
     *
     * @param context Non-null {@link Context} for retrieving 'na' String.
     * @param customer Non-null {@link ExtCustomerInformationDetail} for the customer.
     * @param useNA if true, '[na]' is returned when string name cannot be derived. otherwise an empty string is returned when name cannot be derived
     * @return the display name of the customer.
     */
    public static String formatDisplayName(final Context context, final ExtCustomerInformationDetail customer, final boolean useNA) {
        if (TextUtils.isEmpty(customer.getFamilyName()) == false && TextUtils.isEmpty(customer.getGivenName()) == false) {
            // proper format of first name last name
            return String.format("%s %s", StringUtils.nonNull(customer.getGivenName()), StringUtils.nonNull(customer.getFamilyName()));
        } else if (TextUtils.isEmpty(customer.getGivenName()) == false) {
            return customer.getGivenName();
        } else if (TextUtils.isEmpty(customer.getFamilyName()) == false) {
            return customer.getFamilyName();
        } else if (useNA) {
            return context.getString(StringResources.common_na);
        } else {
            return "";
        }
    }

    /**
     * Fill Manifest Search Service Request with Customer Information.
     * @param request Non-null a request to fill
     * @param customer {@link ExtCustomerInformationDetail} for the customer whose data is copied into the request.
     * 
     * @return ManifestSearchServiceRequest with customer information, or null when customer is null
     */
    public static ManifestSearchServiceRequest fillSearchRequest(ManifestSearchServiceRequest request, ExtCustomerInformationDetail customer) {
        // A null customer leaves the passed request untouched and returns null, so callers must
        // check the result rather than reuse the request.
        if (null == customer) {
            return null;
        }

        // Set on every non-null call, before any field is copied.
        request.setUniqueIndicator(true);

        // Empty strings are skipped like nulls, so an empty field never overwrites a value already
        // on the request.
        if (customer.getCompanyName() != null && !customer.getCompanyName().isEmpty()) {
            request.setOrganizationName(customer.getCompanyName());
        }
        if (customer.getSalutation() != null && !customer.getSalutation().isEmpty()) {
            request.setSalutation(customer.getSalutation());
        }
        if (customer.getFamilyName() != null && !customer.getFamilyName().isEmpty()) {
            request.setLastName(customer.getFamilyName());
        }
        if (customer.getGivenName() != null && !customer.getGivenName().isEmpty()) {
            request.setGivenName(customer.getGivenName());
        }
        if (customer.getMiddleName() != null && !customer.getMiddleName().isEmpty()) {
            request.setMiddleName(customer.getMiddleName());
        }
        if (customer.getNameSuffix() != null && !customer.getNameSuffix().isEmpty()) {
            request.setNameSuffix(customer.getNameSuffix());
        }

        // A postal address object is sent only when at least one of its fields was copied; an
        // address with every field empty is dropped.
        if (customer.getPostalAddress() != null) {
            PostalAddressRequest postalAddress = new PostalAddressRequest();
            boolean fill = false;
            if (customer.getPostalAddress().getLineOne() != null && !customer.getPostalAddress().getLineOne().isEmpty()) {
                postalAddress.setLineOne(customer.getPostalAddress().getLineOne());
                fill = true;
            }
            if (customer.getPostalAddress().getLineTwo() != null && !customer.getPostalAddress().getLineTwo().isEmpty()) {
                postalAddress.setLineTwo(customer.getPostalAddress().getLineTwo());
                fill = true;
            }
            if (customer.getPostalAddress().getCityName() != null && !customer.getPostalAddress().getCityName().isEmpty()) {
                postalAddress.setCityName(customer.getPostalAddress().getCityName());
                fill = true;
            }
            if (customer.getPostalAddress().getStateOrProvinceCountrySubDivisionID() != null
                    && !customer.getPostalAddress().getStateOrProvinceCountrySubDivisionID().isEmpty()) {
                postalAddress.setStateOrProvinceCountrySubDivisionID(customer.getPostalAddress().getStateOrProvinceCountrySubDivisionID());
                fill = true;
            }
            if (customer.getPostalAddress().getPostcode() != null && !customer.getPostalAddress().getPostcode().isEmpty()) {
                postalAddress.setPostcode(customer.getPostalAddress().getPostcode());
                fill = true;
            }
            if (fill) {
                request.setPostalAddress(postalAddress);
            }
        }

        if (customer.getTelephoneCommunications() != null && customer.getTelephoneCommunications().length > 0) {
            ArrayList<TelephoneCommunicationRequest> telephoneCommunications = new ArrayList<TelephoneCommunicationRequest>();
            // Phone entries with all three fields empty are dropped, and the array is set only if
            // at least one entry remains; entries keep their source order.
            for (TelephoneCommunication telCommunication : customer.getTelephoneCommunications()) {
                TelephoneCommunicationRequest telephoneCommunication = new TelephoneCommunicationRequest();
                boolean fill = false;
                if (telCommunication.getCompleteNumber() != null && !telCommunication.getCompleteNumber().isEmpty()) {
                    telephoneCommunication.setCompleteNumber(telCommunication.getCompleteNumber());
                    fill = true;
                }
                if (telCommunication.getExtensionNumber() != null && !telCommunication.getExtensionNumber().isEmpty()) {
                    telephoneCommunication.setExtensionNumber(telCommunication.getExtensionNumber());
                    fill = true;
                }
                if (telCommunication.getUseCode() != null && !telCommunication.getUseCode().isEmpty()) {
                    telephoneCommunication.setUseCode(telCommunication.getUseCode());
                    fill = true;
                }
                if (fill) {
                    telephoneCommunications.add(telephoneCommunication);
                }
            }
            if (telephoneCommunications.size() > 0) {
                request.setTelephoneCommunications(telephoneCommunications.toArray(new TelephoneCommunicationRequest[telephoneCommunications
                        .size()]));
            }
        }

        // The email is taken from the URI id of the single URI communication.
        if (customer.getURICommunication() != null && customer.getURICommunication().getURIID() != null
                && !customer.getURICommunication().getURIID().isEmpty()) {
            request.setEmail(customer.getURICommunication().getURIID());
        }

        return request;
    }

    /**
     * Returns the value unchanged when it has text; for null or "" returns the "na" string when
     * useNA is true, otherwise "".
     */
    public static String valueOrNotAvailable(Context ctx, String value, boolean useNA) {
        if (TextUtils.isEmpty(value)) {
            if (useNA) {
                return ctx.getString(StringResources.common_na);
            } else {
                return "";
            }
        } else {
            return value;
        }
    }

    /**
     * Setup links for displayed values.
     * 
     * @param textView
     *            Non-null value to add linkability.
     * @param type
     *            Non-null value to specify type of link.
     */
    public static void makeContactLink(final TurboTextView textView, final String type, Context ctx) {
        // Types other than EMAIL or PHONE get no link patterns, but the text view is still made
        // clickable and recolored below.
        if (type.equalsIgnoreCase("EMAIL")) {
            Linkify.addLinks(textView, Linkify.EMAIL_ADDRESSES);
        } else if (type.equalsIgnoreCase("PHONE")) {
            Linkify.addLinks(textView, Linkify.PHONE_NUMBERS);
        }
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(ContextCompat.getColor(ctx, ColorResources.link_color));
    }

    /**
     * Expects month-day-year with a 24-hour time, such as "03-15-2021 14:05:00". Returns null when
     * the text cannot be parsed. The format is built per call because SimpleDateFormat is not
     * thread-safe.
     */
    public static Date parseDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
        Date returnDate = null;
        try {
            returnDate = format.parse(date);
        }
        catch (ParseException e) {
        }
        return returnDate;
    }

}
