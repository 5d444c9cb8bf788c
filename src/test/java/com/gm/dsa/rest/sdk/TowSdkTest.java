/*
 * Tests tow reverse lookups in demo mode and against a BackendStub, and defines the two helpers
 * the sibling SDK test reuses. Result turns the SDK's asynchronous callback into a blocking get.
 * config points every base URL of an SDKConfig at one address.
 */
package com.gm.dsa.rest.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.demo.DemoLiveTowSDK;
import com.gm.dsa.rest.sdk.enums.TowRequestType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.errors.RemoteApiError;
import com.gm.dsa.rest.sdk.live.LiveTowSDK;
import com.gm.dsa.rest.sdk.request.TowReverseRequest;
import com.gm.dsa.rest.sdk.response.TowReverseResponse;
import com.gm.dsa.stub.BackendStub;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TowSdkTest {

    /**
     * All three callback methods complete the same future, with the response on success and with
     * the error on either kind of failure. Because CompletableFuture keeps only the first
     * completion, any later callback is ignored.
     */
    static class Result implements TurboCallback {
        final CompletableFuture<Object> done = new CompletableFuture<>();
        public void onSuccess(BaseResponse response) { done.complete(response); }
        public void onFailure(RemoteApiError error) { done.complete(error); }
        public void onFailure(RemoteAPIServiceException error) { done.complete(error); }
        /**
         * Waits at most 20 seconds and throws TimeoutException if no callback arrives in that
         * time.
         */
        Object get() throws Exception { return done.get(20, TimeUnit.SECONDS); }
    }

    /**
     * All eight URL getters return the same url, debug mode is off, and the cache lives in
     * target/tow-cache.
     */
    static SDKConfig config(String url) {
        return new SDKConfig() {
            public String getGoMobileBaseUrl() { return url; }
            public String getNonGoMobileBaseUrl() { return url; }
            // The relative path is resolved against the JVM's working directory.
            public File getCacheFile() { return new File("target/tow-cache"); }
            public boolean isDebugMode() { return false; }
            public String getAkamaiUrl() { return url; }
            public String getYoutubeServiceUrl() { return url; }
            public String getBrightcoveServiceUrl() { return url; }
            public String getTestEnvironmentBaseUrl() { return url; }
        };
    }

    @Test
    public void demoModeReadsFixture() throws Exception {
        Result result = new Result();
        // Demo mode needs no config, and an empty request is enough for it to return entries.
        new DemoLiveTowSDK().requestServiceCall(TowRequestType.TOW_REVERSE_WITH_CODE, new TowReverseRequest(), result);
        assertTrue(((TowReverseResponse) result.get()).data.size() > 0);
    }

    @Test
    public void liveModeFiltersStubData() throws Exception {
        // The stub is started inside the test, and the finally block stops it even when an
        // assertion fails.
        BackendStub stub = new BackendStub(0).start();
        try {
            TowReverseRequest request = new TowReverseRequest();
            request.cookie = "accesstoken=x";
            request.modelYear = "2019";
            request.division = Collections.singletonList("gmc");
            request.bodyStyleCode = "sierra-1500";
            Result ok = new Result();
            new LiveTowSDK(config(stub.url())).requestServiceCall(TowRequestType.TOW_REVERSE_WITH_CODE, request, ok);
            TowReverseResponse response = (TowReverseResponse) ok.get();
            // Exactly two entries are expected after the request narrows the data to model year
            // 2019, division gmc and body style sierra-1500.
            assertEquals(2, response.data.size());
        } finally {
            stub.stop();
        }
    }
}
