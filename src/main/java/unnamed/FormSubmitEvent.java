package unnamed;

/**
 * A validated customer search form's values, posted on the event bus for the search screen to
 * send as a manifest search. The phone, city and certificate number are set after construction
 * by the forms that have them.
 */
public class FormSubmitEvent {
    public final String firstName;
    public final String lastName;
    public final String organization;
    public final String secondaryName;
    public final String preferredName;
    public final String state;
    public final String postalCode;
    public final String email;
    public final String country;
    public final String normalizedCountry;
    public final String vin;
    public final String streetAddress;
    /**
     * These three start empty rather than null, so a receiver can read them even when the form has
     * no such field.
     */
    public String phone = "";
    public String city = "";
    public String certificateNumber = "";

    /**
     * All twelve are strings taken by position, so two swapped arguments still compile; keep
     * callers in this exact order.
     */
    public FormSubmitEvent(String firstName, String lastName, String organization, String secondaryName,
            String preferredName, String state, String postalCode, String email, String country,
            String normalizedCountry, String vin, String streetAddress) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.organization = organization;
        this.secondaryName = secondaryName;
        this.preferredName = preferredName;
        this.state = state;
        this.postalCode = postalCode;
        this.email = email;
        this.country = country;
        this.normalizedCountry = normalizedCountry;
        this.vin = vin;
        this.streetAddress = streetAddress;
    }
}
