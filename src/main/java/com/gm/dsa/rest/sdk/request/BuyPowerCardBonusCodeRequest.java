package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching bonus buypower card account details for customer information
 *
 */
public class BuyPowerCardBonusCodeRequest extends BaseRequest {
    /**
     * Because the field is transient, Java serialization skips the header object.
     */
    public transient BuyPowerCardHeaderRequest buyPowerCardHeaderRequest;
    public String last4AccountNumber;
    public String lastName;
    public String postalCode;
}
