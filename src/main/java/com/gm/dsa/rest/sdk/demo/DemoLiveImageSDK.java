/*
 * Serves image-URL requests from four fixed JSON fixtures after a half-second pause, choosing the
 * file by the request type alone; the request object is never read. Each parsed fixture goes
 * straight to onSuccess, and no path calls a failure callback.
 */
package com.gm.dsa.rest.sdk.demo;

import com.gm.dsa.rest.sdk.ImageSDK;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.ImageRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.response.InteriorImageUrlResponse;
import com.gm.dsa.rest.sdk.response.LandscapeImageURLResponse;
import com.gm.dsa.rest.sdk.response.LandscapeInteriorImageUrlResponse;
import com.gm.dsa.rest.sdk.response.VehicleImageURLResponse;

public class DemoLiveImageSDK implements ImageSDK {

    @Override
    public void requestServiceCall(ImageRequestType imageRequestType, BaseRequest baseRequest, TurboCallback turboCallback) {

        try {
            // Artificial delay before answering with the canned response.
            Thread.sleep(500);

            // A null type throws NullPointerException from the switch, and any enum value without
            // a case here ends the call with no callback.
            switch (imageRequestType) {
                case VEHICLE_IMAGE_URL:
                    // The cast only narrows the type handed to onSuccess; the loader already
                    // returns the class it is given.
                    turboCallback.onSuccess((VehicleImageURLResponse) JsonUtil.convertJsonToResponse("vehicleImageURLWithCode.json", VehicleImageURLResponse.class));
                    break;
                case LANDSCAPE_VEHICLE_IMAGE_URL:
                    turboCallback.onSuccess((LandscapeImageURLResponse) JsonUtil.convertJsonToResponse("landscapeVehicleImageURLWithCode.json", LandscapeImageURLResponse.class));
                    break;
                case INTERIOR_IMAGE_URL:
                    turboCallback.onSuccess((InteriorImageUrlResponse) JsonUtil.convertJsonToResponse("interiorImageURLWithCode.json", InteriorImageUrlResponse.class));
                    break;
                case LANDSCAPE_INTERIOR_IMAGE_URL:
                    turboCallback.onSuccess((LandscapeInteriorImageUrlResponse) JsonUtil.convertJsonToResponse("landscapeInteriorImageURLWithCode.json", LandscapeInteriorImageUrlResponse.class));
                    break;
            }

        } catch (InterruptedException e) {
            // If the pause is interrupted nothing is loaded and the callback is never invoked.
            e.printStackTrace();
        }
    }
}
