/*
 * Wraps one ImageURL object in the data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.ImageURL;

public class VehicleImageURLResponse implements BaseResponse {

    public ImageURL data;

}
