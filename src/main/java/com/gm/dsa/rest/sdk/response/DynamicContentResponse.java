/*
 * Holds a list of DynamicContentDAO entries under the field name dynamicContents.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.dao.DynamicContentDAO;

import java.util.List;

public class DynamicContentResponse implements BaseResponse {
    public List<DynamicContentDAO> dynamicContents;
}
