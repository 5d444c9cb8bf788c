/*
 * Stateless marker event; only its type carries any meaning.
 */
package com.gm.dsa.core.sdk.event;

public class FeedbackRetryEvent {

    public FeedbackRetryEvent() {
    }

}
