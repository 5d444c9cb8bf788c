package unnamed;

/**
 * Brightcove video collections; tag is the Brightcove tag that marks a video as one of them.
 */
public enum PlaylistType {
    /**
     * Each tag must equal the tag used on the videos. Renaming a constant does not change its tag.
     */
    HOW_TO_VIDEOS("howto"),
    TRAINING_VIDEOS("training");

    public final String tag;

    PlaylistType(String tag) {
        this.tag = tag;
    }
}
