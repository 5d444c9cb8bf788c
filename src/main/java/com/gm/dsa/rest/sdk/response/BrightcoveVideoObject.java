/*
 * Describes one video record: string ids, names, descriptions and timestamps, poster and thumbnail
 * URLs, and lists of text tracks, image sources, cue points, playable sources and tags, plus
 * custom fields and a link. The outer class and every nested type implement Serializable, so a
 * whole record can go through Java serialization. Timestamps stay strings, duration is an int and
 * cue-point time is a float.
 */
package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;
import java.util.List;

public class BrightcoveVideoObject implements Serializable, ShareableVideoItem {
    public String account_id;
    public String ad_keys;
    public String created_at;
    public String description;
    public String economics;
    public String id;
    public String long_description;
    public String name;
    public String published_at;
    public String reference_id;
    public String updated_at;

    public String poster;
    public String thumbnail;

    public List<TextTracks> text_tracks;
    public List<Poster> poster_sources;
    public List<Poster> thumbnail_sources;

    public List<CuePoints> cuePoints;
    public List<BrightcoveSourceObject> sources;
    public List<String> tags;

    public CustomFields custom_fields;

    public Link link;
    public int duration;
    public boolean offline_enabled;

    /**
     * CuePoints and the classes that follow it, down to Poster, are non-static inner classes, so
     * each instance keeps a reference to an enclosing BrightcoveVideoObject, and Java code can
     * create one only through an outer instance.
     */
    public class CuePoints implements Serializable {
        public String metadata;
        public String name;
        public String type;
        public float time;
    }

    public class CustomFields implements Serializable {
        public String classification;
        public String dfxppath; //Format DFXP
        public String purpose;
    }

    public class TextTracks implements Serializable {
        public String srclang;
        public String mime_type;
        public String kind;
        public String label;
        public String src;
        /**
         * A text track can list several Source entries, each with its own src and with width and
         * height held as strings.
         */
        public List<Source> sources;
    }

    public class Source implements Serializable {
        public String src;
        public String width;
        public String height;
    }

    public class Link implements Serializable {
        public String url;
        public String text;
    }

    public class Poster implements Serializable {
        public String src;
    }

    /**
     * Declared static, unlike the classes above, so it needs no outer instance; its int fields,
     * such as duration, size, bitrate and dimensions, stay 0 unless set.
     */
    public static class BrightcoveSourceObject implements Serializable {
        public String container;
        public String src;
        public int duration;
        public int size;
        public String codec;
        public int height;
        public int width;
        public int avg_bitrate;
        public boolean remote;
        public String type;
        public String app_name;
        public String stream_name;
        public String asset_id;
        public String uploaded_at;
    }
}
