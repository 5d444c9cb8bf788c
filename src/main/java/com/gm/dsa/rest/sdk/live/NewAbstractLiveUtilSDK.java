/*
 * Shared request pipeline for the live SDK classes. makeServiceCall reflects a request's public
 * fields into an ordered query map, asks the subclass's getBaseResponse for a ready call, and
 * enqueues it. The callback it attaches routes each outcome to the caller's TurboCallback:
 * response bodies go to onSuccess, and HTTP, network and unexpected failures go to onFailure as
 * error objects. Feedback responses first get their Last-Modified header copied into the body.
 * createQueryMap lets subclasses replace the query with a cached URL's parameters, and a private
 * quicksort keeps the parameter order fixed.
 */
package com.gm.dsa.rest.sdk.live;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.callbacks.TurboCallback;
import com.gm.dsa.rest.sdk.client.RestSDKFactory;
import com.gm.dsa.rest.sdk.enums.ErrorType;
import com.gm.dsa.rest.sdk.errors.MyCall;
import com.gm.dsa.rest.sdk.errors.MyCallback;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.errors.RemoteApiNetworkError;
import com.gm.dsa.rest.sdk.errors.RemoteApiUnexpectedResponseError;
import com.gm.dsa.rest.sdk.request.BaseRequest;
import com.gm.dsa.rest.sdk.request.InAppFeedbackRequest;
import com.gm.dsa.rest.sdk.request.InAppFeedbackStringRequest;
import com.gm.dsa.rest.sdk.request.InvoiceHeaderRequest;
import com.gm.dsa.rest.sdk.request.VLSHeaderRequest;
import com.gm.dsa.rest.sdk.response.AuthErrorResponse;
import com.gm.dsa.rest.sdk.response.InAppFeedbackStringResponse;
import com.gm.dsa.rest.sdk.response.ServiceErrorResponse;
import com.gm.dsa.rest.sdk.response.feedback.FeedbackConfigResponse;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Response;

import unnamed.Logger2;

/**
 * This is an abstract class used for every library utility method execution.
 */

public abstract class NewAbstractLiveUtilSDK {

    /**
     * Assigned by each subclass constructor; the callbacks and catch blocks below log through it.
     */
    public Logger2 logger;
    /**
     * One factory shared by every subclass, which uses it in its constructor to build its remote
     * service.
     */
    public static final RestSDKFactory restSDKFactory = new RestSDKFactory();

    /**
     * Called once per makeServiceCall with the reflected query map, which implementations may edit
     * or replace. Returning null skips the network call.
     */
    public abstract MyCall<? extends BaseResponse> getBaseResponse(BaseRequest towRequest, Map<String, Object> queryMap) throws RemoteAPIServiceException, InvocationTargetException, IllegalAccessException;

    public void makeServiceCall(BaseRequest grantTrekRequest, final TurboCallback callback) {
        Map<String, Object> queryMap = null;
        try {
            // A null request leaves the query map null, and getBaseResponse receives both as null.
            if (grantTrekRequest != null) {
                queryMap = convertObjectToMap(grantTrekRequest);
            }

            MyCall<? extends BaseResponse> response = getBaseResponse(grantTrekRequest, queryMap);
            // With no call or no callback, nothing is enqueued and no callback method runs.
            if (response == null || callback == null) {
                return;
            }
            response.enqueue(new MyCallback<BaseResponse>() {
                @Override
                public void success(Response<BaseResponse> response) {
                    logger.log(getClass().getName() + " success");
                    BaseResponse responseBody = response.body();
                    // Feedback requests get the Last-Modified response header copied into the body
                    // before delivery. The casts assume the body has the matching response type.
                    if (grantTrekRequest instanceof InAppFeedbackRequest) {
                        Headers responseHeaders = response.headers();
                        responseBody = buildHeaders(responseHeaders, (FeedbackConfigResponse) responseBody);
                    }
                    if (grantTrekRequest instanceof InAppFeedbackStringRequest) {
                        Headers responseHeaders = response.headers();
                        responseBody = buildHeaders(responseHeaders, (InAppFeedbackStringResponse) responseBody);
                    }
                    callback.onSuccess(responseBody);
                }

                @Override
                public void clientError(Response<?> response) {
                    // Client errors are reported as invalidRequest, with the HTTP status code and
                    // message taken from the raw response.
                    RemoteAPIServiceException exception = getRemoteAPIServiceException(response, ErrorType.invalidRequest);
                    callback.onFailure(exception);
                }

                @Override
                public void networkError(IOException e) {
                    // The message is fixed, and only the IOException's cause is passed on; that
                    // cause can be null.
                    RemoteApiNetworkError remoteApiException = new RemoteApiNetworkError("Unknown network error", e.getCause());
                    callback.onFailure(remoteApiException);
                }

                @Override
                public void notModified(Response<BaseResponse> response) {
                    // A not-modified reply is delivered through onSuccess like a success, but it
                    // skips the feedback header step.
                    logger.log(getClass().getName() + " success");
                    BaseResponse responseBody = response.body();
                    callback.onSuccess(responseBody);
                }

                @Override
                public void serverError(Response<?> response) {
                    // Server errors are labelled connectTimeout, while the actual status code is
                    // kept in httpStatusCode.
                    RemoteAPIServiceException exception = getRemoteAPIServiceException(response, ErrorType.connectTimeout);
                    callback.onFailure(exception);
                }

                @Override
                public void unauthenticated(Response<?> response) {
                    RemoteAPIServiceException exception = getRemoteAPIServiceException(response, ErrorType.tokenRequired);
                    callback.onFailure(exception);
                }

                @Override
                public void unexpectedError(Throwable throwable) {
                    // Carries the fixed code 999 and the error type's name; the throwable itself
                    // is not passed on.
                    RemoteApiUnexpectedResponseError remoteApiUnexpectedResponseError =
                            new RemoteApiUnexpectedResponseError(999, ErrorType.unexpectedResponse.name());
                    callback.onFailure(remoteApiUnexpectedResponseError);
                }
            });
        } catch (RemoteAPIServiceException exception) {
            // Exceptions thrown while building or choosing the call, such as a reflection failure
            // or a failed cast in a subclass, reach the callback instead of escaping. Service
            // exceptions pass through as they are; all others become the generic invalid-request
            // error.
            logger.log(getClass().getName() + " failed " + exception.getMessage());
            callback.onFailure(exception);

        } catch (Exception e) {
            logger.log(getClass().getName() + " failed " + e.getMessage());
            returnErrorResponse(callback);
        }
    }


