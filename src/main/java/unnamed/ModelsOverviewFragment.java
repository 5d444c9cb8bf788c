/*
 * Shows the models overview and forwards user input to ModelsOverviewPresenter, which answers
 * through the ModelsView methods to fill the grid, the year list and the tow label. onCreate reads
 * shared services from a new ApplicationModule and builds the presenter. onCreateView builds the
 * view tree once and keeps it in rootView, and onStart and onStop pair the presenter's start and
 * stop with a back stack listener. Year list taps and seek bar moves go to listener objects that
 * receive this fragment, while search text goes straight to the presenter; adapter events come
 * back through the ModelsCallback methods.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The models overview: the models of the user's brands in one section per division, narrowed by
 * model year, reverse tow capacity and search text. A tap on a model opens its details, a long
 * press adds it to or removes it from the favorites.
 */
public class ModelsOverviewFragment extends BaseFragment implements ModelsOverviewPresenter.ModelsView, ModelsCallback {

    public View rootView;
    public ModelsOverviewPresenter presenter;
    public RecyclerView recyclerView;
    public VehicleGroupAdapter vehicleGroupAdapter;
    public int gridColumnCount = 1;
    /**
     * Items per grid row used to size cells: 4 on tablets and 2 otherwise, set in onCreateView and
     * also handed to the adapter.
     */
    public int gridItemColumns;
    /**
     * Index of presenter.selectedYear in the list last given to showYears, or 0 when that year is
     * not in the list.
     */
    public int selectedYearPosition;
    public TextView yearSpinnerText;
    public ListView yearList;
    public SeekBar reverseTowSeekBar;
    public TextView reverseTowTitle;
    public EditText searchEditText;
    public ProgressBar progressBar;
    public TextView emptyView;
    public TipBubbleView tipBubble;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds only when the activity's application is a TurboApplication; otherwise it
        // throws ClassCastException.
        TurboApplication application = (TurboApplication) getActivity().getApplication();
        ApplicationModule applicationModule = new ApplicationModule(application, getActivity());
        // Throws when the module is null, before any provider below reads from it.
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
        // Each provider is built on this module and read once, so the fragment keeps the single
        // value each get returns.
        turboDatasource = (AppPreferences) DoubleCheck.provider(new ProvidedValueFactory(applicationModule)).get();
        turboConfiguration = (TurboConfiguration) ViewHelper.turboConfigurationProvider(applicationModule).get();
        feedbackManager = (FeedbackManager) ViewHelper.feedbackManagerProvider(applicationModule).get();
        configurationManager = (ConfigurationManager) ViewHelper.configurationManagerProvider(applicationModule).get();
        eventBus = (EventBus) ViewHelper.eventBusProvider(applicationModule).get();
        // Must follow the assignments above, because the presenter receives turboDatasource and
        // eventBus and would get nulls otherwise.
        presenter = new ModelsOverviewPresenter(getActivity(), this, turboDatasource, eventBus,
                new ModelDetailsModule(getActivity()));
    }

    @Override
    public String getPluginName() {
        return getString(ResourceIds3.plugin_models);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, even when rootView is reused, so coming back to this screen
        // restores its toolbar.
        showOwnToolbar();
        // The view tree is inflated only once; later calls return the same rootView with its
        // listeners, adapter and tip bubble kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_models_overview, container, false);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            emptyView = (TextView) rootView.findViewById(R.id.favorites_error_message);
            yearSpinnerText = (TextView) rootView.findViewById(R.id.yearSpinner);
            yearList = (ListView) rootView.findViewById(R.id.years_list);
            yearList.setOnItemClickListener(new ModelYearItemClickListener(this));
            yearSpinnerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap on the year text opens or closes the year list.
                    yearList.setVisibility(yearList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
            reverseTowTitle = (TextView) rootView.findViewById(R.id.reverse_tow_title);
            reverseTowSeekBar = (SeekBar) rootView.findViewById(R.id.reverse_tow_seek_bar);
            reverseTowSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
            searchEditText = (EditText) rootView.findViewById(R.id.search_src_text);
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit, including clearing the field, sends the whole current text
                    // rather than the change.
                    presenter.onSearchTextChanged(s.toString());
                }
            });

            // Example: a phone gets 2, so a 1080 px wide list gives 540 px cells in
            // getGridItemWidth.
            gridItemColumns = isTablet() ? 4 : 2;
            recyclerView = (RecyclerView) rootView.findViewById(R.id.vehicle_container);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), gridColumnCount);
            layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
            recyclerView.setLayoutManager(layoutManager);
            vehicleGroupAdapter = new VehicleGroupAdapter(getActivity(), new ArrayList<VehicleGroup>(),
                    new WeakReference<ModelsOverviewPresenter.ModelsView>(this), this,
                    ContextCompat.getColor(getActivity(), R.color.accent_material_light), turboDatasource.getFavorites(), gridItemColumns);
            recyclerView.setAdapter(vehicleGroupAdapter);
            VehicleScrollListener headerTapListener = new VehicleScrollListener(recyclerView, vehicleGroupAdapter);
            // The scroll listener reports back to the adapter, so touches it sees on the list
            // reach the adapter.
            headerTapListener.listener = vehicleGroupAdapter;
            recyclerView.addOnItemTouchListener(headerTapListener);
            recyclerView.addItemDecoration(new StickyHeaderDecoration(getActivity(), DimenIds.brand_header_height));

            // The tip appears only while the tutorial flag is unset, and only its button sets the
            // flag, so it shows again on each fresh inflation until that button is tapped.
            if (!turboDatasource.isModelsOverviewTutorialSeen()) {
                tipBubble = new TipBubbleView(getActivity(), ResourceIds3.models_modelFavorites_instructionsForFavorites);
                tipBubble.setButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipBubble.hideWithAnimation();
                        turboDatasource.markModelsOverviewTutorialSeen();
                    }
                });
                // At the foot of the screen, over the models, so the filters above stay free to tap.
                ((ViewGroup) rootView).addView(tipBubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                tipBubble.showWithAnimation();
            }
        }
        return rootView;
    }

    /** The models overview's toolbar: its title and none of the buttons another screen showed. */
    public void showOwnToolbar() {
        showToolbar();
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(R.string.common_models_modelsOverview_titlePluginNameModels));
    }

    /** Back on this screen after the one over it closed (model details): its toolbar again. */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // Acts only when this fragment is again the one in its container, so back stack
            // changes for other screens leave the toolbar alone; the null check covers a fragment
            // that is no longer attached.
            if (getFragmentManager() != null && getFragmentManager().findFragmentById(getId()) == ModelsOverviewFragment.this) {
                showOwnToolbar();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Added here and removed in onStop, so the listener fires only while the fragment is
        // started.
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // Teardown runs in the reverse order of onStart.
        presenter.onStop();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onStop();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showVehicles(List<VehicleGroup> groups, List<Vehicle> favorites) {
        // Both lists replace the adapter's data: groups is copied, so later changes to the
        // caller's list do not reach the adapter, while favorites is kept as the same list.
        vehicleGroupAdapter.vehicles = favorites;
        vehicleGroupAdapter.sections = new ArrayList<>(groups);
        vehicleGroupAdapter.notifyDataSetChanged();
        // An empty group list shows the empty view with whatever text it currently holds, which
        // can be the last showError message.
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showVehicleAt(Vehicle vehicle, int index) {
        presenter.showFiltered();
    }

    @Override
    public void showYears(List<String> years) {
        yearList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, years));
        // indexOf gives -1 when the selected year is absent, and max turns that into 0; with years
        // "2018" and "2019", "2019" gives 1 and "2017" gives 0.
        selectedYearPosition = Math.max(0, years.indexOf(presenter.selectedYear));
        yearSpinnerText.setText(presenter.selectedYear);
    }

    @Override
    public void showTowValue(int towCapacity) {
        // Example: 5000 gives the tow label, a space, 5000, a space, then the imperial weight unit
        // label.
        reverseTowTitle.setText(getString(ResourceIds3.models_modelsReverseTowLookUp_labelVehiclesThatCanTow)
                + " " + towCapacity + " " + getString(ResourceIds3.models_modelsReverseTowLookUp_labelWeightUnitsImperial));
    }

    @Override
    public void showError(String message) {
        // Uses the same view as the empty state, so a later showVehicles with groups hides the
        // message again.
        emptyView.setText(message);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getGridItemWidth() {
        // Before layout the list width is 0, so the screen width is used instead; 1080 px over 2
        // columns gives 540, and integer division drops any remainder.
        return recyclerView.getWidth() > 0 ? recyclerView.getWidth() / gridItemColumns
                : getResources().getDisplayMetrics().widthPixels / gridItemColumns;
    }

    @Override
    public int getGridItemHeight() {
        // Cells are three quarters as high as they are wide: 540 wide gives 405 high.
        return getGridItemWidth() * 3 / 4;
    }

    @Override
    public void onSectionExpandChanged(boolean expanded, String division) {
    }

    @Override
    public void onItemVisible(int position) {
        // A negative position, such as a not-found index of -1, scrolls nothing.
        if (position >= 0) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onVehicleClick(Vehicle vehicle) {
        presenter.selectVehicle(vehicle);
    }

    @Override
    public void onFavoriteChanged(Vehicle vehicle, boolean filled) {
        presenter.setFavorite(vehicle, filled);
        // The favorites are re-read from the datasource after the presenter call; no notify
        // follows, so rows show the new list only when they are next bound.
        vehicleGroupAdapter.vehicles = turboDatasource.getFavorites();
    }

    @Override
    public void onDivisionSelected(String brandName, String divisionName) {
        // brandName is parsed as a URI and opened by whatever activity handles ACTION_VIEW for it;
        // if none does, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(brandName)));
    }

    @Override
    public void onLocateVehicle(Vehicle vehicle) {
        presenter.locateVehicle(vehicle);
    }
}
