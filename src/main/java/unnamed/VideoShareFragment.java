/*
 * Fragment inside a share dialog that lists a vehicle's shareable videos by category and lets the
 * user check them. The vehicle and screen type are read from the arguments into static fields that
 * every instance shares. setUpPresenter builds the presenter lazily, wiring its dependencies by
 * hand, once the fragment is both marked visible and resumed. Losing visibility stops the
 * presenter. The presenter calls back into the view methods to toggle error views, build the list
 * adapter and pass chosen videos to the parent, which must be a ShareDialogFragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class VideoShareFragment extends ShareableVideoListPresenter {
    /**
     * Static, so the last fragment to read its arguments sets it for every instance.
     * setUpPresenter then replaces it with the presenter's getAnalytics value.
     */
    public static CategoryType sharedScreenType;
    public static Vehicle vehicle;
    public VideoShareCategoryAdapter adapter;
    public Context context;
    /**
     * Set in onCreate and by any visible hint. It keeps an invisible hint that arrives before
     * creation from stopping anything.
     */
    public boolean created = false;
    public View errorPage;
    public TextView errorText;
    public TextView errorView;
    public PlaylistVideosPresenter presenter;
    public RecyclerView recyclerView;
    /**
     * Column count worked out from the context and passed to the category adapter.
     */
    public int spanCount;
    public TextView titleView;
    /**
     * True after a visible hint and false after an invisible one. onResume uses it to set up the
     * presenter when visibility came before resume.
     */
    public boolean visibleHintSeen = false;

    @Override
    public void addVideos(ArrayList<ShareableVideoItem> videosToAdd) {
    }

    /**
     * Only dismisses the progress dialog; no error view is shown here.
     */
    @Override
    public void showError() {
        hideProgressDialog(this.context);
    }

    @Override
    public void hideProgress() {
        hideProgressDialog(this.context);
    }

    @Override
    public void onAttach(Context context2) {
        super.onAttach(context2);
        this.context = context2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read each time a view is created, so a recreated view loads "vehicle"
        // and "sharedScreenType" again. Without arguments, the earlier static values stay.
        if (getArguments() != null) {
            vehicle = (Vehicle) getArguments().getSerializable("vehicle");
            sharedScreenType = (CategoryType) getArguments().getSerializable("sharedScreenType");
        }
        this.spanCount = ParcelReader.computeSpanCount(this.context);
        View view = inflater.inflate(LayoutRes2.fragment_base_custom_video_view_section, container, false);
        this.errorPage = view.findViewById(ViewIds3.error_page);
        this.errorText = (TextView) view.findViewById(ViewIds3.error_text);
        // The no-results text is formatted with the vehicle title, so vehicle must already be set
        // here, or buildVehicleTitle throws NullPointerException.
        this.errorText.setText(String.format(getString(ResourceIds4.common_share_noVideoResults), buildVehicleTitle()));
        this.recyclerView = (RecyclerView) view.findViewById(ViewIds3.custom_video_data_selector_recycler_view);
        this.titleView = (TextView) view.findViewById(ViewIds3.custom_share_video_title);
        this.errorView = (TextView) view.findViewById(ViewIds3.custom_share_video_error);
        return view;
    }

    /**
     * Ignored while the fragment is not visible; otherwise the presenter marks these videos as
     * checked.
     */
    @Override
    public void showVideos(ArrayList<ShareableVideoItem> videos, boolean isCustom) {
        if (isVisible()) {
            this.presenter.setVideosChecked(videos, isCustom);
        }
    }

    /**
     * Casts the parent to ShareDialogFragment, so any other parent throws ClassCastException.
     */
    public void notifyParent() {
        ((ShareDialogFragment) getParentFragment()).nextOrShare();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Restarts an existing presenter. When a visible hint came before resume, it also sets up or
     * restarts the presenter through setUpPresenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideProgressDialog();
        if (this.presenter != null) {
            this.presenter.onStart();
        }
        if (this.visibleHintSeen && this.created && isResumed()) {
            setUpPresenter();
        }
    }

    /**
     * Joins the model year, the division's brand title and the body style with spaces. The
     * division is upper-cased with Locale.ROOT so the enum lookup does not depend on the device
     * locale. An unknown division makes valueOf throw IllegalArgumentException.
     */
    public String buildVehicleTitle() {
        return vehicle.modelYear + " " + Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT)).getDivisionTitle() + " " + vehicle.bodyStyle;
    }

    /**
     * Runs when the fragment loses visibility. The presenter is stopped but kept, so
     * setUpPresenter can restart it later.
     */
    public void releaseResources() {
        hideProgressDialog(this.context);
        if (this.presenter != null) {
            this.presenter.onStop();
        }
    }

    /**
     * Visible and resumed sets up the presenter now. Visible but not resumed only sets the flags,
     * leaving the setup to onResume. Invisible after creation clears the hint and stops the
     * presenter; invisible before creation does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            this.visibleHintSeen = true;
            this.created = true;
            setUpPresenter();
        } else if (isVisibleToUser) {
            this.visibleHintSeen = true;
            this.created = true;
        } else if (this.created) {
            this.visibleHintSeen = false;
            releaseResources();
        }
    }

    public void setUpPresenter() {
        // Built only once; later calls only restart it, reset the title and sync the screen type.
        if (this.presenter == null) {
            // The cast needs the activity's application to be a TurboApplication.
            TurboApplication app = (TurboApplication) getActivity().getApplication();
            Vehicle vehicle2 = vehicle;
            CategoryType categoryType = sharedScreenType;
            ContextModule contextModule = new ContextModule(this.context);
            ApplicationModule applicationModule = new ApplicationModule(app, this.context);
            Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // DoubleCheck.provider caches its first value, so both get calls on the data source
            // provider return the same instance; the other providers are not wrapped.
            Provider dataSourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
            Provider turboConfigurationProvider = ModuleProviders.turboConfiguration(applicationModule);
            Provider feedbackManagerProvider = ModuleProviders.feedbackManager(applicationModule);
            Provider configurationManagerProvider = ModuleProviders.configurationManager(applicationModule);
            Provider eventBusProvider = ModuleProviders.eventBus(applicationModule);
            Provider contextProvider = ModuleProviders.context(applicationModule);
            Provider serviceLauncherProvider = ModuleProviders.serviceLauncher(contextModule);
            turboDatasource = (AppPreferences) dataSourceProvider.get();
            turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
            feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
            configurationManager = (ConfigurationManager) configurationManagerProvider.get();
            eventBus = (EventBus) eventBusProvider.get();
            Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
            Context providedContext = (Context) contextProvider.get();
            EventBus providedEventBus = (EventBus) eventBusProvider.get();
            TurboServiceLauncher serviceLauncher = (TurboServiceLauncher) serviceLauncherProvider.get();
            // The static vehicle and screen type must be non-null here or checkNotNull throws;
            // they come from the arguments read in onCreateView.
            Preconditions.checkNotNull(vehicle2, "Cannot return null from a non-@Nullable @Provides method");
            Preconditions.checkNotNull(categoryType, "Cannot return null from a non-@Nullable @Provides method");
            AppPreferences dataSource = (AppPreferences) dataSourceProvider.get();
            this.presenter = new PlaylistVideosPresenter(this, providedContext, providedEventBus, serviceLauncher, vehicle2, categoryType, dataSource);
            // The first playlist load starts right after construction; onStart follows below.
            this.presenter.loadPlaylists();
        }
        this.presenter.onStart();
        this.titleView.setText(ResourceIds4.common_share_customTitle);
        // The presenter's value becomes the shared screen type that the one-argument showVideos
        // passes to the parent.
        if (sharedScreenType != this.presenter.getAnalytics()) {
            sharedScreenType = this.presenter.getAnalytics();
        }
        // Registers this fragment with the parent dialog only while it is visible.
        if (isVisible()) {
            ((ShareDialogFragment) getParentFragment()).videoFragment = this;
        }
    }

    @Override
    public void refresh() {
        this.errorView.setVisibility(View.GONE);
    }

    @Override
    public void clearVideos() {
        this.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the list with the full error page, whose text was set in onCreateView.
     */
    @Override
    public void showEmpty() {
        this.errorPage.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Hands the videos to the parent's presenter under the current shared screen type, then asks
     * the parent to go to the next step or share.
     */
    @Override
    public void showVideos(ArrayList<ShareableVideoItem> videos) {
        ((ShareDialogFragment) getParentFragment()).presenter.setVideos(sharedScreenType, videos);
        notifyParent();
    }

    /**
     * The list is set up only when it has no adapter yet. It gets a category adapter seeded with
     * the presenter's categories and the checked videos, a vertical LinearLayoutManager and a
     * divider decoration. Later calls leave the existing adapter as it is.
     */
    @Override
    public void updateVideos(ArrayList<ShareableVideoItem> videos, ArrayList<ShareableVideoItem> checked) {
        ArrayList<ShareableVideoItem> cloned = (ArrayList) videos.clone();
        if (this.recyclerView == null || this.recyclerView.getAdapter() == null) {
            this.adapter = new VideoShareCategoryAdapter(this.presenter.getCategories(), this, this.spanCount, checked);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            this.recyclerView.getContext();
            this.recyclerView.addItemDecoration(new ListDividerDecoration(ContextCompat.getDrawable(this.recyclerView.getContext(), DrawableResources2.consolidated_vertical_divider)));
        }
    }

    @Override
    public void setVideosForState(ArrayList<ShareableVideoItem> videos, CategoryType screenType) {
        ArrayList<ShareableVideoItem> videos2 = (ArrayList) videos.clone();
    }

    /**
     * While visible, records the check in the presenter and pushes its updated categories to the
     * adapter, so updateVideos must have created the adapter first.
     */
    @Override
    public void onVideoChecked(ShareableVideoItem item, boolean isChecked) {
        if (isVisible()) {
            this.presenter.setVideoChecked(item, isChecked);
            this.adapter.updateCategories(this.presenter.getCategories());
        }
    }

    @Override
    public void applySelection() {
        this.presenter.refreshSelection();
    }
}
