/*
 * Drives the settings screen. It reads the current user, locale, theme, playlists, BCC emails and
 * brand flags from AppPreferences, combines them with the TurboConfiguration rules for the user's
 * country, and pushes the result into TurboSettingsView. User actions write changes back to the
 * preferences, and a language or theme change restarts the hosting HomeActivity. Adding a YouTube
 * playlist is a two-step exchange over the EventBus: a title request, then a playlist request,
 * linked through the pending id and title fields. The replies reach this presenter only while
 * onStart has registered it. Fingerprint controls react to further bus events and to whether the
 * logged-in user matches the user saved for fingerprint use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Patterns;
import android.view.View;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.core.sdk.event.CancelFingerprintAuthEvent;
import com.gm.dsa.core.sdk.event.EnableFingerprintEventFromSettings;
import com.gm.dsa.core.sdk.event.FingerprintListeningSettingsEvent;
import com.gm.dsa.core.sdk.event.LoginSuccessEvent;
import com.gm.dsa.core.sdk.event.SettingsFingerprintFailEvent;
import com.gm.dsa.core.sdk.event.SettingsFingerprintSuccesEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistFailEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistSuccessEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistTitleFailEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistTitleSuccessEvent;
import com.gm.dsa.core.sdk.models.FeedbackUrlObject;
import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.request.YouTubePlaylistRequest;
import com.gm.dsa.rest.sdk.request.YouTubePlaylistTitleRequest;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistResponse;
import com.gm.dsa.rest.sdk.response.YouTubePlaylistTitleResponse;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TurboSettingsPresenter extends BasePresenter {

    public final TurboSettingsView view;
    public final Context context;

    public TurboConfiguration configuration;
    public TurboServiceLauncher requestSender;

    /**
     * Set by addPlaylist just before the title request, and read when the title reply arrives to
     * build the follow-up playlist request. A second add made before that reply overwrites it.
     */
    public String pendingPlaylistId;
    /**
     * Cleared and refilled by the title reply, then used as the stored playlist's title when the
     * playlist reply arrives.
     */
    public String pendingPlaylistTitle;
    private static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    /**
     * Fills the inherited turboDatasource and eventBus fields, and marks model data dirty as soon
     * as the presenter is created.
     */
    public TurboSettingsPresenter(Context context, TurboSettingsView view, AppPreferences store,
                                  TurboConfiguration config, EventBus eventBus, TurboServiceLauncher turboServiceLauncher) {
        this.context = context;
        this.view = view;
        turboDatasource = store;
        configuration = config;
        this.eventBus = eventBus;
        requestSender = turboServiceLauncher;
        store.setModelDataDirty(true);
    }

    public void loadSettings() {

        // loadSettings dereferences the current user and the language list directly, so both must
        // be non-null.
        SessionInfo user = turboDatasource.getCurrentUser();

        List<String> availableLanguages = configuration.getLanguagesByCountry(user.sessionKey.toLowerCase());

        // With exactly one language the selector is hidden. An empty list takes the other branch
        // and shows an empty selector with index 0.
        if (availableLanguages.size() == 1)
            view.setLanguageVisibility(View.GONE);
        else {
            List<String> languageIcons = new ArrayList<>();

            Locale currentLocale;
            Configuration conf = context.getResources().getConfiguration();
            // From API 24 the first entry of the locale list is used. Older versions read the
            // single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                currentLocale = conf.getLocales().get(0);
            else
                currentLocale = conf.locale;


            for (String language : availableLanguages) {
                Locale locale = new Locale(language);
                // Names are shown in the current UI language, so "fr" becomes "French" under an
                // English locale, then StringUtils capitalizes the first letter.
                languageIcons.add(StringUtils.capitalize(locale.getDisplayName(currentLocale)));
            }

            Locale selectedLocale = turboDatasource.getSelectedLocale();

            // falls back to the first language when the selected one is not offered
            int locale = 0;
            int index = 0;
            // Matching compares only the language code, so with ["en","fr"] and a saved fr_CA
            // locale the index becomes 1.
            for (String lang : availableLanguages) {
                if (lang.equalsIgnoreCase(selectedLocale.getLanguage())) {
                    locale = index;
                    break;
                } else
                    index++;
            }

            view.setLanguageVisibility(View.VISIBLE);
            // The locales are built in the same order as the display names, so the selected index
            // points to the same language in both lists.
            List<Locale> locales = new ArrayList<>();
            for (String s : availableLanguages)
                locales.add(new Locale(s));
            view.setLanguageOptions(languageIcons, locales, locale);
        }
        List<String> themes = new ArrayList<>();
        themes.add(context.getString(StringIds.turbo_brand_gm));
        themes.add(context.getString(StringIds.turbo_brand_chevrolet));
        themes.add(context.getString(StringIds.turbo_brand_buick));
        themes.add(context.getString(StringIds.turbo_brand_gmc));
        themes.add(context.getString(StringIds.turbo_brand_cadillac));
        int themeIndex = 0;
        int i = 0;
        String theme = turboDatasource.getSelectedTheme();
        // Compares case-insensitively against the localized brand names. A saved theme matching
        // none of them selects position 0.
        for (String opt : themes) {
            if (opt.equalsIgnoreCase(theme)) {
                themeIndex = i;
                break;
            } else
                i++;
        }

        view.setBrandOptions(themes, themeIndex);

        SessionInfo info = turboDatasource.getCurrentUser();

        // A refreshToken equal to "pt", ignoring case, turns on the Portuguese message and
        // features.
        if (info.refreshToken.equalsIgnoreCase("pt")) {
            view.showPortugueseMessage();
            view.showPortugueseFeatures();
        }

        // Family-first users get neither the playlist nor the BCC section, only the family-first
        // brand list.
        if (info.userType == UserType.GM_FAMILY_FIRST) {
            view.hidePlaylistOptions();
            view.showFamilyFirstBrands();
        } else {
            List<Playlist> playlists = turboDatasource.getPlaylists();

            // The empty-state notice is shown in addition to passing the list to the view, not
            // instead of it.
            if (playlists.size() == 0)
                view.showNoPlaylists();

            view.showPlaylists(playlists);

            List<String> bcc = turboDatasource.getBccEmail();

            if (bcc.size() == 0)
                view.showNoBccEmails();

            view.showBccEmails(bcc);
        }

        view.setAutoSyncEnabled(turboDatasource.isCustomerViewEnabled());
        view.setBrandChecked(Brand.BUICK, turboDatasource.isBrandSelected(Brand.BUICK));
        view.setBrandChecked(Brand.CADILLAC, turboDatasource.isBrandSelected(Brand.CADILLAC));
        view.setBrandChecked(Brand.CHEVROLET, turboDatasource.isBrandSelected(Brand.CHEVROLET));
        view.setBrandChecked(Brand.GMC, turboDatasource.isBrandSelected(Brand.GMC));

        // Marks model data dirty again after the screen is filled, as the constructor does.
        turboDatasource.setModelDataDirty(true);
    }

    public void changeLanguage(Locale newLocale) {

        trackAnalyticEvent(DSALogEntry.EventAction.CanadaSettingsLanguage);

        Locale selectedLocale = turboDatasource.getSelectedLocale();
        // Pairs the new language with the saved country, so choosing French under en_CA saves
        // "fr-CA".
        String languageString = newLocale.getLanguage() + '-' + selectedLocale.getCountry();
        turboDatasource.saveSelectedLocale(languageString);

        FeedbackUrlObject urls = configuration.getFeedbackObjectByCountryAndLanguage(selectedLocale.getCountry(), newLocale.getLanguage());
        // Configuration is fetched again using the feedback URLs for the saved country and the new
        // language.
        ConfigurationManager.getInstance(context, requestSender, turboDatasource, eventBus, true, urls).fetchConfiguration();

        // The context must be a HomeActivity, because any other type makes these casts throw
        // ClassCastException.
        Activity activity = ((Activity) context);
        HomeActivity homeActivity = (HomeActivity) activity;
        activity.finish();

        Intent intent = new Intent(activity, activity.getClass());
        // The current fragment id is passed to the new activity instance under
        // CURRENT_FRAGMENT_IDENTIFIER.
        intent.putExtra("CURRENT_FRAGMENT_IDENTIFIER", homeActivity.getCurrentFragmentId());
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim
                .fade_out);
    }

    public void updateModelSelection() {

        Locale locale = turboDatasource.getSelectedLocale();
        // Feature flags are looked up by lowercased country and language, so an en_CA locale
        // queries ("ca", "en", "select_models").
        if (configuration.getFeatureEnabledByCountryAndLanguage(locale.getCountry().toLowerCase(), locale.getLanguage().toLowerCase(), "select_models"))
            view.showModelSelection();
        else
            view.hideModelSelection();
    }

    public void updateThemingOptions() {

        Locale locale = turboDatasource.getSelectedLocale();
        if (configuration.getFeatureEnabledByCountryAndLanguage(locale.getCountry().toLowerCase(), locale.getLanguage().toLowerCase(), "theming"))
            view.showThemingOptions();
        else
            view.hideThemingOptions();
    }

    public void changeTheme(String theme) {

        trackAnalyticEvent(DSALogEntry.EventAction.SettingsAppTheme);

        Activity activity = ((Activity) context);
        HomeActivity homeActivity = (HomeActivity) activity;
        activity.finish();

        Intent intent = new Intent(activity, activity.getClass());
        intent.putExtra("CURRENT_FRAGMENT_IDENTIFIER", homeActivity.getCurrentFragmentId());
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim
                .fade_out);

        // Unlike changeLanguage, the new value is saved after the restart calls instead of before
        // them.
        turboDatasource.setSelectedTheme(theme);

    }


    /**
     * Returns true when it has shown an error, so callers stop on a true result. Only emptiness is
     * checked.
     */
    public final boolean validatePlaylistInput(String playlist) {
        boolean playlistErrorShown = false;

        if (StringUtils.isEmpty(playlist)) {
            view.showError(context.getString(StringIds.turbo_settings_playlistsEnterValidPlaylist));
            playlistErrorShown = true;
        }


        return playlistErrorShown;
    }

    public void addPlaylist(String playlist) {
        trackAnalyticEvent(DSALogEntry.EventAction.CanadaSettingsPlaylistAdd);

        if (validatePlaylistInput(playlist))
            return;

        // Three cases: a bare id starting with "pl" in any case is accepted, a URL is searched for
        // its list parameter, and anything else is rejected.
        String playlistId = "";
        String pl = playlist.toLowerCase();
        // Only the prefix is normalized, so "plAbc" becomes "PLAbc" and the rest keeps its case.
        if (pl.startsWith("pl")) {
            playlistId = "PL" + playlist.substring(2);
            // The view is told the input was accepted before the duplicate and empty-id checks
            // below, which can still reject it.
            view.onPlaylistValidated();
        } else if (pl.contains("http")) {
            String listId = "list";
            try {

                Map<String, String> query = parseQueryParams(playlist);
                playlistId = query.get(listId);
                view.onPlaylistValidated();

            } catch (Exception ex) {
                HtmlBuilder.newStringBuilder("onPlaylistAdded: ").append(ex.getMessage()).toString();
                view.showError(context.getString(StringIds.turbo_settings_playlistsPlaylistNotFound));
                return;
            }
        } else {
            view.showError(context.getString(StringIds.turbo_settings_playlistsPlaylistNotFound));
            return;
        }

        List<Playlist> playlists = turboDatasource.getPlaylists();

        // Duplicates are found by comparing case-insensitively against the stored playlist ids.
        for (Playlist p : playlists) {
            if (p.playlistId.equalsIgnoreCase(playlistId)) {
                view.showError(context.getString(StringIds.turbo_settings_playlistsDuplicatePlaylist));
                return;
            }
        }


        // This second check catches an empty id from the URL branch, such as a "list=" parameter
        // with no value.
        if (validatePlaylistInput(playlistId))
            return;

        // Kept for the title reply handler, which sends the playlist request for this id.
        pendingPlaylistId = playlistId;
        trackAnalyticEvent(DSALogEntry.EventAction.CanadaSettingsPlaylistAddSuccess);

        YouTubePlaylistTitleRequest request = new YouTubePlaylistTitleRequest();
        request.id = playlistId;
        request.key = YOUTUBE_API_KEY;
        request.part = "snippet,contentDetails";
        requestSender.sendYouTubePlaylistTitle(request);

    }

    /**
     * Splits the query on '&' and each pair at its first '=', URL-decoding both sides as UTF-8, so
     * "a=1&b=x%20y" maps a to "1" and b to "x y". A repeated key keeps its last value in the
     * position of its first occurrence.
     */
    public static Map<String, String> parseQueryParams(String url) throws UnsupportedEncodingException, MalformedURLException {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();
        URL obj = new URL(url);
        // getQuery returns null for a URL without '?', and the split below then throws
        // NullPointerException.
        String query = obj.getQuery();

        String[] pairs = query.split("&");
        for (String pair : pairs) {
            // A pair without '=' gives -1 here, and the substring call then throws
            // StringIndexOutOfBoundsException.
            int idx = pair.indexOf("=");
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }

    public void removePlaylist(String playlist) {

        // The count is read before the removal, so a size of 1 means the list is about to become
        // empty.
        List<Playlist> playlists = turboDatasource.getPlaylists();
        if (playlists.size() == 1)
            view.showNoPlaylists();

        turboDatasource.removePlaylist(playlist);
    }

    /**
     * Runs three checks in order, stopping at the first failure: empty, email pattern on the
     * lowercased text, then a case-insensitive duplicate check. The address is saved with its
     * original case.
     */
    public void addBccEmail(String email) {
        boolean hasError = false;

        if (StringUtils.isEmpty(email)) {
            hasError = true;
            view.showBccError(context.getString(StringIds.turbo_settings_bccAddressError));
        }

        if (hasError == false) {
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            Matcher matcher = pattern.matcher(email.toLowerCase());

            if (matcher.matches() == false) {
                hasError = true;
                view.showBccError(context.getString(StringIds.turbo_settings_bccAddressError));
            }

            if (hasError == false) {
                List<String> emails = turboDatasource.getBccEmail();
                for (String s : emails) {
                    if (s.equalsIgnoreCase(email)) {
                        view.showBccError(context.getString(StringIds.turbo_settings_bccAddressDuplicate));
                        hasError = true;
                        break;
                    }
                }
                if (hasError)
                    return;

                trackAnalyticEvent(DSALogEntry.EventAction.BccEmailAdded);

                //Save
                List<String> bccEmails = turboDatasource.getBccEmail();
                // Appends to a freshly read list and writes the whole list back under the
                // BCC_EMAIL key built by the data source.
                bccEmails.add(email);
                AppPreferences.store.putObject(turboDatasource.buildKey(PreferenceKey.BCC_EMAIL), bccEmails);
                view.setBccEmailText(email);
                view.clearBccInput();
            }
        }
    }

    /**
     * Shows the empty state when the last address is being removed, then deletes the first
     * case-insensitive match by position.
     */
    public void removeBccEmail(String email) {
        if (turboDatasource.getBccEmail().size() == 1) {
            view.showNoBccEmails();
        }
        List<String> emails = turboDatasource.getBccEmail();
        Iterator<String> iterator = emails.iterator();
        int index = 0;
        // Counts the entries before the first match: for ["a","b","c"] and "B" the index stops at
        // 1. An address not in the list leaves the index equal to the size, and remove then throws
        // IndexOutOfBoundsException.
        while (iterator.hasNext() && !iterator.next().equalsIgnoreCase(email)) {
            index++;
        }
        emails.remove(index);
        AppPreferences.store.putObject(turboDatasource.buildKey(PreferenceKey.BCC_EMAIL), emails);
    }

    public void selectBrand(boolean isSelected, Brand brand) {
        trackAnalyticEvent(DSALogEntry.EventAction.SettingsBrandSelection);
        turboDatasource.setBrandSelected(brand, isSelected);
    }

    public void setTouchIdEnabled(boolean isChecked) {

        trackAnalyticEvent(DSALogEntry.EventAction.SettingsTouch_id);
        turboDatasource.setSelectedTouchId(isChecked);
    }

    /**
     * The switch is turned on only when the text is non-empty and the logged-in user is the one
     * saved for fingerprint use. Otherwise it is turned off.
     */
    public void onBccEmailChanged(String bcc) {
        if (StringUtils.isEmpty(bcc) == false && isSessionUserMatched()) {
            view.setFingerprintSwitch(true);
        } else {
            view.setFingerprintSwitch(false);
        }
    }

    public void onStart() {

        // Registers for the YouTube, login and fingerprint events handled below. onStop must
        // unregister to end that delivery.
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(YouTubePlaylistTitleSuccessEvent event) {
        // Uses the localized title of the first item and, only if an item exists, sends the second
        // request for pendingPlaylistId. An empty result shows the not-found error and ends the
        // add.
        YouTubePlaylistTitleResponse response = event.getResponse();

        // Reset first so a title from an earlier add is not reused.
        pendingPlaylistTitle = "";
        Playlist p = new Playlist();
        if (response.items.size() > 0) {
            p.playlistTitle = response.items.get(0).snippet.localized.title;
            pendingPlaylistTitle = p.playlistTitle;

            YouTubePlaylistRequest request = new YouTubePlaylistRequest();
            request.playlistId = pendingPlaylistId;
            request.key = YOUTUBE_API_KEY;
            request.part = "snippet,contentDetails";

            requestSender.sendYouTubePlaylist(request);
        } else
            view.showError(context.getString(StringIds.turbo_settings_playlistsPlaylistNotFound));
    }

    @Subscribe
    public void onEvent(YouTubePlaylistFailEvent event) {

        view.showError(context.getString(StringIds.turbo_settings_playlistsPlaylistNotFound));
    }

    @Subscribe
    public void onEvent(YouTubePlaylistTitleFailEvent event) {
        view.showError(context.getString(StringIds.turbo_settings_playlistsPlaylistNotFound));
    }

    @Subscribe
    public void onEvent(YouTubePlaylistSuccessEvent event) {

        // Stores the playlist with the id taken from the response's first item, not from the typed
        // input, and attaches the pending title when it is non-empty. A null or empty item list
        // shows the not-found error.
        YouTubePlaylistResponse response = event.getResponse();

        ArrayList<YouTubePlaylistResponse.Item> items = response.items;
        if (items != null && items.size() > 0) {
            String playlistID = response.items.get(0).snippet.playlistId;

            Playlist playlist = new Playlist();
            playlist.playlistId = playlistID;

            if (!StringUtils.isEmpty(pendingPlaylistTitle))
                playlist.playlistTitle = pendingPlaylistTitle;

            turboDatasource.addPlaylist(playlist);

            view.addPlaylistToList(playlist);
        } else {
            view.showError(context.getString(StringIds.turbo_settings_playlistsPlaylistNotFound));
        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // Registers on the bus again, shows progress and asks for fingerprint enabling. The
        // FingerprintListeningSettingsEvent handler hides the progress dialog.
        onStart();

        view.showProgressDialog();
        eventBus.post(new EnableFingerprintEventFromSettings());
        SessionInfo sessionInfo = event.user;
        if (sessionInfo != null) {
            view.showUserInfo(sessionInfo);
        }
    }


    @Subscribe
    public void onEvent(SettingsFingerprintSuccesEvent event) {
        // An empty value clears the user marked to log in again. The failure handler stores the
        // current user name instead.
        turboDatasource.setFingerprintAuthLogInAgain("");
        view.setFingerprintSwitch(true);
    }

    @Subscribe
    public void onEvent(SettingsFingerprintFailEvent event) {
        turboDatasource.setFingerprintAuthLogInAgain(turboDatasource.getCurrentUser().userName);
        view.setFingerprintSwitch(false);
    }

    @Subscribe
    public void onEvent(FingerprintListeningSettingsEvent event) {
        view.hideProgressDialog();
        view.enableFingerprintSettings();
    }

    @Subscribe
    public void onEvent(CancelFingerprintAuthEvent event) {
        view.setFingerprintSwitch(false);
    }

    public void updateFingerprintState() {
        // Without fingerprint support the switch is forced off before the section is hidden.
        if (!isFingerprintAvailable()) {
            view.setFingerprintSwitch(false);
            view.setFingerprintVisibility(View.GONE);
        } else {
            view.setFingerprintVisibility(View.VISIBLE);
        }
    }

    public boolean isFingerprintAvailable() {
        return isHardwareDetectedAndFingerprintsAvailable(context);
    }

    public boolean isLoggedIn() {
        // Logged-in status here is the same fingerprint user match, not a separate session check.
        return isSessionUserMatched();
    }

    public final boolean isSessionUserMatched() {
        // No user is saved for fingerprint usage
        if (StringUtils.isEmpty(turboDatasource.getCurrentUserFingerprintAuth())) {
            return false;
        } else {
            // the logged-in user must match the user saved for fingerprint usage
            return turboDatasource.getCurrentUser().userName.equalsIgnoreCase(turboDatasource.getCurrentUserFingerprintAuth());
        }
    }

    /**
     * Implemented by the screen. Every method returns void, so the presenter only pushes state and
     * messages into the view and reads nothing back.
     */
    public interface TurboSettingsView {

        void setLanguageVisibility(int visibility);

        /**
         * languages and locales are parallel lists of equal length, and currentIndex selects the
         * same position in both.
         */
        void setLanguageOptions(List<String> languages, List<Locale> locales, int currentIndex);

        void showBccError(String msg);

        void setBccEmailText(String email);

        void setBrandChecked(Brand brand, boolean isSelected);

        void showUserInfo(SessionInfo userInfo);

        void setFingerprintVisibility(int visibility);

        void setFingerprintSwitch(boolean is_on);

        void showProgressDialog();

        void hideProgressDialog();

        void enableFingerprintSettings();

        void showNoPlaylists();

        void showModelSelection();

        void hideModelSelection();

        void showThemingOptions();

        void hideThemingOptions();

        /**
         * selectedPosition is an index into themeOptions, 0 when the saved theme matched no entry.
         */
        void setBrandOptions(List<String> themeOptions, int selectedPosition);

        void showNoBccEmails();

        void clearBccInput();

        void showPortugueseMessage();

        void showPortugueseFeatures();

        void hidePlaylistOptions();

        void showFamilyFirstBrands();

        void showPlaylists(List<Playlist> playlists);

        void showBccEmails(List<String> bccEmails);

        void showError(String message);

        void onPlaylistValidated();

        void addPlaylistToList(Playlist playlist);


        void setAutoSyncEnabled(boolean enabled);
    }
}
