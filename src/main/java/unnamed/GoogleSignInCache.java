/*
 * Reads Google sign-in data kept in the private SharedPreferences file
 * com.google.android.gms.signin. getInstance lazily builds one shared instance under a class-wide
 * lock, always from the application context. getSavedSignInAccount reads the default account
 * entry, uses its value to build the key googleSignInAccount:<value>, and parses that entry's JSON
 * into a GoogleSignInAccount. Every preference read goes through getStoredString, which holds the
 * per-instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class GoogleSignInCache {
    public static GoogleSignInCache instance;
    public static final Lock instanceLock = new ReentrantLock();
    public final Lock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public final GoogleSignInAccount getSavedSignInAccount() {
        String email = getStoredString("defaultGoogleSignInAccount");
        // Returns null when the default entry is missing or empty, when the per-account entry is
        // missing, or when its JSON fails to parse.
        if (!TextUtils.isEmpty(email)) {
            // This length only sets the builder's starting capacity; the key text comes from the
            // appends below.
            int length = ViewHelper.lengthPlusInt(email, 20);
            StringBuilder sb = new StringBuilder(length);
            sb.append("googleSignInAccount");
            sb.append(":");
            sb.append(email);

            String value = getStoredString(sb.toString());
            if (value != null) {
                try {
                    return GoogleSignInAccount.b(value);
                } catch (JSONException jSONException) {
                }
            }
        }

        return null;
    }

    public GoogleSignInCache(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static GoogleSignInCache getInstance(Context context) {
        ParcelReader.checkNotNull((Object) context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Using the application context keeps the cached instance from holding the
                // caller's Activity or Service.
                instance = new GoogleSignInCache(context.getApplicationContext());
            }
            GoogleSignInCache cache = instance;
            return cache;
        } finally {
            instanceLock.unlock();
        }
    }

    public final String getStoredString(String key) {
        this.lock.lock();
        try {
            // A missing key yields null, which the caller treats as no saved account.
            String string = this.preferences.getString(key, null);
            return string;
        } finally {
            this.lock.unlock();
        }
    }

}
