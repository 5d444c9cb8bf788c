/*
 * Mirrors a video list response in the YouTube Data API shape: paging counts and a list of Item
 * entries, each with the snippet, content details and statistics for one video. The outer class
 * and every nested type except Item declare Serializable, so a parsed response can pass through
 * Java serialization. Snippet, ContentDetails and the rest are inner classes, so each instance
 * holds a reference to its enclosing YouTubeVideoListResponse. Serializing one therefore also
 * writes that enclosing response, which is itself Serializable.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YouTubeVideoListResponse implements BaseResponse,Serializable {


    public String kind;
    public String etag;
    public PageInfo pageInfo;
    public ArrayList<Item> items;

    /**
     * Static, so it holds no reference to an enclosing response and can be created or passed
     * around on its own. It can be used wherever a ShareableVideoItem is expected.
     */
    public static class Item implements ShareableVideoItem{
        public String kind;
        public String etag;
        public String id;
        public Snippet snippet;
        public ContentDetails contentDetails;
        public Statistics statistics;
    }

    public class Snippet implements Serializable{
        public String publishedAt;
        public String channelId;
        public String title;
        public String description;
        public Thumbnails thumbnails;
        public String channelTitle;
        public List<String> tags;
        public String categoryId;
        public String liveBroadcastContent;
        public Localized localized;
        public String defaultAudioLanguage;
        public String defaultLanguage;
    }

    /**
     * Each count is an int, so it must fit within 2147483647. An absent count reads 0.
     */
    public class Statistics implements Serializable{
        public int viewCount;
        public int likeCount;
        public int dislikeCount;
        public int favoriteCount;
        public int commentCount;
    }

    public class ContentDetails implements Serializable{
        /**
         * duration stays the raw string from the JSON, and turning it into a time span is up to
         * the caller.
         */
        public String duration;
        public String dimension;
        public String definition;
        /**
         * caption and licensedContent are primitives and read false when absent.
         */
        public boolean caption;
        public boolean licensedContent;
        public String projection;
    }

    public class Thumbnails implements Serializable{
        public Medium medium;
        public High high;
        public Standard standard;
        public Maxres maxres;
    }
    public class Localized implements Serializable{
        public String title;
        public String description;

    }

    public class Standard implements Serializable{
        public String url;
        public int width;
        public int height;
    }

    public class Maxres implements Serializable{
        public String url;
        public int width;
        public int height;
    }

    public class High implements Serializable {
        public String url;
        public int width;
        public int height;
    }

    public class Medium implements Serializable {
        public String url;
        public int width;
        public int height;
    }

    public class Default implements Serializable{
        public String url;
        public int width;
        public int height;
    }

    /**
     * PageInfo is Serializable, so a response with a non-null pageInfo can be passed through
     * Java serialization.
     */
    public class PageInfo implements Serializable {
        public int totalResults;
        public int resultsPerPage;
    }
}
