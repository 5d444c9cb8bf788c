package com.gm.dsa.core.sdk.enums;

/**
 * The kinds of user that can log in; the name is sent to the auth server as the user type.
 */
public enum UserType {
    DEALER, GM_WHOLESALE, GM_CORPORATE, GM_FAMILY_FIRST
}
