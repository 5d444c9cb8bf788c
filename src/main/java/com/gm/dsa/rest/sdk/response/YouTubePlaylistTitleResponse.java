/*
 * Reads playlist details from a list response in the YouTube Data API shape. For each playlist it
 * keeps a snippet with title, description, tags, localized text and thumbnails, plus its
 * itemCount. Only items is kept at the top level, so Gson ignores kind, etag and any paging data
 * in the JSON.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class YouTubePlaylistTitleResponse implements BaseResponse {

    public ArrayList<Item> items;

    public class Item {
        public String kind;
        public String etag;
        public String id;
        public Snippet snippet;
        public ContentDetails contentDetails;
    }

    public class ContentDetails {
        /**
         * A primitive int, so a playlist whose JSON omits itemCount reads 0, the same as an empty
         * playlist.
         */
        public int itemCount;
    }

    public class Snippet {
        public String publishedAt;
        public String channelId;
        public String title;
        public String description;
        /**
         * Plain tag strings, or null when the snippet has no tags key.
         */
        public ArrayList<String> tags;
        public Thumbnails thumbnails;
        public String channelTitle;
        public Localized localized;
    }

    public class Localized implements Serializable{
        public String title;
        public String description;
    }

    public class ResourceId {
        public String kind;
        public String videoId;
    }

    public class Thumbnails {
        public Medium medium;
        public High high;
        public Standard standard;
        public Maxres maxres;
    }

    public class Standard {
        public String url;
        public int width;
        public int height;
    }

    public class Maxres {
        public String url;
        public int width;
        public int height;
    }

    public class High {
        public String url;
        public int width;
        public int height;
    }

    public class Medium {
        public String url;
        public int width;
        public int height;
    }

    public class Default {
        public String url;
        public int width;
        public int height;
    }

    public class PageInfo {
        public int totalResults;
        public int resultsPerPage;
    }
}
