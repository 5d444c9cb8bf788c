/*
 * Drives a vehicle details screen as the view side of ModelDetailsPresenter: onCreate builds the
 * presenter from dependency providers, the presenter pushes state back through the
 * ModelDetailsView callbacks, and click handlers forward to it. Portrait and landscape layouts are
 * each inflated at most once, cached with a view holder in their tag and swapped inside
 * portraitContainer. A swap rebinds the shared view fields, so setUpClickListeners must run again
 * after it. Packages, colour and option screens are child fragments slid into optionsContainer on
 * the child back stack. A header row opens a submenu over an overlay, and a pending trim and
 * option go to the presenter only after the submenu's closing animation ends.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.FloatingActionButton;
import com.gm.dsa.custom.ImageHorizontalScrollView;
import com.gm.dsa.custom.ImageVerticalScrollView;
import com.gm.dsa.custom.TintImageView;
import com.gm.dsa.custom.ui.StickyScrollView;
import com.gm.dsa.entitlement.ContextMenuObject;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.plugin_vehicle.activity.ImageGalleryActivity;
import com.gm.dsa.rest.sdk.dao.DynamicContentDAO;
import com.gm.dsa.rest.sdk.response.CarouselImageResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class ModelDetailsFragment extends BaseDetailFragment implements ModelDetailsPresenter.ModelDetailsView {

    /**
     * Built once and kept for the fragment's life: a non-null value tells onCreateView that the
     * views already exist, so later calls only reinflate when the cached orientation no longer
     * matches the activity's.
     */
    public View rootView;

    /**
     * Created at the end of onCreate; click handlers, both share listeners and the view callbacks
     * call into it, so it must exist before onCreateView runs.
     */
    public ModelDetailsPresenter presenter;

    /**
     * Holds whichever of the portrait or landscape layouts is current; reinflateLayout empties it
     * before adding the layout for the new configuration.
     */
    public FrameLayout portraitContainer;

    public LinearLayout titleContainer;

    public WebView trimInfoWebView;

    /**
     * Set only while the portrait layout is shown and nulled when landscape is inflated;
     * showCarouselImage picks its branch by which of the two scrollers is non-null.
     */
    public ImageHorizontalScrollView imageScrollView;

    /**
     * Landscape counterpart of imageScrollView, nulled by inflatePortraitLayout.
     */
    public ImageVerticalScrollView imageVerticalScrollView;

    // The pictures the carousel shows and its gallery opens; the share offers them as gallery images.
    public List<CarouselImageResponse.Angles> carouselAngles = new ArrayList<>();

    /**
     * These and the other per-layout view fields, such as detailsScrollView, titleContainer,
     * toolbarShadow, stickyMenuPlaceholder, experienceContainer and panoView, are reassigned on
     * every inflate to the views of the layout now shown; a reference copied before a swap still
     * points at the old layout's view.
     */
    public TextView trimSelectView, modelDetailsTrimTitle, descriptionTitle;

    public TextView noTrimsView, noPackagesView;

    public TintImageView packagesImageView, optionsImageView, clearAllImageView;

    public TextView packagesTextView, clearAllTextView;

    public ImageView multiOptionSelector;

    public TextView multiOptionSizeView;

    public FloatingActionButton fab;

    /**
     * optionsContainer hosts the child fragments for packages, colours and options;
     * favoritesContainer is the backdrop shown behind the share menu, and a tap on it closes that
     * menu.
     */
    public FrameLayout optionsContainer, favoritesContainer;

    /**
     * Layer shown behind the submenu list; a tap on it calls hideSubmenu.
     */
    public LinearLayout overlay;
    public RelativeLayout filterSubmenu;
    public LinearLayout filterStrip;

    public ListView submenuList;

    public HorizontalScrollView submenuScrollView;

    public LinearLayout navigationHeader;

    public LinearLayout floatingActionOverlay, fabMenuGroup;

    /**
     * Read from the "VEHICLE_DETAILS" argument and may stay null, in which case the presenter gets
     * the vehicle stored in preferences instead.
     */
    public Vehicle vehicle;

    public boolean isLoading = false;

    public StickyScrollView detailsScrollView;

    /**
     * Reset to 0 on every inflate.
     */
    public int scrollOffset = 0;

    /**
     * Lets showDropDownLabels animate the header scroll only once per fragment instance.
     */
    public boolean shouldAnimateScroll = true;

    /**
     * Trim and option waiting to be applied: clearPendingSelection nulls both when a drop-down
     * opens, and hideSubmenu passes them to presenter.selectTrim only if both are non-null when
     * its closing animation ends.
     */
    public String pendingTrim, pendingOption;

    public Snackbar clearAllSnackbar;

    /**
     * Tag of the header label whose submenu is open, or null when none is; the label click
     * handlers in setDropDownLabels toggle on it.
     */
    public String selectedSubmenu = null;

    public View toolbarShadow;

    /**
     * Shown when shrinkView finishes collapsing the header and hidden as soon as expandView
     * starts.
     */
    public LinearLayout stickyMenuPlaceholder;

    // Cached height of the filter strip
    public int headerHeight = 0;

    // True while the headers are snapping open or closed
    public boolean isAnimating = false;

    // Cache the current orientation to detect changes
    public int orientation = -1;

    /**
     * The two cached layout trees; inflating one nulls the other, so only the current
     * orientation's tree and its holder are kept.
     */
    public View landscapeLayout, portraitLayout;

    /**
     * Reset to 0 on each inflate.
     */
    public int pendingIndex;

    public LinearLayout experienceContainer;

    /**
     * Panorama widget of the current layout; loadPanoramaImage fills it once the image arrives.
     */
    public VrPanoramaView panoView;

    /**
     * Builds the presenter before any view exists: the vehicle argument and three modules are
     * assembled, the shared services are taken from providers into fields, and the presenter is
     * constructed from the rest.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation limits are applied before any layout work.
        setOrientationRestrictions();

        String.format("Smallest width is [%s]", getResources().getConfiguration().smallestScreenWidthDp);

        // Arguments are optional; without them vehicle stays null and the presenter falls back to
        // the preferences' selected vehicle below.
        if (getArguments() != null) {
            vehicle = (Vehicle)getArguments().getSerializable("VEHICLE_DETAILS");
        }

        TurboApplication application = (TurboApplication)getActivity().getApplication();
        FragmentModule fragmentModule = new FragmentModule(this, vehicle);
        ContextHolder contextHolder = new ContextHolder(getActivity());
        ApplicationComponentModule applicationModule = new ApplicationComponentModule(application, getActivity());
        // Each module was just constructed, so these checks pass; they throw only when a module is
        // null.
        Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
        Preconditions.checkBuilderRequirement(contextHolder, ContextHolder.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationComponentModule.class);

        // DoubleCheck.provider caches its first result, so every later get() on this provider,
        // including the two further reads below, returns the same object as turboDatasource.
        Provider datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
        Provider turboConfigurationProvider = ModuleProviders.turboConfigurationProvider(applicationModule);
        Provider feedbackManagerProvider = ModuleProviders.feedbackManagerProvider(applicationModule);
        Provider configurationManagerProvider = ModuleProviders.configurationManagerProvider(applicationModule);
        Provider eventBusProvider = ModuleProviders.eventBusProvider(applicationModule);
        Provider viewProvider = DoubleCheck.provider(new ModelDetailsViewFactory(fragmentModule));
        Provider contextProvider = ModuleProviders.contextProvider(applicationModule);
        Provider serviceProvider = DoubleCheck.provider(new ModelDetailsModuleProviderFactory(contextHolder));
        Provider repositoryProvider = DoubleCheck.provider(new DetailsModuleProviderFactory(contextHolder));
        Provider utilityProvider = DoubleCheck.provider(new ContextModuleProviderFactory(contextHolder));
        Provider managerProvider = DoubleCheck.provider(new TurboServiceLauncherProvider(contextHolder));

        // Fields not declared in this class, filled here before any view code uses them.
        turboDatasource = (AppPreferences)datasourceProvider.get();
        turboConfiguration = (TurboConfiguration)turboConfigurationProvider.get();
        feedbackManager = (FeedbackManager)feedbackManagerProvider.get();
        configurationManager = (ConfigurationManager)configurationManagerProvider.get();
        eventBus = (AppEventBus)eventBusProvider.get();

        ModelDetailsPresenter.ModelDetailsView view = (ModelDetailsPresenter.ModelDetailsView)viewProvider.get();
        Context context = (Context)contextProvider.get();
        AppEventBus presenterEventBus = (AppEventBus)eventBusProvider.get();
        ModelDetailsModule service = (ModelDetailsModule)serviceProvider.get();
        DetailsModule repository = (DetailsModule)repositoryProvider.get();
        ContextModule utility = (ContextModule)utilityProvider.get();
        AppPreferences datasource = (AppPreferences)datasourceProvider.get();
        // The argument vehicle wins; otherwise datasource.selectedVehicle is used, and if both are
        // null checkNotNull throws NullPointerException, so the screen cannot open without a
        // vehicle from one of the two.
        Vehicle presenterVehicle = fragmentModule.vehicle;
        if (presenterVehicle == null) {
            presenterVehicle = datasource.selectedVehicle;
        }
        Preconditions.checkNotNull(presenterVehicle, "Cannot return null from a non-@Nullable @Provides method");
        AppPreferences presenterDatasource = (AppPreferences)datasourceProvider.get();
        TurboConfiguration configuration = (TurboConfiguration)turboConfigurationProvider.get();
        TurboServiceLauncher manager = (TurboServiceLauncher)managerProvider.get();
        // Must be complete before onCreateView, which calls presenter.reload and hands the
        // presenter to the fab for analytics.
        presenter = new ModelDetailsPresenter(view, context, presenterEventBus, service, repository, utility,
                presenterVehicle, presenterDatasource, configuration, manager);

        // Rotation stays locked on phones.
        setRotationAvailableForPhone(false);
    }

    /**
     * Rebuilds the content inside the same fragment when the configuration changes, keeping
     * rotation locked on phones; reinflateLayout decides which layout the new configuration gets.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Do not allow on-the-fly rotation change
        setRotationAvailableForPhone(false);

        reinflateLayout(newConfig);
    }

    /**
     * The first call inflates the root, finds the shared views, picks the layout for the
     * activity's orientation and wires listeners; later calls reuse rootView and reinflate only
     * when the orientation differs from the one cached at the end of the first call. Either way
     * the presenter is asked to show its content and the same rootView is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showToolbar();

        HomeActivity homeActivity = (HomeActivity)getActivity();

        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.fragment_model_details, container, false);
            rootView.setBackgroundColor(Color.WHITE);

            portraitContainer = (FrameLayout)rootView.findViewById(ViewIds5.portrait_landscape_container);
            portraitContainer.setClickable(false);
            favoritesContainer = (FrameLayout)rootView.findViewById(ViewIds5.favorites_container);

            floatingActionOverlay = (LinearLayout)rootView.findViewById(ViewIds.floatinActionOverlay);
            fabMenuGroup = (LinearLayout)rootView.findViewById(ViewIds.fabMenuGroup);

            // The snackbar lasts 6000 ms; its undo action restores the selection that
            // ClearAllClickListener backed up.
            clearAllSnackbar = Snackbar.make(container, ResourceIds3.models_modelsDetails_clearAllBannerMessage, 6000);
            clearAllSnackbar.setAction(ResourceIds3.common_undo, new UndoClickListener());

            ToolbarHelper.resetToolbar();

            // The first layout follows the activity's reported orientation.
            if (homeActivity.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                inflatePortraitLayout(inflater);
            } else {
                inflateLandscapeLayout(inflater);
            }

            // Share listeners are set now so the toolbar's email and print buttons work before
            // onResume sets them again.
            setUpShareListeners();

            optionsContainer = (FrameLayout)rootView.findViewById(ViewIds5.options_container);
            submenuScrollView = (HorizontalScrollView)rootView.findViewById(ViewIds5.navigation_submenu_horizontal_scroll_view);
            navigationHeader = (LinearLayout)rootView.findViewById(ViewIds5.navigationBarHeaderId);

            int overlayColor = ((ColorDrawable)submenuScrollView.getBackground()).getColor();
            overlay = (LinearLayout)rootView.findViewById(ViewIds5.overlay);
            filterSubmenu = (RelativeLayout)rootView.findViewById(ViewIds5.filter_submenu);

            filterStrip = (LinearLayout) rootView.findViewById(ViewIds5.model_details_filterStrip);

            // Looked up only once, as the list sits in rootView, which is never replaced.
            if (submenuList == null) {
                submenuList = (ListView)rootView.findViewById(ViewIds.submenu_details);
            }

            filterStrip.getViewTreeObserver().addOnGlobalLayoutListener(
                    new FilterStripLayoutListener(this));

            fab = (FloatingActionButton)rootView.findViewById(ViewIds.fab);
            //Used for analytics plugin
            fab.setBaseAnalyticsPresenter(presenter);
            // A tap on the content closes the share drawer when it is open.
            portraitContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter.isDrawerOpen()) {
                        hideShareMenu();
                        presenter.setDrawerOpen(false);
                    }
                }
            });

            // Measures the filter strip once after its first layout pass and stores the height for
            // shrinkView and expandView; the listener removes itself so later layouts do not
            // overwrite the value.
            filterStrip.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ModelDetailsFragment.this.headerHeight = filterStrip.getHeight();
                            String message = "onGlobalLayout: " + headerHeight;
                            filterStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

            // reload runs before setUpClickListeners, which calls presenter.onSizeChanged and
            // relies on the layout fields bound by the inflate above.
            presenter.reload();

            setUpClickListeners();

            setOrientationRestrictions();

            // Cached so a later onCreateView can tell whether the orientation changed while the
            // view was detached.
            orientation = getResources().getConfiguration().orientation;

        } else if (orientation != homeActivity.getOrientation()) {
            // The views were kept but the orientation changed, so the layouts are swapped and the
            // new orientation cached.
            reinflateLayout(homeActivity.getScreenConfiguration());
            orientation = homeActivity.getOrientation();
        }

        presenter.showModelDetailsContent();

        return rootView;
    }

    /**
     * Swaps the layout in portraitContainer: landscape only when the new orientation is landscape
     * and the device is a tablet, so a phone held sideways still gets the portrait layout.
     * Listeners are rebound to the new views, then the presenter re-pushes trims, header labels,
     * packages, options, carousel, content and the 360 button so the layout just added reflects
     * current state.
     */
    public final void reinflateLayout(Configuration newConfig) {
        portraitContainer.removeAllViews();

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || !isTablet()) {
            inflatePortraitLayout(LayoutInflater.from(getContext()));

        } else {
            inflateLandscapeLayout(LayoutInflater.from(getContext()));
        }

        setUpClickListeners();

        presenter.updateTrimsVisibility();
        presenter.buildDropDownLabels();
        presenter.updatePackagesView();
        presenter.updateOptionsVisibility();
        presenter.showCarouselOrDetail();
        presenter.showModelDetailsContent();
        presenter.updateView360Visibility();
    }

    /**
     * Reuses the cached portrait tree when there is one. If it still has a parent, that parent is
     * emptied first, because addView throws IllegalStateException when the child already belongs
     * to another parent.
     */
    public final void inflatePortraitLayout(LayoutInflater inflater) {
        if (portraitLayout == null) {
            portraitLayout = inflater.inflate(LayoutIds.model_details_layout, null, false);
        } else {
            ViewGroup parent = (ViewGroup)portraitLayout.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        portraitContainer.addView(portraitLayout);

        // The holder lives in the layout's tag, so each findViewById below runs only the first
        // time a given tree is shown; later swaps copy the cached views straight into the fields.
        PortraitViewHolder holder = null;
        if (portraitLayout.getTag() instanceof PortraitViewHolder) {
            holder = (PortraitViewHolder)portraitLayout.getTag();
        }

        if (holder == null) {
            holder = new PortraitViewHolder(portraitLayout);
        }

        if (holder.imageScroller == null) {
            holder.imageScroller = (ImageHorizontalScrollView)holder.rootView.findViewById(ViewIds5.imageViewPagerId);
        }
        imageScrollView = holder.imageScroller;

        if (holder.trimWebView == null) {
            holder.trimWebView = (WebView)holder.rootView.findViewById(ViewIds5.webviewVehicleTrimInfoContentId);
        }
        trimInfoWebView = holder.trimWebView;

        if (holder.trimSelect == null) {
            holder.trimSelect = (TextView)holder.rootView.findViewById(ViewIds5.trim_select_id);
        }
        trimSelectView = holder.trimSelect;

        if (holder.noTrims == null) {
            holder.noTrims = (TextView)holder.rootView.findViewById(ViewIds5.noTrimsAvailable_id);
        }
        noTrimsView = holder.noTrims;

        if (holder.noPackages == null) {
            holder.noPackages = (TextView)holder.rootView.findViewById(ViewIds5.no_packages_id);
        }
        noPackagesView = holder.noPackages;

        if (holder.packagesImage == null) {
            holder.packagesImage = (TintImageView)holder.rootView.findViewById(ViewIds5.packagesImageViewId);
        }
        packagesImageView = holder.packagesImage;

        if (holder.optionsImage == null) {
            holder.optionsImage = (TintImageView)holder.rootView.findViewById(ViewIds5.optionsImageViewId);
        }
        optionsImageView = holder.optionsImage;

        if (holder.clearAllImage == null) {
            holder.clearAllImage = (TintImageView)holder.rootView.findViewById(ViewIds5.clearAllImageViewId);
        }
        clearAllImageView = holder.clearAllImage;

        if (holder.multiOptionSelector == null) {
            holder.multiOptionSelector = (ImageView)holder.rootView.findViewById(ViewIds5.multi_option_selector);
        }
        multiOptionSelector = holder.multiOptionSelector;

        if (holder.multiOptionSize == null) {
            holder.multiOptionSize = (TextView)holder.rootView.findViewById(ViewIds5.multi_option_selector_size);
        }
        multiOptionSizeView = holder.multiOptionSize;

        if (holder.packagesText == null) {
            holder.packagesText = (TextView)holder.rootView.findViewById(ViewIds5.packagesTextViewId);
        }
        packagesTextView = holder.packagesText;


        if (holder.optionsText == null) {
            holder.optionsText = (TextView)holder.rootView.findViewById(ViewIds5.optionsTextViewId);
        }
        TextView optionsTextView = holder.optionsText;

        if (holder.clearAllText == null) {
            holder.clearAllText = (TextView)holder.rootView.findViewById(ViewIds5.clearAllTextViewId);
        }
        clearAllTextView = holder.clearAllText;

        if (holder.descriptionTitle == null) {
            holder.descriptionTitle = (TextView)holder.rootView.findViewById(ViewIds5.descriptionTitleId);
        }
        descriptionTitle = holder.descriptionTitle;

        if (holder.trimTitle == null) {
            holder.trimTitle = (TextView)holder.rootView.findViewById(ViewIds5.modelDetailsTrimTitleId);
        }
        modelDetailsTrimTitle = holder.trimTitle;

        if (holder.detailsScroll == null) {
            holder.detailsScroll = (StickyScrollView)holder.rootView.findViewById(ViewIds5.detailsScrollViewId);
        }
        detailsScrollView = holder.detailsScroll;

        if (holder.titleContainer == null) {
            holder.titleContainer = (LinearLayout)holder.rootView.findViewById(ViewIds.titleContainerId);
        }
        titleContainer = holder.titleContainer;

        if (holder.toolbarShadow == null) {
            holder.toolbarShadow = holder.rootView.findViewById(ViewIds.toolBarDropShadowId);
        }
        toolbarShadow = holder.toolbarShadow;

        if (holder.stickyPlaceholder == null) {
            holder.stickyPlaceholder = (LinearLayout)holder.rootView.findViewById(ViewIds5.stickyMenuPlaceholderId);
        }
        stickyMenuPlaceholder = holder.stickyPlaceholder;

        if (holder.experienceContainer == null) {
            holder.experienceContainer = (LinearLayout)holder.rootView.findViewById(ViewIds5.experience360);
        }

        experienceContainer = holder.experienceContainer;

        if(holder.panoView == null){
            holder.panoView = (VrPanoramaView)holder.rootView.findViewById(ViewIds5.pano_view);
        }

        panoView = holder.panoView;

        portraitLayout.setTag(holder);

        // Re-enables the options button and refreshes the content against the views just bound,
        // then resets the scroll and index state.
        showModelSummary();
        presenter.showModelDetailsContent();
        scrollOffset = 0;

        pendingIndex = 0;

        // Dropping the landscape references makes showCarouselImage take the horizontal branch and
        // forces a fresh landscape inflate next time.
        imageVerticalScrollView = null;
        landscapeLayout = null;
    }

    /**
     * Mirror of inflatePortraitLayout for the landscape tree, with a vertical image scroller in
     * place of the horizontal one and the same parent-emptying, tag-held holder and lazy lookups.
     */
    public final void inflateLandscapeLayout(LayoutInflater inflater) {
        if (landscapeLayout == null) {
            landscapeLayout = inflater.inflate(LayoutIds.model_details_layout_land, null, false);
        } else {
            ViewGroup parent = (ViewGroup)landscapeLayout.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        portraitContainer.addView(landscapeLayout);

        LandscapeViewHolder holder = null;
        if (landscapeLayout.getTag() instanceof LandscapeViewHolder) {
            holder = (LandscapeViewHolder)landscapeLayout.getTag();
        }

        if (holder == null) {
            holder = new LandscapeViewHolder(landscapeLayout);
        }

        if (holder.imageScroller == null) {
            holder.imageScroller = (ImageVerticalScrollView)holder.rootView.findViewById(ViewIds5.imageVerticalViewPagerId);
        }
        imageVerticalScrollView = holder.imageScroller;

        if (holder.trimWebView == null) {
            holder.trimWebView = (WebView)holder.rootView.findViewById(ViewIds5.webviewVehicleTrimInfoContentId);
        }
        trimInfoWebView = holder.trimWebView;

        if (holder.multiOptionSelector == null) {
            holder.multiOptionSelector = (ImageView)holder.rootView.findViewById(ViewIds5.multi_option_selector);
        }
        multiOptionSelector = holder.multiOptionSelector;

        if (holder.multiOptionSize == null) {
            holder.multiOptionSize = (TextView)holder.rootView.findViewById(ViewIds5.multi_option_selector_size);
        }
        multiOptionSizeView = holder.multiOptionSize;

        if (holder.packagesImage == null) {
            holder.packagesImage = (TintImageView)holder.rootView.findViewById(ViewIds5.packagesImageViewId);
        }
        packagesImageView = holder.packagesImage;

        if (holder.optionsImage == null) {
            holder.optionsImage = (TintImageView)holder.rootView.findViewById(ViewIds5.optionsImageViewId);
        }
        optionsImageView = holder.optionsImage;

        if (holder.clearAllImage == null) {
            holder.clearAllImage = (TintImageView)holder.rootView.findViewById(ViewIds5.clearAllImageViewId);
        }
        clearAllImageView = holder.clearAllImage;

        if (holder.trimSelect == null) {
            holder.trimSelect = (TextView)holder.rootView.findViewById(ViewIds5.trim_select_id);
        }
        trimSelectView = holder.trimSelect;

        if (holder.noTrims == null) {
            holder.noTrims = (TextView)holder.rootView.findViewById(ViewIds5.noTrimsAvailable_id);
        }
        noTrimsView = holder.noTrims;

        if (holder.noPackages == null) {
            holder.noPackages = (TextView)holder.rootView.findViewById(ViewIds5.no_packages_id);
        }
        noPackagesView = holder.noPackages;

        if (holder.packagesText == null) {
            holder.packagesText = (TextView)holder.rootView.findViewById(ViewIds5.packagesTextViewId);
        }
        packagesTextView = holder.packagesText;

        if (holder.optionsText == null) {
            holder.optionsText = (TextView)holder.rootView.findViewById(ViewIds5.optionsTextViewId);
        }
        TextView optionsTextView = holder.optionsText;

        if (holder.clearAllText == null) {
            holder.clearAllText = (TextView)holder.rootView.findViewById(ViewIds5.clearAllTextViewId);
        }
        clearAllTextView = holder.clearAllText;

        if (holder.descriptionTitle == null) {
            holder.descriptionTitle = (TextView)holder.rootView.findViewById(ViewIds5.descriptionTitleId);
        }
        descriptionTitle = holder.descriptionTitle;

        if (holder.trimTitle == null) {
            holder.trimTitle = (TextView)holder.rootView.findViewById(ViewIds5.modelDetailsTrimTitleId);
        }
        modelDetailsTrimTitle = holder.trimTitle;

        if (holder.detailsScroll == null) {
            holder.detailsScroll = (StickyScrollView)holder.rootView.findViewById(ViewIds5.detailsScrollViewId);
        }
        detailsScrollView = holder.detailsScroll;

        if (holder.titleContainer == null) {
            holder.titleContainer = (LinearLayout)holder.rootView.findViewById(ViewIds.titleContainerId);
        }
        titleContainer = holder.titleContainer;

        if (holder.toolbarShadow == null) {
            holder.toolbarShadow = holder.rootView.findViewById(ViewIds.toolBarDropShadowId);
        }
        toolbarShadow = holder.toolbarShadow;

        if (holder.stickyPlaceholder == null) {
            holder.stickyPlaceholder = (LinearLayout)holder.rootView.findViewById(ViewIds5.stickyMenuPlaceholderId);
        }
        stickyMenuPlaceholder = holder.stickyPlaceholder;

        if (holder.experienceContainer == null) {
            holder.experienceContainer = (LinearLayout)holder.rootView.findViewById(ViewIds5.experience360);
        }

        experienceContainer = holder.experienceContainer;

        if(holder.panoView == null){
            holder.panoView = (VrPanoramaView)holder.rootView.findViewById(ViewIds5.pano_view);
        }

        panoView = holder.panoView;

        landscapeLayout.setTag(holder);

        showModelSummary();
        presenter.showModelDetailsContent();
        scrollOffset = 0;

        pendingIndex = 0;

        // Clears the portrait references, as the portrait inflate clears the landscape ones.
        imageScrollView = null;
        portraitLayout = null;

    }

    /**
     * Per-tree cache of the views inflatePortraitLayout binds; fields start null, are filled on
     * first use, and the holder is stored as the tree's tag.
     */
    public static class PortraitViewHolder {
        public View rootView;
        public ImageHorizontalScrollView imageScroller;
        public WebView trimWebView;
        public TextView trimSelect;
        public TextView noTrims;
        public TextView noPackages;
        public ImageView multiOptionSelector;
        public TextView multiOptionSize;
        public TintImageView packagesImage;
        public TintImageView optionsImage;
        public TintImageView clearAllImage;
        public TextView packagesText;
        public TextView optionsText;
        public TextView clearAllText;
        public TextView descriptionTitle;
        public TextView trimTitle;
        public StickyScrollView detailsScroll;
        public LinearLayout titleContainer;
        public View toolbarShadow;
        public LinearLayout stickyPlaceholder;
        public LinearLayout experienceContainer;
        public VrPanoramaView panoView;

        public PortraitViewHolder(View root) {
            rootView = root;
        }
    }

    /**
     * Same cache for the landscape tree, with a vertical image scroller.
     */
    public static class LandscapeViewHolder {
        public View rootView;
        public ImageVerticalScrollView imageScroller;
        public WebView trimWebView;
        public TextView trimSelect;
        public TextView noTrims;
        public TextView noPackages;
        public ImageView multiOptionSelector;
        public TextView multiOptionSize;
        public TintImageView packagesImage;
        public TintImageView optionsImage;
        public TintImageView clearAllImage;
        public TextView packagesText;
        public TextView optionsText;
        public TextView clearAllText;
        public TextView descriptionTitle;
        public TextView trimTitle;
        public StickyScrollView detailsScroll;
        public LinearLayout titleContainer;
        public View toolbarShadow;
        public LinearLayout stickyPlaceholder;
        public LinearLayout experienceContainer;
        public VrPanoramaView panoView;

        public LandscapeViewHolder(View root) {
            rootView = root;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // navigationHeader is set only once onCreateView has run, so a reattach hides the overlay
        // while the first attach has nothing to hide yet.
        if (navigationHeader != null) {
            refreshOverview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Under a screen put over it (the activity resuming after a gallery that screen started), that screen keeps the toolbar.
        if (covered) {
            return;
        }

        // With nothing covering the screen, the analytics tag is set, the presenter initialised
        // for phone or tablet, and the toolbar reset before its buttons are rewired.
        setAnalyticsTag(getString(ResourceIds3.leftMenu_clickLocation_modelDetails));
        presenter.initialize(isTablet());
        ToolbarHelper.updateToolbarVisibility();
        ToolbarHelper.resetToolbar();
        // The filter button is wired to toggle the drawer; showDetailsPanel then routes the back
        // button to the activity, and hideOptionsPanel shows and wires the locate button.
        showOptionsPanel();
        setEmailOnClickListener(new EmailClickListener(this));
        setPrintOnClickListener(new PrintClickListener(this));
        showDetailsPanel();
        hideOptionsPanel();
        // The share drop-down is offset by the toolbar width computed with room for the back
        // button; onPause computes it with zero instead.
        setShareDropdownMargin(ToolbarHelper.computeToolbarWidth(getContext().getResources().getDimensionPixelSize(DimenIds.back_button_width)));
        refreshOverview();

        // Do not allow on-the-fly rotation change
        setRotationAvailableForPhone(false);
        setOrientationRestrictions();
        presenter.showModelDetailsContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so only back-stack changes made while the
        // fragment is started reach backStackListener.
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
        if (navigationHeader != null) {
            refreshOverview();
        }
    }

    /** A screen was put over this one; its own adding is not, as onResume has just set it up. */
    public boolean covered = false;

    /** Back on this screen after the one over it closed (videos, tow lookup, locate): its toolbar again, as onResume sets it. */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // On top when the fragment in this fragment's container slot is this one. Example: a
            // screen added over it makes onTop false and covered true; popping it makes onTop true
            // while covered is still true, so toolbar, drawer, presenter and share listeners are
            // restored before covered returns to false.
            boolean onTop = getFragmentManager() != null && getFragmentManager().findFragmentById(getId()) == ModelDetailsFragment.this;
            if (onTop && covered) {
                ToolbarHelper.resetToolbar();
                showDrawer();
                presenter.initialize(isTablet());
                setUpShareListeners();
            }
            // Updated on every change, so a change that leaves this fragment on top keeps covered
            // false and restores nothing.
            covered = !onTop;
        }
    };

    @Override
    public void onPause() {
        // Closes the share menu and any progress dialog and resets the share drop-down offset
        // before the presenter pauses.
        super.onPause();

        hideShareMenu();
        dismissProgressDialog();
        setShareDropdownMargin(ToolbarHelper.computeToolbarWidth(0));

        presenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    /**
     * Must run after each inflate because the clear-all, options, packages, scroll and 360 views
     * belong to the layout just shown; submenuScrollView and overlay come from rootView and simply
     * get fresh listeners.
     */
    public final void setUpClickListeners() {

        clearAllImageView.setOnClickListener(new ClearAllClickListener());

        optionsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadSelection();
            }
        });

        // Any touch on the header strip closes open menus; returning false lets the scroll view
        // still handle the touch.
        submenuScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                collapseMenus();
                return false;
            }
        });

        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSubmenu();
            }
        });

        // Opens the packages screen: toolbar, filter button and fab are hidden,
        // PackageOptionsFragment is added to optionsContainer with a child back-stack entry that
        // closeOptionsContainer later pops, and the container is made visible and raised only when
        // the slide-in ends.
        packagesImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.ModelDetailPackages);
                PackageOptionsFragment packageFragment = new PackageOptionsFragment();
                hideToolbar();
                hideShareOverlay();

                fab.setVisibility(View.GONE);

                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.add(ViewIds5.options_container, packageFragment, null);
                fragmentTransaction.addToBackStack(ModelDetailsFragment.class.getName());
                fragmentTransaction.commit();

                Animation animationSlideIn = AnimationUtils.loadAnimation(getContext(), AnimIds.slide_in_from_bottom);
                animationSlideIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        optionsContainer.setVisibility(View.VISIBLE);
                        optionsContainer.bringToFront();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                optionsContainer.startAnimation(animationSlideIn);
            }
        });

        // The presenter gets the display size in pixels.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        presenter.onSizeChanged(size.x, size.y);

        // Only the portrait layout has the horizontal scroller, and the sticky scroll view gets
        // that image strip's height as its header margin.
        if (imageScrollView != null) {
            final int height = (int) getResources().getDimension(DimenIds.model_detail_image_scroll_view_height);
            detailsScrollView.setHeaderMargin(height);
        }

        detailsScrollView.setScrollViewListener(new DetailsScrollListener(this));

        // The 360 dialog receives the presenter's name-to-content map, this fragment as listener
        // and an Experience360Listener as exit handler before it is shown on the activity's
        // fragment manager.
        experienceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.View360);

                HashMap<String, DynamicContentDAO> urlMap = presenter.getView360Map();
                Experience360Dialog dialog = new Experience360Dialog();
                dialog.listener = ModelDetailsFragment.this;
                Experience360Listener listener = new Experience360Listener(ModelDetailsFragment.this, dialog);
                dialog.contentByName = urlMap;
                dialog.exitClickListener = listener;
                dialog.show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });
    }

    /**
     * The selection is backed up before it is reset, so the snackbar's undo can restore it; the
     * clear-all label is greyed at once.
     */
    private class ClearAllClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            presenter.trackAnalyticEvent(DSALogEntry.EventAction.ModelDetailClearAll);
            presenter.backupSelection();
            presenter.resetSelection();
            clearAllSnackbar.show();
            clearAllTextView.setTextColor(getResources().getColor(ColorResources.disable_color));
        }
    }

    public class UndoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            presenter.restoreSavedState();
        }
    }

    /**
     * Closes the share menu if the drawer was open, marks the drawer closed in the presenter and
     * the toolbar, then hides the submenu and overlay; the drawer flag ends false whatever it was
     * before.
     */
    public void collapseMenus() {
        if (presenter.isDrawerOpen()) {
            hideShareMenu();
            presenter.setDrawerOpen(false);
        }

        presenter.setDrawerOpen(false);
        boolean drawerOpen = presenter.isDrawerOpen();
        getContext();
        ToolbarHelper.setDrawerState(drawerOpen);

        hideSubmenu();
        refreshOverview();
    }

    /**
     * Builds the plugin title and a context menu mapping each "contextMenu" entry's localized name
     * to the first URL of its first content item. The type match ignores case, a repeated name
     * keeps the later entry, and each such entry needs at least one item and URL. An empty map
     * leaves pluginInfo.contextMenu unset.
     */
    @Override
    public PluginInfo getContextMenuInfo() {

        PluginInfo pluginInfo = new PluginInfo();
        pluginInfo.title = (getString(ResourceIds3.plugin_model_details));
        HashMap<String, String> contextMenu = new HashMap<>();
        List<DynamicContentDAO> daoList = presenter.getDynamicContents();
        if (!StringUtils.isEmpty(daoList)) {
            for (DynamicContentDAO dao : daoList) {
                if (dao.getDataType().equalsIgnoreCase("contextMenu")) {
                    contextMenu.put(dao.getLocalizedDisplay(),
                            ((DynamicContentDAO.ContentItem) dao.getContentItems().get(0)).contentURLs.get(0));
                }
            }
            if (!contextMenu.isEmpty())
                pluginInfo.contextMenu = contextMenu;
        }
        return pluginInfo;
    }

    /**
     * Rebuilds the header row: one inflated text view per label, tagged with its own text, and a
     * weight sum equal to the label count.
     */
    @Override
    public void setDropDownLabels(List<String> labels) {
        int weight = labels.size();
        navigationHeader.removeAllViews();

        for (String label : labels) {
            TextView view = (TextView) getActivity().getLayoutInflater().inflate(LayoutIds.header_text_view, null);
            view.setText(label);
            view.setTag(label);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling keyed by tag: with nothing open, tapping "Trim" records it and asks
                    // the presenter for its drop-down; tapping "Trim" again hides the submenu and
                    // clears the record; tapping another label while one is open hides the current
                    // submenu and selects the other. Tags compare ignoring case.
                    if (selectedSubmenu == null) {
                        selectedSubmenu = view.getTag().toString();
                        setChildrenState(navigationHeader, SelectionState.UNSELECTED);
                        presenter.onDropDownSelected((TextView)view);
                    } else {
                        hideSubmenu();

                        if (selectedSubmenu.equalsIgnoreCase(view.getTag().toString())) {
                            selectedSubmenu = null;
                        } else {
                            selectedSubmenu = view.getTag().toString();
                            setChildrenState(navigationHeader, SelectionState.UNSELECTED);
                            presenter.onDropDownSelected((TextView)view);
                        }
                    }
                }
            });

            navigationHeader.addView(view);
            navigationHeader.setWeightSum(weight);
        }
    }

    /**
     * Puts the packages button in its enabled state: full opacity, clickable, inactive tint, both
     * hint texts hidden and the presenter told packages are available.
     */
    @Override
    public void setPackageNotice(String package_notice) {
        packagesImageView.setAlpha(1f);
        packagesImageView.setClickable(true);
        packagesImageView.setInactiveTint();
        packagesTextView.setTextColor(getResources().getColor(ColorResources.inactive_color));
        trimSelectView.setVisibility(View.GONE);
        noPackagesView.setVisibility(View.GONE);
        presenter.setPackagesAvailable(true);
        presenter.updatePackagesView();
        presenter.showModelDetailsContent();
    }

    /**
     * For a non-empty list, the pending selection is cleared (which also shows the overlay) and
     * adapter and item listener are set; on tablets the list is sized and placed at the label. The
     * label is styled selected and the filter submenu shown even when the list is null or empty.
     */
    @Override
    public void showDropDownMenu(ArrayList algorithmsList, TextView labelView) {
        if (algorithmsList != null && !algorithmsList.isEmpty()) {
            clearPendingSelection();

            ArrayAdapter<String> algorithmsAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_list_item_1, algorithmsList);
            submenuList.setAdapter(algorithmsAdapter);

            submenuList.setOnItemClickListener(new SubmenuItemClickListener(this, labelView));

            if (isTablet()) {
                int[] location = new int[2];
                labelView.getLocationOnScreen(location);

                ViewGroup.LayoutParams params = submenuList.getLayoutParams();

                Context context = getContext();
                FrameLayout frameLayout = new FrameLayout(context);

                final int itemCount = algorithmsAdapter.getCount();
                int maxItemWidth = 0;

                View itemView = null;

                // The width is the widest item measured with unspecified specs by measure(0, 0),
                // reusing one item view as the convert view; the result gets 5% extra.
                for (int i = 0; i  < itemCount; i++) {
                    itemView = algorithmsAdapter.getView(i, itemView, frameLayout);
                    itemView.measure(0, 0);
                    int itemWidth = itemView.getMeasuredWidth();
                    if (itemWidth > maxItemWidth) {
                        maxItemWidth = itemWidth;
                    }
                }

                params.width = (int) (maxItemWidth * 1.05);

                DisplayMetrics metrics = new DisplayMetrics();
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                display.getMetrics(metrics);

                int widthPixels = metrics.widthPixels;

                int margin = 0;
                // Shifted left when it would pass the right edge. Example: label at x 900, list
                // 200 wide, screen 1024: 1100 ≥ 1024, so margin is 1100 − 1024 + 20 = 96 and the
                // list starts at 804, ending 20 px inside the edge.
                if (location[0] + submenuList.getLayoutParams().width >= widthPixels) {
                    margin = (location[0] + submenuList.getLayoutParams().width) - widthPixels + 20;
                }

                submenuList.setX(location[0] - margin);
            }
        }

        presenter.styleHeaderView(labelView, SelectionState.SELECTED);

        // With the share drawer open, the share menu and its backdrop are hidden as the submenu
        // opens.
        if (presenter.isDrawerOpen()) {
            hideShareMenu();
            favoritesContainer.setVisibility(View.GONE);
        }
        if (null != filterSubmenu) {
            filterSubmenu.setVisibility(View.VISIBLE);
        }
    }

    public void enableNavigationHeader(){
        navigationHeader.setEnabled(true);
    }


    /**
     * Only hides the toolbar's filter button.
     */
    public void hideShareOverlay() {
        ToolbarHelper.setFilterButtonVisible(false);
    }

    /**
     * Height in pixels of the default display as getSize reports it.
     */
    public int getScreenHeight() {
        int screenHeight = 0;

        Point size = new Point();
        Activity activity = getActivity();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        screenHeight = size.y;

        return screenHeight;
    }

    /**
     * Leaves the backdrop fully transparent, non-clickable and without a listener, then returns
     * the header labels to default.
     */
    public void hideFavorites() {
        favoritesContainer.setVisibility(View.GONE);
        favoritesContainer.setClickable(false);
        favoritesContainer.getBackground().setAlpha(0);
        favoritesContainer.setOnClickListener(null);
        setHeaderState(SelectionState.DEFAULT);
    }

    /**
     * Backdrop alpha is 225 of 255; a tap on it closes the share menu and the backdrop and marks
     * the toolbar drawer closed.
     */
    public void showFavorites() {
        favoritesContainer.getBackground().setAlpha(225);
        favoritesContainer.setClickable(true);
        favoritesContainer.setVisibility(View.VISIBLE);
        favoritesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideShareMenu();
                hideFavorites();
                getContext();
                ToolbarHelper.setDrawerState(false);
            }
        });
    }

    /**
     * Fresh email and print handlers bound to this fragment; each forwards its tap to the
     * presenter.
     */
    public final void setUpShareListeners() {
        setEmailOnClickListener(new EmailClickListener(this));
        setPrintOnClickListener(new PrintClickListener(this));
    }

    /**
     * Pages are built from the steps and two analytics calls made; the done button dismisses and
     * calls markTurboBusy, while the do-not-show button dismisses and calls resetTurboSelection.
     */
    @Override
    public void showTutorial(List<TutorialItem> steps) {
        final TutorialDialogFragment tutorialDialog = new TutorialDialogFragment();
        List<Fragment> tutorialFragments = ToolbarHelper.createFragmentsForSize(steps);

        presenter.trackAnalytics(DSALogEntry.Event.Tutorials);
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.TutorialsStartUp);

        final View.OnClickListener doneOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tutorialDialog.dismiss();
                presenter.markTurboBusy();
            }
        };
        final View.OnClickListener dontOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tutorialDialog.dismiss();
                presenter.resetTurboSelection();
            }
        };

        tutorialDialog.pages = tutorialFragments;
        tutorialDialog.doneListener = doneOnClickListener;
        tutorialDialog.doNotShowListener = dontOnClickListener;

        tutorialDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * Hides the share menu and its backdrop, tells the toolbar the drawer is closed and returns
     * the headers to default; closeDrawer does the reverse.
     */
    @Override
    public void openDrawer() {
        hideShareMenu();
        hideFavorites();
        getContext();
        ToolbarHelper.setDrawerState(false);
        setHeaderState(SelectionState.DEFAULT);
    }

    /**
     * Hides the filter submenu and text share option, shows the share menu and backdrop, tells the
     * toolbar the drawer is open and styles the headers as unselected.
     */
    @Override
    public void closeDrawer() {
        //Hide only if it is initialized
        if (null != filterSubmenu) {
            filterSubmenu.setVisibility(View.GONE);
        }
        hideTextShareOption();

        showShareMenu();
        getContext();
        ToolbarHelper.setDrawerState(true);

        showFavorites();
        setHeaderState(SelectionState.UNSELECTED);
    }

    /**
     * Width in pixels, used for carousel image sizing and as the panorama's maximum width.
     */
    public final int getScreenWidth() {
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    /**
     * Drops the pending trim and option, then hides the overlay and shows it again with the
     * submenu sliding in, so the overlay ends visible.
     */
    public void clearPendingSelection() {
        pendingTrim = null;
        pendingOption = null;
        refreshOverview();
        showSubmenuOverlay();
    }

    /**
     * Only hides the overlay; the null check lets lifecycle callbacks call it before the views
     * exist.
     */
    @Override
    public void refreshOverview() {
        if (null != overlay) {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * Size is in dip; color is a resource id resolved against the activity.
     */
    @Override
    public void setHeaderTextStyle(TextView headerView, int textSize, int color) {
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        headerView.setTextColor(ContextCompat.getColor(getActivity(), color));
    }

    /**
     * Opens the presenter's colour dialog with the label styled selected; the overlay that
     * clearPendingSelection showed is disabled and unclickable, so a tap on it does not call
     * hideSubmenu while the dialog is up.
     */
    @Override
    public void showColorPicker(TextView headerView) {
        clearPendingSelection();
        refreshOverview();
        presenter.styleHeaderView(headerView, SelectionState.SELECTED);
        presenter.showColorDialog();
        overlay.setEnabled(false);
        overlay.setClickable(false);
    }

    /**
     * Hides submenu, overlay, toolbar, filter button and fab, then adds ModelDetailsColorsFragment
     * to optionsContainer with a child back-stack entry and slides it in; the container appears
     * when the animation ends.
     */
    @Override
    public void showColorInteriorPicker(String selectedTrimTitle, Vehicle vehicle, String defaultExteriorId,
                                        String defaultInteriorId, boolean preselectedExterior, boolean preselectedInterior) {

        if (null != filterSubmenu) {
            filterSubmenu.setVisibility(View.GONE);
        }
        if (null != overlay) {
            overlay.setVisibility(View.GONE);
        }

        hideToolbar();
        hideShareOverlay();

        fab.setVisibility(View.GONE);

        Fragment colorsFragment = new ModelDetailsColorsFragment();
        Bundle data = new Bundle();
        // The receiving fragment must read these exact key strings, some with spaces and some with
        // underscores.
        data.putSerializable("SELECTED TRIM TITLE", selectedTrimTitle);
        data.putSerializable("VEHICLE", vehicle);
        data.putSerializable("DEFAULT INTERIOR", defaultInteriorId);
        data.putSerializable("DEFAULT EXTERIOR", defaultExteriorId);
        data.putSerializable("PRESELECTED_EXTERIOR", preselectedExterior);
        data.putSerializable("PRESELECTED_INTERIOR", preselectedInterior);
        colorsFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(ViewIds5.options_container, colorsFragment, null);
        fragmentTransaction.addToBackStack(ModelDetailsFragment.class.getName());
        fragmentTransaction.commit();

        Animation animationSlideIn = AnimationUtils.loadAnimation(getContext(), AnimIds.slide_in_from_bottom);
        animationSlideIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                optionsContainer.setVisibility(View.VISIBLE);
                optionsContainer.bringToFront();
            }
        });
        optionsContainer.startAnimation(animationSlideIn);
    }

    /**
     * Hides the overlay, sets the drawer flag and has the presenter toggle the drawer, then shows
     * ShareDialogFragment on this fragment's own manager. Gallery images are the URLs of
     * carouselAngles, an empty list until showCarouselImage has run.
     */
    @Override
    public void shareOverview(Vehicle vehicle, CategoryType screen, String trimTitleId,
                              ShareMethod method) {
        refreshOverview();
        presenter.setDrawerOpen(true);
        presenter.toggleDrawer();
        ShareDialogFragment dialog = ShareDialogFragment.newInstance(vehicle, screen, method,
                trimTitleId);
        ArrayList<String> galleryImages = new ArrayList<>();
        for (CarouselImageResponse.Angles angle : carouselAngles) {
            galleryImages.add(angle.url);
        }
        dialog.setMediaLists(null, null, galleryImages);

        // For TRIM_OPTIONS the dialog gets a ModelOptionsFragment with empty arguments as the
        // screen to update.
        if (screen == CategoryType.TRIM_OPTIONS) {
            ModelOptionsFragment optionsFragment = new ModelOptionsFragment();
            Bundle data = new Bundle();
            optionsFragment.setArguments(data);
            dialog.fragmentToUpdate = optionsFragment;
        }

        dialog.shouldUpdateScreen = true;
        dialog.show(getFragmentManager(), "share");
    }

    @Override
    public void showContextMenu(List<ContextMenuObject> menuItems) {
        // A zero-duration change animation makes the other items shift at once when a menu item
        // appears; the fab is found again in rootView and given a show-from-bottom animation
        // before its menu is wired.
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(LayoutTransition.CHANGE_APPEARING, 0L);
        fabMenuGroup.setLayoutTransition(transition);

        fab = (FloatingActionButton)rootView.findViewById(ViewIds.fab);

        Animation fabAnimation = AnimationUtils.loadAnimation(getActivity(), AnimIds.show_from_bottom);
        fab.setAnimation(fabAnimation);

        setUpFabListener(fab, floatingActionOverlay, menuItems, LayoutInflater.from(getContext()), fabMenuGroup);
    }

    @Override
    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public String getPluginName() {
        return ModelDetailsFragment.class.getName();
    }

    @Override
    public void setTitle(String title) {
        ToolbarHelper.setToolbarTitle(title);
    }

    @Override
    public void showOverviewText(String trimSubcategoryText) {
        modelDetailsTrimTitle.setText(trimSubcategoryText);
    }

    @Override
    public void showSelectedTrim() {
        descriptionTitle.setVisibility(View.GONE);
    }

    @Override
    public void showTrimDescription(final String html) {
        // Null html is ignored; the load is posted to the UI thread, so a call from another thread
        // still touches the web view on the UI thread.
        if (html != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    trimInfoWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
            });
        }
    }

    @Override
    public void showPackages() {
        multiOptionSelector.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOptionsPanel() {
        // Makes the filter button visible; a tap on it toggles the drawer.
        ToolbarHelper.setFilterButtonVisible(true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toggleDrawer();
            }
        });
    }

    @Override
    public void hideOptionsPanel() {
        // Tapping the locate button stores a locate radius of 50 in preferences before tracking
        // the event and saving the configuration.
        View.OnClickListener handler = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                turboDatasource.setLocateRadius(50);
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.LocateModelDetails);
                presenter.saveConfiguration();
            }
        };
        ImageView image = ToolbarHelper.setLocateButtonVisible(true);
        ToolbarHelper.updateToolbarVisibility();
        image.setOnClickListener(handler);
        int buttonWidth = getContext().getResources().getDimensionPixelSize(DimenIds.back_button_width);
        setShareDropdownMargin(ToolbarHelper.computeToolbarWidth(buttonWidth));
    }

    @Override
    public void showDetailsPanel() {
        // The back button goes to the activity's handleBack.
        ToolbarHelper.setBackClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity)getActivity()).handleBack();
            }
        });
    }

    @Override
    public void hidePackages() {
        multiOptionSelector.setVisibility(View.GONE);
    }

    /**
     * The packages button has three states: enabled by setPackageNotice, disabled with the
     * select-trim hint here, and disabled with the no-packages hint by clearPackageNotice;
     * disabled means disabled tint, alpha 0.15 and not clickable.
     */
    @Override
    public void showMissingTrimError() {
        hidePackages();
        presenter.showModelDetailsContent();
        packagesImageView.setDisabledTint();
        packagesImageView.setAlpha(0.15f);
        packagesImageView.setClickable(false);
        packagesTextView.setTextColor(getResources().getColor(ColorResources.disable_color));
        trimSelectView.setVisibility(View.VISIBLE);
        noPackagesView.setVisibility(View.GONE);
    }

    @Override
    public void clearPackageNotice() {
        hidePackages();
        packagesImageView.setDisabledTint();
        packagesImageView.setAlpha(0.15f);
        packagesImageView.setClickable(false);
        packagesTextView.setTextColor(getResources().getColor(ColorResources.disable_color));
        trimSelectView.setVisibility(View.GONE);
        noPackagesView.setVisibility(View.VISIBLE);
        // Also tells the presenter no packages are available, which showMissingTrimError does not.
        presenter.setPackagesAvailable(false);
    }

    @Override
    public void inActiveClearAll() {
        // Same 0.15 alpha, non-clickable pattern for the clear-all button; activeClearAll restores
        // alpha 1 and clickability.
        clearAllImageView.setInactiveClearAllTint();
        clearAllImageView.setAlpha(0.15f);
        clearAllImageView.setClickable(false);
        clearAllTextView.setTextColor(getResources().getColor(ColorResources.disable_color));
    }

    @Override
    public void activeClearAll() {
        clearAllImageView.setClickable(true);
        clearAllImageView.setAlpha(1.0f);
        clearAllImageView.setActiveClearAllTint();
        clearAllTextView.setTextColor(getResources().getColor(ColorResources.inactive_color));
    }

    @Override
    public void hideOptions() {
        multiOptionSizeView.setVisibility(View.GONE);
    }

    @Override
    public void hideTrimsList() {
        // Found by tag, which setDropDownLabels set to the label text, so the header must hold a
        // label equal to the localized trim string when this runs.
        TextView trimTextView = (TextView)navigationHeader.findViewWithTag(getString(ResourceIds3.models_modelsDetails_labelDropDownTrim));
        trimTextView.setEnabled(false);
        trimSelectView.setVisibility(View.GONE);
        noTrimsView.setVisibility(View.VISIBLE);
        noPackagesView.setVisibility(View.GONE);
        presenter.styleHeaderView(trimTextView, SelectionState.UNSELECTED);
    }

    @Override
    public void showTrimsList() {
        TextView trimTextView = (TextView)navigationHeader.findViewWithTag(getString(ResourceIds3.models_modelsDetails_labelDropDownTrim));
        // Does nothing when the header has no trim label yet.
        if (null != trimTextView) {
            trimTextView.setEnabled(true);
            noTrimsView.setVisibility(View.GONE);
            presenter.styleHeaderView(trimTextView, SelectionState.DEFAULT);
        }
    }

    /**
     * Overlay alpha is 225, it becomes clickable and is raised above its siblings with a tap
     * hiding the submenu; the list slides in from the top.
     */
    public void showSubmenuOverlay() {
        Animation animSlideMenu = AnimationUtils.loadAnimation(getActivity()
                .getApplicationContext(), AnimIds.slide_in_from_top);
        overlay.getBackground().setAlpha(225);
        overlay.setClickable(true);
        overlay.setVisibility(View.VISIBLE);
        overlay.bringToFront();
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSubmenu();
            }
        });
        submenuList.startAnimation(animSlideMenu);
    }

    /**
     * Closes the drawer through the presenter if open, then slides the list out; the overlay is
     * hidden, headers reset and any complete pending selection applied only when the animation
     * ends, so a picked trim takes effect after the list has gone.
     */
    public void hideSubmenu() {

        if (presenter.isDrawerOpen()) {
            presenter.toggleDrawer();
        }

        Animation animSlideMenu = AnimationUtils.loadAnimation(getActivity()
                .getApplicationContext(), AnimIds.slide_out_to_top);
        animSlideMenu.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                overlay.setVisibility(View.GONE);
                overlay.setClickable(false);
                overlay.getBackground().setAlpha(0);

                setChildrenState(navigationHeader, SelectionState.DEFAULT);
                if (pendingTrim != null && pendingOption != null) {
                    presenter.selectTrim(pendingTrim, pendingOption);
                }
            }
        });
        submenuList.startAnimation(animSlideMenu);
    }

    /**
     * Every child of header must be a TextView, as setDropDownLabels creates.
     */
    public final void setChildrenState(LinearLayout header, SelectionState state) {
        int count = header.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView childView = (TextView)header.getChildAt(i);
            presenter.styleHeaderView(childView, state);
        }
    }

    /**
     * Same styling loop, always on navigationHeader.
     */
    public void setHeaderState(SelectionState defaultState) {
        int count = navigationHeader.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView childView = (TextView)navigationHeader.getChildAt(i);
            presenter.styleHeaderView(childView, defaultState);
        }
    }

    /**
     * Opens the options screen without a slide: the container is made visible at once and
     * ModelOptionsFragment gets the vehicle under "VEHICLE" plus a child back-stack entry.
     */
    @Override
    public void showVehicle(Vehicle vehicle) {
        if (null != filterSubmenu) {
            filterSubmenu.setVisibility(View.GONE);
        }
        if (null != overlay) {
            overlay.setVisibility(View.GONE);
        }

        if (optionsContainer != null) {
            optionsContainer.setVisibility(View.VISIBLE);
            hideToolbar();

            fab.setVisibility(View.GONE);

            Fragment modelOptionsFragment = new ModelOptionsFragment();
            Bundle data = new Bundle();
            data.putSerializable("VEHICLE", vehicle);
            modelOptionsFragment.setArguments(data);

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            hideShareOverlay();
            fragmentTransaction.add(ViewIds5.options_container, modelOptionsFragment, null);
            fragmentTransaction.addToBackStack(ModelDetailsFragment.class.getName());
            fragmentTransaction.commit();

            optionsContainer.bringToFront();
        }
    }

    /**
     * Slides the container out; when it ends the views are removed, the container hidden and one
     * child back-stack entry popped, the one the opening method added. The fab comes back at once,
     * before the animation ends.
     */
    public void closeOptionsContainer() {
        if (optionsContainer != null) {
            Animation animationSlideOut = AnimationUtils.loadAnimation(getActivity()
                    .getApplicationContext(), AnimIds.slide_out_to_bottom);
            // The container is not held at the slid-out position once the animation finishes.
            animationSlideOut.setFillAfter(false);
            animationSlideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    optionsContainer.removeAllViews();
                    if (optionsContainer.getChildCount() == 1) {
                        optionsContainer.removeView(optionsContainer.getChildAt(0));
                    }
                    optionsContainer.setVisibility(View.GONE);
                    getChildFragmentManager().popBackStack();
                }
            });
            optionsContainer.startAnimation(animationSlideOut);
        }
        fab.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the container without popping the back stack or hiding it, then reloads the
     * presenter.
     */
    public void clearOptionsContainer() {
        optionsContainer.removeAllViews();
        presenter.reload();
    }

    @Override
    public void setView360Visible(boolean visible) {
        if(visible) {
            experienceContainer.setVisibility(View.VISIBLE);
        } else
            experienceContainer.setVisibility(View.GONE);
    }

    @Override
    public void showCarouselImage(final CarouselImageResponse.CarouselImageUrl imageUrl) {
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.ModelDetailCarouselImage);
        // The last entry of sizes feeds both the share list and the scrollers, so sizes must be
        // non-empty.
        carouselAngles = imageUrl.sizes[imageUrl.sizes.length - 1].angles;

        if (imageScrollView != null) {
            // Portrait: each image is about screen width / 2.15 px, converted to dp. Example: 1080
            // px wide at density 3 gives 502.3 px, so 167 dp.
            int screenWidth = getScreenWidth();
            double expectedWidth = screenWidth / 2.15;
            Context context = getContext();
            float pixelDensity = context.getResources().getDisplayMetrics().density;
            int dpWidth = (int) (expectedWidth / pixelDensity);

            // Uses the last image size
            imageScrollView.setAngleImages(imageUrl.sizes[imageUrl.sizes.length - 1].angles,
                    dpWidth, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The gallery opens at the index of the clicked image.
                    int index = findSelectedIndex(view, imageUrl.sizes[imageUrl.sizes.length - 1].angles);
                    openImageGallery(imageUrl.sizes[imageUrl.sizes.length - 1].angles, String.valueOf(index));
                }
            });

            // The strip is raised only while the details scroll view is not sticky.
            if (!detailsScrollView.isSticky()) {
                imageScrollView.bringToFront();
            }

        } else if (imageVerticalScrollView != null) {
            // Landscape: the height left under header, toolbar and top margin, divided by 3.15, in
            // dp. Example: 1200 px tall, header 100, toolbar 150, margin 50: 900 / 3.15 = 285.7
            // px, at density 2 that is 142 dp.
            int margin = getContext().getResources()
                    .getDimensionPixelSize(DimenIds.horizontal_image_scroll_margin_top);
            int screenHeight = getScreenHeight();
            int toolbarHeight = getToolbarHeight();

            double expectedHeight = (screenHeight - (navigationHeader.getHeight() + toolbarHeight + margin)) / 3.15;
            Context context = getContext();
            float pixelDensity = context.getResources().getDisplayMetrics().density;
            int dpHeight = (int) (expectedHeight / pixelDensity);

            // Uses the last image size
            imageVerticalScrollView.
                    setAngleImages(imageUrl.sizes[imageUrl.sizes.length - 1].angles,
                            dpHeight, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int index = findSelectedIndex(view, imageUrl.sizes[imageUrl.sizes.length - 1].angles);
                            openImageGallery(imageUrl.sizes[imageUrl.sizes.length - 1].angles,
                                    String.valueOf(index));
                        }
                    });
        }
    }

    @Override
    public void showModelSummary() {
        // Puts the options button in its enabled state: inactive tint, full opacity, clickable.
        optionsImageView.setInactiveTint();
        optionsImageView.setAlpha(1.0f);
        optionsImageView.setClickable(true);
    }

    /**
     * Arrays.asList with one List argument yields a one-element list holding images, so
     * "DETAIL_IMAGES" carries a list of lists; the selected index travels as a string under
     * "SELECTED_IMAGES".
     */
    public final void openImageGallery(List<CarouselImageResponse.Angles> images, String index) {
        Intent intent = new Intent(getActivity(), ImageGalleryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        Bundle bundle = new Bundle();

        ArrayList<List<CarouselImageResponse.Angles>> anglesList = new ArrayList<>
                (Arrays.asList(images));

        bundle.putSerializable("DETAIL_IMAGES", anglesList);
        bundle.putString("SELECTED_IMAGES", index);
        intent.putExtras(bundle);

        getActivity().startActivity(intent);
    }

    @Override
    public void showOptions(List<String> categoryTitles) {
        multiOptionSizeView.setText(String.valueOf(categoryTitles.size()));
        multiOptionSizeView.setVisibility(View.VISIBLE);
    }

    /**
     * finds the index of the view that was selected in the list of Angles
     */
    public final int findSelectedIndex(View view, List<CarouselImageResponse.Angles> imageUrl) {
        // Expects the clicked view's tag to be its image URL as a String; matching ignores case,
        // the last match wins and no match gives 0.
        String clickedImageUrl = (String)view.getTag();
        int selectedIndex = 0;
        int index = 0;
        for (CarouselImageResponse.Angles imageUrls : imageUrl) {
            if (imageUrls.url.equalsIgnoreCase(clickedImageUrl)) {
                selectedIndex = index;
            }
            index++;
        }
        return selectedIndex;
    }

    /**
     * Collapses the view from headerHeight to 0 and sets it GONE on the last frame; while another
     * header animation runs, isAnimating makes the call a no-op. When it ends the sticky
     * placeholder is shown.
     */
    public void shrinkView(final View view) {
        if (!isAnimating) {
            Animation a = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        view.setVisibility(View.GONE);
                    } else {
                        int initialHeight = headerHeight;
                        int newHeight = initialHeight - (int) (initialHeight * interpolatedTime);

                        if (newHeight <= initialHeight) {
                            view.getLayoutParams().height = newHeight;
                            view.requestLayout();
                        }
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    stickyMenuPlaceholder.setVisibility(View.VISIBLE);
                    isAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Duration is headerHeight in dp times 4 ms: 144 px at density 3 is 48 dp, so 192 ms.
            a.setDuration((int)(headerHeight / view.getContext().getResources().getDisplayMetrics().density) * 4);
            view.startAnimation(a);
        }
    }

    /**
     * Grows the view from 0 to headerHeight, hitting it exactly on the last frame, with the
     * placeholder hidden at the start and the same guard and duration as shrinkView; before the
     * filter strip's first layout headerHeight is 0, so the view stays 0 high.
     */
    public void expandView(final View v) {
        if (!isAnimating) {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.UNSPECIFIED));
            v.setVisibility(View.VISIBLE);

            Animation a = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    int newHeight = interpolatedTime == 1 ? headerHeight : (int) (headerHeight * interpolatedTime);

                    if (newHeight <= headerHeight) {
                        v.getLayoutParams().height = newHeight;
                        v.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    stickyMenuPlaceholder.setVisibility(View.GONE);

                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            a.setDuration((int)(headerHeight / v.getContext().getResources().getDisplayMetrics().density) * 4);
            v.startAnimation(a);
        }
    }

    @Override
    public void showDropDownLabels(List<String> labels) {
        // When the header row is wider than its scroll view, the scroll position is animated to x
        // 80, once.
        if (navigationHeader.getWidth() > submenuScrollView.getWidth() && shouldAnimateScroll) {
            ActivityHelper.animateProperty(submenuScrollView, "scrollX", 80);
            shouldAnimateScroll = false;
        }
    }

    @Override
    public void showProgressMessage(String message) {
        showProgressDialog();
    }

    public void trackActionWithSelection(DSALogEntry.EventAction eventAction, String actionLabel) {
        // The 360 type is set before the event is tracked.
        presenter.setView360Type(actionLabel);
        presenter.trackAnalyticEvent(eventAction);
    }

    /**
     * The dialog is closed by loadPanoramaImage's callback on a bitmap or an error.
     */
    public void loadPanoramaWithProgress(String url) {
        showProgressDialog();
        loadPanoramaImage(url);
    }

    /**
     * Loads through Volley's ImageLoader, bounded by the screen size. Volley may call onResponse
     * first with no bitmap while the request runs, so that call returns and leaves the dialog up
     * until a bitmap or an error arrives; the bitmap is shown as a mono panorama with stereo and
     * info buttons off.
     */
    public void loadPanoramaImage(String url) {
        final ImageLoader imageLoader = ImageCacheHolder.getInstance(getContext()
                .getApplicationContext()).imageLoader;
        imageLoader.get(url, (ImageLoader.ImageListener) new WeakReference(new ImageLoader.ImageListener() {

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() == null) {
                    return;
                }
                hideProgressDialog();
                panoView.setDisplayMode(2);
                panoView.setStereoModeButtonEnabled(false);
                panoView.setInfoButtonEnabled(false);
                VrPanoramaView.Options options = new VrPanoramaView.Options();
                options.inputType = VrPanoramaView.Options.TYPE_MONO;
                panoView.loadImageFromBitmap(response.getBitmap(), options);
                panoView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
            }
        }).get(), getScreenWidth(), getScreenHeight());
    }
}
