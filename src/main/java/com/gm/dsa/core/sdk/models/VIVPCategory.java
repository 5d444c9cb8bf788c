/*
 * Names an ordered category of image URLs. It copies the given list into a fresh one, so later
 * changes to the caller's list do not reach it, and null yields an empty list.
 */
package com.gm.dsa.core.sdk.models;

import java.util.ArrayList;

public class VIVPCategory {
    public String categoryName;
    public int categoryOrder;
    public ArrayList<String> imageUrls;

    public VIVPCategory(String categoryName, int categoryOrder, ArrayList<String> imageUrls) {
        this.categoryName = categoryName;
        this.categoryOrder = categoryOrder;
        this.imageUrls = new ArrayList<>();

        if(imageUrls != null && !imageUrls.isEmpty()) {
            this.imageUrls.addAll(imageUrls);
        }
    }
}
