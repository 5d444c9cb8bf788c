/*
 * Runnable that, through the service manager, checks the worker thread and initialization, builds
 * app info with a false flag, and enqueues a ReferenceFetchTask carrying the shared
 * AtomicReference and the enabled flag.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceRunnable
  implements Runnable
{
  public AppMeasurementImpl measurement;
  public AtomicReference reference;
  public boolean enabled;

  @Override
  public final void run()
  {
    ServiceManager manager = this.measurement.getServiceManager();
    AtomicReference reference = this.reference;
    boolean enabled = this.enabled;
    // Both checks run before any app info is built or any work is queued.
    manager.ensureWorkerThread();
    manager.ensureInitialized();
    zzcgi appInfo = manager.buildAppInfo(false);
    manager.enqueue(new ReferenceFetchTask(manager, reference, appInfo, enabled));
  }

  public ReferenceRunnable(AppMeasurementImpl measurement, AtomicReference reference, boolean enabled)
  {
    this.measurement = measurement;
    this.reference = reference;
    this.enabled = enabled;
  }
}
