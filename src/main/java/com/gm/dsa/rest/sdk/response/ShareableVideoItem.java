package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;

/**
 * Shareable Video Item
 *
 */
public interface ShareableVideoItem extends Serializable {

}
