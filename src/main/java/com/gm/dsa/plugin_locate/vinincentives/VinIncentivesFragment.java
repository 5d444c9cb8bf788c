/*
 * Shows the incentives for one located vehicle, driven by an injected presenter. The view shows a
 * VIN header, a two-column grid of deal cards, a sort spinner, and a deal section with stackable
 * incentives. onCreate reads the IncentiveTerms argument. onCreateView injects the presenter,
 * builds each view section, and then asks the presenter to request incentives. The presenter calls
 * back through the View interface to draw cards, bind a deal, update the stackable cash, open
 * sharing, or show a tutorial. Toolbar state is rebuilt by initToolbar on create, on resume, and
 * whenever the incentive PDF dialog is dismissed.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.support.v4.app.FragmentManager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.ApplicationModule;
import unnamed.BaseFragment;
import unnamed.BoolResources;
import unnamed.CategoryType;
import unnamed.ColorResources3;
import unnamed.ContextHolder;
import unnamed.ContainerFragment;
import unnamed.DealsAdapter;
import unnamed.DealsModel;
import unnamed.Incentive;
import unnamed.IncentiveTerms;
import unnamed.IncentiveVehicle;
import unnamed.LayoutResources2;
import unnamed.ShareOptionsFactory;
import unnamed.ShareDialogFragment;
import unnamed.ShareMethod;
import unnamed.SortType;
import unnamed.SortFieldAdapter;
import unnamed.StackableIncentivesAdapter;
import unnamed.StringResources3;
import unnamed.StringUtils;
import unnamed.ToolbarHelper;
import unnamed.TurboApplication;
import unnamed.TutorialDialogFragment;
import unnamed.TutorialItem;
import unnamed.ViewIds6;

public class VinIncentivesFragment extends BaseFragment implements VinIncentivesFragmentPresenter.View, IncentivePDFDismissListener {
   /**
    * Created once, in initializeDeal. Its container's visibility records whether a deal is
    * currently shown; initToolbar and BackClickListener depend on that.
    */
   public DealSection dealFragment;

   public RecyclerView dealCardsRecyclerView;

   public View sortByView;

   public View vinIncentivesFragmentView;

   @Inject
   public VinIncentivesFragmentPresenter vinIncentivesFragmentPresenter;

   /**
    * Read from the "LocateItem" argument in onCreate. It supplies the header's title and VIN, and
    * it is passed to the presenter on resume.
    */
   public IncentiveTerms locateItem;

   /**
    * Refreshed in onCreateView and again in onResume. Every stackable cash total is formatted with
    * this locale.
    */
   public Locale locale;

   public View errorPage;

   public boolean isTablet;
   /**
    * Internally invoked at the start of this fragment.
    *
    * @param savedInstanceState Previous saved instance state.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Precondition: the arguments must hold a serializable IncentiveTerms under "LocateItem".
      // Otherwise the header setup in onCreateView fails.
      locateItem = (IncentiveTerms) getArguments().getSerializable("LocateItem");
      isTablet = getResources().getBoolean(BoolResources.isTablet);
   }

   /**
    * Internally invoked by the fragment's manager to build and draw the user interface for this fragment.
    *
    * @param inflater Inflater for cloning layout instances.
    * @param fragmentContainer Parent for the returned view.
    * @param savedInstanceState Previous saved instance state.
    * @return Constructed view.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup fragmentContainer, Bundle savedInstanceState) {

      vinIncentivesFragmentView = inflater.inflate(LayoutResources2.vin_incentives_fragment, fragmentContainer, false);
      vinIncentivesFragmentView.bringToFront();
      errorPage = vinIncentivesFragmentView.findViewById(ViewIds6.error_page);

      TurboApplication app = ((TurboApplication) getActivity().getApplication());

      // Injection has to come first. Every presenter call below, and the share listeners set up in
      // initToolbar, use the injected presenter.
      DaggerVinIncentivesComponent.builder()
               .vinIncentivesModule(new VinIncentivesModule(this))
               .commonModelsModule(new ContextHolder(getActivity()))
               .commonModule(new ApplicationModule(app, getActivity()))
               .build()
               .inject(this);

      locale = turboDatasource.getLocale();

      initToolbar();

      // The sections are built before the presenter's request is sent, so deal cards and the deal
      // section have views ready when results arrive.
      initializeVinHeaderSection(vinIncentivesFragmentView);

      initializeDealCards(vinIncentivesFragmentView);

      initializeDeal(vinIncentivesFragmentView);

      initializeSortBySection(vinIncentivesFragmentView);

      // The request is started only after every view section has been initialized.
      vinIncentivesFragmentPresenter.initializeVinIncentivesRequest();
      vinIncentivesFragmentPresenter.trackAnalytics(DSALogEntry.Event.VINIncentives);
      vinIncentivesFragmentPresenter.trackAnalyticEvent(DSALogEntry.EventAction.VinDetailsIncentives);
      return vinIncentivesFragmentView;
   }

   public final void initToolbar() {
      ((ContainerFragment) getParentFragment()).prepareToolbar();
      ToolbarHelper.resetToolbarHome();
      ToolbarHelper.resetToolbar();
      // On the first call dealFragment is still null. The && short-circuits, so the share button
      // stays hidden and shouldShareBeShown is not consulted until a deal section exists.
      boolean isDealDisplayed = dealFragment != null && dealFragment.container.getVisibility() == View.VISIBLE;
      ToolbarHelper.setShareButtonVisible(isDealDisplayed && vinIncentivesFragmentPresenter.shouldShareBeShown());
      ToolbarHelper.setModifySearchVisible(true);
      // The tinted modify-search icon is used when there is no located vehicle or when that
      // vehicle has an open recall; otherwise the plain icon is used.
      if (turboDatasource.locateVehicle == null || turboDatasource.locateVehicle.openRecall) {
         ToolbarHelper.refreshModifySearchTint();
      } else {
         ToolbarHelper.refreshModifySearch();
      }

      ToolbarHelper.setToolbarTitle(getString(StringResources3.vehicleLocate_vinDetails_item));

      ToolbarHelper.showContentView();

      setUpShareListeners();

      ((ContainerFragment) getParentFragment()).setBackgroundColorResource(ColorResources3.vin_incentive_background);

      // Back is delegated to the host activity's handleBack, which assumes the host is a
      // HomeActivity.
      ToolbarHelper.setBackClickListener(true, new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            ((HomeActivity) getActivity()).handleBack();
         }
      });
   }

   /**
    * Event handler for when this fragment is resumed and visible to the user.
    */
   @Override
   public void onResume() {
      super.onResume();
      locale = turboDatasource.getLocale();
      hideProgressDialog();
      ((ContainerFragment) getParentFragment()).setAnalyticsTag(getString(StringResources3.leftMenu_clickLocation_vinIncentives));
      ((ContainerFragment) getParentFragment()).setFabAnalyticsTag(getString(StringResources3.fab_clickLocation_vinIncentives));
      initToolbar();
      // A dialog tagged "share" is the one goToShare shows. If it is still present on resume, the
      // presenter gets the argumentless onResume instead of the full one with the locate item.
      Fragment fragment = getFragmentManager().findFragmentByTag("share");
      if (fragment == null) {
         vinIncentivesFragmentPresenter.onResume(locateItem, isTablet());
      } else {
         vinIncentivesFragmentPresenter.onResume();
      }
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      // Called through IncentivePDFDismissListener when the PDF dialog closes, so the toolbar
      // returns to this fragment's state.
      initToolbar();
   }

   private void setUpShareListeners() {
      setEmailOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            vinIncentivesFragmentPresenter.goToEmailShare();
         }
      });
      setPrintOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            vinIncentivesFragmentPresenter.goToPrintShare();
         }
      });
   }

   /**
    * Initializes deal cards section.
    *
    * @param rootView Root view for this fragment.
    */
   private void initializeDealCards(View rootView) {
      dealCardsRecyclerView = (RecyclerView) rootView.findViewById(ViewIds6.dealCards);

      // Do not allow scrolling inside recycler view.
      dealCardsRecyclerView.setNestedScrollingEnabled(false);

      // Set fixed size of recycler view to enhance performance. Recycler view knows that it doesn't need to adjust size
      // when the contents change.
      dealCardsRecyclerView.setHasFixedSize(true);
   }

   /**
    * Initializes view for selecting sort fields and directions.
    *
    * @param rootView Root view for this fragment.
    */
   private void initializeSortBySection(View rootView) {
      // Store portion of view holding controls for selecting sort fields and directions.
      sortByView = rootView.findViewById(ViewIds6.sortBySection);

      // Display default sorting controls.
      final Spinner sortSpinner = (Spinner) rootView.findViewById(ViewIds6.sortFields);
      final ArrayAdapter<SortType> adapter = new SortFieldAdapter(getContext());
      // Cash is the default sort. Its index in the adapter is the position selected at setup.
      final int defaultSelectionIndex = adapter.getPosition(SortType.Cash);

      sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

         @Override
         public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            // The selection made during setup is not tracked.
            if (!sortSpinner.getTag().toString().equalsIgnoreCase("setup")) {
               vinIncentivesFragmentPresenter.trackAnalyticEvent(DSALogEntry.EventAction.VINIncentivesSortBy);
            }
            // The "setup" tag set just before setSelection suppresses analytics for the callback
            // that the programmatic selection causes. Clearing it here means every later user
            // choice is tracked.
            sortSpinner.setTag("");
            // The spinner position indexes SortType.dealCardValues directly, so the adapter's
            // order must match that array.
            vinIncentivesFragmentPresenter.dealCardsSortChanged(SortType.dealCardValues[position]);
            if (dealCardsRecyclerView != null) {
               // Re-sorting changes the card order without replacing the adapter, so the current
               // adapter, if any, is told to redraw.
               RecyclerView.Adapter dealCardsRecyclerViewAdapter = dealCardsRecyclerView.getAdapter();
               if (dealCardsRecyclerViewAdapter != null) {
                  dealCardsRecyclerViewAdapter.notifyDataSetChanged();
               }
            }
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {
         }
      });

      // The tag is set after the adapter and before setSelection, so the first callback still sees
      // "setup".
      sortSpinner.setAdapter(adapter);
      sortSpinner.setTag("setup");
      sortSpinner.setSelection(defaultSelectionIndex);
   }

   /**
    * Represents fragment housing all views within deal section.
    */
   public class DealSection {

      /**
       * Root of every deal view. Its visibility switches between VISIBLE in bindDeal and GONE on
       * back.
       */
      public final View container;

      public TextView programNameView;

      public View cashView;

      public TextView cashLabel;

      public TextView cashValue;

      public View stackableCashView;

      public TextView stackableCashLabel;

      public TextView stackableCashValue;

      public View programNumberView;

      public TextView programNumberLabel;

      public TextView programNumberValue;

      public View rateView;

      public TextView rateLabel;

      public TextView rateValue;

      public View termView;

      public TextView termLabel;

      public TextView termValue;

      public View backButton;

      public RecyclerView stackableIncentivesList;

      public SortFieldAdapter stackableSortAdapter;

      public Spinner sortSpinner;

      public RecyclerView.Adapter stackableAdapter;

      /**
       * Store reference to root view so that it can be read later to toggle visibility.
       *
       * @param containerReference Reference to view housing all deal section views.
       */
      public DealSection(View containerReference) {
         // Looks up every deal field once and sets the fixed labels. Data arrives later, through
         // bindDeal.
         container = containerReference;
         ToolbarHelper.setShareButtonVisible(true);
         backButton = container.findViewById(ViewIds6.dealBackButton);

         programNameView = (TextView) container.findViewById(ViewIds6.dealProgramName);

         cashView = container.findViewById(ViewIds6.dealCash);
         cashLabel = (TextView) cashView.findViewById(ViewIds6.dealCashLabel);
         cashValue = (TextView) cashView.findViewById(ViewIds6.dealCashValue);

         stackableCashView = container.findViewById(ViewIds6.dealStackableCash);
         // The cash and stackable cash rows share child ids. Each lookup is scoped to its own row
         // view, so the two rows stay distinct; the program number, rate and term rows work the
         // same way.
         stackableCashLabel = (TextView) stackableCashView.findViewById(ViewIds6.dealCashLabel);
         stackableCashValue = (TextView) stackableCashView.findViewById(ViewIds6.dealCashValue);

         programNumberView = container.findViewById(ViewIds6.dealProgramNumber);
         programNumberLabel = (TextView) programNumberView.findViewById(ViewIds6.dealFieldLabel);
         programNumberValue = (TextView) programNumberView.findViewById(ViewIds6.dealFieldValue);

         rateView = container.findViewById(ViewIds6.dealRate);
         rateLabel = (TextView) rateView.findViewById(ViewIds6.dealFieldLabel);
         rateValue = (TextView) rateView.findViewById(ViewIds6.dealFieldValue);

         termView = container.findViewById(ViewIds6.dealTerm);
         termLabel = (TextView) termView.findViewById(ViewIds6.dealFieldLabel);
         termValue = (TextView) termView.findViewById(ViewIds6.dealFieldValue);

         // Set labels.
         cashLabel.setText(StringResources3.vehicleLocate_vinIncentiveDeal_CashDollarSign);
         stackableCashLabel.setText(StringResources3.vehicleLocate_vinIncentiveDeal_StkCashDollarSign);
         programNumberLabel.setText(StringResources3.vehicleLocate_vinIncentiveDeal_ProgramNumber);
         rateLabel.setText(StringResources3.vehicleLocate_vinIncentiveDeal_Rate);
         termLabel.setText(StringResources3.vehicleLocate_vinIncentiveDetail_IncentiveDetail);
         termLabel.setText(StringResources3.vehicleLocate_vinIncentiveDeal_Term);

         backButton.setOnClickListener(new BackClickListener());

         stackableIncentivesList = (RecyclerView) container.findViewById(ViewIds6.dealStackableIncentives);
         // Set fixed size of recycler view to enhance performance. Recycler view knows that it doesn't need to adjust
         // size when the contents change.
         stackableIncentivesList.setHasFixedSize(true);

         // The stackable list has its own sort adapter and spinner, found within the deal
         // container. Its selections go to the presenter's stackable sort rather than to the deal
         // card sort.
         stackableSortAdapter = new SortFieldAdapter(getContext());
         sortSpinner = (Spinner) container.findViewById(ViewIds6.sortFields);
         sortSpinner.setOnItemSelectedListener(new StackableSortListener());
         sortSpinner.setAdapter(stackableSortAdapter);
      }

      /**
       * Updates visible deal with supplied deal.
       *
       * @param deal Deal to draw as visible.
       */
      public void bindDeal(IncentiveVehicle deal) {
         // The displayed program name, cash, number, rate and term all come from the deal's top
         // incentive. Only the stackable cash total is computed from the whole deal.
         Incentive incentive = deal.getTopOfTheDeal();
         final int defaultSelectionIndex = stackableSortAdapter.getPosition(SortType.Cash);
         ToolbarHelper.setShareButtonVisible(true);
         ToolbarHelper.setModifySearchVisible(false);
         // Selection changes on this deal's stackable incentives are routed back to the presenter
         // through StackableSelectionListener.
         deal.setOnClickListener(new StackableSelectionListener());

         // Set program name.
         programNameView.setText(incentive.programName);

         // Set fields.
         double cashAmount = incentive.getCashValue();
         NumberFormat numberFormat = NumberFormat.getNumberInstance();
         // The number format uses the default locale with at least two fraction digits. For
         // example, 1500 is shown as "1,500.00" in a US locale. This differs from the stackable
         // cash, which uses the fragment's locale field.
         numberFormat.setMinimumFractionDigits(2);
         cashValue.setText(numberFormat.format(cashAmount));
         stackableCashValue.setText(deal.getStackableCash(locale));
         programNumberValue.setText(incentive.programNumber);
         rateValue.setText(incentive.formatInterestRate() + "%");
         termValue.setText(incentive.getTermRange());

         // A new adapter is created for each bound deal, and presentStackableIncentivesinDeal
         // later refreshes this same instance.
         stackableAdapter = new StackableIncentivesAdapter(deal, turboDatasource);
         stackableIncentivesList.setAdapter(stackableAdapter);
         // Each newly bound deal resets the stackable sort spinner to Cash before the section
         // becomes visible.
         sortSpinner.setSelection(defaultSelectionIndex);
         container.setVisibility(View.VISIBLE);
      }

      /**
       * OnCickListener for back button.
       */
      public class BackClickListener implements View.OnClickListener {

         @Override
         public void onClick(View v) {
            // Hide deal section.
            ToolbarHelper.setShareButtonVisible(false);
            ToolbarHelper.setModifySearchVisible(true);
            // Hiding the container makes initToolbar treat the deal as closed, so its share button
            // check fails from then on.
            container.setVisibility(View.GONE);
            ((ContainerFragment) getParentFragment()).showDisclaimerButton();
         }
      }

      public class StackableSortListener implements AdapterView.OnItemSelectedListener {

         @Override
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes SortType.stackableValues, so the stackable adapter's order must
            // match that array.
            vinIncentivesFragmentPresenter.onStackableIncentivesSortChanged(SortType.stackableValues[position]);
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {
         }
      }

      public class StackableSelectionListener implements IncentiveVehicle.DealClickListener {

         /**
          * Selecting a stackable incentive shows the share button and records the analytics event.
          * The presenter then updates the view through presentSelectedStackableIncentiveInDeal.
          */
         public void onSelected(Incentive incentive) {
            ToolbarHelper.setShareButtonVisible(true);
            vinIncentivesFragmentPresenter.trackAnalyticEvent(DSALogEntry.EventAction.VINIncentivesStackablesSelected);
            vinIncentivesFragmentPresenter.onStackableIncentiveSelected(incentive);
         }

         /**
          * Hands the deselection to the presenter, which updates the view through
          * presentUnselectedStackableIncentiveInDeal.
          */
         public void onDeselected(Incentive incentive) {
            vinIncentivesFragmentPresenter.onStackableIncentiveUnselected(incentive);
         }
      }
   }

   /**
    * Initializes the deal section.
    *
    * @param rootView Root view for this fragment.
    */
   private void initializeDeal(View rootView) {
      ToolbarHelper.setShareButtonVisible(true);
      if (getParentFragment() != null) {
         ((ContainerFragment) getParentFragment()).refreshShareButton();
      }
      // The deal section is built from the view with id deal. It stays hidden until presentDeal
      // binds a deal to it.
      dealFragment = new DealSection(rootView.findViewById(ViewIds6.deal));
   }

   /**
    * Updates deal section with supplied deal.
    *
    * @param deal Deal to present.
    */
   @Override
   public void presentDeal(IncentiveVehicle deal) {
      // The parent refreshes its share button only when this fragment is nested. The bind then
      // makes the deal container visible.
      ToolbarHelper.setShareButtonVisible(true);
      if (getParentFragment() != null) {
         ((ContainerFragment) getParentFragment()).refreshShareButton();
      }
      dealFragment.bindDeal(deal);
   }

   public final void presentIncentiveDetails(Incentive incentive) {
      FragmentManager fm = getFragmentManager();
      // The dialog gets the presenter's current language, and this fragment is registered as its
      // dismiss listener so the toolbar is rebuilt afterwards.
      VinIncentivesDetailPDFDialogFragment dialogFragment = VinIncentivesDetailPDFDialogFragment.newInstance(incentive, vinIncentivesFragmentPresenter.getLanguage());
      dialogFragment.setCallBack(this);
      dialogFragment.show(fm, VinIncentivesDetailPDFDialogFragment.class.toString());
   }

   /**
    * Updates visible deal section with newly toggled stackable cash total.
    *
    * @param selectedIncentive Newly selected incentive.
    * @param selectedDeal Currently selected deal.
    */
   @Override
   public void presentSelectedStackableIncentiveInDeal(Incentive selectedIncentive, IncentiveVehicle selectedDeal) {
      // Update stackable cash.
      dealFragment.stackableCashValue.setText(selectedDeal.getStackableCash(locale));
   }

   /**
    * Updates visible deal section with newly toggled stackable cash total.
    *
    * @param deSelectedIncentive Newly unselected incentive.
    * @param selectedDeal Currently selected deal.
    */
   @Override
   public void presentUnselectedStackableIncentiveInDeal(Incentive deSelectedIncentive, IncentiveVehicle selectedDeal) {
      // Update stackable cash.
      dealFragment.stackableCashValue.setText(selectedDeal.getStackableCash(locale));
   }

   @Override
   public void drawDeals(DealsModel dealsModel) {
      // Re-initializing the sort section resets the spinner to Cash for every new set of cards.
      // The "setup" tag keeps that reset out of analytics.
      initializeSortBySection(vinIncentivesFragmentView);

      // Set up listener for events on individual deal cards.
      dealsModel.dealsListener = new DealsModel.DealsListener() {

         @Override
         public void onDealSelected(IncentiveVehicle deal) {
            vinIncentivesFragmentPresenter.onDealSelected(deal);
         }

         @Override
         public void onPdfIconClick(Incentive incentive) {
            presentIncentiveDetails(incentive);
         }
      };

      // Display deal cards.
      dealCardsRecyclerView.setVisibility(View.VISIBLE);
      // create Grid layout manager
      GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
         // Both overrides return false, so the two-column grid never scrolls by itself. Nested
         // scrolling is also disabled in initializeDealCards.
         @Override
         public boolean canScrollVertically() {
            return false;
         }

         @Override
         public boolean canScrollHorizontally() {
            return false;
         }
      };

      // set layout manager
      dealCardsRecyclerView.setLayoutManager(layoutManager);

      // set adapter
      dealCardsRecyclerView.setAdapter(new DealsAdapter(dealsModel, LayoutResources2.incentive_deal_card, turboDatasource));
   }

   private void initializeVinHeaderSection(View rootView) {
      TextView vinHeaderTitle = (TextView) rootView.findViewById(ViewIds6.vinHeaderTitle);
      TextView vinHeaderVin = (TextView) rootView.findViewById(ViewIds6.vinHeaderVin);

      // Both header fields come from the IncentiveTerms argument read in onCreate.
      vinHeaderTitle.setText(locateItem.title);
      vinHeaderVin.setText(locateItem.vin);
   }

   @Override
   public void presentCriticalOpenRecall(VinDetailsResponse.OpenRecalls openRecalls) {
      // A critical open recall only hides the modify-search button here.
      ToolbarHelper.setModifySearchVisible(false);
   }

   @Override
   public void showSortView() {
      sortByView.setVisibility(View.VISIBLE);
   }

   @Override
   public void hideSortView() {
      sortByView.setVisibility(View.GONE);
   }

   @Override
   public void showDisclaimerButton() {
      ((ContainerFragment) getParentFragment()).showDisclaimerButton();
   }

   @Override
   public void hideDealViewCards() {
      dealCardsRecyclerView.setVisibility(View.GONE);
   }

   @Override
   public void showProgressDialog() {
      super.showProgressDialog();
   }

   @Override
   public void dismissProgressDialog() {
      super.hideProgressDialog();
   }

   @Override
   public void goToShare(String headertext,
            Vehicle vehicle,
            CategoryType categoryType,
            ShareMethod shareMethod,
            String mode) {
      // The parent container is hidden before the share dialog opens.
      hideContainer();
      ShareDialogFragment dlg;
      // An empty header text uses the untitled factory method; any other value becomes the
      // dialog's title.
      if (StringUtils.isEmpty(headertext)) {
         dlg = ShareDialogFragment.newInstance(vehicle,
                  categoryType,
                  shareMethod,
                  mode);
      } else {
         dlg = ShareDialogFragment.newInstanceWithTitle(vehicle,
                  categoryType,
                  shareMethod,
                  mode,
                  headertext);
      }
      dlg.setMediaLists(vinIncentivesFragmentPresenter.getCgiImages(), vinIncentivesFragmentPresenter.getDealerImages(),
               vinIncentivesFragmentPresenter.getDefaultImages());
      // Attachment options are always built for VIN_DETAILS, whatever categoryType was passed in.
      dlg.attachmentData = ShareOptionsFactory.newInstance(CategoryType.VIN_DETAILS, null);
      // The "share" tag is what onResume looks up to decide which presenter resume to call.
      dlg.show(getFragmentManager(), "share");
   }

   @Override
   public void hideShareItem() {
      ToolbarHelper.setShareButtonVisible(false);
   }

   @Override
   public void presentStackableIncentivesinDeal(IncentiveVehicle selectedDeal) {
      DealSection deal = dealFragment;
      // Precondition: bindDeal must have run first, because the adapter it creates is the one
      // notified here.
      final RecyclerView.Adapter stackableAdapter = deal.stackableAdapter;
      dealFragment.stackableCashValue.setText(selectedDeal.getStackableCash(locale));
      stackableAdapter.notifyDataSetChanged();
   }

   @Override
   public void showTutorial(final List<TutorialItem> tutorials) {
      // The tutorial is shown only on tablets; on phones this call does nothing.
      if (isTablet) {
         final TutorialDialogFragment dialog = new TutorialDialogFragment();
         final List<Fragment> items = ToolbarHelper.createMixedFragments(tutorials);
         vinIncentivesFragmentPresenter.trackAnalytics(DSALogEntry.Event.Tutorials);
         vinIncentivesFragmentPresenter.trackAnalyticEvent(DSALogEntry.EventAction.TutorialsStartUp);
         final View.OnClickListener doneListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               dialog.dismiss();
               // Done dismisses the dialog and saves the tutorial flag only for the session.
               vinIncentivesFragmentPresenter.saveVinIncentivesTutorialFlagForSession();
            }
         };
         final View.OnClickListener doNotShowListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               dialog.dismiss();
               // "Do not show" dismisses the dialog and calls the other save,
               // saveVinIncentivesTutorialFlag, rather than the session-only one.
               vinIncentivesFragmentPresenter.saveVinIncentivesTutorialFlag();
            }
         };

         dialog.pages = items;
         dialog.doneListener = doneListener;
         dialog.doNotShowListener = doNotShowListener;
         dialog.show(getActivity().getSupportFragmentManager(), "dialog");

      }
   }

   @Override
   public void onPause() {
      super.onPause();
      // The presenter is paused after the base class.
      vinIncentivesFragmentPresenter.onPause();
   }

   public void hideContainer() {
      // Nothing happens when this fragment has no parent fragment.
      if (getParentFragment() != null) {
         ((ContainerFragment) getParentFragment()).hideContainer();
      }
   }
}
