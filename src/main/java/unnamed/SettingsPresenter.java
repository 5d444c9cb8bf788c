/*
 * Settings presenter that gives the screen its own method names over the inherited
 * TurboSettingsPresenter logic. The constructor wraps the screen's SettingsView in a ViewAdapter
 * and hands it to the superclass. The inherited logic, through the adapter, and this class's
 * methods, directly, therefore drive one view. Most setters only forward to inherited methods,
 * while the fingerprint, playlist and address loaders here read the stored data and call the view
 * themselves. Family-first users get no playlist or address lists from these loaders.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.List;
import java.util.Locale;

/**
 * The settings presenter under the names the settings screen calls: the rules are those of
 * TurboSettingsPresenter, whose view calls are passed on to the screen's SettingsView.
 */
public class SettingsPresenter extends TurboSettingsPresenter {
    public final SettingsView settingsView;
    public final ActivityHelper activityHelper;

    public SettingsPresenter(Context context, SettingsView view, AppPreferences store, TurboConfiguration config,
                             AppEventBus eventBus, ActivityHelper activityHelper) {
        // The adapter wraps the same view kept in settingsView, so inherited and direct calls
        // reach one screen; a new TurboServiceLauncher is made from the context for each
        // presenter.
        super(context, new ViewAdapter(view), store, config, eventBus, new TurboServiceLauncher(context));
        this.settingsView = view;
        this.activityHelper = activityHelper;
    }

    /**
     * These setters rename inherited actions and add no checks of their own.
     */
    public void setLocale(Locale locale) {
        changeLanguage(locale);
    }

    public void setTheme(String theme) {
        changeTheme(theme);
    }

    public void addEmail(String email) {
        addBccEmail(email);
    }

    public void removeEmail(String email) {
        removeBccEmail(email);
    }

    public void setBrandSelected(boolean isSelected, Brand brand) {
        selectBrand(isSelected, brand);
    }

    public void setFingerprintEnabled(boolean enabled) {
        setTouchIdEnabled(enabled);
    }

    public boolean isFingerprintEnabled() {
        // Answers with the inherited session-user check alone; saved fingerprint data is not
        // looked at here, unlike in updateFingerprintState(String).
        return isSessionUserMatched();
    }

    /**
     * The switch is on when fingerprint data is saved for the logged-in user.
     */
    public void updateFingerprintState(String fingerprintAuth) {
        // Both conditions must hold. Saved data with a non-matching session user leaves the switch
        // off, and so does an empty string with the matching user.
        settingsView.setFingerprintChecked(!StringUtils.isEmpty(fingerprintAuth) && isSessionUserMatched());
        updateFingerprintState();
    }

    /**
     * Family-first users have no playlists or BCC addresses (see loadSettings).
     */
    public void loadPlaylists() {
        // getCurrentUser must return a user here, or reading userType throws.
        if (turboDatasource.getCurrentUser().userType == UserType.GM_FAMILY_FIRST) {
            return;
        }
        List<Playlist> playlists = turboDatasource.getPlaylists();
        // An empty list only hides the title; addPlaylistsFrom is still called, with the empty
        // list.
        if (playlists.isEmpty()) {
            settingsView.hidePlaylistTitle();
        }
        settingsView.addPlaylistsFrom(playlists);
    }

    public void loadEmailAddresses() {
        if (turboDatasource.getCurrentUser().userType == UserType.GM_FAMILY_FIRST) {
            return;
        }
        List<String> emails = turboDatasource.getBccEmail();
        // Same pattern as the playlists: an empty address list hides the title and is still passed
        // to the view.
        if (emails.isEmpty()) {
            settingsView.hideEmailTitle();
        }
        settingsView.addEmailItems(emails);
    }

    /**
     * Refreshes model selection, theme options and fingerprint state only; playlists and addresses
     * are left as already loaded.
     */
    public void refreshSettings() {
        updateModelSelection();
        updateThemingOptions();
        updateFingerprintState();
    }

    /**
     * Screen side of the settings presenter; its methods are called directly by SettingsPresenter
     * and also through ViewAdapter.
     */
    public interface SettingsView {
        void addEmailItem(String email);

        void addEmailItems(List<String> emailList);

        void addPlaylistItem(Playlist playlist);

        void addPlaylistsFrom(List<Playlist> playlists);

        void clearEmailInput();

        void clearPlaylistInput();

        void hideBrandsView();

        void hideCustomerView();

        void hideEmailTitle();

        void hideEmailView();

        void hideModelSelect();

        void showModelSelect();

        void hidePlaylistSection();

