/*
 * Fragment form that collects last name, postal code, email, phone and VIN and acts as the View
 * for a CustomerSearchPresenter. onCreateView inflates the layout only on first use and reuses it
 * afterwards. It binds every field, adds the VIN and clear-all watchers only on that first
 * inflation, then wires its dependencies by hand from ApplicationModule and CustomerSearchModule
 * and creates the presenter, which onStart and onStop forward to. A lazily built FormValidator
 * runs the inherited validate methods for each field. onPause writes field text and error flags
 * into the inherited cache, and onResume rebuilds the validator, clears the form and reapplies
 * what the cache held.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gm.dsa.custom.TintImageView;
import com.gm.dsa.custom.TurboEditTextView;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * General customer search form with two sections, last name and postal code, then email, phone and
 * VIN. Values and error flags are kept in the shared static CustomerSearchValidator.cache map across
 * pause and resume.
 */
public class CustomerSearchGeneralFragment extends CustomerSearchValidator implements CustomerSearchPresenter.View {

    /**
     * Built lazily by getFormValidator; setting it to null, as onResume does, makes the next call
     * build a fresh one bound to the current field views.
     */
    public FormValidator formValidator;
    /**
     * The view fields are looked up again from formContainer on every onCreateView and stay null
     * until the first call.
     */
    public TurboTextView sectionOneText;
    public TurboEditTextView postalCodeEdit;
    public TurboTextView postalCodeError;

    public TurboEditTextView lastNameEdit;
    public TurboTextView lastNameError;

    public TurboTextView sectionTwoText;

    public TurboEditTextView emailEdit;
    public TurboTextView emailError;

    public TurboEditTextView phoneEdit;
    public TurboTextView phoneError;

    public TurboEditTextView vinEdit;
    public TurboTextView vinError;

    /**
     * Tapping this layout clears every field; clearAllIcon's tint shows whether any field
     * currently has text.
     */
    public RelativeLayout clearAllLayout;
    public TintImageView clearAllIcon;
    public LinearLayout formContainer;
    /**
     * Created at the end of onCreateView; onStart and onStop call it, so they rely on onCreateView
     * having run first.
     */
    public CustomerSearchPresenter presenter;

    @Override
    public String getLastName() {
        return ViewHelper.getTrimmedText(lastNameEdit);
    }

    @Override
    public String getEmail() {
        return ViewHelper.getTrimmedText(emailEdit);
    }

    @Override
    public String getVin() {
        return ViewHelper.getTrimmedText(vinEdit);
    }

    @Override
    public String getPostalCode() {
        return ViewHelper.getTrimmedText(postalCodeEdit);
    }

    @Override
    public String getPhone() {
        // Unlike the other getters this returns the raw, untrimmed text, which still holds
        // whatever separators CountryPhoneWatcher inserts as the user types.
        return phoneEdit.getText().toString();
    }

    @Override
    public String getPhoneDigits() {
        // Takes the trimmed phone text and removes every match of the regular expression stored in
        // the customerSearch_onlyDigits string resource, so the result depends entirely on that
        // pattern.
        String phoneNumber = ViewHelper.getTrimmedText(phoneEdit);
        return phoneNumber.replaceAll(getString(StringIds.customerSearch_onlyDigits), "");
    }

    @Override
    public void setVin(String vin) {
        vinEdit.setText(vin);
    }

    @Override
    public void clearForm() {
        // Setting each field to an empty string fires its text watchers, including the VIN
        // watcher, which calls the parent's searchCustomer with an empty string.
        lastNameEdit.setText("");
        postalCodeEdit.setText("");
        emailEdit.setText("");
        phoneEdit.setText("");
        vinEdit.setText("");
        // Emptying the inherited cache here means a later restoreFormState finds nothing until
        // saveFormState runs again.
        cache.clear();
        // revalidate runs the validator over the now empty fields and resets both section titles;
        // the icon is then set inactive explicitly because every field is empty.
        revalidate();
        clearAllIcon.setInactiveClearAllTint();
    }

    @Override
    public void revalidate() {
        // getFormValidator builds the validator when it is null, so this does not depend on an
        // earlier call.
        formValidator = getFormValidator();
        if (formValidator != null) formValidator.validate();
        // Section titles go back to appTextColor after validating, so a highlight set earlier by
        // highlightSectionOne or highlightSectionTwo does not survive a revalidate.
        restoreSectionOneColor();
        restoreSectionTwoColor();
    }

