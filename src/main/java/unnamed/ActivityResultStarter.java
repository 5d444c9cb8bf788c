/*
 * Holds an intent, an activity and a request code; when startIntent runs it launches the intent
 * with startActivityForResult, so the result returns to that activity under that code. A null
 * intent launches nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultStarter extends DialogRedirect {
    public Activity activity;
    public Intent intent;
    public int requestCode;
    public ActivityResultStarter(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }
    @Override
    public final void startIntent() {
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
