package com.gm.dsa.rest.sdk.request;

/**
 * Request object for Questions in the In App Feedback feature
 *
 */
public class InAppFeedbackRequest extends BaseRequest {
    /**
     * The same shape as InAppFeedbackStringRequest.
     */
    public String feedbackUrl;
    public String ifModifiedSince;
}
