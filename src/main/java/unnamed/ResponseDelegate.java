/*
 * Adapts a ResponseHandler to the ResponseCallback interface by forwarding each onResponse call,
 * with all five arguments unchanged, to handleResponse.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseDelegate implements ResponseCallback {

    public ResponseHandler delegate;


    public ResponseDelegate(ResponseHandler delegate) {
        this.delegate = delegate;
    }


    @Override
    public final void onResponse(String requestId, int requestIdx, Throwable error, byte[] data, Map<String, List<String>> headers) {
        this.delegate.handleResponse(requestId, requestIdx, error, data, headers);
    }

}
