/*
 * Stateless signal identified by its type alone; it extends no event base.
 */
package com.gm.dsa.core.sdk.event;

public class SettingsFingerprintFailEvent {

    public SettingsFingerprintFailEvent() {
    }
}
