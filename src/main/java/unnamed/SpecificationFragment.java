/*
 * Shows vehicle specifications as four tabs (general, specification, capacities, dimensions) under
 * a toolbar, backed by a SpecificationPresenter that it builds by hand from Dagger modules and
 * providers. The root view, the tabs and the presenter are created on the first onCreateView and
 * reused on later calls, while the toolbar reset and the tab-strip animation run every time. The
 * presenter follows the fragment's onStart and onStop and calls back through the SpecificationView
 * methods to toggle the progress dialog, set the title and hide a tab.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.CustomFragmentTabHost;
import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class SpecificationFragment extends BaseToolbarFragment implements SpecificationPresenter.SpecificationView {

  /**
   * Created in onCreateView, which Android calls before onStart, so onStart and onStop can use it.
   */
  public SpecificationPresenter mPresenter;

  public TabHost.TabSpec tabSpec;

  public CustomFragmentTabHost tabHost;

  /**
   * Kept for getTabDetails and refreshed on every onCreateView.
   */
  public LayoutInflater inflater;

  public View rootView;

  public TextView titleView;

  public HorizontalScrollView tabScroll;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.inflater = inflater;

    // The view hierarchy is built once and returned again on later calls, so the tabs are added
    // only once.
    if (rootView == null) {
      rootView = inflater.inflate(LayoutResources.specification, container, false);
      titleView = (TextView) rootView.findViewById(ViewIds.yearMakeModeId);

      if (mPresenter == null) {
        TurboApplication app = (TurboApplication) getActivity().getApplication();
        SpecificationViewModule headerModule = new SpecificationViewModule(this);

        ActivityModule activityModule = new ActivityModule(getActivity());
        ApplicationModule appModule = new ApplicationModule(app, getActivity());

        Preconditions.checkBuilderRequirement(headerModule, SpecificationViewModule.class);
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);

        // DoubleCheck.provider caches its first instance, so the two get calls on the preferences
        // provider below return the same object; the view and details providers are cached the
        // same way.
        Provider providerAppPrefMgrProvider = DoubleCheck.provider(new ProvidedValueFactory
                (appModule));
        Provider providerTurboConfProvider = ViewHelper.provideTurboConfiguration(appModule);
        Provider feedbackManagerProvider = ViewHelper.provideFeedbackManager(appModule);
        Provider configurationManagerProvider = ViewHelper.provideConfigurationManager(appModule);
        Provider eventBusProvider = ViewHelper.provideEventBus(appModule);
        Provider contextProvider = ViewHelper.provideContext(appModule);
        // The view provider is built from a module that holds this fragment.
        Provider provideView = DoubleCheck.provider(new SpecificationViewFactory(headerModule));
        Provider provideDetailsModule = DoubleCheck.provider(new DetailsModuleFactory(activityModule));

        // Fills inherited fields with dependencies from the same providers that are handed to the
        // presenter.
        turboDatasource = ((AppPreferences) providerAppPrefMgrProvider.get());
        turboConfiguration = ((TurboConfiguration) providerTurboConfProvider.get());
        feedbackManager = ((FeedbackManager) feedbackManagerProvider.get());
        configurationManager = ((ConfigurationManager) configurationManagerProvider.get());
        eventBus = ((EventBus) eventBusProvider.get());

        mPresenter = new SpecificationPresenter((Context) contextProvider.get(),
                (SpecificationPresenter.SpecificationView)provideView.get(),
                (AppPreferences) providerAppPrefMgrProvider.get(),
                (EventBus) eventBusProvider.get(), (DetailsModule)
                provideDetailsModule.get(),
                (TurboConfiguration) providerTurboConfProvider.get()
        );

        // Analytics for the specifications screen are logged only when the presenter is first
        // created, not on every view creation.
        mPresenter.trackAnalytics(DSALogEntry.Event.Specifications);
      }
      tabScroll = (HorizontalScrollView) rootView.findViewById(ViewIds.horizontalScrollViewTabs);

      initToolbar(StringResources.turbo_specs_title);

      tabHost = (CustomFragmentTabHost) rootView.findViewById(android.R.id.tabhost);
      // setup must run before addTab; tab content goes into the standard tabcontent container.
      tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);

      // Tab order fixes the indexes: general 0, specification 1, capacities 2, dimensions 3.
      tabHost.addTab(getTabDetails(getString(StringResources.turbo_specification_general)),
              GeneralFragment.class, null);
      tabHost.addTab(getTabDetails(getString(StringResources.turbo_specification_specification)),
              SpecificationsFragment.class, null);
      tabHost.addTab(getTabDetails(getString(StringResources.turbo_specification_capacities)), CapacitiesFragment.class, null);
      tabHost.addTab(getTabDetails(getString(StringResources.turbo_specification_dimensions)),
              DimensionsFragment.class, null);
    }

    ToolbarHelper.resetToolbar();

    // On phones only, passes the tab strip, the scrollX property and 125 to
    // ParcelReader.animateProperty each time the view is returned.
    if (!isTablet()) {
      ParcelReader.animateProperty(tabScroll, "scrollX", 125);
    }

    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    mPresenter.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    mPresenter.onStop();
  }

  @Override
  public void hideLoading() {
    hideProgressDialog();
    // Tabs are set up only after loading ends.
    tabHost.setupTabs();
  }

  @Override
  public void showLoading() {
    showProgressDialog();
  }

  @Override
  public void setTitle(String mTitle) {
    titleView.setText(mTitle);
  }

  @Override
  public void hideFirstTab() {
    // Hides the tab view at index 1, which is the second tab added, the specification tab.
    tabHost.getTabWidget().getChildTabViewAt(1).setVisibility(View.GONE);
  }

  /**
   * Uses the title as the tab tag and as the indicator's text and content description. The
   * indicator is inflated from tab_segment_header without a parent and starts in the unselected
   * text style, and the spec is also kept in tabSpec.
   */
  public final TabHost.TabSpec getTabDetails(String title) {
    tabSpec = tabHost.newTabSpec(title);
    View customView = inflater.inflate(LayoutResources.tab_segment_header, null);
    TextView text = (TextView) customView.findViewById(ViewIds.textViewTabHeaderText);
    text.setText(title);
    text.setContentDescription(title);
    text.setTextAppearance(getActivity(), StyleResources.dsa_unselected_tab_text);
    tabSpec.setIndicator(customView);
    return tabSpec;
  }
}
