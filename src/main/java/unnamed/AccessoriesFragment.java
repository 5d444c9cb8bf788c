/*
 * Lists accessories in a RecyclerView under a category spinner and acts as the view that
 * AccessoriesPresenter drives. onCreateView builds the presenter's dependencies by hand from
 * module providers, binds the views, and decorates the list as a grid or as a spaced list,
 * depending on which layout manager the presenter supplies. It then asks the presenter to load,
 * using the fragment's arguments. The presenter answers through showCategories, the two list
 * methods, and the loading and empty-state methods, while spinner picks flow back through
 * selectCategory. The grid's column count follows device type and orientation and is recomputed on
 * each configuration change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.dao.Accessories;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class AccessoriesFragment extends BaseToolbarFragment implements AccessoriesPresenter.AccessoriesView {

    public LinearLayout container;
    public Spinner categorySpinner;
    public RecyclerView recyclerView;
    public TurboTextView emptyView;
    public boolean tablet;
    public GridSpacingDecoration gridDecoration;
    public AccessoriesPresenter presenter;

    /**
     * Gives each list item the same vertical padding; used when the layout manager is not a grid.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Spacing in pixels, resolved once from a dimension resource when the decoration is
         * constructed.
         */
        public final int offset;

        public SpacingItemDecoration(Context context, int dimen) {
            offset = context.getResources().getDimensionPixelSize(dimen);
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {

            ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

            outRect.set(0, 0, 0, 0);
            // Each item gets the offset above and below, so two neighbours end up 2 × offset
            // apart; with an 8 px offset the gap between items is 16 px, while the first and last
            // items have only 8 px to the edge.
            outRect.set(0, offset, 0, offset);
        }

    }

    @Override
    public void showCategories(List<String> categories) {
        // The same item layout serves both the closed spinner and its dropdown rows.
        ArrayAdapter spinnerAdapter = new ArrayAdapter<>(getActivity(), LayoutResources.accessories_spinner_item, categories);
        spinnerAdapter.setDropDownViewResource(LayoutResources.accessories_spinner_item);
        categorySpinner.setAdapter(spinnerAdapter);
        // Starts on the first category; selections reach the presenter through the listener set in
        // onCreateView.
        categorySpinner.setSelection(0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the column count for the new orientation; updateGridSpan also refreshes the
        // grid decoration.
        updateGridSpan(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutResources.accessories, container, false);
        initToolbar(StringResources.turbo_accessories_title);
        TurboApplication app = (TurboApplication) getActivity().getApplication();
        AccessoriesModule accessoriesModule = new AccessoriesModule(this);
        ActivityModule activityModule = new ActivityModule(this.getActivity());
        ApplicationModule applicationModule = new ApplicationModule(app, this.getActivity());
        // Each check throws if its module is null, before any provider is built from that module.
        Preconditions.checkBuilderRequirement(accessoriesModule, AccessoriesModule.class);
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
        // DoubleCheck caches the first instance, so the two get calls below (for the field and for
        // the presenter argument) receive the same preferences object.
        Provider datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
        Provider turboConfigurationProvider = ApplicationProviders.turboConfigurationProvider(applicationModule);
        Provider feedbackManagerProvider = ApplicationProviders.feedbackManagerProvider(applicationModule);
        Provider configurationManagerProvider = ApplicationProviders.configurationManagerProvider(applicationModule);
        Provider eventBusProvider = ApplicationProviders.eventBusProvider(applicationModule);
        Provider contextProvider = ApplicationProviders.contextProvider(applicationModule);
        // The view handed to the presenter comes from the module built around this fragment.
        Provider viewProvider = DoubleCheck.provider(new AccessoriesPresenterModule(accessoriesModule));
        Provider turboServiceLauncherProvider = DoubleCheck.provider(new NavigationModule(activityModule));
        this.turboDatasource = (AppPreferences) datasourceProvider.get();
        this.turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
        this.feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
        this.configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        this.eventBus = (EventBus) eventBusProvider.get();
        // The presenter must exist before the spinner listener, the layout manager setup and
        // loadAccessories use it below.
        this.presenter = new AccessoriesPresenter(
                (Context) contextProvider.get(),
                (AccessoriesPresenter.AccessoriesView) viewProvider.get(),
                (AppPreferences) datasourceProvider.get(),
                (EventBus) eventBusProvider.get(),
                (TurboServiceLauncher) turboServiceLauncherProvider.get());
        // Requires the host activity to be a HomeActivity, otherwise this cast throws
        // ClassCastException; the flag is later passed to the adapter in showAccessoryList.
        tablet = ((HomeActivity) getActivity()).isTabletLayout();
        this.container = (LinearLayout) rootView.findViewById(ViewIds.accessoriesContainer);
        this.categorySpinner = (Spinner) rootView.findViewById(ViewIds.accessoriesCategory);
        this.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner position is passed unchanged as the category index.
                presenter.selectCategory(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.accessoriesGridViewId);
        // The presenter decides between a grid and a linear list, and the rest of this method
        // branches on that choice.
        recyclerView.setLayoutManager(presenter.createLayoutManager());
        // Sets the span before the grid decoration exists, so gridDecoration is still null here
        // and only the column count changes; the decoration created next then reads the final
        // span.
        updateGridSpan(getResources().getConfiguration());

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = recyclerView.getLayoutManager() instanceof GridLayoutManager
                    ? ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() : 1;
            // Item spacing in pixels plus the current span count, for example 3 columns on a
            // portrait tablet.
            gridDecoration = new GridSpacingDecoration(getContext().getResources()
                    .getDimensionPixelSize(DimenResources.accessory_grid_size), spanCount);
            recyclerView.addItemDecoration(gridDecoration);
        } else {
            recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(),
                    DimenResources.accessory_divider_item));
        }
        // Hands the fragment arguments to the presenter, which starts loading.
        this.presenter.loadAccessories(getArgument());
        emptyView = (TurboTextView) rootView.findViewById(ViewIds.noAccessories);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the presenter's work in step with the fragment lifecycle; onResume mirrors this.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showAccessories(List<SelectableAccessories> accessories) {
        // Clicks in this list are only recorded for analytics; no detail is shown.
        AccessoriesAdapter adapter = new AccessoriesAdapter(getActivity(), accessories, new AccessoriesAdapter.OnAccessoryClickListener() {

            @Override
            public void onAccessoryClick(int position, Accessories accessories) {
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.AccessoriesImage);
            }

        });
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * Columns are 3 on a portrait tablet, 4 on a landscape tablet and 2 otherwise. Nothing happens
     * when the layout manager is missing or is not a grid.
     */
    public final void updateGridSpan(Configuration newConfig) {
        if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            if (isTablet()) {
                if (isPortait(newConfig)) {
                    ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(3);
                } else {
                    ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(4);
                }
            } else {
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(2);
            }
            // The decoration's span must match the manager's, and removing then re-adding it makes
            // the RecyclerView recompute item offsets with the new count.
            if (gridDecoration != null) {
                //Update span count
                gridDecoration.spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                // Refresh space among items
                recyclerView.removeItemDecoration(gridDecoration);
                recyclerView.addItemDecoration(gridDecoration);
            }

        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showEmptyState() {
        // Hides any progress dialog first so it does not sit over the empty message.
        hideLoading();
        // Swaps the spinner and list container for the empty message; hideEmptyState reverses both
        // visibility changes.
        container.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        container.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showAccessoryList(List<Accessories> accessories) {
        // Unlike showAccessories, a click here opens a detail dialog for the tapped accessory and
        // also records the analytics event; the tablet flag is passed to the adapter.
        AccessoriesAdapter adapter = new AccessoriesAdapter(getActivity(), accessories, new AccessoriesAdapter.OnAccessoryClickListener() {
            @Override
            public void onAccessoryClick(int position, Accessories accessory) {
                AccessoryDetailDialog accessoryDetailDialog = new AccessoryDetailDialog();
                accessoryDetailDialog.accessory = accessory;
                // The tag identifies the dialog in the fragment manager.
                accessoryDetailDialog.show(getFragmentManager(), "accessory_detail_dailog");
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.AccessoriesImage);
            }
        }, tablet);

        this.recyclerView.setAdapter(adapter);
    }
}
