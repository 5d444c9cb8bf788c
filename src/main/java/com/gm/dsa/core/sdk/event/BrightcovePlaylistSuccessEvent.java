/*
 * Wraps a BrightcovePlaylistResponse as a TurboSuccessEvent subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.BrightcovePlaylistResponse;

public class BrightcovePlaylistSuccessEvent extends TurboSuccessEvent {
	public BrightcovePlaylistResponse brightcovePlaylistResponse;

	public BrightcovePlaylistSuccessEvent(BrightcovePlaylistResponse response) {
		brightcovePlaylistResponse = response;
	}

	/**
	 * Narrows the return type to BrightcovePlaylistResponse, so listeners get the concrete
	 * response without casting.
	 */
	@Override
	public BrightcovePlaylistResponse getResponse() {
		return brightcovePlaylistResponse;
	}

}
