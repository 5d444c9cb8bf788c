package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Text, list, date and dialog helpers shared by the screens.
 */
public final class StringUtils {
    /** The date form of the back end's requests: today as month/day/year. */
    private static final String REQUEST_DATE_PATTERN = "MM/dd/yyyy";
    /** The date form of the back end's responses. */
    private static final String RESPONSE_DATE_PATTERN = "yyyy-MM-dd";

    /**
     * No instances; every member is static.
     */
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        // Only null and length zero count as empty; a string of spaces is not empty here, so use
        // isBlank for that.
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(Collection<?> values) {
        // True for null as well as for a collection with no elements.
        return values == null || values.isEmpty();
    }

    /**
     * Another name for isEmpty(String). This one and the other isEmpty-style names below give the
     * same answers as isEmpty.
     */
    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    public static boolean isNullOrEmpty(Collection<?> values) {
        return isEmpty(values);
    }

    public static boolean isEmptyString(String value) {
        return isEmpty(value);
    }

    public static boolean isEmptyList(Collection<?> values) {
        return isEmpty(values);
    }

    public static boolean isEmptyArrayList(Collection<?> values) {
        return isEmpty(values);
    }

    public static boolean isCollectionEmpty(Collection<?> values) {
        return isEmpty(values);
    }

    /** True for null, empty or white space only. */
    public static boolean isBlank(String value) {
        // trim() drops every character up to U+0020, so tabs and newlines count as blank, but a
        // no-break space (U+00A0) does not.
        return value == null || value.trim().length() == 0;
    }

    public static String nonNull(String value) {
        // Null becomes "", so callers can concatenate or call methods without a null check; any
        // other value comes back as it is.
        return value == null ? "" : value;
    }

    public static String nullToEmpty(String value) {
        return nonNull(value);
    }

    /** The text with its first letter in upper case. */
    public static String capitalize(String value) {
        // Null and "" come back unchanged, so a null input still gives null.
        if (isEmpty(value)) {
            return value;
        }
        // Only the first char changes; the rest keep their case, so "abc" gives "Abc" and "aBC"
        // gives "ABC". toUpperCase() uses the default locale, so in Turkish "i" becomes a dotted
        // capital I.
        return value.substring(0, 1).toUpperCase() + value.substring(1);
    }

