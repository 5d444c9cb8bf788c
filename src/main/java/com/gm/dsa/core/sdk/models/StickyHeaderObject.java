/*
 * Empty marker interface, separate from the rest.sdk interface of this name that Divisions
 * implements.
 */
package com.gm.dsa.core.sdk.models;

public interface StickyHeaderObject {
}
