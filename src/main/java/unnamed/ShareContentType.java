package unnamed;

/**
 * What a share category carries: formatted vehicle data, other text, videos, images or dealer content.
 */
public enum ShareContentType {
    /**
     * Each share category carries exactly one of these kinds of content.
     */
    FORMATTED_DATA_TYPE, TEXT_TYPE, VIDEO_TYPE, IMAGE_TYPE, DCM_CONTENT
}