    /** The text without accents, e.g. "Québec" gives "Quebec". */
    public static String normalize(String value) {
        if (value == null) {
            return null;
        }
        // NFD splits an accented letter into its base letter plus combining marks, and \p{M} then
        // removes the marks. Letters with no decomposition, such as "ø" or "ß", stay as they are.
        return Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /** Whether the whole value matches the regular expression; a null value does not. */
    public static boolean matches(String regex, String value) {
        // String.matches needs the whole value to match, so matches("\\d+", "12a") is false. The
        // regex is compiled again on each call.
        return value != null && value.matches(regex);
    }

    /** The addresses as an array, or null when there are none. */
    public static String[] split(List<String> emails) {
        // A null or empty list gives null, not an empty array, so callers must check for null.
        if (isEmpty(emails)) {
            return null;
        }
        // The list order is kept. The array is new, so later changes to the list do not show in
        // it.
        return emails.toArray(new String[0]);
    }

    public static String[] splitEmails(List<String> emails) {
        return split(emails);
    }

    public static String[] toEmailArray(List<String> emails) {
        return split(emails);
    }

    /** Today's date in the back end's request form. */
    public static String getTodayDate() {
        // Locale.US keeps the digits ASCII whatever the device locale. The default time zone makes
        // this the device's today. A new formatter is made each call because a SimpleDateFormat
        // must not be shared across threads.
        return new SimpleDateFormat(REQUEST_DATE_PATTERN, Locale.US).format(new Date());
    }

    /** The date and time form of the "last updated" labels. */
    public static String getDateTimePattern() {
        // hh is the 12-hour clock (01 to 12), so the trailing "a" (AM/PM) is what tells morning
        // from afternoon.
        return "MM/dd/yyyy hh:mm a";
    }

    /** The current time in the given pattern and locale. */
    public static String formatDate(Locale locale, String pattern) {
        // Formatted in the device's default time zone.
        return new SimpleDateFormat(pattern, locale).format(new Date());
    }

    /** The time of a response date (year-month-day). */
    public static long parseDateMillis(Locale locale, String date) {
        try {
            // The result is local midnight in the default time zone, so the millis differ between
            // zones. parse() may stop before the end of the text, so trailing text after the day
            // is ignored.
            return new SimpleDateFormat(RESPONSE_DATE_PATTERN, locale).parse(date).getTime();
        } catch (ParseException e) {
            // Turns the checked ParseException into an unchecked one and keeps it as the cause, so
            // callers need not declare it.
            throw new IllegalArgumentException("Not a date: " + date, e);
        }
    }

    public static long parseToMillis(Locale locale, String date) {
        return parseDateMillis(locale, date);
    }

    /** An ISO 8601 duration as a clock, e.g. "PT4M13S" gives "4:13" and "PT1H2M3S" gives "1:02:03". */
    public static String formatDuration(String isoDuration) {
        // Null or "" gives "", not "0:00".
        if (isEmpty(isoDuration)) {
            return "";
        }
        // Malformed text throws DateTimeParseException. getSeconds drops fractions, and days add
        // to the hours, so "P1DT2H" gives "26:00:00". Example: PT1H2M3S is 3723 s, so 1 hour, 123
        // / 60 = 2 minutes and 3 seconds.
        long seconds = Duration.parse(isoDuration).getSeconds();
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        // Minutes are not padded here: PT4M13S is 253 s, 253 / 60 = 4 and 253 % 60 = 13, which
        // gives "4:13".
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** The whole text of a raw resource (UTF-8). */
    public static String readRawResource(Context context, int rawResId) throws IOException {
        // A missing resource id throws Resources.NotFoundException.
        InputStream in = context.getResources().openRawResource(rawResId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only after the whole stream is read, so a multi-byte character
            // split across two 4096-byte chunks still decodes.
            return out.toString("UTF-8");
        } finally {
            // In finally, so the stream is closed when reading fails too.
            in.close();
        }
    }

    /** A dialog with a title, a message and one button. */
    public static AlertDialog createAlertDialog(Context context, DialogInterface.OnClickListener okListener,
            String title, String message, String okText) {
        // The dialog is created but not shown; the caller calls show().
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, okListener).create();
    }

    /** A dialog with a message and one button. */
    public static AlertDialog createAlertDialog(Context context, DialogInterface.OnClickListener okListener,
            String message, String okText) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(okText, okListener).create();
    }

