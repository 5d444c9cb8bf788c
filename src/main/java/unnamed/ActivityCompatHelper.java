package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

/**
 * Helpers for starting activities, finishing tasks and requesting permissions.
 */
public class ActivityCompatHelper extends ContextCompat {

   /**
    * Callback that receives the request code before permissions are requested.
    */
   public interface RequestPermissionsDelegate {

      /**
       * This runs before the system request is sent, so no grant results exist yet.
       */
      void onRequestPermissionsResult(int requestCode);
   }

   /**
    * Start an activity for result.
    *
    * @param activity The activity to start.
    * @param intent the intent to start.
    * @param requestCode If &gt;= 0, this code will be returned in onActivityResult() when the activity exits.
    * @param options Additional options for how the Activity should be started.
    */
   public static void startActivityForResultCompat(Activity activity, Intent intent, int requestCode, Bundle options) {
      // The options overload needs API 16. Older releases would fail with NoSuchMethodError.
      activity.startActivityForResult(intent, requestCode, options);
   }

   /**
    * Start an intent sender for result.
    *
    * @param activity The activity to start.
    * @param intent The intent to start.
    * @param requestCode If &gt;= 0, this code will be returned in onActivityResult() when the activity exits.
    * @param fillInIntent If non-null, this will be provided as the intent parameter to startIntentSender().
    * @param flagsMask Intent flags in the original IntentSender that you would like to change.
    * @param flagsValues Desired values for any bits set in flagsMask.
    * @param extraFlags Always set to 0.
    * @param options Additional options for how the Activity should be started.
    */
   public static void startIntentSenderForResultCompat(Activity activity, IntentSender intent, int requestCode, Intent fillInIntent,
         int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
      // The options overload needs API 16.
      activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
   }

   /**
    * Calls {@link Activity#finishAffinity()}.
    *
    * @param activity The activity to finish.
    */
   public static void finishAffinityCompat(Activity activity) {
      // finishAffinity needs API 16.
      activity.finishAffinity();
   }

   /**
    * Returns whether a rationale should be shown before requesting the permission.
    *
    * @param activity Activity to be used for the check.
    * @param permission The permission to request.
    *
    * @return Whether a rationale should be shown.
    */
   public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
      // Needs API 23.
      return activity.shouldShowRequestPermissionRationale(permission);
   }

   /**
    * Requests permissions to be granted to this application. An activity that is a
    * {@link RequestPermissionsDelegate} receives the request code first.
    *
    * @param activity Activity to be used for permission request.
    * @param permissions The requested permissions. Must me non-null and not empty.
    * @param requestCode Application specific request code to match with a result reported to
    * @see Activity#onRequestPermissionsResult(int, String[], int[])
    */
   public static void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
      // The delegate gets the request code first, so it can record it before the system dialog
      // appears. The request is sent whether or not the activity is a delegate.
      if (activity instanceof RequestPermissionsDelegate) {
         RequestPermissionsDelegate permissionDelegate = (RequestPermissionsDelegate) activity;
         permissionDelegate.onRequestPermissionsResult(requestCode);
      }
      // Needs API 23. A negative requestCode makes the framework throw IllegalArgumentException.
      activity.requestPermissions(permissions, requestCode);
   }

   /**
    * Does nothing.
    */
   public static void noOp() {
   }

   /**
    * An empty marker interface; implementing it adds no behavior here.
    */
   public interface MarkerCallback {
   }
}
