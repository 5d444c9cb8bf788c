package unnamed;

import java.util.Map;

/**
 * Kept in AppPreferences.cachedObject when a vehicle's details open: how the details were entered
 * (mode: 1 VIN search, 2 locate or compare, 0 a postal code the user typed) and which vehicle, and
 * the postal codes the VIN incentives can be looked up with: the VIN search's (primary), the
 * owning dealer's (secondary), the locate search's (tertiary), the user's contact postal codes with
 * the preferred contact, and the typed one per user.
 */
public class TurboState {
    public int mode;
    public String vehicleId;
    public String primaryPostal;
    public String dealerPostal;
    public String tertiaryPostal;
    public int contactPreference;
    public String homePostal;
    public String workPostal;
    public String cellPostal;
    /**
     * The typed postal code for each user; null until it is set.
     */
    public Map<String, String> postalCodeMap;

    /** The owning dealer's postal code. */
    public void setPostalCode(String postalCode) {
        dealerPostal = postalCode;
    }

    public String getPrimaryPostal() {
        return primaryPostal;
    }

    /**
     * The secondary code is the dealer's, stored as dealerPostal.
     */
    public String getSecondaryPostal() {
        return dealerPostal;
    }

    public String getTertiaryPostal() {
        return tertiaryPostal;
    }
}
