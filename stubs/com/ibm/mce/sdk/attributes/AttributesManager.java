// Stand-in for the push SDK's missing part: sends attribute updates and deletes to the push server.
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class AttributesManager {

    public static String getUrl(Context context, boolean isChannel) {
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        return isChannel
                ? MceServerUrl.buildURL(MceServerUrl.getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "users", details.getUserId(), "channels", details.getChannelId(), "attributes")
                : MceServerUrl.buildURL(MceServerUrl.getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "users", details.getUserId(), "attributes");
    }

    /** attributesJson: a JSON array of {key, type, value}. */
    public static OperationResult setAttributes(Context context, boolean isChannel, boolean overrideUpsert, String attributesJson, boolean waitForRegistration) throws JSONException, IOException {
        JSONObject body = new JSONObject();
        body.put("operation", overrideUpsert ? "update" : "set");
        body.put("attributes", new JSONArray(attributesJson));
        HttpHelper.Response response = HttpHelper.postJson(getUrl(context, isChannel), body.toString());
        boolean success = response.getHttpResponseCode() / 100 == 2;
        if (success) {
            StoredAttributeDatabase.store(context, new JSONArray(attributesJson));
        }
        return new OperationResult(success, response, null);
    }

    /** keysJson: a JSON array of attribute keys. */
    public static OperationResult deleteAttributes(Context context, boolean isChannel, String keysJson, boolean waitForRegistration) throws JSONException, IOException {
        JSONObject body = new JSONObject();
        body.put("operation", "delete");
        body.put("keys", new JSONArray(keysJson));
        HttpHelper.Response response = HttpHelper.postJson(getUrl(context, isChannel), body.toString());
        boolean success = response.getHttpResponseCode() / 100 == 2;
        if (success) {
            StoredAttributeDatabase.remove(context, new JSONArray(keysJson));
        }
        return new OperationResult(success, response, null);
    }
}
