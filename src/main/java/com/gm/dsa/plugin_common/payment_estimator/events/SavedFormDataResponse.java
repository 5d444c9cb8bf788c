/*
 * Reply carrying one tab's saved form Bundle and its ToggleType; unlike SaveFormDataEvent, both
 * fields are public and not final, so any holder can replace them after construction.
 */
package com.gm.dsa.plugin_common.payment_estimator.events;

import android.os.Bundle;

import com.gm.dsa.plugin_common.payment_estimator.common.ToggleType;

public class SavedFormDataResponse {
    public ToggleType toggleType;
    public Bundle savedFormData;

    /**
     * The Bundle comes first and the ToggleType second, the reverse of the field declaration
     * order.
     */
    public SavedFormDataResponse(Bundle savedFormData, ToggleType toggleType){
        // Set the saved form data from this tab.
        this.savedFormData = savedFormData;
        this.toggleType = toggleType;
    }

    public Bundle getSavedFormData(){
        return savedFormData;
    }

    public ToggleType getToggleType(){
        return toggleType;
    }
}
