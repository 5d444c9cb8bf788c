/*
 * Abstract request run against a client connection. Subclasses execute the call, receive a failure
 * Status and report completion to a listener, and toStatus turns a RemoteException into such a
 * Status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {

   public ApiCall(int apiRequestCode) {
   }

   public abstract void doExecute(ClientConnection<?> apiClientService)
         throws DeadObjectException;

   public abstract void setResult(Status status);

   public abstract void onComplete(ApiListener responseListener, boolean isCancelled);

   /**
    * Builds a Status with code 8 whose message is the exception's localized message, prefixed with
    * "TransactionTooLargeException: " when the exception is of that subtype.
    */
   public static Status toStatus(RemoteException remoteException) {
      StringBuilder statusBuild = new StringBuilder();
      if (remoteException instanceof TransactionTooLargeException) {
         statusBuild.append("TransactionTooLargeException: ");
      }
      statusBuild.append(remoteException.getLocalizedMessage());
      return new Status(8, statusBuild.toString());
   }
}
