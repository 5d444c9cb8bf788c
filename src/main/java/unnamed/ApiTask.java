/*
 * Base for a remote API call whose outcome is reported through a task completion source.
 * Subclasses do the remote work in executeRemote. doExecute turns a RemoteException into a failed
 * task holding an ApiException, and for a DeadObjectException it also rethrows after failing the
 * task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiTask<T> extends ApiCall {
    public final ResultTaskSource<T> taskCompletionSource;

    public abstract void executeRemote(ClientConnection<?> api) throws RemoteException;

    public ApiTask(int id, ResultTaskSource<T> taskCompletionSource) {
        super(id);
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void setResult(Status status) {
       // A failure status marks the task failed, wrapped in an ApiException.
       taskCompletionSource.task.setFailure(new ApiException(status));
    }



    @Override
    public final void doExecute(ClientConnection<?> api) throws DeadObjectException {
        try {
            executeRemote(api);
        } catch (DeadObjectException e) {
            taskCompletionSource.setException(new ApiException(ApiCall.toStatus(e)));
            // Rethrown so the caller also sees the dead connection; the task has already been
            // failed above.
            throw e;
        } catch (RemoteException e) {
            taskCompletionSource.setException(new ApiException(ApiCall.toStatus(e)));
        }
    }
}
