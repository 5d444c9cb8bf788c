/*
 * Full-screen activity that shows one remote image, read from the "imageUrl" intent extra, with a
 * close button. In portrait, when the home activity has no active session, it also shows a tip
 * bubble anchored bottom-end over the image. onCreate inflates the layout, builds the optional
 * bubble and loads the image. onConfigurationChanged drops the bubble and binds the same image and
 * close listener to a freshly inflated layout.
 */
package com.gm.dsa.plugin_common.gallery;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.custom.URLImageView;

import unnamed.CloseClickListener;
import unnamed.DimenRes;
import unnamed.LayoutRes;
import unnamed.StringRes;
import unnamed.TipBubbleView;
import unnamed.TurboApplication;
import unnamed.ViewIds;

public class ImageGalleryActivity extends AppCompatActivity {

    /**
     * Gallery frame, looked up again after each inflation; the tip bubble is added to and removed
     * from this instance.
     */
    public FrameLayout container;
    /**
     * Non-null only while a bubble is attached; removeTipBubble sets it back to null.
     */
    public TipBubbleView tipBubble;
    public HomeActivity homeActivity;

    /**
     * Kept from the launching intent so the image can be reloaded after the layout is inflated
     * again.
     */
    public String imageUrl;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The bubble is removed before inflating again because setContentView replaces the
        // container it lives in; it is not recreated afterwards.
        if (tipBubble != null) {
            removeTipBubble();
        }
        // Re-inflating swaps in the layout for the new orientation, so the container, image and
        // close button listener are bound again to the new views.
        setContentView(LayoutRes.plugin_common_image_gallery);
        container = (FrameLayout) findViewById(ViewIds.common_image_gallery_container);
        URLImageView imageView = (URLImageView) findViewById(ViewIds.common_image_gallery_urlImageView);
        if (imageView != null) {
            imageView.loadImage(imageUrl);
        }
        ImageView closeButton = (ImageView) findViewById(ViewIds.imageCloseId);
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(LayoutRes.plugin_common_image_gallery);
        homeActivity = (HomeActivity) ((TurboApplication) this.getApplication()).getHomeActivity();

        Intent i = getIntent();
        // Both extras must be present, since a missing key makes Bundle.get return null and
        // toString then throws.
        imageUrl = i.getExtras().get("imageUrl").toString();
        String imageName = i.getExtras().get("imageName").toString();

        container = (FrameLayout) findViewById(ViewIds.common_image_gallery_container);

        // Example: in landscape, or once the bubble's button has set the session active, no bubble
        // is built and tipBubble stays null.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                && !homeActivity.hasActiveSession()) {
            tipBubble = new TipBubbleView(homeActivity, StringRes.common_tutorial_vehicle_features);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    this.getResources().getDimensionPixelSize(DimenRes.tip_bubble_size),
                    this.getResources().getDimensionPixelSize(DimenRes.tip_bubble_size));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            tipBubble.setLayoutParams(layoutParams);
            // The button marks the session active on the home activity, so later portrait launches
            // skip the bubble.
            tipBubble.setButtonOnClickListener(v -> {
                homeActivity.setSessionActive(true);
                tipBubble.hideWithAnimation();
            });
            container.addView(tipBubble);
        }
        URLImageView imageView = (URLImageView) findViewById(ViewIds.common_image_gallery_urlImageView);

        if (imageView != null) {
            imageView.loadImage(imageUrl);
            if (tipBubble != null) {
                // The bubble was added to the container before the image loaded, so it is raised
                // above the image view before it animates in.
                tipBubble.bringToFront();
                tipBubble.showWithAnimation();
            }
        }
        ImageView closeButton = (ImageView) findViewById(ViewIds.imageCloseId);
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    public final void removeTipBubble() {
        tipBubble.hideWithAnimation();
        container.removeView(tipBubble);
        tipBubble = null;
    }

    public boolean isLargeScreen() {
        // The mask keeps only the size bits of screenLayout; only LARGE and XLARGE count, so SMALL
        // and NORMAL screens return false.
        int screenSize = this.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE
                || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
