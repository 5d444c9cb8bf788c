package com.gm.dsa.core.sdk.event;

/**
 * Event fired when the fragments in the DSA should be closed.
 */
public class DismissFragmentEvent {
}
