/*
 * Mutable holder for one accessory's text, its category and subcategory, and a small and a large
 * image URL, all set by direct field access.
 */
package com.gm.dsa.rest.sdk.dao;

public class Accessories {


    public String name;


    public String copy;


    public String category;


    public String subCategory;


    public String smallImageURL;


    public String  largeImageURL;

    public Accessories() {

    }

}