    public void returnErrorResponse(TurboCallback callback) {
        // The generic failure used when a request could not be turned into a call.
        ServiceErrorResponse errorResponse = new ServiceErrorResponse();
        errorResponse.errorType = ErrorType.invalidRequest;
        errorResponse.error = "Please check your request";
        callback.onFailure(new RemoteAPIServiceException(errorResponse));
    }

    private Map<String, Object> convertObjectToMap(Object request) throws IllegalAccessException, IllegalArgumentException {

        // getFields returns public fields, inherited ones included, in no fixed order. Sorting
        // them by lowercase name makes the map, and so the query, come out in the same order every
        // time.
        Field[] fields = request.getClass().getFields();
        sortFields(fields, 0, fields.length - 1);
        // LinkedHashMap keeps the sorted insertion order.
        Map<String, Object> dataMap = new LinkedHashMap<>();
        for (Field field : fields) {

            /*
             * Build the query parameters here.
             * Bypass the fields with value as null or empty
             */
            if (field.get(request) instanceof List) {
                // Elements are read as strings. Null and empty elements are dropped, so ["a", "",
                // "b"] becomes "a,b", and an empty list still adds its key with an empty string.
                List<String> list = (List<String>) field.get(request);
                //Convert string list to comma separated value
                StringBuilder builder = new StringBuilder();
                String divider = "";
                for (String type : list) {
                    if (type != null && !type.isEmpty()) {
                        builder.append(divider).append(type);
                        divider = ",";
                    }
                }
                dataMap.put(field.getName(), builder.toString());
            }

            else if (request instanceof VLSHeaderRequest ||
                    request instanceof InvoiceHeaderRequest) {
                // header requests send only their list fields as query parameters
            } else if (field.get(request) != null && !isEmptyString(field.get(request))) {
                // Null values and empty strings are left out; every other value, numbers included,
                // goes in as an object.
                dataMap.put(field.getName(), field.get(request));
            }
        }
        return dataMap;
    }

    private boolean isEmptyString(Object name) {
        // True only for an empty String; null and non-String values give false.
        return name != null && name instanceof String && ((String) name).isEmpty();
    }


    private RemoteAPIServiceException getRemoteAPIServiceException(Response<?> response, ErrorType errorType) {
        // Only the raw response's status code and message are used; the error body is not read.
        okhttp3.Response rawResponse = response.raw();

        int httpStatusCode = rawResponse.code();

        String error = rawResponse.message();
        AuthErrorResponse errorResponse = new AuthErrorResponse();
        errorResponse.error = rawResponse.message();

        ServiceErrorResponse serviceErrorResponse = new ServiceErrorResponse();
        serviceErrorResponse.error = error;
        serviceErrorResponse.errorType = errorType;
        serviceErrorResponse.httpStatusCode = httpStatusCode;
        return new RemoteAPIServiceException(serviceErrorResponse);
    }

