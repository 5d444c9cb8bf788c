/*
 * Holds a single URL string, with no validation or behavior.
 */
package com.gm.dsa.core.sdk.models;

public class UrlItem {
    public String url;
}
