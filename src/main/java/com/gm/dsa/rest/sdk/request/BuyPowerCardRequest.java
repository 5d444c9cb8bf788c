package com.gm.dsa.rest.sdk.request;

/**
 * request object for fetching bonus buy power card account details for customer information
 *
 */
public class BuyPowerCardRequest extends BaseRequest {
    /**
     * Because the field is transient, Java serialization skips the header, so it must be set again
     * after deserializing.
     */
    public transient BuyPowerCardHeaderRequest buyPowerCardHeaderRequest;
    public String lastName;
    public String postalCode;
    public String last4AccountNumber;
    public String modelYear;
    public String cookie;
    public String vehicleMMC;
    /**
     * bac and bonusEarningCode are added to the fields also found in BuyPowerCardBonusCodeRequest.
     */
    public String bac;
    public String bonusEarningCode;
}
