package com.gm.dsa.rest.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gm.dsa.rest.sdk.demo.DemoLiveAuthSDK;
import com.gm.dsa.rest.sdk.demo.DemoLiveImageSDK;
import com.gm.dsa.rest.sdk.demo.DemoLiveModelSDK;
import com.gm.dsa.rest.sdk.demo.DemoLivePropertiesSDK;
import com.gm.dsa.rest.sdk.demo.DemoLiveSpecsSDK;
import com.gm.dsa.rest.sdk.demo.DemoLiveTurboSDK;
import com.gm.dsa.rest.sdk.enums.ImageRequestType;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.enums.PropertiesRequestType;
import com.gm.dsa.rest.sdk.enums.SpecsRequestType;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.live.LiveImageSDK;
import com.gm.dsa.rest.sdk.live.LiveModelSDK;
import com.gm.dsa.rest.sdk.live.LivePropertiesSDK;
import com.gm.dsa.rest.sdk.live.LiveSpecsSDK;
import com.gm.dsa.rest.sdk.live.LiveTurboSDK;
import com.gm.dsa.rest.sdk.request.AuthRequest;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.DeliveryTypeRequest;
import com.gm.dsa.rest.sdk.request.ModelRequest;
import com.gm.dsa.rest.sdk.request.SpecificationsRequest;
import com.gm.dsa.rest.sdk.request.VinAccessoryRequest;
import com.gm.dsa.rest.sdk.response.DeliveryTypeResponse;
import com.gm.dsa.rest.sdk.response.HowToVideosResponse;
import com.gm.dsa.rest.sdk.response.ModelResponse;
import com.gm.dsa.rest.sdk.response.SpecificationsResponse;
import com.gm.dsa.rest.sdk.response.VehicleImageURLResponse;
import com.gm.dsa.rest.sdk.response.vinaccessory.VinAccessoriesResponse;
import com.gm.dsa.stub.BackendStub;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each SDK family in demo mode (class-path fixtures) and live against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkFamiliesTest {
    BackendStub stub;
    SDKConfig live;

    @Before
    public void startStub() throws Exception {
        stub = new BackendStub(0).start();
        live = TowSdkTest.config(stub.url());
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    static Object call(TurboSDK sdk, TurboRequestType type, BaseRequest request) throws Exception {
        TowSdkTest.Result result = new TowSdkTest.Result();
        sdk.requestServiceCall(type, request, result);
        return result.get();
    }

    @Test
    public void turboDeliveryTypesAccessoriesAndHttpError() throws Exception {
        DeliveryTypeRequest request = new DeliveryTypeRequest();
        request.cookie = "accesstoken=x";
        assertTrue(((DeliveryTypeResponse) call(new DemoLiveTurboSDK(), TurboRequestType.DELIVERY_TYPES, request)).data.size() > 0);
        assertTrue(((DeliveryTypeResponse) call(new LiveTurboSDK(live), TurboRequestType.DELIVERY_TYPES, request)).data.size() > 0);
        // Accessories of a VIN the stand-in knows, then of one it does not: 404, reported as a failure.
        VinAccessoryRequest accessories = new VinAccessoryRequest();
        accessories.cookie = "accesstoken=x";
        accessories.countryCode = "us";
        accessories.languageCode = "en";
        accessories.vin = "1GCUYDED5KZ100001";
        assertTrue(call(new LiveTurboSDK(live), TurboRequestType.VIN_ACCESSORIES, accessories) instanceof VinAccessoriesResponse);
        accessories.vin = "1GCUYDED5KZ999999";
        RemoteAPIServiceException error = (RemoteAPIServiceException) call(new LiveTurboSDK(live), TurboRequestType.VIN_ACCESSORIES, accessories);
        assertEquals(com.gm.dsa.rest.sdk.enums.ErrorType.invalidRequest, error.getResponse().errorType);
        assertEquals(Integer.valueOf(404), error.getResponse().httpStatusCode);
    }

    @Test
    public void modelsFilteredByDivision() throws Exception {
        ModelRequest request = new ModelRequest();
        request.cookie = "accesstoken=x";
        request.division = Collections.singletonList("gmc");
        TowSdkTest.Result demo = new TowSdkTest.Result();
        new DemoLiveModelSDK().requestServiceCall(ModelRequestType.MODELS, request, demo);
        assertTrue(((ModelResponse) demo.get()).data.size() > 0);
        TowSdkTest.Result result = new TowSdkTest.Result();
        new LiveModelSDK(live).requestServiceCall(ModelRequestType.MODELS, request, result);
        ModelResponse response = (ModelResponse) result.get();
        assertEquals(1, response.data.size());
        assertEquals("Sierra 1500", response.data.get(0).carLine);
    }

    @Test
    public void specsPropertiesAndImages() throws Exception {
        SpecificationsRequest specs = new SpecificationsRequest();
        specs.cookie = "accesstoken=x";
        specs.modelYear = "2019";
        for (SpecsSDK sdk : new SpecsSDK[]{new DemoLiveSpecsSDK(), new LiveSpecsSDK(live)}) {
            TowSdkTest.Result result = new TowSdkTest.Result();
            sdk.requestServiceCall(SpecsRequestType.SPECIFICATIONS, specs, result);
            assertTrue(((SpecificationsResponse) result.get()).data.size() > 0);
        }
        for (PropertiesSDK sdk : new PropertiesSDK[]{new DemoLivePropertiesSDK(), new LivePropertiesSDK(live)}) {
            TowSdkTest.Result result = new TowSdkTest.Result();
            sdk.requestServiceCall(PropertiesRequestType.HOW_TO_VIDEOS, new BaseRequest(), result);
            assertTrue(((HowToVideosResponse) result.get()).data.size() > 0);
        }
        com.gm.dsa.rest.sdk.request.BrightCoveVideoRequestStringQuery videos = new com.gm.dsa.rest.sdk.request.BrightCoveVideoRequestStringQuery();
        videos.account_id = "1";
        videos.authorization = "BCOV-Policy key";
        videos.q = "+tags:en_US +tags:gmc";
        for (PropertiesSDK sdk : new PropertiesSDK[]{new DemoLivePropertiesSDK(), new LivePropertiesSDK(live)}) {
            TowSdkTest.Result result = new TowSdkTest.Result();
            sdk.requestServiceCall(PropertiesRequestType.BRIGHTCOVE_VIDEOS, videos, result);
            assertTrue(((com.gm.dsa.rest.sdk.response.BrightcovePlaylistResponse) result.get()).videos.size() > 0);
        }
        for (ImageSDK sdk : new ImageSDK[]{new DemoLiveImageSDK(), new LiveImageSDK(live)}) {
            TowSdkTest.Result result = new TowSdkTest.Result();
            sdk.requestServiceCall(ImageRequestType.VEHICLE_IMAGE_URL, new BaseRequest(), result);
            assertNotNull(((VehicleImageURLResponse) result.get()).data);
        }
    }

    @Test
    public void demoAuthAcceptsAndRefuses() throws Exception {
        AuthRequest request = new AuthRequest();
        request.username = "dealer_en_us";
        request.password = "demo";
        final Object[] outcome = new Object[2];
        DemoLiveAuthSDK sdk = new DemoLiveAuthSDK();
        sdk.requestInitialAuthentication(request, new com.gm.dsa.rest.sdk.callbacks.AuthCallback() {
            public void onSuccess(com.gm.dsa.rest.sdk.response.AccessTokenResponse response) { outcome[0] = response; }
            public void onFailure(com.gm.dsa.rest.sdk.errors.RemoteApiAuthenticationError error) { outcome[1] = error; }
        });
        request.password = "invalid";
        sdk.requestInitialAuthentication(request, new com.gm.dsa.rest.sdk.callbacks.AuthCallback() {
            public void onSuccess(com.gm.dsa.rest.sdk.response.AccessTokenResponse response) { outcome[1] = response; }
            public void onFailure(com.gm.dsa.rest.sdk.errors.RemoteApiAuthenticationError error) { outcome[1] = error; }
        });
        assertNotNull(outcome[0]);
        assertTrue(outcome[1] instanceof com.gm.dsa.rest.sdk.errors.RemoteApiAuthenticationError);
    }
}
