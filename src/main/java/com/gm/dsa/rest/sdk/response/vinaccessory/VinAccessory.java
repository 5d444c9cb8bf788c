/*
 * Plain brand and part number pair; unlike the other types here it does not implement
 * Serializable.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

public class VinAccessory {
    public String brand;
    public String partNumber;
}
