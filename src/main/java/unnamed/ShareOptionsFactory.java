/*
 * Fragment that acts as the view for VehicleInfoPresenter, lists share formats as radio buttons
 * and reports the user's choice back to the presenter. newInstance stores the mode and selection
 * as arguments. onCreate reads them and falls back to session state, and onCreateView inflates the
 * layout, builds the presenter by hand the first time and registers it. Results such as custom
 * HTML, price HTML and the next step go to the parent, which must be a ShareDialogFragment.
 * Visibility hints and resume state decide when onBecomeVisible runs, and it refreshes the share
 * items once after refreshPending is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.CompoundButtonCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gm.dsa.entitlement.ShareItem;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class ShareOptionsFactory extends ShareDataSource implements VehicleInfoPresenter.VehicleInfoView
{
   public TextView dataFormatTitle;
   public View rootView;
   public TextView errorView;
   public VehicleInfoPresenter presenter;
   public RadioGroup formatRadioGroup;
   public Context context;
   public CategoryType mode;
   public VehicleInfo selection;
   /**
    * Rebuilt on each onCreateView from the accent color and applied to every radio button that
    * showShareItems creates.
    */
   public ColorStateList tintList;
   /**
    * Set by the presenter. While it is true, onCreateView re-inflates the layout and
    * onBecomeVisible asks for fresh share items, then clears it.
    */
   public boolean refreshPending;
   public boolean userVisible;
   /**
    * setUserVisibleHint only ever sets this to true, so it stays true once the fragment has been
    * shown.
    */
   public boolean resumed;

   /**
    * The keys param1 and param2 are the ones onCreate reads back.
    */
   public static ShareOptionsFactory newInstance(CategoryType mode, VehicleInfo selection)
   {
      ShareOptionsFactory fragment = new ShareOptionsFactory();

      Bundle args = new Bundle();
      args.putSerializable("param1", mode);
      args.putSerializable("param2", selection);
      fragment.setArguments(args);

      return fragment;
   }

   @Override
   public void setTitle(String str)
   {
      dataFormatTitle.setText(str);
   }

   @Override
   public void refreshView()
   {
      // The parent fragment must be a ShareDialogFragment, or the cast throws ClassCastException.
      ShareDialogFragment parent = (ShareDialogFragment) getParentFragment();
      parent.nextOrShare();
   }

   @Override
   public void showVehicleHtml(String str)
   {
      ShareDialogFragment parent = (ShareDialogFragment) getParentFragment();
      parent.setCustomContent(str);
   }

   @Override
   public void reload()
   {
      presenter.loadData();
   }

   public void bindViews(View rootView)
   {
      dataFormatTitle = (TextView) rootView.findViewById(ViewIds6.data_format_title);
      errorView = (TextView) rootView.findViewById(ViewIds6.format_error_for_share);
      formatRadioGroup = (RadioGroup) rootView.findViewById(ViewIds6.format_radio_group);
   }

   @Override
   public void hideErrorMessage()
   {
      errorView.setVisibility(View.GONE);
   }

   @Override
   public void showShareItems(List<ShareItem> listShareItems)
   {
      // Clearing first lets the presenter call this again without duplicating buttons.
      if (formatRadioGroup.getChildCount() > 0)
      {
         formatRadioGroup.removeAllViews();
      }

      int count=0;

     for (ShareItem item : listShareItems)
     {
         // Each item's name must match a ShareType constant once upper-cased, or valueOf throws
         // IllegalArgumentException.
         final ShareType shareOption = ShareType.valueOf(item.name.toUpperCase());

         // dealer pricing is only offered when a dealer price is known
         if (shareOption == ShareType.DEALER_PRICING)
         {
            String price = turboDatasource.vinDetails.dealerPrice;

            if (price == null || price.isEmpty())
               continue;
         }

         final RadioButton radioBtn = new ShareRadioButton(this.context, item);
         radioBtn.setText(getText(shareOption.labelResId));
         // One padding size is used as the inner padding on all four sides and as the bottom
         // margin.
         int padPx = getActivity().getResources().getDimensionPixelSize(DimenResources.share_list_item_padding);
         // Ids count up from 0 for added buttons only, so each id equals the button's child index.
         // For example, items A, dealer pricing without a price, and C get ids 0 and 1.
         radioBtn.setId(count);
         radioBtn.setPadding(padPx, padPx, padPx, padPx);

         RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
               RadioGroup.LayoutParams.WRAP_CONTENT);
         params.bottomMargin = padPx;
         params.leftMargin = getActivity().getResources().getDimensionPixelSize(DimenResources.share_dialog_fragment_padding);
         radioBtn.setLayoutParams(params);
         CompoundButtonCompat.setButtonTintList(radioBtn, tintList);

         formatRadioGroup.addView(radioBtn);
         count++;
      }

      formatRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
         {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
               formatRadioGroup.check(checkedId);
               // The checked id works as a child index because ids were assigned in the order the
               // buttons were added.
               RadioButton btn = (RadioButton)group.getChildAt(checkedId);
               ShareItem shareItem = ((ShareRadioButton)btn).getShareItem();
               // The chosen item's name is turned back into a ShareType for the presenter.
               presenter.setPricingOption(ShareType.valueOf(shareItem.name.toUpperCase()));
            }
         });
   }

   @Override
   public void setRefreshPending(boolean pending)
   {
      this.refreshPending = pending;
   }

   @Override
   public void onAttach(Context context)
   {
      super.onAttach(context);
      this.context = context;
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      if (getArguments() != null)
      {
         // A mode set earlier through setMode wins over the argument, while selection is taken
         // from the arguments whenever they exist.
         if (mode == null)
            mode = (CategoryType) getArguments().getSerializable("param1");
         selection = (VehicleInfo) getArguments().getSerializable("param2");
      }

      // With no selection, VIN_DETAILS uses the session's dealer and VIN_INVOICE the session's
      // customer. Any other mode leaves it null.
      if (selection == null)
      {
         if (mode == CategoryType.VIN_DETAILS)
         {
            selection = SessionState.instance.dealer;
         }
         else if (mode == CategoryType.VIN_INVOICE)
         {
            selection = SessionState.instance.customer;
         }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedbundle)
   {
      // The view is built once and reused unless a refresh is pending, and the presenter is built
      // only when none exists yet.
      if (rootView == null || refreshPending)
      {

         rootView = inflater.inflate(LayoutResources2.fragment_share_data_format,
               container, false);
         bindViews(rootView);

         if (presenter == null)
         {
            // wire up the presenter and its dependencies by hand
            TurboApplication application = (TurboApplication) getActivity().getApplication();
            CategoryType screen = this.mode;
            FragmentActivity activity = getActivity();
            ObservableSourceAlt viewModule = new ObservableSourceAlt(activity);
            FragmentActivity moduleActivity = getActivity();
            AppModule appModule = new AppModule(application, moduleActivity);
            Preconditions.checkBuilderRequirement(viewModule, ObservableSourceAlt.class);
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // DoubleCheck memoizes this provider, so turboDatasource and the datasource passed to
            // the presenter are the same object.
            Provider datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(appModule));
            Provider turboConfigurationProvider = ModuleProviders.turboConfigurationProvider(appModule);
            Provider feedbackManagerProvider = ModuleProviders.feedbackManagerProvider(appModule);
            Provider configurationManagerProvider = ModuleProviders.configurationManagerProvider(appModule);
            Provider eventBusProvider = ModuleProviders.eventBusProvider(appModule);
            Provider contextProvider = ModuleProviders.contextProvider(appModule);
            Provider shareDependencyProvider = ModuleProviders.provideTurboServiceLauncher(viewModule);
            // These assignments fill fields inherited from ShareDataSource.
            turboDatasource = (AppPreferences) datasourceProvider.get();
            turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
            feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
            configurationManager = (ConfigurationManager) configurationManagerProvider.get();
            eventBus = (AppEventBus) eventBusProvider.get();
            Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
            Context providedContext = (Context) contextProvider.get();
            // The mode must be set before the first view is created, because a null screen fails
            // this check with a NullPointerException.
            Preconditions.checkNotNull(screen, "Cannot return null from a non-@Nullable @Provides method");
            AppPreferences datasource = (AppPreferences) datasourceProvider.get();
            TurboConfiguration configuration = (TurboConfiguration) turboConfigurationProvider.get();
            TurboServiceLauncher shareDependency = (TurboServiceLauncher) shareDependencyProvider.get();
            AppEventBus bus = (AppEventBus) eventBusProvider.get();
            presenter = new VehicleInfoPresenter(this, providedContext, screen, datasource, configuration, shareDependency, bus);
         }
         // The presenter is registered before it is asked for the title and given the selection.
         presenter.register();
         presenter.updateTitle();
         presenter.setVehicleModel(selection);
      }

      // The tint has a single state, enabled, and its color is the accent color resolved from the
      // attached context.
      final int accentColor = ParcelReader.resolveColor(this.context);

      final int[][] states = new int[][] {
            new int[] { android.R.attr.state_enabled},
      };

      final int[] colors = new int[] {
            accentColor
      };

      tintList = new ColorStateList(states, colors);

      return rootView;
   }

   @Override
   public void onResume()
   {
      super.onResume();

      hideProgressDialog();
      presenter.register();

      // onBecomeVisible runs here only if a visibility hint has marked the fragment visible and
      // isResumed reports true.
      if (userVisible && isResumed() && resumed)
      {
         onBecomeVisible();
      }
   }

   @Override
   public void onStart()
   {
      super.onStart();
      presenter.register();
   }

   @Override
   public void onStop()
   {
      super.onStop();
      // onStop is the only place the presenter is unregistered, while register is called from
      // onCreateView, onStart, onResume and onBecomeVisible.
      presenter.unregister();
   }

   @Override
   public String getScreenTitle()
   {
      // The dealer's title is preferred, then the customer's. The superclass result is not used,
      // and an empty string is returned when neither exists.
      VehicleDetails vehicle = SessionState.instance.dealer;
      if (vehicle != null)
      {
         return vehicle.title;
      }

      InvoiceVehicle invoice = SessionState.instance.customer;
      if (invoice != null)
      {
         return invoice.title;
      }

      super.getScreenTitle();
      return "";
   }

   public void hideProgress()
   {
      hideProgressDialog(this.context);
   }

   public void onBecomeVisible()
   {
      // Only a visible fragment becomes the parent's page provider.
      if (isVisible())
      {
         ShareDialogFragment fragment = ((ShareDialogFragment)getParentFragment());
         fragment.pageProvider = this;
      }

      presenter.register();

      if (refreshPending)
      {
         presenter.refreshShareItems();
         refreshPending = false;
      }
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser)
   {
      super.setUserVisibleHint(isVisibleToUser);
      // If the fragment is visible and already resumed, onBecomeVisible runs now. If it is visible
      // but not resumed, only the flags are recorded for onResume. If it is hidden after having
      // been shown, userVisible is cleared and progress is hidden.
      if (isVisibleToUser && isResumed())
      {
         userVisible = true;
         resumed = true;
         onBecomeVisible();
      }
      else if (isVisibleToUser)
      {
         userVisible = true;
         resumed = true;
      }
      else if (!isVisibleToUser && resumed)
      {
         userVisible = false;
         hideProgress();
      }
   }

   @Override
   public void showErrorMessage()
   {
      errorView.setVisibility(View.VISIBLE);
   }

   @Override
   public void showPriceHtml(String htmlPrice)
   {
      ShareDialogFragment parent = (ShareDialogFragment) getParentFragment();
      // Unlike showVehicleHtml, this stores the price HTML in the parent's field rather than
      // passing it through a method.
      parent.scdContent = htmlPrice;
   }

   @Override
   public String getDisclaimerText(Context context)
   {
      return context.getString(StringResources3.vehicleLocate_vinDetails_shareDisclaimer);
   }

   @Override
   public void showProgressDialog2(Context context)
   {
      // The context argument is not used.
      showProgressDialog();
   }

   @Override
   public void setMode(CategoryType mode)
   {
      // The mode is kept even before the presenter exists, and onCreate will not replace it with
      // the argument value.
      this.mode = mode;

      if (this.presenter != null)
      {
         presenter.setRequestType(mode);
      }
   }
}
