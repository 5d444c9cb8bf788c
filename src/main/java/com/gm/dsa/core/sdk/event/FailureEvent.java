/*
 * Contract for failure events: a user-facing message and a blocking flag.
 */
package com.gm.dsa.core.sdk.event;

public interface FailureEvent {
    String getLocalizedUserDisplayableErrorMessage();

    boolean isBlocking();
}
