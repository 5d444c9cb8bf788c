/*
 * Declares no methods, so implementing it adds a type and no behaviour.
 */
package com.gm.dsa.rest.sdk.response;

public interface StickyHeaderObject {
}
