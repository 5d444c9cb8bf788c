/*
 * Lists a vehicle's shareable videos for the share dialog and forwards the user's choice to the
 * dialog's presenter. Loading is lazy: setUserVisibleHint and onResume call initializeAndLoad only
 * when the page is visible, created and resumed, and that method builds the dependencies and a
 * VideoListPresenter on first use. The presenter reports back through onVideosLoaded and
 * onVideosReady, which keep a copy of the list in shareableVideos. Hiding the page stops the
 * presenter. The vehicle and screen type are static fields read from the fragment arguments.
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
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class VideoPlaylistFragment extends ShareSubFragment {

	/**
	 * Static, so an instance without arguments sees whatever an earlier instance stored;
	 * getVehicleTitle and initializeAndLoad both need it set.
	 */
	public static Vehicle vehicle;
	/**
	 * initializeAndLoad overwrites this with the presenter's navigator value whenever the two
	 * differ.
	 */
	public static CategoryType sharedScreenType;

	public int spanCount;
	public Context context;
	public VideoShareAdapter adapter;
	public RecyclerView recyclerView;
	public VideoListPresenter presenter;

	public View errorPage;
	public TextView errorText;
	public TextView titleView;
	public TextView emptyView;

	public boolean isVisibleToUser = false;
	public boolean isCreated = false;

	@Override
	public void showErrorPage() {
		errorPage.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
	}

	@Override
	public void showProgress() {
		showProgressDialog();
	}

	@Override
	public void hideProgress() {
		hideProgressDialog(context);
	}

	@Override
	public void refreshData() {
		// The presenter exists only after initializeAndLoad, so calling this earlier throws
		// NullPointerException.
		presenter.updateView();
	}

	/**
	 * The parent must be a ShareDialogFragment, or the cast throws ClassCastException.
	 */
	public void refreshParent() {
		((ShareDialogFragment) getParentFragment()).nextOrShare();
	}

	@Override
	public void showEmptyView() {
		// The empty view is shown only if onCreateView has already found it.
		if (emptyView != null) {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showRecyclerView() {
		emptyView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		if (adapter != null) {
			// The adapter exists only after onVideosReady, hence the check.
			adapter.setEmpty(false);
		}
	}

	/**
	 * The selection is stored on the dialog's presenter together with the current navigator screen
	 * type, and then the dialog advances or shares.
	 */
	@Override
	public void onVideosSelected(ArrayList<ShareableVideoItem> selectedVideos) {
		((ShareDialogFragment) getParentFragment()).presenter.setVideos(presenter.getNavigator(), selectedVideos);
		refreshParent();
	}

	@Override
	public void onVideoToggled(ShareableVideoItem item, boolean checked) {
		// Off-screen toggles are ignored; the cast means any item that is not a
		// YouTubeVideoListResponse.Item throws ClassCastException.
		if (isVisible()) {
			presenter.setVideoSelected((YouTubeVideoListResponse.Item) item, checked);
		}
	}

	@Override
	public void onSelectionChanged(ArrayList<ShareableVideoItem> selectedVideos, boolean selected) {

	}

	@Override
	public void onVideosLoaded(ArrayList<ShareableVideoItem> videos, CategoryType screenType) {
		// clone makes a shallow copy: later changes to the incoming list leave shareableVideos as
		// it is, but the items themselves are shared.
		shareableVideos = (ArrayList<ShareableVideoItem >) videos.clone();
	}

	@Override
	public void onVideosRefreshed(ArrayList<ShareableVideoItem> selectedVideos) {

	}

	@Override
	public void onVideosReady(ArrayList<ShareableVideoItem> videos, ArrayList<ShareableVideoItem> selectedVideos) {
		shareableVideos = (ArrayList<ShareableVideoItem>) videos.clone();
		// A new adapter is built on each ready call, tinted with the accent color and preset with
		// the selected videos; it holds the caller's list while shareableVideos holds the copy.
		adapter = new VideoShareAdapter(context, videos, this, ContextCompat.getColor(context, R.color.accent_material_light), selectedVideos);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isCreated = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getArguments() != null) {
			// Arguments refresh the static vehicle and screen type; without them, values left by
			// an earlier instance stay.
			vehicle = (Vehicle) getArguments().getSerializable("vehicle");
			sharedScreenType = (CategoryType) getArguments().getSerializable("sharedScreenType");
		}
		View view = inflater.inflate(LayoutRes2.fragment_base_playlist_video_view_section, container, false);
		spanCount = ActivityHelper.calculateGridSpanCount(context);
		errorPage = view.findViewById(IdRes2.error_page);
		errorText = (TextView) view.findViewById(IdRes2.error_text);
		// The error text needs the vehicle here, before any presenter exists, so a missing vehicle
		// fails at view creation.
		errorText.setText(String.format(getString(ExtraStringRes.common_share_noVideoResults), getVehicleTitle()));
		recyclerView = (RecyclerView) view.findViewById(IdRes2.playlist_video_data_selector_recycler_view);
		titleView = (TextView) view.findViewById(IdRes2.playlist_share_video_title);
		emptyView = (TextView) view.findViewById(IdRes2.playlist_share_video_error);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		hideProgressDialog();
		if (isVisibleToUser && isCreated && isResumed()) {
			initializeAndLoad();
		}
	}

	public String getVehicleTitle() {
		// Joins modelYear, the Brand title for division and bodyStyle with single spaces; division
		// is upper-cased with Locale.ROOT to match an enum constant, and a division with no
		// matching Brand throws IllegalArgumentException.
		return vehicle.modelYear + " " + Brand.valueOf(vehicle.division.toUpperCase(Locale.ROOT)).getDivisionTitle() + " " + vehicle.bodyStyle;
	}

	/**
	 * The presenter is stopped but kept, so the next load reuses it and calls onStart again.
	 */
	public void stopPresenter() {
		hideProgressDialog(context);
		if (presenter != null) {
			presenter.onStop();
		}
	}

	public void initializeAndLoad() {
		// The dependency graph and presenter are built once; later calls skip to onStart.
		if (presenter == null) {
			TurboApplication application = (TurboApplication) getActivity().getApplication();
			AppContextModule appContextModule = new AppContextModule(context);
			ApplicationComponentModule applicationComponentModule = new ApplicationComponentModule(application, context);

			Preconditions.checkBuilderRequirement(appContextModule,AppContextModule.class);
			Preconditions.checkBuilderRequirement(applicationComponentModule,ApplicationComponentModule.class);

			// DoubleCheck.provider caches its first result, so turboDatasource and
			// turboDatasource1 below are the same object.
			Provider<AppPreferences> providerTurboDatasource =
					DoubleCheck.provider(new ProviderModule(applicationComponentModule));
			Provider<TurboConfiguration> providerTurboConfiguration =
					HtmlBuilder.turboConfigurationProvider(applicationComponentModule);
			Provider<FeedbackManager> providerFeedbackManager =
					HtmlBuilder.feedbackManagerProvider(applicationComponentModule);
			Provider<ConfigurationManager> providerConfigurationManager =
					HtmlBuilder.configurationManagerProvider(applicationComponentModule);
			Provider<EventBus> providerEventBus =
					HtmlBuilder.eventBusProvider(applicationComponentModule);
			Provider<Context> contextProvider = HtmlBuilder.contextProvider(applicationComponentModule);
			Provider<TurboServiceLauncher> provideAPIProvider = HtmlBuilder.serviceLauncherProvider(appContextModule);

			this.turboDatasource = providerTurboDatasource.get();
			this.turboConfiguration = providerTurboConfiguration.get();
			this.feedbackManager = providerFeedbackManager.get();
			this.configurationManager = providerConfigurationManager.get();
			this.eventBus = providerEventBus.get();

			Preconditions.checkNotNull(this,"Cannot return null from a non-@Nullable @Provides method");

			Context context1 = contextProvider.get();
			EventBus eventBus = providerEventBus.get();
			TurboServiceLauncher apiClient = provideAPIProvider.get();

			// Arguments are read again here, so static values changed by another instance since
			// onCreateView are replaced.
			if (getArguments() != null) {
				vehicle = (Vehicle) getArguments().getSerializable("vehicle");
				sharedScreenType = (CategoryType) getArguments().getSerializable("sharedScreenType");
			}
			Vehicle vehicle1 = vehicle;
			// A null vehicle or screen type stops the build here with a NullPointerException
			// carrying this message.
			Preconditions.checkNotNull(vehicle1,"Cannot return null from a non-@Nullable @Provides method");

			CategoryType shareScreenType = sharedScreenType;
			Preconditions.checkNotNull(shareScreenType,"Cannot return null from a non-@Nullable @Provides method");

			AppPreferences turboDatasource1 = providerTurboDatasource.get();

			presenter = new VideoListPresenter(this, context1, eventBus, apiClient, vehicle1, shareScreenType, turboDatasource1);
		}
		// onStart runs on every load, including repeat visits after stopPresenter.
		presenter.onStart();
		titleView.setText(ExtraStringRes.common_share_youTubeTitle);
		// Keeps the static screen type in line with the presenter's navigator.
		if (sharedScreenType != presenter.getNavigator()) {
			sharedScreenType = presenter.getNavigator();
		}
		// The presenter gets the list cached by the latest onVideosLoaded or onVideosReady.
		presenter.showVideos(shareableVideos);
		// Only a visible page records itself as the dialog's pageProvider.
		if (isVisible()) {
			((ShareDialogFragment) getParentFragment()).pageProvider = this;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Visible and resumed loads at once; visible but not resumed only sets the flags so
		// onResume loads later; hidden after creation clears the visible flag and stops the
		// presenter.
		if (isVisibleToUser && isResumed()) {
			this.isVisibleToUser = true;
			isCreated = true;
			initializeAndLoad();
		} else if ( isVisibleToUser ) {
			this.isVisibleToUser = true;
			isCreated = true;
		} else if (isCreated) {
			this.isVisibleToUser = false;
			stopPresenter();
		}
	}
}
