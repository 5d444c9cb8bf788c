/*
 * Models an authorization-key reply: a long expiry, an int remaining count, authorization number,
 * amount and incentive code, and nested authenticators, metadata and status. The authenticator
 * fields carry dotted JSON keys, such as "purchaser.zip.code.usca", through SerializedName, since
 * those keys cannot be Java identifiers. FamilyFirstAuthKeyResponse extends this class.
 */
package com.gm.dsa.rest.sdk.response;

import com.google.gson.annotations.SerializedName;

public class AuthKeyResponseObject {

    public long expirationDate;
    public int remaining;

    public String authorizationNumber;
    public String authorizationAmount;
    public String incentiveCode;

    public Authentication authenticators;
    public MetaData metadata;
    public ResponseStatuss status;

    public static class Authentication {
        @SerializedName("purchaser.zip.code.usca")
        public String zipCode;

        @SerializedName("purchaser.date.of.birth")
        public String dateOfBirth;
    }

    public static class MetaData {
        public String node;
        public String respondedTime;
    }

    public static class ResponseStatuss {
        public String responseMessage;
        public String responceCode;
    }

}
