package com.gm.dsa.rest.sdk.request;

/**
 * Request object for Questions in the In App Feedback feature
 *
 */
public class InAppFeedbackStringRequest extends BaseRequest {
    /**
     * The same fields as InAppFeedbackRequest.
     */
    public String feedbackUrl;
    public String ifModifiedSince;
}
