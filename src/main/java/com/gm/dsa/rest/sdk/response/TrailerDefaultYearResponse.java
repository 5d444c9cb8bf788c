/*
 * Wraps one DefaultYear object in the data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.DefaultYear;

public class TrailerDefaultYearResponse implements BaseResponse {

    public DefaultYear data;

}
