/*
 * Holds five vehicle descriptor strings, all public and null until set.
 */
package com.gm.dsa.rest.sdk.request;

public class TrainingVideosRequest extends BaseRequest {
    public String division;
    public String modelYear;
    public String carLine;
    public String bodyStyle;
    public String mmc;
}
