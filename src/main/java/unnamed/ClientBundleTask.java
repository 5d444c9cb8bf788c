/*
 * Processes app info on the measurement worker thread. It begins an operation on the manager,
 * asserts it is on the worker, makes sure the manager is started, checks b with
 * ParcelReader.checkNotEmpty, then passes the info to processAppInfo.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;

public final class ClientBundleTask
  implements Runnable
{
  public zzcgi task;
  public MeasurementServiceImpl request;
  
  public ClientBundleTask(MeasurementServiceImpl tasks, zzcgi requests)
  {
    this.request = tasks;
    this.task = requests;
  }
  
  @Override
  public final void run()
  {
    this.request.manager.beginOperation();
    MeasurementManager client = this.request.manager;
    zzcgi client2 = this.task;
    client.getScheduler().assertOnWorker();
    client.ensureStarted();
    ParcelReader.checkNotEmpty(client2.b);
    client.processAppInfo(client2);
  }
}
