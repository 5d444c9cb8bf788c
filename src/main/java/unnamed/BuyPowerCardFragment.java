/*
 * Shows a form for a card number, last name, postal code and optional bonus code, and hands the
 * calculate and disclaimer taps to a BuyPowerCardPresenter that answers through the
 * BuyPowerCardView methods. onCreateView binds every view, builds the presenter and its
 * dependencies by hand, attaches the text watchers and the keyboard listener, and shows the
 * placeholder bonus amount. The other methods read the fields set there, so onCreateView must run
 * first. Every field edit sends all four current texts to the presenter's updateClearAllState. The
 * lifecycle methods keep the soft keyboard visible with a resizing window while the screen is
 * showing, and hide it when the screen pauses or stops.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.custom.TurboEditTextView;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.text.NumberFormat;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class BuyPowerCardFragment extends BaseToolbarFragment implements BuyPowerCardPresenter.BuyPowerCardView {
    public TurboTextView requiredFieldLabel;
    public TurboTextView cardNumberLabel;
    public TurboEditTextView cardNumberEditText;
    public TurboTextView cardNumberErrorText;
    public TurboTextView lastNameLabel;
    public TurboEditTextView lastNameEditText;
    public TurboTextView lastNameErrorText;
    public TurboTextView postalCodeLabel;
    public TurboEditTextView postalCodeEditText;
    public TurboTextView postalCodeErrorText;
    public TurboEditTextView bonusCodeEditText;
    public TurboTextView earningsText;
    public TurboTextView bonusEarningText;
    public TextView disclaimerButton;
    public Button calculateEarningsButton;
    public View rootView;
    public RelativeLayout disclaimerLayout;
    public ImageView clearAllIcon;
    public RelativeLayout clearAllLayout;
    public TurboTextView clearAllText;
    /**
     * Created in onCreateView and added to rootView's tree observer there and again in onResume;
     * pause, stop, detach and destroy each remove it.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Built lazily by getFormValidator and then cached; until then it is null, and resetForm
     * checks that to decide how to clear the fields.
     */
    public FormValidator formValidator;

    public BuyPowerCardPresenter presenter;

    /**
     * Parsed from the decimal hint string in onCreateView, then formatted with currencyFormat as
     * the bonus amount shown before any result and after each clear-all.
     */
    public double decimalValue;
    public String decimalHint;
    /**
     * Currency formatter for the datasource's selected locale. It is created only after the
     * presenter, because its locale comes from the presenter's datasource.
     */
    public NumberFormat currencyFormat;
    /**
     * Host context saved in onAttach, which runs before onCreateView, so the string and colour
     * lookups there can use it.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard shown and lets the window shrink above it. onResume sets this again
        // because onPause and onStop switch the mode to hidden.
        final Window win = getActivity().getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Attached to the clear-all icon and layout only while activeClearAll is in effect. After the
     * reset, focus goes back to the card number field with the cursor at the end of its text, so
     * the user can type at once.
     */
    public View.OnClickListener clearAllListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetForm();
            cardNumberEditText.requestFocus();
            cardNumberEditText.setSelection(cardNumberEditText
                    .getText().length());
        }
    };


    /**
     * Forwards calculate taps to the presenter; setUpViews attaches it to the button.
     */
    public View.OnClickListener calculateEarningsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.onCalculateClicked();
        }
    };

    /**
     * ACTION_DIAL opens the dialer with the fixed number filled in but does not place the call, so
     * no call permission is needed. NEW_TASK lets the dialer start in its own task.
     */
    public DialogInterface.OnClickListener dialCallListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:18005550100"));
            dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(dial);
        }
    };

    /**
     * Second listener of the phone-only confirm dialog in showMessage; it only closes the dialog.
     */
    public DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
        }
    };

    public View.OnClickListener disclaimerListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.onDisclaimerClicked();
        }
    };

    @Override
    public void setUpViews() {
        // Tapping empty space on the root hides the soft keyboard through the window token of the
        // fragment's view. When getView() returns null, nothing happens.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View currentFocus = getView();
                if (currentFocus != null && currentFocus.getContext() != null) {
                    InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        });
        // Expects onCreateView to have bound the button and the disclaimer view; called earlier,
        // these fields would still be null.
        calculateEarningsButton.setOnClickListener(calculateEarningsListener);
        disclaimerButton.setOnClickListener(disclaimerListener);
    }

    @Override
    public FormValidator getFormValidator() {
        // Builds the validator once and reuses it on later calls. All three required fields go
        // into requirement group 1 with the AllValid rule, and each is paired with its error view
        // and message. The bonus code is not added, so it is never validated here.
        if (formValidator != null) {
            return formValidator;
        }
        FormValidator.FormValidatorBuilder builder = FormValidator.createBuilder();
        builder.setRequirement(1, ValidationRules.ValidationType.AllValid);

        builder.addField(1, cardNumberEditText, cardNumberErrorText);
        builder.setErrorMessage(cardNumberEditText, StringResources.turbo_buyPowerCard_cardNumberError);

        builder.addField(1, lastNameEditText, lastNameErrorText);
        builder.setErrorMessage(lastNameEditText, StringResources.common_lastNameError);

        builder.addField(1, postalCodeEditText, postalCodeErrorText);
        builder.setErrorMessage(postalCodeEditText, StringResources.common_postalCodeError);

        formValidator = builder.build(getContext());
        return formValidator;
    }

    @Override
    public void showDisclaimer(String disclaimer) {
        // The button listener is empty, so the OK button takes no action of its own.
        StringUtils.createDialogWithTitle(getContext(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // do nothing
            }
        }, getString(StringResources.turbo_buyPowerCard_disclaimerAllCaps), disclaimer,
                getString(StringResources.common_ok)).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focuses the card number field each time the screen starts, with the cursor after any
        // restored text.
        cardNumberEditText.requestFocus();
        cardNumberEditText.setSelection(cardNumberEditText
                .getText().length());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter resumes first. The clear-all state is then recomputed from the current
        // texts, because restored fields can hold text that no watcher reported.
        presenter.onResume();
        presenter.updateClearAllState(cardNumberEditText.getText().toString(), lastNameEditText.getText().toString(),
                postalCodeEditText.getText().toString(), bonusCodeEditText.getText().toString());
        // Removing before adding keeps a single registration. onCreateView already added the
        // listener, so without the removal the first resume would register it twice.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        final Window win = getActivity().getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void setBonusEarningCode(String text) {
        bonusCodeEditText.setText(text);
    }

    @Override
    public String getBonusEarningCode() {
        return HtmlBuilder.getTrimmedText(bonusCodeEditText);
    }

    @Override
    public String getLastFourAccountNumber() {
        // Returns what getTrimmedText gives for the card number field; no length check on the
        // number is made here.
        return HtmlBuilder.getTrimmedText(cardNumberEditText);
    }

    @Override
    public String getLastName() {
        return HtmlBuilder.getTrimmedText(lastNameEditText);
    }


    @Override
    public String getPostalCode() {
        return HtmlBuilder.getTrimmedText(postalCodeEditText);
    }

    @Override
    public String getDisclaimerText() {
        return getString(StringResources.turbo_buyPowerCard_disclaimerText);
    }

    public void resetForm() {
        // Once a validator exists, its reset handles the three validated fields; before the first
        // getFormValidator call they are emptied directly instead. The bonus code and earnings are
        // emptied in both cases, and inActiveClearAll then dims the control and restores the
        // placeholder bonus amount.
        if (formValidator != null) {
            formValidator.reset();
        } else {
            cardNumberEditText.setText("");
            lastNameEditText.setText("");
            postalCodeEditText.setText("");
        }
        bonusCodeEditText.setText("");
        earningsText.setText("");
        inActiveClearAll();
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        // The view interface's dismiss maps onto the base class's hide method.
        super.hideProgressDialog();
    }

    @Override
    public void showError(String errorMsg) {
        // Alert with an empty title and an OK button whose listener does nothing.
        StringUtils.createAlertDialog(getContext(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        }, "", errorMsg, getString(StringResources.common_ok)).show();
    }

    @Override
    public void showMessage(String title) {
        // Tablets get a plain alert. Other devices get a confirm dialog whose listeners are
        // dialCallListener and dismissListener and whose button labels are the call and OK
        // strings.
        if (isTablet()) {
            StringUtils.createAlertDialog(getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // do nothing
                }
            }, "", title, getString(StringResources.common_ok)).show();
        } else {
            StringUtils.createConfirmDialog(getContext(), dialCallListener, dismissListener, title,
                    context.getString(StringResources.turbo_buyPowerCard_call),
                    context.getString(StringResources.common_ok)).show();
        }
    }

    @Override
    public void showEarnings(String bonusPlayed, String totalEarnings, String bonusEarnings) {
        // The bonus field is filled only when the user left it empty. It gets the played bonus if
        // the presenter sent one; otherwise it gets the not-found text, loaded from the resource
        // id by setText(int). A code the user typed is never overwritten.
        if (bonusCodeEditText.getText() != null && bonusCodeEditText.getText().toString().isEmpty()) {
            if (bonusPlayed == null || bonusPlayed.isEmpty()) {
                bonusCodeEditText.setText(StringResources.turbo_buyPowerCard_bonusNotFoundAllCaps);
            } else {
                bonusCodeEditText.setText(bonusPlayed);
            }
        }
        // String.valueOf shows a null total as the text "null".
        earningsText.setText(String.valueOf(totalEarnings));
        // A null or empty bonus amount leaves the previous bonus line, such as the placeholder, as
        // it was.
        if (bonusEarnings != null && !bonusEarnings.isEmpty()) {
            setBonusEarningText(bonusEarnings);
        }
    }

    @Override
    public void inActiveClearAll(){
        // Removes both click listeners and dims the icon tint and label to the light colour, so
        // the control looks disabled and does nothing. It also puts back the placeholder bonus
        // amount.
        clearAllLayout.setOnClickListener(null);
        clearAllIcon.setOnClickListener(null);
        clearAllIcon.setClickable(false);
        clearAllIcon.setImageTintList(ColorStateList.valueOf(ContextCompat
                .getColor(context, ColorResources.buypower_card_light_text_color)));
        clearAllText.setTextColor(getResources().getColor(ColorResources.buypower_card_light_text_color));
        setBonusEarningText(currencyFormat.format(decimalValue));
    }

    @Override
    public void activeClearAll() {
        // Reverses inActiveClearAll: the layout and the icon both get clearAllListener, and the
        // tint and label return to the normal text colour.
        clearAllLayout.setOnClickListener(clearAllListener);
        clearAllIcon.setOnClickListener(clearAllListener);
        clearAllIcon.setClickable(true);
        clearAllIcon.setImageTintList(ColorStateList.valueOf(ContextCompat
                .getColor(context, ColorResources.buypower_card_text_color)));
        clearAllText.setTextColor(getResources().getColor(ColorResources.buypower_card_text_color));
    }

    public final void enableClearAll(TurboEditTextView editText) {
        // A null field is skipped. Each watcher reads all four fields and calls the presenter, so
        // all four fields must be bound and presenter set before any field's text changes. In
        // onCreateView the watchers are added before the presenter exists; this works because
        // binding views and setting hints do not change the text.
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    presenter.updateClearAllState(cardNumberEditText.getText().toString(), lastNameEditText.getText().toString(),
                            postalCodeEditText.getText().toString(), bonusCodeEditText.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    public final void setBonusEarningText(String bonusWinnings) {
        // Inserts the amount into the includes-bonus template with String.format; the template
        // needs a placeholder for the amount to appear.
        String bonusText = String.format(context.getString(StringResources.turbo_buyPowerCard_includesBonus),
                bonusWinnings);
        bonusEarningText.setText(bonusText);
    }

    @Override
    public void clearErrors() {
        // Goes through getFormValidator, so a call made before any validation builds the validator
        // first.
        getFormValidator().clearErrors();
    }

    public void focusBonusCode() {
        bonusCodeEditText.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view is bound before the steps below, because the hints, the asterisk colouring
        // and the placeholder amount all use these fields.
        rootView = inflater.inflate(LayoutResources.buy_power_card, container, false);

        cardNumberLabel = rootView.findViewById(ViewIds.buy_power_card_number);
        cardNumberEditText = rootView.findViewById(ViewIds.buy_power_card_number_edit_text);
        enableClearAll(cardNumberEditText);

        cardNumberErrorText = rootView.findViewById(ViewIds.buy_power_card_number_text_error);

        lastNameLabel = rootView.findViewById(ViewIds.buy_power_card_last_name_label);
        lastNameEditText = rootView.findViewById(ViewIds.buy_power_card_last_name_edit_text);
        enableClearAll(lastNameEditText);

        lastNameErrorText = rootView.findViewById(ViewIds.buy_power_card_last_name_text_error);

        postalCodeLabel = rootView.findViewById(ViewIds.buy_power_card_postal_code_label);
        postalCodeEditText = rootView.findViewById(ViewIds.buy_power_card_postal_code_edit_text);
        enableClearAll(postalCodeEditText);

        postalCodeErrorText = rootView.findViewById(ViewIds.buy_power_card_postal_code_text_error);

        bonusCodeEditText = rootView.findViewById(ViewIds.buy_power_card_bonus_code_edit_text);
        enableClearAll(bonusCodeEditText);
        earningsText = rootView.findViewById(ViewIds.earningsEditTextId);
        bonusEarningText = rootView.findViewById(ViewIds.bonus_earning_text);
        disclaimerLayout = rootView.findViewById(ViewIds.disclaimer_id);

        clearAllLayout = rootView.findViewById(ViewIds.buy_power_card_clear_all_layout);
        clearAllIcon = rootView.findViewById(ViewIds.buy_power_card_clear_all_icon);
        clearAllText = rootView.findViewById(ViewIds.buy_power_card_clear_all_text);
        calculateEarningsButton = rootView.findViewById(ViewIds.calculateEarningsButtonId);
        disclaimerButton = rootView.findViewById(ViewIds.disclaimerButtonId);
        requiredFieldLabel = rootView.findViewById(ViewIds.required_field_label);
        String message = getString(StringResources.turbo_estimatorCommon_requiredField);
        // With the format "%s %s" and the argument "* ", the label reads an asterisk, two spaces,
        // then the message. setupTextAsteriskColor later colours that asterisk at index 0.
        requiredFieldLabel.setText(String.format("%s %s", "* ", message));

        initToolbar(StringResources.turbo_buyPowerCard_title);

        // wire up the presenter's dependencies by hand
        TurboApplication application = (TurboApplication) getActivity().getApplication();
        // The modules wrap this fragment, its activity and the application.
        // checkBuilderRequirement only rejects a null module.
        BuyPowerCardFragmentModule fragmentModule = new BuyPowerCardFragmentModule(this);
        ActivityModule activityModule = new ActivityModule(getActivity());
        ApplicationModule applicationModule = new ApplicationModule(application, getActivity());

        Preconditions.checkBuilderRequirement(fragmentModule, BuyPowerCardFragmentModule.class);
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);

        // DoubleCheck.provider memoizes, so the two get() calls on this provider, here and in the
        // presenter constructor, return the same AppPreferences instance. The view and
        // activity-service providers are memoized the same way.
        Provider turboDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
        Provider turboConfigurationProvider = HtmlBuilder.provideTurboConfiguration(applicationModule);
        Provider feedbackManagerProvider = HtmlBuilder.provideFeedbackManager(applicationModule);
        Provider configurationManagerProvider = HtmlBuilder.provideConfigurationManager(applicationModule);
        Provider eventBusProvider = HtmlBuilder.provideEventBus(applicationModule);
        Provider contextProvider = HtmlBuilder.provideContext(applicationModule);
        Provider viewProvider = DoubleCheck.provider(new BuyPowerCardViewFactory(fragmentModule));
        Provider activityServiceProvider = DoubleCheck.provider(new ActivityServiceFactory(activityModule));

        // These fields are not declared in this class, so they are inherited from the base
        // fragment and are filled here for it.
        turboDatasource = (AppPreferences) turboDatasourceProvider.get();
        turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
        feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
        configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        eventBus = (EventBus) eventBusProvider.get();

        // The presenter is given the context, the view from the fragment module, the shared
        // datasource, the event bus and the activity service. It must exist before currencyFormat
        // below, which asks it for the datasource.
        presenter = new BuyPowerCardPresenter((Context) contextProvider.get(),
                (BuyPowerCardPresenter.BuyPowerCardView) viewProvider.get(),
                (AppPreferences) turboDatasourceProvider.get(), (EventBus) eventBusProvider.get(),
                (ActivityService) activityServiceProvider.get());

        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With adjustResize the keyboard shrinks this layout but not the window's root
                // view. Example: a root of 2000 px and a layout of 1400 px give a difference of
                // 600, above 2000 / 4 = 500, so the disclaimer is hidden; a difference of 300 px
                // keeps it visible.
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                if (heightDiff > rootView.getRootView().getHeight() / 4) { // more than 25% of the screen is covered, likely by the keyboard
                    disclaimerLayout.setVisibility(View.GONE);
                } else {
                    disclaimerLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        currencyFormat = NumberFormat.getCurrencyInstance(presenter.getTurboDatasource().getSelectedLocale());
        decimalHint = context.getString(StringResources.turbo_estimatorCommon_decimalHint);
        // parseDouble throws NumberFormatException unless the decimal hint resource is a plain
        // number, so that string must parse in every locale.
        decimalValue = Double.parseDouble(decimalHint);
        // Each hint is wrapped in italic tags and parsed by Html.fromHtml, so it shows in italics.
        // The disclaimer label is underlined the same way.
        cardNumberEditText.setHint(Html.fromHtml(HtmlBuilder.newStringBuilder("<i>")
                .append(context.getString(StringResources.turbo_buyPowerCard_enterCardNumber)).append("</i>").toString()));
        lastNameEditText.setHint(Html.fromHtml(HtmlBuilder.newStringBuilder("<i>")
                .append(context.getString(StringResources.turbo_buyPowerCard_enterLastName)).append("</i>").toString()));
        postalCodeEditText.setHint(Html.fromHtml(HtmlBuilder.newStringBuilder("<i>")
                .append(context.getString(StringResources.turbo_buyPowerCard_enterPostalCode)).append("</i>").toString()));
        bonusCodeEditText.setHint(Html.fromHtml(HtmlBuilder.newStringBuilder("<i>")
                .append(context.getString(StringResources.turbo_buyPowerCard_enterBonus)).append("</i>").toString()));
        disclaimerButton.setText(Html.fromHtml(HtmlBuilder.newStringBuilder("<u>")
                .append(context.getString(StringResources.turbo_buyPowerCard_showDisclaimer)).append("</u>").toString()));
        // Shows the placeholder bonus amount, in the selected locale's currency, before any
        // calculation.
        setBonusEarningText(currencyFormat.format(decimalValue));
        setupTextAsteriskColor(requiredFieldLabel);
        setupTextAsteriskColor(cardNumberLabel);
        setupTextAsteriskColor(lastNameLabel);
        setupTextAsteriskColor(postalCodeLabel);
        return rootView;
    }

    /**
     * Colours the first asterisk of a label with the accent colour, adding an asterisk through
     * concatStrings first when the text has none. Only one character is spanned, from starIndex to
     * starIndex + 1, so a second asterisk keeps the normal colour. If no asterisk is found, the
     * text is set without styling, and a null view is ignored.
     */
    public void setupTextAsteriskColor(TextView textView) {
        if (textView == null) {
            return;
        }

        String str = textView.getText().toString();

        //if there is no asterisk, append one to the end
        if (!str.contains("*")) {
            str = HtmlBuilder.concatStrings(str, "*");
        }

        Spannable spannable = new SpannableString(str);
        int starIndex = str.indexOf("*");
        if (starIndex != -1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ParcelReader.getAccentColor(getActivity()));
            spannable.setSpan(foregroundColorSpan, starIndex, starIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannable);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pause, stop, detach and destroy each remove the listener and hide the keyboard, so the
        // listener is gone whichever of them runs first.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        final Window win = getActivity().getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        final Window win = getActivity().getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        final Window win = getActivity().getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        final Window win = getActivity().getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