    /** A dialog with a message and two buttons. */
    public static AlertDialog createAlertDialog(Context context, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener, String message, String positiveText,
            String negativeText) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener).create();
    }

    /** A dialog showing a view; a button whose text is null is left out. */
    public static AlertDialog createAlertDialog(Context context, View view,
            DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener,
            String message, String positiveText, String negativeText, String title) {
        return new AlertDialog.Builder(context).setView(view).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener).setNegativeButton(negativeText, negativeListener)
                .create();
    }

    /**
     * Same dialog as createAlertDialog with these arguments. The other createDialog, buildDialog
     * and createConfirmDialog overloads that pass their arguments on behave the same way.
     */
    public static AlertDialog createDialog(Context context, DialogInterface.OnClickListener okListener, String title,
            String message, String okText) {
        return createAlertDialog(context, okListener, title, message, okText);
    }

    public static AlertDialog createDialog(Context context, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener, String message, String positiveText,
            String negativeText) {
        return createAlertDialog(context, positiveListener, negativeListener, message, positiveText, negativeText);
    }

    public static AlertDialog createDialogWithTitle(Context context, DialogInterface.OnClickListener okListener,
            String title, String message, String okText) {
        return createAlertDialog(context, okListener, title, message, okText);
    }

    public static AlertDialog buildDialog(Context context, DialogInterface.OnClickListener okListener, String title,
            String message, String okText) {
        return createAlertDialog(context, okListener, title, message, okText);
    }

    public static AlertDialog createConfirmDialog(Context context, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener, String message, String positiveText,
            String negativeText) {
        return createAlertDialog(context, positiveListener, negativeListener, message, positiveText, negativeText);
    }

    public static AlertDialog createConfirmDialog(Context context, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener, String title, String message, String positiveText,
            String negativeText, boolean cancelable) {
        // With cancelable false, the back key and an outside tap do not close the dialog; only the
        // buttons do.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener).setNegativeButton(negativeText, negativeListener)
                .setCancelable(cancelable).create();
        return dialog;
    }

    /**
     * Queues one analytics hit (page or action): its variables, the tracking options and the context data.
     * The hit is logged and joins the analytics queue ({@link AnalyticsManager}).
     */
    public static void sendPageView(java.util.Map contextData, java.util.Map vars, java.util.Map options) {
        // Key order in the hit: vars first, then options, which overwrite any var of the same
        // name. The context data goes under "c" last and overwrites any "c" key. A null vars or
        // options throws NullPointerException.
        java.util.Map<Object, Object> hit = new java.util.LinkedHashMap<Object, Object>(vars);
        hit.putAll(options);
        hit.put("c", contextData);
        PageNames.log("Analytics - request queued %s", hit);
        AnalyticsManager.getInstance().queue(hit);
    }

    /** The customer jacket of a person-match candidate: its party id as the gcin, for the signed-in dealer. */
    public static com.gm.dsa.rest.sdk.request.CustomerJacketRequest buildCustomerJacketRequest(
            com.gm.dsa.rest.sdk.response.PersonMatchResponse.Candidate candidate, SessionInfo user) {
        // A fresh request on each call. The auth header, access key and user name are read from
        // the session at build time.
        com.gm.dsa.rest.sdk.request.CustomerJacketRequest request = new com.gm.dsa.rest.sdk.request.CustomerJacketRequest();
        request.gcin = candidate.partyUId;
        request.cookie = user.buildAuthHeader();
        request.bac = user.getAccessKey();
        request.requestorId = user.userName;
        // Both the content type and the accept type are JSON.
        request.contentType = com.gm.dsa.rest.sdk.request.ContentType.APPLICATION_JSON.getValue();
        request.accept = com.gm.dsa.rest.sdk.request.ContentType.APPLICATION_JSON.getValue();
        return request;
    }

    /** A person-match search for the given contact details. */
    public static com.gm.dsa.rest.sdk.request.PersonMatchRequest buildPersonMatchRequest(String firstName, String lastName,
            String email, com.gm.dsa.rest.sdk.request.Contact.PhoneList phones, SessionInfo user) {
        com.gm.dsa.rest.sdk.request.PersonMatchRequest request = new com.gm.dsa.rest.sdk.request.PersonMatchRequest();
        // The header is created with none of its fields set here.
        request.header = new com.gm.dsa.rest.sdk.request.Header();
        request.contact = new com.gm.dsa.rest.sdk.request.Contact();
        request.contact.firstName = firstName;
        request.contact.lastName = lastName;
        request.contact.emailAddress = email;
        request.contact.phoneList = phones;
        // Only the cookie is taken from the session; unlike the customer jacket request, no access
        // key or requestor id is set.
        request.cookie = user.buildAuthHeader();
        request.contentType = com.gm.dsa.rest.sdk.request.ContentType.APPLICATION_JSON.getValue();
        request.accept = com.gm.dsa.rest.sdk.request.ContentType.APPLICATION_JSON.getValue();
        return request;
    }

    /** The rewards of a person-match candidate (its party id as the gcin). */
    public static com.gm.dsa.rest.sdk.request.RewardsRequest buildRewardsRequest(SessionInfo user,
            com.gm.dsa.rest.sdk.response.PersonMatchResponse.Candidate candidate) {
        com.gm.dsa.rest.sdk.request.RewardsRequest request = new com.gm.dsa.rest.sdk.request.RewardsRequest();
        request.gcin = candidate.partyUId;
        request.cookie = user.buildAuthHeader();
        return request;
    }

    /** The manifest's phones as a person-match phone list (null when there are none). */
    public static com.gm.dsa.rest.sdk.request.Contact.PhoneList toPhoneList(
            com.gm.dsa.rest.sdk.response.search_manifest.TelephoneCommunication[] phones) {
        // A null array gives null, but an empty array gives a list with no phones.
        if (phones == null) {
            return null;
        }
        com.gm.dsa.rest.sdk.request.Contact.PhoneList list = new com.gm.dsa.rest.sdk.request.Contact.PhoneList();
        list.phone = new java.util.ArrayList<>();
        for (com.gm.dsa.rest.sdk.response.search_manifest.TelephoneCommunication phone : phones) {
            com.gm.dsa.rest.sdk.request.Contact.Phone item = new com.gm.dsa.rest.sdk.request.Contact.Phone();
            // Only the complete number is copied; the request phone's other fields stay unset.
            item.phoneNumber = phone.getCompleteNumber();
            list.phone.add(item);
        }
        return list;
    }
}
