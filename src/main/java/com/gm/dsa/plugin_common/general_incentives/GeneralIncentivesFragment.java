/*
 * Runs the general incentives screen: a toolbar with back and modify-search buttons, a vehicle
 * header, a list of incentive rows, an empty state and a disclaimer dialog. onCreateView finds the
 * views first and then has Dagger build and inject the presenter. The presenter's constructor
 * calls back into setUpViews and may send the first request. After that the presenter drives the
 * screen through the view interface, mainly setVehicleInfo, loadGeneralIncentives, updateDeals and
 * the empty-state toggles. onStart and onStop pass on to the presenter's event bus registration,
 * and onResume opens the search panel when no zip code can be found.
 */
package com.gm.dsa.plugin_common.general_incentives;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApplicationComponentModule;
import unnamed.BaseToolbarFragment;
import unnamed.ClickListenerWrapper;
import unnamed.DimensionResources;
import unnamed.LayoutResources;
import unnamed.ContextMenuSupport;
import unnamed.SpacingItemDecoration;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.ToggleableSearchView;
import unnamed.TurboApplication;
import unnamed.ToolbarHelper;
import unnamed.ViewIds;

public class GeneralIncentivesFragment extends BaseToolbarFragment
        implements GeneralIncentivesFragmentPresenter.GeneralIncentivesFragmentView {
    public static final String TAG = GeneralIncentivesFragment.class.getSimpleName();

    public TurboTextView vehicleDescription;
    public TurboTextView lastUpdated;

    public RecyclerView incentiveRecyclerView;
    public GeneralPhoneIncentiveAdapter adapter;
    public RelativeLayout emptyLayout;

    public LinearLayout bottomDisclaimerLayout;
    public TurboTextView bottomDisclaimerTitle;

    public AlertDialog.Builder alertDialog;

    public GeneralIncentivesFragmentPresenter presenter;
    public String zipCode;
    /**
     * Created lazily on the first toggle and reused, so every later toggle acts on the same panel.
     */
    public ToggleableSearchView genIncentivesModifySearchFragment;

    /**
     * Creates the panel and sets its container id only the first time; each later call returns the
     * cached instance.
     */
    private ToggleableSearchView createSearchFragment() {
        if (genIncentivesModifySearchFragment == null) {
            genIncentivesModifySearchFragment = new GenCondensedSearchFragment();
            genIncentivesModifySearchFragment.setContainerViewId(ViewIds.containerView);

        }
        return genIncentivesModifySearchFragment;
    }

    private void initToolbar() {
        ToolbarHelper.resetToolbarHome();
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setModifySearchVisible(true);
        ToolbarHelper.setToolbarTitle(getString(StringResources.turbo_generalIncentives_title));
        ToolbarHelper.showContentView();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                toggleSearch();
            }
        };

        // setModifySearchVisible is called again because its return value is the view that takes
        // the click listener; a click opens or closes the search panel.
        ToolbarHelper.setModifySearchVisible(true).setOnClickListener(new ClickListenerWrapper(listener));

        // Set the click listener for the back button
        ToolbarHelper.setBackClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((HomeActivity) getActivity()).handleBack();
            }
        });
    }

    /**
     * Passes the current zip code to the panel, which may still be "" or null before onResume has
     * resolved one.
     */
    private void toggleSearch() {
        genIncentivesModifySearchFragment = createSearchFragment();
        genIncentivesModifySearchFragment.toggle(getChildFragmentManager(), zipCode);
    }

    /**
     * Returns the inherited argument map, which may be null; onCreateView checks for that before
     * reading from it.
     */
    public HashMap<String, Object> getPluginArguments() {
        return argument;
    }

    @Override
    public void hideEmptyState() {
        incentiveRecyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadGeneralIncentives(ArrayList<GeneralIncentivesResponse.VehicleRow> incentivesList, GeneralDeals deals, String bodyStyleMapping) {
        // Makes the list visible before the new adapter is attached. Each successful load replaces
        // the adapter, and updateDeals later reads this field.
        hideEmptyState();
        adapter = new GeneralPhoneIncentiveAdapter(incentivesList, deals, getContext(), turboDatasource.getSelectedLocale(), incentiveRecyclerView, bodyStyleMapping);
        incentiveRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(LayoutResources.general_incentives, container, false);
        ContextMenuSupport menuSupporting = null;

        initToolbar();

        // Reset on every view creation. If saved state exists, the value under ZIP_CODE_BUNDLE_ARG
        // replaces it, and that value may be null when the key is absent; onResume treats null the
        // same as empty.
        zipCode = "";

        // Without plugin arguments an empty ContextMenuSupport is used, so the presenter sees no
        // special flow source.
        if (getPluginArguments() != null) {
            // The stored value must be a ContextMenuSupport or the cast throws. A missing key
            // gives null, and the presenter checks for null before reading its source.
            menuSupporting = (ContextMenuSupport) getPluginArguments().get("selectedContextMenuSupporting");
        } else {
            Log.e(TAG, "No ContextMenuSupporting in plugin arguments. Creating blank data.");
            menuSupporting = new ContextMenuSupport();
        }

        if (savedInstanceState != null) {
            zipCode = savedInstanceState.getString("ZIP_CODE_BUNDLE_ARG");
        }
        // These lookups must come before injection, because the presenter's constructor calls
        // setUpViews, which uses incentiveRecyclerView and the disclaimer views.
        vehicleDescription = (TurboTextView) rootView.findViewById(ViewIds.vehicle_description);
        lastUpdated = (TurboTextView) rootView.findViewById(ViewIds.last_updated);
        incentiveRecyclerView = (RecyclerView) rootView.findViewById(ViewIds.incentive_list);
        // Together with NonScrollingLinearLayoutManager, this keeps the list from scrolling on its
        // own.
        incentiveRecyclerView.setNestedScrollingEnabled(false);
        emptyLayout = (RelativeLayout) rootView.findViewById(ViewIds.empty_layout);
        bottomDisclaimerLayout = (LinearLayout) rootView.findViewById(ViewIds.bottom_disclaimer);
        bottomDisclaimerTitle = (TurboTextView) rootView.findViewById(ViewIds.disclaimer_text);

        // The presenter lives as long as this fragment instance, so injection and the first
        // analytics event happen once per instance. The zip code and menu support passed to the
        // module are the ones from the first view creation.
        if (presenter == null) {
            final TurboApplication application = (TurboApplication) getActivity().getApplication();

            // Year, division and nameplate go in as empty strings, so the presenter's loadVehicle
            // fills them from the stored vehicle.
            final GeneralIncentivesComponent daggerComponent = DaggerGeneralIncentivesComponent.builder()
                                                               .generalIncentivesModule(new GeneralIncentivesModule(this, getActivity(), "", "", "", zipCode, menuSupporting))
                                                               .commonModule(new ApplicationComponentModule(application, getActivity()))
                                                               .build();

            daggerComponent.inject(this);

            presenter.trackAnalytics(DSALogEntry.Event.GeneralIncentives);
        }

        return rootView;
    }

    @Override public void onResume()
    {
        super.onResume();
        // An empty zip is filled from the presenter's chain of stored postal codes; if it is still
        // blank, the search panel opens so the user can enter one.
        zipCode = TextUtils.isEmpty(zipCode) ? presenter.resolveZipCode() : zipCode;

        if (StringUtils.isBlank(zipCode)) {
            toggleSearch();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void setUpViews() {
        // Called from the presenter's constructor during injection, after the views have been
        // found.
        NonScrollingLinearLayoutManager vertical = new NonScrollingLinearLayoutManager(this, getContext(), LinearLayoutManager.VERTICAL, false);
        incentiveRecyclerView.setLayoutManager(vertical);

        int spacingInPixels = getResources().getDimensionPixelOffset(DimensionResources.gen_incentive_list_spacing);
        incentiveRecyclerView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
        // With no item animator, the notifyDataSetChanged in updateDeals redraws rows without
        // change animations.
        incentiveRecyclerView.setItemAnimator(null);

        // The builder is made once; each click calls show on it, which builds a new dialog.
        // Because it is not cancelable, only the OK button closes it.
        if (null != bottomDisclaimerLayout) {
            alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage(StringResources.turbo_generalIncentives_disclaimer);
            alertDialog.setPositiveButton(StringResources.common_ok, null);
            alertDialog.setCancelable(false);

            bottomDisclaimerTitle.setPaintFlags(bottomDisclaimerTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            bottomDisclaimerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    alertDialog.show();
                    presenter.trackAnalyticEvent(DSALogEntry.EventAction.Genincentives_showdisclaimer);
                }
            });
        }
    }

    @Override
    public void setVehicleInfo(String name, String trimTitle, String drive, String lastUpdatedDate) {
        vehicleDescription.setText(name);
        // The lastUpdated string resource must contain one format placeholder for the date; the
        // trim and drive arguments are not shown here.
        lastUpdated.setText(String.format(getString(StringResources.turbo_generalIncentives_lastUpdated), lastUpdatedDate));
        lastUpdated.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVehicleInfoErrorPage(String name) {
        vehicleDescription.setText(name);
        // INVISIBLE, unlike GONE, keeps the date's space in the layout so the header does not
        // shift on the error page.
        lastUpdated.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptyState() {
        incentiveRecyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateDeals() {
        // Does nothing before the first load. Afterwards it refreshes the rows and shows the empty
        // state when the adapter has zero items.
        if (adapter != null) {
            adapter.notifyDataSetChanged();

            if (adapter.getItemCount() == 0) {
                showEmptyState();
            } else {
                hideEmptyState();
            }
        }
    }

    @Override
    public void setViewEventListeners(boolean isAdded) {

    }
}
