/*
 * Maps each image request to the relative service path it calls. There is no reverse lookup from a
 * URL here, unlike the model, specs and tow enums.
 */
package com.gm.dsa.rest.sdk.enums;

public enum ImageRequestType {

    VEHICLE_IMAGE_URL("rest/vehicleImageURLWithCode"),
    LANDSCAPE_VEHICLE_IMAGE_URL("rest/landscapeVehicleImageURLWithCode"),
    INTERIOR_IMAGE_URL("rest/interiorImageURLWithCode"),
    LANDSCAPE_INTERIOR_IMAGE_URL("rest/landscapeInteriorImageURLWithCode");

    public String serviceUrl;

    ImageRequestType(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

}
