/*
 * Shows a gallery of the image list passed in the launching intent, starting at the index given in
 * a string extra. onCreate reads the extras and then picks one of two setups, depending on whether
 * the inflated layout has the list view: a RecyclerView scrolled to that index, or a ViewPager
 * with adapter, page-change listener, transformer and arrow buttons. In portrait, when the current
 * HomeActivity has no active session, a tip bubble is laid over the container;
 * onConfigurationChanged removes it. The adapters and listeners each receive this activity, so its
 * public fields are the state they share.
 */
package com.gm.dsa.plugin_vehicle.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.rest.sdk.response.CarouselImageResponse;

import java.util.ArrayList;

import unnamed.GalleryPageTransformer;
import unnamed.GalleryLeftArrowClickListener;
import unnamed.GalleryRightArrowClickListener;
import unnamed.GalleryImageListAdapter;
import unnamed.CarouselPagerAdapter;
import unnamed.DimenIds;
import unnamed.ViewIds2;
import unnamed.ViewIds6;
import unnamed.LayoutIds2;
import unnamed.ResourceIds3;
import unnamed.TipBubbleView;
import unnamed.TipBubbleClickListener;
import unnamed.GalleryCloseClickListener;
import unnamed.GalleryPageChangeListener;
import unnamed.TurboApplication;

public class ImageGalleryActivity extends AppCompatActivity
{
    
    /**
     * Cast from the application's current activity in onCreate; this throws ClassCastException if
     * that activity is not a HomeActivity.
     */
    public HomeActivity home;
    
    /**
     * Element 0 of the serialized list extra, cast without a check. Its size decides whether the
     * arrows get listeners.
     */
    public ArrayList<CarouselImageResponse.Angles> detailImages;
    
    /**
     * Index of the image to open, kept as a string. Integer.parseInt throws NumberFormatException
     * if it is null or not numeric.
     */
    public String selectedImage;

    public FrameLayout container;

    /**
     * Stays null unless onCreate adds the bubble, and is set back to null on a configuration
     * change.
     */
    public TipBubbleView tipBubble;

    public ImageView leftArrow;

    public ImageView rightArrow;

    /**
     * Assigned only in the branch without the RecyclerView, so it stays null in the list layout.
     */
    public ViewPager viewPager;

    /**
     * Starts at 0 and is not written anywhere else in this class. Because it is public, the helper
     * objects given this activity can reach it.
     */
    public int currentPosition = 0;
    
    /**
     * The bubble is dismissed and detached first and then cleared, and the layout bound in
     * onCreate is set again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The guard is needed because the bubble exists only when onCreate added it.
        if (tipBubble != null)
        {
            tipBubble.hideWithAnimation();
            container.removeView(tipBubble);
            tipBubble = null;
        }
        // Set again rather than inflated anew, so the fields, the pager's adapter and the close and
        // arrow listeners stay with the views shown.
        setContentView(container);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(LayoutIds2.image_gallery);
        // Must run before the portrait check, which calls hasActiveSession on this reference.
        home = (HomeActivity) ((TurboApplication) getApplication()).getCurrentActivity();
        detailImages = (ArrayList<CarouselImageResponse.Angles>) ((ArrayList<?>) getIntent().getExtras().getSerializable("DETAIL_IMAGES")).get(0);
        selectedImage = getIntent().getExtras().getString("SELECTED_IMAGES");
        leftArrow = (ImageView) findViewById(ViewIds6.leftArrowId);
        rightArrow = (ImageView) findViewById(ViewIds6.rightArrowId);
        container = (FrameLayout) findViewById(ViewIds2.container);

        // Show the tip bubble in portrait unless a session is active
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && !home.hasActiveSession())
        {
            {
                tipBubble = new TipBubbleView(home, ResourceIds3.models_modelsDetails_tipBubbleImages);
                // Width and height come from the same dimension resource, so the bubble is square.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( getResources().getDimensionPixelSize(DimenIds.tip_bubble_size),
                        getResources().getDimensionPixelSize(DimenIds.tip_bubble_size));

                params.gravity = Gravity.BOTTOM | Gravity.END;
                tipBubble.setLayoutParams(params);
                tipBubble.setButtonOnClickListener(new TipBubbleClickListener(this));
                // Added after the layout is set, so it is the container's last child and draws
                // over the earlier ones.
                container.addView(tipBubble);
            }
        }

        // findViewById returns null when the inflated layout lacks this id, and that null selects
        // the ViewPager branch.
        RecyclerView rv = (RecyclerView) findViewById(ViewIds6.imageListViewId);

        if (rv != null)
        {
            // recycler view if displayed
            rv.setAdapter(new GalleryImageListAdapter(this, 0, detailImages));
            // scrolling to the selected image on recycler view
            rv.scrollToPosition(Integer.parseInt(selectedImage));
            // bring tip bubble in front, if any
            if (tipBubble != null)
            {
                // Moves the bubble above the list before it animates in.
                tipBubble.bringToFront();
                tipBubble.showWithAnimation();
            }
        }
        else
        {
            // view pager if displayed
            viewPager = (ViewPager) findViewById(ViewIds6.viewPagerId);
            // adding an on page change listener
            viewPager.addOnPageChangeListener(new GalleryPageChangeListener(this));
            final CarouselPagerAdapter carouselPagerAdapter = new CarouselPagerAdapter(this,
                    detailImages);
            viewPager.setAdapter(carouselPagerAdapter);

            leftArrow = (ImageView) findViewById(ViewIds6.leftArrowId);
            rightArrow = (ImageView) findViewById(ViewIds6.rightArrowId);

            // Passing true asks ViewPager to draw pages in reverse order.
            viewPager.setPageTransformer(true, new GalleryPageTransformer(this));

            // With two or more images, the left arrow starts hidden and both arrows get click
            // listeners. With fewer, both arrows are hidden and get no listeners.
            if (detailImages.size() > 1)
            {
                leftArrow.setVisibility(View.GONE);

                leftArrow.setOnClickListener(new GalleryLeftArrowClickListener(this));

                rightArrow.setOnClickListener(new GalleryRightArrowClickListener(this));
            }
            else
            {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            }

            // Runs after the adapter is set. For example, "2" opens the third image.
            viewPager.setCurrentItem(Integer.parseInt(selectedImage));
        }

        // closing the image gallery view when clicked on close image
        ((ImageView) findViewById(ViewIds6.imageCloseId)).setOnClickListener(new GalleryCloseClickListener(this));

    }
    
    public boolean isTabletLayout()
    {
        // Keeps only the size bits of screenLayout. Large and xlarge screens return true; small
        // and normal return false.
        final int screenSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
