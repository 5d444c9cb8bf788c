/*
 * Stateless signal with no fields, whose type alone carries its meaning.
 */
package com.gm.dsa.core.sdk.event;

public class SettingsFingerprintSuccesEvent {

    public SettingsFingerprintSuccesEvent() {
    }
}
