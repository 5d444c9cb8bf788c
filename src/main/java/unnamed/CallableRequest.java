/*
 * Wraps a store query so it can run as a Callable: call first readies the service owner, then
 * queries the owner's store with the app info's b field and both keys, returning the store's
 * result.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;

import java.util.concurrent.Callable;

public final class CallableRequest implements Callable {
  public RequestService service;
  public zzcgi appInfo;
  public String firstKey;
  public String secondKey;

  @Override
  public final Object call()
    throws Exception
  {
    this.service.owner.ensureReady();
    return this.service.owner.getStore().query(this.appInfo.b, this.firstKey, this.secondKey);
  }

  public CallableRequest(RequestService service, zzcgi appInfo, String firstKey, String secondKey)
  {
    this.service = service;
    this.appInfo = appInfo;
    this.firstKey = firstKey;
    this.secondKey = secondKey;
  }
}
