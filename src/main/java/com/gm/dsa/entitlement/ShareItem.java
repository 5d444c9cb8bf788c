/*
 * Serializable holder for one name; it declares no serialVersionUID, so Java computes one.
 */
package com.gm.dsa.entitlement;

import java.io.Serializable;

public class ShareItem implements Serializable {
    public String name;
}
