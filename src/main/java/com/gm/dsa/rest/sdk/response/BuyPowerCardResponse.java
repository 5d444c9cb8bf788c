/*
 * Holds a card reply: an array of ResponseMessage entries, a bonusEarningCode string and two
 * double amounts. Each numeric field names a JsonTypeAdapter class matching its type, double or
 * long, through FieldTypeAdapter, and starts at zero, so a field the reply never sets reads as 0.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.utils.JsonTypeAdapter;

import unnamed.FieldTypeAdapter;

public class BuyPowerCardResponse implements BaseResponse {

    public ResponseMessage responseMessage[];
    public String bonusEarningCode;
    @FieldTypeAdapter(JsonTypeAdapter.StringToDoubleTypeAdapter.class)
    public double totalEarningsForRedemption = 0.0;
    @FieldTypeAdapter(JsonTypeAdapter.StringToDoubleTypeAdapter.class)
    public double offerAmount = 0.0;

    public class ResponseMessage {
        public String responseMessage;

        @FieldTypeAdapter(JsonTypeAdapter.StringToLongTypeAdapter.class)
        public long responseCode = 0l;
        @FieldTypeAdapter(JsonTypeAdapter.StringToLongTypeAdapter.class)
        public long messageType = 0l;
    }
}
