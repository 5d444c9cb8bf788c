/*
 * Wraps the product image set carried by a part detail response.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class Media implements Serializable {
    public ProductImages productImages;
}
