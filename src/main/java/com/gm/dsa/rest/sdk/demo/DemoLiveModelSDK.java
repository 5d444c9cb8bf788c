/*
 * Answers model catalogue requests from bundled JSON fixtures after a half-second pause. Three
 * request types map to one fixed file each and ignore the request. Six others cast the request to
 * their own type and build a file name from its non-null fields. Each field adds an underscore
 * segment in a fixed order, some with a prefix such as "_trim", "_eng" or "_drive". When loading
 * that exact file throws, the case retries through the JsonUtil overload that takes a base name,
 * model year and body style, and whichever load succeeds goes to onSuccess.
 */
package com.gm.dsa.rest.sdk.demo;

import com.gm.dsa.rest.sdk.ModelSDK;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.CabBedRequest;
import com.gm.dsa.rest.sdk.request.CarouselImageUrlsRequest;
import com.gm.dsa.rest.sdk.request.DriverTypeRequest;
import com.gm.dsa.rest.sdk.request.ModelDetailRequest;
import com.gm.dsa.rest.sdk.request.OptionsRequest;
import com.gm.dsa.rest.sdk.request.PackagesAsOptionRequest;
import com.gm.dsa.rest.sdk.request.TrimRequest;
import com.gm.dsa.rest.sdk.response.CabBedsResponse;
import com.gm.dsa.rest.sdk.response.CarouselImageResponse;
import com.gm.dsa.rest.sdk.response.DriveTypesResponse;
import com.gm.dsa.rest.sdk.response.MMCSResponse;
import com.gm.dsa.rest.sdk.response.ModelDetailResponse;
import com.gm.dsa.rest.sdk.response.ModelOptionResponse;
import com.gm.dsa.rest.sdk.response.ModelResponse;
import com.gm.dsa.rest.sdk.response.ModelYearResponse;
import com.gm.dsa.rest.sdk.response.PackagesAsOptions;
import com.gm.dsa.rest.sdk.response.TrimOverviewResponse;
import com.gm.dsa.rest.sdk.response.TrimsResponse;

public class DemoLiveModelSDK implements ModelSDK {

