// Stand-in for Play services' InstanceID (play-services-iid is not served): tokens are made here and kept
// in the app's preferences until the instance id is deleted.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    public final SharedPreferences prefs;

    public InstanceID(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope, android.os.Bundle extras) throws IOException {
        String key = "token|" + authorizedEntity + "|" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            // Made locally at random, unlike Play services, which gets tokens from the server.
            token = UUID.randomUUID().toString();
            prefs.edit().putString(key, token).commit();
        }
        return token;
    }

    public void deleteInstanceID() throws IOException {
        prefs.edit().clear().commit();
    }
}
