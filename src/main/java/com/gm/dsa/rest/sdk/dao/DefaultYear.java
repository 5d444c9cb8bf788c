/*
 * Response body carrying a single default year string.
 */
package com.gm.dsa.rest.sdk.dao;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

public class DefaultYear implements BaseResponse {
    public String defaultYear;
}
