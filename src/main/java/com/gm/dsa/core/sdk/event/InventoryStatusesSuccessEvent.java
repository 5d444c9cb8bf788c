/*
 * Holds an InventoryStatusResponse as a TurboSuccessEvent. getResponse is declared as
 * BaseResponse, so typed reads go through the public field.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.InventoryStatusResponse;

public class InventoryStatusesSuccessEvent extends TurboSuccessEvent {
    public InventoryStatusResponse inventoryStatusResponse;

    public InventoryStatusesSuccessEvent(InventoryStatusResponse inventoryStatusResponse) {
        this.inventoryStatusResponse = inventoryStatusResponse;
    }

    @Override
    public BaseResponse getResponse() {
        return inventoryStatusResponse;
    }
}
