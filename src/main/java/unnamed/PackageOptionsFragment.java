/*
 * Fragment screen that lists package options in a RecyclerView and lets the user toggle, save or
 * cancel them, leaving the logic to a PackageOptionsPresenter. On first creation, onCreateView
 * builds the dependencies by hand, then inflates the layout, wires the cancel and save buttons to
 * the presenter and asks it for options. The presenter calls back through the PackageOptionsView
 * methods to show packages, toggle the error state or navigate away. Save completion and back
 * navigation both restore the parent ModelDetailsFragment's panel, toolbar, header and keyboard
 * state, and save also clears the options container. Item toggles from the adapter are passed
 * straight to the presenter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.response.PackagesAsOptions;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class PackageOptionsFragment extends BaseFragment implements PackageOptionsPresenter.PackageOptionsView, PackageOptionsAdapter.OnPackageToggledListener {
    public RecyclerView recyclerView;
    /**
     * Set inside onCreateView and reused when the view is created again on the same fragment
     * instance.
     */
    public PackageOptionsPresenter presenter;
    public RelativeLayout errorContainer;
    public TextView cancelButton, saveButton;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        View view = inflater.inflate(LayoutIds.package_option_dialog_fragment, null, false);
        // The dependency graph is built only once; later view recreations keep the existing
        // presenter and injected fields.
        if (presenter == null) {
            TurboApplication app = (TurboApplication) getActivity().getApplication();
            DelegateHolder delegateHolder = new DelegateHolder(this);
            ContextHolder contextHolder = new ContextHolder(getActivity());
            ApplicationComponentModule applicationComponentModule = new ApplicationComponentModule(app, getActivity());
            // Each builder requirement is checked for null before any provider is built from it.
            Preconditions.checkBuilderRequirement(delegateHolder, DelegateHolder.class);
            Preconditions.checkBuilderRequirement(contextHolder, ContextHolder.class);
            Preconditions.checkBuilderRequirement(applicationComponentModule, ApplicationComponentModule.class);
            // DoubleCheck caches the first instance, so the two get calls on this provider below
            // return the same data source.
            Provider packageOptionsDataSourceProvider = DoubleCheck.provider(new DatasourceProviderFactory(applicationComponentModule));
            Provider turboConfigurationProvider = AppModuleProviders.turboConfiguration(applicationComponentModule);
            Provider feedbackManagerProvider = AppModuleProviders.feedbackManager(applicationComponentModule);
            Provider appConfigurationProvider = AppModuleProviders.configurationManager(applicationComponentModule);
            Provider eventBusProvider = AppModuleProviders.eventBus(applicationComponentModule);
            Provider contextProvider = AppModuleProviders.context(applicationComponentModule);
            // The view provider is built from the DelegateHolder that wraps this fragment.
            Provider packageOptionsViewProvider = DoubleCheck.provider(new PackageOptionsViewProviderFactory(delegateHolder));
            Provider modelDetailsModuleProvider = DoubleCheck.provider(new ModelDetailsModuleProviderFactory(contextHolder));
            // These fields are not declared in this class, so they come from its superclass chain.
            turboDatasource = (AppPreferences) packageOptionsDataSourceProvider.get();
            turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
            this.feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
            this.configurationManager = (ConfigurationManager) appConfigurationProvider.get();
            this.eventBus = (EventBus) eventBusProvider.get();
            // The presenter receives the same cached data source instance that was just assigned
            // to turboDatasource.
            this.presenter = new PackageOptionsPresenter((Context) contextProvider.get(), (PackageOptionsPresenter.PackageOptionsView) packageOptionsViewProvider.get(), (AppPreferences) packageOptionsDataSourceProvider.get(), (ModelDetailsModule) modelDetailsModuleProvider.get(), (EventBus) eventBusProvider.get());
        }
        // Views are looked up on every onCreateView because the layout is re-inflated each time.
        recyclerView = (RecyclerView) view.findViewById(ViewIds5.available_options_recycler_view);
        errorContainer = (RelativeLayout) view.findViewById(ViewIds5.available_ErrorContainer);
        cancelButton = (TextView) view.findViewById(ViewIds5.cancel_options_key);
        saveButton = (TextView) view.findViewById(ViewIds5.save_options_key);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancel();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save action is tracked before the presenter saves the selection.
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.PackagesSave);
                presenter.saveSelection();
            }
        });
        // Options are requested each time the view is created, after the buttons are wired.
        presenter.requestOptions();
        presenter.trackAnalytics(DSALogEntry.Event.Packages);
        return view;
    }

    /**
     * Restores the parent screen after a save; the parent must be a ModelDetailsFragment, or each
     * cast throws ClassCastException.
     */
    @Override
    public void onSaveComplete() {
        ((ModelDetailsFragment) getParentFragment()).showOptionsPanel();
        showToolbar();
        ((ModelDetailsFragment) getParentFragment()).enableNavigationHeader();
        ((ModelDetailsFragment) getParentFragment()).closeOptionsContainer();
        ((ModelDetailsFragment) getParentFragment()).setHeaderState(SelectionState.DEFAULT);
        dismissKeyboard();
        ((ModelDetailsFragment) getParentFragment()).clearOptionsContainer();
    }

    /**
     * Does the same restoration as onSaveComplete in a different order, but does not clear the
     * options container.
     */
    @Override
    public void navigateBack() {
        ((ModelDetailsFragment) getParentFragment()).closeOptionsContainer();
        dismissKeyboard();
        ((ModelDetailsFragment) getParentFragment()).showOptionsPanel();
        showToolbar();
        ((ModelDetailsFragment) getParentFragment()).enableNavigationHeader();
        ((ModelDetailsFragment) getParentFragment()).setHeaderState(SelectionState.DEFAULT);
    }

    @Override
    public void onPackageToggled(boolean setSelected, PackagesAsOptions.PackageDataItem item) {
        presenter.onPackageToggled(setSelected, item);
    }

    @Override
    public void showPackages(ArrayList<PackagesAsOptions.PackageDataItem> availOptions, ArrayList<String> selectedOptions) {
        // The adapter is created only once; while an adapter is set, later calls with new data
        // change nothing.
        if (recyclerView.getAdapter() == null) {
            // Shallow copy, so list changes made through the adapter do not alter the caller's
            // selectedOptions.
            ArrayList codes = (ArrayList) selectedOptions.clone();
            PackageOptionsAdapter mAdapter = new PackageOptionsAdapter(availOptions, codes, getContext(), this, ActivityHelper.getDisplayMode(getContext()));
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setLayoutManager(mLayoutManager);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showErrorMessage() {
        // Error panel and list are shown one at a time; hideErrorMessage reverses this.
        errorContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideErrorMessage() {
        recyclerView.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, after onCreateView has ensured the presenter
        // exists.
        presenter.onStart();
    }
}
