/*
 * Shows selected vehicles side by side: a strip of vehicle cards with an MSRP row and, for
 * inventory items, a stock-number row, above a scrolling list of compared option sections.
 * onCreate reads the items and inventory flag from the arguments, and onCreateView builds the
 * presenter once from the application and compare modules. The presenter then calls back through
 * the CompareView methods, mainly showCompareResults, which rebuilds every view it owns. Column
 * widths come from the screen size, so a label column plus one column per vehicle fills the width.
 * Resume, pause and configuration changes tear the layout down and rebuild it, and a back-stack
 * listener drives resume and pause while another screen covers this one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class CompareVehiclesFragment extends BaseFragment implements VehicleComparePresenter.CompareView, CompareAdapter.ColumnWidthSource {
    /**
     * Set in onAttach and used as the Context for every view built here; computeColumnWidth and
     * showVehicle cast it to HomeActivity, so the fragment must be attached to one.
     */
    public Context context;
    /**
     * Built at most once, in the first onCreateView; later view creations reuse it, and onResume
     * and onPause dereference it.
     */
    public VehicleComparePresenter presenter;

    /**
     * Vehicles to compare, read from the LOCATE_ITEMS argument and handed to ComponentModule when
     * the presenter is built.
     */
    public ArrayList<IncentiveTerms> locateItems;
    /**
     * True when the INVENTORY_FLAG argument is set; it both adds the stock-number row and is the
     * value isReadyToShare reports.
     */
    public boolean inventoryFlag;

    // share layout
    public FrameLayout shareContainer;
    // main view
    public LinearLayout vehicleSection;
    /**
     * Scrolling list of comparison sections; its adapter, layout manager, touch listener and
     * decoration are all replaced on each showCompareResults.
     */
    public RecyclerView detailOptionView;
    public TextView titleView;

    public LinearLayoutManager layoutManager;
    /**
     * The touch listener attached by the last showCompareResults, kept so the next call can detach
     * it before adding a new one.
     */
    public VehicleScrollListener scrollListener;
    /**
     * Decoration added by the last showCompareResults; onPause and onConfigurationChanged remove
     * it by this reference.
     */
    public StickyHeaderDecoration headerDecoration;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast, so the argument must hold an ArrayList of IncentiveTerms. A missing
            // argument, or missing arguments altogether, leaves null and false, and the null list
            // is then rejected by the checkNotNull in onCreateView.
            locateItems = ((ArrayList<IncentiveTerms>) getArguments().getSerializable("LOCATE_ITEMS"));
            inventoryFlag = getArguments().getBoolean("INVENTORY_FLAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootVew = inflater.inflate(LayoutIds2.fragment_vin_compare, container, false);

        vehicleSection = ((LinearLayout) rootVew.findViewById(ViewIds2.compare_vehicle_section));
        detailOptionView = (RecyclerView) rootVew.findViewById(ViewIds2.compare_detail_option_view);
        titleView = ((TextView) rootVew.findViewById(ViewIds2.compare_title));

        shareContainer = ((FrameLayout) rootVew.findViewById(ViewIds2.share_container));

        // This guard lets a recreated view keep the existing presenter instead of building,
        // resuming and refreshing a second one.
        if (presenter == null) {
            // build the presenter and the injected base fields from the application and compare modules
            TurboApplication app = (TurboApplication) getActivity().getApplication();
            ComponentModule componentModule = new ComponentModule(this, context, locateItems);
            ApplicationModule applicationModule = new ApplicationModule(app, context);
            Preconditions.checkBuilderRequirement(componentModule, ComponentModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // DoubleCheck.provider memoizes, so both datasourceProvider.get calls below yield the
            // same AppPreferences instance.
            Provider datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
            Provider configurationProvider = ApplicationProviders.turboConfigurationProvider(applicationModule);
            Provider feedbackProvider = ApplicationProviders.feedbackManagerProvider(applicationModule);
            Provider configurationManagerProvider = ApplicationProviders.configurationManagerProvider(applicationModule);
            Provider eventBusProvider = ApplicationProviders.eventBusProvider(applicationModule);
            Provider contextProvider = ApplicationProviders.contextProvider(applicationModule);
            Provider viewProvider = DoubleCheck.provider(new CompareViewFactory(componentModule));
            Provider helperProvider = DoubleCheck.provider(new CompareHelperFactory(componentModule));
            // These assignments fill fields inherited from BaseFragment; the presenter's own
            // arguments are fetched from the same providers further down.
            turboDatasource = (AppPreferences) datasourceProvider.get();
            turboConfiguration = (TurboConfiguration) configurationProvider.get();
            feedbackManager = (FeedbackManager) feedbackProvider.get();
            configurationManager = (ConfigurationManager) configurationManagerProvider.get();
            eventBus = (AppEventBus) eventBusProvider.get();
            Context appContext = (Context) contextProvider.get();
            VehicleComparePresenter.CompareView compareView = (VehicleComparePresenter.CompareView) viewProvider.get();
            AppPreferences datasource = (AppPreferences) datasourceProvider.get();
            AppEventBus bus = (AppEventBus) eventBusProvider.get();
            TurboServiceLauncher helper = (TurboServiceLauncher) helperProvider.get();
            ArrayList<IncentiveTerms> items = componentModule.locateItems;
            // Throws NullPointerException with this message when no LOCATE_ITEMS argument was
            // supplied, because locateItems reaches here unchanged from onCreate.
            Preconditions.checkNotNull(items, "Cannot return null from a non-@Nullable @Provides method");
            TurboConfiguration configuration = (TurboConfiguration) configurationProvider.get();
            presenter = new VehicleComparePresenter(appContext, compareView, datasource, bus, helper, items, configuration);

            presenter.setLayoutMode(ActivityHelper.getDeviceProfile(context));
            presenter.onResume();
            presenter.refresh();
            presenter.trackAnalytics(DSALogEntry.Event.CompareVehicles);
        }
        // Runs on every view creation, not only the first, because the views initToolbar wires,
        // such as shareContainer, are new each time.
        initToolbar();
        return rootVew;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Old columns were sized for the previous orientation; clearing them and detaching the
        // adapter, layout manager and decoration lets showCompare rebuild with the new width.
        vehicleSection.removeAllViews();

        detailOptionView.removeItemDecoration(headerDecoration);
        detailOptionView.setAdapter(null);
        detailOptionView.setLayoutManager(null);
        presenter.showCompare();
    }

    /**
     * Besides the lifecycle, backStackListener calls this directly when the fragment is again the
     * one shown in its container.
     */
    @Override
    public void onResume() {
        super.onResume();
        initToolbar();
        setAnalyticsTag(getString(StringRes2.leftMenu_clickLocation_compareVehicle));
        presenter.onResume();
        presenter.updateTitle();

        // The column strip is rebuilt on every resume, so showCompareResults has to cope with being
        // called again on a view it already filled.
        vehicleSection.removeAllViews();
        presenter.showCompare();
    }

    /**
     * The back-stack listener is registered only between onStart and onStop, so covered-screen
     * handling stops while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    /**
     * A screen over this one (VIN details) pauses it, so its presenter takes none of that screen's VIN details answers
     * as a column; back on it, it resumes (its toolbar again).
     */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // The fragment may already be detached when the event arrives, which leaves no manager
            // to query.
            if (getFragmentManager() == null) {
                return;
            }
            // Compares by identity with the fragment currently shown in this fragment's container;
            // any other fragment there counts as covering this one.
            if (getFragmentManager().findFragmentById(getId()) == CompareVehiclesFragment.this) {
                onResume();
            } else {
                onPause();
            }
        }
    };

    /**
     * Also invoked by backStackListener when another fragment covers this one, without the
     * lifecycle itself pausing it.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Null until showCompareResults has run once, so a pause before the first population skips
        // removal.
        if (headerDecoration != null) {
            detailOptionView.removeItemDecoration(headerDecoration);
        }
    }

    @Override
    public void showCompareToolbar() {
        ToolbarHelper.setShareSelected(true);
        shareContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCompareToolbar() {
        ToolbarHelper.setShareSelected(false);
        shareContainer.setVisibility(View.GONE);
    }

    /**
     * Reports the inventory argument unchanged, so sharing readiness is fixed for the fragment's
     * lifetime.
     */
    @Override
    public boolean isReadyToShare() {
        return inventoryFlag;
    }

    /**
     * Rebuilds the whole comparison from scratch. One vertical layout holds the card strip, the
     * MSRP row and, if inventoryFlag is set, the stock row. Each row is a fixed label cell
     * followed by one widthItem cell per vehicle, so the cells line up under their cards. The
     * options list then gets a fresh adapter, layout manager, scroll listener and sticky-header
     * decoration.
     */
    @Override
    public void showCompareResults(ArrayList<VehicleDetails> vehicles, ArrayList<CompareSection> options) {
        // Cleared here as well as by callers, so a direct call from the presenter cannot stack a
        // second layout.
        vehicleSection.removeAllViews();

        vehicleSection.setDividerDrawable(ContextCompat.getDrawable(context, DrawableIds2.vertical_divider));
        vehicleSection.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        Drawable drawable = context.getDrawable(DrawableIds2.item_border);

        // Example: a 1080 px wide portrait screen, a 300 px label column and three vehicles give
        // (1080 - 300) / 3 = 260 px per column.
        int widthItem = computeColumnWidth();

        // compare header
        LinearLayout compareHeader = new LinearLayout(context);
        compareHeader.setOrientation(LinearLayout.HORIZONTAL);
        compareHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(LayoutDimens2.compare_item_label_height)));
        compareHeader.setDividerDrawable(ContextCompat.getDrawable(context, DrawableIds2.horizontal_divider));

        compareHeader.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        TextView compareMSRP = new TextView(context);
        compareMSRP.setText(StringRes2.vehicleLocate_compare_msrp);
        compareMSRP.setTextAppearance(StyleRes2.header_3);
        compareMSRP.setPadding(context.getResources().getDimensionPixelSize(LayoutDimens2.compare_view_side_padding), 0, 0, 0);
        compareMSRP.setGravity(Gravity.CENTER_VERTICAL);
        // Shared by the MSRP and stock-number label cells, so both rows start with a column
        // exactly compare_item_label_width wide.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(LayoutDimens2.compare_item_label_width), LinearLayout.LayoutParams.MATCH_PARENT);
        compareMSRP.setLayoutParams(layoutParams);
        compareHeader.addView(compareMSRP);


        // stock number
        LinearLayout compareStockNum = new LinearLayout(context);
        compareStockNum.setDividerDrawable(drawable);
        compareStockNum.setOrientation(LinearLayout.HORIZONTAL);
        compareStockNum.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(LayoutDimens2.compare_item_label_height)));
        compareStockNum.setDividerDrawable(ContextCompat.getDrawable(context, DrawableIds2.horizontal_divider));
        compareStockNum.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        TextView tvStockNum = new TextView(context);
        tvStockNum.setText(StringRes2.vehicleLocate_compare_stockNum);
        tvStockNum.setPadding(context.getResources().getDimensionPixelSize(LayoutDimens2.compare_view_side_padding), 0, 0, 0);
        tvStockNum.setTextAppearance(StyleRes2.header_3);
        tvStockNum.setGravity(Gravity.CENTER_VERTICAL);
        tvStockNum.setLayoutParams(layoutParams);
        compareStockNum.addView(tvStockNum);


        VehicleListContainer listVehicles = new VehicleListContainer(context);
        listVehicles.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setDividerDrawable(ContextCompat.getDrawable(context, DrawableIds2.vertical_divider));
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        for (VehicleDetails vin : vehicles) {
            // indexOf returns the first equal entry, so for distinct vehicles this is the loop
            // index; it becomes the view id of this vehicle's MSRP and stock cells.
            final int position = vehicles.indexOf(vin);

            CompareVehicleView view = new CompareVehicleView(context, vin);
            // The photo keeps a 16:9 ratio of the column width, dividing first: with 260 px, 260 /
            // 16 = 16, times 9 gives 144 px, slightly under the exact 146.
            int heightPhoto = (computeColumnWidth() / 16) * 9;
            // The card height adds one label-height row below the photo, plus 2 px.
            int heightVehicle = heightPhoto + context.getResources().getDimensionPixelSize(LayoutDimens2.compare_item_label_height) + 2;

            view.setLayoutParams(new ViewGroup.LayoutParams(widthItem, heightVehicle));

            TextView tvMSRP = new TextView(context);
            tvMSRP.setId(position);
            tvMSRP.setText(vin.msrp);
            tvMSRP.setGravity(Gravity.CENTER_VERTICAL);
            tvMSRP.setTextAppearance(StyleRes2.item_text);
            tvMSRP.setPadding(context.getResources().getDimensionPixelSize(LayoutDimens2.share_dialog_fragment_padding), 0, 0, 0);
            tvMSRP.setLayoutParams(new LinearLayout.LayoutParams(widthItem, LinearLayout.LayoutParams.MATCH_PARENT));
            compareHeader.addView(tvMSRP);

            TextView tvStock = new TextView(context);
            tvStock.setId(position);
            tvStock.setText(vin.stockNumber);
            tvStock.setTextAppearance(StyleRes2.item_text);
            tvStock.setGravity(Gravity.CENTER_VERTICAL);
            tvStock.setPadding(context.getResources().getDimensionPixelSize(LayoutDimens2.share_dialog_fragment_padding), 0, 0, 0);
            tvStock.setLayoutParams(new LinearLayout.LayoutParams(widthItem, LinearLayout.LayoutParams.MATCH_PARENT));
            compareStockNum.addView(tvStock);
            view.updateViews();
            // A tap on the card's VIN goes to a VinClickListener that holds this fragment and the
            // vehicle.
            view.setVinNumberOnclickListener(new VinClickListener(this, vin));
            view.updateViews();
            listVehicles.itemsLayout.addView(view);
        }

        // Row order is cards, MSRP, then stock number, matching the label cells built above.
        layout.addView(listVehicles);
        layout.addView(compareHeader);

        // Stock cells are built for every vehicle, but the row is attached only for inventory
        // comparisons.
        if (inventoryFlag) {
            layout.addView(compareStockNum);
        }
        vehicleSection.addView(layout);
        vehicleSection.setVisibility(View.VISIBLE);


        CompareAdapter adapter = new CompareAdapter(context, options, this);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        // Null on the first population; after that it holds the listener the previous call
        // attached.
        if (scrollListener != null) {
            detailOptionView.removeOnItemTouchListener(scrollListener);
        }
        scrollListener = new VehicleScrollListener(detailOptionView, adapter);
        // The adapter is also the listener the scroll listener reports to.
        scrollListener.listener = adapter;

        // The listener from an earlier population is removed above, so only the current one
        // stays attached.
        detailOptionView.addOnItemTouchListener(scrollListener);
        detailOptionView.setLayoutManager(layoutManager);
        detailOptionView.setAdapter(adapter);

        // A fresh decoration on each population; this reference is what onPause and
        // onConfigurationChanged later remove.
        headerDecoration = new StickyHeaderDecoration(context, LayoutDimens2.compare_header_height);
        detailOptionView.addItemDecoration(headerDecoration);
    }

    /**
     * Scrolls the options list vertically by the given pixels and requests a new layout; it does
     * nothing before onCreateView has found the list.
     */
    public void scrollDetailBy(int transValue) {
        if (detailOptionView != null) {
            detailOptionView.scrollBy(0, transValue);
            detailOptionView.forceLayout();
        }
    }

    /**
     * Takes the shorter display side in portrait and the longer in landscape, so the result
     * follows orientation whatever getSize reports. It subtracts the label column and splits the
     * rest evenly by the presenter's detail count. Integer division drops the remainder, and the
     * count must not be zero.
     */
    @Override
    public int computeColumnWidth() {
        Point size = new Point();
        ((HomeActivity) context).getWindowManager().getDefaultDisplay().getSize(size);

        if (((HomeActivity) context).getScreenConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return (Math.min(size.x, size.y) - context.getResources().getDimensionPixelSize(LayoutDimens2.compare_item_label_width)) / presenter.getDetailCount();
        } else {
            return (Math.max(size.x, size.y) - context.getResources().getDimensionPixelSize(LayoutDimens2.compare_item_label_width)) / presenter.getDetailCount();
        }
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Shows the share dialog under an empty fragment tag.
     */
    @Override
    public void openShareScreen(Vehicle vin, CategoryType shareScreen, String utcTime, ShareMethod shareMethod) {
        ShareDialogFragment.newInstance(vin, shareScreen, shareMethod, utcTime)
                .show(getFragmentManager(), "");
    }

    /**
     * Records mode 2 and this vehicle's VIN in the datasource's cached TurboState, creating one if
     * none is cached. It then opens a ContainerFragment for the vehicle together with the
     * presenter's full vehicle list.
     */
    @Override
    public void showVehicle(IncentiveTerms vehicleItem) {
        // The cached object must be a TurboState or null; any other type fails this cast.
        TurboState data = (TurboState) turboDatasource.cachedObject;

        if (data == null) {
            data = new TurboState();
        }
        data.mode = 2;
        data.vehicleId = vehicleItem.vin;
        turboDatasource.cachedObject = data;

        HomeActivity activity = (HomeActivity) context;
        ContainerFragment containerFragment1 = new ContainerFragment();
        containerFragment1.setVehicleItem(vehicleItem);
        containerFragment1.setSelectedItems(presenter.vehicles);
        activity.showFragment(containerFragment1, true);

    }

    @Override
    public void dismissProgressDialog() {
        hideProgressDialog(getActivity());
    }

    /**
     * Called from onCreateView and from every onResume, so the shared toolbar is reset before this
     * screen's title, back action and share actions are set.
     */
    public final void initToolbar() {
        showToolbar();
        ToolbarHelper.resetToolbarHome();
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitleRes(StringRes2.turbo_compare_title);
        ToolbarHelper.resetBackNavigation();

        ToolbarHelper.showContentView();
        ToolbarHelper.setBackClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is checked because the click can arrive after the fragment is
                // detached, when getActivity returns null.
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (homeActivity != null) {
                    homeActivity.handleBack();
                }
            }
        });

        // One listener serves both the in-layout share container and the toolbar share button, so
        // both toggle the same presenter share menu.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toggleShareMenu();
            }
        };

        shareContainer.setOnClickListener(listener);
        ToolbarHelper.setShareClickListener(true, listener);
        // Print sharing is offered and text sharing hidden; email and print clicks are routed to
        // the presenter.
        showPrintShareOption();
        hideTextShareOption();

        setEmailOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToEmailShare();
            }
        });

        setPrintOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToPrintShare();
            }
        });
    }
}
