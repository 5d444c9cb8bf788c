/*
 * Shows a vehicle's dealer media grouped by category and passes the chosen files to the enclosing
 * share dialog. Loading is lazy: setUserVisibleHint and onResume call initializeAndLoad only once
 * the page is visible, created and resumed. On its first call that method wires the dependencies
 * and builds the presenter, which then drives this view through callbacks such as showCategories
 * and the error and progress toggles. Selected category ids live in one static list shared by
 * every instance and are written to the preferences store each time they change.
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
import android.widget.Toast;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.MIMEType;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class DealerContentFragment extends ShareDataSource implements DealerContentPresenter.DealerContentView, MediaFileListAdapter.MediaFileCallback, DealerCategoryAdapter.CategoryCallback, DealerCategoryAdapter.SelectionCallback {

	/**
	 * Static, so the list outlives any single instance of this fragment; initializeAndLoad
	 * replaces it with the presenter's initial selection only while it is null or empty.
	 */
	public static ArrayList<String> selectedItemIds = new ArrayList<>();
	public DealerContentPresenter presenter;
	public Context context;
	public DealerCategoryAdapter adapter;
	/**
	 * Column count from ActivityHelper.calculateGridSpanCount, computed in onCreateView and handed
	 * to the category adapter.
	 */
	public int gridSpanCount;
	public RecyclerView recyclerView;
	public Vehicle vehicle;
	public View errorPage, errorSection;
	public TextView shareTitle;

	/**
	 * Together with isCreated, this gates the load in onResume; setUserVisibleHint sets both
	 * flags, and onCreate also sets isCreated.
	 */
	public boolean isVisibleToUser = false;
	public boolean isCreated = false;

	public DealerContentFragment() {
	}

	@Override
	public void hideErrorSection() {
		errorSection.setVisibility(View.GONE);
	}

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
		// Uses the context saved in onAttach.
		hideProgressDialog(context);
	}

	@Override
	public void showErrorSection() {
		errorSection.setVisibility(View.VISIBLE);
	}

	@Override
	public void refreshData() {
		// The presenter exists only after initializeAndLoad, so calling this earlier throws
		// NullPointerException.
		presenter.reload();
	}

	@Override
	public void onMediaItemToggled(MediaFileDAO item, boolean checked) {
		// Toggles from an off-screen page are dropped, so only the page on screen changes the
		// presenter's selection.
		if (!isVisible()) {
			return;
		}

		presenter.toggleMedia(item, checked);
		// After each toggle the adapter redraws its check states from the presenter's category
		// data.
		adapter.updateCheckedStates(presenter.getCategories());
	}

	@Override
	public void showImageLimitMessage() {
		// The toast appears only above three selected files: with four selected it shows, with
		// three it does not, and a null list shows nothing.
		if (presenter.getSelectedMediaFiles() != null && presenter.getSelectedMediaFiles().size() > 3) {
			Toast.makeText(context.getApplicationContext(), ExtraStringRes.common_share_imageLimitMessage, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Called from setUserVisibleHint when a created page is hidden; its body is empty.
	 */
	public void onHidden() {

	}

	@Override
	public void showCategories(LinkedHashMap<String, ArrayList<ArrayList<MediaFileDAO>>> categories, ArrayList<MediaFileDAO> teaserImages) {
		// A result with categories takes an earlier error page away; the adapter is built only once
		// per view, so later results change nothing else.
		if (!categories.isEmpty()) {
			errorPage.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
		if (recyclerView != null && recyclerView.getAdapter() != null) {
			return;
		}
		if (!categories.isEmpty()) {
			// Besides the category data, the adapter receives the static selected-id list and the
			// presenter's current categories.
			adapter = new DealerCategoryAdapter(context, categories, this, gridSpanCount, teaserImages, selectedItemIds, presenter.getCategories());
			recyclerView.setAdapter(adapter);
			recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
			recyclerView.getContext();
			Drawable mDrawable = ContextCompat.getDrawable(recyclerView.getContext(), IconRes.consolidated_vertical_divider);
			final ItemDividerDecoration dividerItemDecoration =
					new ItemDividerDecoration(mDrawable);
			recyclerView.addItemDecoration(dividerItemDecoration);
		} else {
			// An empty result with no adapter yet swaps the list for the error page.
			showErrorPage();
		}
	}

	@Override
	public void onMediaSelected(ArrayList<MediaFileDAO> items) {
		// The three presenter steps run before getGifFiles is read, so the parent gets the gif
		// list as it stands after finishSelection.
		presenter.clearSelection();
		presenter.prepareSelection();
		presenter.finishSelection();

		// The cast of a null parent succeeds and requireNonNull then throws NullPointerException;
		// a parent of any other type throws ClassCastException.
		Objects.requireNonNull((ShareDialogFragment) getParentFragment()).gifFiles = presenter.getGifFiles();
		Boolean.valueOf(true);

		// Split the selection into images and other files for the share dialog.
		ShareViewModel sharePresenter = Objects.requireNonNull((ShareDialogFragment) getParentFragment()).presenter;
		// The parent's lists are created on demand and cleared, so each call replaces the previous
		// selection instead of adding to it.
		if (sharePresenter.mediaFiles == null) {
			sharePresenter.mediaFiles = new ArrayList<>();
		}
		if (sharePresenter.videoFiles == null) {
			sharePresenter.videoFiles = new ArrayList<>();
		}
		sharePresenter.mediaFiles.clear();
		sharePresenter.videoFiles.clear();
		for (MediaFileDAO item : items) {
			// Example: two images and one clip put two items in mediaFiles and one in videoFiles;
			// anything isImageFileType rejects counts as video.
			if (MIMEType.isImageFileType(item.fileType)) {
				sharePresenter.mediaFiles.add(item);
				continue;
			}
			sharePresenter.videoFiles.add(item);
		}

		// The dialog advances or shares only after both lists are filled.
		Objects.requireNonNull((ShareDialogFragment) getParentFragment()).nextOrShare();
	}

	@Override
	public void applySelection() {
		presenter.shareSelection();
	}

	public void toggleSelection(String categoryId, boolean selectingNewMedia) {
		// An absent id is always added; a present id is removed only when selectingNewMedia is
		// true. Example: with [a], toggleSelection(a, false) leaves [a] and toggleSelection(a,
		// true) gives [].
		if (!selectedItemIds.contains(categoryId)) {
			selectedItemIds.add(categoryId);
		} else if (selectingNewMedia) {
			selectedItemIds.remove(categoryId);
		}
		// The whole list is written to the preferences store after every call, even when nothing
		// changed.
		turboDatasource.setDcmFocusedList(selectedItemIds);
	}

	public void updateMedia(ArrayList<MediaFileDAO> items, boolean checked) {
		// Like item toggles, bulk updates reach the presenter only while the page is visible.
		if (isVisible()) {
			presenter.updateSelection(items, checked);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for the progress dialog, toasts, the grid span count and adapter construction.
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
			// The vehicle reaches the presenter later in initializeAndLoad; without arguments the
			// field keeps its earlier value.
			vehicle = (Vehicle) getArguments().getSerializable("vehicle");
		}
		gridSpanCount = ActivityHelper.calculateGridSpanCount(context);
		View view = inflater.inflate(LayoutRes2.fragment_base_dcm_view_section, container, false);
		recyclerView = (RecyclerView) view.findViewById(IdRes2.dcm_data_selector_recycler_view);
		errorPage = view.findViewById(IdRes2.error_page);
		errorSection = view.findViewById(IdRes2.dcm_error_section);
		shareTitle = view.findViewById(IdRes2.dcm_share_title);
		shareTitle.setText(context.getResources().getString(ExtraStringRes.common_share_dealerContentTitle));
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A leftover progress dialog is hidden first; the load runs here when a visible hint
		// arrived before the fragment resumed.
		hideProgressDialog();
		if (isVisibleToUser && isCreated && isResumed()) {
			initializeAndLoad();
		}
	}

	public void initializeAndLoad() {
		// The dependency graph and presenter are built once; later calls go straight to onStart.
		if (presenter == null) {
			TurboApplication application = (TurboApplication) Objects.requireNonNull(getActivity()).getApplication();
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
			AppPreferences turboDatasource1 = providerTurboDatasource.get();
			TurboServiceLauncher apiClient1 = provideAPIProvider.get();
			presenter = new DealerContentPresenter(this, context1, eventBus, turboDatasource1, apiClient1);
			// A selection left by an earlier instance is kept; the presenter's initial selection
			// fills only an empty or null list.
			if (selectedItemIds == null || selectedItemIds.size() == 0) {
				selectedItemIds = presenter.getInitialSelection();
			}
			// The store gets the selection as soon as the presenter is built, before any toggle.
			this.turboDatasource.setDcmFocusedList(selectedItemIds);
			presenter.setVehicle(vehicle);
			presenter.setContentType("dealercontent");
			// The view event is tracked only when the presenter is first built, not on repeat
			// visits.
			presenter.trackAnalyticEvent(DSALogEntry.EventAction.ViewContentDealerContent);
		}
		// onStart runs on every call, including later visits when the presenter already exists.
		presenter.onStart();
		// Only a visible page records itself as the dialog's pageProvider, so the most recent
		// visible page to load is the one stored.
		if (isVisible()) {
			((ShareDialogFragment) getParentFragment()).pageProvider = this;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Visible and resumed loads at once; visible but not resumed only sets the flags so
		// onResume loads later; hidden after creation clears the visible flag and calls onHidden;
		// a hidden hint before creation changes nothing.
		if (isVisibleToUser && isResumed()) {
			this.isVisibleToUser = true;
			isCreated = true;
			initializeAndLoad();
		} else if (isVisibleToUser) {
			this.isVisibleToUser = true;
			isCreated = true;
		} else if (isCreated) {
			this.isVisibleToUser = false;
			onHidden();
		}
	}
}
