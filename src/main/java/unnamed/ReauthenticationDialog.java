/*
 * Builds its presenter by hand in onCreate from ReauthenticationModule and ApplicationModule
 * providers, then wires the inflated layout to it. The OK button passes the typed password to
 * presenter.login, Cancel calls cancelFingerprintAuth, and any edit hides the error text. The
 * context field set in onAttach is needed by onCreate and onCreateView, so it relies on onAttach
 * running first. The presenter's event bus is unregistered when the view is created and registered
 * again in onDestroy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.gm.dsa.entitlement.TurboConfiguration;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Password re-entry dialog that serves as the LoginView for its own ReauthenticationPresenter.
 */
public class ReauthenticationDialog extends BaseDialogFragment implements ReauthenticationPresenter.LoginView
{
    public EditText passwordInput;
    public TextView videoErrorText;
    public TextView fullScreenTitle;
    public TextView cancelButton;
    public TextView okayButton;
    public ReauthenticationPresenter presenter;
    public Context context;

    /**
     * INVISIBLE rather than GONE keeps the error text's space, so hiding it does not shift the
     * layout.
     */
    public void hideErrorMessage()
    {
        videoErrorText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        // Builds the presenter only when none has been assigned, so one set before onCreate is
        // kept.
        if(presenter==null)
        {
            TurboApplication application = (TurboApplication) getActivity()
                    .getApplication();
            // Both modules receive the field set in onAttach. The local Provider declared below as
            // context shadows that field only from its own line onward.
            ReauthenticationModule fingerprintModule=new ReauthenticationModule(this,context);
            ApplicationModule applicationModule=new ApplicationModule(application,context);
            Preconditions.checkBuilderRequirement(fingerprintModule, ReauthenticationModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // DoubleCheck.provider memoizes, so the view and the account manager are each created
            // once and get() returns that same instance.
            Provider view=DoubleCheck.provider(new ReauthenticationViewProvider(fingerprintModule));
            Provider context=HtmlBuilder.contextProvider(applicationModule);
            Provider eventBus=HtmlBuilder.eventBusProvider(applicationModule);
            Provider turboDatasource=HtmlBuilder.turboDatasourceProvider(applicationModule);
            Provider accountManager=DoubleCheck.provider(new AccountManagerProvider(fingerprintModule));
            Provider turboConfiguration=HtmlBuilder.turboConfigurationProvider(applicationModule);
            // Each cast must match the type the provider yields, otherwise a ClassCastException is
            // thrown at runtime.
            presenter=new ReauthenticationPresenter((ReauthenticationPresenter.LoginView)view.get(),(Context)context.get(),(EventBus)eventBus.get(),(AppPreferences)turboDatasource.get(),(AccountManager)accountManager.get(),(TurboConfiguration)turboConfiguration.get());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
    {
        // Inflates through a clone of the inflater themed with share_dialog_fragment, so the
        // dialog's views take that style without changing the host activity's theme.
        LayoutInflater contextInflator = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), StyleResources.share_dialog_fragment));
        View view = contextInflator.inflate(LayoutRes.fragment_fingerprint_login_dialog, container, false);
        passwordInput = (EditText) view.findViewById(IdRes.password_input);
        passwordInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Any keystroke clears a shown error, so a failed attempt's message disappears as
                // soon as the user starts retyping.
                hideErrorMessage();
            }

            @Override

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override

            public void afterTextChanged(Editable editable)
            {
            }
        });
        cancelButton = (TextView) view.findViewById(IdRes.cancel_button);
        okayButton = (TextView) view.findViewById(IdRes.okay_button);
        okayButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The password is read at click time; an empty field is passed on as an empty
                // string.
                presenter.login(passwordInput.getText().toString());
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.cancelFingerprintAuth();
            }
        });
        videoErrorText = (TextView) view.findViewById(IdRes.video_error_text);
        fullScreenTitle = (TextView) view.findViewById(IdRes.full_screen_title);
        // The title string is used as a format pattern with the app name as its argument.
        fullScreenTitle.setText(String.format(context.getString(StringRes.turbo_settings_fingerprintIDForDSA), presenter.getAppName()));
        presenter.unregisterEventBus();
        // getDialog() must be non-null here, so the fragment has to be shown as a dialog.
        Window window = getDialog().getWindow();
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);
        int currentOrientation = getResources().getConfiguration().orientation;
        // The window takes 75% of each screen dimension, with fractions truncated; for example, a
        // 1920x1200 display gives a 1440x900 dialog.
        window.setLayout((int) (point.x * 0.75f), (int) (point.y * 0.75f));
        window.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with unregisterEventBus in onCreateView; the presenter is non-null here because
        // onCreate built it.
        presenter.registerEventBus();
    }
}