    /**
     * In-place quicksort on lowercase field names, using the middle element as the pivot. For
     * fields named year, Make and model, the result is Make, model, year.
     */
    private void sortFields(Field[] arr, int left, int right) {
        if (arr == null || arr.length == 0)
            return;
        if (left >= right)
            return;
        // pick the pivot
        String middle = arr[left + (right - left) / 2].getName().toLowerCase();
        // make the array to partitions by making smaller items go to the left
        // of the pivot and bigger items towards the right
        int low = left;
        int high = right;
        // Partition step: low moves right past names below the pivot, high moves left past names
        // above it, and each out-of-place pair is swapped until the indexes cross.
        while (low <= high) {
            // find item on left to swap
            while (leftLessThanRight(arr[low].getName().toLowerCase(), middle))
                ++low;
            // find item on right to swap
            while (leftLessThanRight(middle, arr[high].getName().toLowerCase()))
                --high;
            if (low <= high) {
                Field temp = arr[low];
                arr[low] = arr[high];
                arr[high] = temp;
                ++low;
                --high;
            }
        }
        // Recurse into each side that still holds more than one element.
        if (left < high)
            sortFields(arr, left, high);
        if (right > low)
            sortFields(arr, low, right);

    }

    private boolean leftLessThanRight(String left, String right) {
        boolean leftIsLess = false;
        int maxCheck = Math.min(left.length(), right.length());
        // Names that are equal ignoring case count as not less. The pivot therefore stops both
        // scans, which keeps low and high inside the range.
        if (left.equalsIgnoreCase(right))
            return leftIsLess;
        // The first differing character decides by its char value. For example, "make" against
        // "model" differs at index 1, and 'a' < 'o', so the result is true.
        for (int i = 0; i < maxCheck; i++) {
            if (left.charAt(i) != right.charAt(i)) {
                if (left.charAt(i) < right.charAt(i)) {
                    leftIsLess = true;
                }
                return leftIsLess;
            }
        }
        // else nothing matched yet, so if larger length leftIsLess=false
        if (left.length() < right.length()) {
            leftIsLess = true;
        }

        return leftIsLess;
    }


    public void createQueryMap(Map<String, Object> queryMap, String url) {

        // Replaces the whole map, so the fields reflected from the request are dropped. The URL
        // must contain '?' and each parameter must have '=' and a value, or the indexing below
        // throws; makeServiceCall turns that into the generic failure.
        queryMap.clear();
        String decodedUrl = url.split("\\?")[1];
        String[] decodedUrlParams = decodedUrl.split("&");
        for (String param : decodedUrlParams) {
            String[] queryParam = param.split("=");
            // colorCode, interiorCode and countryCode values are upper-cased and all other values
            // lower-cased. For example, ?colorCode=ab&style=XY gives colorCode=AB and style=xy;
            // keys keep their case and values are not URL-decoded.
            if (queryParam[0].equalsIgnoreCase("colorCode") || queryParam[0].equalsIgnoreCase("interiorCode") || queryParam[0].equalsIgnoreCase("countryCode")) {
                queryMap.put(queryParam[0], queryParam[1].toUpperCase());
            } else {
                queryMap.put(queryParam[0], queryParam[1].toLowerCase());
            }
        }
    }

    /**
     * Last-Modified is matched ignoring case, and a later match overwrites an earlier one. The
     * body always gets a fresh header object, whose lastModified keeps its default when the
     * response has no such header.
     */
    private FeedbackConfigResponse buildHeaders(Headers responseHeaders, FeedbackConfigResponse responseBody) {
        FeedbackConfigResponse.Header feedbackConfigResponseHeader = new FeedbackConfigResponse.Header();
        if (responseHeaders.size() > 0) {
            for (int i = 0; i < responseHeaders.size(); i++) {
                String key = responseHeaders.name(i);
                if (key != null && key.equalsIgnoreCase("Last-Modified")) {
                    feedbackConfigResponseHeader.lastModified = responseHeaders.value(i);
                }
            }
        }
        responseBody.header = feedbackConfigResponseHeader;
        return responseBody;
    }

    /**
     * Same steps as the overload above, for the string feedback response type.
     */
    private InAppFeedbackStringResponse buildHeaders(Headers responseHeaders, InAppFeedbackStringResponse responseBody) {
        InAppFeedbackStringResponse.Header feedbackConfigResponseHeader = new InAppFeedbackStringResponse.Header();
        if (responseHeaders.size() > 0) {
            for (int i = 0; i < responseHeaders.size(); i++) {
                String key = responseHeaders.name(i);
                if (key != null && key.equalsIgnoreCase("Last-Modified")) {
                    feedbackConfigResponseHeader.lastModified = responseHeaders.value(i);
                }
            }
        }
        responseBody.header = feedbackConfigResponseHeader;
        return responseBody;
    }
}
