/*
 * Carries a Bundle of form values together with the ToggleType of the tab they came from, so a
 * receiver can keep data per tab; both references are fixed once built, though the Bundle's
 * contents can still change.
 */
package com.gm.dsa.plugin_common.payment_estimator.events;

import android.os.Bundle;

import com.gm.dsa.plugin_common.payment_estimator.common.ToggleType;

public class SaveFormDataEvent {
    public final Bundle formData;
    public final ToggleType toggleType;

    public SaveFormDataEvent(Bundle formData, ToggleType toggleType){
        this.formData = formData;
        this.toggleType = toggleType;
    }

    public Bundle getFormData(){
        return formData;
    }

    public ToggleType getToggleType(){
        return toggleType;
    }
}
