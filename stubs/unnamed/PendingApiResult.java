// Stand-in for Play services' PendingResult (the copy under this name is not in the repository): delivers its result to the callback on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class PendingApiResult<R extends ApiResult> {

    public final R result;

    public PendingApiResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ApiResultCallback<R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
