package com.gm.dsa.rest.sdk.callbacks;

import java.io.Serializable;

/**
 * The BaseResponse defines generic response to be exposed from a vehicle brand sdk for any client app to consume.
 * <p>
 * Client app must implement this interface for response model.
 */
public interface BaseResponse extends Serializable{

}
