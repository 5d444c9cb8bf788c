/*
 * Runs an overlay panel where the user edits a search made of an inventory status, a delivery
 * type, a delivery date and a postal code, then passes the filled Search to the presenter.
 * onCreate injects dependencies. onCreateView builds a list of three option rows, a separate
 * postal-code field and a sliding panel for picking values. onStart fills every field from the
 * retained Search or from defaults, and onResume rebuilds the validator. Tapping a row either
 * opens the date picker or fills the sliding panel with the lists passed to
 * presentInventoryStatuses or presentDeliveryTypes, and a chosen value goes both into the row's
 * displayed text and into the Search. show and hide swap this fragment into and out of
 * containerViewId, which must be set first, using slide transitions and a dimming background fade.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.support.v4.app.FragmentManager;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.TurboEditTextView;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryDateSearchOption;
import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryType;
import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryTypeSearchOption;
import com.gm.dsa.plugin_locate.vinincentives.models.DeliveryTypes;
import com.gm.dsa.plugin_locate.vinincentives.models.InventoryStatus;
import com.gm.dsa.plugin_locate.vinincentives.models.InventoryStatusSearchOption;
import com.gm.dsa.plugin_locate.vinincentives.models.InventoryStatuses;
import com.gm.dsa.plugin_locate.vinincentives.models.Search;
import com.gm.dsa.plugin_locate.vinincentives.models.SearchOption;
import com.gm.dsa.plugin_locate.vinincentives.models.SearchOptionValue;
import com.gm.dsa.plugin_locate.vinincentives.models.SearchOptionValues;
import com.gm.dsa.plugin_locate.vinincentives.models.SearchOptions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import unnamed.AnimationResources;
import unnamed.ApplicationModule;
import unnamed.BaseFragment;
import unnamed.ContextHolder;
import unnamed.FormValidator;
import unnamed.LayoutResources2;
import unnamed.SearchOptionValuesAdapter;
import unnamed.SearchOptionsAdapter;
import unnamed.StringResources3;
import unnamed.TabController;
import unnamed.TabControlled;
import unnamed.ToolbarHelper;
import unnamed.TurboApplication;
import unnamed.ValidationRules;
import unnamed.ViewIds6;

/**
 * Serves as the presenter's View, as a TabControlled overlay, and as the listener for its own
 * fragment transition animations (see onCreateAnimation). show places this same instance in the
 * container each time, so the search field keeps the user's last choices between openings.
 */
