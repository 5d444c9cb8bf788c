/*
 * Builds one video category from a mixed list of ShareableVideoItem entries. The constructor
 * filters that list into videos through categorizeVideos, then chooses an analytics tag.
 * BrightcoveVideoObject items are kept by matching their classification text. Playlist entries act
 * as markers that switch whether the YouTubeVideoListResponse.Item entries after them are kept,
 * and any other item type is dropped.
 */
package com.gm.dsa.core.sdk.models;

import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

import java.util.ArrayList;

import unnamed.AppPreferences;

public class Category implements ShareableVideoItem {
    public String categoryName;
    public String categoryTagOrID;
    public String categoryAnalyticTag;
    public int categoryOrder;
    public ArrayList<ShareableVideoItem> videos;
    public boolean isChecked = false;

    public Category(String category, String categoryTagOrID, int categoryOrder,
            ArrayList<ShareableVideoItem> videos, AppPreferences appPreferences) {

        this.categoryName = category;
        this.categoryTagOrID = categoryTagOrID;
        this.categoryOrder = categoryOrder;
        // A fresh list is filled, so the caller's list is only read. Both that list and
        // categoryTagOrID must be non-null, or the loop or the string calls throw.
        this.videos = new ArrayList<>();
        categorizeVideos(videos);

        // An empty tag falls back to the display name. Otherwise the tag is used as the key into
        // the analytics map from appPreferences.
        if(!categoryTagOrID.isEmpty()) {
            this.categoryAnalyticTag = appPreferences.getHowToCategoriesAnalytics().get(categoryTagOrID);
        } else {
            this.categoryAnalyticTag = category;
        }
    }

    private void categorizeVideos(ArrayList<ShareableVideoItem> videos) {

        // YouTube items are kept only while the last playlist seen matches this category
        boolean addAll = true;

        for (ShareableVideoItem videoItem : videos) {

            if (videoItem instanceof BrightcoveVideoObject) {

                // A tag containing "other" in any case accepts every BrightcoveVideoObject.
                // Otherwise the classification must contain the tag ignoring case, e.g. tag
                // "Safety" keeps classification "vehicle safety tips".
                if (!categoryTagOrID.toLowerCase().contains("other")) {

                    String classification = ((BrightcoveVideoObject) videoItem).custom_fields.classification;
                    // A video with no classification is skipped under a specific tag.
                    if (classification != null) {
                        if (classification.toLowerCase().contains(categoryTagOrID.toLowerCase())) {
                            this.videos.add(videoItem);
                        }
                    }

                } else {
                    this.videos.add(videoItem);
                }

            } else if(videoItem instanceof Playlist) {
                // Compares against the category name, not the tag, ignoring case.
                if(categoryName.equalsIgnoreCase(((Playlist)videoItem).playlistTitle)) {
                    addAll = true;
                } else {
                    addAll = false;
                }
            } else if(videoItem instanceof YouTubeVideoListResponse.Item){
                // Items before the first Playlist are kept because addAll starts true.
                if(addAll) {
                    this.videos.add(videoItem);
                }
            }
        }
    }

}
