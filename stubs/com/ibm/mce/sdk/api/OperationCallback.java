// Stand-in for the push SDK's missing part: the callback of an asynchronous SDK operation.
package com.ibm.mce.sdk.api;

public interface OperationCallback<T> {
    void onSuccess(T operation, OperationResult result);

    void onFailure(T operation, OperationResult result);
}