        void hidePlaylistTitle();

        void hideThemeContainer();

        void showThemeContainer();

        void setBrandChecked(Brand brand, boolean isChecked);

        void setCustomerViewChecked(boolean isChecked);

        void setFingerprintChecked(boolean isChecked);

        void setLanguageContainerVisibility(int visibility);

        void setLanguages(List<String> languages, List<Locale> locales, int currentLanguageIndex);

        void setThemes(List<String> themes, int currentThemeIndex);

        void setTouchIdVisibility(int visibility);

        void showError(String errorMessage);

        void showErrorAlert(String errorMessage);

        void dispatchEvent(SessionInfo sessionInfo);

        void showFingerprintPrompt();

        void showProgressDialog();

        void hideProgressDialog();
    }

    /**
     * Passes TurboSettingsPresenter's view calls to the SettingsView. The playlist and address lists
     * are added by loadPlaylists and loadEmailAddresses, so loadSettings' list calls add nothing.
     */
    public static class ViewAdapter implements TurboSettingsView {
        public final SettingsView view;

        public ViewAdapter(SettingsView view) {
            this.view = view;
        }

        @Override
        public void setLanguageVisibility(int visibility) {
            view.setLanguageContainerVisibility(visibility);
        }

        @Override
        public void setLanguageOptions(List<String> languages, List<Locale> locales, int currentIndex) {
            view.setLanguages(languages, locales, currentIndex);
        }

        @Override
        public void showBccError(String msg) {
            view.showError(msg);
        }

        @Override
        public void setBccEmailText(String email) {
            // Each address the inherited logic reports is added as one list item.
            view.addEmailItem(email);
        }

        @Override
        public void setBrandChecked(Brand brand, boolean isSelected) {
            view.setBrandChecked(brand, isSelected);
        }

        @Override
        public void showUserInfo(SessionInfo userInfo) {
            view.dispatchEvent(userInfo);
        }

        @Override
        public void setFingerprintVisibility(int visibility) {
            view.setTouchIdVisibility(visibility);
        }

        @Override
        public void setFingerprintSwitch(boolean isOn) {
            // Inherited switch updates go to the same setter that updateFingerprintState(String)
            // uses.
            view.setFingerprintChecked(isOn);
        }

        @Override
        public void showProgressDialog() {
            view.showProgressDialog();
        }

        @Override
        public void hideProgressDialog() {
            view.hideProgressDialog();
        }

        @Override
        public void enableFingerprintSettings() {
            // Enabling fingerprint settings shows the fingerprint prompt rather than changing the
            // switch.
            view.showFingerprintPrompt();
        }

        @Override
        public void showNoPlaylists() {
            // Having no playlists only hides the playlist title; the section stays.
            view.hidePlaylistTitle();
        }

        @Override
        public void showModelSelection() {
            view.showModelSelect();
        }

        @Override
        public void hideModelSelection() {
            view.hideModelSelect();
        }

        @Override
        public void showThemingOptions() {
            view.showThemeContainer();
        }

        @Override
        public void hideThemingOptions() {
            view.hideThemeContainer();
        }

        /**
         * The options and selected position passed here fill the screen's theme list.
         */
        @Override
        public void setBrandOptions(List<String> themeOptions, int selectedPosition) {
            view.setThemes(themeOptions, selectedPosition);
        }

        @Override
        public void showNoBccEmails() {
            view.hideEmailTitle();
        }

        @Override
        public void clearBccInput() {
            view.clearEmailInput();
        }

        /**
         * The Portuguese message and features have no counterpart on this screen, so both calls do
         * nothing.
         */
        @Override
        public void showPortugueseMessage() {
        }

        @Override
        public void showPortugueseFeatures() {
        }

        @Override
        public void hidePlaylistOptions() {
            view.hidePlaylistSection();
        }

        @Override
        public void showFamilyFirstBrands() {
            // For family-first users the address view is hidden.
            view.hideEmailView();
        }

        @Override
        public void showPlaylists(List<Playlist> playlists) {
        }

        @Override
        public void showBccEmails(List<String> bccEmails) {
        }

        @Override
        public void showError(String message) {
            view.showError(message);
        }

        @Override
        public void onPlaylistValidated() {
            view.clearPlaylistInput();
        }

        @Override
        public void addPlaylistToList(Playlist playlist) {
            view.addPlaylistItem(playlist);
        }

        @Override
        public void setAutoSyncEnabled(boolean enabled) {
            // The auto-sync state is shown on the customer-view check box.
            view.setCustomerViewChecked(enabled);
        }
    }
}
