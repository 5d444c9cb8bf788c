/*
 * Base class for a queued network request: it keeps the method, the URL, a hash of the URL's host,
 * a retry policy and cache state, while subclasses parse the raw response and handle the parsed
 * body. The canceled and finished flags and both listeners are read and written under one lock,
 * and listener callbacks copy the reference under the lock and call it outside. finish reports to
 * the owning queue first and, when markers are enabled, records the final marker and dumps the log
 * on the main thread. compareTo orders requests by priority, then by sequence.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class Request3<T> implements Comparable {

    /**
     * Created only when markers are enabled and null otherwise, so every use is guarded by the
     * same ENABLED check.
     */
    public final RequestLog.Markers eventLog = RequestLog.Markers.ENABLED ? new RequestLog.Markers() : null;
    public final Object lock;
    public final int method;
    public final String url;
    /**
     * Listener interface for errors.
     */
    public ParsedResponse.FailureListener errorListener;
    /**
     * Stays 0 when the URL is empty or has no host; toString shows it in hex.
     */
    public final int urlHostHash;
    /**
     * compareTo unboxes this, so it must be set before requests are compared.
     */
    public Integer sequence;
    public RequestDispatchQueue requestQueue;
    public boolean shouldCache;
    public boolean canceled;
    public boolean finished;
    public boolean skipCache;
    public ResponseCache.Item cacheEntry;
    public FinishListener finishListener;
    public TimeoutRetryPolicy retryPolicy;

    public Request3(int method, String url, ParsedResponse.FailureListener errorListener) {
        int hostHash = 0;
        this.lock = new Object();
        this.shouldCache = true;
        this.canceled = false;
        this.finished = false;
        this.skipCache = false;
        this.cacheEntry = null;
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
        this.retryPolicy = new TimeoutRetryPolicy(2500, 1, 1.0F);
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String host = uri.getHost();
                if (host != null) {
                    hostHash = host.hashCode();
                }
            }
        }
        urlHostHash = hostHash;
    }

    public void addMarker(String tag) {
        if (RequestLog.Markers.ENABLED) {
            eventLog.add(tag, Thread.currentThread().getId());
        }
    }

    public void finish(final String tag) {
        if (requestQueue != null) {
            requestQueue.onRequestFinished(this);
        }
        if (RequestLog.Markers.ENABLED) {
            final long threadId = Thread.currentThread().getId();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // If we finish marking off of the main thread, we need to
                // actually do it on the main thread to ensure correct ordering.
                Handler mainThread = new Handler(Looper.getMainLooper());
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        eventLog.add(tag, threadId);
                        eventLog.dump(Request3.this.toString());
                    }
                });
                // Returning here keeps the marker from also being added on the calling thread.
                return;
            }

            eventLog.add(tag, threadId);
            eventLog.dump(toString());
        }
    }

    public abstract ParsedResponse<T> parseNetworkResponse(RawResponse networkResponse);

    @Override
    public int compareTo(Object other) {
        // This request counts as LOW. Example: against a NORMAL request the result is 1 - 0 = 1,
        // so this one sorts after it; against another LOW request with sequences 3 and 5 the
        // result is 3 - 5 = -2, so the earlier sequence comes first.
        Request3 otherRequest = (Request3) other;
        LowPriorityRequest request = (LowPriorityRequest) this;
        Priority left = Priority.LOW;
        Priority right = otherRequest.getPriority();

        // High-priority requests are "lesser" so they are sorted to the front.
        // Equal priorities are sorted by sequence number to provide FIFO ordering.
        return left == right ?
                this.sequence.intValue() - otherRequest.sequence.intValue() :
                right.ordinal() - left.ordinal();
    }

    public abstract void handleResponseBody(T response);

    public void cancel() {
        // Clearing the listener under the lock means a later deliverError finds null and reports
        // nothing.
        synchronized (lock) {
            canceled = true;
            errorListener = null;
        }
    }

    public void deliverError(RequestError error) {
        ParsedResponse.FailureListener listener;
        // Copied under the lock and called outside it, so the listener never runs while the lock
        // is held.
        synchronized (lock) {
            listener = errorListener;
        }

        if (listener != null) {
            listener.onFailure(error);
        }
    }

    public String getCacheKey() {
        String url = this.url;
        int method = this.method;
        // Methods 0 and -1 use the bare URL; any other method is prefixed, so method 1 with URL x
        // gives the key 1-x.
        if (method != 0 && method != -1) {
            url = Integer.toString(method) + "-" + url;
        }
        return url;
    }

    public int getUrlHash() {
        return urlHostHash;
    }

    public boolean isFinished() {
        synchronized (lock) {
            return finished;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /**
     * Hook for subclasses; by default the error passes through unchanged.
     */
    public RequestError parseNetworkError(RequestError error) {
        return error;
    }

    /**
     * Null means the request sends no body.
     */
    public byte[] getBody() throws CredentialsError {
        return null;
    }

    public final boolean shouldCacheResponse() {
        return shouldCache;
    }

    public void notifyListenerFinished() {
        FinishListener listener;
        synchronized (lock) {
            listener = this.finishListener;
        }

        if (listener != null) {
            ((CacheWorker.PendingRequests) listener).onNoUsableResponse(this);
        }
    }

    public void deliverResponse(ParsedResponse<?> response) {
        FinishListener listener;
        synchronized (lock) {
            listener = finishListener;
        }

        if (listener != null) {
            ((CacheWorker.PendingRequests) listener).onResponseReceived(this, response);
        }
    }

    @Override
    public String toString() {
        // Example output for an uncanceled request: [ ], then the URL, the host hash as 0x plus
        // hex, LOW and the sequence number.
        String trafficStatsTag = "0x" + Integer.toHexString(getUrlHash());
        StringBuilder builder = new StringBuilder();
        builder.append(isCanceled() ? "[X] " : "[ ] ");
        ViewHelper.appendFourStrings(builder, url, " ", trafficStatsTag, " ");
        LowPriorityRequest request = (LowPriorityRequest) this;
        builder.append(Priority.LOW);
        builder.append(" ");
        builder.append(sequence);

        return builder.toString();
    }

    public Request3<?> setCacheEntry(ResponseCache.Item entry) {
        cacheEntry = entry;
        return this;
    }

    public void markDelivered() {
        synchronized (lock) {
            finished = true;
        }
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public void setFinishListener(FinishListener listener) {
        synchronized (lock) {
            finishListener = listener;
        }
    }

    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }

    public interface FinishListener {
    }
}
