/*
 * Coordinates a set of API clients behind one shared lock. Construction registers connection and
 * failure listeners on a CallbackRegistry. beginConnection marks that registry ready and starts
 * the current ConnectionState. A delayed reconnect is either run by reconnectIfPending or called
 * off by cancelReconnect, and the inProgress flag links these two paths: reconnectIfPending acts
 * only while it is true, and cancelReconnect clears it. connectionState starts out null, so it
 * must be assigned before beginConnection runs.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.zzbx;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class ApiClientImpl extends BaseApiClient implements ApiClientCallbacks
{
    public final Lock lock;
    public final Context context;
    public final Looper looper;

    public final BundleProvider listener;
    public final ApiClientHandler handler;

    public final ApiAvailability2 clientSettings;
    public final CallbackRegistry callbacks;
    public final int mode;

    public ConnectionState connectionState=null;

    public boolean suspended;

    public final Queue<Object> pendingOperations=new LinkedList<>();
    public long connectionTimeout=120000;
    public long reconnectInterval=5000;

    public zzbx reconnectTask;
    /**
     * Volatile, so the value cancelReconnect clears is seen by the read in reconnectIfPending on
     * another thread.
     */
    public volatile boolean inProgress;
    public Set<Scope> scopes=new HashSet<>();
    public final ObjectRegistry resultStore=new ObjectRegistry();
    public final Map<ApiClients.Key<?>, ApiClient> clients;
    /**
     * Stays null unless the constructor received a mode of zero or more.
     */
    public Integer priority=null;
    public Map<ApiClients<?>, Boolean> clientModes;

    public final ArrayList<ApiClientListener> registeredListeners;
    public ApiClients.Builder<? extends ApiResult, DefaultRequestOptions> clientBuilder;
    public Set<Object> blockingApis=null;
    public ClientSettings clientOptions;
    public final ClientNameMap clientNames;

    /**
     * Runs a pending reconnect under the lock, and does nothing if inProgress has already been
     * cleared. The finally block releases the lock even when starting the connection throws.
     */
    public static void reconnectIfPending(ApiClientImpl apiClientImpl)
    {
        apiClientImpl.lock.lock();
        try
        {
            if(apiClientImpl.inProgress)
            {
                apiClientImpl.beginConnection();
            }
        }
        finally
        {
            apiClientImpl.lock.unlock();
        }
    }

    public final void beginConnection()
    {
        // Set before start(), so the registry is already marked ready by the time the connection
        // state begins.
        callbacks.ready=true;
        connectionState.start();
    }

    public ApiClientImpl(Context context,Lock lock,Looper looper,ClientSettings clientSettings,ApiAvailability2 apiAvailability,ApiClients.Builder<? extends ApiResult,DefaultRequestOptions>builder,Map<ApiClients<?>,Boolean>clientModes,List<BaseApiClient.ConnectionListener>connectionListeners,List<BaseApiClient.ConnectionFailedListener>connectionFailedListeners,Map<ApiClients.Key<?>,ApiClient>clients,int mode,int priority,ArrayList<ApiClientListener>listeners)
    {
        this.context=context;
        this.lock=lock;
        this.suspended=false;
        this.listener=new BundleProviderImpl(this);
        this.callbacks=new CallbackRegistry(looper,listener);
        this.looper=looper;
        this.handler=new ApiClientHandler(this,looper);
        this.clientSettings=apiAvailability;
        this.mode=mode;
        // A negative mode leaves priority null; for example, mode -1 with priority 5 stores
        // nothing.
        if(this.mode>=0)
        {
            this.priority=priority;
        }
        this.clientModes=clientModes;
        this.clients=clients;
        this.registeredListeners=listeners;
        this.clientNames=new ClientNameMap(this.clients);
        for(BaseApiClient.ConnectionListener connectionListener:connectionListeners)
        {
            callbacks.addConnectionListener(connectionListener);
        }
        for(BaseApiClient.ConnectionFailedListener connectionFailedListener:connectionFailedListeners)
        {
            callbacks.addConnectionFailedListener(connectionFailedListener);
        }
        this.clientOptions=clientSettings;
        this.clientBuilder=builder;
    }

    /**
     * Returns 1 when at least one client reports isAvailable and 3 otherwise, including for an
     * empty list. Every element must be a GmsClient, or the cast throws ClassCastException.
     */
    public static int resolveAvailability(Iterable<ApiClient> clientList, boolean flag)
    {
        boolean anyAvailable = false;
        for (ApiClient client : clientList)
        {
            if (client.isAvailable())
                anyAvailable = true;
            GmsClient gmsClient = (GmsClient) client;
        }
        return anyAvailable ? 1 : 3;
    }

    public final boolean cancelReconnect()
    {
        // Returns false without touching the handler or the task when nothing is pending, so
        // repeated calls do nothing further.
        if(!inProgress)
        {
            return false;
        }
        inProgress=false;
        handler.removeMessages(2);
        handler.removeMessages(1);
        // The task gets a() and is then dropped, so a later cancel finds null and skips this step.
        if(reconnectTask!=null)
        {
            reconnectTask.a();
            reconnectTask=null;

        }
        return  true;
    }
}
