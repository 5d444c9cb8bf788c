/*
 * Describes one vehicle configuration for carousel images: year, division, color and interior
 * codes, body style, trim and raw cab/bed code. It also holds V and H sizes for thumbnail,
 * portrait and landscape images, all kept as strings.
 */
package com.gm.dsa.rest.sdk.request;

/**
 * request to fetch carousel urls for given vehicle options
 */
public class CarouselImageUrlsRequest extends BaseRequest {
    public String cookie;
    public String modelYear;
    public String division;
    public String colorCode;
    public String interiorCode;
    public String bodyStyleCode;
    public String trimCode;
    public String rawCabBedCode;

    public String languageCode;
    public String countryCode;
    public String thumbnailVSize;
    public String thumbnailHSize;
    public String portraitVSize;
    public String portraitHSize;
    public String landscapeVSize;
    public String landscapeHSize;
}
