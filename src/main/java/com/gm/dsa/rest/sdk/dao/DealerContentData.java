/*
 * Serializable pairing of a brand name with its array of content categories from the dealer
 * content response.
 */
package com.gm.dsa.rest.sdk.dao;

import com.gm.dsa.rest.sdk.response.DealerContentResponse;

import java.io.Serializable;

public class DealerContentData implements Serializable {

    public String brandName;
    public DealerContentResponse.CategoryList[] categoryList;
}
