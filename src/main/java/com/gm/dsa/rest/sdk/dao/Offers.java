/*
 * One offer: description, price text, numeric code, category, short text, inclusions, two
 * disclaimers and price wording.
 */
package com.gm.dsa.rest.sdk.dao;

public class Offers {

    public String description;
    public String price;
    public int code;
    public String category;
    public String shortDescription;
    public String includes;
    public String disclaimer1;
    public String disclaimer2;
    public String priceDescription;
}