    @Override
    public FormValidator getFormValidator() {
        // Built once and reused until formValidator is set to null; the builder is handed the
        // field and error views that are current at build time.
        if (formValidator == null) {
            FormValidator.Builder builder = FormValidator.builder();
            // Group 1 uses ValidationType.AllValid with an empty title array, and all five fields
            // below are added to this same group.
            builder.addGroup(1, ValidationRules.ValidationType.AllValid, new TurboTextView[]{});
            builder.addField(1, lastNameEdit, lastNameError);
            // Each rule is asked for its error only when validation runs, reading the fragment's
            // current field at that moment and passing it to the matching validate method
            // inherited from CustomerSearchValidator.
            builder.addRule(lastNameEdit, new FormValidator.FieldRule() {
                @Override
                public String getError() {
                    return validateLastName(lastNameEdit);
                }
            });
            builder.addField(1, postalCodeEdit, postalCodeError);
            builder.addRule(postalCodeEdit, new FormValidator.FieldRule() {
                @Override
                public String getError() {
                    return validatePostalCode(postalCodeEdit);
                }
            });
            builder.addField(1, emailEdit, emailError);
            builder.addRule(emailEdit, new FormValidator.FieldRule() {
                @Override
                public String getError() {
                    return validateEmail(emailEdit);
                }
            });
            builder.addField(1, phoneEdit, phoneError);
            builder.addRule(phoneEdit, new FormValidator.FieldRule() {
                @Override
                public String getError() {
                    return validatePhone(phoneEdit);
                }
            });
            builder.addField(1, vinEdit, vinError);
            builder.addRule(vinEdit, new FormValidator.FieldRule() {
                @Override
                public String getError() {
                    return validateVin(vinEdit);
                }
            });
            // build receives getContext(), which is null while the fragment is not attached to a
            // host.
            formValidator = builder.build(getContext());
        }
        return formValidator;
    }

