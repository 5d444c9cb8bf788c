// Stand-in for the push SDK's missing part: the attribute values last sent to the server.
package com.ibm.mce.sdk.attributes;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public class StoredAttributeDatabase {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MCE_ATTRIBUTES", Context.MODE_PRIVATE);
    }

    public static void store(Context context, JSONArray attributes) throws JSONException {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (int i = 0; i < attributes.length(); i++) {
            editor.putString(attributes.getJSONObject(i).getString("key"), attributes.getJSONObject(i).toString());
        }
        editor.commit();
    }

    public static void remove(Context context, JSONArray keys) throws JSONException {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (int i = 0; i < keys.length(); i++) {
            editor.remove(keys.getString(i));
        }
        editor.commit();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().commit();
    }
}
