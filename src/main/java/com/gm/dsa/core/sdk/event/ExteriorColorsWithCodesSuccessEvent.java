/*
 * Holds an ExteriorColorsResponse as a TurboSuccessEvent. getResponse and the public field give
 * back the same reference, already typed.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.ExteriorColorsResponse;

public class ExteriorColorsWithCodesSuccessEvent extends TurboSuccessEvent {
	public ExteriorColorsResponse exteriorColorsResponse;

	public ExteriorColorsWithCodesSuccessEvent(ExteriorColorsResponse exteriorColorsResponse) {
		this.exteriorColorsResponse = exteriorColorsResponse;
	}

	@Override
	public ExteriorColorsResponse getResponse() {
		return exteriorColorsResponse;
	}
}
