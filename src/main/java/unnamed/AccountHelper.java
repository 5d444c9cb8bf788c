package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

public final class AccountHelper extends BinderBase implements SignInResponse {

   /**
    * Returns the account of the given response, read with the caller's identity cleared.
    *
    * @return The {@link android.accounts.Account} of the response, or 'null' if the
    * response was null or the call failed.
    */
   public static Account getAccountSafely(SignInResponse response) {
      Account account = null;
      if (response != null) {
         // Clears the caller's identity so getAccount runs with this process's identity. The
         // finally block restores it even when getAccount throws.
         long token = Binder.clearCallingIdentity();
         try {
            // A RemoteException leaves account null. Runtime exceptions propagate after the
            // identity is restored.
            account = response.getAccount();
         } catch (RemoteException e) {
         } finally {
            Binder.restoreCallingIdentity(token);
         }
      }
      return account;
   }
}
