/*
 * Wraps one dealer address in Data: type, region, country, postal code, city, province, selling
 * source, two ShopClickDrive flags and coordinates. The street field is a list of Street entries,
 * each pairing an int line number with its text.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GDLDealerAddressResponse implements BaseResponse{
    public Data data;

    public static class Data implements Serializable {
        public String type;
        public String regionCode;
        public String country;
        public String postalCode;
        public String city;
        public String province;
        public boolean showShopClickDriveUsed;
        public String sellingSource;
        public List<Street> street;
        public boolean showShopClickDriveNew;
        /**
         * Coordinates are doubles here, while Address keeps them as strings.
         */
        public double longitude;
        public double latitude;
    }

    public static class Street implements Serializable {
        public int line;
        public String value;
    }
}
