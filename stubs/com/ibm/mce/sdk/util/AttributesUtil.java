// Stand-in for the push SDK's missing part: attribute lists as JSON text.
package com.ibm.mce.sdk.util;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.attributes.AttributeJson;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

public class AttributesUtil {

    public static JSONArray createJSONAttributesArray(List<Attribute> attributes) throws JSONException {
        if (attributes == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Attribute attribute : attributes) {
            array.put(AttributeJson.toJSON(attribute));
        }
        return array;
    }

    public static String getAttributesAsString(List<Attribute> attributes) throws JSONException {
        return createJSONAttributesArray(attributes).toString();
    }

    public static String getAttributeKeysAsString(List<String> keys) {
        return new JSONArray(keys).toString();
    }
}
