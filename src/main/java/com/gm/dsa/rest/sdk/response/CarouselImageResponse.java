/*
 * Nests image data four levels deep: data holds one CarouselImageUrl with standard and zoom URLs,
 * a zoom flag, a default angle and an array of ImageSize. Each ImageSize pairs a name and int
 * vsize and hsize with a list of Angles, each an angle, orientation and URL. Only Angles
 * implements Serializable.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CarouselImageResponse implements BaseResponse {

    public CarouselImageUrlContainer data;

    public static class CarouselImageUrlContainer {
        public CarouselImageUrl imageUrl;
    }

    public static class CarouselImageUrl {
        public String standardSize;
        public String zoomSize;
        public boolean zoomEnabled;
        public String defaultAngle;
        public ImageSize[] sizes;
    }

    public static class ImageSize {
        public String name;
        public int vsize;
        public int hsize;
        public List<Angles> angles;
    }

    public static class Angles implements Serializable {
        public String angle;
        public String orientation;
        public String url;
    }
}
