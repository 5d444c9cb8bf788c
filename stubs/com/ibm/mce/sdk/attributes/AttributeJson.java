// Stand-in for the push SDK's missing part: attributes to and from JSON.
package com.ibm.mce.sdk.attributes;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.NumberAttribute;
import com.ibm.mce.sdk.api.attribute.StringAttribute;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AttributeJson {

    public static JSONObject toJSON(Attribute attribute) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("key", attribute.getKey());
        json.put("type", attribute.getType());
        json.put("value", attribute.getValue());
        return json;
    }

    public static List<Attribute> fromJSONArray(JSONArray array) throws JSONException {
        List<Attribute> attributes = new ArrayList<Attribute>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            attributes.add("number".equals(json.optString("type"))
                    ? new NumberAttribute(json.getString("key"), json.getDouble("value"))
                    : new StringAttribute(json.getString("key"), json.getString("value")));
        }
        return attributes;
    }
}
