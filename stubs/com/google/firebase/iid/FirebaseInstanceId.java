// Stand-in for Firebase's FirebaseInstanceId (no served firebase-iid version holds the API with
// FirebaseInstanceIdService, and the app has no Firebase project). The token is made here, once per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    public static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Never null here; Firebase's may be.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
