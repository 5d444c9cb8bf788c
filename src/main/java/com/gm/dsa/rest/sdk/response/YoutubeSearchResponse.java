/*
 * Mirrors a search result page in the YouTube Data API shape: paging counts and a list of Item
 * entries. Unlike the playlist and video responses, each Item's id is an object, an Id holding
 * kind and videoId. Thumbnails here keeps only the high and medium sizes.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.util.ArrayList;

public class YoutubeSearchResponse implements BaseResponse {

    public String kind;
    public String etag;
    public PageInfo pageInfo;
    public ArrayList<Item> items;

    public class PageInfo {
        public int totalResults;
        public int resultsPerPage;
    }

    public class Item {
        public String kind;
        public String etag;
        /**
         * Read id.videoId for the video identifier rather than treating id as a string.
         */
        public Id id;
        public Snippet snippet;
    }

    public class Id {
        public String kind;
        public String videoId;
    }

    public class Localized {
        public String title;
        public String description;
    }

    public class Snippet {
        public String publishedAt;
        public String channelId;
        public String title;
        public String description;
        public Thumbnails thumbnails;
        public String channelTitle;
        public String liveBroadcastContent;
    }

    public class Thumbnails {
        public High high;
        public Medium medium;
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

}
