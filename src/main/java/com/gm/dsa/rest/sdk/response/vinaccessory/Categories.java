/*
 * Node in a category tree: name, id, item count and an array of nested child Categories.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class Categories implements Serializable {
    public Categories[] categories;
    public String categoryName;
    public int id;
    public int numberOfItems;

}
