package unnamed;

/**
 * Filter of the locate radius search, edited in PhoneFieldView. inputType and maxLength are the
 * postal code rules the presenter sets for the user's country.
 */
public class RadiusFilterState {
    public boolean includeColor;
    public boolean includeInTransit;
    public int radius;
    public String postalCode;
    public SortField sortField;
    public SortDirection sortDirection;
    /**
     * Set by the presenter from the user's country, not edited by the user.
     */
    public int inputType;
    public int maxLength;
}
