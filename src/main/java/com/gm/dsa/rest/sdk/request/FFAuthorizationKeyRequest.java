/*
 * Holds program code, email, account id, relationship and cookie for an authorization key. Nested
 * Modules and Authenticators group a government employee flag and zip, postal and birth date
 * values. accountID is a primitive int, so it reads 0 when unset.
 */
package com.gm.dsa.rest.sdk.request;

import java.io.Serializable;

/**
 * request object for fetching authorization key
 *
 */


public class FFAuthorizationKeyRequest extends BaseRequest {
    public String programCode;
    public String email;
    public int accountID;
    public Modules modules;
    public String relationship;
    public Authenticators authenticators;
    public String cookie;

    public static class Modules implements Serializable {
        public String govEmployee;
    }

    public static class Authenticators implements Serializable {
        public String zipCode;
        public String postalCodeUSCanada;
        public String dateOfBirth;
    }
}
