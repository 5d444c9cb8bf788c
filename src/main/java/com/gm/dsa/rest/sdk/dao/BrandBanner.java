/*
 * Serializable model that pairs a division id with one banner image, whose source, link target and
 * pixel width and height live in the nested Banner class.
 */
package com.gm.dsa.rest.sdk.dao;

import com.gm.dsa.rest.sdk.response.BaseModelObject;

import java.io.Serializable;

public class BrandBanner implements BaseModelObject, Serializable {

    public String division_id;
    public Banner banner_image;

    public static class Banner implements Serializable {
        public String src;
        public String href;
        public int width;
        public int height;
    }
}
