package unnamed;

/**
 * Receives the VIN's left image, loaded ahead of the image strip: puts it in the fragment's left
 * image view and stops that view's progress.
 */
public class VinImageCallback implements ImageLoader.ImageListener {
    public final VinDetailsFragment fragment;

    public VinImageCallback(VinDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ImageLoader.ImageContainer response, boolean isImmediate) {
        // A response may carry no bitmap; the view then keeps whatever image it had.
        if (response.bitmap != null) {
            fragment.leftImageView.imageView.setImageBitmap(response.bitmap);
        }
        // Progress stops whether the load succeeds or fails.
        fragment.leftImageView.hideProgress();
    }

    @Override
    public void onError(ImageLoadError error) {
        fragment.leftImageView.hideProgress();
    }
}
