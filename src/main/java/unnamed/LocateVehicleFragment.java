/*
 * Shows vehicle-locate results in two modes, an inventory list and a radius search by postal code
 * and distance, either as two tabs or as a radius-only screen, and acts as the view that
 * VehicleLocatePresenter drives. onCreateView builds the layout and the presenter once, and the
 * first onStart asks the presenter to load. The presenter then calls back into the show… methods,
 * which bind views, sort the result lists and fill the grids. Filter state lives in
 * inventoryFilter and radiusFilter, and the filter dialogs return edited filters through
 * applyInventoryFilter and applyRadiusFilter, which either re-sort or start a new search. setTitle
 * rebuilds the toolbar's filter, compare and back buttons, and compare opens an action mode on the
 * active grid through a callback kept for each mode.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.ActionModeGridView;
import com.gm.dsa.custom.CustomTabHost;
import com.gm.dsa.custom.FloatingActionButton;
import com.gm.dsa.custom.TintImageView;
import com.gm.dsa.entitlement.ContextMenuObject;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Implements ResultsView so the presenter can update this screen; both filter dialogs are given
 * this fragment as their listener through the two host interfaces.
 */
public class LocateVehicleFragment extends BaseDetailFragment
        implements VehicleLocatePresenter.ResultsView, InventoryFilterHost, RadiusFilterHost {

    /**
     * Last list passed to showInventoryResults; null until then. sortInventoryList sorts it in
     * place, and its size decides whether compare is enabled when the inventory tab is selected.
     */
    public List<IncentiveTerms> inventoryVehicles;
    /**
     * Last list passed to showRadiusResults; null until then and sorted in place by
     * sortRadiusList. hasNoRadiusResults treats null and empty alike.
     */
    public List<IncentiveTerms> radiusVehicles;

    /**
     * Kept from onCreateView for addTab and for building the floating action menu in
     * setContextMenu.
     */
    public LayoutInflater layoutInflater;
    public CustomTabHost tabHost;

    /**
     * Inflated only on the first onCreateView and kept afterwards, so a later view creation
     * returns the same tree and calls presenter.restoreView instead of rebuilding.
     */
    public View rootView;
    public ActionModeGridView inventoryGrid;
    public ActionModeGridView radiusGrid;

    public TextView radiusCountText;
    public RelativeLayout radiusErrorContainer;
    public TextView inventoryErrorText;
    public LinearLayout radiusLocateContainer;

    public SortDirection sortDirection = null;
    public SortField sortField = null;
    public RelativeLayout inventoryErrorContainer;
    public TextView viewFilterText;
    public ImageView viewFewerFilterImage;
    public LocateFilterDialogFragment inventoryFilterDialog;
    public LinearLayout inventoryIncludeColorContainer;
    public LinearLayout includeSelectedColorContainer;

    public View inventoryTabContent;
    public View radiusTabContent;

    /**
     * Whether the include-color option is available; set by showColorFilter and showNoColorFilter
     * and handed to both filter dialogs.
     */
    public boolean filtersEnabled = false;

    public TextView radiusErrorText;

    public AppCompatCheckBox inventoryIncludePartnersCheckBox;
    public AppCompatCheckBox inventoryIncludeColorCheckBox;
    public AppCompatCheckBox radiusIncludeColorCheckBox;
    public AppCompatCheckBox radiusIncludePartnersCheckBox;
    public TextView inventoryCountText;

    /**
     * Null until setupFilterButton runs; getCompareButtonId returns it as it stands.
     */
    public Integer pendingCompareButtonId;
    /**
     * One compare callback per grid, created on first use in getActionModeCallback and reused
     * after that, so the selection state for each grid stays with its own callback.
     */
    public VehicleLocateActionModeCallback inventoryController;
    public VehicleLocateActionModeCallback radiusController;
    /**
     * Ensures presenter.onStart runs only on the first onStart; later starts only restore the
     * toolbar.
     */
    public boolean started = false;
    /**
     * Picks which grid compare works on and which filter dialog opens. bindRadiusListeners sets it
     * to false, so radius-only mode stays in radius mode.
     */
    public boolean inventoryMode = true;
    /**
     * Created in onCreateView; applyInventoryFilter replaces it with the dialog's filter rather
     * than changing its fields.
     */
    public InventoryFilterState inventoryFilter = null;
    public LinearLayout floatingActionOverlay;
    public LinearLayout fabMenuGroup;
    public FloatingActionButton fab;
    public VehicleLocatePresenter presenter;
    /**
     * Created in onCreateView; holds the radius, postal code, sort choice and postal code input
     * rules, and is replaced whole by applyRadiusFilter.
     */
    public RadiusFilterState radiusFilter = null;
    public LinearLayout moreFilterContainer;
    /**
     * Set when compare selection starts; endSelection, finishActionMode and onStop finish it.
     */
    public ActionModeHost actionModeController;

    /** The toolbar's compare button: starts selecting vehicles to compare in the current grid. */
    public View.OnClickListener compareClickListener = new View.OnClickListener() {
        // getActionModeCallback chooses by inventoryMode at click time, so compare acts on
        // whichever grid is showing, and the inner click listener ends the selection with that
        // same callback.
        @Override
        public void onClick(View v) {
            final VehicleLocateActionModeCallback callback = (VehicleLocateActionModeCallback) getActionModeCallback();
            actionModeController = ((HomeActivity) getActivity()).startActionMode(R.layout.locate_action_mode,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            endSelection(callback);
                        }
                    }, callback, true);
        }
    };

    /** Leaves compare selection: the grids and controls return to plain results. */
    public void endSelection(VehicleLocateActionModeCallback callback) {
        // The action mode is finished first, then the callback's compare flag, grid mode, compare
        // button and FAB are reset; the toolbar compare button is shown and enabled again only
        // when the presenter reports more than one result.
        actionModeController.finish();
        callback.isCompareEnabled = false;
        callback.gridView.setActionMode(false);
        callback.updateCompareButton(false);
        callback.setFabVisible(true);
        setListControls(presenter.hasMultipleResults(), presenter.hasMultipleResults());
    }

    /**
     * Passes straight through to setListControls.
     */
    public void setSelectionMode(boolean compareVisible, boolean isEnabled) {
        setListControls(compareVisible, isEnabled);
    }

    @Override
    public String getPluginName() {
        // The fully qualified class name serves as this plugin's name.
        return LocateVehicleFragment.class.getName();
    }

    @Override
    public void showNoColorFilter() {
        filtersEnabled = false;
        if (inventoryIncludeColorContainer != null) {
            TextView textView = (TextView)inventoryTabContent.findViewById(ViewIds6.includeSelectedColorTextViewId);
            textView.setTextColor(getResources().getColor(ColorResources3.disable_color));
            inventoryIncludeColorContainer.setEnabled(false);
            inventoryIncludeColorCheckBox.setEnabled(false);
            inventoryIncludeColorCheckBox.setChecked(false);
            tintCheckBox(inventoryIncludeColorCheckBox);
        }
        LinearLayout linearLayout = includeSelectedColorContainer;
        if (linearLayout != null) {
            ((TextView)radiusTabContent.findViewById(ViewIds6.includeSelectedColorTextViewId)).setTextColor(getResources().getColor(ColorResources3.disable_color));
            includeSelectedColorContainer.setEnabled(false);
            radiusIncludeColorCheckBox.setEnabled(false);
            radiusIncludeColorCheckBox.setChecked(false);
            tintCheckBox(radiusIncludeColorCheckBox);
        }
    }

    @Override
    public void showColorFilter() {
        filtersEnabled = true;
        LinearLayout linearLayout = inventoryIncludeColorContainer;
        if (linearLayout != null) {
            linearLayout.setEnabled(true);
            inventoryIncludeColorCheckBox.setEnabled(true);

            inventoryIncludeColorCheckBox.setChecked(true);
        }
        LinearLayout linearLayout2 = includeSelectedColorContainer;
        if (linearLayout2 != null) {
            linearLayout2.setEnabled(true);
            radiusIncludeColorCheckBox.setEnabled(true);
            radiusIncludeColorCheckBox.setChecked(true);
        }
    }

    /**
     * Installs the toolbar filter button. The click listener reads inventoryMode when it runs, so
     * one button opens the inventory dialog or the radius dialog depending on the active mode.
     */
    public final void setupInventoryFilterButton() {

        final View.OnClickListener f = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.LocateFilter);
                presenter.trackAnalytics(DSALogEntry.Event.LocateFilter);
                if (inventoryMode) {
                    inventoryFilterDialog = new LocateFilterDialogFragment();
                    inventoryFilterDialog.setCancelable(false);

                    // The dialog starts from what the checkbox shows, not from a value saved
                    // earlier; a dialog marked not cancelable cannot be dismissed by back or an
                    // outside touch.
                    inventoryFilter.includeColor = (inventoryIncludeColorCheckBox.isChecked());
                    inventoryFilterDialog.listener = LocateVehicleFragment.this;
                    inventoryFilterDialog.selectedColorEnabled = filtersEnabled;
                    inventoryFilterDialog.initialFilter = inventoryFilter;
                    // Trading partners are hidden in the dialog for the same dealer distributions
                    // whose partners container setupInventoryViews hides.
                    inventoryFilterDialog.hideTradingPartners = PartnerUtils.hidesPartners(turboDatasource.getDealerInfo().distributionShortName);
                    inventoryFilterDialog.show(getFragmentManager(), "LocateInventoryFilterDialogFragment");
                } else {
                    showRadiusFilterDialog();
                }
            }
        };

        // The button is made visible and the toolbar refreshed before the listener is attached to
        // the returned view.
        ImageView filterButton = ToolbarHelper.setFilterButtonVisible(true);
        ToolbarHelper.updateToolbarVisibility();
        filterButton.setOnClickListener(f);
        ToolbarHelper.hideContentView();
    }


    /**
     * Applies the shown and enabled flags to the toolbar filter button's tint.
     */
    public void setFilterButtonState(boolean show, boolean isEnabled) {
        ToolbarHelper.applyTintState(show, isEnabled,
                                        (TintImageView) ToolbarHelper.toolbar.findViewById(ViewIds.filterButtonId));
        ToolbarHelper.hideContentView();
    }

    /**
     * compareVisible and isEnabled go to applyTintState for the compare button; callers pass true
     * for both only when a list has more than one vehicle.
     */
    @Override
    public void setListControls(boolean compareVisible,
                                boolean isEnabled) {

        TintImageView compareButton = (TintImageView) ToolbarHelper.toolbar.findViewById(ViewIds.compareButtonId);
        ToolbarHelper.applyTintState(compareVisible, isEnabled, compareButton);
        ToolbarHelper.hideContentView();
    }

    /**
     * Installs the toolbar compare button, not the filter button: it attaches
     * compareClickListener, sets its initial state from the presenter's result count and records
     * its id for getCompareButtonId.
     */
    public void setupFilterButton() {
        final View.OnClickListener f = compareClickListener;

        ImageView compareButton = ToolbarHelper.setCompareButtonVisible(true);
        ToolbarHelper.updateToolbarVisibility();
        compareButton.setOnClickListener(f);
        setListControls(presenter.hasMultipleResults(), presenter.hasMultipleResults());
        pendingCompareButtonId = ViewIds.compareButtonId;

        ToolbarHelper.hideContentView();
    }

    @Override
    public void showTutorial(List<TutorialItem> items) {
        // Builds a tutorial dialog from the items. Done dismisses it and marks the tutorial as
        // shown, while the do-not-show button dismisses it and calls presenter.clearFilters.
        final TutorialDialogFragment dialog = new TutorialDialogFragment();
        List<Fragment> fragmentList = ToolbarHelper.createSingleFragment(items);
        presenter.trackAnalytics(DSALogEntry.Event.Tutorials);
        presenter.trackAnalyticEvent(DSALogEntry.EventAction.TutorialsStartUp);

        View.OnClickListener completeCallback = new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                presenter.markTutorialShown();
            }
        };
        View.OnClickListener cancelCallback = new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                presenter.clearFilters();
            }
        };

        dialog.pages = fragmentList;
        dialog.doneListener = completeCallback;
        dialog.doNotShowListener = cancelCallback;
        // Shown with the activity's support fragment manager, not this fragment's own manager.
        dialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * The zero duration for CHANGE_APPEARING stops items added to the FAB menu group from
     * animating their layout change; the FAB itself slides in from the bottom.
     */
    @Override
    public void setContextMenu(List<ContextMenuObject> list) {
        final LayoutTransition transition = new LayoutTransition();
        transition.setDuration(LayoutTransition.CHANGE_APPEARING, 0);
        fabMenuGroup.setLayoutTransition(transition);
        Animation slideAnimation = AnimationUtils.loadAnimation(getActivity(), AnimResources.show_from_bottom);
        fab.setAnimation(slideAnimation);
        setupFabMenu(fab, floatingActionOverlay, list, layoutInflater, fabMenuGroup);
    }

    /**
     * True for a null list as well as an empty one.
     */
    public boolean hasNoRadiusResults() {
        return radiusVehicles == null || radiusVehicles.size() <= 0;
    }

    /**
     * Opens the radius filter dialog with radiusFilter as its settings. The color flag is first
     * copied from the radius checkbox so the dialog starts from what the screen shows.
     */
    public final void showRadiusFilterDialog() {
        PhoneFieldView dialogFragment = new PhoneFieldView();

        dialogFragment.setCancelable(false);
        radiusFilter.includeColor = (radiusIncludeColorCheckBox.isChecked());
        dialogFragment.filterListener = LocateVehicleFragment.this;
        dialogFragment.includeSelectedColorEnabled = filtersEnabled;
        dialogFragment.settings = radiusFilter;
        dialogFragment.distributionShortName = turboDatasource.getDealerInfo().distributionShortName;
        dialogFragment.show(getFragmentManager(), "LocateRadiusFilterDialogFragment");
    }



    /**
     * Looks up and wires the inventory tab's views. It runs on entering inventory mode, on each
     * return to the inventory tab and from showFeatureDisabled, so listeners and adapters are set
     * again each time.
     */
    public final void setupInventoryViews() {

        inventoryTabContent = rootView.findViewById(ViewIds6.inventoryTabContentId);
        moreFilterContainer = (LinearLayout)rootView.findViewById(ViewIds6.moreFilterContainerId);
        LinearLayout viewFilter = (LinearLayout)rootView.findViewById(ViewIds6.viewFilterId);
        viewFilterText = (TextView)rootView.findViewById(ViewIds6.viewFilterTextId);
        viewFewerFilterImage = (ImageView)rootView.findViewById(ViewIds6.viewFewerFilterImageViewId);
        if (viewFilter != null) {
            viewFilter.setOnClickListener(new ViewFilterClickListener(this));
        }
        inventoryErrorContainer = (RelativeLayout)inventoryTabContent.findViewById(ViewIds6.inventoryErrorContainerId);
        inventoryErrorText = (TextView)inventoryTabContent.findViewById(ViewIds6.inventoryErrorTextId);
        // The price/distance spinner holds only the price label and is disabled, so inventory
        // results can only be ordered by price.
        Spinner priceDistanceSpinner = (Spinner)inventoryTabContent.findViewById(ViewIds6.priceAndDistanceSpinnerId);
        List<String> priceDistances = new ArrayList();
        priceDistances.add(getString(StringResources3.vehicleLocate_inventoryTab_priceLabel));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter(getActivity(), LayoutResources2.locate_spinner_item, priceDistances);
        spinnerArrayAdapter.setDropDownViewResource(LayoutResources2.locate_spinner_item);
        priceDistanceSpinner.setEnabled(false);
        priceDistanceSpinner.setAdapter(spinnerArrayAdapter);

        priceDistanceSpinner.setSelection(0, false);
        priceDistanceSpinner.setOnItemSelectedListener(new PriceDistanceSelectedListener(this));

        // Index 0 is low to high and index 1 high to low; SortOrderSelectedListener receives the
        // chosen position.
        Spinner highToLowSpinner = (Spinner)inventoryTabContent.findViewById(ViewIds6.highToLowSpinnerId);
        List<String> priceOrderings = new ArrayList();
        priceOrderings.add(getString(StringResources3.vehicleLocate_inventoryTab_displayByLowToHigh));
        priceOrderings.add(getString(StringResources3.vehicleLocate_inventoryTab_displayByHighToLow));
        ArrayAdapter<String> priceSpinnerArrayAdapter = new ArrayAdapter(getActivity(), LayoutResources2.locate_spinner_item, priceOrderings);
        priceSpinnerArrayAdapter.setDropDownViewResource(LayoutResources2.locate_spinner_item);
        highToLowSpinner.setAdapter(priceSpinnerArrayAdapter);
        highToLowSpinner.setSelection(0, false);

        highToLowSpinner.setOnItemSelectedListener(new SortOrderSelectedListener(this));


        TextView secondLabel = (TextView)inventoryTabContent.findViewById(ViewIds6.includeSecondTextViewId);
        secondLabel.setText(getString(StringResources3.vehicleLocate_inventoryTab_labelIncludePartners));
        inventoryIncludePartnersCheckBox = (AppCompatCheckBox)inventoryTabContent.findViewById(ViewIds6.includeSecondaryCheckBoxId);
        inventoryIncludeColorCheckBox = (AppCompatCheckBox)inventoryTabContent.findViewById(ViewIds6.includeSelectedColorCheckBoxId);

        // The inventory color box starts from radiusFilter.includeColor, so both tabs begin with
        // the same color setting.
        inventoryIncludeColorCheckBox.setChecked(radiusFilter.includeColor);
        inventoryIncludeColorCheckBox.setOnCheckedChangeListener(new InventoryColorCheckedListener(this));
        inventoryIncludePartnersCheckBox.setOnCheckedChangeListener(new InventoryPartnersCheckedListener(this));
        inventoryGrid = (ActionModeGridView)inventoryTabContent.findViewById(ViewIds6.inventoryGridViewId);
        inventoryCountText = (TextView)inventoryTabContent.findViewById(ViewIds6.numberOfVehiclesId);
        // Columns are set here because inventoryGrid was just looked up; updateGridColumns skips
        // grids that are still null.
        updateGridColumns(((HomeActivity)getActivity()).getScreenConfiguration());

        inventoryIncludeColorContainer = (LinearLayout)inventoryTabContent.findViewById(ViewIds6.includeSelectedColorContainerId);
        inventoryIncludeColorContainer.setOnClickListener(new InventoryColorContainerClickListener(this));

        LinearLayout selectedContainer = (LinearLayout)inventoryTabContent.findViewById(ViewIds6.includeTradingPartnersContainerId);
        String distributionShortName = turboDatasource.getDealerInfo().distributionShortName;
        // For distributions that hide partners, the partners container is hidden and the
        // datasource's cachedValue is set to "No"; the click listener below is still attached.
        if (PartnerUtils.hidesPartners(distributionShortName)) {
            selectedContainer.setVisibility(View.GONE);
            getTurboDatasource().cachedValue = "No";
        }
        selectedContainer.setOnClickListener(new InventoryPartnersContainerClickListener(this));
    }


    /**
     * Fits as many columns as the display width allows for one item plus 10dp of padding on each
     * side, then applies a minimum: 3 on a tablet in portrait, 4 on a tablet in landscape, 2 on a
     * phone.
     */
    public final void updateGridColumns(Configuration configuration) {
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        float dimensionPixelSize = point.x;
        float itemWidth = getContext().getResources().getDimensionPixelSize(DimenResources.locate_item_width);
        float itemPadding = getContext().getResources().getDisplayMetrics().density * 10.0F;

        // Example: a 1080px-wide display with a 300px item at density 3 gives 1080 / (300 + 60) =
        // 3 columns. A 720px display with a 400px item at density 2 gives 720 / 440 = 1.6,
        // truncated to 1, then raised to the phone minimum of 2.
        int numberOfColumns = (int)(dimensionPixelSize / (itemWidth + (itemPadding * 2)));
        if (isTablet()) {
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (numberOfColumns < 3) {
                    numberOfColumns = 3;
                }

            } else if (numberOfColumns < 4) {
                numberOfColumns = 4;
            }
        } else if (numberOfColumns < 2) {
            numberOfColumns = 2;
        }

        // Each grid is null until its views are bound, so either one may be skipped.
        if (inventoryGrid != null) {
            inventoryGrid.setNumColumns(numberOfColumns);
        }

        if (radiusGrid != null) {
            radiusGrid.setNumColumns(numberOfColumns);
        }
    }

    /**
     * Rebuilds the whole toolbar: it resets it, sets the title, then installs the filter, compare
     * and back buttons. Every mode switch and the return from a screen above (through
     * presenter.updateTitle) depends on this.
     */
    @Override
    public void setTitle(String title) {

        final View.OnClickListener c = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity homeActivity = (HomeActivity)getActivity();
                // The activity is null-checked because a click can arrive after the fragment is
                // detached.
                if (homeActivity != null) {
                    homeActivity.handleBack();
                }
            }
        };

        ToolbarHelper.resetToolbar();
        ToolbarHelper.resetBackNavigation();
        ToolbarHelper.setToolbarTitle(title);
        setupInventoryFilterButton();
        setupFilterButton();
        ToolbarHelper.setBackClickListener(true, c);
        ToolbarHelper.hideContentView();
    }

    /**
     * Registers the back stack listener; onDestroyView removes it, so each view lifetime adds
     * exactly one.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    /** Back on this screen after the one over it closed (VIN details, compare): its toolbar again. */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // Checks by identity that this fragment is again the one in its container, and checks
            // the fragment manager for null in case the fragment is detached.
            if (getFragmentManager() != null && getFragmentManager().findFragmentById(getId()) == LocateVehicleFragment.this) {
                presenter.updateTitle();
            }
        }
    };

    /**
     * Rotation changes the display width and the minimum column count, so the grids are
     * recomputed.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGridColumns(newConfig);
    }

    /**
     * Builds the screen only when rootView is null: it creates both filter states, inflates the
     * layout, finds the tab host and FAB views, then wires dependencies and creates the presenter.
     * Otherwise it keeps the existing tree and has the presenter restore it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        if (rootView == null) {
            this.inventoryFilter = new InventoryFilterState();
            this.radiusFilter = new RadiusFilterState();
            rootView = inflater.inflate(LayoutResources2.locate_vehicle, container,
                                        false);

            tabHost = (CustomTabHost)rootView.findViewById(android.R.id.tabhost);
            floatingActionOverlay = (LinearLayout)rootView.findViewById(ViewIds6.floatinActionOverlay);
            fabMenuGroup = (LinearLayout)rootView.findViewById(ViewIds6.fabMenuGroup);
            fab = (FloatingActionButton)rootView.findViewById(ViewIds6.fab);
            TurboApplication component1 = (TurboApplication)getActivity().getApplication();
            LocateFragmentModule fragmentModule = new LocateFragmentModule(this,
                    getActivity(), ContextModule.create(getActivity()));

            ApplicationModule applicationModule = new ApplicationModule(component1, getActivity());
            // Dagger's checkBuilderRequirement throws if either module is null, so a missing
            // module fails here rather than inside a provider.
            Preconditions.checkBuilderRequirement(fragmentModule, LocateFragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);

            // DoubleCheck.provider memoizes, so each get() on the wrapped providers returns one
            // instance; both get() calls on datasourceProvider below therefore yield the same
            // AppPreferences.
            Provider datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
            Provider turboConfigPProvider = ViewHelper.turboConfigurationProvider(applicationModule);
            Provider feedbackManagerProvider = ViewHelper.feedbackManagerProvider(applicationModule);
            Provider configurationManagerProvider = ViewHelper.configurationManagerProvider(applicationModule);
            Provider eventsProvider = ViewHelper.eventBusProvider(applicationModule);
            Provider presenterContextProvider = ViewHelper.contextProvider(applicationModule);
            Provider resultsViewProvider = DoubleCheck.provider(new ResultsViewModule(fragmentModule));
            Provider launcherProvider = DoubleCheck.provider(new LauncherModule(fragmentModule));
            this.turboDatasource = (AppPreferences)datasourceProvider.get();
            this.turboConfiguration = (TurboConfiguration)turboConfigPProvider.get();
            this.feedbackManager = (FeedbackManager)feedbackManagerProvider.get();
            this.configurationManager = (ConfigurationManager)configurationManagerProvider.get();
            this.eventBus = (EventBus)eventsProvider.get();
            this.presenter = new VehicleLocatePresenter((Context)presenterContextProvider.get(),
                    (VehicleLocatePresenter.ResultsView)resultsViewProvider.get(),
                    (AppPreferences)datasourceProvider.get(),
                    (EventBus)eventsProvider.get(),
                    (TurboServiceLauncher)launcherProvider.get(),
                    (TurboConfiguration)turboConfigPProvider.get());

            // The FAB reports its analytics through the presenter.
            fab.setBaseAnalyticsPresenter(presenter);
        } else {
            presenter.restoreView();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription flag is set on every start from whether the device is a tablet.
        presenter.setSubscribed(isTablet());

        // Only the first start asks the presenter to load; later starts keep the shown results and
        // only restore the toolbar.
        if (!started) {
            started = true;
            presenter.onStart();
        } else {
            showResultsLoaded();
        }

    }

    @Override
    public void showResultsLoaded() {
        restoreToolbar();
    }


    /**
     * Radius-only mode: the tab host is hidden and a separate radius content view is shown.
     * bindRadiusViews must run first because bindRadiusListeners uses the color checkbox and
     * container it finds.
     */
    @Override
    public void showRadiusSearchMode() {
        String searchRadius = getContext().getString(StringResources3.vehicleLocate_radiusSearch_radiusLocateTitle);
        setTitle(searchRadius);
        tabHost.setVisibility(View.GONE);
        radiusTabContent = rootView.findViewById(ViewIds6.raidusOnlyTabContentId);
        radiusTabContent.setVisibility(View.VISIBLE);
        bindRadiusViews(radiusTabContent);
        bindRadiusListeners(radiusTabContent);
    }

    /**
     * Tabbed mode: adds the inventory and radius tabs, using each label as its tab tag. The first
     * addTab makes tab 0 current while no change listener is set, so the listener below first runs
     * on a user's tab switch.
     */
    @Override
    public void showInventoryMode() {
        String inventoryLocateTitle = getContext().getString(StringResources3.vehicleLocate_inventoryTab_inventoryLocateTitle);
        setTitle(inventoryLocateTitle);
        tabHost.setup();
        String iventoryTabLabel = getString(StringResources3.vehicleLocate_inventoryTab_inventoryTabHeader);
        addTab(iventoryTabLabel, ViewIds6.inventoryTabContentId);
        String radiusTabLabel = getString(StringResources3.vehicleLocate_radiusSearch_radiusTabHeader);
        addTab(radiusTabLabel, ViewIds6.raidusTabContentId);
        tabHost.updateTabStyles();
        final TabHost.OnTabChangeListener tabClickListener = new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                // Tags are the tab labels, so they are matched against the same strings, ignoring
                // case.
                if (tabId.equalsIgnoreCase(getString(StringResources3.vehicleLocate_inventoryTab_inventoryTabHeader))) {
                    inventoryMode = true;
                    // Compare is shown and enabled only with more than one vehicle in the tab's
                    // list; for example, one result or a null list hides it.
                    if (inventoryVehicles != null && inventoryVehicles.size() > 1) {
                        setListControls(true, true);
                    } else {
                        setListControls(false, false);
                    }

                    setupInventoryFilterButton();
                    // Returning to inventory searches again with both checkbox states, then
                    // rebinds the inventory views.
                    presenter.searchInventory(inventoryIncludeColorCheckBox.isChecked(),
                                              inventoryIncludePartnersCheckBox.isChecked());
                    setupInventoryViews();
                } else if (tabId.equalsIgnoreCase(getString(StringResources3.vehicleLocate_radiusSearch_radiusTabHeader))) {
                    inventoryMode = false;
                    if (radiusVehicles != null && radiusVehicles.size() > 1) {
                        setListControls(true, true);
                    } else {
                        setListControls(false, false);
                    }

                    // The radius listeners are attached only here, on selecting the radius tab,
                    // and binding them also reinstalls the filter button in radius mode.
                    bindRadiusListeners(radiusTabContent);
                    inventoryMode = false;
                    presenter.searchRadius(radiusFilter.includeColor, radiusFilter.includeInTransit);
                }

                // Any compare selection ends on a tab switch so it does not carry over to the
                // other grid.
                finishActionMode(LocateVehicleFragment.this);
                tabHost.updateTabStyles();
            }
        };
        tabHost.setOnTabChangedListener(tabClickListener);

        // In tabbed mode only the radius color views are bound at first, which lets
        // showColorFilter and showNoColorFilter reach both tabs before the radius tab is opened.
        radiusTabContent = rootView.findViewById(ViewIds6.raidusTabContentId);
        bindRadiusViews(radiusTabContent);
        setupInventoryViews();
    }

    /**
     * Binds the radius color checkbox and its container; bindRadiusListeners and the radius halves
     * of the color methods need both.
     */
    public final void bindRadiusViews(View radiusTabContent) {

        radiusIncludeColorCheckBox = (AppCompatCheckBox)radiusTabContent.findViewById(ViewIds6.includeSelectedColorCheckBoxId);
        includeSelectedColorContainer = (LinearLayout)radiusTabContent.findViewById(ViewIds6.includeSelectedColorContainerId);
    }

    /**
     * Binds the radius checkbox listeners and the container taps. Here the second checkbox is the
     * in-transit option; showRadiusResults sets its label.
     */
    public final void bindRadiusListeners(View radiusTabContent) {

        radiusIncludePartnersCheckBox = (AppCompatCheckBox)radiusTabContent.findViewById(ViewIds6.includeSecondaryCheckBoxId);
        // The box is checked before its listener is attached, so this pre-check runs no search;
        // onDestroy clears the flag.
        if (turboDatasource.modelDataDirty) {
            radiusIncludePartnersCheckBox.setChecked(true);
        }
        inventoryMode = false;
        setupInventoryFilterButton();
        // Every change of in-transit stores the flag in radiusFilter and searches again with the
        // stored radius and postal code.
        radiusIncludePartnersCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    presenter.trackAnalyticEvent(DSALogEntry.EventAction.LocateIncludeTransit);
                }
                radiusFilter.includeInTransit = isChecked;
                presenter.searchByPostalCode(radiusFilter.includeColor,
                                             radiusFilter.includeInTransit, radiusFilter.radius, radiusFilter.postalCode);
            }
        });
        // On a later call the listener from the earlier call is still attached while this runs, so
        // a change of state here triggers it.
        radiusIncludeColorCheckBox.setChecked(inventoryFilter.includeColor);
        radiusIncludeColorCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    presenter.trackAnalyticEvent(DSALogEntry.EventAction.LocateIncludeColor);
                    // Checking also sets the inventory color flag, while unchecking changes only
                    // the radius flag.
                    inventoryFilter.includeColor = isChecked;
                }
                radiusFilter.includeColor = isChecked;
                presenter.searchByPostalCode(radiusFilter.includeColor, radiusFilter.includeInTransit,
                                             radiusFilter.radius, radiusFilter.postalCode);
            }
        });

        includeSelectedColorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked runs the box's change listener first, so radiusFilter already holds
                // the new value when this search is issued with the boxes' states.
                if (radiusIncludeColorCheckBox.isChecked()) {
                    radiusIncludeColorCheckBox.setChecked(false);
                } else {

                    radiusIncludeColorCheckBox.setChecked(true);
                }

                presenter.searchByPostalCode(radiusIncludeColorCheckBox.isChecked(),
                                             radiusIncludePartnersCheckBox.isChecked(), radiusFilter.radius, radiusFilter.postalCode);
            }
        });

        LinearLayout selectedContainer = (LinearLayout)radiusTabContent.findViewById(
                ViewIds6.includeTradingPartnersContainerId);

        selectedContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the color container, for the in-transit box.
                if (radiusIncludePartnersCheckBox.isChecked()) {
                    radiusIncludePartnersCheckBox.setChecked(false);
                } else {
                    radiusIncludePartnersCheckBox.setChecked(true);
                }
                presenter.searchByPostalCode(radiusIncludeColorCheckBox.isChecked(),
                                             radiusIncludePartnersCheckBox.isChecked(), radiusFilter.radius, radiusFilter.postalCode);
            }
        });
    }



    /**
     * The tab's tag, indicator text and content description are all the label; content is a view
     * id that already exists in the layout.
     */
    public final void addTab(String label, int id) {
        TabHost.TabSpec spec = tabHost.newTabSpec(label);
        View tabIndicator = layoutInflater.inflate(LayoutResources2.tab_segment_header, null);
        TextView tabContentDescription = (TextView)tabIndicator.findViewById(ViewIds6.textViewTabHeaderText);
        tabContentDescription.setText(label);
        tabContentDescription.setContentDescription(label);
        spec.setIndicator(tabIndicator);
        spec.setContent(id);
        tabHost.addTab(spec);
    }

    // Ends the action mode started on one of the result grids, if any.
    public static void finishActionMode(LocateVehicleFragment fragment) {
        ActionModeHost controller = fragment.actionModeController;
        if (controller != null) {
            controller.finish();
        }
    }



    public void onBackPressedInternal() {
        // While the tab host is visible, back only selects the first tab; only in radius-only
        // mode, where the tab host is gone, does the activity handle back.
        if (tabHost.getVisibility() == View.VISIBLE) {
            tabHost.setCurrentTab(0);
        } else {
            HomeActivity activity = (HomeActivity)getActivity();
            activity.handleBack();
        }
    }

    @Override
    public void showLoading(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void showPostalCodeError() {
        // Hides the radius toolbar button and the FAB, then opens the radius filter dialog.
        ToolbarHelper.setRadiusButtonVisible(false);
        fab.setVisibility(View.GONE);
        showRadiusFilterDialog();
        ToolbarHelper.hideContentView();
    }

    @Override
    @SuppressLint({"StringFormatMatches"})
    public void showInventoryResults(List<IncentiveTerms> results) {
        // The count is shown only for a non-null list. sortInventoryList then sorts by price in
        // the saved direction and builds the adapter; it does nothing for null.
        inventoryVehicles = results;

        if (results != null) {
            inventoryCountText.setText(getString(StringResources3.vehicleLocate_vehicles_found, results.size()));
        }
        sortInventoryList(SortField.PRICE, inventoryFilter.sortDirection);
        fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInventoryEmpty() {

        // Clears the adapter, hides the grid and shows the not-found message, and the count is
        // written as "0".
        inventoryGrid = (ActionModeGridView)inventoryTabContent.findViewById(ViewIds6.inventoryGridViewId);
        inventoryGrid.setAdapter(null);
        inventoryGrid.setVisibility(View.GONE);

        inventoryErrorContainer = (RelativeLayout)inventoryTabContent.findViewById(ViewIds6.inventoryErrorContainerId);
        inventoryErrorText = (TextView)inventoryTabContent.findViewById(ViewIds6.inventoryErrorTextId);
        inventoryErrorContainer.setVisibility(View.VISIBLE);

        inventoryErrorText.setText(StringResources3.vehicleLocate_radiusSearch_errorCouldNotFind);
        fab.setVisibility(View.VISIBLE);
        inventoryCountText = (TextView)inventoryTabContent.findViewById(ViewIds6.numberOfVehiclesId);
        inventoryCountText.setText(getString(StringResources3.vehicleLocate_vehicles_found, "0"));
    }

    public void openVehicleDetail(IncentiveTerms item) {
        TurboState cachedObject;

        // Marks the datasource as not initialized and creates its cached TurboState if absent,
        // storing mode 2 and the vehicle's VIN in it before the detail screen opens.
        turboDatasource.initialized = false;
        turboDatasource.cachedObject = (cachedObject = turboDatasource.cachedObject == null ? new TurboState() : (TurboState) turboDatasource.cachedObject);
        cachedObject.mode = 2;
        cachedObject.vehicleId = item.vin;
        HomeActivity navActivity = (HomeActivity)getActivity();
        ContainerFragment newFragment = new ContainerFragment();
        newFragment.setVehicleItem(item);
        navActivity.showFragment(newFragment, true);
    }

    @Override
    @SuppressLint({"StringFormatMatches"})
    public void showRadiusResults(List<IncentiveTerms> vehicles, String postalCode, int radius) {
        // The postal code and radius the presenter used are kept in radiusFilter, so later
        // checkbox searches and the filter dialog start from them.
        radiusVehicles = vehicles;

        radiusFilter.postalCode = postalCode;
        radiusFilter.radius = radius;
        // Radius views are looked up here because this can be the first time the radius grid is
        // shown, and the columns are computed once radiusGrid is bound.
        radiusCountText = (TextView)radiusTabContent.findViewById(ViewIds6.numberOfVehiclesId);
        radiusGrid = (ActionModeGridView)radiusTabContent.findViewById(ViewIds6.radiusGridViewId);
        radiusLocateContainer = (LinearLayout)radiusTabContent.findViewById(ViewIds6.radiusLocateId);
        TextView secondTextView = (TextView)radiusTabContent.findViewById(ViewIds6.includeSecondTextViewId);
        secondTextView.setText(getString(StringResources3.vehicleLocate_inventoryTab_labelIncludeIntransitVehicle));
        radiusLocateContainer.setVisibility(View.VISIBLE);
        radiusGrid.setVisibility(View.VISIBLE);
        updateGridColumns(((HomeActivity)getActivity()).getScreenConfiguration());

        radiusErrorContainer = (RelativeLayout)radiusTabContent.findViewById(ViewIds6.radiusErrorContainerId);
        radiusErrorText = (TextView)radiusTabContent.findViewById(ViewIds6.radiusErrorTextId);

        if (radiusVehicles != null) {
            radiusCountText.setText(getString(StringResources3.vehicleLocate_vehicles_found, radiusVehicles.size()));
        }

        // Sorts with the saved radius sort choice; a null field or direction falls back to price,
        // low to high.
        sortRadiusList(radiusFilter.sortField, radiusFilter.sortDirection);
        fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRadiusEmpty() {

        // Same steps as showInventoryEmpty for the radius tab; it also sets the in-transit label,
        // since this can run before any radius results.
        radiusGrid = (ActionModeGridView)radiusTabContent.findViewById(ViewIds6.radiusGridViewId);
        radiusLocateContainer = (LinearLayout)radiusTabContent.findViewById(ViewIds6.radiusLocateId);
        radiusLocateContainer.setVisibility(View.VISIBLE);
        radiusGrid.setAdapter(null);
        radiusGrid.setVisibility(View.GONE);

        radiusErrorContainer = (RelativeLayout)radiusTabContent.findViewById(ViewIds6.radiusErrorContainerId);
        radiusErrorText = (TextView)radiusTabContent.findViewById(ViewIds6.radiusErrorTextId);
        radiusErrorContainer.setVisibility(View.VISIBLE);

        radiusErrorText.setText(StringResources3.vehicleLocate_radiusSearch_errorCouldNotFind);
        fab.setVisibility(View.VISIBLE);
        radiusCountText = (TextView)radiusTabContent.findViewById(ViewIds6.numberOfVehiclesId);
        radiusCountText.setText(getString(StringResources3.vehicleLocate_vehicles_found, "0"));

        TextView secondTextView = (TextView)radiusTabContent.findViewById(ViewIds6.includeSecondTextViewId);
        secondTextView.setText(getString(StringResources3.vehicleLocate_inventoryTab_labelIncludeIntransitVehicle));
    }

    /**
     * Sorts the list in place with the given field and direction, shows the grid, hides the error
     * and sets a new adapter. Nothing happens when the list is null; for example, null arguments
     * sort by price, low to high.
     */
    public final void sortRadiusList(SortField sortField, SortDirection direction) {

        if (radiusVehicles != null) {
            radiusGrid.setVisibility(View.VISIBLE);
            radiusErrorContainer.setVisibility(View.GONE);
            if (sortField == null) {
                sortField = SortField.PRICE;
            }
            if (direction == null) {
                direction = SortDirection.LOW_TO_HIGH;
            }
            Collections.sort(radiusVehicles, new SortComparator(ListType.RADIUS, sortField, direction));
            final boolean isClickable = turboDatasource.isCustomerViewEnabled();
            // The third argument is true here and false in sortInventoryList; clicks open the
            // vehicle's detail screen.
            LocateListAdapter vehicleListAdapter = new LocateListAdapter(getActivity(), radiusVehicles, true, isClickable,
                    null);
            radiusGrid.setAdapter(vehicleListAdapter);

            radiusGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    IncentiveTerms item = (IncentiveTerms)parent.getItemAtPosition(position);
                    openVehicleDetail(item);
                }
            });
        }
    }


    public void openItemsFragment(List<IncentiveTerms> items, boolean parkingMode) {
        // The selection is handed on, so the grid leaves compare selection.
        finishActionMode(this);
        HomeActivity navActivity = (HomeActivity)getActivity();
        // The items are copied into an ArrayList so they can be stored as a Serializable under
        // "LOCATE_ITEMS", alongside the "INVENTORY_FLAG" boolean.
        ArrayList localItems = new ArrayList(items);
        CompareVehiclesFragment fragment = new CompareVehiclesFragment();
        Bundle args = new Bundle();
        args.putSerializable("LOCATE_ITEMS", localItems);
        args.putBoolean("INVENTORY_FLAG", parkingMode);
        fragment.setArguments(args);
        navActivity.showFragment(fragment, true);
    }

    @Override
    public PluginInfo getContextMenuInfo() {
        // Only the title is filled in.
        PluginInfo pluginInfo = new PluginInfo();
        pluginInfo.title = getResources().getString(StringResources3.plugin_locate);
        return pluginInfo;
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // Clears modelDataDirty so a later instance does not pre-check the in-transit box in
        // bindRadiusListeners.
        if (turboDatasource != null) {
            turboDatasource.modelDataDirty = false;
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in onActivityCreated; rootView is kept, so a recreated view
        // reuses it.
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);

        presenter.clearTowReverse();
    }


    @Override public void onResume() {
        super.onResume();

        // The analytics tag is set on every resume, and the navigation state is updated only while
        // attached.
        setAnalyticsTag(getString(StringResources3.leftMenu_clickLocation_vehicleLocate));
        if (getActivity() != null) {
            HomeActivity homeActivity = (HomeActivity)getActivity();
            homeActivity.updateNavigationState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any compare selection ends when the screen stops; presenter.onStop pairs with the
        // presenter.onStart from the first start.
        if (actionModeController != null) {
            actionModeController.finish();
        }
        presenter.onStop();
    }


    @Override
    public ActionModeHost.ActionItemClickListener getActionModeCallback() {
        // Each callback is bound to the grid field as it was at creation, so a radius callback
        // created before radius results arrive gets a null grid.
        if (inventoryMode) {
            inventoryController = (inventoryController == null ? new VehicleLocateActionModeCallback(presenter,
                                                                                                    this, (ViewGroup)rootView, inventoryGrid)
                                   : inventoryController);
            return inventoryController;
        }
        radiusController = (radiusController == null ? new VehicleLocateActionModeCallback(presenter, this,
                                                                                           (ViewGroup)rootView, radiusGrid) : radiusController);
        return radiusController;
    }

    @Override
    public Integer getCompareButtonId() {
        // Null until setupFilterButton has run.
        return pendingCompareButtonId;
    }

    @Override
    public void showFeatureDisabled() {
        String inventoryLocateTitle = getContext().getString(
                StringResources3.vehicleLocate_inventoryTab_inventoryLocateTitle);
        setTitle(inventoryLocateTitle);
        tabHost.setup();
        addTab(getString(StringResources3.vehicleLocate_inventoryTab_inventoryTabHeader),
               ViewIds6.inventoryTabContentId);
        setupInventoryViews();
        rootView.findViewById(
                ViewIds6.raidusTabContentId)
            .setVisibility(View.GONE);
    }

    @Override
    public void showBannerMessage() {
        // Checking the in-transit box runs its listener, which searches again, but only if the box
        // was unchecked.
        if (radiusIncludePartnersCheckBox != null) {
            radiusIncludePartnersCheckBox.setChecked(true);
        }
    }


    @Override
    public void showFamilyFirstBanner() {
        // Switches to radius mode and searches with the stored filter without changing the shown
        // tab.
        inventoryMode = false;
        presenter.searchRadius(radiusFilter.includeColor, radiusFilter.includeInTransit);
    }

    @SuppressLint({"RestrictedApi"}) public final void tintCheckBox(AppCompatCheckBox checkBox) {
        // Both entries map to the same disabled color and the empty state set matches any state,
        // so the box is tinted that color whether checked or not.
        int[][] states = {{16842912}, new int[0]};
        int[] colors = {getResources().getColor(ColorResources3.check_box_disable_color),
                                 getResources().getColor(ColorResources3.check_box_disable_color)};
        CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colors));
    }

    /**
     * Handles the filter returned by the inventory dialog, and an identical filter does nothing.
     * For example, the same color and partner flags with HIGH_TO_LOW instead of LOW_TO_HIGH only
     * re-sorts.
     */
    public void applyInventoryFilter(InventoryFilterState newFilter) {
        // Only the sort order changed: re-sort the current list without a new search.
        if (inventoryFilter.includeColor == newFilter.includeColor && inventoryFilter.includePartners == newFilter.includePartners &&
            inventoryFilter.sortDirection != newFilter.sortDirection) {
            inventoryFilter = newFilter;
            sortInventoryList(SortField.PRICE, newFilter.sortDirection);
        } else if (inventoryFilter.includeColor != newFilter.includeColor ||
                   inventoryFilter.includePartners != newFilter.includePartners ||
                   inventoryFilter.sortDirection != newFilter.sortDirection) {
            // This branch is reached only when the color or partner flag changed. The new
            // direction is kept in inventoryFilter and applied when showInventoryResults sorts the
            // new results, and setting the checkboxes may run their change listeners.
            inventoryFilter = newFilter;
            inventoryIncludePartnersCheckBox.setChecked(newFilter.includePartners);
            inventoryIncludeColorCheckBox.setChecked(newFilter.includeColor);
            String log = "setInventoryPopupValue: " + newFilter.sortDirection;


            if (newFilter.includePartners) {
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.LocateIncludePartners);
            }
            presenter.searchInventoryWithFlags(newFilter.includeColor, newFilter.includePartners);
        }
    }

    /**
     * Handles the filter returned by the radius dialog, and an identical filter does nothing. For
     * example, the same radius and postal code with sorting by distance instead of price logs the
     * sort event and only re-sorts.
     */
    public void applyRadiusFilter(RadiusFilterState newFilter) {
        // Same search criteria with a different sort only re-sorts; any other change runs a new search.
        if (radiusFilter.includeColor == newFilter.includeColor && radiusFilter.includeInTransit == newFilter.includeInTransit
            && radiusFilter.radius == newFilter.radius && newFilter.postalCode.equalsIgnoreCase(radiusFilter.postalCode) &&
            (radiusFilter.sortDirection != newFilter.sortDirection || radiusFilter.sortField != newFilter.sortField)) {
            if (radiusFilter.sortField != newFilter.sortField) {
                if (newFilter.sortField == SortField.PRICE) {
                    presenter.trackAnalyticEvent(DSALogEntry.EventAction.LocateSortByPrice);
                } else {
                    presenter.trackAnalyticEvent(DSALogEntry.EventAction.LocateSortByDistance);
                }
            }
            radiusFilter = newFilter;
            sortRadiusList(newFilter.sortField, newFilter.sortDirection);
        } else if (radiusFilter.includeColor != newFilter.includeColor ||
                   radiusFilter.includeInTransit != newFilter.includeInTransit ||
                   radiusFilter.radius != newFilter.radius ||
                   !newFilter.postalCode.equalsIgnoreCase(radiusFilter.postalCode)) {
            // A changed color, in-transit, radius or postal code runs a new search; for example,
            // radius 25 changed to 50. The new sort choice is applied when showRadiusResults sorts
            // the results, and setting the checkboxes may run their listeners.
            radiusFilter = newFilter;
            radiusIncludePartnersCheckBox.setChecked(newFilter.includeInTransit);
            radiusIncludeColorCheckBox.setChecked(newFilter.includeColor);
            presenter.searchWithOptions(newFilter.includeColor, newFilter.includeInTransit, newFilter.radius, newFilter.postalCode);
        }
    }

    /**
     * Stored in radiusFilter, which the radius filter dialog receives as its settings.
     */
    @Override public void setPostalCodeRules(int fromRadius, int toRadius) {
        radiusFilter.inputType = fromRadius;
        radiusFilter.maxLength = toRadius;
    }

    @Override public void setRadius(int radius) {
        // Later checkbox searches and the filter dialog read the radius from radiusFilter.
        radiusFilter.radius = radius;
    }

    @Override public void setPostalCode(String postalCode) {
        // Later checkbox searches and the filter dialog read the postal code from radiusFilter.
        radiusFilter.postalCode = postalCode;
    }

    /**
     * Sorts the inventory list in place and sets a new adapter, as sortRadiusList does. A null
     * direction means low to high, and callers always pass PRICE.
     */
    public final void sortInventoryList(SortField sortField, SortDirection direction) {
        if (inventoryVehicles != null) {
            inventoryGrid.setVisibility(View.VISIBLE);
            inventoryErrorContainer.setVisibility(View.GONE);
            if (direction == null) {
                direction = SortDirection.LOW_TO_HIGH;
            }
            if (sortField == null) {
                sortField = SortField.PRICE;
            }
            Collections.sort(inventoryVehicles, new SortComparator(ListType.INVENTORY, sortField, direction));
            final boolean isClickable = turboDatasource.isCustomerViewEnabled();

            LocateListAdapter vehicleListAdapter = new LocateListAdapter(getActivity(), inventoryVehicles, false, isClickable,
                    null);
            inventoryGrid.setAdapter(vehicleListAdapter);

            inventoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    IncentiveTerms item = (IncentiveTerms)parent.getItemAtPosition(position);
                    openVehicleDetail(item);
                }
            });
        }
    }


}