    /**
     * Registers a watcher on one field that, on every change, checks all five fields, so the icon
     * stays active while any of them holds text; deleting the last letter of the last name while
     * email still reads "a" leaves it active.
     */
    public final void attachClearButtonWatcher(TurboEditTextView text) {
        text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Raw, untrimmed lengths are compared, so a field holding a single space counts as
                // filled.
                if (postalCodeEdit.getText().toString().length() > 0
                        || lastNameEdit.getText().toString().length() > 0
                        || emailEdit.getText().toString().length() > 0
                        || phoneEdit.getText().toString().length() > 0
                        || vinEdit.getText().toString().length() > 0) {
                    clearAllIcon.setActiveClearAllTint();
                } else {
                    clearAllIcon.setInactiveClearAllTint();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Called from onResume so the last name field takes focus each time the form comes back.
     */
    public void requestInitialFocus() {
        lastNameEdit.requestFocus();
    }

    @Override
    public void highlightSectionOne() {
        // The colour is resolved through sectionTwoText's context; both titles belong to the same
        // inflated formContainer.
        sectionOneText.setTextColor(sectionTwoText.getContext().getResources().getColor(errorBorderColorRes));
    }

    @Override
    public void highlightSectionTwo() {
        sectionTwoText.setTextColor(sectionTwoText.getContext().getResources().getColor(errorBorderColorRes));
    }

    @Override
    public void showPostalCodeError() {
        // Marks the field in error, fills the message from resources and makes the error view
        // visible; restoreFormState calls this and the other show error methods when a saved error
        // flag is present.
        postalCodeEdit.showError();
        postalCodeError.setText(getContext().getString(StringIds.customerSearch_search_postalCodeError));
        postalCodeError.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showLastNameError() {
        lastNameEdit.showError();
        lastNameError.setText(getContext().getString(StringIds.customerSearch_search_lastNameError));
        lastNameError.setVisibility(android.view.View.VISIBLE);
    }

    public void showEmailError() {
        emailEdit.showError();
        emailError.setText(getContext().getString(StringIds.customerSearch_search_emailAddressError));
        emailError.setVisibility(android.view.View.VISIBLE);
    }

    public void showPhoneError() {
        phoneEdit.showError();
        phoneError.setText(getContext().getString(StringIds.customerSearch_search_phoneNumberError));
        phoneError.setVisibility(android.view.View.VISIBLE);
    }

    public void showVinError() {
        vinEdit.showError();
        vinError.setText(getContext().getString(StringIds.customerSearch_search_vinError));
        vinError.setVisibility(android.view.View.VISIBLE);
    }

    public void restoreSectionOneColor() {
        sectionOneText.setTextColor(sectionOneText.getContext().getResources().getColor(appTextColorRes));
    }

    public void restoreSectionTwoColor() {
        sectionTwoText.setTextColor(sectionTwoText.getContext().getResources().getColor(appTextColorRes));
    }

    @Override
    public void focusVin() {
        vinEdit.requestFocus();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept in formContainer, so a later onCreateView reuses it;
        // newContainer is true only for the first inflation and gates the listeners added below,
        // which keeps watchers from stacking up on the reused views.
        boolean newContainer = formContainer == null;
        if (newContainer) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            formContainer = (LinearLayout) inflater.inflate(LayoutIds.customer_search_general_form, container, false);
        }

        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, keeping the lower
        // fields reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(StringIds.customerSearch_menu_customerSearch));
        ToolbarHelper.hideContentView();

        // find views
        sectionOneText = (TurboTextView) formContainer.findViewById(ViewIds4.sectionOne_text);
        // Titles and hints are reapplied on every call, even when the layout is reused.
        sectionOneText.setText(formatSectionTitle(getString(StringIds.customerSearch_search_generalSection1)));
        postalCodeEdit = (TurboEditTextView) formContainer.findViewById(ViewIds4.postal_code_edit_text);
        postalCodeEdit.setHint(formatHint(getString(StringIds.customerSearch_search_postalCodeHint)));
        postalCodeError = (TurboTextView) formContainer.findViewById(ViewIds4.postal_code_error);
        lastNameEdit = (TurboEditTextView) formContainer.findViewById(ViewIds4.last_name_edit_text);
        lastNameEdit.setHint(formatHint(getString(StringIds.customerSearch_search_enterLastName)));
        lastNameError = (TurboTextView) formContainer.findViewById(ViewIds4.last_name_error);
        sectionTwoText = (TurboTextView) formContainer.findViewById(ViewIds4.sectionTwo_text);
        sectionTwoText.setText(formatSectionTitle(getString(StringIds.customerSearch_search_generalSection2)));
        emailEdit = (TurboEditTextView) formContainer.findViewById(ViewIds4.email_edit_text);
        emailEdit.setHint(formatHint(getString(StringIds.customerSearch_search_emailAddressHint)));
        emailError = (TurboTextView) formContainer.findViewById(ViewIds4.email_error);
        phoneEdit = (TurboEditTextView) formContainer.findViewById(ViewIds4.phone_edit_text);
        phoneEdit.setHint(formatHint(getString(StringIds.customerSearch_search_phoneNumberHint)));
        phoneError = (TurboTextView) formContainer.findViewById(ViewIds4.phone_error);
        vinEdit = (TurboEditTextView) formContainer.findViewById(ViewIds4.vin_text);
        vinEdit.setHint(formatHint(getString(StringIds.customerSearch_search_vinHint)));
        vinError = (TurboTextView) formContainer.findViewById(ViewIds4.vin_error);
        // On every VIN change, including programmatic setText from clearForm, setVin and
        // restoreFormState, the full text goes to the parent's searchCustomer; the parent must be
        // a CustomerSearchFragment for this cast to work.
        if (newContainer) vinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((CustomerSearchFragment)getParentFragment()).searchCustomer(s.toString());
            }
        });
        clearAllLayout = (RelativeLayout) formContainer.findViewById(ViewIds4.clear_all_layout);
        clearAllIcon = (TintImageView)formContainer.findViewById(ViewIds4.clear_all_icon);

        if (newContainer) {
            attachClearButtonWatcher(lastNameEdit);
            attachClearButtonWatcher(postalCodeEdit);
            attachClearButtonWatcher(emailEdit);
            attachClearButtonWatcher(phoneEdit);
            attachClearButtonWatcher(vinEdit);
        }

        // Starts inactive regardless of field content; onResume then sets the tint from the
        // restored state.
        clearAllIcon.setInactiveClearAllTint();


