/*
 * One primary image link plus an array of alternate image links.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class ProductImages implements Serializable {
    public Link[] alternateImages;
    public Link primaryImage;

}
