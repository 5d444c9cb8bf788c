package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Launches the intent from the fragment, not its activity, so requestCode identifies the answer
 * that returns to it.
 */
public final class FragmentResultStarter extends DialogRedirect {
    public Fragment fragment;
    public Intent intent;
    public int requestCode;

    public FragmentResultStarter(Intent intent, Fragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void startIntent() {
        // A null intent makes this a no-op; otherwise the result comes back to the fragment.
        if (this.intent != null) {
            this.fragment.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
