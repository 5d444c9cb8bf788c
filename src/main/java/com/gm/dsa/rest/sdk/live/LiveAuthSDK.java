/*
 * Runs the initial authentication call asynchronously and turns its outcome into AuthCallback
 * results. requestInitialAuthentication builds a RemoteAuthService for the request through
 * authSDKFactory and enqueues the authenticate call, whose handlers translate HTTP and network
 * outcomes into onSuccess or onFailure. On success, buildHeaders adds to the token response body
 * the access token, user key, expiry and auth token taken from the Set-Cookie headers. Client,
 * server and unauthenticated replies all go through getRemoteApiAuthenticationError, which builds
 * the error from the raw status code and reason phrase.
 */
package com.gm.dsa.rest.sdk.live;

import com.gm.dsa.rest.sdk.AuthSDK;
import com.gm.dsa.rest.sdk.SDKConfig;
import com.gm.dsa.rest.sdk.callbacks.AuthCallback;
import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.client.AuthSDKFactory;
import com.gm.dsa.rest.sdk.client.RestSDKFactory;
import com.gm.dsa.rest.sdk.enums.ErrorType;
import com.gm.dsa.rest.sdk.errors.MyCallback;
import com.gm.dsa.rest.sdk.errors.RemoteApiAuthNetworkError;
import com.gm.dsa.rest.sdk.errors.RemoteApiAuthResponseError;
import com.gm.dsa.rest.sdk.errors.RemoteApiAuthUnexpectedResponseError;
import com.gm.dsa.rest.sdk.errors.RemoteApiAuthenticationError;
import com.gm.dsa.rest.sdk.request.AuthRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.AuthErrorResponse;
import com.gm.dsa.rest.sdk.rest.RemoteAuthService;

import java.io.IOException;

import okhttp3.Headers;

import retrofit2.Response;

import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.HtmlBuilder;

public class LiveAuthSDK implements AuthSDK {

    public static final Logger2 logger = LoggerFactory.getLogger(LiveAuthSDK.class);
    public final SDKConfig config;
    /**
     * Public and non-final, so it can be replaced. createService reads it afresh for every
     * request.
     */
    public AuthSDKFactory authSDKFactory = new AuthSDKFactory();

    public LiveAuthSDK(SDKConfig config) {
        this.config = config;
    }

    // Reads the auth values out of the Set-Cookie headers.
    private com.gm.dsa.rest.sdk.response.AccessTokenResponse buildHeaders(Headers okHttpHeaders, com.gm.dsa.rest.sdk.response.AccessTokenResponse newResponse) {
        com.gm.dsa.rest.sdk.response.AccessTokenResponse.AuthHeader authHeader = new com.gm.dsa.rest.sdk.response.AccessTokenResponse.AuthHeader();
        // Starts empty so that, with no Set-Cookie header, the split below yields a single empty
        // segment and no auth field is set.
        String cookieString = "";
        String accesstoken = "", userKey = "", expires = "", authToken = "";
        if (okHttpHeaders.size() > 0) {
            for (int index = 0; index < okHttpHeaders.size(); index++) {
                String key = okHttpHeaders.name(index);
                if (key != null && key.equalsIgnoreCase("Set-Cookie")) {
                    // Each Set-Cookie value is appended in header order after the running string
                    // and ';'. All cookies and their attributes end up in one string that is split
                    // on ';' below.
                    cookieString = HtmlBuilder.newStringBuilderPair(cookieString, ";").append(okHttpHeaders.value(index)).toString();
                }
            }
        }
        // Segments are matched by case-sensitive substring, and a later matching segment
        // overwrites an earlier one. The else-if order decides a segment that holds more than one
        // key. 'Auth_token' is matched without '=', unlike the other three keys.
        final String[] userDetails = cookieString.split(";");
        for (int i = 0; i < userDetails.length; i++) {
            if (userDetails[i].contains("accesstoken=")) {
                accesstoken = userDetails[i];
            } else if (userDetails[i].contains("userkey=")) {
                userKey = userDetails[i];
            } else if (userDetails[i].contains("Expires=")) {
                expires = userDetails[i];
            } else if (userDetails[i].contains("Auth_token")) {
                authToken = userDetails[i];
            }
        }
        // A limit of 2 splits only at the first '=', so a value that contains '=' stays whole:
        // 'accesstoken=ab=c' gives 'ab=c'. A key that was never found leaves an empty string,
        // whose split has length 1, so that header field stays unset.
        String str[] = accesstoken.split("=", 2);
        if (str != null && str.length > 1) {
            authHeader.accessToken = str[1];
        }
        str = userKey.split("=", 2);
        if (str != null && str.length > 1) {
            authHeader.userKey = str[1];
        }
        str = expires.split("=", 2);
        if (str != null && str.length > 1) {
            authHeader.expirationString = str[1];
        }
        str = authToken.split("=", 2);
        if (str != null && str.length > 1) {
            authHeader.authtoken = str[1];
        }
        // This writes to the response body passed in, which must not be null.
        newResponse.authHeader = authHeader;
        return newResponse;
    }

