/*
 * Image link with alt text, type, URL and a zoomable value, all stored as strings.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class Link implements Serializable {
    public String altText;
    public String type;
    public String url;
    public String zoomable;

}
