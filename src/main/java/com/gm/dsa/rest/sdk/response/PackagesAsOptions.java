package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The nested classes are non-static inner classes, so each instance is bound to an outer instance.
 * They implement Serializable, so a filled instance can be serialized.
 */
public class PackagesAsOptions implements BaseResponse, Serializable {

    public PackageDataList data;

    public class PackageDataList implements Serializable {

        public ArrayList<PackageDataItem> vehiclePackages;

    }

    public class PackageDataItem implements Serializable {

        public String optionCode;
        public String description;
        public String smallImageUrl;
        public String largeImageUrl;
        /**
         * Options inside one package; null when the package lists none.
         */
        public ArrayList<PackageOptionItem> packageOptions;

    }

    public class PackageOptionItem implements Serializable {

        public String optionCode;
        public String description;
        public String disclaimer;
        public String videoUrl;
        public String smallImageUrl;
        public String largeImageUrl;

    }

}