    private RemoteAuthService createService(final AuthRequest authRequest) {
        return authSDKFactory.createAuthService(authRequest, config);
    }

    /**
     * Only the raw HTTP status code and reason phrase are used, and the error body is not read.
     * The AuthErrorResponse carries the same reason phrase as the message.
     */
    private RemoteApiAuthenticationError getRemoteApiAuthenticationError(Response<?> unsuccessfulResponse) {
        okhttp3.Response failedResponse = unsuccessfulResponse.raw();
        int remoteApiStatusCode = failedResponse.code();
        String errorMessage = failedResponse.message();
        final AuthErrorResponse errorResponse = new AuthErrorResponse();
        errorResponse.error = failedResponse.message();
        return new RemoteApiAuthResponseError(remoteApiStatusCode, errorMessage, errorResponse);
    }

    @Override
    public void requestInitialAuthentication(final AuthRequest authRequest, final AuthCallback callback) {
        // LOG_DIR_PATH is a static field on RestSDKFactory. This setting is therefore shared with
        // every other user of that class, not just this request.
        RestSDKFactory.LOG_DIR_PATH = authRequest.logDir;
        // Built outside the try, so anything createService throws reaches the caller, not the
        // callback.
        final RemoteAuthService service = createService(authRequest);
        try {

            service.authenticate().enqueue(new MyCallback<com.gm.dsa.rest.sdk.response.AccessTokenResponse>() {

                @Override
                public void notModified(Response<BaseResponse> response) {

                }

                @Override
                public void success(Response<BaseResponse> response) {
                    // A success with no body cannot carry the token, so it is reported as an
                    // unexpected response with the HTTP code.
                    com.gm.dsa.rest.sdk.response.AccessTokenResponse accessTokenResponse = (com.gm.dsa.rest.sdk.response.AccessTokenResponse) response.body();
                    if (accessTokenResponse == null) {
                        callback.onFailure(new RemoteApiAuthUnexpectedResponseError(response.code(), ErrorType.unexpectedResponse.name()));
                        return;
                    }
                    Headers headers = response.headers();
                    // buildHeaders writes the parsed cookie values into this same body object and
                    // returns it.
                    com.gm.dsa.rest.sdk.response.AccessTokenResponse accessTokenResponseHeader = buildHeaders(headers, accessTokenResponse);
                    callback.onSuccess(accessTokenResponseHeader);
                }

                @Override
                public void clientError(Response<?> response) {
                    RemoteApiAuthenticationError error = getRemoteApiAuthenticationError(response);
                    callback.onFailure(error);
                }

                @Override
                public void serverError(Response<?> response) {
                    RemoteApiAuthenticationError error = getRemoteApiAuthenticationError(response);
                    callback.onFailure(error);
                }

                @Override
                public void networkError(IOException e) {
                    RemoteApiAuthNetworkError error = new RemoteApiAuthNetworkError("Unknown network error", e.getCause());
                    callback.onFailure(error);
                }

                @Override
                public void unauthenticated(Response<?> response) {
                    RemoteApiAuthenticationError error = getRemoteApiAuthenticationError(response);
                    callback.onFailure(error);
                }

                @Override
                public void unexpectedError(Throwable t) {
                    // Uses the fixed code 999 and does not pass on the Throwable.
                    RemoteApiAuthUnexpectedResponseError error = new RemoteApiAuthUnexpectedResponseError(999, ErrorType.unexpectedResponse.name());
                    callback.onFailure(error);
                }
            });

        } catch (RemoteApiAuthenticationError error) {
            // Reached only when a RemoteApiAuthenticationError is raised synchronously while
            // building or enqueuing the call. Outcomes of the request itself arrive through the
            // handlers above.
            callback.onFailure(error);
        }
    }
}
