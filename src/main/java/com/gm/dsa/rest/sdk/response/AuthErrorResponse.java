/*
 * Holds a single error string and does not implement BaseResponse.
 */
package com.gm.dsa.rest.sdk.response;

public class AuthErrorResponse {
    public String error;
}
