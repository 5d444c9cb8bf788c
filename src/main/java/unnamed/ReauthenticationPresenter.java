/*
 * Drives the password re-entry dialog: login shows progress and hands the stored user to the
 * account manager, and the result comes back as a bus event that closes the dialog or shows the
 * error. registerEventBus must be called before login, or the result is never received.
 * cancelFingerprintAuth closes the dialog and broadcasts the cancellation instead of logging in.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.gm.dsa.core.sdk.event.CancelFingerprintAuthEvent;
import com.gm.dsa.core.sdk.event.LoginEvent;
import com.gm.dsa.core.sdk.event.LoginFailEvent;
import com.gm.dsa.core.sdk.event.LoginSuccessEvent;
import com.gm.dsa.entitlement.TurboConfiguration;

/**
 * Its view is always a ReauthenticationDialog, and the casts below rely on that.
 */
public class ReauthenticationPresenter {

    public final AppPreferences turboDatasource;
    public final EventBus eventBus;
    public final AccountManager loginService;
    public final LoginView view;
    /**
     * Set only by login and read by the success handler; it stays null if a LoginEvent arrives
     * before any login with a non-empty password.
     */
    public SessionInfo pendingUser;
    public TurboConfiguration turboConfiguration;

    public ReauthenticationPresenter(LoginView view, Context context, EventBus eventBus, AppPreferences turboDatasource,
            AccountManager loginService, TurboConfiguration turboConfiguration) {
        this.view = view;
        this.eventBus = eventBus;
        this.turboDatasource = turboDatasource;
        this.loginService = loginService;
        this.turboConfiguration = turboConfiguration;
    }

    /**
     * An empty password shows the inline error without calling the service. Otherwise the stored
     * current user gets the password and is kept as pendingUser until the result event arrives.
     */
    public void login(String password) {
        ReauthenticationDialog loginDialog = (ReauthenticationDialog) view;
        // Progress is shown before the empty check, so the empty branch has to hide it again.
        loginDialog.showProgressDialog(loginDialog.context);
        if (StringUtils.isEmpty(password)) {
            ((ReauthenticationDialog) view).videoErrorText.setVisibility(View.VISIBLE);
            ((ReauthenticationDialog) view).hideProgressDialog();
        } else {
            pendingUser = turboDatasource.getCurrentUser();
            pendingUser.userId = password;
            // No result is read here; the dialog waits for a LoginEvent or LoginFailEvent on the
            // bus.
            loginService.login(pendingUser);
        }
    }

    public String getAppName() {
        return turboConfiguration.getShortAppName();
    }

    public void registerEventBus() {
        eventBus.register(this);
    }

    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    /**
     * On success, pendingUser is re-posted as a LoginSuccessEvent for other subscribers before the
     * dialog closes.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        ((ReauthenticationDialog) view).hideProgressDialog();
        ((ReauthenticationDialog) view).hideErrorMessage();

        // The event is built from the field, so subscribers receive the same user object that was
        // handed to the account manager.
        LoginSuccessEvent e = new LoginSuccessEvent();
        e.user = pendingUser;
        eventBus.post(e);

        ((ReauthenticationDialog) view).dismiss();
    }

    /**
     * The error is shown on the UI thread, because the event may be delivered on another thread.
     */
    @Subscribe
    public void onEvent(LoginFailEvent event) {
        ((ReauthenticationDialog) view).hideProgressDialog();
        ReauthenticationDialog loginDialog = (ReauthenticationDialog) view;
        // getActivity must be non-null, so the dialog has to be attached when the failure arrives.
        loginDialog.getActivity().runOnUiThread(new ShowLoginErrorTask(loginDialog));
    }

    public void cancelFingerprintAuth() {
        ((ReauthenticationDialog) view).hideProgressDialog();
        ((ReauthenticationDialog) view).hideErrorMessage();
        // Subscribers learn of the cancel through the bus before the dialog is dismissed, and no
        // login is attempted.
        eventBus.post(new CancelFingerprintAuthEvent());
        ((ReauthenticationDialog) view).dismiss();
    }

    /**
     * Marker interface with no methods; all UI work goes through the cast to
     * ReauthenticationDialog.
     */
    public interface LoginView {}
}
