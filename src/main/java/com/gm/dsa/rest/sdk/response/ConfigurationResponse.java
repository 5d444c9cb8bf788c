/*
 * A map from string keys to nested string-to-object maps, marked as BaseResponse.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.HashMap;

public class ConfigurationResponse extends HashMap<String, HashMap<String, Object>> implements
        BaseResponse {
}
