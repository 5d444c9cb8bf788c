package unnamed;

/**
 * The staff member's business card, stored in the app preferences as one object.
 */
public class BusinessCard {
    /**
     * All text fields start null, so a new card has every value unset.
     */
    public String firstName;
    public String lastName;
    public String jobTitle;
    public String dealershipName;
    public String street;
    public String city;
    public String state;
    public String zip;
    public String mainLine;
    public String fax;
    public String workNumber;
    public String extension;
    public String mobileNumber;
    public String email;
    public String url;
    /** Path of the card's photo file. */
    public String photo;
    /** The photo as base64 JPEG, for the vCard. */
    public String photoData;
    /**
     * Both flags start false on a new card.
     */
    public boolean includeInEmail;
    public boolean includeHoursInEmail;
}
