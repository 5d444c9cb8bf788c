/*
 * Wraps a "data" list of DriveType items from the request package.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.request.DriveType;

import java.util.List;

public class DriveTypesResponse implements BaseResponse {
    public List<DriveType> data;
}