    @Override
    public void requestServiceCall(ModelRequestType requestType, BaseRequest request, TurboCallback turboCallback) {
        try {
            // Artificial delay before answering with the canned response.
            Thread.sleep(500);

            // Shared by the name-building cases; each case assigns it in full before reading it.
            String filename;

            // A null type throws NullPointerException from the switch; an enum value with no case
            // returns without any callback.
            switch (requestType) {

                case MODELS:
                    // The cast only fixes the argument type for onSuccess; the loader already
                    // returns the requested class.
                    turboCallback.onSuccess((ModelResponse) JsonUtil.convertJsonToResponse("models_response.json", ModelResponse.class));
                    break;
                case MODEL_YEARS:
                    turboCallback.onSuccess((ModelYearResponse) JsonUtil.convertJsonToResponse("modelYears.json", ModelYearResponse.class));
                    break;
                case MODEL_DETAIL:
                    // The cast assumes MODEL_DETAIL arrives with a ModelDetailRequest; any other
                    // request class throws ClassCastException, which is not caught because only
                    // InterruptedException is handled.
                    ModelDetailRequest modelDetailRequest = (ModelDetailRequest) request;
                    // Example: modelYear 2020, bodyStyleCode "X", trimCode "T1", languageCode
                    // "en", countryCode "us" and the rest null give
                    // "modelDetailWithCode_2020_X_trimT1_en_us.json". Fixture names must follow
                    // this segment order to be found.
                    filename = "modelDetailWithCode"
                            + ((modelDetailRequest.modelYear != null) ? "_" + modelDetailRequest.modelYear : "")
                            + ((modelDetailRequest.bodyStyleCode != null) ? "_" + modelDetailRequest.bodyStyleCode : "")
                            + ((modelDetailRequest.mmc != null) ? "_mmc" + modelDetailRequest.mmc : "")
                            + ((modelDetailRequest.trimCode != null) ? "_trim" + modelDetailRequest.trimCode : "")
                            + ((modelDetailRequest.engineOptionCode != null) ? "_eng" + modelDetailRequest.engineOptionCode : "")
                            + ((modelDetailRequest.languageCode != null) ? "_" + modelDetailRequest.languageCode : "")
                            + ((modelDetailRequest.countryCode != null) ? "_" + modelDetailRequest.countryCode : "") + ".json";
                    ModelDetailResponse modelDetailResponse;
                    // Any failure loading the specific fixture falls back to the model's own file,
                    // then to the generic one; if that also fails, the exception is not caught here.
                    try {
                        // Because Exception is caught, any failure of this load, whatever its
                        // cause, leads to the retry below.
                        modelDetailResponse = JsonUtil.convertJsonToResponse(filename, ModelDetailResponse.class);
                    } catch (Exception ex) {
                        // The retry ignores mmc, trim, engine, language and country and keys only
                        // on model year and body style, either of which may be null.
                        modelDetailResponse = JsonUtil.convertJsonToResponse("modelDetailWithCode", modelDetailRequest.modelYear, modelDetailRequest.bodyStyleCode, ModelDetailResponse.class);
                    }
                    // onFailure is never called in this class; every error surfaces as a thrown
                    // exception instead.
                    turboCallback.onSuccess(modelDetailResponse);
                    break;
                case CAB_BEDS:
                    // Same cast rule as above: CAB_BEDS needs a CabBedRequest.
                    CabBedRequest cabBedRequest = (CabBedRequest) request;
                    // Cab beds add a "_drive" segment and have no mmc. Year 2020, body "X" and
                    // driveType "4WD" with the rest null give
                    // "cabBedsWithCode_2020_X_drive4WD.json".
                    filename = "cabBedsWithCode"
                            + ((cabBedRequest.modelYear != null) ? "_" + cabBedRequest.modelYear : "")
                            + ((cabBedRequest.bodyStyleCode != null) ? "_" + cabBedRequest.bodyStyleCode : "")
                            + ((cabBedRequest.trimCode != null) ? "_trim" + cabBedRequest.trimCode : "")
                            + ((cabBedRequest.driveType != null) ? "_drive" + cabBedRequest.driveType : "")
                            + ((cabBedRequest.engineOptionCode != null) ? "_eng" + cabBedRequest.engineOptionCode : "")
                            + ((cabBedRequest.languageCode != null) ? "_" + cabBedRequest.languageCode : "")
                            + ((cabBedRequest.countryCode != null) ? "_" + cabBedRequest.countryCode : "") + ".json";
                    CabBedsResponse cabBedsResponse;
                    try {
                        cabBedsResponse = JsonUtil.convertJsonToResponse(filename, CabBedsResponse.class);
                    } catch (Exception ex) {
                        // Retry keyed only on model year and body style, as for model detail.
                        cabBedsResponse = JsonUtil.convertJsonToResponse("cabBedsWithCode", cabBedRequest.modelYear, cabBedRequest.bodyStyleCode, CabBedsResponse.class);
                    }
                    turboCallback.onSuccess(cabBedsResponse);
                    break;
                case DRIVE_TYPE:
                    DriverTypeRequest driverTypeRequest = (DriverTypeRequest) request;
                    // No drive segment here; only year, body style, trim, engine, language and
                    // country shape the name.
                    filename = "driveTypesWithCode"
                            + ((driverTypeRequest.modelYear != null) ? "_" + driverTypeRequest.modelYear : "")
                            + ((driverTypeRequest.bodyStyleCode != null) ? "_" + driverTypeRequest.bodyStyleCode : "")
                            + ((driverTypeRequest.trimCode != null) ? "_trim" + driverTypeRequest.trimCode : "")
                            + ((driverTypeRequest.engineOptionCode != null) ? "_eng" + driverTypeRequest.engineOptionCode : "")
                            + ((driverTypeRequest.languageCode != null) ? "_" + driverTypeRequest.languageCode : "")
                            + ((driverTypeRequest.countryCode != null) ? "_" + driverTypeRequest.countryCode : "") + ".json";
                    DriveTypesResponse driveTypesResponse;
                    try {
                        driveTypesResponse = JsonUtil.convertJsonToResponse(filename, DriveTypesResponse.class);
                    } catch (Exception ex) {
                        // Retry keyed only on model year and body style under the base
                        // "driveTypesWithCode".
                        driveTypesResponse = JsonUtil.convertJsonToResponse("driveTypesWithCode", driverTypeRequest.modelYear, driverTypeRequest.bodyStyleCode, DriveTypesResponse.class);
                    }
                    turboCallback.onSuccess(driveTypesResponse);
                    break;
                case MODEL_TRIM:
                    TrimRequest trimRequest = (TrimRequest) request;
                    // Trims take a drive segment but no trim segment. Year 2020, body "X",
                    // driveType "AWD" and engine "E1" give
                    // "trimsWithCode_2020_X_driveAWD_engE1.json".
                    filename = "trimsWithCode"
                            + ((trimRequest.modelYear != null) ? "_" + trimRequest.modelYear : "")
                            + ((trimRequest.bodyStyleCode != null) ? "_" + trimRequest.bodyStyleCode : "")
                            + ((trimRequest.driveType != null) ? "_drive" + trimRequest.driveType : "")
                            + ((trimRequest.engineOptionCode != null) ? "_eng" + trimRequest.engineOptionCode : "")
                            + ((trimRequest.languageCode != null) ? "_" + trimRequest.languageCode : "")
                            + ((trimRequest.countryCode != null) ? "_" + trimRequest.countryCode : "") + ".json";
                    TrimsResponse trimsResponse;
                    try {
                        trimsResponse = JsonUtil.convertJsonToResponse(filename, TrimsResponse.class);
                    } catch (Exception ex) {
                        // Retry keyed only on model year and body style under the base
                        // "trimsWithCode".
                        trimsResponse = JsonUtil.convertJsonToResponse("trimsWithCode", trimRequest.modelYear, trimRequest.bodyStyleCode, TrimsResponse.class);
                    }
                    turboCallback.onSuccess(trimsResponse);
                    break;
                case MODEL_TRIM_OVERVIEW:
                    // No request field is read, so every trim overview request gets the same
                    // fixture.
                    turboCallback.onSuccess((TrimOverviewResponse) JsonUtil.convertJsonToResponse("trimOverview.json", TrimOverviewResponse.class));
                    break;
                case MODEL_OPTIONS:
                    OptionsRequest optionsRequest = (OptionsRequest) request;
                    // Options are keyed on year, body style, trim, language and country only; with
                    // every field null the name is just "options.json".
                    filename = "options"
                            + ((optionsRequest.modelYear != null) ? "_" + optionsRequest.modelYear : "")
                            + ((optionsRequest.bodyStyleCode != null) ? "_" + optionsRequest.bodyStyleCode : "")
                            + ((optionsRequest.trimCode != null) ? "_trim" + optionsRequest.trimCode : "")
                            + ((optionsRequest.languageCode != null) ? "_" + optionsRequest.languageCode : "")
                            + ((optionsRequest.countryCode != null) ? "_" + optionsRequest.countryCode : "") + ".json";
                    ModelOptionResponse modelOptionResponse;
                    try {
                        modelOptionResponse = JsonUtil.convertJsonToResponse(filename, ModelOptionResponse.class);
                    } catch (Exception ex) {
                        // The retry passes the bare base name, matching the prefix used to build
                        // the specific name.
                        modelOptionResponse = JsonUtil.convertJsonToResponse("options", optionsRequest.modelYear, optionsRequest.bodyStyleCode, ModelOptionResponse.class);
                    }
                    turboCallback.onSuccess(modelOptionResponse);
                    break;
                case MODEL_MMCS:
                    // Fixed fixture; the request is ignored.
                    turboCallback.onSuccess((MMCSResponse) JsonUtil.convertJsonToResponse("mmcs.json", MMCSResponse.class));
                    break;
                case MODEL_PACKAGES_OPTIONS:
                    PackagesAsOptionRequest packagesAsOptionRequest = (PackagesAsOptionRequest) request;
                    // Packages use the same five segments as options, so a trimCode "T1" alone
                    // gives "packages_trimT1.json".
                    filename = "packages"
                            + ((packagesAsOptionRequest.modelYear != null) ? "_" + packagesAsOptionRequest.modelYear : "")
                            + ((packagesAsOptionRequest.bodyStyleCode != null) ? "_" + packagesAsOptionRequest.bodyStyleCode : "")
                            + ((packagesAsOptionRequest.trimCode != null) ? "_trim" + packagesAsOptionRequest.trimCode : "")
                            + ((packagesAsOptionRequest.languageCode != null) ? "_" + packagesAsOptionRequest.languageCode : "")
                            + ((packagesAsOptionRequest.countryCode != null) ? "_" + packagesAsOptionRequest.countryCode : "") + ".json";
                    PackagesAsOptions packagesAsOptions;
                    try {
                        packagesAsOptions = JsonUtil.convertJsonToResponse(filename, PackagesAsOptions.class);
                    } catch (Exception ex) {
                        // Retry keyed only on model year and body style under the base "packages".
                        packagesAsOptions = JsonUtil.convertJsonToResponse("packages", packagesAsOptionRequest.modelYear, packagesAsOptionRequest.bodyStyleCode, PackagesAsOptions.class);
                    }
                    turboCallback.onSuccess(packagesAsOptions);
                    break;
                case CAROUSEL_IMAGE_URLS:
                    CarouselImageUrlsRequest carouselImageUrlsRequest = (CarouselImageUrlsRequest) request;
                    // Carousel images swap trim and engine for colour ("_col") and interior
                    // ("_int") segments. Year 2020, colorCode "C1" and interiorCode "I1" give
                    // "carouselImages_2020_colC1_intI1.json".
                    filename = "carouselImages"
                            + ((carouselImageUrlsRequest.modelYear != null) ? "_" + carouselImageUrlsRequest.modelYear : "")
                            + ((carouselImageUrlsRequest.bodyStyleCode != null) ? "_" + carouselImageUrlsRequest.bodyStyleCode : "")
                            + ((carouselImageUrlsRequest.colorCode != null) ? "_col" + carouselImageUrlsRequest.colorCode : "")
                            + ((carouselImageUrlsRequest.interiorCode != null) ? "_int" + carouselImageUrlsRequest.interiorCode : "")
                            + ((carouselImageUrlsRequest.languageCode != null) ? "_" + carouselImageUrlsRequest.languageCode : "")
                            + ((carouselImageUrlsRequest.countryCode != null) ? "_" + carouselImageUrlsRequest.countryCode : "") + ".json";
                    CarouselImageResponse carouselImageResponse;
                    try {
                        carouselImageResponse = JsonUtil.convertJsonToResponse(filename, CarouselImageResponse.class);
                    } catch (Exception ex) {
                        // Retry keyed only on model year and body style, so colour and interior
                        // are dropped.
                        carouselImageResponse = JsonUtil.convertJsonToResponse("carouselImages", carouselImageUrlsRequest.modelYear, carouselImageUrlsRequest.bodyStyleCode, CarouselImageResponse.class);
                    }
                    turboCallback.onSuccess(carouselImageResponse);
                    break;
            }
        } catch (InterruptedException e) {
            // An interrupted pause only prints the stack trace; no callback runs and no fixture is
            // read.
            e.printStackTrace();
        }
    }
}
