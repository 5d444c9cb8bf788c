/*
 * Builds a division entry from a name by upper-casing it and resolving the matching Brand
 * constant. It takes the constant's mipmap, and its ordinal as id.
 */
package com.gm.dsa.core.sdk.models;

import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.rest.sdk.dao.BrandBanner;
import com.gm.dsa.rest.sdk.response.BaseModelObject;

public class Divisions implements BaseModelObject, com.gm.dsa.rest.sdk.response.StickyHeaderObject {
    public String division;
    public int id;
    public BrandBanner.Banner modelBanner;
    public int mipmap;

    public Divisions(String division) {
        this.division = division.toUpperCase();
        // valueOf throws IllegalArgumentException when the upper-cased name matches no Brand
        // constant. A null name throws one step earlier.
        Brand brand = Brand.valueOf(this.division);
        mipmap = brand.getMipmap();
        Brand nativeFind = Brand.valueOf(this.division);
        // The id follows enum declaration order, so reordering Brand constants changes it.
        id = nativeFind.ordinal();
    }
}
