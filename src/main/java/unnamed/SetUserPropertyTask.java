/*
 * Writes a user property through the bound measurement service, writing null in its place when the
 * boolean flag is set. If no service is bound, it logs that the data was discarded and drops it.
 * After a write it calls onServiceActivity on the manager.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzcln;

public final class SetUserPropertyTask
  implements Runnable
{
  public ServiceManager client;
  public boolean name;
  public zzcln client2;
  public zzcgi client3;
  
  public SetUserPropertyTask(ServiceManager serviceProfile, boolean serviceBoolean, zzcln service1, zzcgi detailClient)
  {
    this.client = serviceProfile;
    this.name = serviceBoolean;
    this.client2 = service1;
    this.client3 = detailClient;
  }
  
  @Override
  public final void run()
  {
    ServiceManager client = this.client;
    ServiceInfo info = client.service;
    if (info == null)
    {
      client.getLogger().error.log("Discarding data. Failed to set user attribute");
      return;
    }
    
    zzcln client2 = this.name ? null : this.client2;
    client.writeUserProperty(info, client2, this.client3);
    this.client.onServiceActivity();
  }
}
