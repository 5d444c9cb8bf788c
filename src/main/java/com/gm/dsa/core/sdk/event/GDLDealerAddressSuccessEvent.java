/*
 * Holds a GDLDealerAddressResponse as a TurboSuccessEvent. getResponse is declared as
 * BaseResponse, so typed access goes through the public field.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.GDLDealerAddressResponse;

public class GDLDealerAddressSuccessEvent extends TurboSuccessEvent {
    public GDLDealerAddressResponse gdlDealerAddressResponse;

    public GDLDealerAddressSuccessEvent(GDLDealerAddressResponse gdlDealerAddressResponse) {
        this.gdlDealerAddressResponse = gdlDealerAddressResponse;
    }

    @Override
    public BaseResponse getResponse() {
        return gdlDealerAddressResponse;
    }
}