        // Dependencies are wired by hand in the style of generated Dagger code: two modules feed a
        // set of Providers, and each result is cast and stored before the presenter is built.
        TurboApplication application = (TurboApplication) getActivity().getApplication();
        FragmentActivity activity = getActivity();
        ContextModule contextModule = ContextModule.of(getActivity());
        CustomerSearchModule searchModule = new CustomerSearchModule(this, activity, contextModule);
        FragmentActivity hostActivity = getActivity();
        ApplicationModule appModule = new ApplicationModule(application, hostActivity);
        // checkBuilderRequirement throws IllegalStateException for a null module; both modules
        // were just constructed, so these checks pass.
        Preconditions.checkBuilderRequirement(searchModule, CustomerSearchModule.class);
        Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);
        // DoubleCheck.provider caches its first result, so the datasource fetched again below is
        // the same instance stored in turboDatasource.
        Provider datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(appModule));
        Provider configurationProvider = ViewHelper.turboConfigurationProvider(appModule);
        Provider feedbackProvider = ViewHelper.feedbackManagerProvider(appModule);
        Provider configurationManagerProvider = ViewHelper.configurationManagerProvider(appModule);
        Provider eventBusProvider = ViewHelper.eventBusProvider(appModule);
        Provider contextProvider = ViewHelper.contextProvider(appModule);
        Provider viewProvider = DoubleCheck.provider(new SearchViewFactory(searchModule));
        Provider bindingProvider = DoubleCheck.provider(new SearchBindingFactory(searchModule));
        // These five assignments fill fields declared higher in the class hierarchy, not in this
        // class.
        turboDatasource = (AppPreferences) datasourceProvider.get();
        turboConfiguration = (TurboConfiguration) configurationProvider.get();
        feedbackManager = (FeedbackManager) feedbackProvider.get();
        configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        eventBus = (AppEventBus) eventBusProvider.get();
        Context context = (Context) contextProvider.get();
        CustomerSearchPresenter.View searchView = (CustomerSearchPresenter.View) viewProvider.get();
        AppPreferences datasource = (AppPreferences) datasourceProvider.get();
        AppEventBus bus = (AppEventBus) eventBusProvider.get();
        // The result is discarded; the call only makes SearchBindingFactory produce its value,
        // which DoubleCheck then keeps.
        bindingProvider.get();
        // The presenter receives the view from viewProvider, built from searchModule, rather than
        // this fragment directly.
        presenter = new CustomerSearchPresenter(context, searchView, datasource, bus);

        presenter.onCreateView();
        return formContainer;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause and writes the current field text and error flags into the
        // cache.
        saveFormState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dropping the old validator forces getFormValidator to rebuild it against the field views
        // bound in the latest onCreateView.
        formValidator = null;
        getFormValidator();
        // restoreFormState returns true when text for at least one field was saved, which is taken
        // to mean the form has content.
        if (restoreFormState()) {
            clearAllIcon.setActiveClearAllTint();
        } else {
            clearAllIcon.setInactiveClearAllTint();
        }
        requestInitialFocus();
        // The parent is optional here; when present it must be a CustomerSearchFragment.
        if (getParentFragment() != null) {
            CustomerSearchFragment parent = (CustomerSearchFragment) getParentFragment();
            parent.onFormResumed();
        }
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
        // A tap on the form background hides the soft keyboard; getView() is null-checked because
        // it returns null once the fragment's view is destroyed.
        formContainer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                android.view.View view = getView();
                if (view != null && view.getContext() != null) {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        clearAllLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // clearForm empties every field, so the selection that follows puts the cursor at
                // position 0 in the empty last name field.
                clearForm();
                lastNameEdit.requestFocus();
                lastNameEdit.setSelection(lastNameEdit.getText().length());
            }
        });

        // Formats the phone field for the country code taken from the current user's sessionKey in
        // upper case; getCurrentUser() must return a user at this point.
        phoneEdit.addTextChangedListener(new CountryPhoneWatcher(getTurboDatasource().getCurrentUser().sessionKey.toUpperCase()));

        // Only phones get the drag handler below.
        if(!isTablet()) {
            formContainer.setOnTouchListener(new android.view.View.OnTouchListener() {

                @Override
                public boolean onTouch(android.view.View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        // Each child whose visible screen area does not contain the touch point
                        // hides the keyboard and pulls focus to the container, so with two or more
                        // children a drag inside one child still triggers this through the others.
                        for (int i = 0; i < formContainer.getChildCount(); i++) {
                            android.view.View v = formContainer.getChildAt(i);

                            Rect outRect = new Rect();
                            v.getGlobalVisibleRect(outRect);
                            if (!outRect.contains((int)motionEvent.getRawX(), (int)motionEvent.getRawY())) {
                                InputMethodManager imm = (InputMethodManager) view.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                formContainer.requestFocus();
                            }
                        }
                    }
                    // Returning true consumes every touch event, so on phones the container's own
                    // touch handling, including its click listener, is not reached.
                    return true;
                }
            });
        }
    }

    public class CountryPhoneWatcher extends PhoneNumberFormattingTextWatcher {
        /**
         * An inner class, so it can reach phoneEdit and clearAllIcon of the enclosing fragment.
         */
        public CountryPhoneWatcher(final String countryCode) {
            super(countryCode);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The base class formats the number first; the tint then depends only on the phone
            // field's length.
            super.onTextChanged(s, start, before, count);
            if (phoneEdit.getText().toString().length() > 0) {
                clearAllIcon.setActiveClearAllTint();
            } else {
                clearAllIcon.setInactiveClearAllTint();
            }
        }
    }

    /**
     * Copies the cache, clears the form, then for each field with saved text sets that text and
     * shows its error if the matching error key exists; an error key without saved text is
     * ignored. Example: {last_name_edit_text: "Lee", last_name_error: "true"} restores "Lee",
     * shows the last name error and returns true, while an empty cache returns false.
     */
    public boolean restoreFormState() {
        // copy first: clearForm() empties the shared map
        Map<Integer, String> formState = new HashMap<>(cache);

        clearForm();

        boolean didRestore = false;

        if (formState.containsKey(ViewIds4.last_name_edit_text)) {
            lastNameEdit.setText(formState.get(ViewIds4.last_name_edit_text));
            // Only the key's presence counts; the stored value is never read.
            if (formState.containsKey(ViewIds4.last_name_error)) {
                showLastNameError();
            }
            didRestore = true;
        }

        if (formState.containsKey(ViewIds4.postal_code_edit_text)) {
            postalCodeEdit.setText(formState.get(ViewIds4.postal_code_edit_text));
            if (formState.containsKey(ViewIds4.postal_code_error)) {
                showPostalCodeError();
            }
            didRestore = true;
        }

        if (formState.containsKey(ViewIds4.email_edit_text)) {
            emailEdit.setText(formState.get(ViewIds4.email_edit_text));
            if (formState.containsKey(ViewIds4.email_error)) {
                showEmailError();
            }
            didRestore = true;
        }

        if (formState.containsKey(ViewIds4.phone_edit_text)) {
            phoneEdit.setText(formState.get(ViewIds4.phone_edit_text));
            if (formState.containsKey(ViewIds4.phone_error)) {
                showPhoneError();
            }
            didRestore = true;
        }

        if (formState.containsKey(ViewIds4.vin_text)) {
            vinEdit.setText(formState.get(ViewIds4.vin_text));
            if (formState.containsKey(ViewIds4.vin_error)) {
                showVinError();
            }
            didRestore = true;
        }

        return didRestore;
    }

    /**
     * Keys are the fields' view ids, plus a separate error-view id key holding "true" when the
     * field is in error; empty fields store nothing. A last name "Lee" in error with all else
     * empty adds exactly those two entries.
     */
    public void saveFormState() {
        Map<Integer, String> formState = new HashMap<>();
        if (!StringUtils.isEmpty(lastNameEdit.getText().toString())) {
            formState.put(ViewIds4.last_name_edit_text, lastNameEdit.getText().toString());
            if (lastNameEdit.getShowError()) {
                formState.put(ViewIds4.last_name_error, "true");
            }
        }
        if (!StringUtils.isEmpty(postalCodeEdit.getText().toString())) {
            formState.put(ViewIds4.postal_code_edit_text, postalCodeEdit.getText().toString());
            if (postalCodeEdit.getShowError()) {
                formState.put(ViewIds4.postal_code_error, "true");
            }
        }
        if (!StringUtils.isEmpty(emailEdit.getText().toString())) {
            formState.put(ViewIds4.email_edit_text, emailEdit.getText().toString());
            if (emailEdit.getShowError()) {
                formState.put(ViewIds4.email_error, "true");
            }
        }
        if (!StringUtils.isEmpty(phoneEdit.getText().toString())) {
            formState.put(ViewIds4.phone_edit_text, phoneEdit.getText().toString());
            if (phoneEdit.getShowError()) {
                formState.put(ViewIds4.phone_error, "true");
            }
        }
        if (!StringUtils.isEmpty(vinEdit.getText().toString())) {
            formState.put(ViewIds4.vin_text, vinEdit.getText().toString());
            if (vinEdit.getShowError()) {
                formState.put(ViewIds4.vin_error, "true");
            }
        }
        // putAll merges into the cache without clearing it first, so keys saved earlier for fields
        // that are now empty remain until clearForm runs.
        cache.putAll(formState);
    }


    /**
     * Colour resources: the error colour for highlighted section titles and the normal text colour
     * that restoreSectionOneColor and restoreSectionTwoColor put back.
     */
    public static final int errorBorderColorRes = ColorIds.error_border_color;
    public static final int appTextColorRes = ColorIds.appTextColor;
}
