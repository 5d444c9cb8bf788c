/*
 * Lists tutorial topics in a RecyclerView and opens a paged dialog for the tapped topic. onAttach
 * stores the context that onCreate needs to build the Dagger component. That component fills the
 * inherited datasource, configuration and other fields, and it supplies the presenter's event bus
 * and datasource. onCreateView builds the topic list once, choosing entries and their steps from
 * tablet mode and feature checks for the current user, and caches the view. onItemClick reports
 * analytics through the presenter and shows the topic's pages in a TutorialDialogFragment.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dagger.internal.Preconditions;

public class TutorialFragment extends BaseFragment implements TutorialPresenter.Callbacks, TutorialAdapter.OnItemClickListener {
    /**
     * Created in onCreate; onResume and onItemClick call it, so they rely on onCreate having run.
     */
    public TutorialPresenter presenter;
    public Context context;
    /**
     * Entries in display order, built once in onCreateView and handed to the adapter.
     */
    public List<TutorialEntry> tutorialItems;
    /**
     * Cached root view; once it is set, onCreateView returns it without rebuilding, so the entry
     * list and feature checks are not run again for later views.
     */
    public View tutorialView;
    public View emptyView;

    public TutorialFragment() {
    }

    /**
     * Shows emptyView only when the orientation value equals 2 and hides it otherwise; it needs
     * emptyView, which onCreateView assigns.
     */
    public final void updateEmptyViewVisibility(Configuration configuration) {
        if(configuration.orientation == 2) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Phone rotation is switched off before the empty view is matched to the new
        // configuration.
        this.setRotationAvailableForPhone(false);
        this.updateEmptyViewVisibility(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Relies on onAttach, which runs before onCreate, having stored this.context for the
        // context source below.
        TurboApplication application = (TurboApplication) getActivity().getApplication();
        TutorialFragmentModule mModule = new TutorialFragmentModule(this);
        Context currentContext = this.context;
        ObservableSourceAlt contextSource = new ObservableSourceAlt(currentContext);
        FragmentActivity activity = getActivity();
        ApplicationModule applicationModule = new ApplicationModule(application, activity);
        // Preconditions.checkBuilderRequirement checks each module before the component is built
        // from all three.
        Preconditions.checkBuilderRequirement(mModule, TutorialFragmentModule.class);
        Preconditions.checkBuilderRequirement(contextSource, ObservableSourceAlt.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
        DaggerTutorialComponent component = new DaggerTutorialComponent(mModule, contextSource, applicationModule, null);
        // These assignments fill inherited fields that onCreateView later reads for the feature
        // checks.
        turboDatasource = component.datasourceProvider.get();
        turboConfiguration = component.configurationProvider.get();
        feedbackManager = component.feedbackManagerProvider.get();
        configurationManager = component.configurationManagerProvider.get();
        eventBus = component.eventBusProvider.get();
        TutorialPresenter.Callbacks callbacks = component.callbacksProvider.get();
        Context providedContext = component.contextProvider.get();
        AppEventBus presenterEventBus = component.eventBusProvider.get();
        AppPreferences presenterDatasource = component.datasourceProvider.get();
        // The presenter takes its event bus and datasource from the same component, fetched
        // through a second call on each provider.
        this.presenter = new TutorialPresenter(presenterEventBus, presenterDatasource);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Only the first call inflates and fills the view; later calls reuse it together with its
        // existing adapter.
        if(this.tutorialView == null) {
            this.tutorialView = inflater.inflate(LayoutResources.tutorial_dsa, container, false);
            this.emptyView = this.tutorialView.findViewById(ViewIds.tutorialEmptyViewId);
            // The empty view's visibility is set from the current configuration at creation, and
            // onConfigurationChanged updates it later.
            this.updateEmptyViewVisibility(this.getResources().getConfiguration());
            RecyclerView recyclerView = (RecyclerView)this.tutorialView.findViewById(ViewIds.tutorialUsingDSAId);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.tutorialItems = new ArrayList();


            TutorialEntry entry = new TutorialEntry();
            entry.title = this.getString(StringResources.turbo_usingDSA_modelsOverview);
            entry.imageResId = DrawableIds3.models_overview_preview;
            entry.description = this.getString(StringResources.turbo_usingDSA_modelOverviewDescription);
            // Both checks use the current user's session key in lowercase; the first also passes
            // the user type label in lowercase and the locate feature key, and the second passes
            // the user's refreshToken and the key reverse_tow.
            boolean isMobileEnabled = this.turboConfiguration.containsFeature(this.turboDatasource.getCurrentUser().sessionKey.toLowerCase(), this.context.getString(this.turboDatasource.getCurrentUser().userType.getKey()).toLowerCase(), ParcelReader.featureKey(this.context, StringResources.plugin_locate));
            boolean isReverseTowEnabled = this.turboConfiguration.getFeatureEnabledByCountryAndLanguage(this.turboDatasource.getCurrentUser().sessionKey.toLowerCase(), this.turboDatasource.getCurrentUser().refreshToken, "reverse_tow");
            List toolbarItemList = ToolbarHelper.buildModelTutorialSteps(this.isTablet());
            Iterator tutorialItem;
            TutorialItem item;
            // Each removal loop drops only the first step with the matching heading and breaks
            // right after list.remove, so the iterator is never advanced after the list changes,
            // which avoids ConcurrentModificationException.
            if(!isMobileEnabled) {
                tutorialItem = toolbarItemList.iterator();

                while(tutorialItem.hasNext()) {
                    item = (TutorialItem)tutorialItem.next();
                    if(item.headingRes == StringResources.common_tutorial_locate) {
                        toolbarItemList.remove(item);
                        break;
                    }
                }
            }

            // This second loop also depends on the locate check, so a user without it loses both
            // the locate step and the stock search step.
            if(!isMobileEnabled) {
                tutorialItem = toolbarItemList.iterator();

                while(tutorialItem.hasNext()) {
                    item = (TutorialItem)tutorialItem.next();
                    if(item.headingRes == StringResources.common_tutorial_vin_stock_search) {
                        toolbarItemList.remove(item);
                        break;
                    }
                }
            }

            // The reverse tow step stays only when its own check passes.
            if(!isReverseTowEnabled) {
                tutorialItem = toolbarItemList.iterator();

                while(tutorialItem.hasNext()) {
                    item = (TutorialItem)tutorialItem.next();
                    if(item.headingRes == StringResources.common_tutorial_reverse_tow_lookup) {
                        toolbarItemList.remove(item);
                        break;
                    }
                }
            }

            entry.fragments = ToolbarHelper.createPairedFragments(toolbarItemList);
            entry.analyticPage = "modelsoverview";
            this.tutorialItems.add(entry);

            entry = new TutorialEntry();
            entry.title = this.getString(StringResources.turbo_usingDSA_modelDetails);
            entry.imageResId = DrawableIds3.model_details_preview;
            entry.description = this.getString(StringResources.turbo_usingDSA_modelDetailsDescription);
            // showShareIcon uses the same locate feature check, so the share and locate step
            // follows the locate feature as well.
            boolean showShareIcon = this.turboConfiguration.containsFeature(this.turboDatasource.getCurrentUser().sessionKey.toLowerCase(), this.context.getString(this.turboDatasource.getCurrentUser().userType.getKey()).toLowerCase(), ParcelReader.featureKey(this.context, StringResources.plugin_locate));
            List modelDetailItemList = ToolbarHelper.buildMdTutorialSteps(this.isTablet());
            if(!showShareIcon) {
                tutorialItem = modelDetailItemList.iterator();

                while(tutorialItem.hasNext()) {
                    item = (TutorialItem)tutorialItem.next();
                    if(item.headingRes == StringResources.common_tutorial_share_and_locate) {
                        modelDetailItemList.remove(item);
                        break;
                    }
                }
            }

            entry.fragments = ToolbarHelper.createFragmentsForSize(modelDetailItemList);
            entry.analyticPage = "modeldetails";
            this.tutorialItems.add(entry);
            // The locate topic is added only when the same locate check passes, which places it
            // after model details.
            if(this.turboConfiguration.containsFeature(this.turboDatasource.getCurrentUser().sessionKey.toLowerCase(), this.context.getString(this.turboDatasource.getCurrentUser().userType.getKey()).toLowerCase(), ParcelReader.featureKey(this.context, StringResources.plugin_locate))) {
                entry = new TutorialEntry();
                entry.title = this.getString(StringResources.turbo_usingDSA_locate);
                entry.imageResId = DrawableIds3.locate_preview;
                entry.description = this.getString(StringResources.turbo_usingDSA_locateFilterDescription);
                this.isTablet();
                List locateToolbarItemList = ToolbarHelper.buildLocateTutorialSteps();
                entry.fragments = ToolbarHelper.createSingleFragment(locateToolbarItemList);
                entry.analyticPage = "locate";
                this.tutorialItems.add(entry);
            }

            boolean showVinIncentive = this.turboConfiguration.containsFeature(this.turboDatasource.getCurrentUser().sessionKey.toLowerCase(), this.context.getString(this.turboDatasource.getCurrentUser().userType.getKey()).toLowerCase(), ParcelReader.featureKey(this.context, StringResources.plugin_vin_incentives));
            // The vin incentives topic needs both tablet mode and its own feature check.
            if(this.isTablet() && showVinIncentive) {
                entry = new TutorialEntry();
                entry.title = this.getString(StringResources.turbo_usingDSA_vinIncentives);
                entry.imageResId = DrawableIds3.vin_incentives_preview;
                entry.description = this.getString(StringResources.turbo_usingDSA_vinIncentivesDescription);
                List vinIncentiveItemList = ToolbarHelper.buildIncentiveTutorialSteps(this.isTablet());
                entry.fragments = ToolbarHelper.createMixedFragments(vinIncentiveItemList);
                entry.analyticPage = "vinincentives";
                this.tutorialItems.add(entry);
            }

            // The adapter gets this fragment as its click listener, which routes taps to
            // onItemClick.
            TutorialAdapter adapter = new TutorialAdapter(this.getActivity(), this.tutorialItems, this);
            recyclerView.setAdapter(adapter);
        }

        return this.tutorialView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    /**
     * Logs the Tutorials event, then sets the presenter's analyticPage from the entry between the
     * two tracking calls, so only the second call follows it; it then opens the dialog with the
     * entry's pages, where both done and close only dismiss.
     */
    @Override
    public void onItemClick(final TutorialEntry entry) {
        final TutorialDialogFragment dialog = new TutorialDialogFragment();
        this.presenter.trackAnalytics(DSALogEntry.Event.Tutorials);
        this.presenter.analyticPage = entry.analyticPage;
        this.presenter.trackAnalyticEvent(DSALogEntry.EventAction.TutorialsView);
        List<Fragment> pages = entry.fragments;
        android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };

        android.view.View.OnClickListener onCloseClickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };
        // The dialog's pages and listeners are set before show, so they are in place when the
        // dialog is added under the tag dialog.
        dialog.pages = pages;
        dialog.doneListener = clickListener;
        dialog.closeListener = onCloseClickListener;
        dialog.show(this.getActivity().getSupportFragmentManager(), "dialog");
    }
}