public class VinIncentivesModifySearchFragment extends BaseFragment
        implements
        VinIncentivesModifySearchFragmentPresenter.View,
        TabControlled,
        Animation.AnimationListener {
    /**
     * The TAG
     */
    public static final String TAG = VinIncentivesModifySearchFragment.class.toString();
    /**
     * The containerViewId
     */
    public Integer containerViewId;
    /**
     * The deliveryDateSearchOption
     */
    public DeliveryDateSearchOption deliveryDateSearchOption;
    /**
     * The deliveryDateSearchOptionTitle
     */
    public String deliveryDateSearchOptionTitle;
    /**
     * The deliveryTypeSearchOption
     */
    public DeliveryTypeSearchOption deliveryTypeSearchOption;
    /**
     * The deliveryTypeSearchOptionTitle
     */
    public String deliveryTypeSearchOptionTitle;
    /**
     * The formValidator
     */
    public FormValidator formValidator;
    /**
     * The inventoryStatusSearchOption
     */
    public InventoryStatusSearchOption inventoryStatusSearchOption;
    /**
     * The inventoryStatusSearchOptionTitle
     */
    public String inventoryStatusSearchOptionTitle;
    /**
     * The modifySearchButton
     */
    public View modifySearchButton;
    /**
     * The modifySearchOptionPostalCode
     */
    public TurboEditTextView modifySearchOptionPostalCode;
    /**
     * The modifySearchOptionPostalCodeErrorText
     */
    public TurboTextView modifySearchOptionPostalCodeErrorText;
    /**
     * The modifySearchOptionPostalCodeLength
     */
    public int modifySearchOptionPostalCodeLength;
    /**
     * The modifySearchOptionSelectedBackButton
     */
    public View modifySearchOptionSelectedBackButton;
    /**
     * The modifySearchOptionSelectedDatePickerDialog
     */
    public DatePickerDialog modifySearchOptionSelectedDatePickerDialog;
    /**
     * The modifySearchOptionSelectedDropDown
     */
    public View modifySearchOptionSelectedDropDown;
    /**
     * The modifySearchOptionSelectedDropDownHideAnimation
     */
    public Animation modifySearchOptionSelectedDropDownHideAnimation;
    /**
     * The modifySearchOptionSelectedDropDownShowAnimation
     */
    public Animation modifySearchOptionSelectedDropDownShowAnimation;
    /**
     * The modifySearchOptionValuesRecyclerView
     */
    public RecyclerView modifySearchOptionValuesRecyclerView;
    /**
     * The modifySearchOptionsAdapter
     */
    public SearchOptionsAdapter modifySearchOptionsAdapter;
    /**
     * The modifySearchOptionsRecyclerView
     */
    public RecyclerView modifySearchOptionsRecyclerView;
    /**
     * The search
     */
    public Search search = new Search();
    /**
     * The searchOptions
     */
    public SearchOptions searchOptions;
    /**
     * The tabController
     */
    public TabController tabController;
    /**
     * The vinIncentivesModifySearchFragmentPresenter
     */
    public VinIncentivesModifySearchFragmentPresenter vinIncentivesModifySearchFragmentPresenter;
    /**
     * The vinIncentivesModifySearchFragmentView
     */
    public View vinIncentivesModifySearchFragmentView;

    /**
     * Fades the root view's background between two ARGB colours over 300 ms. The optional listener
     * lets hide remove the fragment only once the fade is done. Callers use 0x7F000000, whose
     * alpha of 0x7F makes it roughly half-opaque black, so it dims whatever lies behind the panel.
     */
    private void animateBackgroundColor(final int sourceColor, final int destColor, final Animator.AnimatorListener animatorListener) {
        final View view = getView();
        final ObjectAnimator objectAnimator = ObjectAnimator.ofObject(view, "backgroundColor",
                new ArgbEvaluator(), sourceColor, destColor);

        // onAnimationEnd passes null because nothing has to follow the fade-in.
        if (animatorListener != null) {
            objectAnimator.addListener(animatorListener);
        }

        objectAnimator
                .setDuration(300)
                .start();
    }

    /**
     * The title is kept in a field because presentDeliveryDate later finds this option again
     * through getSearchOptionByTitle with exactly this string.
     */
    private void initializeDeliveryDateSearchOption() {
        deliveryDateSearchOptionTitle = getString(StringResources3.vehicleLocate_vinIncentives_DeliveryDate);
        deliveryDateSearchOption = new DeliveryDateSearchOption(deliveryDateSearchOptionTitle);
    }

    private void initializeDeliveryTypeSearchOption() {
        deliveryTypeSearchOptionTitle = getString(StringResources3.vehicleLocate_vinIncentives_DeliveryType);
        deliveryTypeSearchOption = new DeliveryTypeSearchOption(deliveryTypeSearchOptionTitle);
    }

    private void initializeInventoryStatusSearchOption() {
        inventoryStatusSearchOptionTitle = getString(StringResources3.vehicleLocate_vinIncentives_InventoryStatus);
        inventoryStatusSearchOption = new InventoryStatusSearchOption(inventoryStatusSearchOptionTitle);
    }

    /**
     * A click on the root view closes the panel without searching, while the search button
     * validates first and closes only when the search is complete.
     */
    private void initializeModifySearchDropdown(final View view) {
        modifySearchButton = view.findViewById(ViewIds6.searchButton);

        view.setOnClickListener(new CloseClickListener());
        modifySearchButton.setOnClickListener(new SearchButtonClickListener());
        initializeModifySearchOptions(view);
    }

    /**
     * Prepares the sliding values panel shared by inventory status and delivery type, and the date
     * picker. The picker starts on the date the view was created, and a chosen date comes back
     * through DeliveryDateSetListener.
     */
    private void initializeModifySearchOptionSelectedDropdown(final View view) {
        final Calendar calendar = Calendar.getInstance();
        final Context context = getContext();

        modifySearchOptionSelectedDropDown = view.findViewById(ViewIds6.searchOptionSelectedDropdown);
        modifySearchOptionValuesRecyclerView = view.findViewById(ViewIds6.searchOptionValues);
        modifySearchOptionSelectedBackButton = modifySearchOptionSelectedDropDown.findViewById(ViewIds6.backButton);
        modifySearchOptionSelectedDatePickerDialog = new DatePickerDialog(context, new DeliveryDateSetListener(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        modifySearchOptionSelectedDropDownShowAnimation = AnimationUtils.loadAnimation(context,
                AnimationResources.slide_in_from_right);
        modifySearchOptionSelectedDropDownHideAnimation = AnimationUtils.loadAnimation(context,
                AnimationResources.slide_out_to_right);
        modifySearchOptionSelectedBackButton.setOnClickListener(new SelectedDropDownBackClickListener());
        // The values list changes size because different value lists are swapped in, so fixed
        // sizing is turned off.
        modifySearchOptionValuesRecyclerView.setHasFixedSize(false);
    }

    /**
     * The three titled options must exist before SearchOptions is built from them. The postal code
     * is not a row in this list but a separate edit field.
     */
    private void initializeModifySearchOptions(final View view) {
        initializeDeliveryDateSearchOption();
        initializeInventoryStatusSearchOption();
        initializeDeliveryTypeSearchOption();
        initializePostalCodeSearchOption(view);

        modifySearchOptionsRecyclerView = view.findViewById(ViewIds6.searchOptions);
        searchOptions = new SearchOptions(new SearchOption[]{
                deliveryDateSearchOption,
                inventoryStatusSearchOption,
                deliveryTypeSearchOption
        });

        // Row clicks go through SearchOptionClickListener, which decides per option type whether
        // to open the values panel or the date picker.
        searchOptions.setOnClickListener(new SearchOptionClickListener());
        modifySearchOptionsAdapter = new SearchOptionsAdapter(searchOptions);

        modifySearchOptionsRecyclerView.setHasFixedSize(false);
        modifySearchOptionsRecyclerView.setAdapter(modifySearchOptionsAdapter);
    }

    /**
     * Finds the postal-code field and its error text, then asks the presenter for the expected
     * length. setPostalCodeFilters is the method that stores that length in
     * modifySearchOptionPostalCodeLength and sets the input filters.
     */
    private void initializePostalCodeSearchOption(final View view) {
        modifySearchOptionPostalCode = view.findViewById(ViewIds6.searchOptionPostalCode);
        modifySearchOptionPostalCodeErrorText = view.findViewById(ViewIds6
                .searchOptionPostalCodeErrorText);

        vinIncentivesModifySearchFragmentPresenter.getPostalCodeLengthByCountryAndLanguage();
        // When the field loses focus the soft keyboard is hidden. Row clicks and the search button
        // call clearFocus so that this runs.
        modifySearchOptionPostalCode.setOnFocusChangeListener(new PostalCodeFocusListener());
    }

    /**
     * Builds the component from the fragment module, the context holder and the application
     * module, then injects this fragment. It needs getActivity() to be non-null, which holds from
     * onCreate on. The presenter field is used without null checks from onCreateView onward, so
     * injection has to come first.
     */
    private void inject() {
        final Activity activity = getActivity();
        final TurboApplication turboApplication = (TurboApplication) activity.getApplication();

        DaggerVinIncentivesModifySearchComponent
                .builder()
                .vinIncentivesModifySearchModule(new VinIncentivesModifySearchModule(this))
                .commonModelsModule(new ContextHolder(activity))
                .commonModule(new ApplicationModule(turboApplication, activity))
                .build()
                .inject(this);
    }

    /**
     * Refreshes the option rows so the new value shows, then slides the values panel out and hides
     * it. This runs after user choices and after presented defaults alike, so the panel ends up
     * hidden in both cases.
     */
    private void notifyModifySearchOptionValueChanged() {
        modifySearchOptionsAdapter.notifyDataSetChanged();
        modifySearchOptionSelectedDropDown.startAnimation(modifySearchOptionSelectedDropDownHideAnimation);
        modifySearchOptionSelectedDropDown.setVisibility(View.GONE);
    }

    /**
     * A missing date defaults to the current date, so once onStart has run the Search holds a
     * delivery date.
     */
    private void presentDefaultValueForDeliveryDate(final Date defaultValue) {
        presentDeliveryDate(defaultValue != null ? defaultValue : new Date());
    }

    /**
     * With no value yet, the presenter is asked for the default. Otherwise the retained value is
     * shown again.
     */
    private void presentDefaultValueForDeliveryType(final DeliveryType defaultValue) {
        if (defaultValue == null) {
            vinIncentivesModifySearchFragmentPresenter
                    .onShouldPresentDefaultValueForModifySearchOption(deliveryTypeSearchOption);
        } else {
            presentDeliveryType(defaultValue);
        }
    }

    private void presentDefaultValueForInventoryStatus(final InventoryStatus defaultValue) {
        if (defaultValue == null) {
            vinIncentivesModifySearchFragmentPresenter
                    .onShouldPresentDefaultValueForModifySearchOption(inventoryStatusSearchOption);
        } else {
            presentInventoryStatus(defaultValue);
        }
    }

    /**
     * null becomes an empty string, so both the field and the Search receive a non-null postal
     * code.
     */
    private void presentDefaultValueForPostalCode(final String defaultValue) {
        presentPostalCode(defaultValue != null ? defaultValue : "");
    }

    /**
     * Formats with the locale's short date style but forces a four-digit year. A pattern such as
     * M/d/yy becomes M/d/yyyy, and yyyy stays yyyy because each whole run of y is replaced. The
     * text goes to the date row and the Date to the Search. Unlike the other present methods this
     * one leaves the values panel alone, since dates are picked in a dialog.
     */
    private void presentDeliveryDate(final Date deliveryDate) {
        final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        final String deliveryDateAsString;

        // Only a SimpleDateFormat exposes its pattern. Any other DateFormat is used as the locale
        // supplies it.
        if (dateFormat instanceof SimpleDateFormat) {
            final SimpleDateFormat simpleDateFormat = (SimpleDateFormat) dateFormat;
            final String pattern = simpleDateFormat.toPattern();
            final String newPattern = pattern.replaceAll("y+", "yyyy");

            simpleDateFormat.applyPattern(newPattern);

            deliveryDateAsString = simpleDateFormat.format(deliveryDate.getTime());
        } else {
            deliveryDateAsString = dateFormat.format(deliveryDate.getTime());
        }

        // The row is found by its stored title, so this string must match the one the option was
        // built with in initializeDeliveryDateSearchOption.
        searchOptions
                .getSearchOptionByTitle(deliveryDateSearchOptionTitle)
                .setValue(deliveryDateAsString);
        search.setDeliveryDate(deliveryDate);
        modifySearchOptionsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the type's readable text in its row, stores the type in the Search, then closes the
     * values panel.
     */
    private void presentDeliveryType(final DeliveryType deliveryType) {
        searchOptions
                .getSearchOptionByTitle(deliveryTypeSearchOptionTitle)
                .setValue(deliveryType.getHumanReadableValue());
        search.setDeliveryType(deliveryType);
        notifyModifySearchOptionValueChanged();
    }

    /**
     * Same steps as presentDeliveryType, applied to the inventory status row and the Search's
     * inventory status.
     */
    private void presentInventoryStatus(final InventoryStatus inventoryStatus) {
        searchOptions.
                getSearchOptionByTitle(inventoryStatusSearchOptionTitle)
                .setValue(inventoryStatus.getHumanReadableValue());
        search.setInventoryStatus(inventoryStatus);
        notifyModifySearchOptionValueChanged();
    }

    /**
     * Only sets the starting text. The search button reads the field again before submitting, so
     * later typed edits still reach the Search.
     */
    private void presentPostalCode(final String postalCode) {
        modifySearchOptionPostalCode.setText(postalCode);
        search.setPostalCode(postalCode);
    }

    /**
     * Builds the postal-code validator once and caches it, and onResume clears the cache so it is
     * rebuilt against the current view's field. The field joins validation group 1, which uses the
     * AllValid rule type.
     */
    public FormValidator getFormValidator() {
        if (formValidator != null) {
            return formValidator;
        }

        final FormValidator.FormValidatorBuilder builder = FormValidator.builder();

        builder.addValidationGroup(1, ValidationRules.ValidationType.AllValid,
                new TurboTextView[]{});

        builder.addField(1, modifySearchOptionPostalCode,
                modifySearchOptionPostalCodeErrorText);

        // The rule fails when the text is null or shorter than the expected length. With a length
        // of 5, 4820 has four characters and returns the invalid-postal-code message, while 48201
        // returns null and passes. Until setPostalCodeFilters runs the length is 0, so any
        // non-null text passes.
        builder.addRule(modifySearchOptionPostalCode, new FormValidator.FieldRule() {
            @Override
            public String validate() {
                if (modifySearchOptionPostalCode.getText() == null ||
                        modifySearchOptionPostalCode.getText().toString().length() < modifySearchOptionPostalCodeLength) {
                    return getString(StringResources3.vehicleLocate_radiusSearch_postalCodeInvalid);
                }
                return null;
            }
        });

        builder.setErrorMessage(modifySearchOptionPostalCode,
                StringResources3.vehicleLocate_radiusSearch_postalCodeInvalid);

        // getContext() is used here, so the validator can only be built while the fragment is
        // attached.
        formValidator = builder.build(getContext());

        return formValidator;
    }

    /**
     * Restores the tabs, then fades the dim background to transparent, and HideAnimatorListener
     * removes the fragment once the fade ends. It throws if setContainerViewId was never called,
     * and by then the tabs have already been shown again.
     */
    public void hide(final FragmentManager fragmentManager) {
        if (tabController != null) {
            tabController.showTabs();
        }

        if (containerViewId == null) {
            throw new IllegalStateException("containerViewId cannot be null");
        }

        animateBackgroundColor(0x7F000000, Color.TRANSPARENT,
                new HideAnimatorListener(fragmentManager, containerViewId));
    }

    /**
     * Runs when a transition animation loaded in onCreateAnimation finishes, for example the
     * slide-in set by show. It fades the background from transparent to the dim colour, so the
     * dimming follows the slide.
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        animateBackgroundColor(Color.TRANSPARENT, 0x7F000000, null);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // Do nothing.
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        // Do nothing.
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    /**
     * nextAnim is 0 when the transaction set no custom animation for this transition (show and
     * hide pass 0 for both pop animations), and then the default applies. Otherwise the animation
     * is loaded here so this fragment can listen for its end.
     */
    @Override
    public Animation onCreateAnimation(final int transit, final boolean enter,
                                       final int nextAnim) {
        if (nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }

        final Animation animation = AnimationUtils.loadAnimation(getContext(), nextAnim);

        animation.setAnimationListener(this);

        return animation;
    }

    /**
     * Inflates without attaching, because the fragment manager adds the view to the container.
     * bringToFront raises the overlay above its siblings. Both setup steps depend on the injected
     * presenter and on the views of this inflation.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
                             final Bundle savedInstanceState) {
        vinIncentivesModifySearchFragmentView = layoutInflater
                .inflate(LayoutResources2.vin_incentives_modify_search_fragment,
                        viewGroup, false);

        vinIncentivesModifySearchFragmentView.bringToFront();
        initializeModifySearchDropdown(vinIncentivesModifySearchFragmentView);
        initializeModifySearchOptionSelectedDropdown(vinIncentivesModifySearchFragmentView);

        return vinIncentivesModifySearchFragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the presenter know the fragment is paused, matching the onResume call below.
        vinIncentivesModifySearchFragmentPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the cache before calling getFormValidator makes it rebuild, so the validator
        // never refers to a postal-code field from an earlier onCreateView.
        formValidator = null;
        formValidator = getFormValidator();

        vinIncentivesModifySearchFragmentPresenter.onResume();
    }

    /**
     * Presents every choice kept in search again. Inventory status and delivery type fall back to
     * defaults from the presenter and the date falls back to today. The postal code comes from
     * turboDatasource rather than from the Search, so on each start the stored code replaces one
     * typed earlier.
     */
    @Override
    public void onStart() {
        super.onStart();
        presentDefaultValueForInventoryStatus(search.getInventoryStatus());
        presentDefaultValueForDeliveryType(search.getDeliveryType());
        presentDefaultValueForDeliveryDate(search.getDeliveryDate());
        presentDefaultValueForPostalCode(turboDatasource.getPostalCode());
    }

    /**
     * Applies the presenter's default only while the Search has no delivery type, so a value the
     * user already chose is not overwritten.
     */
    @Override
    public void presentDefaultDeliveryType(final DeliveryType defaultValue) {
        if (search.getDeliveryType() == null) {
            presentDeliveryType(defaultValue);
        }
    }

    @Override
    public void presentDefaultInventoryStatus(final InventoryStatus defaultValue) {
        // Same guard as presentDefaultDeliveryType, so a chosen inventory status is kept.
        if (search.getInventoryStatus() == null) {
            presentInventoryStatus(defaultValue);
        }
    }

    /**
     * Each supplied list gets a new OptionValueClickListener and replaces the panel's adapter, so
     * the panel shows whichever list arrived last.
     */
    @Override
    public void presentDeliveryTypes(final DeliveryTypes deliveryTypes) {
        deliveryTypes.setOnClickListener(new OptionValueClickListener());
        modifySearchOptionValuesRecyclerView.setAdapter(new SearchOptionValuesAdapter(deliveryTypes));
    }

    @Override
    public void presentInventoryStatuses(final InventoryStatuses inventoryStatuses) {
        inventoryStatuses.setOnClickListener(new OptionValueClickListener());
        modifySearchOptionValuesRecyclerView.setAdapter(new SearchOptionValuesAdapter(inventoryStatuses));
    }

    /**
     * show and hide throw until this has been given a non-null id.
     */
    @Override
    public void setContainerViewId(final Integer containerId) {
        this.containerViewId = containerId;
    }

    /**
     * Keeps any filters the field already has and appends a length limit, so typing stops at the
     * expected length. That length is also stored for the validation rule.
     */
    @Override
    public void setPostalCodeFilters(final String countryCode, final int length) {
        final List<InputFilter> inputFilters = new ArrayList<>(
                Arrays.asList(modifySearchOptionPostalCode.getFilters()));

        // Limit postal code input textbox length to the expected postal code length
        // for the country and the language.
        inputFilters.add(new InputFilter.LengthFilter(length));

        // An input filter for disabling whitespaces.
        final InputFilter whitespaceInputFilter = new InputFilter() {
            @Override
            public CharSequence filter(final CharSequence sequence, final int start, final int end,
                                       final Spanned destination, final int dstart, final int dend) {
                // Scans only the inserted range from start to end. Returning an empty string drops
                // the whole insertion, and returning null keeps it as typed. Pasting A1B 2C3
                // therefore inserts nothing, while A1B2C3 is accepted.
                int i = start;

                while (i < end) {
                    final char currentChar = sequence.charAt(i);

                    if (Character.isWhitespace(currentChar)) {
                        return "";
                    }

                    i += 1;
                }

                return null;
            }
        };

        // If country being edited is Canada...
        if (countryCode.equalsIgnoreCase(Locale.CANADA.getCountry())) {
            // Change keyboard to regular keyboard
            modifySearchOptionPostalCode.setInputType(InputType.TYPE_CLASS_TEXT);

            // Do not allow whitespaces on Canadian postal codes
            inputFilters.add(whitespaceInputFilter);

            // Automatically capitalize every letter of the postal code
            inputFilters.add(new InputFilter.AllCaps());
        } else {
            // Change keyboard to number keyboard
            modifySearchOptionPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Filters run in list order: the existing ones, then the length limit, and for Canada
        // whitespace rejection followed by upper-casing.
        final InputFilter[] postalCodeInputFilters = inputFilters.toArray(
                new InputFilter[inputFilters.size()]);

        modifySearchOptionPostalCode.setFilters(postalCodeInputFilters);

        // getFormValidator's rule compares the text length against this value.
        modifySearchOptionPostalCodeLength = length;
    }

    @Override
    public void setTabController(final TabController tabController) {
        this.tabController = tabController;
    }

    /**
     * Hides the tabs before checking containerViewId. It then replaces whatever is in the
     * container with this fragment under TAG, sliding in from the top, with no pop animations.
     */
    public void show(final FragmentManager fragmentManager) {
        if (tabController != null) {
            tabController.hideTabs();
        }

        if (containerViewId == null) {
            throw new IllegalStateException("containerViewId cannot be null");
        }

        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setCustomAnimations(AnimationResources.slide_in_from_top, AnimationResources.slide_out_to_top, 0, 0);
        transaction.replace(containerViewId, this, TAG);
        transaction.commit();
    }

    /**
     * isAdded tells whether the panel is currently in a fragment manager, so repeated toggles
     * alternate between show and hide.
     */
    @Override
    public void toggle(final FragmentManager fragmentManager) {
        if (isAdded()) {
            hide(fragmentManager);
        } else {
            show(fragmentManager);
        }
    }

    /**
     * Decides in the same way as toggle(FragmentManager), by isAdded alone.
     */
    @Override
    public void toggle(final FragmentManager fragmentManager, final String tag) {
        if (isAdded()) {
            hide(fragmentManager);
        } else {
            show(fragmentManager);
        }
    }

    /**
     * This class contains postalCodeFocusListener methods.
     */
    public class PostalCodeFocusListener implements View.OnFocusChangeListener {
        /**
         * @see View.OnFocusChangeListener#onFocusChange(View, boolean)
         */
        @Override
        public void onFocusChange(final View view, final boolean hasFocus) {
            // Only loss of focus on the postal-code field hides the keyboard, using that view's
            // window token.
            if (view == modifySearchOptionPostalCode && !hasFocus) {
                final InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * This class contains selectedDropDownBackClickListener methods.
     */
    public class SelectedDropDownBackClickListener implements View.OnClickListener {
        /**
         * @see View.OnClickListener#onClick(View)
         */
        @Override
        public void onClick(final View unusedView) {
            // The back button closes only the values panel. The main panel and any values already
            // chosen stay as they are.
            modifySearchOptionSelectedDropDown.startAnimation(modifySearchOptionSelectedDropDownHideAnimation);
            modifySearchOptionSelectedDropDown.setVisibility(View.GONE);
        }
    }

    /**
     * This class contains searchButtonClickListener methods.
     */
    public class SearchButtonClickListener extends CloseClickListener {
        /**
         * @see View.OnClickListener#onClick(View)
         */
        @Override
        public void onClick(final View view) {
            // Clearing focus first hides the keyboard through PostalCodeFocusListener, even when
            // the search is not submitted.
            modifySearchOptionPostalCode.clearFocus();

            // If all required search parameters are present and is valid...
            if (search.getDeliveryDate() != null &&
                    (search.getInventoryStatus() != null) &&
                    (search.getDeliveryType() != null) &&
                    getFormValidator().isValid()) {
                // The parent click shows the toolbar's modify-search control and starts hiding the
                // panel. The Search is then completed and passed to the presenter right away,
                // while the fade is still running.
                super.onClick(view);
                vinIncentivesModifySearchFragmentPresenter
                        .trackAnalyticEvent(DSALogEntry.EventAction.VINIncentivesPostalCode);
                // The field's current text replaces the postal code set in onStart, so edits typed
                // since then are submitted.
                search.setPostalCode(modifySearchOptionPostalCode.getText().toString());
                vinIncentivesModifySearchFragmentPresenter.onSearchButtonClick(search);
            }
        }
    }

    /**
     * This class contains closeClickListener methods.
     */
    public class CloseClickListener implements View.OnClickListener {
        /**
         * @see View.OnClickListener#onClick(View)
         */
        @Override
        public void onClick(final View unusedView) {
            // Shows the toolbar's modify-search control, then hides this panel through the
            // fragment's own manager.
            ToolbarHelper.setModifySearchVisible(true);
            hide(getFragmentManager());
        }
    }

    /**
     * This class contains hideAnimatorListener methods.
     */
    public class HideAnimatorListener implements Animator.AnimatorListener {
        /**
         * The containerId
         */
        public final int containerId;
        /**
         * The fragmentManager
         */
        public final FragmentManager fragmentManager;

        /**
         * Holds the manager and container id that hide passes in, for use once the fade ends.
         */
        public HideAnimatorListener(final FragmentManager fragmentManager,
                                    final int containerId) {
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        /**
         * @see Animator.AnimatorListener#onAnimationCancel(Animator)
         */
        @Override
        public void onAnimationCancel(final Animator unusedAnimation) {
            // Do nothing.
        }

        /**
         * @see Animator.AnimatorListener#onAnimationEnd(Animator)
         */
        @Override
        public void onAnimationEnd(final Animator unusedAnimation) {
            // The view is hidden at once. An empty Fragment then replaces this one in the
            // container, which removes it so that a later toggle shows it again.
            vinIncentivesModifySearchFragmentView.setVisibility(View.GONE);

            final FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.setCustomAnimations(AnimationResources.slide_in_from_top, AnimationResources.slide_out_to_top, 0, 0);
            transaction.replace(containerId, new Fragment(), null);
            transaction.commit();
        }

        /**
         * @see Animator.AnimatorListener#onAnimationRepeat(Animator)
         */
        @Override
        public void onAnimationRepeat(final Animator unusedAnimation) {
            // Do nothing.
        }

        /**
         * @see Animator.AnimatorListener#onAnimationStart(Animator)
         */
        @Override
        public void onAnimationStart(final Animator unusedAnimation) {
            // Do nothing.
        }
    }

    /**
     * This class contains optionValueClickListener methods.
     */
    public class OptionValueClickListener implements SearchOptionValues.OnClickListener {
        /**
         * @see SearchOptionValues.OnClickListener#onClick(SearchOptionValue)
         */
        @Override
        public void onClick(final SearchOptionValue searchOptionValue) {
            // One listener type serves both value lists, so the runtime type picks the analytics
            // event and the present method that stores the value. Any other value type is ignored.
            if (searchOptionValue instanceof InventoryStatus) {
                vinIncentivesModifySearchFragmentPresenter
                        .trackAnalyticEvent(DSALogEntry.EventAction
                                .VINIncentivesInventoryStatus);
                presentInventoryStatus((InventoryStatus) searchOptionValue);
            } else if (searchOptionValue instanceof DeliveryType) {
                vinIncentivesModifySearchFragmentPresenter
                        .trackAnalyticEvent(DSALogEntry.EventAction.VINIncentivesDeliveryType);
                presentDeliveryType((DeliveryType) searchOptionValue);
            }
        }
    }

    /**
     * This class contains deliveryDateSetListener methods.
     */
    public class DeliveryDateSetListener implements DatePickerDialog.OnDateSetListener {
        /**
         * @see DatePickerDialog.OnDateSetListener#onDateSet(DatePicker, int, int, int)
         */
        @Override
        public void onDateSet(final DatePicker unusedDatePicker, final int year, final int month,
                              final int day) {
            // month follows the DatePicker convention of 0 for January, which GregorianCalendar
            // also uses, so it is passed through unchanged.
            vinIncentivesModifySearchFragmentPresenter
                    .trackAnalyticEvent(DSALogEntry.EventAction.VINIncentivesDeliveryDate);
            presentDeliveryDate(new GregorianCalendar(year, month, day).getTime());
        }
    }

    /**
     * This class contains searchOptionClickListener methods.
     */
    public class SearchOptionClickListener implements SearchOptions.OnClickListener {
        /**
         * @see SearchOptions.OnClickListener#onClick(SearchOption)
         */
        @Override
        public void onClick(final SearchOption searchOption) {
            // Clears postal-code focus so the keyboard closes before a panel or dialog opens. The
            // status and type rows ask the presenter for their values and open the sliding panel
            // titled with the row's title. The date row opens the date picker instead.
            final String title = searchOption.getTitle();

            modifySearchOptionPostalCode.clearFocus();
            if (searchOption instanceof InventoryStatusSearchOption) {
                vinIncentivesModifySearchFragmentPresenter.onModifySearchOptionClick(searchOption);
                showSelectedDropDown(title);
            } else if (searchOption instanceof DeliveryTypeSearchOption) {
                vinIncentivesModifySearchFragmentPresenter.onModifySearchOptionClick(searchOption);
                showSelectedDropDown(title);
            } else if (searchOption instanceof DeliveryDateSearchOption) {
                modifySearchOptionSelectedDatePickerDialog.show();
            }
        }

        /**
         * Sets the panel's title, then plays the slide-in and makes the panel visible. The values
         * themselves arrive through presentInventoryStatuses or presentDeliveryTypes.
         */
        public final void showSelectedDropDown(final String title) {
            final TextView modifySearchOptionTitleTextView = modifySearchOptionSelectedDropDown
                    .findViewById(ViewIds6.searchOptionTitle);

            modifySearchOptionTitleTextView.setText(title);
            modifySearchOptionSelectedDropDown.startAnimation(modifySearchOptionSelectedDropDownShowAnimation);
            modifySearchOptionSelectedDropDown.setVisibility(View.VISIBLE);
        }
    }
}
