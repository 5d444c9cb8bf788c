/*
 * Runs an Android login screen where the user picks a user type, enters a username, password and,
 * for some types, a BAC or country, then signs in through a LoginPresenter. onCreateView wires the
 * dependencies by hand and builds the presenter, and initializeViews then binds the widgets and
 * their listeners. From there the presenter calls back through the LoginView methods to switch the
 * form layout, show errors and open dialogs for user-id, fingerprint and legal flows. Listeners
 * and callbacks share userType, savedUserNameUsed and errorShown. Stored remember-me credentials
 * prefill the form with a masked name, and the real name is put back whenever the form is
 * submitted or saved.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.configuration.LegalConfigurationUtil;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Fragment that implements the presenter's LoginView and fills the base login fragment's
 * usernameInput, passwordInput and data-source fields.
 */
public class LoginFragment extends BaseLoginFragment
        implements LoginPresenter.LoginView {
    public EditText bacInput;
    public Button loginButton;
    public LinearLayout loginWithFingerprintLayout;
    public AlertDialog primaryDialog;
    public ImageView emailErrorIcon;
    public ImageView passwordErrorIcon;
    public ImageView passwordToggleIcon;
    public ImageView logoImage;
    public RelativeLayout backgroundLayout;
    public Spinner userTypeSpinner;
    public TurboTextView fingerprintAuthText;
    /**
     * Holds the code last computed by getCountryCode, which is empty unless the user type is
     * family first.
     */
    public String countryCode = "";
    /**
     * Follows the password eye toggle and is true while the password field hides its characters.
     */
    public boolean passwordHidden = true;
    /**
     * While true, tapping the username or password icon leaves that field's text alone. Login
     * errors and info messages set it, and a login tap or a focus change on either field clears
     * it.
     */
    public boolean errorShown = false;
    public AlertDialog fingerprintDialog;
    public boolean keyboardClosed = true;
    public UserType userType = UserType.DEALER;
    public boolean loginInProgress = false;
    public View rootView;
    public Spinner familyFirstCountrySpinner;
    public ImageView countryArrow;
    public TextView errorText;
    public LinearLayout rememberMeLayout;
    /**
     * True while the username field shows a masked stored name instead of typed text. The login
     * and save paths then read the full name from the stored credentials.
     */
    public boolean savedUserNameUsed = false;
    /**
     * Built on first need in dismissLoginProgress and reused until showFingerprintOption dismisses
     * it and sets it back to null.
     */
    public AlertDialog errorDialog;
    public CheckBox rememberMeCheckBox;
    public AlertDialog userIdDialog;
    /**
     * Created in onCreateView before initializeViews runs, because the view setup asks it for
     * configuration and feature flags.
     */
    public LoginPresenter presenter;

    public LoginFragment() {
        new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int diff = rootView.getRootView().getHeight() - rootView.getHeight();
                int sbUiVisibility = getActivity().getWindow().findViewById(android.R.id.content).getTop();
                if (diff <= sbUiVisibility) {
                    if (!keyboardClosed) {
                        updateLoginState(true);
                    }
                } else {
                    updateLoginState(false);
                    keyboardClosed = false;
                }
            }

        };
    }

    /**
     * Shows or hides the error text, then starts a login from the current inputs. Password and BAC
     * are trimmed and the country code is recomputed.
     */
    public void updateLoginState(boolean showError) {
        if (showError) {
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.INVISIBLE);
        }
        // If the field shows "jsm***" for a stored "jsmith", savedUserNameUsed is true and
        // remember me is checked, then "jsmith" is sent. If any of these conditions fails, the
        // field text is sent as it stands.
        String username = savedUserNameUsed && rememberMeCheckBox.isChecked() && turboDatasource.getRememberMeUser() != null && !CommonUtils.isEmpty(turboDatasource.getRememberMeUser().userName) ? turboDatasource.getRememberMeUser().userName : usernameInput.getText().toString();
        String password = passwordInput.getText().toString().trim();
        String bac = bacInput.getText().toString().trim();
        countryCode = getCountryCode();
        presenter.login(username, password, userType, bac, countryCode);
    }

    /**
     * Sets up the wholesale layout: BAC is shown and the country picker is hidden. The keyboard
     * action on the password moves on to BAC, and BAC ends the form.
     */
    @Override
    public void showWholesaleLogin() {
        userType = UserType.GM_WHOLESALE;
        usernameInput.setHint(StringResources.login_loginView_hintGlobalConnectUserName);
        bacInput.setVisibility(View.VISIBLE);
        familyFirstCountrySpinner.setVisibility(View.GONE);
        countryArrow.setVisibility(View.GONE);

        passwordInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        bacInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

    }

    /**
     * Prefills the form from the stored remember-me credentials, ticks remember me and puts the
     * keyboard on the password field.
     */
    @Override
    public void showDealerSelection() {
        LoginCredentials previousCredentials = turboDatasource.getRememberMeUser();
        // Shows the stored name only in masked form, and the flag makes the login and save paths
        // use the real one.
        if (!CommonUtils.isEmpty(previousCredentials.userName)) {
            usernameInput.setText(maskUserName(previousCredentials.userName));
            savedUserNameUsed = true;
        }

        if (previousCredentials.userType != null) {
            String[] userTypeValues = getResources().getStringArray(ArrayResources.partner_type_enum);
            // Compares the localized label of the stored type with each partner_type_enum entry,
            // ignoring case. If several match, the last match sets the spinner.
            for (int i = 0; i < userTypeValues.length; i++) {
                if (getString(previousCredentials.userType.getKey()).equalsIgnoreCase(userTypeValues[i])) {
                    userTypeSpinner.setSelection(i);
                }

            }
            // Applies the layout for the stored type, which also sets userType through the
            // matching show*Login callback.
            presenter.showUserTypeView(previousCredentials.userType);
        }

        if (!CommonUtils.isEmpty(previousCredentials.bac)) {
            bacInput.setText(previousCredentials.bac);
        }
        if (!CommonUtils.isEmpty(previousCredentials.countryCode)) {
            String countryCode = previousCredentials.countryCode;
            String[] fFCountryValues = getResources().getStringArray(ArrayResources.family_first_country_codes);
            // family_first_country_codes runs parallel to the country spinner, so a matching
            // code's index is the spinner position to select.
            for (int i = 0; i < fFCountryValues.length; i++) {
                if (countryCode.equalsIgnoreCase(fFCountryValues[i])) {
                    familyFirstCountrySpinner.setSelection(i);
                }
            }
        }
        rememberMeCheckBox.setChecked(true);
        passwordInput.requestFocus();
        passwordInput.performClick();
        View view = getView();
        if (view != null) {
            Context viewContext = view.getContext();
            if (viewContext != null) {
                // Asks for the soft keyboard on the focused password field, and only while the
                // fragment has a view and context.
                InputMethodManager mgr = (InputMethodManager) viewContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        // Replaces the focus listener set in initializeViews for this field. From now on, each
        // time the field gains focus the masked name is wiped, the flag is cleared and remember me
        // is unchecked, so a fresh name has to be typed.
        usernameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (getUserNameInput(LoginFragment.this).hasFocus()) {
                    usernameInput.setText("");
                    savedUserNameUsed = false;
                    rememberMeCheckBox.setChecked(false);
                }
            }
        });
    }

    /**
     * Static accessor the focus listener above uses to reach the username field.
     */
    public static EditText getUserNameInput(LoginFragment loginFragment) {
        return loginFragment.usernameInput;
    }

    /**
     * Counts a login as in progress while either the primary or the fingerprint dialog is on
     * screen.
     */
    @Override
    public boolean isLoginInProgress() {
        return (primaryDialog != null && primaryDialog.isShowing())
                || (fingerprintDialog != null && fingerprintDialog.isShowing());
    }

    /**
     * Shows a non-cancelable dialog naming the fingerprint user by masked id, and its Cancel
     * button tells the presenter to cancel the fingerprint step. The dialog is kept in
     * userIdDialog so that clearProgress, onViewPaused and dismissLoginProgress can check it.
     */
    @Override
    public void hideFingerprintPrompt() {
        View dialogView = getActivity().getLayoutInflater()
                .inflate(LayoutResources.touch_sensor, null);

        userIdDialog = CommonUtils.createDialog(getActivity(), dialogView,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.cancelFingerprint();
                    }
                },
                null,
                getString(StringResources.login_common_loginWIthUserID, maskUserName(turboDatasource.getCurrentUserFingerprintAuth())),
                null, getString(StringResources.common_cancel), null);

        userIdDialog.setCancelable(false);
        userIdDialog.show();

    }

    /**
     * Dismisses the user-id dialog, but only if it exists and is showing.
     */
    @Override
    public void clearProgress() {
        if (userIdDialog != null && userIdDialog.isShowing()) {
            userIdDialog.dismiss();
        }
    }

    /**
     * Shows a non-cancelable fingerprint confirmation dialog and registers it with the activity
     * through setDialog.
     */
    @Override
    public void showFingerprintListening() {
        View dialogView = getActivity().getLayoutInflater()
                .inflate(LayoutResources.touch_sensor, null);

        fingerprintDialog = CommonUtils.createDialog(getActivity(), dialogView,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel wipes both stored fingerprint values to "" before the login
                        // continues, so the rest of the login runs without them.
                        turboDatasource.setFingerprintAuth("");
                        turboDatasource.setCurrentUserFingerprintAuth("");
                        dialog.dismiss();
                        hideProgressDialog();
                        ((HomeActivity) getActivity()).refreshData();
                        presenter.continueLogin();
                    }
                },
                null, getString(StringResources.common_confirmFingerprint), null,
                getString(StringResources.common_cancel), null);

        ((HomeActivity) getActivity()).setDialog(fingerprintDialog);
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.show();
    }

    /**
     * Returns the raw field text, which can be the masked name rather than the real one.
     */
    @Override
    public String getUsernameInput() {
        return usernameInput.getText().toString();
    }

    @Override
    public void showPasswordLogin() {
        rememberMeLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Acts only while the user-id dialog is showing, and then shows an incorrect-credentials error
     * dialog. The dialog has an empty title, is built once and is reused, and its OK listener has
     * an empty body.
     */
    @Override
    public void dismissLoginProgress() {
        if (userIdDialog != null && userIdDialog.isShowing()) {
            if (errorDialog == null) {
                errorDialog = CommonUtils.createErrorDialog(getContext(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "", getContext().getString(StringResources.login_loginView_errorTextUsernameOrPasswordIsIncorrect), getContext().getString(StringResources.common_ok));
            }
            errorDialog.show();
        }
    }

    /**
     * Sets up the family-first layout: BAC is emptied and made INVISIBLE, which keeps its space,
     * and the country picker with its arrow is shown. Password is the last field, so its keyboard
     * action finishes.
     */
    @Override
    public void showFamilyFirstLogin() {
        userType = UserType.GM_FAMILY_FIRST;
        usernameInput.setHint(StringResources.login_loginView_familyFirstUsernameHint);
        bacInput.setText("");
        bacInput.setVisibility(View.INVISIBLE);
        familyFirstCountrySpinner.setVisibility(View.VISIBLE);
        countryArrow.setVisibility(View.VISIBLE);
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Hides the progress dialog first, then asks whether to enable fingerprint login.
     */
    @Override
    public void navigateToHome() {
        hideProgressDialog();

        // Tablets get an inflated dialog posted to the UI thread, while phones get a dialog
        // fragment. Either answer marks the fingerprint prompt as shown so it is not offered
        // again; a question a recreate drops unanswered is asked again.
        if (isTablet()) {
            View fingerprintDialogView = getActivity().getLayoutInflater()
                    .inflate(LayoutResources.tablet_enable_fingerprint_dialog, null);
            fingerprintAuthText = (TurboTextView) fingerprintDialogView.findViewById(ViewIds.fingerprintAuth);
            // Puts the app name into the string resource's format placeholder.
            fingerprintAuthText.setText(String.format(getContext().getString(StringResources.login_loginView_fingerprintAuthForDSA), presenter.getAppName()));

            getActivity().runOnUiThread(new FingerprintDialogRunnable(this, fingerprintDialogView));

        } else {
            // On phones the listeners and configuration are assigned as fields before show, which
            // adds the dialog under the tag "dialog".
            EnableFingerprintDialog enableFingerprintDialog = new EnableFingerprintDialog();
            FingerprintOkListener listener = new FingerprintOkListener(this, enableFingerprintDialog);
            FingerprintCancelListener cancelListener = new FingerprintCancelListener(this, enableFingerprintDialog);
            TurboConfiguration turboConfiguration = presenter.getTurboConfiguration();
            enableFingerprintDialog.okListener = listener;
            enableFingerprintDialog.cancelListener = cancelListener;
            enableFingerprintDialog.turboConfiguration = turboConfiguration;
            enableFingerprintDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Dismisses the keyboard, then swaps in the legal agreement fragment. requireNonNull throws
     * NullPointerException if the fragment has no activity.
     */
    @Override
    public void showLegalPage() {
        final HomeActivity activity = (HomeActivity) getActivity();
        dismissKeyboard();
        LegalAgreementFragment laf = new LegalAgreementFragment();
        Objects.requireNonNull(activity).showFragment(laf, false);

    }

    /**
     * Same layout as wholesale, with the corporate user type.
     */
    @Override
    public void showCorporateLogin() {
        userType = UserType.GM_CORPORATE;
        usernameInput.setHint(StringResources.login_loginView_hintGlobalConnectUserName);
        bacInput.setVisibility(View.VISIBLE);
        familyFirstCountrySpinner.setVisibility(View.GONE);
        countryArrow.setVisibility(View.GONE);

        passwordInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        bacInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Closes the error dialog and drops it, so the next dismissLoginProgress builds a new one.
     */
    @Override
    public void showFingerprintOption() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * Shows a non-cancelable family-first error dialog and registers it with the activity.
     */
    @Override
    public void clearSavedCredentials() {
        AlertDialog dialog = CommonUtils.createSimpleDialog(getContext(), null, getContext().getString(StringResources.login_loginView_errorFamilyFirst), getContext().getString(StringResources.common_ok));
        ((HomeActivity) getActivity()).setDialog(dialog);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Hides the remember-me row.
     */
    @Override
    public void showFingerprintAuthPrompt() {
        rememberMeLayout.setVisibility(View.GONE);

    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Sets the default dealer layout: BAC is emptied and hidden while keeping its space, and the
     * country views are removed from layout. Password is the last field, so its keyboard action
     * finishes.
     */
    @Override
    public void showDefaultLogin() {
        userType = UserType.DEALER;
        usernameInput.setHint(StringResources.login_loginView_hintGlobalConnectUserName);
        bacInput.setText("");
        bacInput.setVisibility(View.INVISIBLE);
        familyFirstCountrySpinner.setVisibility(View.GONE);
        countryArrow.setVisibility(View.GONE);

        passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Shows the given message, and for the three known empty or invalid ids moves focus to the
     * matching field. For example, the empty-password id focuses passwordInput, while any other id
     * only shows the text.
     */
    @Override
    public void showValidationError(int resourceId) {
        errorText.setText(resourceId);
        errorText.setVisibility(View.VISIBLE);
        if (resourceId == StringResources.login_loginView_errorTextEmptyUsername) {
            usernameInput.requestFocus();
        } else if (resourceId == StringResources.login_loginView_errorTextEmptyPassword) {
            passwordInput.requestFocus();
        } else if (resourceId == StringResources.login_loginView_errorTextInvalidBAC) {
            bacInput.requestFocus();
        }
    }

    /**
     * Shows no dialog here. It recreates the hosting activity on the UI thread, which rebuilds
     * this fragment's view.
     */
    @Override
    public void showLocaleMismatchDialog() {
        final HomeActivity activity = (HomeActivity) getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.recreate();
            }
        });
    }

    /**
     * Uses the fully qualified class name as the plugin name.
     */
    @Override
    public String getPluginName() {
        return LoginFragment.class.getName();
    }

    @Override
    public void hideErrorMessage() {
        errorText.setVisibility(View.INVISIBLE);

    }

    /**
     * Ignores the message id and shows the base class's progress dialog.
     */
    @Override
    public void showProgress(int message) {
        showProgressDialog();
    }

    /**
     * Posts its work to the UI thread so it can be called from any thread. It formats the message
     * with the app name as its argument, marks both fields with error icons and red borders,
     * vibrates for 250 ms and shakes the icons.
     */
    @Override
    public void showLoginError(final int errorId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String errormsg = getString(errorId);
                // Setting errorShown stops the icon click listeners from clearing the fields while
                // the error is visible.
                errorShown = true;
                errorText.setText(String.format(errormsg, presenter.getAppName()));
                errorText.setVisibility(View.VISIBLE);
                emailErrorIcon.setImageResource(DrawableResources.error_icon);
                emailErrorIcon.setVisibility(View.VISIBLE);
                passwordErrorIcon.setImageResource(DrawableResources.error_icon);
                passwordErrorIcon.setVisibility(View.VISIBLE);
                showErrorBackgrounds();
                Vibrator vb = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vb.vibrate(250);
                Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), AnimationResources.visual_shake_feedback);
                emailErrorIcon.startAnimation(shakeAnimation);
                passwordErrorIcon.startAnimation(shakeAnimation);
                passwordToggleIcon.startAnimation(shakeAnimation);
                // The first edit after an error turns the username icon back into a delete icon
                // and restores the field background. These watchers stay attached after that.
                usernameInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        emailErrorIcon.setImageResource(DrawableResources.delete_icon);
                        emailErrorIcon.setVisibility(View.VISIBLE);
                        resetUserNameBackground();

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Does the same for the password field: its first edit restores the delete icon
                // and the plain background.
                passwordInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        passwordErrorIcon.setImageResource(DrawableResources.delete_icon);
                        passwordErrorIcon.setVisibility(View.VISIBLE);
                        resetPasswordBackground();

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        });
    }

    /**
     * Dismisses the user-id dialog, if it is showing, when the presenter reports a pause.
     */
    @Override
    public void onViewPaused() {
        if (userIdDialog != null && userIdDialog.isShowing()) {
            userIdDialog.dismiss();
        }
    }

    /**
     * A lighter form of showLoginError that shows the text and vibrates for 250 ms, without icons,
     * borders or animation.
     */
    @Override
    public void showInfoResource(final int resourceId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                errorShown = true;
                errorText.setText(resourceId);
                errorText.setVisibility(View.VISIBLE);
                Vibrator vb = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vb.vibrate(250);
            }
        });
    }

    /**
     * Overwrites the stored credentials with an empty name, BAC and country, so a later
     * showDealerSelection skips those prefills. userType keeps whatever default LoginCredentials
     * gives it.
     */
    @Override
    public void resetFingerprint() {
        final LoginCredentials loginCredentials = new LoginCredentials();
        loginCredentials.userName = "";
        loginCredentials.bac = "";
        loginCredentials.countryCode = "";
        turboDatasource.setRememberMeUser(loginCredentials);
    }

    /**
     * Needs rootView inflated and presenter built first. It finds every widget, clears any text
     * restored into the inputs, applies the configured branding and attaches all listeners.
     */
    private void initializeViews() {

        usernameInput = ((EditText) rootView.findViewById(ViewIds.input_email));
        // Long press is turned off on the username input, as it is on the password and BAC inputs
        // below.
        usernameInput.setLongClickable(false);
        if (!CommonUtils.isEmpty(usernameInput.getText().toString())) {
            usernameInput.setText("");
        }
        passwordInput = (EditText) rootView.findViewById(ViewIds.input_password);
        passwordInput.setLongClickable(false);

        if (!CommonUtils.isEmpty(passwordInput.getText().toString())) {
            passwordInput.setText("");
        }

        backgroundLayout = (RelativeLayout) rootView.findViewById(ViewIds.background_login);
        String backgroundName = presenter.getTurboConfiguration().getResourceNames().login_background;
        // Looks up the background drawable by its configured name. getIdentifier returns 0 for an
        // unknown name, and setBackgroundResource(0) then leaves no background.
        int resid = getResources().getIdentifier(backgroundName, "drawable", getContext().getPackageName());
        backgroundLayout.setBackgroundResource(resid);

        logoImage = (ImageView) rootView.findViewById(ViewIds.image_top_logo_login);
        String logoName = presenter.getTurboConfiguration().getResourceNames().login_logo;
        // The logo uses the same name lookup, so an unknown name gives resource id 0.
        int logoResId = getResources().getIdentifier(logoName, "drawable", getContext().getPackageName());
        logoImage.setImageResource(logoResId);

        bacInput = (EditText) rootView.findViewById(ViewIds.input_bac);
        bacInput.setLongClickable(false);

        loginButton = (Button) rootView.findViewById(ViewIds.btn_login);
        loginWithFingerprintLayout = (LinearLayout) rootView.findViewById(ViewIds.loginWithFingerprint);
        rememberMeLayout = (LinearLayout) rootView.findViewById(ViewIds.rememberMe);
        rememberMeCheckBox = (CheckBox) rootView.findViewById(ViewIds.rememberMeCheckbox);
        emailErrorIcon = (ImageView) rootView.findViewById(ViewIds.img_error_icon_login);
        passwordErrorIcon = (ImageView) rootView.findViewById(ViewIds.img_error_icon_password);
        passwordToggleIcon = ((ImageView) rootView.findViewById(ViewIds.img_eye_closed_password));
        countryArrow = (ImageView) rootView.findViewById(ViewIds.image_carot_familyfirst_countries);
        // Raises the eye icon above overlapping siblings so it draws over the password field.
        passwordToggleIcon.bringToFront();
        errorText = (TextView) rootView.findViewById(ViewIds.text_error_message);
        familyFirstCountrySpinner = (Spinner) rootView.findViewById(ViewIds.family_first_country);
        getResources().getStringArray(ArrayResources.partner_type);


        // Phones are locked to portrait, and tablets keep whatever orientation they have.
        if (!isTablet()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        familyFirstCountrySpinner = (Spinner) rootView.findViewById(ViewIds.family_first_country);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps while loginInProgress is set.
                if (loginInProgress) {
                    return;
                }
                // Clears the previous error text, icons and borders before each new attempt.
                errorText.setVisibility(View.GONE);
                emailErrorIcon.setVisibility(View.GONE);
                passwordErrorIcon.setVisibility(View.GONE);
                resetUserNameBackground();
                resetPasswordBackground();
                // With no connection the presenter's offline mode is used, and no login call is
                // made.
                if (isConnectedToInternet()) {
                    errorShown = false;
                    // Uses the same stored-name substitution as updateLoginState. Here the
                    // password and BAC are sent untrimmed.
                    String username = savedUserNameUsed && rememberMeCheckBox.isChecked() && turboDatasource.getRememberMeUser() != null && !CommonUtils.isEmpty(turboDatasource.getRememberMeUser().userName) ? turboDatasource.getRememberMeUser().userName : usernameInput.getText().toString();
                    String password = passwordInput.getText().toString();
                    String bac = bacInput.getText().toString();
                    countryCode = getCountryCode();
                    presenter.login(username, password, userType, bac, countryCode);
                } else {
                    presenter.showOfflineMode();
                }
            }

        });


        // Tapping the fingerprint row asks the presenter to try fingerprint again.
        loginWithFingerprintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.retryFingerprint();
            }
        });


        // Makes the whole row a tap target for the checkbox.
        rememberMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberMeCheckBox.toggle();

            }
        });

        userTypeSpinner = (Spinner) rootView.findViewById(ViewIds.user_types);

        userTypeSpinner.setFocusable(true);
        userTypeSpinner.setFocusableInTouchMode(true);
        // Before the dropdown opens, the keyboard is hidden and focus is taken from all three
        // inputs, so their focus listeners hide the delete icons.
        userTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getActivity();
                hideKeyboard();

                if (usernameInput.hasFocus()) {
                    usernameInput.clearFocus();
                }

                if (passwordInput.hasFocus()) {
                    passwordInput.clearFocus();
                }

                if (bacInput.hasFocus()) {
                    bacInput.clearFocus();
                }


                // Returning true consumes the touch, so the dropdown opens only through this
                // performClick.
                userTypeSpinner.performClick();  // will now open the dropdown from the spinner
                return true;
            }
        });


        // Copies the labels into an ArrayList because the fixed-size list from Arrays.asList does
        // not support remove.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(getContext().getResources().getStringArray(ArrayResources.partner_type)));

        //  if family_first is not enabled, remove GM family first as an option
        if (!presenter.isGlobalFeatureEnabled("family_first") && list.contains(getContext().getString(StringResources.login_loginView_dropDownFamilyFirst))) {
            list.remove(getContext().getString(StringResources.login_loginView_dropDownFamilyFirst));
        }

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), LayoutResources.login_usertypes_spinner_dropdown_item, list);

        userTypeSpinner.setAdapter(dataAdapter);

        // Shows country names from family_first_country, and getCountryCode reads the parallel
        // code array at the same position.
        ArrayAdapter<CharSequence> countriesAdapter =
                ArrayAdapter.createFromResource(getContext(),
                        ArrayResources.family_first_country,
                        LayoutResources.login_usertypes_spinner_dropdown_item);
        familyFirstCountrySpinner.setAdapter(countriesAdapter);


        // Selects the first item and applies the dealer layout before the selection listener is
        // attached.
        userTypeSpinner.setSelection(0);


        showDefaultLogin();

        // Each selection is mapped to a user type by the presenter, which calls back the matching
        // show*Login method.
        userTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                UserType partnerType = presenter.userTypeFromIndex(pos);
                presenter.showUserTypeView(partnerType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do Nothing
            }

        });


        // A null transformation method shows the password as plain text, and a new
        // PasswordTransformationMethod masks it again. The eye icon follows the state.
        passwordToggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordHidden) {
                    passwordHidden = false;
                    passwordInput.setTransformationMethod(null);
                    passwordToggleIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableResources.eye_open_login));
                } else {
                    passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                    passwordHidden = true;
                    passwordToggleIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableResources.eye_closed_login));
                }

            }
        });

        // When the field gains focus it shows a delete icon and its border is reset, and when it
        // loses focus the icon is hidden. showDealerSelection replaces this listener.
        usernameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                errorShown = false;
                if (hasFocus) {
                    emailErrorIcon.setImageResource(DrawableResources.delete_icon);
                    emailErrorIcon.setVisibility(View.VISIBLE);
                    resetUserNameBackground();
                } else {
                    emailErrorIcon.setVisibility(View.GONE);
                }
            }
        });

        // Same focus handling for the password field.
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                errorShown = false;
                if (hasFocus) {
                    passwordErrorIcon.setImageResource(DrawableResources.delete_icon);
                    passwordErrorIcon.setVisibility(View.VISIBLE);
                    resetPasswordBackground();
                } else {
                    passwordErrorIcon.setVisibility(View.GONE);
                }
            }
        });


        // The delete icon clears the username field, but only while no error is shown.
        emailErrorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!errorShown) {
                    usernameInput.setText("");
                }
            }
        });

        // The delete icon clears the password field, but only while no error is shown.
        passwordErrorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!errorShown) {
                    passwordInput.setText("");
                }

            }
        });
    }

    /**
     * Clears the drawable first, which removes any red error border, and then sets the plain field
     * color.
     */
    public final void resetPasswordBackground() {
        passwordInput.setBackgroundResource(0);
        passwordInput.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.colorLoginTextFieldBackground));

    }

    public final void resetUserNameBackground() {
        usernameInput.setBackgroundResource(0);
        usernameInput.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.colorLoginTextFieldBackground));
    }

    /**
     * Marks both credential fields with the red error border, which resetUserNameBackground and
     * resetPasswordBackground undo.
     */
    public void showErrorBackgrounds() {
        usernameInput.setBackgroundResource(DrawableResources.login_error_edittext_red_border);
        passwordInput.setBackgroundResource(DrawableResources.login_error_edittext_red_border);
    }

    /**
     * Returns "" unless the user type is family first. Then it returns the code at the selected
     * spinner position, so position 2 gives family_first_country_codes[2]. The result is also
     * stored in the countryCode field.
     */
    public final String getCountryCode() {
        countryCode = "";
        if (userType == UserType.GM_FAMILY_FIRST) {
            String[] countryCodes = getResources().getStringArray(ArrayResources.family_first_country_codes);
            countryCode = countryCodes[familyFirstCountrySpinner.getSelectedItemPosition()];
        }
        return countryCode;
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * Hides the progress dialog when the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideProgressDialog();
    }

    public void hideKeyboard() {
        dismissKeyboard();
    }

    /**
     * Hides the progress dialog when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressDialog();
    }

    /**
     * Reports the remember-me checkbox state.
     */
    @Override
    public boolean hasFingerprintCredentials() {
        return rememberMeCheckBox.isChecked();
    }

    /**
     * Uses the configurationManager that onCreateView assigns.
     */
    @Override
    public boolean hasFeature(String feature) {
        return configurationManager.isFeatureAvailable(feature);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Forwards the pause to the presenter and hides the progress dialog.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        hideProgressDialog();

    }

    /**
     * Forwards the resume to the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Masks a username for display by keeping the first three characters and replacing each
     * remaining one with an asterisk. For example, "jsmith" (6 characters) becomes "jsm***". Empty
     * input returns "". Input shorter than three characters is returned as it is.
     */
    public final String maskUserName(String username) {

        if (!CommonUtils.isEmpty(username)) {

            int len = username.length();
            // Math.min keeps substring in range for names of one or two characters.
            String start = username.substring(0, Math.min(3, len));
            StringBuilder sb = new StringBuilder();
            // Adds len minus 3 stars, so an 8-character name gets 5 stars after its first 3
            // characters.
            for (int i = 0; i < len - 3; i++) {
                sb.append("*");
            }
            return start + sb;
        } else {
            return "";
        }
    }

    /**
     * Confirms that fingerprint login is on. Tablets get a non-cancelable dialog registered with
     * the activity, and phones get a dialog fragment shown under the tag "dialog".
     */
    @Override
    public void showFingerprintEnabled() {
        if (isTablet()) {
            View fingerprintEnabledDialogView = getActivity().getLayoutInflater()
                    .inflate(LayoutResources.tablet_fingerprint_enabled_dialog, null);

            AlertDialog dialog = CommonUtils.createDialog(getActivity(), fingerprintEnabledDialogView,
                    new FingerprintEnabledClickListener(this),
                    null, null, null, getString(StringResources.common_ok), null);

            ((HomeActivity) getActivity()).setDialog(dialog);
            dialog.setCancelable(false);
            dialog.show();

        } else {
            FingerprintEnabledDialog fingerprintEnabledDialog = new FingerprintEnabledDialog();

            fingerprintEnabledDialog.listener = new FingerprintEnabledListener(this, fingerprintEnabledDialog);
            fingerprintEnabledDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Passes the session info to the activity's dispatchEvent, and stores nothing here.
     */
    @Override
    public void saveCredentials(SessionInfo sessionInfo) {
        HomeActivity activity = ((HomeActivity) getActivity());
        activity.dispatchEvent(sessionInfo);
    }

    /**
     * Inflates the layout, builds the dependencies by hand, creates the presenter and then binds
     * the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.login, container, false);


        TurboApplication turboApplication = (TurboApplication) getActivity().getApplication();
        LoginModule loginModule = new LoginModule(this, getActivity());
        ApplicationModule applicationModule = new ApplicationModule(turboApplication, getActivity().getApplicationContext());
        // checkBuilderRequirement throws if a module is null.
        Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);

        // DoubleCheck.provider caches the first instance, so the two preferencesProvider.get()
        // calls return the same AppPreferences. The view, account-manager and legal-configuration
        // providers are cached the same way.
        Provider preferencesProvider = DoubleCheck.provider(new AppPreferencesFactory(applicationModule));

        Provider configurationProvider = ApplicationProviders.turboConfiguration(applicationModule);

        Provider feedbackProvider = ApplicationProviders.feedbackManager(applicationModule);

        Provider configurationManagerProvider = ApplicationProviders.configurationManager(applicationModule);

        Provider eventBusProvider = ApplicationProviders.eventBus(applicationModule);

        Provider viewProvider = DoubleCheck.provider(new LoginViewProvider(loginModule));

        Provider contextProvider = ApplicationProviders.context(applicationModule);

        Provider accountManagerProvider = DoubleCheck.provider(new ConfigModule(loginModule));
        Provider legalConfigurationProvider = DoubleCheck.provider(new LegalConfigurationProvider(loginModule));

        // Fills the base class's shared fields before the presenter and views need them.
        turboDatasource = (AppPreferences) preferencesProvider.get();
        turboConfiguration = (TurboConfiguration) configurationProvider.get();

        feedbackManager = (FeedbackManager) feedbackProvider.get();
        configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        eventBus = (EventBus) eventBusProvider.get();

        // The presenter gets its view from viewProvider, together with the cached preferences and
        // the configuration.
        presenter = new LoginPresenter(((LoginPresenter.LoginView) viewProvider.get()), (Context) contextProvider.get(), (EventBus) eventBusProvider.get(), (AppPreferences) preferencesProvider.get(), (AccountManager) accountManagerProvider.get(), ((LegalConfigurationUtil) legalConfigurationProvider.get()), (TurboConfiguration) configurationProvider.get());

        // Runs last because it reads rootView and calls the presenter.
        initializeViews();

        return rootView;
    }


    /**
     * Shows the login-with-fingerprint row.
     */
    @Override
    public void showFingerprintSavedPrompt() {
        loginWithFingerprintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the login-with-fingerprint row.
     */
    @Override
    public void showLoginForm() {
        loginWithFingerprintLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSavedLoginAndContinue() {
        saveLoginInput(); // remember me is ticked: the next login screen shows this user
        loginWithFingerprintLayout.setVisibility(View.GONE);
    }


    @Override
    public ImageView getLogoImage() {
        return logoImage;
    }

    @Override
    public Spinner getEnvironmentSpinner() {
        // Looks the spinner up again on each call.
        return (Spinner) rootView.findViewById(ViewIds.environmentId);
    }

    @Override
    public void setLocaleSetting(String locale) {
        // Hands the locale to the base class's theme selection.
        setSelectedTheme(locale);
    }


    /**
     * Saves the real username, found with the same substitution as login but trimmed, along with
     * the trimmed BAC, the current country code and userType, as the remember-me credentials. For
     * example, a family-first user with the country at position 1 is saved with
     * family_first_country_codes[1].
     */
    @Override
    public void saveLoginInput() {
        String username = savedUserNameUsed && rememberMeCheckBox.isChecked() && turboDatasource.getRememberMeUser() != null && !CommonUtils.isEmpty(turboDatasource.getRememberMeUser().userName) ? turboDatasource.getRememberMeUser().userName : usernameInput.getText().toString().trim();
        final String bac = bacInput.getText().toString().trim();
        final String countryCode = getCountryCode();
        LoginCredentials creadentials = new LoginCredentials();
        creadentials.userName = username;
        creadentials.bac = bac;
        creadentials.countryCode = countryCode;
        creadentials.userType = userType;
        turboDatasource.setRememberMeUser(creadentials);
    }
}
