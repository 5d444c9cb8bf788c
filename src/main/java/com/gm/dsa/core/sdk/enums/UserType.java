package com.gm.dsa.core.sdk.enums;

/**
 * The kinds of user that can log in; the name is sent to the auth server as the user type.
 */
public enum UserType {
    DEALER, GM_WHOLESALE, GM_CORPORATE, GM_FAMILY_FIRST;

    /** The string resource of this type's name in the login screen's user type list. */
    public int getKey() {
        switch (this) {
            case GM_WHOLESALE:
                return unnamed.StringResources.login_loginView_enumDropDownField;
            case GM_CORPORATE:
                return unnamed.StringResources.login_loginView_enumDropDownCorporate;
            case GM_FAMILY_FIRST:
                return unnamed.StringResources.login_loginView_enumDropDownFamilyFirst;
            // DEALER and any type without its own case fall through to the dealer label.
            default:
                return unnamed.StringResources.login_loginView_enumDropDownDealer;
        }
    }
}
