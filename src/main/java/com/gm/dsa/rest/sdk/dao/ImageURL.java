/*
 * Holds up to three image URL strings.
 */
package com.gm.dsa.rest.sdk.dao;

public class ImageURL {
    public String url;

    public String url2;

    public String url3;
}
