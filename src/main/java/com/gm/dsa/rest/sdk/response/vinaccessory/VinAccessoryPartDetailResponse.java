/*
 * Part detail result whose only content is the media block holding product images.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class VinAccessoryPartDetailResponse implements Serializable {
    public Media media;
}
