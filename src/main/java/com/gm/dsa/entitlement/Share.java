/*
 * Named group holding an array of ShareItem values.
 */
package com.gm.dsa.entitlement;

public class Share {

    public String name;
    public ShareItem[] values;
}
