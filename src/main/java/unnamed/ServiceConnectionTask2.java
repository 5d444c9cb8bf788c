/*
 * Completes a remote service connection under the holder's lock: it clears the connecting flag
 * and, unless the manager is already connected, installs the new service and processes queued
 * work.
 */
package unnamed;

public final class ServiceConnectionTask2
  implements Runnable
{
  public ServiceConnectionHolder holder;
  public ServiceInfo service;

  @Override
  public final void run()
  {
    synchronized (this.holder)
    {
      this.holder.connecting = false;
      if (!this.holder.manager.isConnected())
      {
        this.holder.manager.getLogger().verbose.log("Connected to remote service");
        ServiceManager manager = this.holder.manager;
        ServiceInfo service = this.service;
        manager.ensureWorkerThread();
        ParcelUtils.checkNotNull(service);
        // The service is stored before onServiceConnected and processQueue run, so both see it; a
        // null service fails the check above first.
        manager.service = service;
        manager.onServiceConnected();
        manager.processQueue();
      }
      return;
    }
  }

  public ServiceConnectionTask2(ServiceConnectionHolder holder, ServiceInfo service)
  {
    this.holder = holder;
    this.service = service;
  }
}
