/*
 * Plain holder of one engine entry's codes, descriptions, header names and marketing names, all
 * public strings, with no methods.
 */
package com.gm.dsa.rest.sdk.response;

public class Engine {
    public String rpo;
    public String optionCode;
    public String description;
    public String techShortDesc;
    public String techBoldDesc;
    public String packageDescText;
    public String packageDescText2;
    public String headerName;
    public String consumerFriendlyHeaderName;
    public String primaryName;
    public String shortCFD;
    public String marketingTitle;
}
