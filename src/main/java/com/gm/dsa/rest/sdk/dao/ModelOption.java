/*
 * Text fields describing one option: its codes, names, titles, descriptions, package text, and
 * technical and consumer-facing labels.
 */
package com.gm.dsa.rest.sdk.dao;

public class ModelOption {

    public String optionCode;
    public String rpo;
    public String primaryName;
    public String headerName;
    public String marketingTitle;
    public String description;
    public String packageDescText;
    public String packageDescText2;
    public String shortCFD;
    public String techBoldDesc;
    public String techShortDesc;
    public String consumerFriendlyHeaderName;
}
