package com.gm.dsa.core.sdk.event;

/**
 * Notify the interested listeners that the current form selection data should be cleared.
 */
public class ClearFormEvent {
}
