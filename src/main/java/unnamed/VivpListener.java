package unnamed;

/**
 * Told when the user ticks or unticks an image on an image share page.
 */
public interface VivpListener {
    /**
     * selected is the box's new state; this is called on each change.
     */
    void onImageSelected(String url, boolean selected);
}
