package unnamed;

/**
 * Listener of the image loads that a dealer content category starts when it is ticked; the loads
 * fill the image cache so the images are at hand when the mail is built, and the adapter is
 * refreshed when one arrives.
 */
public class ImageLoadCallback implements ImageLoader.ImageListener {
    public final DealerCategoryAdapter adapter;

    public ImageLoadCallback(DealerCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley calls this at once with isImmediate true and again when the image arrives, so
        // each load can refresh the list twice.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ImageLoadError error) {
    }
}
