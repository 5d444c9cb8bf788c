/*
 * Runs an advanced customer search form of eleven text fields. It inflates and looks up the
 * fields, builds a cached validator with rules for ten of them, and serves the presenter through
 * the FormView getters, setters and error methods. Text watchers tint the clear-all icon by
 * whether any field holds text, and each edit of the VIN field asks the parent fragment to search.
 * Five fields and their error flags go into the inherited cache in onPause and are written back in
 * onResume. onCreateView must run before setUpViews, onStart and onStop, since it assigns the
 * views and creates the presenter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.custom.TintImageView;
import com.gm.dsa.custom.TurboEditTextView;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.HashMap;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class CustomerSearchAdvancedFragment extends CustomerSearchValidator implements CustomerSearchAdvancedPresenter.FormView {
    /**
     * Color ids passed to getResources().getColor. The error color marks section titles, and
     * APP_TEXT_COLOR restores section titles and error labels to normal.
     */
    public static final int ERROR_BORDER_COLOR = ColorIds.error_border_color;
    public static final int APP_TEXT_COLOR = ColorIds.appTextColor;
    /**
     * Kept across onCreateView calls, so a recreated view reuses the same inflated layout and the
     * listeners already attached to it.
     */
    public LinearLayout formLayout;
    public TurboEditTextView firstNameEdit, lastNameEdit, organizationNameEdit, streetAddressEdit, cityEdit, stateEdit, postalCodeEdit, emailEdit, phoneEdit, vinEdit, certificateNumberEdit;
    public TurboTextView sectionOneText, sectionTwoText, firstNameError, lastNameError, organizationNameError, streetAddressError, cityError, stateError, postalCodeError, emailError, phoneError, vinError, certificateNumberError;
    public RelativeLayout clearAllLayout;
    public TintImageView clearAllIcon;
    /**
     * Built lazily by getFormValidator. onResume sets it to null to force a fresh build.
     */
    public FormValidator formValidator;
    /**
     * Created in onCreateView. onStart and onStop forward to it, so it must exist before those
     * callbacks.
     */
    public CustomerSearchAdvancedPresenter presenter;

    /**
     * These getters return each field's text trimmed by ViewHelper. getPhoneText alone returns raw
     * text.
     */
    @Override
    public String getCertificateNumber() {
        return ViewHelper.getTrimmedText(certificateNumberEdit);
    }

    @Override
    public String getVin() {
        return ViewHelper.getTrimmedText(vinEdit);
    }

    @Override
    public void setVin(String vin) {
        vinEdit.setText(vin);
    }

    /**
     * Returns the untrimmed text, including any characters the phone formatter inserted, unlike
     * getPhoneNumber.
     */
    @Override
    public String getPhoneText() {
        return phoneEdit.getText().toString();
    }

    /**
     * Needs onCreateView to have assigned formLayout, clearAllLayout, phoneEdit and clearAllIcon
     * first, because every handler here reads them.
     */
    @Override
    public void setUpViews() {
        formLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View rootView = CustomerSearchAdvancedFragment.this.getView();
                // getView is null once the fragment's view is destroyed, so the keyboard is hidden
                // only while a view still exists.
                if (rootView != null && rootView.getContext() != null) {
                    InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                }
            }
        });
        clearAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clearForm empties every field, so the cursor set on the last-name field lands at
                // position 0, the end of its now empty text.
                CustomerSearchAdvancedFragment.this.clearForm();
                CustomerSearchAdvancedFragment.this.lastNameEdit.requestFocus();
                CustomerSearchAdvancedFragment.this.lastNameEdit.setSelection(CustomerSearchAdvancedFragment.this.lastNameEdit.getText().length());
            }
        });
        // Formats phone input as it is typed and also updates the clear-all tint; see
        // PhoneTextWatcher.
        phoneEdit.addTextChangedListener(
                new PhoneTextWatcher(getTurboDatasource().getCurrentUser().sessionKey.toUpperCase()));
        // On phones only, dragging across the form hides the keyboard.
        if (!isTablet()) {
            formLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // getRawX and getRawY are screen coordinates, matching
                        // getGlobalVisibleRect. Any child whose visible rectangle misses the
                        // pointer hides the keyboard and pulls focus to the form.
                        for (int i = 0; i < formLayout.getChildCount(); i++) {
                            View v = formLayout.getChildAt(i);
                            Rect outRect = new Rect();
                            v.getGlobalVisibleRect(outRect);
                            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                formLayout.requestFocus();
                            }
                        }
                    }
                    // Returning true consumes every touch on the form, not only moves.
                    return true;
                }
            });
        }
    }

    // Need new watcher to handle auto-formatting and enabling/disabling of 'Clear All'
    public class PhoneTextWatcher extends PhoneNumberFormattingTextWatcher {

        /**
         * Passes the code to PhoneNumberFormattingTextWatcher, which picks its formatting rules
         * from that code.
         */
        public PhoneTextWatcher(String countryCode) {
            super(countryCode);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The base formatter runs first, then the clear-all tint is set from the phone field's
            // text.
            super.onTextChanged(s, start, before, count);
            if (phoneEdit.getText().toString().length() > 0) {
                clearAllIcon.setActiveClearAllTint();
            }
            else {
                clearAllIcon.setInactiveClearAllTint();
            }
        }
    }

    /**
     * Adds a watcher that, after any change to the given field, checks all eleven fields and tints
     * the clear-all icon active if any of them has text. onCreateView attaches it to each field
     * once per inflated layout.
     */
    public final void attachTextWatcher(EditText field) {
        field.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: deleting the last character of the city field while the email field
                // still holds text keeps the icon active.
                if (firstNameEdit.getText().toString().length() > 0 || lastNameEdit.getText().toString().length() > 0 || organizationNameEdit.getText().toString().length() > 0
                        || streetAddressEdit.getText().toString().length() > 0 || cityEdit.getText().toString().length() > 0 || stateEdit.getText().toString().length() > 0
                        || postalCodeEdit.getText().toString().length() > 0 || emailEdit.getText().toString().length() > 0 || phoneEdit.getText().toString().length() > 0 || vinEdit.getText().toString().length() > 0
                        || certificateNumberEdit.getText().toString().length() > 0) {
                    clearAllIcon.setActiveClearAllTint();
                }
                else {
                    clearAllIcon.setInactiveTint();
                }
            }
        });
    }

    /**
     * Acts only on the five fields that saveFormState persists. It removes the edit-box error
     * state and recolors the labels to normal text, leaving their visibility as it is.
     * getFormValidator builds the validator if needed, so the guard skips this only if the build
     * yields null.
     */
    public void clearErrors() {
        formValidator = getFormValidator();
        if (formValidator != null) {
            lastNameEdit.removeError();
            postalCodeEdit.removeError();
            emailEdit.removeError();
            phoneEdit.removeError();
            vinEdit.removeError();

            lastNameError.setTextColor(getResources().getColor(APP_TEXT_COLOR));
            postalCodeError.setTextColor(getResources().getColor(APP_TEXT_COLOR));
            emailError.setTextColor(getResources().getColor(APP_TEXT_COLOR));
            phoneError.setTextColor(getResources().getColor(APP_TEXT_COLOR));
            vinError.setTextColor(getResources().getColor(APP_TEXT_COLOR));
        }
    }

    @Override
    public void clearForm() {

        firstNameEdit.setText("");
        lastNameEdit.setText("");
        organizationNameEdit.setText("");
        streetAddressEdit.setText("");
        cityEdit.setText("");
        stateEdit.setText("");
        postalCodeEdit.setText("");
        emailEdit.setText("");
        phoneEdit.setText("");
        vinEdit.setText("");
        certificateNumberEdit.setText("");
        cache.clear();  // Clear the saved form values
        refreshFormValidation();
        clearAllIcon.setInactiveClearAllTint();
    }

    /**
     * Empties only the five persisted fields, clears the whole cache and resets their errors.
     * restoreFormState calls it just before writing saved values back.
     */
    public void clearSavedFields() {
        lastNameEdit.setText("");
        postalCodeEdit.setText("");
        emailEdit.setText("");
        phoneEdit.setText("");
        vinEdit.setText("");
        cache.clear();
        clearErrors();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null formLayout means an earlier call already inflated it. isNewLayout then guards
        // the listener setup below, so watchers are not added twice to the same views.
        boolean isNewLayout = formLayout == null;
        if (formLayout == null) {
            formLayout = (LinearLayout) inflater.inflate(LayoutIds.customer_search_advanced_form, container, false);
        }

        // ADJUST_RESIZE resizes the window for the soft keyboard, so the form shrinks rather than
        // being covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(ResourceIds2.customerSearch_menu_customerSearch));
        ToolbarHelper.hideContentView();

        // Lookups and hints run on every call, even for a reused layout, so the fields always
        // refer to the current formLayout's children.
        sectionOneText = (TurboTextView) formLayout.findViewById(ViewIds4.sectionOne_text);
        sectionOneText.setText(formatSectionTitle(getString(ResourceIds2.customerSearch_search_advancedSection1)));

        firstNameEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.first_name_edit_text);
        firstNameEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_enterFirstName)));
        firstNameError = (TurboTextView) formLayout.findViewById(ViewIds4.first_name_error);

        lastNameEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.last_name_edit_text);
        lastNameEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_enterLastName)));
        lastNameError = (TurboTextView) formLayout.findViewById(ViewIds4.last_name_error);

        organizationNameEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.organization_name_edit_text);
        organizationNameEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_organizationNameHint)));
        organizationNameError = (TurboTextView) formLayout.findViewById(ViewIds4.organization_name_error);

        streetAddressEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.street_address_edit_text);
        streetAddressEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_streetAddressHint)));
        streetAddressError = (TurboTextView) formLayout.findViewById(ViewIds4.street_address_error);

        cityEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.city_edit_text);
        cityEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_cityHint)));
        cityError = (TurboTextView) formLayout.findViewById(ViewIds4.city_error);

        stateEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.state_edit_text);
        stateEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_stateHint)));
        stateError = (TurboTextView) formLayout.findViewById(ViewIds4.state_error);

        postalCodeEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.postal_code_edit_text);
        postalCodeEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_postalCodeHint)));
        postalCodeError = (TurboTextView) formLayout.findViewById(ViewIds4.postal_code_error);

        sectionTwoText = (TurboTextView) formLayout.findViewById(ViewIds4.sectionTwo_text);
        sectionTwoText.setText(formatSectionTitle(getString(ResourceIds2.customerSearch_search_advancedSection2)));

        emailEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.email_edit_text);
        emailEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_emailAddressHint)));
        emailError = (TurboTextView) formLayout.findViewById(ViewIds4.email_error);
        // Error texts are preset for email, phone and certificate. showEmailError and
        // showPhoneError set the same text again before making the label visible.
        emailError.setText(getContext().getString(ResourceIds2.customerSearch_search_emailAddressError));

        phoneEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.phone_edit_text);
        phoneEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_phoneNumberHint)));
        phoneError = (TurboTextView) formLayout.findViewById(ViewIds4.phone_error);
        phoneError.setText(getContext().getString(ResourceIds2.customerSearch_search_phoneNumberError));

        vinEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.vin_text);
        vinEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_vinHint)));
        vinError = (TurboTextView) formLayout.findViewById(ViewIds4.vin_error);
        // Calls the parent fragment's search with the whole VIN after every edit, including
        // setText calls from clearForm, clearSavedFields and restoreFormState. The parent must be
        // a CustomerSearchFragment, or the cast throws ClassCastException.
        if (isNewLayout) {
            vinEdit.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    CustomerSearchFragment csf = (CustomerSearchFragment) getParentFragment();
                    csf.searchCustomer(s.toString());
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }

        certificateNumberEdit = (TurboEditTextView) formLayout.findViewById(ViewIds4.certificate_number_edit_text);
        certificateNumberEdit.setHint(formatHint(getString(ResourceIds2.customerSearch_search_certificateHint)));
        certificateNumberError = (TurboTextView) formLayout.findViewById(ViewIds4.certificate_number_error);
        certificateNumberError.setText(getContext().getString(ResourceIds2.customerSearch_search_certificateError));

        clearAllLayout = (RelativeLayout) formLayout.findViewById(ViewIds4.clear_all_layout);
        clearAllIcon = (TintImageView) formLayout.findViewById(ViewIds4.clear_all_icon);

        // Added once per inflated layout. phoneEdit also gets a PhoneTextWatcher in setUpViews, so
        // both watchers update the tint.
        if (isNewLayout) {
            attachTextWatcher(firstNameEdit);
            attachTextWatcher(lastNameEdit);
            attachTextWatcher(organizationNameEdit);
            attachTextWatcher(streetAddressEdit);
            attachTextWatcher(cityEdit);
            attachTextWatcher(stateEdit);
            attachTextWatcher(postalCodeEdit);
            attachTextWatcher(emailEdit);
            attachTextWatcher(phoneEdit);
            attachTextWatcher(vinEdit);
            attachTextWatcher(certificateNumberEdit);
        }

        // Starts inactive. onResume sets the final tint once saved state has been restored.
        clearAllIcon.setInactiveClearAllTint();

        // Wire up the dependencies of this fragment and its presenter
        TurboApplication application = (TurboApplication) getActivity().getApplication();
        // The module is built with this fragment, the activity and the activity's device info.
        CustomerSearchAdvancedModule module = new CustomerSearchAdvancedModule(this, getActivity(), DeviceInfo.of(getActivity()));
        ApplicationModule applicationModule = new ApplicationModule(application, getActivity());
        // Dagger's check throws if either module is null, failing before any provider uses it.
        Preconditions.checkBuilderRequirement(module, CustomerSearchAdvancedModule.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
        // DoubleCheck caches the first instance it creates, so both get calls on
        // datasourceProvider return the same object and the presenter shares turboDatasource.
        Provider datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
        Provider configurationProvider = ViewHelper.turboConfigurationProvider(applicationModule);
        Provider feedbackManagerProvider = ViewHelper.feedbackManagerProvider(applicationModule);
        Provider configurationManagerProvider = ViewHelper.configurationManagerProvider(applicationModule);
        Provider eventBusProvider = ViewHelper.eventBusProvider(applicationModule);
        Provider contextProvider = ViewHelper.contextProvider(applicationModule);
        Provider viewProvider = DoubleCheck.provider(new FormViewFactory(module));
        turboDatasource = (AppPreferences) datasourceProvider.get();
        turboConfiguration = (TurboConfiguration) configurationProvider.get();
        feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
        configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        eventBus = (AppEventBus) eventBusProvider.get();
        // The presenter gets its view from viewProvider, along with the context, datasource and
        // event bus from the providers above.
        presenter = new CustomerSearchAdvancedPresenter((Context) contextProvider.get(), (CustomerSearchAdvancedPresenter.FormView) viewProvider.get(), (AppPreferences) datasourceProvider.get(), (AppEventBus) eventBusProvider.get());

        presenter.onCreateView();
        return formLayout;
    }

    /**
     * Builds the validator on first use and caches it. All eleven fields join group 1, which uses
     * AllValid. Ten of them carry a rule that calls the matching inherited validate method when
     * evaluated, while the street address has a field entry but no rule. The rules read the field
     * views, so onCreateView must have looked them up first.
     */
    @Override
    public FormValidator getFormValidator() {
        if (formValidator == null) {
            FormValidator.FormValidatorBuilder b = FormValidator.builder();
            // Group 1 is created with an empty array of text views, and every addField below names
            // it.
            b.addGroup(1, ValidationRules.ValidationType.AllValid, new TurboTextView[0]);

            //First name
            b.addField(Integer.valueOf(1), firstNameEdit, firstNameError);
            b.addRule(firstNameEdit, new FormValidator.FieldRule() {
                @Override
                public String evaluate() {
                    return CustomerSearchAdvancedFragment.this.validateFirstName(firstNameEdit);
                }
            });

            //Last name
            b.addField(Integer.valueOf(1), lastNameEdit, lastNameError);
            b.addRule(lastNameEdit, new FormValidator.FieldRule() {
                @Override
                public String evaluate() {
                    return CustomerSearchAdvancedFragment.this.validateLastName(lastNameEdit);
                }
            });

            //Organization name
            b.addField(Integer.valueOf(1), organizationNameEdit, organizationNameError);
            b.addRule(organizationNameEdit, new FormValidator.FieldRule() {
                @Override
                public String evaluate() {
                    return CustomerSearchAdvancedFragment.this.validateOrganizationName(organizationNameEdit);
                }
            });

            //Street address
            b.addField(Integer.valueOf(1), streetAddressEdit, streetAddressError);

            //City
            b.addField(Integer.valueOf(1), cityEdit, cityError);
            b.addRule(cityEdit, new FormValidator.FieldRule() {
                @Override
                public String evaluate() {
                    return CustomerSearchAdvancedFragment.this.validateCity(cityEdit);
                }
            });

            //State
            b.addField(Integer.valueOf(1), stateEdit, stateError);
            b.addRule(stateEdit, new FormValidator.FieldRule() {
                @Override
                public String evaluate() {
                    return CustomerSearchAdvancedFragment.this.validateState(stateEdit);
                }
            });

            //Zip
            b.addField(Integer.valueOf(1), postalCodeEdit, postalCodeError);
            b.addRule(postalCodeEdit, new FormValidator.FieldRule() {
                @Override
                public String evaluate() {
                    return CustomerSearchAdvancedFragment.this.validatePostalCode(postalCodeEdit);
                }
            });

            //Email
            b.addField(Integer.valueOf(1), emailEdit, emailError);
            b.addRule(emailEdit, new FormValidator.FieldRule() {
                @Override
                public String evaluate() {
                    return CustomerSearchAdvancedFragment.this.validateEmail(emailEdit);
                }
            });

            //Phone
            b.addField(Integer.valueOf(1), phoneEdit, phoneError);
            b.addRule(phoneEdit, new FormValidator.FieldRule() {
                @Override
                public String evaluate() {
                    return CustomerSearchAdvancedFragment.this.validatePhone(phoneEdit);
                }
            });

            //Vin
            b.addField(Integer.valueOf(1), vinEdit, vinError);
            b.addRule(vinEdit, new FormValidator.FieldRule() {
                @Override
                public String evaluate() {
                    return CustomerSearchAdvancedFragment.this.validateVin(vinEdit);
                }
            });

            //Certificate Number
            b.addField(Integer.valueOf(1), certificateNumberEdit, certificateNumberError);
            b.addRule(certificateNumberEdit, new FormValidator.FieldRule() {
                @Override
                public String evaluate() {
                    return CustomerSearchAdvancedFragment.this.validateCertificateNumber(certificateNumberEdit);
                }
            });
            // getContext is null while the fragment is detached, so the build belongs in the
            // attached lifecycle.
            formValidator = b.build(getContext());

        }
        return formValidator;
    }


    @Override
    public String getFirstName() {
        return ViewHelper.getTrimmedText(firstNameEdit);
    }

    @Override
    public String getLastName() {
        return ViewHelper.getTrimmedText(lastNameEdit);
    }

    @Override
    public String getOrganizationName() {
        return ViewHelper.getTrimmedText(organizationNameEdit);
    }

    @Override
    public String getStreetAddress() {
        return ViewHelper.getTrimmedText(streetAddressEdit);
    }

    @Override
    public String getCity() {
        return ViewHelper.getTrimmedText(cityEdit);
    }

    @Override
    public String getState() {
        return ViewHelper.getTrimmedText(stateEdit);
    }

    @Override
    public String getPostalCode() {
        return ViewHelper.getTrimmedText(postalCodeEdit);
    }

    @Override
    public String getEmail() {
        return ViewHelper.getTrimmedText(emailEdit);
    }

    /**
     * replaceAll treats the customerSearch_onlyDigits string resource as a regular expression and
     * removes every match of it from the trimmed phone text.
     */
    @Override
    public String getPhoneNumber() {
        return ViewHelper.getTrimmedText(phoneEdit).replaceAll(getString(ResourceIds2.customerSearch_onlyDigits), "");
    }

    /**
     * Saves last name, postal code, email, phone and VIN into the inherited cache, keyed by view
     * id. A field is saved only when non-empty, and its error flag is stored as "true" under the
     * error label's id only alongside saved text. Example: last name "abc" with its error shown
     * and an empty postal code gives {last_name_edit_text: "abc", last_name_error: "true"}. putAll
     * merges, so older keys are overwritten or kept, never removed.
     */
    public void saveFormState() {
        HashMap<Integer, String> state = new HashMap();
        if (!StringUtils.isNullOrEmpty(lastNameEdit.getText().toString())) {
            state.put(Integer.valueOf(ViewIds4.last_name_edit_text), lastNameEdit.getText().toString());
            if (lastNameEdit.getShowError()) {
                state.put(Integer.valueOf(ViewIds4.last_name_error), "true");
            }
        }
        if (!StringUtils.isNullOrEmpty(postalCodeEdit.getText().toString())) {
            state.put(Integer.valueOf(ViewIds4.postal_code_edit_text), postalCodeEdit.getText().toString());
            if (postalCodeEdit.getShowError()) {
                state.put(Integer.valueOf(ViewIds4.postal_code_error), "true");
            }
        }
        if (!StringUtils.isNullOrEmpty(emailEdit.getText().toString())) {
            state.put(Integer.valueOf(ViewIds4.email_edit_text), emailEdit.getText().toString());
            if (emailEdit.getShowError()) {
                state.put(Integer.valueOf(ViewIds4.email_error), "true");
            }
        }
        if (!StringUtils.isNullOrEmpty(phoneEdit.getText().toString())) {
            state.put(Integer.valueOf(ViewIds4.phone_edit_text), phoneEdit.getText().toString());
            if (phoneEdit.getShowError()) {
                state.put(Integer.valueOf(ViewIds4.phone_error), "true");
            }
        }
        if (!StringUtils.isNullOrEmpty(vinEdit.getText().toString())) {
            state.put(Integer.valueOf(ViewIds4.vin_text), vinEdit.getText().toString());
            if (vinEdit.getShowError()) {
                state.put(Integer.valueOf(ViewIds4.vin_error), "true");
            }
        }
        cache.putAll(state);
    }

    /**
     * Writes the saved values back and returns true when at least one field was restored. onResume
     * uses that result to pick the clear-all tint.
     */
    public boolean restoreFormState() {
        // Copies first because clearSavedFields below empties cache; without the copy nothing
        // would be left to restore.
        HashMap<Integer, String> state = new HashMap(cache);
        boolean isChanged = false;
        // Clearing first leaves empty any field that has no saved value. The setText calls below
        // fire the text watchers, so a restored VIN starts a search.
        clearSavedFields();
        if (state.containsKey(Integer.valueOf(ViewIds4.last_name_edit_text))) {
            isChanged = true;
            lastNameEdit.setText((CharSequence) state.get(Integer.valueOf(ViewIds4.last_name_edit_text)));
            // An error flag is read only inside the branch for saved text, matching how
            // saveFormState writes it.
            if (state.containsKey(Integer.valueOf(ViewIds4.last_name_error))) {
                showLastNameError();
            }
        }
        if (state.containsKey(Integer.valueOf(ViewIds4.postal_code_edit_text))) {
            isChanged = true;
            postalCodeEdit.setText((CharSequence) state.get(Integer.valueOf(ViewIds4.postal_code_edit_text)));
            if (state.containsKey(Integer.valueOf(ViewIds4.postal_code_error))) {
                showPostalCodeError();
            }
        }
        if (state.containsKey(Integer.valueOf(ViewIds4.email_edit_text))) {
            isChanged = true;
            emailEdit.setText((CharSequence) state.get(Integer.valueOf(ViewIds4.email_edit_text)));
            if (state.containsKey(Integer.valueOf(ViewIds4.email_error))) {
                showEmailError();
            }
        }
        if (state.containsKey(Integer.valueOf(ViewIds4.phone_edit_text))) {
            isChanged = true;
            phoneEdit.setText((CharSequence) state.get(Integer.valueOf(ViewIds4.phone_edit_text)));
            if (state.containsKey(Integer.valueOf(ViewIds4.phone_error))) {
                showPhoneError();
            }
        }
        if (state.containsKey(Integer.valueOf(ViewIds4.vin_text))) {
            isChanged = true;
            vinEdit.setText((CharSequence) state.get(Integer.valueOf(ViewIds4.vin_text)));
            if (state.containsKey(Integer.valueOf(ViewIds4.vin_error))) {
                showVinError();
            }
        }
        return isChanged;
    }

    /**
     * Each show method marks the edit box, sets the label text from resources and makes the label
     * visible. clearErrors later recolors the label but does not hide it.
     */
    @Override
    public void showLastNameError() {
        lastNameEdit.showError();
        lastNameError.setText(getContext().getString(ResourceIds2.customerSearch_search_lastNameError));
        lastNameError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPostalCodeError() {
        postalCodeEdit.showError();
        postalCodeError.setText(getContext().getString(ResourceIds2.customerSearch_search_postalCodeError));
        postalCodeError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrganizationError() {
        organizationNameEdit.showError();
        organizationNameError.setText(getContext().getString(ResourceIds2.customerSearch_search_organizationError));
        organizationNameError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCityError() {
        cityEdit.showError();
        cityError.setText(getContext().getString(ResourceIds2.customerSearch_search_cityError));
        cityError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStateError() {
        stateEdit.showError();
        stateError.setText(getContext().getString(ResourceIds2.customerSearch_search_stateError));
        stateError.setVisibility(View.VISIBLE);
    }

    public void showEmailError() {
        emailEdit.showError();
        emailError.setText(getContext().getString(ResourceIds2.customerSearch_search_emailAddressError));
        emailError.setVisibility(View.VISIBLE);
    }

    public void showPhoneError() {
        phoneEdit.showError();
        phoneError.setText(getContext().getString(ResourceIds2.customerSearch_search_phoneNumberError));
        phoneError.setVisibility(View.VISIBLE);
    }

    public void showVinError() {
        vinEdit.showError();
        vinError.setText(getContext().getString(ResourceIds2.customerSearch_search_vinError));
        vinError.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestVinFocus() {
        vinEdit.requestFocus();
    }

    @Override
    public void setSectionOneErrorColor() {
        sectionOneText.setTextColor(sectionTwoText.getContext().getResources().getColor(ERROR_BORDER_COLOR));
    }

    /**
     * The section color methods come in pairs: the error versions apply ERROR_BORDER_COLOR and
     * these restore APP_TEXT_COLOR. refreshFormValidation calls both restore methods.
     */
    public void setSectionOneTextColor() {
        TextView sectionOne = sectionOneText;
        sectionOne.setTextColor(sectionOne.getContext().getResources().getColor(APP_TEXT_COLOR));
    }

    @Override
    public void setSectionTwoErrorColor() {
        TextView sectionTwo = sectionTwoText;
        sectionTwo.setTextColor(sectionTwo.getContext().getResources().getColor(ERROR_BORDER_COLOR));
    }

    public void setSectionTwoTextColor() {
        TextView sectionTwo = sectionTwoText;
        sectionTwo.setTextColor(sectionTwo.getContext().getResources().getColor(APP_TEXT_COLOR));
    }

    /**
     * Resets the validator, building it if needed, and returns both section titles to normal.
     * clearForm calls this after emptying the fields.
     */
    @Override
    public void refreshFormValidation() {
        formValidator = getFormValidator();
        if (formValidator != null) {
            formValidator.reset();
        }
        setSectionOneTextColor();
        setSectionTwoTextColor();
    }

    public void focusLastName() {
        lastNameEdit.requestFocus();
    }

    /**
     * Order matters: the validator is rebuilt, saved state is written back (firing the text
     * watchers), the tint follows whether anything was restored, and focus moves to the last name.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Nulling the cache makes getFormValidator build a new validator instead of returning the
        // old one.
        formValidator = null;
        getFormValidator();
        if (restoreFormState()) {
            clearAllIcon.setActiveClearAllTint();
        } else {
            clearAllIcon.setInactiveClearAllTint();
        }
        focusLastName();
    }

    @Override
    public void onPause() {
        // Saves the five persisted fields so that the next onResume can restore them.
        super.onPause();
        saveFormState();
    }

    @Override
    public void onStart() {
        // The presenter exists only after onCreateView, which the fragment lifecycle runs before
        // onStart.
        super.onStart();
        presenter.onStart();
    }



    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
