/*
 * Handles sign-in and connection callbacks for one API client, identified by apiKey in the
 * manager. A sign-in result is stored and passed to the client's completeSignIn only once signedIn
 * is true. Failures disconnect the client of the matching connection and report the result to that
 * connection.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInConnectionHandler implements ConnectionCallbacks, ConnectionFailedListener {

    public final ApiManager manager;
    public final ApiKey<?> apiKey;
    public final Api.Client client;
    public SignInResponse signInResponse;
    public Set<Scope> grantedScopes;
    public boolean signedIn;

    public SignInConnectionHandler(ApiManager manager, Api.Client client, ApiKey apiKey) {
        this.manager = manager;
        signInResponse = null;
        grantedScopes = null;
        signedIn = false;
        this.client = client;
        this.apiKey = apiKey;
    }


    public final void onSignInSuccess(SignInResponse response, Set<Scope> grantedScopes) {
        // A missing response or missing scopes is logged and treated as a failed connection with
        // result code 4.
        if (response == null || grantedScopes == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            failConnection(new ConnectionResult(4, null, null));
            return;
        }

        this.signInResponse = response;
        this.grantedScopes = grantedScopes;

        if (signedIn && this.signInResponse != null) {
            ((GmsClient) client).completeSignIn(this.signInResponse, this.grantedScopes);
        }
    }

    /**
     * Looks up this key's connection in the manager and passes that connection's manager handler
     * to ParcelReader.checkOnHandlerThread before disconnecting the client and forwarding the
     * result.
     */
    public final void failConnection(ConnectionResult connectionResult) {
        ClientConnection clientconnection = manager.clientConnections.get(apiKey);
        ParcelReader.checkOnHandlerThread(clientconnection.manager.handler);
        ((GmsClient) clientconnection.client).disconnect();
        clientconnection.onConnectionFailed(connectionResult);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // Posts the handling to the manager's handler instead of acting on the calling thread.
        manager.handler.post(new ConnectionFailedRunnable(this, connectionResult));
    }
}
