/*
 * Mirrors one page of playlist items in the YouTube Data API JSON shape: kind and etag, a PageInfo
 * with result counts, and a list of Item entries. Each Item carries a Snippet with titles, channel
 * data, position and a ResourceId naming the video. It also carries ContentDetails with the video
 * id and that video's publish time. Thumbnails keeps four sizes, each a url with pixel width and
 * height. A size missing from the JSON stays null, and missing ints read 0.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.ArrayList;

public class YouTubePlaylistResponse implements BaseResponse {


    public String kind;
    public String etag;
    public PageInfo pageInfo;
    /**
     * Null, not empty, when the JSON lacks an items key.
     */
    public ArrayList<Item> items;

    public class Item {
        public String kind;
        public String etag;
        public String id;
        public Snippet snippet;
        public ContentDetails contentDetails;
    }

    public class Snippet {
        public String publishedAt;
        public String channelId;
        public String title;
        public String description;
        public ResourceId resourceId;
        public Thumbnails thumbnails;
        public String channelTitle;
        public String playlistId;
        public int position;
    }

    public class ResourceId {
        public String kind;
        public String videoId;
    }

    public class ContentDetails {
        public String videoId;
        public String videoPublishedAt;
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
