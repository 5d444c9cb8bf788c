/*
 * Holds an error-code string constant shared across the SDK.
 */
package com.gm.dsa.rest.sdk.utils;

public interface SDKConstants {

    String UKNOWN_ERROR    = "UKNOWN_ERROR";

}
