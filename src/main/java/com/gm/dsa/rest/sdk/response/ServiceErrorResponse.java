/*
 * Describes a failed service call by error kind, HTTP status code and message text.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.enums.ErrorType;

public class ServiceErrorResponse {

    public ErrorType errorType;
    public Integer httpStatusCode;
    public String error;
    
    
}
