/*
 * Price amount and currency code, both kept as strings rather than numbers.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class Msrp implements Serializable {
    public String currencyCode;
    public String value;
}
