/*
 * Groups ModelDimension entries under one cab-bed and drive-type pair.
 */
package com.gm.dsa.rest.sdk.response;

import java.util.List;

public class ModelDimensions {
    public String cabBed;
    public String driveType;
    public List<ModelDimension> dimensions;
}
