/*
 * Models dealer media as a tree: each Data entry names a brand and lists categories, each category
 * lists media files, and each file carries a path, a type, a description, a model id and a
 * Thumbnail of small, medium and large strings. All nested classes are static and Serializable.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class DealerContentResponse implements BaseResponse {

    public Data data[];

    public static class Data implements Serializable {
        public String brandName;
        public ArrayList<CategoryList> categoryList;
    }

    public static class CategoryList implements Serializable {
        public String nodeId;
        public String name;
        public ArrayList<MediaFileList> mediaFileList;
    }

    public static class MediaFileList implements Serializable {
        public String fileName;
        public String filePath;
        public String fileType;
        /**
         * The boxed Boolean and Double stay null when unset, not false or 0.
         */
        public Boolean newMediaFile;
        public Double lastModified;
        public String fileDescription;
        public String modelId;
        public Thumbnail thumbnail;
    }

    public static class Thumbnail implements Serializable {
        public String small;
        public String medium;
        public String large;
    }

}
