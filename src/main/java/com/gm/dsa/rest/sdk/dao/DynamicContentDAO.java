/*
 * Serializable model of one piece of dynamic content: a key and uid, its data type, language and
 * country codes, display text, context and action URL, plus a list of content items and an icon.
 * Every field is public and also has a getter and setter that touch that same field, so direct
 * access and accessors are interchangeable. Each content item groups several URLs under one width
 * and height, while the icon has a single URL with its own size.
 */
package com.gm.dsa.rest.sdk.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class DynamicContentDAO implements Serializable {

    public String key;
    public String uid;
    public String dataType;
    public String localizedDisplay;
    public String languageCode;
    public String countryCode;
    public String context;
    public String actionURL;

    public ArrayList<ContentItem> contentItems;

    public Icon icon;

    /**
     * The width and height belong to the whole item, not to each URL in contentURLs.
     */
    public static class ContentItem implements Serializable {

        public ArrayList<String> contentURLs;
        public int width;
        public int height;

    }

    public static class Icon implements Serializable {

        public String url;
        public int width;
        public int height;

    }

    public DynamicContentDAO() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getLocalizedDisplay() {
        return localizedDisplay;
    }

    public void setLocalizedDisplay(String localizedDisplay) {
        this.localizedDisplay = localizedDisplay;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * The accessor pair is spelled Url while the field is actionURL; both refer to the same value.
     */
    public String getActionUrl() {
        return actionURL;
    }

    public void setActionUrl(String actionURL) {
        this.actionURL = actionURL;
    }

    public ArrayList<ContentItem> getContentItems() {
        return contentItems;
    }

    /**
     * Stores the given list itself rather than a copy, so the caller's later edits to it remain
     * visible here.
     */
    public void setContentItems(ArrayList<ContentItem> contentItems) {
        this.contentItems = contentItems;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }
}
