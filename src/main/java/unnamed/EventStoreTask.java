/*
 * Starts a property query from the measurement worker thread. After checking the thread and
 * initialization, it reads the current app info and queues a PropertyQueryTask that runs once the
 * service is connected. The AtomicReference and the string and boolean arguments are handed to
 * that task unchanged.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;

import java.util.concurrent.atomic.AtomicReference;

public final class EventStoreTask
  implements Runnable
{
  public AtomicReference info;
  public String params;
  public String table;
  public String task;
  public boolean details;
  public AppMeasurementImpl task3;
  
  public EventStoreTask(AppMeasurementImpl task1, AtomicReference task2, String params1, String task4, String params2, boolean details1)
  {
    this.task3 = task1;
    this.info = task2;
    this.params = params1;
    this.table = task4;
    this.task = params2;
    this.details = details1;
  }
  
  @Override
  public final void run()
  {
    ServiceManager client = this.task3.host.getServiceManager();
    AtomicReference client2 = this.info;
    String params = this.params;
    String today = this.table;
    String client3 = this.task;
    boolean client4 = this.details;
    client.checkOnWorkerThread();
    client.checkInitialized();
 			zzcgi taskClient = client.getAppInfo(false);
 				client.runWhenConnected(new PropertyQueryTask(client, client2, params, today, client3, client4, taskClient));
  }
  
}
