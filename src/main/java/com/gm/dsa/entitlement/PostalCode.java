/*
 * One integer length field, zero until assigned.
 */
package com.gm.dsa.entitlement;

public class PostalCode {

    public int length;
}
