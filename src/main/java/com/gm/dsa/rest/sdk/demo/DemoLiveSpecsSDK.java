/*
 * Serves specs requests from JSON fixtures on the classpath instead of the network. After a fixed
 * pause, it picks a resource name from the request type, parses it into the matching response
 * class and hands the result to callback.onSuccess on the caller's thread. The four types tied to
 * a model look up a per-model fixture by model year and body style title through JsonUtil, which
 * falls back to the generic file. ENGINE_LIST builds a longer name from every non-null request
 * field before using that same fallback. If the pause is interrupted, the stack trace is printed
 * and the callback is not called.
 */
package com.gm.dsa.rest.sdk.demo;

import com.gm.dsa.rest.sdk.SpecsSDK;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.EngineListRequest;
import com.gm.dsa.rest.sdk.request.ModelCapacitiesRequest;
import com.gm.dsa.rest.sdk.request.ModelDimensionRequest;
import com.gm.dsa.rest.sdk.request.ModelSpecificationRequest;
import com.gm.dsa.rest.sdk.request.TrimSpecsRequest;
import com.gm.dsa.rest.sdk.response.CapacityResponse;
import com.gm.dsa.rest.sdk.response.DimensionsResponse;
import com.gm.dsa.rest.sdk.response.EngineListResponse;
import com.gm.dsa.rest.sdk.response.ModelCapacitiesResponse;
import com.gm.dsa.rest.sdk.response.ModelDimensionsResponse;
import com.gm.dsa.rest.sdk.response.ModelSpecificationsResponse;
import com.gm.dsa.rest.sdk.response.SpecificationsResponse;
import com.gm.dsa.rest.sdk.response.TrimSpecsResponse;

public class DemoLiveSpecsSDK implements SpecsSDK {

    /**
     * Blocks the calling thread for JsonUtil.timeOut milliseconds before answering. The request
     * must be the subclass that matches requestType, or the cast throws a ClassCastException that
     * is not caught here. Parse failures also propagate to the caller.
     */
    @Override
    public void requestServiceCall(SpecsRequestType requestType, BaseRequest request, TurboCallback callback) {

        try {
            Thread.sleep(JsonUtil.timeOut);
            // Only the ENGINE_LIST branch uses this name.
            String fileName = "";
            // Every SpecsRequestType value has a case. A constant added later without a case would
            // return without ever calling the callback.
            switch (requestType) {
                case TRIM_SPECS:
                    TrimSpecsRequest trimSpecsRequest = (TrimSpecsRequest) request;
                    // For example, year "2019" and title "Sierra" try trimspecs_2019_sierra.json
                    // and fall back to trimspecs.json.
                    callback.onSuccess(JsonUtil.convertJsonToResponse("trimspecs", trimSpecsRequest.modelYear, trimSpecsRequest.bodyStyleTitle, TrimSpecsResponse.class));
                    break;
                case SPECIFICATIONS:
                    // A single fixed fixture, so the request is ignored.
                    callback.onSuccess(JsonUtil.convertJsonToResponse("specifications.json", SpecificationsResponse.class));
                    break;
                case MODEL_SPECIFICATIONS:
                    ModelSpecificationRequest specificationRequest = (ModelSpecificationRequest) request;
                    callback.onSuccess(JsonUtil.convertJsonToResponse("modelSpecifications", specificationRequest.modelYear, specificationRequest.bodyStyleTitle, ModelSpecificationsResponse.class));
                    break;
                case CAPACITIES:
                    callback.onSuccess(JsonUtil.convertJsonToResponse("capacities.json", CapacityResponse.class));
                    break;
                case MODEL_CAPACITIES:
                    ModelCapacitiesRequest capacitiesRequest = (ModelCapacitiesRequest) request;
                    callback.onSuccess(JsonUtil.convertJsonToResponse("modelCapacities", capacitiesRequest.modelYear, capacitiesRequest.bodyStyleTitle, ModelCapacitiesResponse.class));
                    break;
                case ENGINE_LIST:
                    EngineListRequest engineListRequest = (EngineListRequest) request;
                    // Each part appears only when its field is non-null, and only countryCode is
                    // upper-cased. For example, year "2019", body "CK", no trim, drive "4WD",
                    // language "en" and country "us" give engineList_2019_CK_drive4WD_en_US.json.
                    // With every field null the name is engineList.json.
                    fileName = "engineList" + (engineListRequest.modelYear != null ? "_" + engineListRequest.modelYear : "") +
                            (engineListRequest.bodyStyleCode != null ? "_" + engineListRequest.bodyStyleCode : "") +
                            (engineListRequest.trimCode != null ? "_trim" + engineListRequest.trimCode : "") +
                            (engineListRequest.driveType != null ? "_drive" + engineListRequest.driveType : "") +
                            (engineListRequest.languageCode != null ? "_" + engineListRequest.languageCode : "") +
                            (engineListRequest.countryCode != null ? "_" + engineListRequest.countryCode.toUpperCase() : "") + ".json";
                    EngineListResponse engineListResponse;
                    // Any exception while loading the specific file falls back to the model's list,
                    // then the default one. A failure in the default file is not caught here.
                    try {
                        // The fallback keys on bodyStyleCode, not bodyStyleTitle, and JsonUtil
                        // lower-cases it. The example above would next try engineList_2019_ck.json
                        // and then engineList.json.
                        engineListResponse = JsonUtil.convertJsonToResponse(fileName, EngineListResponse.class);
                    } catch (Exception e) {
                        // no file for this request, return the model's or the default engine list
                        engineListResponse = JsonUtil.convertJsonToResponse("engineList", engineListRequest.modelYear, engineListRequest.bodyStyleCode, EngineListResponse.class);
                    }
                    // Called once, whichever of the three files supplied the list.
                    callback.onSuccess(engineListResponse);
                    break;
                case DIMENSIONS:
                    callback.onSuccess(JsonUtil.convertJsonToResponse("dimensions.json", DimensionsResponse.class));
                    break;
                case MODEL_DIMENSIONS:
                    ModelDimensionRequest dimensionRequest = (ModelDimensionRequest) request;
                    callback.onSuccess(JsonUtil.convertJsonToResponse("modelDimensions", dimensionRequest.modelYear, dimensionRequest.bodyStyleTitle, ModelDimensionsResponse.class));
                    break;
            }
        } catch (InterruptedException e) {
            // The method returns normally, and the callback receives no call at all.
            e.printStackTrace();
        }
    }
}
