/*
 * Supplies field validators for a customer search form. Each one reads the trimmed text of a
 * TurboEditTextView and returns either null or a localized error message. Empty fields always
 * pass; non-empty ones are checked against a regex held in string resources, Android's email
 * pattern, or a ten-digit count for phone numbers. Two helpers build styled text for hints and
 * section titles, and a static cache shared by every instance is emptied whenever any instance is
 * destroyed. The validators call getContext and getActivity, so the fragment must be attached when
 * they run.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Patterns;

import com.gm.dsa.custom.TurboEditTextView;

import java.util.HashMap;

public abstract class CustomerSearchValidator extends BaseFragment {

    /**
     * Static, so one map is shared by all subclasses and instances; onDestroy on any of them
     * clears it for all.
     */
    public static HashMap<Integer, String> cache = new HashMap<>();

    public String validateCertificateNumber(TurboEditTextView certificationEditText) {
        String certification = ViewHelper.getTrimmedText(certificationEditText);
        String errorMessage = null;

        // String.matches needs the whole text to match the resource regex, not just part of it;
        // the same holds for the other regex validators.
        if (!StringUtils.isNullOrEmpty(certification) && !certification.matches(getContext().getString(ResourceIds2.customerSearch_search_certificationRegex))) {
            errorMessage = getActivity().getString(ResourceIds2.customerSearch_search_certificateError);
        }
        return errorMessage;
    }

    /**
     * Counts digits only: every run of non-digits is stripped, so "(555) 123-4567" becomes
     * "5551234567", which has 10 digits and returns null. "555-1234" leaves 7 digits and returns
     * defaultErrorMessage. An empty field also returns null.
     */
    public String validatePhoneOrDefault(TurboEditTextView phoneEditText, String defaultErrorMessage) {
        String phone = ViewHelper.getTrimmedText(phoneEditText);
        String errorMessage = defaultErrorMessage;
        if (StringUtils.isNullOrEmpty(phone)
                || phone.replaceAll("\\D+", "").trim().length() == 10) {
            errorMessage = null;
        }

        return errorMessage;
    }

    public String validateCity(TurboEditTextView cityEditText) {
        String city = ViewHelper.getTrimmedText(cityEditText);
        String errorMessage = null;

        if (!StringUtils.isNullOrEmpty(city) && !city.matches(getContext().getString(ResourceIds2.customerSearch_search_cityRegex))) {
            errorMessage = getActivity().getString(ResourceIds2.customerSearch_search_cityError);
        }

        return errorMessage;
    }

    public String validateEmail(TurboEditTextView emailEditText) {
        String email = ViewHelper.getTrimmedText(emailEditText);
        String errorMessage = null;

        // The address is lowercased before matching, so letter case never decides the result.
        if (!StringUtils.isNullOrEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email.toLowerCase()).matches()) {
            errorMessage = getActivity().getString(ResourceIds2.customerSearch_search_emailAddressError);
        }

        return errorMessage;
    }

    public String validateFirstName(TurboEditTextView firstNameEditText) {
        String firstName = ViewHelper.getTrimmedText(firstNameEditText);
        String errorMessage = null;

        if (!StringUtils.isNullOrEmpty(firstName) && !firstName.matches(getContext().getString(ResourceIds2.customerSearch_search_NameRegex))) {
            errorMessage = getActivity().getString(ResourceIds2.customerSearch_search_firstNameError);
        }
        return errorMessage;
    }

    public String validateLastName(TurboEditTextView lastNameEditText) {
        String lastName = ViewHelper.getTrimmedText(lastNameEditText);
        String errorMessage = null;

        if (!StringUtils.isNullOrEmpty(lastName) && !lastName.matches(getContext().getString(ResourceIds2.customerSearch_search_NameRegex))) {
            errorMessage = getActivity().getString(ResourceIds2.customerSearch_search_lastNameError);
        }

        return errorMessage;
    }

    public String validateOrganizationName(TurboEditTextView organizationEditText) {
        String organization = ViewHelper.getTrimmedText(organizationEditText);
        String errorMessage = null;

        if (!StringUtils.isNullOrEmpty(organization) && !organization.matches(getContext().getString(ResourceIds2.customerSearch_search_organizationRegex))) {
            errorMessage = getActivity().getString(ResourceIds2.customerSearch_search_organizationError);
        }

        return errorMessage;
    }

    public String validatePhone(TurboEditTextView phoneEditText) {
        // Applies the same ten-digit rule as validatePhoneOrDefault, with the common phone-format
        // message as the error.
        return validatePhoneOrDefault(phoneEditText, getActivity().getString(ResourceIds2.common_phoneFormatError));
    }

    public String validatePostalCode(TurboEditTextView postalCodeEditText) {
        String postalCode = ViewHelper.getTrimmedText(postalCodeEditText);
        String errorMessage = null;

        if (!StringUtils.isNullOrEmpty(postalCode) && !postalCode.matches(getContext().getString(ResourceIds2.customerSearch_search_postalCodeRegex))) {
            errorMessage = getActivity().getString(ResourceIds2.customerSearch_search_postalCodeError);
        }
        return errorMessage;
    }

    public String validateState(TurboEditTextView stateEditText) {
        String state = ViewHelper.getTrimmedText(stateEditText);
        String errorMessage = null;

        if (!StringUtils.isNullOrEmpty(state) && !state.matches(getContext().getString(ResourceIds2.customerSearch_search_stateRegex))) {
            errorMessage = getActivity().getString(ResourceIds2.customerSearch_search_stateError);
        }

        return errorMessage;
    }

    public String validateVin(TurboEditTextView vinEditText) {
        String vin = ViewHelper.getTrimmedText(vinEditText);
        String errorMessage = null;

        if (!StringUtils.isNullOrEmpty(vin) && !vin.matches(getContext().getString(ResourceIds2.customerSearch_search_vinRegex))) {
            errorMessage = getActivity().getString(ResourceIds2.customerSearch_search_vinError);
        }

        return errorMessage;
    }

    /**
     * Wraps text in an i tag and parses it as HTML so the hint shows in italics; any markup
     * already inside text is parsed as well.
     */
    public Spanned formatHint(String text) {
        return Html.fromHtml("<i>" + text + "</i>");
    }

    /**
     * Removes every "$" and then bolds only the first remaining character, so "$Vehicle" becomes
     * "Vehicle" with a bold "V". The text must keep at least one character after the removal, or
     * setting the span past the end throws.
     */
    public SpannableStringBuilder formatSectionTitle(String text) {
        text = text.replace("$", "");

        SpannableStringBuilder str = new SpannableStringBuilder(text);
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return str;
    }

    /**
     * Clears the shared static cache after the normal destroy handling, which also drops entries
     * that other live instances put there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cache.clear();
    }
}
