/*
 * Runnable that delivers a ConnectionResult to the SignInConnectionHandler it was built with. When
 * t() on the result returns true, it marks the handler signed in and connects its client.
 * Otherwise the result goes to onConnectionFailed on the manager's apiConnections entry for the
 * handler's apiKey.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class ConnectionResultTask implements Runnable {

    public SignInConnectionHandler owner;
    public ConnectionResult connectionResult;

    @Override
    public final void run() {
        if (connectionResult.t()) {
            owner.signedIn = true;
            // A client that requires sign-in is connected only if a sign-in response is stored,
            // and then with that response and the granted scopes. Any other client is connected
            // with null and an empty scope set.
            if (owner.client.requiresSignIn()) {
                if (owner.signedIn) {
                    SignInResponse signInResponse = owner.signInResponse;
                    if (signInResponse != null) {
                        ((ScopedClient) owner.client).connectWithScopes(signInResponse,
                                owner.grantedScopes);
                    }
                }
                return;
            }
            Set<Scope> noScopes = Collections.emptySet();
            ((ScopedClient) owner.client).connectWithScopes(null, noScopes);
            return;
        }
        owner.manager.apiConnections.get(owner.apiKey).onConnectionFailed(connectionResult);
    }

    public ConnectionResultTask(SignInConnectionHandler owner, ConnectionResult connectionResult) {
        this.owner = owner;
        this.connectionResult = connectionResult;
    }
}
