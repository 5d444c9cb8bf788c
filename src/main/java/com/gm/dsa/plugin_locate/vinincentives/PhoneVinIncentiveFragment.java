package com.gm.dsa.plugin_locate.vinincentives;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.rest.sdk.response.LocateVehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import unnamed.ApplicationModule;
import unnamed.BaseFragment;
import unnamed.ContainerFragment;
import unnamed.ContextHolder;
import unnamed.DrawableIds2;
import unnamed.DealsModel;
import unnamed.LayoutResources2;
import unnamed.LocalizedIncentivesAdapter;
import unnamed.StringResources3;
import unnamed.ToolbarHelper;
import unnamed.TurboApplication;
import unnamed.IncentiveTerms;
import unnamed.ViewIds6;

/**
 * Supports events that occur when a Locate phone incentives is interacted with.
 */
public class PhoneVinIncentiveFragment extends BaseFragment implements PhoneIncentivePresenter.PhoneIncentivesView {

    public PhoneIncentivePresenter phoneIncentivePresenter;
    public RecyclerView phoneIncentiveRecyclerview;
    public TextView vinHeaderTitle;
    public TextView vinHeaderVin;
    public TextView vinLastUpdated;
    public TextView vinHeaderVinTitle;
    public IncentiveTerms locateItem;

    /**
     * Initializes the toolbar for the view of this fragment.
     */
    private void initToolbar() {
        ToolbarHelper.resetToolbarHome();
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setModifySearchVisible(true);

        // Refresh Modify Search depending on the vehicle's open recall state
        LocateVehicle locateVehicle = turboDatasource.locateVehicle;
        // A missing locate vehicle counts the same as one with an open recall and gets the tint
        // refresh.
        if (locateVehicle != null && !locateVehicle.openRecall) {
            ToolbarHelper.refreshModifySearch();
        } else {
            ToolbarHelper.refreshModifySearchTint();
        }

        ToolbarHelper.setToolbarTitle(getString(StringResources3.vehicleLocate_vinDetails_item));
        ToolbarHelper.showContentView();
        ToolbarHelper.setBackClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).handleBack();
            }
        });
        ToolbarHelper.setShareButtonVisible(false);
    }

    /**
     * Initialize the top header section
     */
    private void initializeVinHeaderSection(View rootView) {
        // To set the Vehicle Title and the Vin number
        vinHeaderTitle = (TextView) rootView.findViewById(ViewIds6.vinHeaderTitle);
        vinHeaderVin = (TextView) rootView.findViewById(ViewIds6.vinHeaderVin);
        // Assumes onCreate found a LocateItem argument; without one, locateItem is null and this
        // throws.
        vinHeaderTitle.setText(locateItem.title);
        vinHeaderVin.setText(locateItem.vin);

        // The Last Updated message
        vinLastUpdated = (TextView) rootView.findViewById(ViewIds6.last_updated);

        // The VIN label
        vinHeaderVinTitle = (TextView) rootView.findViewById(ViewIds6.vinHeaderVinTitle);
    }

    /**
     * Hides the progress dialog informing the user that they are currently waiting for something
     * to complete.
     */
    @Override
    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void drawDeals(DealsModel dealsModel) {
        // A new layout manager and adapter are set each time deals are drawn, replacing the
        // previous list.
        NonScrollingLayoutManager linearLayoutManager = new NonScrollingLayoutManager(this,
                getContext(), LinearLayoutManager.VERTICAL, false);
        phoneIncentiveRecyclerview.setLayoutManager(linearLayoutManager);

        LocalizedIncentivesAdapter phoneIncAdapter = new LocalizedIncentivesAdapter(dealsModel,
                getContext(), turboDatasource.getSelectedLocale());

        phoneIncentiveRecyclerview.setAdapter(phoneIncAdapter);
    }

    /**
     * Hide the entire deal cards display section.
     */
    @Override
    public void hideDealViewCards() {
        // Nothing in the fragment makes the list visible again after it is hidden.
        phoneIncentiveRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Override method to update the Last Updated message.
     */
    @Override
    public void makeLastUpdatedVisible() {
        vinLastUpdated.setVisibility(View.VISIBLE);
        vinHeaderTitle.setVisibility(View.VISIBLE);
        vinHeaderVin.setVisibility(View.VISIBLE);
        // Show the VIN Label too
        vinHeaderVinTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the fragment is first starting up. Reads the locate item from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws a NullPointerException when the fragment was created without arguments.
        locateItem = (IncentiveTerms) getArguments().getSerializable("LocateItem");
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutResources2.fragment_phone_vin_incentive,
                container, false);
        phoneIncentiveRecyclerview = (RecyclerView) rootView.findViewById(ViewIds6.dealCards);

        final TurboApplication app = (TurboApplication) getActivity().getApplication();
        // Injection must happen before any code that uses the presenter or turboDatasource,
        // including initToolbar below.
        DaggerPhoneIncentiveComponent.builder()
                .phoneIncentiveModule(new PhoneIncentiveModule(this))
                .commonModelsModule(new ContextHolder(getActivity()))
                .commonModule(new ApplicationModule(app, getActivity()))
                .build()
                .inject(this);

        // Show the disclaimer button
        ((ContainerFragment) getParentFragment()).showDisclaimerButton();

        // Hide the share button
        ToolbarHelper.setShareButtonVisible(false);

        // Initialize the Toolbar
        initToolbar();

        // Initialize the VIN header section
        initializeVinHeaderSection(rootView);

        // Add the Divider to the List
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), 1);
        Drawable divider = ContextCompat.getDrawable(getContext(), DrawableIds2
                .consolidated_vertical_divider);

        // Failing here, while the view is being created, is preferred to attaching a divider with
        // no drawable.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }

        itemDecorator.setDrawable(divider);
        phoneIncentiveRecyclerview.addItemDecoration(itemDecorator);
        // Fixed size is set because item changes do not change the list's own size.
        phoneIncentiveRecyclerview.setHasFixedSize(true);

        return rootView;
    }

    /**
     * Called when the view is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Unregistering from the bus goes through the presenter so that its handlers stop
        // receiving events.
        phoneIncentivePresenter.onPause();
    }

    /**
     * Called when the view is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Passes the stored item, so each resume requests incentives for the same vehicle.
        phoneIncentivePresenter.onResume(locateItem);
    }

    /**
     * Indicates the user has an critical open  recall on their vehicle and that flow should NOT
     * continue and the user should see service.
     *
     * @param openRecalls The open recall which should be presented to the user.
     */
    @Override
    public void presentCriticalOpenRecall(VinDetailsResponse.OpenRecalls openRecalls) {
        // If there is a critical open recall, there should be no Modify Search
        ToolbarHelper.setModifySearchVisible(false);
    }

    /**
     * Sets the recieved time to the last updated date based on the locale
     *
     * @param lastUpdated set the last updated date as some timestamp
     */
    @Override
    public void setIncentivesLastUpdatedDate(String lastUpdated) {
        vinLastUpdated.setText(lastUpdated);
    }

    /**
     * Shows the disclaimer Button on which when we press will launch the disclaimer dialog
     */
    @Override
    public void showDisclaimerButton() {
        ((ContainerFragment) getParentFragment()).showDisclaimerButton();
    }
}
