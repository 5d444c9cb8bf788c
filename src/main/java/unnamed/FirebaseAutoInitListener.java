/*
 * Implements BooleanCallback by passing each new boolean to FirebaseApp.a.
 */
package unnamed;

import com.google.firebase.FirebaseApp;

public final class FirebaseAutoInitListener implements BooleanCallback {
    @Override
    public final void onChanged(boolean value) {
        FirebaseApp.a(value);
    }
}
