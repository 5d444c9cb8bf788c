/*
 * Eight public strings: trim code and title, body style and cab-bed, drive, year, division and a
 * cookie.
 */
package com.gm.dsa.rest.sdk.request;

public class TrimSpecsRequest extends BaseRequest{
        public String cabBed;
        public String bodyStyleTitle;
        public String division;
        public String driveType;
        public String cookie;
        public String modelYear;
        public String trimCode;
        public String trimTitle;

}
