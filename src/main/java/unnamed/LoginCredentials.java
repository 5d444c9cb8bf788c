/*
 * Mutable holder for a user's type, user name, first and last name, bac and country code.
 */
package unnamed;

import com.gm.dsa.core.sdk.enums.UserType;

public class LoginCredentials {
    public UserType userType;
    public String userName;
    public String firstName;
    public String lastName;
    public String bac;
    public String countryCode;
}
