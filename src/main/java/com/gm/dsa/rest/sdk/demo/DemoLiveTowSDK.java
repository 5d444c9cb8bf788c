/*
 * Answers tow requests from JSON fixtures on the classpath after the same fixed pause as the specs
 * demo. Each request type maps to one resource, which is parsed into its response class and passed
 * to callback.onSuccess on the calling thread. Only TOW_REVERSE_WITH_CODE reads the request: it
 * picks a per-model fixture by model year and body style code and falls back to the generic one.
 * Every other type ignores the request. An interrupted pause prints the stack trace and skips the
 * callback.
 */
package com.gm.dsa.rest.sdk.demo;

import com.gm.dsa.rest.sdk.TowSDK;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.TowRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.TowReverseRequest;
import com.gm.dsa.rest.sdk.response.ReverseCabBedsResponse;
import com.gm.dsa.rest.sdk.response.ReverseDriveTypesResponse;
import com.gm.dsa.rest.sdk.response.ReverseEnginesResponse;
import com.gm.dsa.rest.sdk.response.ReverseModelYearsResponse;
import com.gm.dsa.rest.sdk.response.ReverseModelsResponse;
import com.gm.dsa.rest.sdk.response.ReverseTransmissionsResponse;
import com.gm.dsa.rest.sdk.response.TowCapacitiesResponse;
import com.gm.dsa.rest.sdk.response.TowModelsResponse;
import com.gm.dsa.rest.sdk.response.TowReverseResponse;
import com.gm.dsa.rest.sdk.response.TowVehiclesResponse;

public class DemoLiveTowSDK implements TowSDK {

    /**
     * Blocks the caller for JsonUtil.timeOut milliseconds. All ten TowRequestType values have a
     * case. Parse errors from JsonUtil are not caught here and reach the caller.
     */
    @Override
    public void requestServiceCall(TowRequestType requestType, BaseRequest request, TurboCallback callback) {

        try {
            Thread.sleep(JsonUtil.timeOut);
            switch (requestType) {
                case TOW_CAPACITIES:
                    callback.onSuccess(JsonUtil.convertJsonToResponse("towCapacities.json", TowCapacitiesResponse.class));
                    break;
                case REVERSE_CABBEDS_WITH_CODE:
                    // Resource names are matched by exact string and do not always follow the
                    // service path. This one keeps the WithCode suffix, but the engines fixture
                    // below drops it.
                    callback.onSuccess(JsonUtil.convertJsonToResponse("reverseCabBedsWithCode.json", ReverseCabBedsResponse.class));
                    break;
                case REVERSE_ENGINES_WITH_CODE:
                    // Named reverseEngines.json, not after the reverseEnginesWithCode path
                    // segment.
                    callback.onSuccess(JsonUtil.convertJsonToResponse("reverseEngines.json", ReverseEnginesResponse.class));
                    break;
                case REVERSE_TRANSMISSIONS:
                    callback.onSuccess(JsonUtil.convertJsonToResponse("reverseTransmissions.json", ReverseTransmissionsResponse.class));
                    break;
                case REVERSE_DRIVE_TYPES:
                    callback.onSuccess(JsonUtil.convertJsonToResponse("reverseDriveTypes.json", ReverseDriveTypesResponse.class));
                    break;
                case REVERSE_MODELS:
                    callback.onSuccess(JsonUtil.convertJsonToResponse("reverseModels.json", ReverseModelsResponse.class));
                    break;
                case REVERSE_MODEL_YEARS:
                    callback.onSuccess(JsonUtil.convertJsonToResponse("reverseModelYears.json", ReverseModelYearsResponse.class));
                    break;
                case TOW_VEHICLES_WITH_CODE:
                    callback.onSuccess(JsonUtil.convertJsonToResponse("towVehiclesWithCode.json", TowVehiclesResponse.class));
                    break;
                case TOW_MODELS:
                    callback.onSuccess(JsonUtil.convertJsonToResponse("towModels.json", TowModelsResponse.class));
                    break;
                case TOW_REVERSE_WITH_CODE:
                    // Throws ClassCastException if the caller passed any other request class for
                    // this type.
                    TowReverseRequest towReverseRequest = (TowReverseRequest) request;
                    // For example, year "2020" and body code "TK" try towReverse_2020_tk.json and
                    // fall back to towReverse.json.
                    callback.onSuccess(JsonUtil.convertJsonToResponse("towReverse", towReverseRequest.modelYear, towReverseRequest.bodyStyleCode, TowReverseResponse.class));
                    break;
            }
        } catch (InterruptedException e) {
            // The callback receives no call, and the method returns normally.
            e.printStackTrace();
        }
    }
}
