/*
 * Holds a bonus-code reply: an array of response messages and a bonusEarningCode string. The array
 * uses BuyPowerCardResponse.ResponseMessage as its element type. The nested ResponseMessage here
 * has the same fields, and its long codes name StringToLongTypeAdapter and start at 0.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.utils.JsonTypeAdapter;

import unnamed.FieldTypeAdapter;

public class BuyPowerCardBonusCodeResponse implements BaseResponse {
    public BuyPowerCardResponse.ResponseMessage responseMessage[];
    public String bonusEarningCode;

    public class ResponseMessage {
        public String responseMessage;
        @FieldTypeAdapter(JsonTypeAdapter.StringToLongTypeAdapter.class)
        public long responseCode = 0l;
        @FieldTypeAdapter(JsonTypeAdapter.StringToLongTypeAdapter.class)
        public long messageType = 0l;
    }
}
