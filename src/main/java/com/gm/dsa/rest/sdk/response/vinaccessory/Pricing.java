/*
 * Holds the MSRP price object attached to one accessory record.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class Pricing implements Serializable {
    public Msrp msrp;
}
