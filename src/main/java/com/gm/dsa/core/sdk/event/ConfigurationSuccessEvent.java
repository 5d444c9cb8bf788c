/*
 * Wraps a ConfigurationResponse as a TurboSuccessEvent subtype and exposes it two ways.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.ConfigurationResponse;

public class ConfigurationSuccessEvent extends TurboSuccessEvent {

	public ConfigurationResponse configurationResponse;

	public ConfigurationSuccessEvent(ConfigurationResponse response) {
		this.configurationResponse=response;
	}

	/**
	 * Returns the same field as getConfigurationResponse, but widened to BaseResponse for generic
	 * handlers.
	 */
	@Override
	public BaseResponse getResponse() {
		return this.configurationResponse;
	}

	/**
	 * Typed accessor that spares callers a cast from the BaseResponse that getResponse returns.
	 */
	public ConfigurationResponse getConfigurationResponse()
	{
		return configurationResponse;
	}

}
