/*
 * Runs several SDK request families against a BackendStub that is started before each test and
 * stopped after it, using the config that TowSdkTest.config builds from the stub's URL. Each call
 * hands a request and a TowSdkTest.Result to requestServiceCall, then blocks on result.get() and
 * casts the answer to the expected response type. get() also returns an error object, so the cast
 * to the response type is what separates the two outcomes. The model and Brightcove checks compare
 * the answer with the division or tag that was asked for. The turbo checks cover incentives,
 * dealer content in both demo and live mode, and rewards, and the image check runs demo and live
 * alike.
 */
package com.gm.dsa.rest.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gm.dsa.core.sdk.enums.MIMEType;
import com.gm.dsa.rest.sdk.demo.DemoLiveImageSDK;
import com.gm.dsa.rest.sdk.demo.DemoLiveTurboSDK;
import com.gm.dsa.rest.sdk.enums.ImageRequestType;
import com.gm.dsa.rest.sdk.enums.ModelRequestType;
import com.gm.dsa.rest.sdk.enums.PropertiesRequestType;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.live.LiveImageSDK;
import com.gm.dsa.rest.sdk.live.LiveModelSDK;
import com.gm.dsa.rest.sdk.live.LivePropertiesSDK;
import com.gm.dsa.rest.sdk.live.LiveTurboSDK;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.BrightCoveVideoRequestStringQuery;
import com.gm.dsa.rest.sdk.request.DealerContentRequest;
import com.gm.dsa.rest.sdk.request.GeneralIncentivesRequest;
import com.gm.dsa.rest.sdk.request.ModelRequest;
import com.gm.dsa.rest.sdk.request.RewardsRequest;
import com.gm.dsa.rest.sdk.response.BrightcovePlaylistResponse;
import com.gm.dsa.rest.sdk.response.DealerContentResponse;
import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;
import com.gm.dsa.rest.sdk.response.ModelResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VehicleImageURLResponse;
import com.gm.dsa.rest.sdk.response.customer_search.RewardsResponse;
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
    /**
     * Each test gets a new stub, so no answer is carried over from an earlier test.
     */
    BackendStub stub;
    /**
     * The config whose base URLs all resolve to the stub's address.
     */
    SDKConfig live;

    @Before
    public void startStub() throws Exception {
        // The stub has to be running before the config is built, because config() reads
        // stub.url().
        stub = new BackendStub(0).start();
        live = TowSdkTest.config(stub.url());
    }

    @After
    public void stopStub() {
        // Stopping the stub after every test leaves the next test free to start its own.
        stub.stop();
    }

    @Test
    public void liveAnswersFollowTheRequest() throws Exception {
        // The model request asks for the single division "gmc", and the loop below expects every
        // returned vehicle to carry that division.
        ModelRequest models = new ModelRequest();
        models.cookie = "accesstoken=x";
        models.division = Collections.singletonList("gmc");
        TowSdkTest.Result result = new TowSdkTest.Result();
        new LiveModelSDK(live).requestServiceCall(ModelRequestType.MODELS, models, result);
        ModelResponse response = (ModelResponse) result.get();
        // Without this non-empty check the loop below could pass with no vehicles at all.
        assertFalse(response.data.isEmpty());
        for (Vehicle vehicle : response.data) {
            assertEquals("gmc", vehicle.division);
        }

        BrightCoveVideoRequestStringQuery videos = new BrightCoveVideoRequestStringQuery();
        videos.account_id = "1";
        videos.authorization = "BCOV-Policy key";
        // The query names two tags, and each returned video is expected to include the "gmc" tag.
        videos.q = "+tags:en_US +tags:gmc";
        result = new TowSdkTest.Result();
        new LivePropertiesSDK(live).requestServiceCall(PropertiesRequestType.BRIGHTCOVE_VIDEOS, videos, result);
        BrightcovePlaylistResponse playlist = (BrightcovePlaylistResponse) result.get();
        // The non-empty check keeps the tag loop from passing on an empty playlist.
        assertFalse(playlist.videos.isEmpty());
        // The video type is written with its full name because it is not imported.
        for (com.gm.dsa.rest.sdk.response.BrightcoveVideoObject video : playlist.videos) {
            assertTrue(video.tags.contains("gmc"));
        }
    }

    @Test
    public void generalIncentivesSoapDealerContentAndRewards() throws Exception {
        GeneralIncentivesRequest incentives = new GeneralIncentivesRequest();
        incentives.cookie = "accesstoken=x";
        // The chained assignment puts "US" in both countryCode and country.
        incentives.countryCode = incentives.country = "US";
        incentives.languageCode = "EN";
        incentives.year = "2019";
        incentives.division = "gmc";
        incentives.bodyStyle = "Sierra 1500";
        incentives.zipCode = "48201";
        TowSdkTest.Result result = new TowSdkTest.Result();
        new LiveTurboSDK(live).requestServiceCall(TurboRequestType.GENERAL_INCENTIVES_REQUEST, incentives, result);
        // The answer is nested under body; the checks below expect one program, the division "GMC"
        // in upper case although "gmc" was sent, and the deal reference "D3".
        GeneralIncentivesResponse.GetValidMultipleVehicleIncentiveResponse answer =
                ((GeneralIncentivesResponse) result.get()).body.getValidMultipleVehicleIncentiveResponse;
        assertEquals(1, answer.responseStats.programCount);
        assertEquals("GMC", answer.vehicleIncentiveDetail.vehicleRows.get(0).vehicleDivision);
        assertEquals("D3", answer.vehicleIncentiveDetail.dealResponse.get(0).dealReferenceId);

        // The same dealer content request goes through the demo SDK and the live SDK, and a new
        // request and callback are built on each pass.
        for (TurboSDK sdk : new TurboSDK[]{new DemoLiveTurboSDK(), new LiveTurboSDK(live)}) {
            DealerContentRequest content = new DealerContentRequest();
            content.cookie = "accesstoken=x";
            content.division = "chevrolet";
            result = new TowSdkTest.Result();
            sdk.requestServiceCall(TurboRequestType.DEALER_CONTENT, content, result);
            // This reads the first data entry, then its first category, then that category's first
            // media file, so an empty level at any point ends the test with an index error.
            String type = ((DealerContentResponse) result.get()).data[0].categoryList.get(0).mediaFileList.get(0).fileType;
            // Whichever mode answers, the file type must be one that MIMEType accepts.
            assertTrue(MIMEType.isSupportedFileType(type));
        }

        RewardsRequest rewards = new RewardsRequest();
        rewards.cookie = "accesstoken=x";
        result = new TowSdkTest.Result();
        new LiveTurboSDK(live).requestServiceCall(TurboRequestType.REWARDS, rewards, result); // rest/rewards/
        // Only the presence of a point balance is checked, not its value.
        assertNotNull(((RewardsResponse) result.get()).currentPointBalance);
    }

    @Test
    public void imagesInDemoAndLive() throws Exception {
        // Both image SDKs get an empty BaseRequest with no cookie.
        for (ImageSDK sdk : new ImageSDK[]{new DemoLiveImageSDK(), new LiveImageSDK(live)}) {
            TowSdkTest.Result result = new TowSdkTest.Result();
            sdk.requestServiceCall(ImageRequestType.VEHICLE_IMAGE_URL, new BaseRequest(), result);
            // Only a non-null data field is required from each mode.
            assertNotNull(((VehicleImageURLResponse) result.get()).data);
        }
    }
}
