package unnamed;

import android.content.Context;

import com.gm.dsa.rest.sdk.response.PersonMatchResponse;

import java.util.List;

/** Texts of a person-match candidate row: a missing value shows as the "na" string. */
public final class CandidateFormatter {

    private CandidateFormatter() {
    }

    public static String format(Context context, String value) {
        // Every field text goes through this one call, so missing values look the same across the
        // row.
        return CustomerFormatter.valueOrNotAvailable(context, value, true);
    }

    /** The first address, as "street, city, state postal code". */
    public static String format(Context context, List<PersonMatchResponse.PersonalAddress> addresses) {
        // No addresses gives the same "na" text as a missing single value.
        if (StringUtils.isEmpty(addresses)) {
            return format(context, (String) null);
        }
        PersonMatchResponse.PersonalAddress address = addresses.get(0);
        // Only the first address is shown, and missing parts become empty: street "S", no city,
        // state "ST" and postal code "P" give "S, , ST P".
        return String.format("%s, %s, %s %s", StringUtils.nullToEmpty(address.streetAddress),
                StringUtils.nullToEmpty(address.city),
                StringUtils.nullToEmpty(address.stateOrProvinceCountrySubDivisionID),
                StringUtils.nullToEmpty(address.postalCode));
    }

    /** The number of the first phone of the given type, or null. */
    public static String findPhone(PersonMatchResponse.Phone.PhoneTypes type, List<PersonMatchResponse.Phone> phones) {
        if (phones != null) {
            for (PersonMatchResponse.Phone phone : phones) {
                // The first match wins; later phones of the same type are ignored.
                if (type.isEqual(phone.phoneType)) {
                    return phone.phoneNumber;
                }
            }
        }
        return null;
    }
}
