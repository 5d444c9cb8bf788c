package com.gm.dsa.rest.sdk.request;

/**
 * request object for drive types for given vehicles
 *
 */
public class DriveType {
    /**
     * A plain holder that does not extend BaseRequest.
     */
    public String drive;
    public String vehicleUrl;
}
