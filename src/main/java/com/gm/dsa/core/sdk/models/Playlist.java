/*
 * Marker inside mixed video lists. Category compares playlistTitle, not the deprecated title,
 * against its category name.
 */
package com.gm.dsa.core.sdk.models;

import com.gm.dsa.rest.sdk.response.ShareableVideoItem;

public class Playlist implements ShareableVideoItem {

    public String playlistId;
    public String playlistTitle;

    @Deprecated
    public String id;
    @Deprecated
    public String title;
    @Deprecated
    public String apiVersion;
}
