/*
 * Builds and runs a vehicle detail screen with a tab host: a details tab always, plus incentives
 * and invoice tabs when the current user has a session key. onCreateView inflates the layout once,
 * wires its collaborators through Dagger providers, builds the item model from the stored located
 * vehicle and sets up the tabs; later calls reuse the cached root view. TabChangeHandler reacts to
 * tab switches by driving the toolbar buttons and a search panel placed in containerView, which
 * onDestroy removes. The presenter calls back through the Contract methods to show the share
 * overlay and the context menu.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.custom.CustomFragmentTabHost;
import com.gm.dsa.custom.FloatingActionButton;
import com.gm.dsa.custom.ui.StickyScrollViewNew;
import com.gm.dsa.entitlement.ContextMenuObject;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.plugin_locate.vinincentives.LocateTabbedCondensedSearchFragment;
import com.gm.dsa.plugin_locate.vinincentives.PhoneVinIncentiveFragment;
import com.gm.dsa.plugin_locate.vinincentives.VinIncentivesFragment;
import com.gm.dsa.plugin_locate.vinincentives.VinIncentivesModifySearchFragment;
import com.gm.dsa.rest.sdk.response.LocateVehicle;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

@SuppressLint("ValidFragment")
public class VinIncentiveDetailFragment extends BaseDetailFragment
  implements VinIncentivePresenter.Contract
{
  public View tabReplacement;
  public CustomFragmentTabHost tabHost;
  public FrameLayout shareContainer;
  /**
   * Model handed to every tab as the LocateItem bundle argument. It stays null when no located
   * vehicle is stored, and createContextMenuSupport needs it to be set.
   */
  public IncentiveTerms itemModel;
  public TabHost.TabSpec incentivesTabSpec;
  public RelativeLayout containerView;
  public RelativeLayout disclaimerContainer;
  public View rootView;
  /**
   * Current user, set only when a located vehicle is found in onCreateView. onTabChanged reads it
   * whenever a tab other than incentives is chosen.
   */
  public SessionInfo callback;
  public TextView disclaimerText;
  public LinearLayout tabHolder;
  public LinearLayout innerTabLayout;
  public LayoutInflater layoutInflater;
  public StickyScrollViewNew scrollView;
  public LinearLayout fabOverlay;
  public LinearLayout fabMenuGroup;
  public FloatingActionButton fab;
  
  /**
   * Created in the first onCreateView, so setPresenterTag and the share click listeners need that
   * call to have run.
   */
  public VinIncentivePresenter presenter;
  /**
   * Last spec built by getTabDetails; each call overwrites it.
   */
  public TabHost.TabSpec tabSpec;
  
  @SuppressLint("ValidFragment")
  public VinIncentiveDetailFragment()
  {
  }
  
  /**
   * Static access to the inherited datasource field for the inner tab classes; this and the alias
   * below return the same object.
   */
  public static AppPreferences getTurboDatasource(VinIncentiveDetailFragment paramVinIncentiveDetailFragment)
  {
    return paramVinIncentiveDetailFragment.turboDatasource;
  }
  
  public static AppPreferences getTurboDatasourceAlias(VinIncentiveDetailFragment paramVinIncentiveDetailFragment)
  {
    return paramVinIncentiveDetailFragment.turboDatasource;
  }
  
  /**
   * Undoes showShareOverlay: it hides the share menu, makes the overlay fully transparent and
   * unclickable, and clears the toolbar share selection.
   */
  @Override
  public void hideShareOverlay()
  {
    hideShareMenu();
    this.shareContainer.setVisibility(View.GONE);
    this.shareContainer.setClickable(false);
    this.shareContainer.getBackground().setAlpha(0);
    getContext();
    ToolbarHelper.setShareSelected(false);
  }
  
  @Override
  public void showShareOverlay()
  {
    hideTextShareOption();
    showShareMenu();
    getContext();
    ToolbarHelper.setShareSelected(true);
    // Alpha 225 out of 255 gives a nearly opaque backdrop, and bringToFront raises the overlay
    // above its sibling views so it takes the taps.
    this.shareContainer.getBackground().setAlpha(225);
    this.shareContainer.setClickable(true);
    this.shareContainer.setVisibility(View.VISIBLE);
    this.shareContainer.bringToFront();
  }
  
  /**
   * The fab's bottom margin is cut back to fab_margin only when the bar was visible, undoing the
   * extra height added by showDisclaimerButton. Hiding a bar that is already hidden leaves the
   * margins alone.
   */
  public void hideDisclaimerButton()
  {
    if (this.disclaimerContainer.getVisibility() == View.VISIBLE)
    {
      RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.fab.getLayoutParams();
      int i = getContext().getResources().getDimensionPixelSize(DimenResources.fab_margin);
      localLayoutParams.setMargins(0, 0, i, i);
      this.fab.setLayoutParams(localLayoutParams);
    }
    this.disclaimerContainer.setVisibility(View.GONE);
  }
  
  public void setCallback(SessionInfo sessionInfo) {
    this.callback = sessionInfo;
  }
  
  @Override
  public void showContextMenu(List<ContextMenuObject> contextMenuObjs)
  {
    // A zero duration for CHANGE_APPEARING makes existing menu items move at once, without
    // animating, when new items are added to the group.
    LayoutTransition localLayoutTransition = new LayoutTransition();
    localLayoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING, 0L);
    this.fabMenuGroup.setLayoutTransition(localLayoutTransition);
    this.fab.setAnimation(AnimationUtils.loadAnimation(getActivity(), AnimResources.show_from_bottom));
    setupFabMenu(this.fab, this.fabOverlay, contextMenuObjs, this.layoutInflater, this.fabMenuGroup);
  }
  
  public final TabHost.TabSpec getTabDetails(String text)
  {
    // The header text doubles as the tab tag, and that tag is what onTabChanged later receives and
    // compares.
    this.tabSpec = this.tabHost.newTabSpec(text);
    View localView1 = this.layoutInflater.inflate(LayoutResources2.tab_segment_header, null);
    TextView localview = (TextView)localView1.findViewById(ViewIds6.textViewTabHeaderText);
    localview.setText(text);
    localview.setTextAppearance(getActivity(), StyleResources.dsa_unselected_tab_text);
    this.tabSpec.setIndicator(localView1);
    return this.tabSpec;
  }
  
  public void setPresenterTag(String tag)
  {
    this.presenter.tag = tag;
  }
  
  /**
   * paramInt is a color resource id resolved against the current context, not a raw color value.
   */
  public void setContainerColor(int paramInt)
  {
    this.containerView.setBackgroundColor(ContextCompat.getColor(getContext(), paramInt));
  }
  
  @Override
  public void onCreate(Bundle saveState)
  {
    super.onCreate(saveState);
    // Clears the shared session state when the screen is created; onDestroy resets it again.
    SessionState.instance.reset();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
	  // The inflater is stored on every call because getTabDetails and showContextMenu use it
	  // later.
	  this.layoutInflater = inflater;
      // The view tree is built only on the first call. After that the cached rootView is returned,
      // with only a new layout listener and the presenter link added.
      if (this.rootView == null)
      {
        this.rootView = inflater.inflate(LayoutResources2.vin_incentive_invoice_detail, container, false);
        this.containerView = ((RelativeLayout)this.rootView.findViewById(ViewIds6.containerView));
        this.disclaimerText = ((TextView)this.rootView.findViewById(ViewIds6.disclaimer_text));
        // The disclaimer label is wrapped in <u> tags and parsed with Html.fromHtml so that it
        // shows underlined.
        this.disclaimerText.setText(Html.fromHtml(ViewHelper.newStringBuilder("<u>").append(getContext().getString(StringResources3.vehicleLocate_vinIncentives_ShowDisclaimer)).append("</u>").toString()));
        this.innerTabLayout = ((LinearLayout)this.rootView.findViewById(ViewIds6.inner_tab_layout));
        this.scrollView = ((StickyScrollViewNew)this.rootView.findViewById(ViewIds6.vinDetailsStickyScrollViewId));
        this.fabOverlay = ((LinearLayout)this.rootView.findViewById(ViewIds6.floatinActionOverlay));
        this.fabMenuGroup = ((LinearLayout)this.rootView.findViewById(ViewIds6.fabMenuGroup));
        this.fab = ((FloatingActionButton)this.rootView.findViewById(ViewIds6.fab));
        this.tabHolder = ((LinearLayout)this.rootView.findViewById(ViewIds6.tab_holder));
        this.tabReplacement = this.rootView.findViewById(ViewIds6.tab_replacement);
        this.shareContainer = ((FrameLayout)this.rootView.findViewById(ViewIds6.share_container));
        this.disclaimerContainer = ((RelativeLayout)this.rootView.findViewById(ViewIds6.disclaimer_id));
        // Dependencies are wired by hand from the application and fragment modules
        TurboApplication application1 = (TurboApplication)getActivity().getApplication();
        VinIncentiveModule vinIncentiveModule = new VinIncentiveModule(this, getActivity(), ContextModule.create(getActivity()));
        ApplicationModule application = new ApplicationModule(application1, getActivity());
        // Dagger's checkBuilderRequirement throws if either module is null.
        Preconditions.checkBuilderRequirement(vinIncentiveModule, VinIncentiveModule.class);
        Preconditions.checkBuilderRequirement(application, ApplicationModule.class);
        // DoubleCheck memoizes, so the two get calls on this provider below return one datasource
        // instance; the contract provider likewise yields one contract built from this fragment's
        // module.
        Provider turboDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(application));
        Provider turboConfigurationProvider = ViewHelper.turboConfigurationProvider(application);
        Provider feedbackManagerProvider = ViewHelper.feedbackManagerProvider(application);
        Provider configurationManagerProvider = ViewHelper.configurationManagerProvider(application);
        Provider eventBusProvider = ViewHelper.eventBusProvider(application);
        Provider contextProvider = ViewHelper.contextProvider(application);
        Provider vinIncentiveContractProvider = DoubleCheck.provider(new VinIncentiveContractFactory(vinIncentiveModule));
        this.turboDatasource = (AppPreferences)turboDatasourceProvider.get();
        this.turboConfiguration = (TurboConfiguration)turboConfigurationProvider.get();
        this.feedbackManager = (FeedbackManager)feedbackManagerProvider.get();
        this.configurationManager = (ConfigurationManager)configurationManagerProvider.get();
        this.eventBus = (EventBus)eventBusProvider.get();
        this.presenter = new VinIncentivePresenter((Context)contextProvider.get(), (VinIncentivePresenter.Contract)vinIncentiveContractProvider.get(), (AppPreferences)turboDatasourceProvider.get(), (TurboConfiguration)turboConfigurationProvider.get());
        this.presenter.eventBus = this.eventBus;
        // An item model set earlier through setLocateItem is kept. Otherwise it is built from the
        // vehicle stored in preferences, and if no vehicle is stored, itemModel and callback both
        // stay null.
        if (this.itemModel == null)
        {
          AppPreferences datasourceLocate = AppPreferences.getInstance(getActivity(), new CryptoConfig(getActivity()));
          LocateVehicle locateVehicle = datasourceLocate.locateVehicle;
          if (locateVehicle != null)
          {
            this.itemModel = buildItemModel(locateVehicle);
            setLocateItem(this.itemModel);
            setCallback(datasourceLocate.getCurrentUser());
          }
        }
        this.disclaimerContainer.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View paramAnonymousView)
          {
            StringUtils.createDialog(VinIncentiveDetailFragment.this.getContext(), null, "", VinIncentiveDetailFragment.this.getContext().getString(StringResources3.vehicleLocate_vinIncentives_disclaimer), VinIncentiveDetailFragment.this.getContext().getString(StringResources3.common_ok)).show();
          }
        });
        // Clears any pending selection left in the datasource before the tabs load.
        this.turboDatasource.pendingSelection = null;
        setupClickListeners();
        Bundle itemBundle = new Bundle();
        // The same bundle instance goes to each tab, so all tabs get the one item model under the
        // key LocateItem.
        itemBundle.putSerializable("LocateItem", this.itemModel);
        this.tabHost = ((CustomFragmentTabHost)this.rootView.findViewById(android.R.id.tabhost));
        // The incentives spec is built and kept ahead of setup because onTabChanged compares
        // against its tag to recognise the incentives tab.
        this.incentivesTabSpec = getTabDetails(this.getString(StringResources3.vehicleLocate_vinIncentives_item));
        this.tabHost.setup((HomeActivity)getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
        this.tabHost.addTab(getTabDetails(getString(StringResources3.vehicleLocate_VINDetailsTab_detailsTabHeader)), VinDetailsFragment.class, itemBundle);
        // Without a session key, only the details tab is added and no tab change listener is set,
        // so the toolbar handling in TabChangeHandler never runs.
        if (!ParcelReader.isEmpty(this.turboDatasource.getCurrentUser().sessionKey))
        {
          // Tablets and phones get different incentive fragment classes under the same tab spec.
          if (isTablet())
            this.tabHost.addTab(this.incentivesTabSpec, VinIncentivesFragment.class, itemBundle);
          else {
            this.tabHost.addTab(this.incentivesTabSpec, PhoneVinIncentiveFragment.class, itemBundle);
          }
          this.tabHost.addTab(getTabDetails(getString(StringResources3.vehicleLocate_invoice_invoice)), InvoiceFragment.class, itemBundle);
          // The listener is set after all tabs are added, and its constructor also builds the
          // search panel fragment.
          this.tabHost.setTabChangeListener(new TabChangeHandler());
          this.tabHost.setupTabs();
        }
      }
      // Runs after each layout pass until tabHolder has a positive height, then copies that height
      // to tabReplacement and unregisters itself; a zero-height holder keeps it waiting. Every
      // onCreateView call registers a fresh listener.
      this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
      {
        @Override
        public void onGlobalLayout()
        {
          if (VinIncentiveDetailFragment.this.tabHolder.getHeight() <= 0) {
            return;
          }
          VinIncentiveDetailFragment.this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          ViewGroup.LayoutParams localLayoutParams = VinIncentiveDetailFragment.this.tabReplacement.getLayoutParams();
          localLayoutParams.height = VinIncentiveDetailFragment.this.tabHolder.getHeight();
          VinIncentiveDetailFragment.this.tabReplacement.setLayoutParams(localLayoutParams);
        }
      });
      // The fab is linked to the presenter on every call, including when the cached view is
      // reused.
      fab.setBaseAnalyticsPresenter(presenter);
      return this.rootView;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // The search panel sits in this screen's containerView, so it goes with the screen.
    android.support.v4.app.Fragment panel = getFragmentManager().findFragmentById(ViewIds6.containerView);
    if (panel != null) {
      getFragmentManager().beginTransaction().remove(panel).commitAllowingStateLoss();
    }
    // With these set to null, the TabController callbacks skip their work once the screen is gone,
    // since they check tabHolder for null first.
    this.tabReplacement = null;
    this.tabHolder = null;
    SessionState.instance.reset();
    // Hides the toolbar modify-search button that the incentives tab may have shown.
    ToolbarHelper.setModifySearchVisible(false);
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
  }
  
  /**
   * Needs itemModel to be set; the item is identified by its vin under the source name
   * locate_vehicle.
   */
  @Override
  public ContextMenuSupport createContextMenuSupport()
  {
    ContextMenuSupport localContextMenuSupport = new ContextMenuSupport();
    localContextMenuSupport.itemId = this.itemModel.vin;
    localContextMenuSupport.source = "locate_vehicle";
    return localContextMenuSupport;
  }
  
  public void setupClickListeners()
  {
    // The toolbar share button and the share overlay both route to presenter.onShareClicked, so a
    // tap on the overlay acts like the button.
    ToolbarHelper.setShareClickListener(true, new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        VinIncentiveDetailFragment.this.presenter.onShareClicked();
      }
    });
    this.shareContainer.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        VinIncentiveDetailFragment.this.presenter.onShareClicked();
      }
    });
  }
  
  /**
   * Does nothing before onCreateView has found the scroll view.
   */
  public void scrollToTop()
  {
    if (this.scrollView != null) {
      this.scrollView.fullScroll(View.FOCUS_UP);
    }
  }
  
  /**
   * When the bar goes from hidden to visible, the fab's bottom margin becomes the control height
   * plus fab_margin, which lifts the fab above the bar. For example, a 48 px control height and a
   * 16 px margin give a 64 px bottom margin beside a 16 px side margin. Calling it while the bar
   * is already visible changes nothing.
   */
  public void showDisclaimerButton()
  {
    if (this.disclaimerContainer.getVisibility() == View.GONE)
    {
      RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.fab.getLayoutParams();
      int i = getContext().getResources().getDimensionPixelSize(DimenResources.view_control_height);
      int j = getContext().getResources().getDimensionPixelSize(DimenResources.fab_margin);
      localLayoutParams.setMargins(0, 0, j, i + j);
      this.fab.setLayoutParams(localLayoutParams);
    }
    this.disclaimerContainer.setVisibility(View.VISIBLE);
  }
  
  /**
   * Copies display fields from a located vehicle into a new IncentiveTerms and formats some of
   * them as small HTML fragments. It calls getActivity, so the fragment must be attached.
   */
  public IncentiveTerms buildItemModel(LocateVehicle locateVehicle)
  {
    IncentiveTerms locateModel = new IncentiveTerms();
    locateModel.vehicle = locateVehicle;
    locateModel.title = locateVehicle.title;
    locateModel.imageUrl = locateVehicle.imageURL;
    locateModel.vin = locateVehicle.vin;
    // The tag checks run in order, and a later match overwrites an earlier one. A tag containing
    // both CTP-IN and DEMO ends up red, and any tag containing S/F 30 ends up brown. A tag
    // matching none of them leaves tagText and tagColorRes unset.
    if ((locateVehicle.tag != null) && ((locateVehicle.tag.contains("CTP-IN")) || (locateVehicle.tag.contains("CTP-OUT"))))
    {
      locateModel.tagText = locateVehicle.tag;
      locateModel.tagColorRes = ColorResources3.locate_tag_color_green;
    }
    if ((locateVehicle.tag != null) && (locateVehicle.tag.contains("DEMO")))
    {
      locateModel.tagText = locateVehicle.tag;
      locateModel.tagColorRes = ColorResources3.locate_tag_color_red;
    }
    if ((locateVehicle.tag != null) && (locateVehicle.tag.contains("S/F 30")))
    {
      locateModel.tagText = locateVehicle.tag;
      locateModel.tagColorRes =ColorResources3.locate_tag_color_brown;
    }
    locateModel.msrp = locateVehicle.msrp;
    locateModel.engineText = locateVehicle.engine;
    // The recall text is the label, a space, then the localized yes or no.
    if (locateVehicle.openRecall) {
      locateModel.openRecallText = (getActivity().getString(StringResources3.vehicleLocate_inventoryListCard_labelOpenRecallColon) + " " + getActivity().getString(StringResources3.common_yesUpperCase));
    }
    else {
      locateModel.openRecallText = (getActivity().getString(StringResources3.vehicleLocate_inventoryListCard_labelOpenRecallColon) + " " + getActivity().getString(StringResources3.common_noUpperCase));
    }
    // Exterior and interior share one field, and the interior is appended after a <br/> break when
    // present.
    String str = "";
    if (locateVehicle.exterior != null) {
      str = locateVehicle.exterior;
    }
    if (locateVehicle.interior != null) {
      str = ViewHelper.newStringBuilderPair(str, "<br/>").append(locateVehicle.interior).toString();
    }
    locateModel.exteriorText = str;
    // The dealer name is wrapped in <b> tags for bold display.
    locateModel.dealerText = ViewHelper.appendTwoStrings(ViewHelper.newStringBuilder("<b>"), locateVehicle.dealerName, "</b>");
    String dealerAddress = "";
    if (locateVehicle.dealerAddress != null) {
      for (String line : locateVehicle.dealerAddress)
      {
        if (StringUtils.isEmpty(dealerAddress)) {
          dealerAddress = ViewHelper.concatStrings(dealerAddress, line);
        } else {
          dealerAddress = ViewHelper.concatThreeStrings("<br/>", dealerAddress, line);
        }
      }
    }
    StringUtils.isEmpty(dealerAddress);
    locateModel.inTransit = locateVehicle.inTransit;
    locateModel.priceSort = locateVehicle.priceSort;
    locateModel.distanceSort = locateVehicle.distanceSort;
    int inventorySort = locateVehicle.inventorySort;
    return locateModel;
  }
  
  public void setLocateItem(IncentiveTerms paramLocateModel)
  {
    this.itemModel = paramLocateModel;
  }
  
  /**
   * Tab switch listener that owns the search panel fragment and the click handler for the toolbar
   * modify-search button.
   */
  public class TabChangeHandler
    implements TabHost.OnTabChangeListener
  {
    public final TabControlled tabFragment;
    public final ToggleClickListener toggleListener;
    
    public TabChangeHandler()
    {
      // Tablets get the modify-search fragment and phones the condensed search fragment. Either
      // one is placed in containerView, which onDestroy clears.
      if (VinIncentiveDetailFragment.this.isTablet()) {
        this.tabFragment = new VinIncentivesModifySearchFragment();
      } else {
        this.tabFragment = new LocateTabbedCondensedSearchFragment();
      }
      this.tabFragment.setContainerViewId(ViewIds6.containerView);
      this.tabFragment.setTabController(new TabController()
      {
        public void hideTabs()
        {
          if ((VinIncentiveDetailFragment.this.tabHolder != null) && (VinIncentiveDetailFragment.this.innerTabLayout != null))
          {
        	  VinIncentiveDetailFragment.this.tabReplacement.setVisibility(View.VISIBLE);
        	  VinIncentiveDetailFragment.this.tabHolder.setVisibility(View.GONE);
          }
        }
        
        public void showTabs()
        {
          if ((VinIncentiveDetailFragment.this.tabHolder != null) && (VinIncentiveDetailFragment.this.innerTabLayout != null))
          {
        	  VinIncentiveDetailFragment.this.tabReplacement.setVisibility(View.GONE);
        	  VinIncentiveDetailFragment.this.tabHolder.setVisibility(View.VISIBLE);
          }
        }
      });
      this.toggleListener = new ToggleClickListener();
    }
    
    @Override
    public void onTabChanged(String tabTag)
    {
      // Read before any branch; further down it decides whether the search panel opens by itself
      // on the incentives tab.
      boolean isLinkedSession = getTurboDatasourceAlias(VinIncentiveDetailFragment.this).hasDeliveryInfo();
      // Tags are the localized header texts, so these literal checks match only when the resources
      // resolve to exactly Details or Invoice.
      if (tabTag.equals("Details"))
      {
        ToolbarHelper.setCustomerViewEnabled(false);
        // Each switch to the details tab raises the stored load count by one, for example from 2
        // to 3.
        VinIncentiveDetailFragment.getTurboDatasource(VinIncentiveDetailFragment.this).setVinDetailsLoadCount(VinIncentiveDetailFragment.getTurboDatasource(VinIncentiveDetailFragment.this).getVinDetailsLoadCount() + 1);
      }
      else if (tabTag.equals("Invoice"))
      {
        // On the invoice tab, the customer view button is enabled only while InvoiceFragment
        // reports that an error is shown.
        if (InvoiceFragment.errorShown)
        {
          ToolbarHelper.setCustomerViewEnabled(true);
        }
        else
        {
          ToolbarHelper.setCustomerViewEnabled(false);
        }
      }
      // On the incentives tab, the modify-search button opens or closes the panel. The panel opens
      // by itself only when there is no delivery info, a vehicle is stored and it has no open
      // recall.
      if (tabTag.equals(VinIncentiveDetailFragment.this.incentivesTabSpec.getTag()))
      {
        ToolbarHelper.setModifySearchVisible(true).setOnClickListener(new ClickListenerWrapper(this.toggleListener));
        ToolbarHelper.setCustomerViewVisible(false);
        
        if ((!isLinkedSession) && (VinIncentiveDetailFragment.this.turboDatasource.locateVehicle != null) && (!VinIncentiveDetailFragment.this.turboDatasource.locateVehicle.openRecall)) {
          this.tabFragment.toggle(VinIncentiveDetailFragment.this.getFragmentManager());
        }
      }
      else
      {
        ToolbarHelper.setModifySearchVisible(false);
        // Other tabs show the customer view button only when the current user can print invoices,
        // so callback must be set by then.
        if (VinIncentiveDetailFragment.this.callback.canPrintInvoice()) {
          ToolbarHelper.setCustomerViewVisible(true);
        } else {
          ToolbarHelper.setCustomerViewVisible(false);
        }
      }
    }
    
    public class ToggleClickListener
      implements View.OnClickListener
    {
      public ToggleClickListener()
      {
      }
      
      @Override
      public void onClick(View paramView)
      {
        // A manual tap toggles the panel unless the stored vehicle has an open recall. It also
        // toggles when no vehicle is stored, unlike the automatic toggle in onTabChanged.
        if ((getTurboDatasource(outerFragment()).locateVehicle == null) || (!getTurboDatasource(outerFragment()).locateVehicle.openRecall)) {
          VinIncentiveDetailFragment.TabChangeHandler.this.tabFragment.toggle(outerFragment().getFragmentManager());
        }
      }
    }
    
    /**
     * Gives the nested click listener access to the enclosing fragment.
     */
    final VinIncentiveDetailFragment outerFragment()
    {
      return VinIncentiveDetailFragment.this;
    }
  }
}
