/*
 * Serializable description of one media file, holding its path, type, name, description, model id,
 * thumbnail, last-modified value and a flag for new files. Two instances count as equal when their
 * file paths match, ignoring case.
 */
package com.gm.dsa.rest.sdk.dao;

import com.gm.dsa.rest.sdk.response.DealerContentResponse;

import java.io.Serializable;

public class MediaFileDAO implements Serializable {

    public String filePath;
    public String fileType;
    public String fileName;
    public boolean newMediaFile;
    public String fileDescription;
    public String modelId;
    public DealerContentResponse.Thumbnail thumbnail;
    public Double lastModified;


    /**
     * Compares only filePath, case-insensitively, so /Media/A.mp4 and /media/a.MP4 are equal even
     * when every other field differs.
     */
    @Override
    public boolean equals(Object o) {
        return filePath.equalsIgnoreCase(((MediaFileDAO)o).filePath);
    }

}
