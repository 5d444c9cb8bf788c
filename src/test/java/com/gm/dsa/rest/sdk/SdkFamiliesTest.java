package com.gm.dsa.rest.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gm.dsa.rest.sdk.demo.DemoLiveImageSDK;
import com.gm.dsa.rest.sdk.enums.ImageRequestType;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.enums.PropertiesRequestType;
import com.gm.dsa.rest.sdk.live.LiveImageSDK;
import com.gm.dsa.rest.sdk.live.LiveModelSDK;
import com.gm.dsa.rest.sdk.live.LivePropertiesSDK;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.BrightCoveVideoRequestStringQuery;
import com.gm.dsa.rest.sdk.request.ModelRequest;
import com.gm.dsa.rest.sdk.response.BrightcovePlaylistResponse;
import com.gm.dsa.rest.sdk.response.ModelResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VehicleImageURLResponse;
import com.gm.dsa.stub.BackendStub;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * SDK calls without an app service: the image family (demo and live), and live answers that the
 * stand-in computes from the request (the service path is in core.sdk.service.ServiceEventTest).
 */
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

    @Test
    public void liveAnswersFollowTheRequest() throws Exception {
        ModelRequest models = new ModelRequest();
        models.cookie = "accesstoken=x";
        models.division = Collections.singletonList("gmc");
        TowSdkTest.Result result = new TowSdkTest.Result();
        new LiveModelSDK(live).requestServiceCall(ModelRequestType.MODELS, models, result);
        ModelResponse response = (ModelResponse) result.get();
        assertFalse(response.data.isEmpty());
        for (Vehicle vehicle : response.data) {
            assertEquals("gmc", vehicle.division);
        }

        BrightCoveVideoRequestStringQuery videos = new BrightCoveVideoRequestStringQuery();
        videos.account_id = "1";
        videos.authorization = "BCOV-Policy key";
        videos.q = "+tags:en_US +tags:gmc";
        result = new TowSdkTest.Result();
        new LivePropertiesSDK(live).requestServiceCall(PropertiesRequestType.BRIGHTCOVE_VIDEOS, videos, result);
        BrightcovePlaylistResponse playlist = (BrightcovePlaylistResponse) result.get();
        assertFalse(playlist.videos.isEmpty());
        for (com.gm.dsa.rest.sdk.response.BrightcoveVideoObject video : playlist.videos) {
            assertTrue(video.tags.contains("gmc"));
        }
    }

    @Test
    public void imagesInDemoAndLive() throws Exception {
        for (ImageSDK sdk : new ImageSDK[]{new DemoLiveImageSDK(), new LiveImageSDK(live)}) {
            TowSdkTest.Result result = new TowSdkTest.Result();
            sdk.requestServiceCall(ImageRequestType.VEHICLE_IMAGE_URL, new BaseRequest(), result);
            assertNotNull(((VehicleImageURLResponse) result.get()).data);
        }
    }
}
