/*
 * Wraps a DriveTypesResponse as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.DriveTypesResponse;

public class DriverTypeSuccessEvent extends TurboSuccessEvent {
	public DriveTypesResponse modelDriveTypesResponse;

	public DriverTypeSuccessEvent(DriveTypesResponse response) {
		modelDriveTypesResponse = response;
	}

	/**
	 * Narrows the return type to DriveTypesResponse, so listeners need no cast.
	 */
	@Override
	public DriveTypesResponse getResponse() {
		return this.modelDriveTypesResponse;
	}

}
