/*
 * Marker event with no fields; its class is the whole signal.
 */
package com.gm.dsa.core.sdk.event;

public class EnableFingerprintEventFromSettings {

    public EnableFingerprintEventFromSettings() {
    }
}
