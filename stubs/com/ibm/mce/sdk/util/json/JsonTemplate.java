// Stand-in for the push SDK's missing part: converts objects to and from JSON.
package com.ibm.mce.sdk.util.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonTemplate<T> {
    T fromJSON(JSONObject jsonObject) throws JSONException;

    JSONObject toJSON(T object) throws JSONException;
}
