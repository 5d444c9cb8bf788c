/*
 * Shows the video list for one vehicle, with a playlist spinner and toolbar lock and share
 * buttons, acting as the view of a VideoPresenter. onAttach stores the context, onCreate builds
 * the presenter and shared services by hand from Dagger providers, and onCreateView inflates the
 * layout once and asks the presenter to load videos and playlists. The presenter answers through
 * setVideos, setPlaylists and the show, lock and unlock callbacks, and setVideos together with
 * updateGridLayout picks the adapter and layout manager from the video category. Locking switches
 * the presenter to customer view, which dims sharing and disables back navigation, and unlocking
 * returns to dealer view and restores both.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.entitlement.VehicleTitleFormat;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * This {@code Fragment} shows the videos, lock button and share button from a retrieved playlist of videos.
 * 可以有两种显示（列表状态和方格状态）
 */
public class VideoListFragment extends BaseFragment implements VideoPresenter.VideoView,
        StandardVideoAdapter.StandardVideoListener, DialogInterface.OnDismissListener,
        VideoCategoryAdapter.CustomVideoListener {

    /**
     * First read from the "param1" argument in onCreate, then replaced by the presenter's vehicle.
     * It feeds the toolbar title and each opened VideoFragment.
     */
    public Vehicle vehicle;

    /**
     * Set in onAttach, which runs before onCreate, so the modules built in onCreate receive a
     * non-null context.
     */
    public Context context;

    public VideoPresenter presenter;

    /**
     * Only one of these two adapters is installed on the recycler at a time; setVideos chooses
     * which one from the category.
     */
    public StandardVideoAdapter videoAdapter;
    public VideoCategoryAdapter customVideoAdapter;
    public RecyclerView recyclerView;
    /**
     * Cached so that the layout is inflated and the first loads are started only once per fragment
     * instance. onResume also checks it to decide whether to reload playlists.
     */
    public View rootView;
    public ArrayAdapter<String> playlistAdapter;
    public Spinner playlistSpinner;
    /**
     * Taken from the clicked toolbar view on the first lock click; lockVideos and onUnlockSuccess
     * then swap its image.
     */
    public ImageView lockIcon;
    public RelativeLayout errorPage;
    /**
     * Recomputed by updateGridLayout and read by the span lookup, so full-width rows always match
     * the current column count.
     */
    public int columnCount;
    public GridLayoutManager gridLayoutManager;
    /**
     * Keeps the divider added by the last layout update so that the next update can remove it
     * before adding a new one.
     */
    public ListDividerDecoration dividerDecoration;

    /**
     * Users who are not GM_FAMILY_FIRST get an opaque customer icon whose click logs analytics and
     * toggles the lock. The icon shows the unlock image in dealer view and the lock image
     * otherwise. GM_FAMILY_FIRST users get the listener turned off instead.
     */
    @Override
    public void updateLockState() {
        if (presenter.userType != UserType.GM_FAMILY_FIRST) {
            ((ImageView) ToolbarHelper.toolbar.findViewById(ViewIds.customerViewId)).setAlpha(1.0f);
            ToolbarHelper.setCustomerClickListener(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.trackAnalyticEvent(DSALogEntry.EventAction.VideosLockvideos);
                    if (lockIcon == null) {
                        lockIcon = (ImageView) view;
                    }
                    presenter.toggleLock();
                }
            });
            if (presenter.getViewMode() == DetailsViewType.DEALERVIEW) {
                ToolbarHelper.setCustomerImage(DrawableResources.unlock);
            } else {
                ToolbarHelper.setCustomerImage(DrawableResources.lock);
            }
        } else {
            ToolbarHelper.setCustomerClickListener(false, null);
        }
    }

    /**
     * Installs the same toggle listener as updateLockState, but enables the customer view instead
     * of setting its image or alpha.
     */
    @Override
    public void showUnlockedState() {
        if (presenter.userType != UserType.GM_FAMILY_FIRST) {
            ToolbarHelper.setCustomerClickListener(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.trackAnalyticEvent(DSALogEntry.EventAction.VideosLockvideos);
                    if (lockIcon == null) {
                        lockIcon = (ImageView) view;
                    }
                    presenter.toggleLock();
                }
            });
            ToolbarHelper.setCustomerViewEnabled(true);
        } else {
            ToolbarHelper.setCustomerClickListener(false, null);
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }


    @Override
    public void hideLoading() {
        hideProgressDialog(context);
    }

    @Override
    public void openVideoPage(ShareableVideoItem video) {
        // When offline, an alert is shown and no navigation takes place.
        if (isConnectedToInternet()) {
            VideoFragment fragment =
                    VideoFragment.newInstance(video, vehicle, presenter.category, presenter.getViewMode());
            ((HomeActivity) getActivity()).showFragment(fragment, true);
        } else {
            StringUtils.createAlertDialog(context, null, context.getString(StringResources.common_offlineMode),
                    context.getString(StringResources.common_ok)).show();
        }
    }

    /**
     * Sets a list of playlists in the spinner and restores the selected
     * position.
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void setPlaylists(ArrayList<String> playlistList) {
        // ArrayAdapter keeps the list it is given as its backing store and mutates it on clear and
        // addAll. Cloning keeps those changes away from the presenter's list.
        ArrayList<String> playList = (ArrayList<String>) playlistList.clone();
        if (playlistAdapter == null) {
            playlistAdapter = new ArrayAdapter<String>(context, LayoutRes.spinner_item, playList);
            playlistAdapter.setDropDownViewResource(LayoutRes.spinner_item);
            playlistSpinner.setAdapter(playlistAdapter);
            // The "setup" tag marks the selection event fired by the initial setSelection(0) so
            // that it is not logged as a user choice. The listener clears the tag after its first
            // callback, so every later selection is tracked.
            playlistSpinner.setTag("setup");
            playlistSpinner.setSelection(0);
            playlistSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                    // A playlist is forwarded to the presenter only once setVideos has put an
                    // adapter on the recycler.
                    if (recyclerView.getAdapter() != null) {
                        presenter.selectPlaylist(adapterView.getAdapter().getItem(position).toString());
                    }
                    if (!playlistSpinner.getTag().toString().equalsIgnoreCase("setup")) {
                        presenter.trackAnalyticEvent(DSALogEntry.EventAction.VideosSelectplaylist);
                    }
                    playlistSpinner.setTag("");
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } else {
            playlistAdapter.clear();
            playlistAdapter.addAll(playList);
            playlistAdapter.notifyDataSetChanged();
            // After the contents are replaced, the selection is restored from the presenter's
            // stored position.
            playlistSpinner.setSelection(presenter.getPlaylistPosition());
        }

    }

    /**
     * 首次创建时需要做的一些事情
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicle = (Vehicle) getArguments().getSerializable("param1");
        }
        // The dependency graph is assembled here by hand, using the context that onAttach stored.
        TurboApplication turboApplication = (TurboApplication) getActivity().getApplication();
        VideoModule videoModule = new VideoModule(this);
        ObservableSourceAlt observableSourceAlt = new ObservableSourceAlt(context);
        ApplicationModule applicationModule = new ApplicationModule(turboApplication, context);
        // Each check throws if its module is null, so a missing module fails here rather than
        // inside a provider.
        Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
        Preconditions.checkBuilderRequirement(observableSourceAlt, ObservableSourceAlt.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);

        // DoubleCheck.provider makes get() return one cached instance. appPreferencesProvider is
        // read twice below, and both reads yield the same object.
        Provider appPreferencesProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
        Provider turboConfigurationProvider = ViewHelper.provideTurboConfiguration(applicationModule);
        Provider feedBackManagerProvider = ViewHelper.provideFeedbackManager(applicationModule);
        Provider configurationManagerProvider = ViewHelper.provideConfigurationManager(applicationModule);
        Provider eventBusProvider = ViewHelper.provideEventBus(applicationModule);
        // The view given to the presenter comes from the module that was built around this
        // fragment.
        Provider videoActivityProvider = DoubleCheck.provider(new VideoPresenterFactory(videoModule));
        Provider contextProvider = ViewHelper.provideContext(applicationModule);
        Provider videoRequesterProvider = DoubleCheck.provider(new VideoRepositoryFactory(observableSourceAlt));
        Provider turboServiceLauncherProvider = ViewHelper.provideTurboServiceLauncher(observableSourceAlt);

        // These fields must be filled before initToolbar and updateGridLayout read
        // turboConfiguration and turboDatasource.
        turboDatasource = (AppPreferences) appPreferencesProvider.get();
        turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
        feedbackManager = (FeedbackManager) feedBackManagerProvider.get();
        configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        eventBus = (EventBus) eventBusProvider
                .get();
        presenter = new VideoPresenter((VideoPresenter.VideoView) videoActivityProvider.get(),
                (Context) contextProvider.get(),
                (EventBus) eventBusProvider.get(), (VideoRequester) videoRequesterProvider.get(),
                (TurboServiceLauncher) turboServiceLauncherProvider.get(), (AppPreferences) appPreferencesProvider.get());

        // This replaces any vehicle taken from the arguments with the presenter's vehicle.
        vehicle = presenter.getVehicle();
        presenter.trackAnalytics(DSALogEntry.Event.Videos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(LayoutRes.fragment_video_context_menu, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(ViewIds.video_screen_recycler_view);
            playlistSpinner = (Spinner) rootView.findViewById(ViewIds.playlistSelectorId);
            playlistSpinner.bringToFront();
            errorPage = (RelativeLayout) rootView.findViewById(ViewIds.error_page);
            initToolbar();
            // The presenter is resumed before the load calls so that it is active when their
            // results arrive.
            presenter.onResume();
            presenter.loadVideos();
            presenter.loadPlaylists();
        }
        return rootView;
    }

    /**
     * Initialize Toolbar
     */
    public final void initToolbar() {
        showToolbar();
        ToolbarHelper.resetToolbar();
        ToolbarHelper.configureBackNavigation();
        ToolbarHelper.hideContentView();
        ToolbarHelper.setToolbarLight(context);
        // The title format is looked up for the selected locale's country and language.
        VehicleTitleFormat titleFormat =
                turboConfiguration.getVehicleFormatByCountryAndLanguage(turboDatasource.getSelectedLocale()
                        .getCountry(), turboDatasource.getSelectedLocale().getLanguage(), "vehicle_format");
        String vehicleTitle;
        // With no car line, the title is just the body style. Otherwise ymmFormat receives the
        // model year, the division title and the body style in that order. The division is
        // upper-cased with Locale.ROOT so that the enum lookup does not depend on the device
        // locale, and a division with no matching Brand constant makes valueOf throw.
        if (StringUtils.isEmptyString(vehicle.carLine)) {
            vehicleTitle = vehicle.bodyStyle;
        } else {
            vehicleTitle =
                    String.format(titleFormat.ymmFormat, vehicle.modelYear,
                            Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT)).getDivisionTitle(), vehicle.bodyStyle);
        }
        ToolbarHelper.setToolbarTitle(vehicleTitle);
        updateLockState();/*更新锁状态*/
        showEmailShareButton();/*然后显示分享邮箱的按钮*/
    }

    /**
     * When the screen changes orientation it will resize cards
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGridLayout();
    }

    /**
     * dynamically resizes cards according to screen density and resolution
     */
    public final void updateGridLayout() {
        // The width is read in pixels from the current display, so it changes with orientation,
        // which is why onConfigurationChanged calls this method.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        int screenWidth = size.x;
        int videoCardBaseWidth =
                getActivity().getResources().getDimensionPixelSize(DimenRes.video_item_card_width);
        int listItemPaddingDp =
                getActivity().getResources().getDimensionPixelSize(DimenRes.share_list_item_padding);

         // Integer division runs before Math.round, so the count is floored. For example, a 1080px
         // screen with 300px cards and 20px padding gives 1080 / 340 = 3 columns. A screen
         // narrower than one card still gets 1 column.
         columnCount = Math.max(1, (int) Math.round((screenWidth)/ (videoCardBaseWidth + listItemPaddingDp*2)));

        // The previous divider is removed so that repeated layout updates do not stack dividers.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecoration((RecyclerView.ItemDecoration)null);
            recyclerView.removeItemDecoration((RecyclerView.ItemDecoration)null);
            recyclerView.removeItemDecoration(dividerDecoration);

        }

        // A new manager is built on every call so that a changed columnCount takes effect.
        gridLayoutManager = new GridLayoutManager(getActivity(), columnCount, LinearLayoutManager.VERTICAL,
                false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 takes the full row (columnCount spans) and every other type takes
                // one cell. This lookup reads videoAdapter even when a VideoCategoryAdapter is set.
                if (videoAdapter.getItemViewType(position) != 1) {
                    return 1;
                } else {
                    return columnCount;
                }
            }
        });
        // Because && binds tighter than ||, the how-to setting only affects HOW_TO_VIDEOS, while
        // training and YouTube videos always get the grid. These are the same categories that
        // setVideos gives to StandardVideoAdapter. With no presenter, or with any other category,
        // a vertical list is used.
        if (presenter != null
                && (presenter.category == CategoryType.TRAINING_VIDEOS
                || presenter.category == CategoryType.YOUTUBE_VIDEOS ||
                presenter.category == CategoryType.HOW_TO_VIDEOS && !turboDatasource.isHowToCategoryEnabled())) {
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
        // The divider is added for custom and for all how-to videos whatever the how-to setting,
        // so how-to videos shown in the grid also get one.
        if (presenter != null
                && (presenter.category == CategoryType.CUSTOM_VIDEOS
                || presenter.category == CategoryType.HOW_TO_VIDEOS)) {
            Context context = recyclerView.getContext();
            Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), DrawableResources.consolidated_vertical_divider);
            dividerDecoration = new ListDividerDecoration(divider);
            recyclerView.addItemDecoration(dividerDecoration);
        }
    }

    /**
     * On resume from background it will set the layout according to presenter's mode
     */
    @Override
    public void onResume() {
        super.onResume();

        // The presenter is resumed and the toolbar is rebuilt, and then the view mode decides the
        // state: customer view dims sharing and blocks both back paths, and dealer view restores
        // them.
        if (presenter != null) {
            presenter.onResume();
            initToolbar();
            if (presenter.getViewMode() == DetailsViewType.CUSTOMERVIEW) {
                dimShareButton();
                shouldActivateBackPress(false);
                ToolbarHelper.disableBackButton();
            } else {
                showEmailShareButton();
                shouldActivateBackPress(true);
                ToolbarHelper.restoreBackButton();
            }
            // Playlists are reloaded here only when onCreateView has not yet built the view,
            // because onCreateView loads them itself.
            if (rootView == null) {
                presenter.loadPlaylists();
            }
        }
        // Phones are held in portrait, while tablets may rotate freely.
        if (!isTablet()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // The layout is recalculated on every resume because the size or orientation may have
        // changed while the fragment was paused.
        updateGridLayout();
    }

    @Override
    public void showReauthentication() {
        BaseDialogFragment dialog = new ReauthenticationDialog();
        // A non-cancelable dialog cannot be dismissed with the back key or by touching outside it.
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "re-authentication");
    }

    @Override
    public void dimShareButton() {
        // Sharing is dimmed by passing a null click listener and setting the button to 15%
        // opacity; showEmailShareButton undoes both.
        ToolbarHelper.setShareClickListener(true, null);
        ImageView shareButton = (ImageView) ToolbarHelper.toolbar.findViewById(ViewIds.shareButtonId);
        shareButton.setAlpha(0.15f);
    }

    @Override
    public void showVideoList() {
        errorPage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        errorPage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showShareDialog(Vehicle vehicle, CategoryType category, ShareMethod shareMethod, String title,
                                ArrayList<ShareableVideoItem> videos) {

        // The presenter stays paused while the dialog is open. Registering this fragment as the
        // dismiss listener makes onDismiss resume it.
        presenter.onPause();
        ShareDialogFragment shareDialog =
                ShareDialogFragment.newInstance(vehicle, category, shareMethod, title);
        shareDialog.videoItems = videos;
        shareDialog.dismissListener = this;
        shareDialog.show(getFragmentManager(), "share");
    }

    /**
     * {@inheritDoc}
     * 根据视频的类型选择
     */
    @Override
    public void setVideos(ArrayList<ShareableVideoItem> videoItems, CategoryType category) {
        // Training, YouTube and, when the how-to category is off, how-to videos use the standard
        // grid adapter. Custom videos and enabled how-to videos use VideoCategoryAdapter. Any other
        // category leaves the adapter unchanged.
        if (category == CategoryType.TRAINING_VIDEOS
                || category == CategoryType.YOUTUBE_VIDEOS
                || category == CategoryType.HOW_TO_VIDEOS && !turboDatasource.isHowToCategoryEnabled()) {
            videoAdapter = new StandardVideoAdapter(context, videoItems, this);
            recyclerView.setAdapter(videoAdapter);
            // The layout is updated after the adapter is set so that the layout manager and
            // divider match the new category.
            updateGridLayout();
            videoAdapter.setCategory(category);
        } else if (category == CategoryType.CUSTOM_VIDEOS || category == CategoryType.HOW_TO_VIDEOS) {
            // The custom adapter also receives the presenter's custom video list alongside the
            // items.
            customVideoAdapter = new VideoCategoryAdapter(context, videoItems, this, presenter.getCustomVideoList());
            recyclerView.setAdapter(customVideoAdapter);
            updateGridLayout();
            customVideoAdapter.categoryType = category;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is paused, the toolbar is reset to the unlock image and back press is
        // re-enabled so that a locked state does not carry over to the next screen.
        presenter.onPause();
        ToolbarHelper.setCustomerImage(DrawableResources.unlock);
        shouldActivateBackPress(true);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // This resumes the presenter that showShareDialog paused.
        presenter.onResume();
    }

    /**
     * lock videos
     *
     * @param playlists string array that contains playlist titles which have to be
     *                  lock.
     */
    public void lockVideos(final ArrayList<String> playlists) {
        // The analytics event is logged on the calling thread, while the view changes are posted
        // to the UI thread. The view changes set customer view, show the locked playlists, dim
        // sharing and block back navigation.
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.VideoLockActive);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lockIcon.setImageResource(DrawableResources.lock);
                ToolbarHelper.setCustomerImage(DrawableResources.lock);
                presenter.setViewMode(DetailsViewType.CUSTOMERVIEW);
                setPlaylists(playlists);
                dimShareButton();
                ToolbarHelper.disableBackButton();
                shouldActivateBackPress(false);
            }
        });
    }

    @Override
    public void showLockAlert(final ArrayList<String> playlists) {
        // Confirming runs lockVideos with the given playlists, and cancelling does nothing.
        StringUtils.createConfirmDialog(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lockVideos(playlists);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, context.getString(StringResources.turbo_videos_lockAlertTitle),
                context.getString(StringResources.turbo_videos_lockAlertMsg),
                context.getString(StringResources.common_ok), context.getString(StringResources.common_cancel),
                false).show();
    }

    @Override
    public void onUnlockSuccess(final ArrayList<String> playlists) {
        // Mirrors lockVideos on the UI thread by returning to dealer view, showing the unlocked
        // playlists and restoring sharing and back navigation.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lockIcon.setImageResource(DrawableResources.unlock);
                ToolbarHelper.setCustomerImage(DrawableResources.unlock);
                presenter.setViewMode(DetailsViewType.DEALERVIEW);
                setPlaylists(playlists);
                showEmailShareButton();
                ToolbarHelper.restoreBackButton();
                shouldActivateBackPress(true);
            }
        });
    }

    @Override
    public void showEmailShareButton() {
        // Restores the share button's opacity after dimShareButton and makes it open the
        // presenter's email share.
        ToolbarHelper.resetShareAlpha();
        ToolbarHelper.setShareClickListener(true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.goToEmailShare();
            }
        });
    }

}
