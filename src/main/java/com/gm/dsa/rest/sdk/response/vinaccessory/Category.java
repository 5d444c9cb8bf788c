/*
 * Flat category entry holding a numeric id, a level and a name.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class Category implements Serializable {
    public long catId;
    public int catLevel;
    public String catName;
}
