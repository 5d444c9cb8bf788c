package com.gm.dsa.rest.sdk.errors;

/**
 * A Retrofit call whose outcome is sorted into the kinds of {@link MyCallback}.
 */
public interface MyCall<T> {
    void cancel();

    /**
     * Each instance can be enqueued only once; use clone() for another request.
     */
    void enqueue(MyCallback<?> callback);

    MyCall<T> clone();
}
