/*
 * Wraps a single string value in the data field.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

/**
 * String Response.
 *
 */
public class StringResponse implements BaseResponse {
	
		public String data;
}
