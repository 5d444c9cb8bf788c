/*
 * Shows a vehicle's image URLs in a full-screen gallery, choosing between a dealer list and a
 * manufacturer list passed in through intent extras. onCreate reads any saved state, builds a
 * manufacturer tab and a dealer tab, then shows the current list. It uses a RecyclerView when the
 * inflated layout has one and a ViewPager with arrow buttons otherwise. The listeners it creates
 * receive the activity itself and share its public fields. onSaveInstanceState stores the current
 * list and flags under the same keys that onCreate reads back, so a chosen list survives
 * recreation.
 */
package com.gm.dsa.plugin_locate.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.plugin_locate.custom.CustomTabHost;

import java.util.ArrayList;

import unnamed.ImagePagerAdapter;
import unnamed.ImagePagerPageChangeListener;
import unnamed.ImagePagerPageTransformer;
import unnamed.ImageListAdapter;
import unnamed.LayoutResources2;
import unnamed.DimenResources;
import unnamed.NextImageClickListener;
import unnamed.PreviousImageClickListener;
import unnamed.GalleryCloseListener;
import unnamed.OrientationToggleClickListener;
import unnamed.StringResources3;
import unnamed.TabChangeListener;
import unnamed.TipBubbleClickListener;
import unnamed.TipBubbleView;
import unnamed.TurboApplication;
import unnamed.ViewIds6;

/**
 * This activities aim is to cater to the gallery view for VIVP Images by
 * providing with the user settings of manufacturer or dealer or both.
 */
public class ImageVIVPGalleryActivity extends AppCompatActivity {

    /**
     * Taken from the application and cast. It supplies the strings and the inflater context, so it
     * must already be set when this activity is created.
     */
    public HomeActivity homeActivity;

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate, so renaming one changes both the
     * write and the read.
     */
    public String imageUrlKey = "imageurl";
    public String imagesSetKey = "images_set";
    public String dealerPressedKey = "dealer_pressed";
    public String manuPressedKey = "manu_pressed";

    public RecyclerView imageListView;

    /**
     * The list currently shown. It is either restored from saved state or set to one of the two
     * extras lists, and both adapters are given this same reference.
     */
    public ArrayList<String> images;
    public ArrayList<String> dealerImages;
    public ArrayList<String> manufactureImages;

    public ViewPager viewPager;
    /**
     * Start position as a string from the intent. It is passed to Integer.parseInt, so a missing
     * or non-numeric value throws NumberFormatException.
     */
    public String selectedImages;
    public ImagePagerAdapter pagerAdapter;
    public ImageListAdapter imageGridAdapter;
    public int index = 0;

    public CustomTabHost tabHost;
    public TextView closeView;
    public TextView titleView;

    public ImageView leftArrow;
    public ImageView rightArrow;

    public RelativeLayout container;
    /**
     * Once true, onCreate keeps the list restored from the bundle instead of choosing one again
     * from the extras.
     */
    public boolean imagesSet = false;
    public boolean dealerPressed = false;
    /**
     * When restored as true, onCreate opens the manufacturer tab instead of the dealer tab.
     * dealerPressed is only saved and restored here.
     */
    public boolean manuPressed = false;
    public TipBubbleView tipBubble;

