/*
 * Fakes sign-in after a half-second pause. A password containing "invalid" fails with a 403 error.
 * Any other password loads an access-token fixture whose file name is built from markers in the
 * username, gets a fixed auth header and goes to onSuccess. Each helper returns an empty string
 * when no marker matches.
 */
package com.gm.dsa.rest.sdk.demo;

import com.gm.dsa.rest.sdk.AuthSDK;
import com.gm.dsa.rest.sdk.callbacks.AuthCallback;
import com.gm.dsa.rest.sdk.errors.RemoteApiAuthResponseError;
import com.gm.dsa.rest.sdk.request.AuthRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.AuthErrorResponse;

public class DemoLiveAuthSDK implements AuthSDK {

    /**
     * Returns the first listed locale found in the username, checked in array order with
     * case-sensitive matching.
     */
    private String getLocale(String username) {
        for (String locale : new String[]{"en_us", "en_ca", "fr_ca", "pt_br"})
            if (username.contains(locale))
                return locale.toLowerCase();

        return "";
    }

    /**
     * Lowercasing changes only "familyFirst", which comes back as "familyfirst" and names the
     * fixture that way.
     */
    private String getUserType(String username){
        for (String userType : new String[] { "dealer", "field", "corporate", "familyFirst"})
            if (username.contains(userType))
                return userType.toLowerCase();

        return "";
    }

    private String getExtraConfigurationSetting(String username) {
        // The "noPrograms" check runs first, so a username holding both markers gets
        // "_noPrograms".
        if (username.contains("noPrograms"))
            return "_noPrograms";
        else if (username.contains("noInvoiceAccess"))
            return "_noInvoiceAccess";
    
        return "";
    }

    @Override
    public void requestInitialAuthentication(AuthRequest authRequest, AuthCallback authCallback) {

        try {
            // Artificial delay before answering with the canned response.
            Thread.sleep(500);

            if (authRequest.password.contains("invalid"))
                authCallback.onFailure(new RemoteApiAuthResponseError(403, "", new AuthErrorResponse()));
            else {

                final String locale = getLocale(authRequest.username);
                // Username "dealer_en_us" loads "authentication_dealer_en_us.json"; a username
                // with no markers asks for "authentication__.json".
                final AccessTokenResponse accessTokenResponse = JsonUtil.convertJsonToResponse("authentication_" + getUserType(authRequest.username)
                        + getExtraConfigurationSetting(authRequest.username) + "_" + locale + ".json", AccessTokenResponse.class);
                // The header is replaced whatever the fixture held.
                accessTokenResponse.authHeader = new AccessTokenResponse.AuthHeader();
                accessTokenResponse.authHeader.accessToken = "TtKXQ6KjU5YidjsR1+CJcCIyXtg";
                accessTokenResponse.authHeader.authtoken = "";
                accessTokenResponse.authHeader.expirationString = "2017-09-12T09:04:17.063Z";
                accessTokenResponse.authHeader.userKey = "NjBeXl4wMQ";

                authCallback.onSuccess(accessTokenResponse);
            }

        } catch (InterruptedException e) {
            // An interrupted pause ends the call without running either callback.
            e.printStackTrace();
        }
    }
}
