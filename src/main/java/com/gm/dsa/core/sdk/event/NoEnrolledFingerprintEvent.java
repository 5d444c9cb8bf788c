/*
 * Stateless signal whose type alone carries its meaning; it extends no event base.
 */
package com.gm.dsa.core.sdk.event;

public class NoEnrolledFingerprintEvent {

    public NoEnrolledFingerprintEvent() {
    }
}