    // True on large and extra-large screens
    public boolean isTablet() {
        // Keeps only the size bits of screenLayout. For example, a normal-size phone yields
        // SCREENLAYOUT_SIZE_NORMAL, so the method returns false.
        int screenLayoutSize = (getResources().getConfiguration().screenLayout) & Configuration.SCREENLAYOUT_SIZE_MASK;
        return (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The bubble is dismissed and detached from the container before the layout is set again.
        if (tipBubble != null) {
            tipBubble.hideWithAnimation();
            container.removeView(tipBubble);
            tipBubble = null;
        }
        // The layout bound in onCreate is set again rather than inflated anew, so its pager, tabs
        // and listeners stay bound.
        setContentView(container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(LayoutResources2.vivp_image_gallery);

        homeActivity = (HomeActivity) ((TurboApplication) getApplication())
                .getHomeActivity();

        // Saved state is read before the extras, so a restored list is the one used when imagesSet
        // was saved as true.
        if (savedInstanceState != null) {
            images = savedInstanceState
                    .getStringArrayList(imageUrlKey);
            imagesSet = savedInstanceState.getBoolean(imagesSetKey);
            dealerPressed = savedInstanceState.getBoolean(dealerPressedKey);
            manuPressed = savedInstanceState.getBoolean(manuPressedKey);
        }
        // Each extra is a serialized list of lists, and only its first inner list is used. A
        // missing extra throws NullPointerException, and an empty outer list throws
        // IndexOutOfBoundsException.
        dealerImages = ((ArrayList<ArrayList<String>>) getIntent().getExtras()
                .getSerializable("DEALER_IMAGES")).get(0);
        manufactureImages = ((ArrayList<ArrayList<String>>) getIntent()
                .getExtras().getSerializable("MANUFACTURE_IMAGES")).get(0);
        selectedImages = getIntent().getExtras().getString("SELECTED_IMAGES");

        leftArrow = (ImageView) findViewById(ViewIds6.leftArrowId);
        rightArrow = (ImageView) findViewById(ViewIds6.rightArrowId);

        container = (RelativeLayout) findViewById(ViewIds6.container1);

        closeView = (TextView) findViewById(ViewIds6.close);
        closeView.setText(homeActivity
                .getString(StringResources3.common_close));

        titleView = (TextView) findViewById(ViewIds6.view_title);
        titleView.setText(homeActivity
                .getString(StringResources3.vehicleLocate_vinDetails_galleryView));

        tabHost = (CustomTabHost) findViewById(ViewIds6.tabhost);
        // The tip bubble is added only in portrait and only when the home activity has no active
        // session. The RelativeLayout params pin it to the container's bottom-right corner.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!homeActivity.hasActiveSession()) {
                tipBubble = new TipBubbleView(homeActivity,
                        StringResources3.models_modelsDetails_tipBubbleImages);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        getResources().getDimensionPixelSize(
                                DimenResources.tip_bubble_size),
                        getResources().getDimensionPixelSize(
                                DimenResources.tip_bubble_size));
                params.gravity = Gravity.BOTTOM | Gravity.END;
                tipBubble.setLayoutParams(params);
                tipBubble.setButtonOnClickListener(new TipBubbleClickListener(
                        this));
                RelativeLayout.LayoutParams tipPrams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                tipPrams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                tipPrams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                container.addView(tipBubble, tipPrams);
            }
        }

        // A TabHost found with findViewById needs setup() before tabs can be added.
        tabHost.setup();

        // Tab 0 is the manufacturer tab and tab 1 is the dealer tab. Each tag is the localized
        // label.
        TabHost.TabSpec spec_1 = tabHost.newTabSpec(getString(StringResources3.vehicleLocate_vinDetails_manufacturer));
        View tabHeader1 = LayoutInflater.from(homeActivity).inflate(
                LayoutResources2.tab_segment_header, null);
        TextView tabTitle1 = (TextView) tabHeader1
                .findViewById(ViewIds6.textViewTabHeaderText);
        tabTitle1.setText(getString(StringResources3.vehicleLocate_vinDetails_manufacturer));
        spec_1.setIndicator(tabHeader1);
        spec_1.setContent(ViewIds6.tab1);
        tabHost.addTab(spec_1);

        TabHost.TabSpec spec_2 = tabHost.newTabSpec(getString(StringResources3.vehicleLocate_vinDetails_dealer));
        View tabHeader2 = LayoutInflater.from(homeActivity).inflate(
                LayoutResources2.tab_segment_header, null);
        TextView tabTitle2 = (TextView) tabHeader2
                .findViewById(ViewIds6.textViewTabHeaderText);
        tabTitle2.setText(getString(StringResources3.vehicleLocate_vinDetails_dealer));
        spec_2.setIndicator(tabHeader2);
        spec_2.setContent(ViewIds6.tab2);
        tabHost.addTab(spec_2);

