/*
 * Binds a service whose binder forwards each remote registerComponents call to the subclass's
 * implementation, so a client in another process can trigger registration.
 */
package com.gm.dsa.plugin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import unnamed.IPluginService;

public abstract class PluginService extends Service {
    /**
     * One stub per service instance; onBind hands this same object to every client.
     */
    public final IPluginService.Stub binder = new IPluginService.Stub() {
        @Override
        public void registerComponents(final String name) throws RemoteException {
            PluginService.this.registerComponents(name);
        }
    };

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    public abstract void registerComponents(String name);
}
