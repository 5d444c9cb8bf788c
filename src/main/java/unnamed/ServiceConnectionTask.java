/*
 * Completes a service connection under the owner's lock: clears the connecting flag and, if the
 * client is not yet connected, installs the service, resets its timeout and flushes queued work.
 * If the client is already connected, the new service is dropped.
 */
package unnamed;

public final class ServiceConnectionTask implements Runnable {
    public ServiceConnectionHolder owner;
    public ServiceInfo service;

    public ServiceConnectionTask(ServiceConnectionHolder serviceConnectionHolder, ServiceInfo serviceInfo) {
        this.owner = serviceConnectionHolder;
        this.service = serviceInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.owner) {
            this.owner.connecting = false;
            if (!this.owner.client.isConnected()) {
                this.owner.client.log().verbose.log("Connected to service");
                MeasurementServiceClient client = this.owner.client;
                ServiceInfo service = this.service;
                client.checkOnWorkerThread();
                ParcelReader.checkNotNull(service);
                // The service is set before flushing so that pending tasks run against it.
                client.service = service;
                client.resetTimeout();
                client.flushPendingTasks();
            }
        }
    }
}