        // The dealer tab is selected by default, matching the dealer-first choice of images below.
        // Styles are refreshed after each change of selection.
        tabHost.setCurrentTab(1);
        tabHost.updateTabStyles();
        if (manuPressed) {
            tabHost.setCurrentTab(0);
            tabHost.updateTabStyles();
        }
        // Listeners are attached only after the initial selection, so the setCurrentTab calls
        // above do not trigger TabChangeListener.
        tabHost.setupTabListeners();
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        closeView.setOnClickListener(new OrientationToggleClickListener(this));

        // Because && binds tighter than ||, the tabs are hidden when either list is null or empty,
        // or on a non-tablet that is not in portrait. For example, a phone in landscape with both
        // lists filled hides them, while a tablet in landscape shows them.
        if (dealerImages == null
                || dealerImages.isEmpty()
                || manufactureImages == null
                || manufactureImages.isEmpty()
                || !isTablet()
                && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
            tabHost.setVisibility(View.GONE);
        else
            tabHost.setVisibility(View.VISIBLE);

        // On first creation the dealer list is preferred. With an empty dealer list and five
        // manufacturer images, the five manufacturer images are shown.
        if (!imagesSet) {
            if (dealerImages != null && !dealerImages.isEmpty()) {
                images = dealerImages;
            } else {
                images = manufactureImages;
            }
            imagesSet = true;
        }

        // Layouts with a list show all images; the others page through them
        imageListView = (RecyclerView) findViewById(ViewIds6.imageListViewId);
        // Which layout variant was inflated decides the display: a list of all images or a pager
        // with one image at a time.
        if (imageListView != null) {
            imageGridAdapter = new ImageListAdapter(this,
                    0, images);

            imageListView.setAdapter(imageGridAdapter);
            imageListView.scrollToPosition(Integer.parseInt(selectedImages));
            // In this branch the bubble is raised above the list before it animates in.
            if (tipBubble != null) {
                tipBubble.bringToFront();
                tipBubble.showWithAnimation();
            }
        } else {
            viewPager = (ViewPager) findViewById(ViewIds6.viewPagerId);
            viewPager.addOnPageChangeListener(new ImagePagerPageChangeListener(this));

            pagerAdapter = new ImagePagerAdapter(this, images);
            viewPager.setAdapter(pagerAdapter);

            ImageView leftArrow = (ImageView) findViewById(ViewIds6.leftArrowId);
            ImageView rightArrow = (ImageView) findViewById(ViewIds6.rightArrowId);
            viewPager.setPageTransformer(true, new ImagePagerPageTransformer(this));

            // With two or more images both arrows get click listeners, but the left arrow starts
            // hidden and the right arrow keeps its layout visibility. With zero or one image both
            // arrows are hidden.
            if (images.size() > 1) {
                leftArrow.setVisibility(View.GONE);
                leftArrow
                        .setOnClickListener(new PreviousImageClickListener(
                                this));
                rightArrow.setOnClickListener(new NextImageClickListener(this));
            } else {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            }
            // The start page is set only after the adapter is attached, so the position refers to
            // the given list.
            viewPager.setCurrentItem(Integer.parseInt(selectedImages));
        }
        // Both layout variants must contain this view, because it is used without a null check.
        ImageView closeImageView = (ImageView) findViewById(ViewIds6.imageCloseId);
        closeImageView.setOnClickListener(new GalleryCloseListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list itself is stored, not just which tab is selected, so onCreate can restore it
        // directly while imagesSet is true.
        outState.putStringArrayList(imageUrlKey, images);
        outState.putBoolean(imagesSetKey, imagesSet);
        outState.putBoolean(dealerPressedKey, dealerPressed);
        outState.putBoolean(manuPressedKey, manuPressed);
    }
}
