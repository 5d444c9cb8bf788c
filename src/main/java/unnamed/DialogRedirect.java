/*
 * Dialog button listener that starts an intent for a result through either an activity or a
 * fragment, chosen by the factory used. A click runs startIntent, logs if no activity can handle
 * the intent, and dismisses the dialog whether or not the start succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

public abstract class DialogRedirect implements DialogInterface.OnClickListener {

  public static DialogRedirect ofActivity(Activity activity, Intent intent, int requestCode) {
    return new ActivityResultStarter(intent, activity, requestCode);
  }

  public static DialogRedirect ofFragment(Fragment fragment, Intent intent, int requestCode) {
    return new FragmentResultStarter(intent, fragment, requestCode);
  }

  public abstract void startIntent();

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      startIntent();
    } catch (ActivityNotFoundException e) {
      // Only ActivityNotFoundException is caught; any other exception still propagates, after the
      // finally block has dismissed the dialog.
      Log.e("DialogRedirect", "Failed to start resolution intent", e);
    } finally {
      dialog.dismiss();
    }
  }
}
