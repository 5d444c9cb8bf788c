/*
 * Mutable record for one context-menu entry. It holds a string key, integer title and icon values,
 * a title string and an icon URL. The constructor sets all five fields, and plain getters and
 * setters expose them.
 */
package com.gm.dsa.entitlement;

public class ContextMenuObject {

    public String titleString;
    public int title;
    public int icon;
    public String key;
    public String iconUrl;

    /**
     * Stores the arguments as given, without checks, so null strings stay null.
     */
    public ContextMenuObject(String key, int title, int icon, String titleString, String iconUrl) {
        this.key = key;
        this.title = title;
        this.icon = icon;
        this.titleString = titleString;
        this.iconUrl = iconUrl;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getKey() {
        return key;
    }

    public int getTitle() {
        return title;
    }

    public String getTitleString() {
        return titleString;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }
}
