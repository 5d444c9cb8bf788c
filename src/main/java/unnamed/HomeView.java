/*
 * Declares what a presenter can ask of the main screen: swap plugin screens or plain fragments
 * into the content area, show the empty, error, auth, network, token-expiry and logout states,
 * drive the left menu, progress and fingerprint dialogs, navigate by plugin id, refresh, restart,
 * toggle fullscreen, and read back the last left-menu click and the TurboConfiguration.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.List;

/**
 * The main screen as HomePresenter drives it.
 */
public interface HomeView {
    void showScreen(PluginFragment fragment, boolean showBackButton);

    void showFragment(Fragment fragment, boolean addToBackstack);

    void clearContent();

    void showEmptyState();

    void showMainContent();

    void showError(String message);

    void showAuthError();

    void showNetworkError();

    void showTokenExpired();

    void showToast(String message);

    void showLoggedOut();

    void setLeftMenu(List<SideMenuItem> items);

    void showLeftMenu();

    String getLeftMenuClick();

    void showProgressDialog();

    void hideProgressDialog();

    void dismissDialog();

    void hideFingerprintDialog();

    void navigateTo(String pluginId);

    void markForRefresh();

    void requestRefresh();

    void restartActivity();

    void setFullscreen();

    void exitFullscreen();

    TurboConfiguration getTurboConfiguration();
}
