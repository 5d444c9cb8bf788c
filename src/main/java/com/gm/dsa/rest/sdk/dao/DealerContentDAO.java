/*
 * Serializable grouping of one node's id and name with the media files listed under it, using the
 * response's MediaFileList type.
 */
package com.gm.dsa.rest.sdk.dao;

import com.gm.dsa.rest.sdk.response.DealerContentResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class DealerContentDAO implements Serializable {
    public String nodeId;
    public String name;
    public ArrayList<DealerContentResponse.MediaFileList> mediaFileLists;
}
