/*
 * Holds six array resource ids; only obtain_authorization_gov_spinner_choices is read from
 * R.array, and the other five are literal int values.
 */
package unnamed;

/** Array resource ids. */
public final class ArrayResources {
    public static final int family_first_country = 2130903054;
    public static final int family_first_country_codes = 2130903055;
    public static final int language_country = 2130903057;
    public static final int obtain_authorization_gov_spinner_choices = R.array.obtain_authorization_gov_spinner_choices;
    public static final int partner_type = 2130903061;
    public static final int partner_type_enum = 2130903062;
}
