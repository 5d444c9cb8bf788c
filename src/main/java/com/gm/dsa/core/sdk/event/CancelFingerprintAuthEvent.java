package com.gm.dsa.core.sdk.event;

/**
 * Notify the listeners that biometrics authentication has been canceled.
 */
public class CancelFingerprintAuthEvent {
}
