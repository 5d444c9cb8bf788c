/*
 * Callable that prepares the client's service and then fetches from its storage, using the
 * request's b field, the package name and the session id.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;

import java.util.concurrent.Callable;

public final class ResultFetchTask implements Callable {
  public DataServiceClient client;
  public zzcgi request;
  public String packageName;
  public String sessionId;

  public ResultFetchTask(DataServiceClient client, zzcgi request, String packageName, String sessionId) {
    this.client = client;
    this.request = request;
    this.packageName = packageName;
    this.sessionId = sessionId;
  }

  @Override
  public final Object call() throws Exception {
    // Preparation runs on every call, before the storage is read.
    this.client.service.prepare();
    return this.client.service.getStorage().fetch(this.request.b, this.packageName, this.sessionId);
  }
}
