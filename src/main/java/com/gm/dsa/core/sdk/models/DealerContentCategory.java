/*
 * Groups one named category's media files into images and files and counts how many are flagged
 * new. The constructor expects a two-element list with images first and files second. It copies
 * both inner lists and then derives newBadgeCount from those copies.
 */
package com.gm.dsa.core.sdk.models;

import com.gm.dsa.rest.sdk.dao.MediaFileDAO;

import java.util.ArrayList;

public class DealerContentCategory {
    public String categoryName;
    public int categoryOrder;
    public ArrayList<MediaFileDAO> imageContents;
    public ArrayList<MediaFileDAO> fileContents;
    public boolean isChecked = false;
    public boolean isExpanded = false;
    public int newBadgeCount=0;

    public DealerContentCategory(String categoryName, int categoryOrder, ArrayList<ArrayList<MediaFileDAO>> dealerContentModel) {

        this.categoryName = categoryName;
        this.categoryOrder = categoryOrder;
        this.imageContents = new ArrayList<>();
        this.fileContents = new ArrayList<>();

        // A null outer list, or any size other than two, leaves both lists empty and the count at
        // zero. A null or empty inner list is simply skipped.
        if(dealerContentModel != null  && dealerContentModel.size() == 2) {
            if(dealerContentModel.get(0) != null && !dealerContentModel.get(0).isEmpty()) {
                imageContents.addAll(dealerContentModel.get(0));
            }

            if(dealerContentModel.get(1) != null && !dealerContentModel.get(1).isEmpty()) {
                fileContents.addAll(dealerContentModel.get(1));
            }
        }

        //Evaluate the new badges
        if(!imageContents.isEmpty()){
            // Each MediaFileDAO with newMediaFile true adds one, so 2 new images plus 1 new file
            // give a count of 3. Elements must be non-null.
            for(MediaFileDAO mediaFileDAO : imageContents) {
                if(mediaFileDAO.newMediaFile) {
                    newBadgeCount = newBadgeCount + 1;
                }
            }
        }

        if(!fileContents.isEmpty()) {
            for (MediaFileDAO mediaFileDAO : fileContents) {
                if(mediaFileDAO.newMediaFile) {
                    newBadgeCount = newBadgeCount + 1;
                }
            }
        }
    }
}
