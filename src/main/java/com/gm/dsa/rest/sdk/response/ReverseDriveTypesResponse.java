/*
 * Holds a list of drive entries, each pairing a drive name with a vehicle URL.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.List;

public class ReverseDriveTypesResponse implements BaseResponse {

    public List<ReverseDriveTypesWithCode> data;

    public static class ReverseDriveTypesWithCode {
        public String drive;
        public String vehicleUrl;
    }
}
