/*
 * Builds a client base for a binder interface T that keeps the account and the scopes read from
 * ClientSettings and returns them through final getters. The public constructor looks up the
 * shared ConnectionSupervisor and ApiAvailability instances, runs both listeners through
 * ParcelReader.checkNotNull, and passes everything to a private constructor. That constructor
 * wraps each listener in an adapter and hands it to GmsClient with the calling package from the
 * settings.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.zzc;

import java.util.Set;

/**
 * Base client that carries the account and the scopes taken from its client settings.
 */
public abstract class ConnectionClient<T extends IInterface> extends GmsClient<T>
        implements ApiClients.ApiClient, BundleProvider {

    public final Account account;
    public final Set<Scope> scopes;

    /**
     * Both listeners go through ParcelReader.checkNotNull before the private constructor runs.
     */
    public ConnectionClient(Context context, Looper looper, int gravityForGroup,
                            ClientSettings clientSettings, BaseApiClient.ConnectionCallbacks callbacks,
                            BaseApiClient.ConnectionCallbacksHolder failedListener) {
        this(context, looper, ConnectionSupervisor.getInstance(context),
                ApiAvailability.instance, gravityForGroup, clientSettings, (BaseApiClient.ConnectionCallbacks) ParcelReader.checkNotNull(callbacks),
                (BaseApiClient.ConnectionCallbacksHolder) ParcelReader.checkNotNull(failedListener));
    }

    private ConnectionClient(Context context, Looper looper, ConnectionSupervisor supervisor,
                                  ApiAvailability availability, int gravityForGroup, ClientSettings clientSettings,
                                  BaseApiClient.ConnectionCallbacks callbacks, BaseApiClient.ConnectionCallbacksHolder failedListener) {
        // A null listener is passed on as null, and a non-null one is wrapped, so the superclass
        // gets either an adapter or nothing.
        super(context, looper, supervisor, availability, gravityForGroup,
                callbacks == null ? null : new ConnectionCallbacksAdapter(callbacks),
                failedListener == null ? null : new ConnectionFailedForwarder(failedListener),
                clientSettings.callingPackage);
        // The account and the scope set are read once here and are not refreshed from the settings
        // later.
        this.account = clientSettings.getAccount();
        Set<Scope> scopes = clientSettings.allScopes;
        for (Scope result : scopes) {
            if (!scopes.contains(result)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied " +
                        "scopes instead");
            }
        }
        this.scopes = scopes;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public zzc[] getApiFeatures() {
        // Reports no extra API features, and builds a new empty array on every call.
        return new zzc[0];
    }

    @Override
    public final Set<Scope> getScopes() {
        return this.scopes;
    }
}
