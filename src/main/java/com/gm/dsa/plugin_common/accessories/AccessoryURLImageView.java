package com.gm.dsa.plugin_common.accessories;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gm.dsa.custom.TurboTextView;

import java.lang.ref.WeakReference;

import unnamed.DrawableIds3;
import unnamed.ImageCacheHolder;
import unnamed.ImageLoadListener;
import unnamed.ImageLoadError;
import unnamed.ImageLoader;
import unnamed.LayoutResources;
import unnamed.ViewIds;

/**
 * A compound component that displays one image view.
 */
public class AccessoryURLImageView extends FrameLayout {
    /**
     * The image view showing the loaded image or a placeholder.
     */
    public ImageView imageView;

    /**
     * The text which is used to denote if an image is available.
     */
    public TurboTextView noImageText;

    /**
     * The progress bar used to indicate the loading.
     */
    public ProgressBar progressBar;

    /**
     * Activity context.
     */
    public Context context;

    /**
     * The layout is inflated straight into this FrameLayout (attach true), so child views are
     * found from it directly.
     */
    public AccessoryURLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedView = inflater.inflate(LayoutResources.accessory_url_image_view, this, true);
        imageView = (ImageView) inflatedView.findViewById(ViewIds.imageViewId);
        noImageText = (TurboTextView) inflatedView.findViewById(ViewIds.noImageAvailable);
        ImageView imageExpandView = (ImageView) inflatedView.findViewById(ViewIds.imageExpandId);
        progressBar = (ProgressBar) inflatedView.findViewById(ViewIds.progressBarId);
    }

    /**
     * Load the given url image
     *
     * @param url the url of the image
     */
    public void loadImage(String url) {
        // A null url leaves the view unchanged, unlike an empty url, which shows the placeholder.
        if (url == null) {
            return;
        }

        // Empty url shows the small placeholder with the no-image text and hides the progress bar.
        if (url.isEmpty()) {
            imageView.setImageDrawable(getResources().getDrawable(DrawableIds3.noimage_small));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // set text and indicator
            noImageText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            // The listener is held only through a WeakReference and get() is taken at once, so the
            // call receives the listener object itself.
            ImageCacheHolder.getInstance(context.getApplicationContext()).imageLoader.load(
                url,
                new WeakReference<ImageLoader.ImageListener>(
                    new ImageLoadListener() {
                        @Override
                        public void onError(ImageLoadError error) {
                            imageView.setImageDrawable(getResources().getDrawable(DrawableIds3.noimage_small));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            // set text and indicator
                            noImageText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);

                            return;
                        }

                        @Override
                        public void onSuccess(ImageLoader.ImageContainer result, boolean isImmediate) {
                            // A loaded result with no bitmap uses a different placeholder with
                            // CENTER_INSIDE and leaves the no-image text unchanged.
                            if (result.bitmap != null) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setImageBitmap(result.bitmap);
                                noImageText.setVisibility(View.GONE);
                            } else {
                                imageView.setImageDrawable(getResources().getDrawable(DrawableIds3.no_image_sm));
                                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            }
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    ).get(),
                0,
                0
            );
        }
    }

    /**
     * Sets the image scale type.
     *
     * @param scaleType image scale type
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /**
     * Loads the image, or sets a placeholder for the image view when there is no url.
     *
     * @param imageUrl The url of the image
     * @param useLarge Boolean used to choose the large placeholder
     * @param isLean   Boolean used to choose the expanded placeholder
     */
    public void loadImageOrPlaceholder(String imageUrl, boolean useLarge, boolean isLean) {
        // Null and empty urls both end in the placeholder branch here, so loadImage's own
        // empty-url branch is not reached from this method.
        if ((imageUrl != null) && !imageUrl.isEmpty()) {
            loadImage(imageUrl);
        } else {
            // useLarge picks the large or small image; isLean picks the expanded image and 20sp
            // text instead of 14sp.
            if (useLarge) {
                if (isLean) {
                    imageView.setImageDrawable(getResources().getDrawable(DrawableIds3.noimage_large_expanded));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // set text size
                    noImageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(DrawableIds3.noimage_large));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // set text size
                    noImageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            } else {
                if (isLean) {
                    imageView.setImageDrawable(getResources().getDrawable(DrawableIds3.noimage_small_expanded));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // set text size
                    noImageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(DrawableIds3.noimage_small));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // set text size
                    noImageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }
            // set text and indicator
            noImageText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
