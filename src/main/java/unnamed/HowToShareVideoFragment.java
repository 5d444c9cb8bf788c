/*
 * Shows a vehicle's how-to videos for sharing inside a parent ShareDialogFragment and passes list
 * and selection events to a SharePresenter. Arguments read in onCreateView fill two static fields,
 * the vehicle and the screen type, which the presenter needs when it is built. Content loads only
 * once the fragment is created, visible to the user and resumed: onResume and setUserVisibleHint
 * both check these flags and call loadContent. loadContent builds the presenter on first use and
 * starts it on every call, and hiding the fragment stops it again. Whichever of updateVideos and
 * addVideos runs first fixes the RecyclerView's adapter: a flat video list or a category list.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.models.Category;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class HowToShareVideoFragment extends ShareableVideoListPresenter {
    public Context context;
    public int spanCount;
    public VideoShareAdapter shareAdapter;
    public VideoShareCategoryAdapter categoryAdapter;
    public SharePresenter presenter;
    /**
     * This field is static, so all instances share it and it keeps its value after the fragment is
     * gone. It is overwritten only when arguments are present.
     */
    public static Vehicle vehicle;

    public TextView titleView;
    public RecyclerView recyclerView;
    public View errorSection;
    public View errorPage;
    public static CategoryType sharedScreenType;
    /**
     * Together with created, this gates loadContent. onResume loads only when both are true.
     */
    public boolean visibleToUser = false;
    public boolean created = false;

    @Override
    public void hideProgress() {
        super.hideProgressDialog(context);
    }

    @Override
    public void showError() {
        super.hideProgressDialog(context);
    }

    public void navigateBack() {
        // The cast requires this fragment to be a child of ShareDialogFragment. Any other parent
        // throws ClassCastException.
        ShareDialogFragment parent = (ShareDialogFragment) getParentFragment();
        parent.nextOrShare();
    }

    @Override
    public void applySelection() {
        presenter.reload();
    }

    @Override
    public void showEmpty() {
        // An empty result swaps the list for the error page. refresh changes errorSection, not
        // this page.
        errorPage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void clearVideos() {
        // errorSection is null until onCreateView has run, so nothing happens before the view
        // exists.
        if(errorSection != null){
            errorSection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVideosForState(ArrayList<ShareableVideoItem> items, CategoryType shareScreen) {
        items.clone();
    }

    @Override
    public void showVideos(ArrayList<ShareableVideoItem> items, boolean reset) {
        // Items are forwarded only while the fragment is visible and the list is non-empty. Only
        // the first item is checked for being a BrightcoveVideoObject.
        if (isVisible() && !StringUtils.isEmpty(items) && items.get(0) instanceof BrightcoveVideoObject) {
            presenter.setVideos(items, reset);
        }
    }

    @Override
    public void updateVideos(ArrayList<ShareableVideoItem> allCategoryVideos, ArrayList<ShareableVideoItem> shuffledVideos) {
        allCategoryVideos.clone();
        // The adapter is installed only once. If any adapter is already set, including the
        // category adapter from addVideos, the new lists are not applied here.
        if(recyclerView.getAdapter() == null) {
            shareAdapter = new VideoShareAdapter(context, allCategoryVideos, this, ContextCompat.getColor(context, R.color.accent_material_light), shuffledVideos);
            recyclerView.setAdapter(shareAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }

    @Override
    public void addVideos(ArrayList<ShareableVideoItem> shuffledVideos) {
        // The guard also keeps the divider decoration from being added more than once.
        if(recyclerView.getAdapter() == null){
            ArrayList<Category> categories = presenter.getCategories();
            categoryAdapter = new VideoShareCategoryAdapter(categories, this, ContextCompat.getColor(context, R.color.accent_material_light), shuffledVideos);
            recyclerView.setAdapter(categoryAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), DrawableResources2.consolidated_vertical_divider);
            ListDividerDecoration span = new ListDividerDecoration(divider);
            recyclerView.addItemDecoration(span);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is needed by the progress dialog, the adapters and the modules built
        // in loadContent. It is null before onAttach.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments the static vehicle and screen type keep whatever an earlier
            // instance stored.
            vehicle = (Vehicle) getArguments().getSerializable("vehicle");
            sharedScreenType = (CategoryType) getArguments().getSerializable("sharedScreenType");
        }
        spanCount = ParcelReader.getSpanCount(context);

        View view = inflater.inflate(LayoutRes2.fragment_base_how_to_video_view_section, container, false);
        errorPage = view.findViewById(ViewIds3.error_page);
        TextView errorMsg = (TextView) view.findViewById(ViewIds3.error_text);
        // getVehicleTitle reads the static vehicle, so inflating the view without any vehicle ever
        // set throws NullPointerException.
        errorMsg.setText(String.format(getString(ResourceIds4.common_share_noVideoResults), getVehicleTitle()));

        recyclerView = (RecyclerView) view.findViewById(ViewIds3.how_to_video_data_selector_recycler_view);
        titleView = (TextView) view.findViewById(ViewIds3.how_to_share_video_title);
        errorSection = view.findViewById(ViewIds3.how_to_error_section);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideProgressDialog();

        // After super.onResume, isResumed is true, so this loads content when the page was marked
        // visible before it resumed.
        if (visibleToUser && created && isResumed()) {
            loadContent();
        }
    }

    @Override
    public void onVideoChecked(ShareableVideoItem item, boolean checked) {
        // Only Brightcove items change the selection. In category mode with categories present,
        // the category adapter is refreshed with the new counts.
        if (isVisible() && item instanceof BrightcoveVideoObject) {
            presenter.setVideoChecked(item, checked);
            if(presenter.isCategoryMode() && !presenter.getCategories().isEmpty()){
                categoryAdapter.updateCategories(presenter.getCategories());
            }
        }
    }

    @Override
    public void showVideos(ArrayList<ShareableVideoItem> items) {
        // The parent's presenter stores the chosen items under the current screen type before
        // navigateBack asks the parent to advance or share.
        ShareDialogFragment parent = (ShareDialogFragment) getParentFragment();
        parent.presenter.setVideos(sharedScreenType, items);
        navigateBack();
    }
    @Override
    public void refresh() {
        errorSection.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public String getVehicleTitle() {
        // The division is upper-cased with Locale.ROOT so that Brand.valueOf matches the enum
        // constant name in every locale. An unknown division throws IllegalArgumentException.
        // Example: year 2019, division "abc", body style "Coupe" gives "2019 " + ABC's division
        // title + " Coupe".
        return vehicle.modelYear + " " + Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT)).getDivisionTitle() + " " + vehicle.bodyStyle;
    }

    public void releasePresenter() {
        // The presenter is stopped but kept, so the next loadContent skips construction and only
        // calls onStart again.
        super.hideProgressDialog(context);
        if (presenter != null) {
            presenter.onStop();
        }
    }

    public void loadContent() {
        // Construction happens once per fragment instance. Later calls only restart the presenter.
        if (presenter == null) {
            // Wires the injected fields and the presenter's dependencies from the application modules.
            TurboApplication application = (TurboApplication) getActivity().getApplication();
            ContextModule shareModule = new ContextModule(context);
            ApplicationModule applicationModule = new ApplicationModule(application, context);
            Preconditions.checkBuilderRequirement(shareModule, ContextModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // DoubleCheck.provider memoizes its factory, so both datasourceProvider.get() calls
            // below return the same AppPreferences instance.
            Provider datasourceProvider = DoubleCheck.provider(new AppPreferencesFactory(applicationModule));
            Provider turboConfigurationProvider = ModuleProviders.turboConfigurationProvider(applicationModule);
            Provider feedbackManagerProvider = ModuleProviders.feedbackManagerProvider(applicationModule);
            Provider configurationManagerProvider = ModuleProviders.configurationManagerProvider(applicationModule);
            Provider eventBusProvider = ModuleProviders.eventBusProvider(applicationModule);
            Provider contextProvider = ModuleProviders.contextProvider(applicationModule);
            Provider shareServiceProvider = DoubleCheck.provider(new VideoRepositoryFactory(new ObservableSourceAlt(context)));
            Provider shareHelperProvider = ModuleProviders.serviceLauncher(shareModule);
            // These fields are not declared in this class. turboDatasource is read further down to
            // decide the list margins.
            turboDatasource = (AppPreferences) datasourceProvider.get();
            turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
            feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
            configurationManager = (ConfigurationManager) configurationManagerProvider.get();
            eventBus = (AppEventBus) eventBusProvider.get();
            Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
            Context presenterContext = (Context) contextProvider.get();
            AppEventBus presenterEventBus = (AppEventBus) eventBusProvider.get();
            VideoRequester shareService = (VideoRequester) shareServiceProvider.get();
            TurboServiceLauncher shareHelper = (TurboServiceLauncher) shareHelperProvider.get();
            // Both checks throw NullPointerException with this message when the fragment never
            // received a vehicle or screen type.
            Preconditions.checkNotNull(vehicle, "Cannot return null from a non-@Nullable @Provides method");
            Preconditions.checkNotNull(sharedScreenType, "Cannot return null from a non-@Nullable @Provides method");
            AppPreferences datasource = (AppPreferences) datasourceProvider.get();
            presenter = new SharePresenter(this, presenterContext, presenterEventBus, shareService, shareHelper, vehicle, sharedScreenType, datasource);
            // init runs once, right after construction and before the first onStart.
            presenter.init();
        }
        // onStart runs on every call, pairing with the onStop in releasePresenter.
        presenter.onStart();

        // The condition is true outside category mode, or in category mode when no how-to
        // categories are stored. The same padding dimension is then used for both the start and
        // end margins.
        if(!(presenter.isCategoryMode()) || (presenter.isCategoryMode() && turboDatasource.getHowToCategories().isEmpty())) {
            int gridDimen1 = (int) context.getResources().getDimension(DimenIds3.share_dialog_fragment_padding);
            int gridDimen2 = (int) context.getResources().getDimension(DimenIds3.share_dialog_fragment_padding);
            if (recyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                marginParams.setMarginStart(gridDimen1);
                marginParams.setMarginEnd(gridDimen2);
                // Margin changes take effect only after a new layout pass, so one is requested
                // here.
                recyclerView.requestLayout();
            }
        }
        titleView.setText(ResourceIds4.common_share_howToTitle);
        // The parent uses this fragment as its page provider only when it is on screen.
        if(isVisible()) {
            ShareDialogFragment parent = (ShareDialogFragment) getParentFragment();
            parent.pageProvider = this;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // If the page becomes visible while resumed, it loads now. If it becomes visible before
        // resuming, the flags are set and onResume loads it. If it is hidden after creation, the
        // presenter is stopped.
        if (isVisibleToUser && isResumed()) {
            // created is set here as well, so a visibility hint that arrives before onCreate still
            // lets onResume load.
            visibleToUser = created = true;
            loadContent();
        } else if (isVisibleToUser) {
            visibleToUser = created = true;
        } else if (created) {
            visibleToUser = false;
            releasePresenter();
        }
    }
}
