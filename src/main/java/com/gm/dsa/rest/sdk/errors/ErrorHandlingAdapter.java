/*
 * Plugs MyCall into Retrofit: the factory claims service methods that return MyCall<T> and wraps
 * each Retrofit Call in MyCallAdapter. MyCallAdapter runs the call asynchronously and sorts its
 * outcome into one MyCallback method by HTTP status or failure type, posting that callback through
 * Retrofit's callback executor. cancel and clone pass through to the wrapped call.
 */
package com.gm.dsa.rest.sdk.errors;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Call adapter that lets the service interfaces return {@link MyCall}.
 */
public class ErrorHandlingAdapter {

    public static class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the method, so it asks
            // the next adapter factory.
            if (getRawType(returnType) != MyCall.class) {
                return null;
            }
            // A raw MyCall has no type argument from which to read the body type.
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("MyCall must have generic type (e.g., MyCall<ResponseBody>)");
            }
            // The T of MyCall<T>, e.g. String for MyCall<String>; Retrofit picks the body
            // converter from it.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Read once per service method and shared by all its calls; it can be null.
            final Executor callbackExecutor = retrofit.callbackExecutor();
            return new CallAdapter<Object, MyCall<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public MyCall<Object> adapt(Call<Object> call) {
                    return new MyCallAdapter<>(call, callbackExecutor);
                }
            };
        }
    }

    /** Adapts a {@link Call} to {@link MyCall}. */
    static class MyCallAdapter<T> implements MyCall<T> {
        private final Call<T> call;
        private final Executor callbackExecutor;

        MyCallAdapter(Call<T> call, Executor callbackExecutor) {
            this.call = call;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        /**
         * Uses the executor when one is set, else runs directly on the thread that delivered the
         * result.
         */
        private void post(Runnable runnable) {
            if (callbackExecutor != null) {
                callbackExecutor.execute(runnable);
            } else {
                runnable.run();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void enqueue(MyCallback<?> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // 304 is tested first and 401 before the 4xx range, so each code
                            // reaches one method: 204 goes to success, 401 to unauthenticated, 404
                            // to clientError, 503 to serverError, and 302 or 600 to
                            // unexpectedError.
                            int code = response.code();
                            if (code == 304) {
                                // The cast is unchecked; the body keeps whatever type T the
                                // service method declared.
                                callback.notModified((Response<BaseResponse>) (Response<?>) response);
                            } else if (code >= 200 && code < 300) {
                                callback.success((Response<BaseResponse>) (Response<?>) response);
                            } else if (code == 401) {
                                callback.unauthenticated(response);
                            } else if (code >= 400 && code < 500) {
                                callback.clientError(response);
                            } else if (code >= 500 && code < 600) {
                                callback.serverError(response);
                            } else {
                                callback.unexpectedError(new RuntimeException("Unexpected response " + response));
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, final Throwable t) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Retrofit reports network failures as IOException; any other
                            // throwable goes to unexpectedError.
                            if (t instanceof IOException) {
                                callback.networkError((IOException) t);
                            } else {
                                callback.unexpectedError(t);
                            }
                        }
                    });
                }
            });
        }

        @Override
        public MyCall<T> clone() {
            // A Retrofit Call runs only once, so a retry needs this clone of the underlying call;
            // the executor is kept.
            return new MyCallAdapter<>(call.clone(), callbackExecutor);
        }
    }
}
