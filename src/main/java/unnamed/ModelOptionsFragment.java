/*
 * Lets the user browse, search and toggle model options for one vehicle inside a parent
 * ModelDetailsFragment. onCreate reads the vehicle and builds the presenter, and onCreateView
 * binds views, wires listeners and asks the presenter to load options. The presenter then drives
 * the screen through the OptionsView methods: setOptions builds the adapters and suggestions, the
 * update methods refresh them, and the show and hide methods switch lists, error views and the
 * collapsible selected panel. User input goes back to the presenter, and onBack or
 * onVehicleSelected return control to the parent.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.custom.ui.MaxHeightLimitRecyclerView;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.plugin_vehicle.SuggestedTextView;
import com.gm.dsa.rest.sdk.dao.ModelOption;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class ModelOptionsFragment extends BaseFragment implements ModelOptionsPresenter.OptionsView {

  public MaxHeightLimitRecyclerView selectedOptionsList;
  public RecyclerView availableOptionsList;

  public RelativeLayout searchContainer;
  public RelativeLayout optionTitleBar;
  public RelativeLayout selectedTitleContainer;

  public TextView cancelButton;
  public TextView saveButton;
  public TextView selectedOptionsTitle;

  public SuggestedTextView searchEditText;
  public ImageView clearSearchIcon;
  public ImageView hideShowButton;
  public ImageView clearAllSelectedIcon;

  public RelativeLayout selectedErrorContainer;
  public RelativeLayout availableErrorContainer;
  public RelativeLayout selectedDataContainer;


  /**
   * Taken from the "VEHICLE" argument in onCreate and left null when the fragment has no
   * arguments.
   */
  public Vehicle vehicle;

  public OptionSuggestionAdapter searchAdapter;
  public ModelOptionsAdapter selectedAdapter;
  public ModelOptionsAdapter availableAdapter;

  /**
   * Set in onCreateView and passed to both adapters, so setOptions relies on it being assigned
   * first.
   */
  public int deviceType;
  /**
   * Created once in onCreate; an existing presenter is kept and its dependencies are not rebuilt.
   */
  public ModelOptionsPresenter presenter;
  /**
   * Computed in getRecyclerViewHeight after the first layout pass and zero until then.
   */
  public int selectedListHeight;

  @Override
  public void onBack() {
    // Dismisses the keyboard first, then restores the parent's options panel, toolbar and header
    // before closing the options container; unlike onVehicleSelected it does not clear the
    // container.
    dismissKeyboard();
    ((ModelDetailsFragment) getParentFragment()).showOptionsPanel();
    showToolbar();
    ((ModelDetailsFragment) getParentFragment()).enableNavigationHeader();
    ((ModelDetailsFragment) getParentFragment()).setHeaderState(SelectionState.DEFAULT);
    ((ModelDetailsFragment) getParentFragment()).closeOptionsContainer();
  }

  @Override
  public void showSelectedOptions() {

    // Starts the slide-in and makes the views visible at once, unlike hideSelectedOptions, which
    // waits for its animation to end; the toggle icon switches to the collapse image.
    Animation slideInTopAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.slide_in_from_top);
    selectedDataContainer.startAnimation(slideInTopAnimation);
    selectedDataContainer.setVisibility(View.VISIBLE);
    selectedOptionsList.setVisibility(View.VISIBLE);
    hideShowButton.setImageResource(R.drawable.collapse);

    RecyclerView.LayoutManager layoutManager = selectedOptionsList.getLayoutManager();
    // Scrolls to the top only when a layout manager is attached and the adapter has items; an
    // empty list skips the scroll.
    if (layoutManager != null && selectedOptionsList.getAdapter().getItemCount() > 0) {
      layoutManager.scrollToPosition(0);
    }
  }

  @Override
  public void setOptions(List<ModelOption> options, ArrayList<String> vinPokeText) {
    // Each adapter is created only on the first call, so later calls keep the existing adapters
    // and their contents, while list wiring, layout managers, the search adapter and a text
    // watcher are set up again every time.
    if (selectedAdapter == null) {
      // selectedAdapter starts with a copy of the given options and availableAdapter starts empty;
      // the copies keep later changes to the caller's list out of the adapters.
      selectedAdapter = new ModelOptionsAdapter(getActivity().getApplicationContext(), deviceType, new ArrayList<>(options), new WeakReference<ModelOptionsPresenter.OptionsView>(this), new ArrayList<>());
    }

    if (availableAdapter == null) {
      availableAdapter =
          new ModelOptionsAdapter(getActivity().getApplicationContext(), deviceType, new ArrayList<>(), new WeakReference<ModelOptionsPresenter.OptionsView>(this), new ArrayList<>());
    }
    // selectedAdapter is attached to availableOptionsList and availableAdapter to
    // selectedOptionsList, and both are marked unfiltered.
    availableOptionsList.setAdapter(selectedAdapter);
    selectedAdapter.filtered = false;
    selectedOptionsList.setAdapter(availableAdapter);
    availableAdapter.filtered = false;

    getActivity().getApplicationContext();
    // 1 = vertical orientation
    availableOptionsList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    getActivity().getApplicationContext();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
    selectedOptionsList.setLayoutManager(linearLayoutManager);
    selectedOptionsList.setItemAnimator(new DefaultItemAnimator());
    availableOptionsList.setItemAnimator(new DefaultItemAnimator());

    // Suggestions come from another copy of the option list and appear after one typed character
    // because of the threshold of 1.
    searchAdapter = new OptionSuggestionAdapter(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(options));
    searchEditText.setAdapter(searchAdapter);
    searchEditText.setThreshold(1);
    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Shows the clear icon only while the field holds text, checked on every change.
        if (StringUtils.isEmpty(searchEditText.getText().toString())) {
          clearSearchIcon.setVisibility(View.GONE);
        } else {
          clearSearchIcon.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // no action
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // After each edit the suggestion filter runs on the new text, the clear icon is updated
        // again, and the presenter receives the text.
        searchAdapter.optionFilter.filter(editable);
        if (StringUtils.isEmpty(searchEditText.getText().toString())) {
          clearSearchIcon.setVisibility(View.GONE);
        } else {
          clearSearchIcon.setVisibility(View.VISIBLE);
        }
        presenter.onSearchTextChanged(editable.toString());
      }
    });
  }

  @Override
  public void updateFilteredOptions(ArrayList<String> vinPokeText) {
    // Replaces the vinPokeText list of both adapters in place, so each ends with the same entries
    // in the same order.
    availableAdapter.vinPokeText.clear();
    availableAdapter.vinPokeText.addAll(vinPokeText);
    selectedAdapter.vinPokeText.clear();
    selectedAdapter.vinPokeText.addAll(vinPokeText);
  }

  @Override
  public void onVehicleSelected(Vehicle vehicle) {
    ((ModelDetailsFragment) getParentFragment()).showOptionsPanel();
    showToolbar();
    ((ModelDetailsFragment) getParentFragment()).enableNavigationHeader();
    ((ModelDetailsFragment) getParentFragment()).setHeaderState(SelectionState.DEFAULT);
    dismissKeyboard();
    ((ModelDetailsFragment) getParentFragment()).clearOptionsContainer();
    ((ModelDetailsFragment) getParentFragment()).closeOptionsContainer();
  }

  @Override
  public void updateSelectedOptions(List<ModelOption> selectedOptions) {
    // Marks the adapter unfiltered before replacing its options; updateAvailableOptions follows
    // the same order for availableAdapter.
    selectedAdapter.filtered = false;
    selectedAdapter.updateOptions(selectedOptions);
  }

  @Override
  public void hideSelectedOptions() {
    // The visibility and icon changes wait for onAnimationEnd, so the container stays visible
    // while it slides out.
    Animation slideUpTOpAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.slide_out_to_top);
    slideUpTOpAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Hides the container and list and swaps to the expand icon, the reverse of
        // showSelectedOptions.
        selectedDataContainer.setVisibility(View.GONE);
        hideShowButton.setImageResource(R.drawable.expand);
        selectedOptionsList.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        //No action needed
      }
    });
    selectedDataContainer.startAnimation(slideUpTOpAnimation);
  }

  @Override
  public void updateAvailableOptions(List<ModelOption> availableOptions) {
    availableAdapter.filtered = false;
    availableAdapter.updateOptions(availableOptions);
  }

  @Override
  public void updateSearchSuggestions(List<ModelOption> availableOptions) {
    // Detaches the current suggestion adapter, then attaches a new one built from a copy of the
    // given options, replacing the suggestions rather than updating them.
    searchEditText.setAdapter(null);
    searchAdapter = new OptionSuggestionAdapter(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(availableOptions));
    searchEditText.setAdapter(searchAdapter);
  }

  @Override
  public void showAvailableError() {
    // Paired with showAvailableList: after either call exactly one of the available list and its
    // error container is visible.
    availableOptionsList.setVisibility(View.GONE);
    availableErrorContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void showSelectedOptionsView() {
    // Hides the error and shows the list and its title; the clear-all icon is hidden here just as
    // in showSelectedErrorView.
    selectedErrorContainer.setVisibility(View.GONE);
    selectedOptionsList.setVisibility(View.VISIBLE);
    selectedOptionsTitle.setVisibility(View.VISIBLE);
    clearAllSelectedIcon.setVisibility(View.GONE);
  }

  @Override
  public void showSelectedErrorView() {
    selectedOptionsList.setVisibility(View.GONE);
    selectedErrorContainer.setVisibility(View.VISIBLE);
    clearAllSelectedIcon.setVisibility(View.GONE);
  }

  @Override
  public void showAvailableList() {
    availableErrorContainer.setVisibility(View.GONE);
    availableOptionsList.setVisibility(View.VISIBLE);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Re-reads the title height from the dimension resource for the new configuration, then passes
    // the configuration to the list and requests layout so it is measured again.
    RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) selectedTitleContainer.getLayoutParams();
    titleLayoutParams.height = getActivity().getResources().getDimensionPixelSize(R.dimen.seleted_options_title_height);
    selectedTitleContainer.setLayoutParams(titleLayoutParams);

    selectedOptionsList.setConfiguration(newConfig);
    selectedOptionsList.requestLayout();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      vehicle = (Vehicle) getArguments().getSerializable("VEHICLE");
    }

    // Builds the presenter's dependencies by hand only when no presenter exists yet, so the block
    // runs once per fragment instance.
    if (presenter == null) {
      // builds the injected dependencies of this fragment and its presenter
      TurboApplication app = (TurboApplication) getActivity().getApplication();
      ModelOptionsFragmentModule fragmentModule = new ModelOptionsFragmentModule(this, vehicle);
      ContextModule contextModule = new ContextModule(getActivity());
      ApplicationModule applicationModule = new ApplicationModule(app, getActivity());
      Preconditions.checkBuilderRequirement(fragmentModule, ModelOptionsFragmentModule.class);
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // DoubleCheck.provider caches its first value, so the two datasource reads below return the
      // same instance; the other ModuleProviders providers are used without that wrapper.
      Provider datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
      Provider turboConfigurationProvider = ModuleProviders.turboConfigurationProvider(applicationModule);
      Provider feedbackManagerProvider = ModuleProviders.feedbackManagerProvider(applicationModule);
      Provider configurationManagerProvider = ModuleProviders.configurationManagerProvider(applicationModule);
      Provider eventBusProvider = ModuleProviders.eventBusProvider(applicationModule);
      Provider optionsViewProvider = DoubleCheck.provider(new OptionsViewFactory(fragmentModule));
      Provider contextProvider = ModuleProviders.contextProvider(applicationModule);
      Provider activityServiceProvider = DoubleCheck.provider(new ActivityServiceFactory(contextModule));
      Provider screenServiceProvider = DoubleCheck.provider(new ScreenServiceFactory(contextModule));
      // Fills the inherited service fields from the providers before the presenter is built.
      turboDatasource = (AppPreferences) datasourceProvider.get();
      turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
      feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
      configurationManager = (ConfigurationManager) configurationManagerProvider.get();
      eventBus = (AppEventBus) eventBusProvider.get();
      ModelOptionsPresenter.OptionsView optionsView = (ModelOptionsPresenter.OptionsView) optionsViewProvider.get();
      Context context = (Context) contextProvider.get();
      AppEventBus presenterEventBus = (AppEventBus) eventBusProvider.get();
      ActivityService activityService = (ActivityService) activityServiceProvider.get();
      ScreenService screenService = (ScreenService) screenServiceProvider.get();
      Vehicle providedVehicle = fragmentModule.vehicle;
      // Throws NullPointerException with this message when the module's vehicle is null, ending
      // onCreate before any presenter exists.
      Preconditions.checkNotNull(providedVehicle, "Cannot return null from a non-@Nullable @Provides method");
      AppPreferences presenterDatasource = (AppPreferences) datasourceProvider.get();
      presenter = new ModelOptionsPresenter(optionsView, context, presenterEventBus, activityService, screenService,
          providedVehicle, presenterDatasource);
    }
    // Hides the toolbar on every create; onBack and onVehicleSelected show it again.
    hideToolbar();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_model_detail_options_section, container, false);

    cancelButton = (TextView) rootView.findViewById(R.id.cancel_options_key);
    saveButton = (TextView) rootView.findViewById(R.id.save_options_key);
    optionTitleBar = (RelativeLayout) rootView.findViewById(R.id.option_screen_title_bar);

    searchContainer = (RelativeLayout) rootView.findViewById(R.id.search_options_container);
    availableOptionsList = (RecyclerView) rootView.findViewById(R.id.available_options_recycler_view);
    selectedOptionsList = (MaxHeightLimitRecyclerView) rootView.findViewById(R.id.selected_options_recycler_view);
    // Gives the list the current resource configuration right away; getRecyclerViewHeight later
    // replaces it with the activity's screen configuration.
    selectedOptionsList.setConfiguration(getContext().getResources().getConfiguration());
    selectedErrorContainer = (RelativeLayout) rootView.findViewById(R.id.selectedErrorContainer);
    availableErrorContainer = (RelativeLayout) rootView.findViewById(R.id.available_ErrorContainer);
    searchEditText = (SuggestedTextView) rootView.findViewById(R.id.search_options_edit_text);

    clearSearchIcon = (ImageView) rootView.findViewById(R.id.clear_all_icon);
    selectedOptionsTitle = (TextView) rootView.findViewById(R.id.selected_options_title);
    selectedDataContainer = (RelativeLayout) rootView.findViewById(R.id.selected_data_container);
    hideShowButton = (ImageView) rootView.findViewById(R.id.hide_show_button);
    selectedTitleContainer = (RelativeLayout) rootView.findViewById(R.id.selected_title_container);
    clearAllSelectedIcon = (ImageView) rootView.findViewById(R.id.clear_all_selected_options);

    setRotationAvailableForPhone(false);
    setOrientationRestrictions();

    // Each listener object receives this fragment and acts through it.
    hideShowButton.setOnClickListener(new ToggleSelectedClickListener(this));

    clearSearchIcon.setOnClickListener(new ClearSearchClickListener(this));

    searchEditText.setOnItemClickListener(new SuggestionItemClickListener(this));

    clearAllSelectedIcon.setOnClickListener(new ClearSelectedClickListener(this));

    searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));

    saveButton.setOnClickListener(new SaveOptionsClickListener(this));

    cancelButton.setOnClickListener(new CancelOptionsClickListener(this));

    searchEditText.setHint(Html.fromHtml("<i>" + getString(ResourceIds3.models_modelsOptionSelection_hintInTextBoxSearchForOpt) + "</i>"));
    // deviceType is assigned before loadOptions, so any setOptions call made during loading sees
    // the right device type.
    deviceType = ActivityHelper.getDeviceType(getActivity());
    presenter.loadOptions();

    // Measured heights exist only after layout, so the height limit is computed in a global-layout
    // callback that removes itself first and therefore runs once.
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        getRecyclerViewHeight();
      }
    });
    return rootView;
  }

  /**
   * Adds the title container height twice, the title bar height and the search container height;
   * heights of 40, 56 and 48 give 40 + 40 + 56 + 48 = 184, passed with factor 0.453 as the list's
   * height limit. The activity must be a HomeActivity or the cast fails.
   */
  private void getRecyclerViewHeight() {
    selectedOptionsList.setConfiguration(((HomeActivity) getActivity()).getScreenConfiguration());
    int topPosition = selectedTitleContainer.getMeasuredHeight();
    topPosition += topPosition;
    topPosition += optionTitleBar.getMeasuredHeight();
    selectedListHeight = topPosition + searchContainer.getMeasuredHeight();
    selectedOptionsList.setHeightLimit(selectedListHeight, 0.453F);

  }

  @Override
  public void onStart() {
    super.onStart();
    // Lets the presenter start only after the fragment's own onStart has run.
    presenter.onStart();
  }

  @Override
  public void setSelectedCount(int selectedOptionsCount) {
    // Formats the label resource with the count, so a count of 3 fills the resource's placeholder
    // with 3.
    String titleText = String.format(getContext().getString(ResourceIds3.models_modelsOptionSelection_labelSelOpt), selectedOptionsCount);
    selectedOptionsTitle.setText(titleText);
  }

  @Override
  public void onOptionToggled(ModelOption option, boolean checked) {
    // Forwards each check change to the presenter unchanged.
    presenter.toggleOption(option, checked);
  }
}
