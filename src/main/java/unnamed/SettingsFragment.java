/*
 * Settings screen acting as the SettingsPresenter's view. onCreateView inflates the layout and
 * builds the presenter by hand from module providers, with this fragment as its view. It then
 * wires listeners for the language and theme spinners, the playlist and email inputs, the brand
 * checkboxes, and the fingerprint and customer-view switches, and finally asks the presenter to
 * load playlists, emails and settings. The presenter answers through the SettingsView methods,
 * which add rows, fill spinners, check boxes and show or hide sections. Its container and
 * presenter fields are public so the delete listener classes can remove rows and forward
 * deletions. onStart, onStop and onResume forward to the presenter, which onCreateView must have
 * built first.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.enums.LoginMethod;
import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class SettingsFragment extends BaseFragment implements SettingsPresenter.SettingsView {

    /**
     * Shown or hidden through setTouchIdVisibility.
     */
    public LinearLayout touchIdContainer;
    public LinearLayout modelSelectContainer;
    /**
     * Holds one PlaylistItemView per playlist; each child is tagged with its Playlist object for
     * PlaylistDeleteClickListener.
     */
    public LinearLayout playlistContainer;
    public LinearLayout playlistSection;
    public LinearLayout playlistLayout;
    public LinearLayout emailLayout;
    /**
     * Holds one PlaylistItemView per email address; each child is tagged with the email string for
     * EmailDeleteClickListener.
     */
    public LinearLayout emailContainer;
    public LinearLayout themeContainer;
    public LinearLayout customerViewContainer;
    public LinearLayout languageContainer;
    public ImageView clearPlaylistButton;
    public ImageView emailClearButton;
    public TurboTextView playlistTitle;
    public TurboTextView emailTitle;
    public Button addPlaylistButton;
    public Button addEmailButton;
    public EditText playlistInput;
    public EditText emailInput;
    /**
     * Set in onAttach and used by the fingerprint help dialog.
     */
    public Context context;
    public Spinner languageSpinner;
    public Spinner themeSpinner;
    public Switch fingerprintSwitch;
    public Switch customerViewSwitch;
    public TextView aboutFingerprintAuthLabel;
    /**
     * Shown or hidden by hideEmailView; the null check there covers the case where the layout
     * lacks it.
     */
    public View emailView;
    public View brandsView;
    public CheckBox buickCheckBox;
    public CheckBox chevroletCheckBox;
    public CheckBox cadillacCheckBox;
    public CheckBox gmcCheckBox;
    public TextView buickLabel;
    public TextView chevroletLabel;
    public TextView cadillacLabel;
    public TextView gmcLabel;
    /**
     * Created on the first showError call and reused afterwards, so only one error dialog exists
     * at a time.
     */
    public AlertDialog errorDialog;
    /**
     * Starts false so the spinner's first selection callback, delivered for its initial selection,
     * is not forwarded to presenter.setLocale; only later user picks change the locale.
     */
    public boolean languageSelected = false;
    /**
     * Same first-callback guard as languageSelected, applied to the theme spinner and
     * presenter.setTheme.
     */
    public boolean themeSelected = false;
    /**
     * Built in onCreateView; the view callbacks and lifecycle overrides that use it assume
     * onCreateView has already run.
     */
    public SettingsPresenter presenter;
    /**
     * Parallel to the language names in the spinner adapter: spinner position i selects
     * locales.get(i).
     */
    public List<Locale> locales;
    /**
     * Parallel to the theme spinner's adapter: position i selects themeNames.get(i).
     */
    public List<String> themeNames;

    @Override
    public void addEmailItem(final String email) {
        // Closes the progress dialog that the add-email button opened before calling the
        // presenter.
        hideProgressDialog();

        // At least one row now exists, so the section title is shown.
        emailTitle.setVisibility(View.VISIBLE);
        // Email rows reuse the playlist row view, which provides a title text and a delete button.
        final PlaylistItemView itemView = new PlaylistItemView(getActivity(), null);
        itemView.titleView.setText(email);
        final EmailDeleteClickListener clickListener = new EmailDeleteClickListener(this, email);
        itemView.deleteButton.setOnClickListener(clickListener);
        // Row and button get the same string tag; EmailDeleteClickListener finds the row by
        // comparing them.
        itemView.setTag(email);
        itemView.deleteButton.setTag(email);
        emailContainer.addView(itemView);
    }

    @Override
    public void addEmailItems(List<String> emailList) {
        hideProgressDialog();

        // An empty list adds nothing and leaves the title's visibility unchanged, though the
        // progress dialog still closes.
        for (String email : emailList) {
            addEmailItem(email);
        }
    }

    @Override
    public void addPlaylistItem(final Playlist playlist) {
        hideProgressDialog();

        playlistTitle.setVisibility(View.VISIBLE);
        final PlaylistItemView itemView = new PlaylistItemView(getActivity(), null);
        final PlaylistDeleteClickListener clickListener = new PlaylistDeleteClickListener(this, playlist);
        itemView.titleView.setText(playlist.playlistTitle);
        itemView.deleteButton.setOnClickListener(clickListener);
        // The row carries the whole Playlist while the button carries only its id;
        // PlaylistDeleteClickListener casts each tag to these types.
        itemView.setTag(playlist);
        itemView.deleteButton.setTag(playlist.playlistId);
        playlistContainer.addView(itemView);
    }

    @Override
    public void addPlaylistsFrom(List<Playlist> playlists) {
        hideProgressDialog();

        // Each playlist becomes one row, appended after any rows already in the container.
        for (Playlist playlist : playlists) {
            addPlaylistItem(playlist);
        }
    }

    @Override
    public void clearEmailInput() {
        emailInput.setText("");
    }

    @Override
    public void clearPlaylistInput() {
        playlistInput.setText("");
    }

    @Override
    public void hideBrandsView() {
        // The hide and show methods with null checks do nothing when the view was not found or not
        // yet assigned.
        if (brandsView != null) {
            brandsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideCustomerView() {
        if (customerViewContainer != null) {
            customerViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideEmailTitle() {
        // Unlike the section hide methods there is no null check here, so this relies on
        // onCreateView having assigned emailTitle.
        emailTitle.setVisibility(View.GONE);
    }

    @Override
    public void hideEmailView() {
        if (emailView != null) {
            emailView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideModelSelect() {
        if (modelSelectContainer != null) {
            modelSelectContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showModelSelect() {
        if (modelSelectContainer != null) {
            modelSelectContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePlaylistSection() {
        if (playlistSection != null) {
            playlistSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void hidePlaylistTitle() {
        // No null check; relies on onCreateView having assigned playlistTitle.
        playlistTitle.setVisibility(View.GONE);
    }

    @Override
    public void hideThemeContainer() {
        if (themeContainer != null) {
            themeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showThemeContainer() {
        if (themeContainer != null) {
            themeContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the playlist and email
        // inputs stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment host adds the returned view
        // itself.
        View view = inflater.inflate(LayoutResources.settings, container, false);

        touchIdContainer = (LinearLayout) view.findViewById(ViewIds.touchIdContainerId);
        customerViewContainer = (LinearLayout) view.findViewById(ViewIds.customerViewId);
        playlistLayout = (LinearLayout) view.findViewById(ViewIds.playListLayoutId);
        playlistSection = (LinearLayout) view.findViewById(ViewIds.playListSectionId);
        LinearLayout emailSection = (LinearLayout) view.findViewById(ViewIds.emailSectionId);
        emailLayout = (LinearLayout) view.findViewById(ViewIds.emailLayoutId);
        themeContainer = (LinearLayout) view.findViewById(ViewIds.theme_container);
        modelSelectContainer = (LinearLayout) view.findViewById(ViewIds.model_select_container);
        // The application, activity and this fragment each back a module; providers are then built
        // from those modules.
        TurboApplication application = (TurboApplication) getActivity().getApplication();
        SettingsModule settingsModule = new SettingsModule(this);
        ActivityModule activityModule = new ActivityModule(getActivity());
        ApplicationModule applicationModule = new ApplicationModule(application, getActivity());

        // Inject dependencies from the modules
        Preconditions.checkBuilderRequirement(settingsModule, SettingsModule.class);
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
        // DoubleCheck.provider caches the first get(), so both datasourceProvider.get() calls
        // below return the same AppPreferences.
        Provider datasourceProvider = DoubleCheck.provider(new DatasourceProviderFactory(applicationModule));
        Provider configurationProvider = ViewHelper.turboConfigurationProvider(applicationModule);
        Provider feedbackManagerProvider = ViewHelper.feedbackManagerProvider(applicationModule);
        Provider configurationManagerProvider = ViewHelper.configurationManagerProvider(applicationModule);
        Provider eventBusProvider = ViewHelper.eventBusProvider(applicationModule);
        Provider contextProvider = ViewHelper.contextProvider(applicationModule);
        // The view passed to the presenter comes from a SettingsModule built around this fragment.
        Provider settingsViewProvider = DoubleCheck.provider(new SettingsViewProviderFactory(settingsModule));
        Provider activityHelperProvider = DoubleCheck.provider(new ActivityHelperProviderFactory(activityModule));
        // These fields are assigned before the presenter is built and before any listener below
        // reads turboDatasource.
        turboDatasource = (AppPreferences) datasourceProvider.get();
        turboConfiguration = (TurboConfiguration) configurationProvider.get();
        feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
        configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        eventBus = (AppEventBus) eventBusProvider.get();
        // The presenter must exist before trackAnalytics, updateFingerprintState and the load
        // calls below.
        presenter = new SettingsPresenter((Context) contextProvider.get(),
                (SettingsPresenter.SettingsView) settingsViewProvider.get(), (AppPreferences) datasourceProvider.get(),
                (TurboConfiguration) configurationProvider.get(), (AppEventBus) eventBusProvider.get(),
                (ActivityHelper) activityHelperProvider.get());
        // Logs the Settings event once each time the view is created.
        presenter.trackAnalytics(DSALogEntry.Event.Settings);
        HomeActivity activity = (HomeActivity) getActivity();
        Toolbar toolbar = (Toolbar) getActivity().findViewById(ViewIds.toolbar);
        View toolbarShadow = getActivity().findViewById(ViewIds.toolBarDropShadowId);
        // The toolbar title comes from the settings menu string; init runs before resetToolbar.
        ToolbarHelper.init(activity, toolbar, true, ParcelReader.getStringResource(getActivity(), StringResources.turbo_settings_menuSettings),
                toolbarShadow, activity.getTitleBar(), activity.getDrawerLayout());
        ToolbarHelper.resetToolbar();

        languageSpinner = (Spinner) view.findViewById(ViewIds.languageSelectorId);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

                // The first callback only sets the flag. From then on, position p sets
                // locales.get(p), which setLanguages must have filled.
                if (languageSelected) {
                    Locale locale = locales.get(position);
                    presenter.setLocale(locale);
                }

                languageSelected = true;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                
            }
        });

        themeSpinner = (Spinner) view.findViewById(ViewIds.appThemeSelectorId);

        themeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

                // The first callback is skipped in the same way; afterwards position p sets
                // themeNames.get(p) as the theme.
                if (themeSelected) {
                    String theme = themeNames.get(position);
                    presenter.setTheme(theme);
                }

                themeSelected = true;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        playlistContainer = (LinearLayout) view.findViewById(ViewIds.playListContainerId);
        emailView = view.findViewById(ViewIds.emailView);
        brandsView = view.findViewById(ViewIds.brandsView);
        emailContainer = (LinearLayout) view.findViewById(ViewIds.emailContainerId);
        languageContainer = (LinearLayout) view.findViewById(ViewIds.languageContainerId);
        playlistTitle = (TurboTextView) view.findViewById(ViewIds.addPlaylistTitleId);
        addPlaylistButton = (Button) view.findViewById(ViewIds.addPlaylistButtonId);

        // The listener reads playlistInput at click time, so assigning that field a few lines
        // later is enough.
        addPlaylistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showProgressDialog();
                ParcelReader.hideKeyboard(getActivity());
                // Surrounding spaces are trimmed, e.g. "  Road Trip " becomes "Road Trip"; any
                // validation is left to the presenter.
                String playlistName = playlistInput.getText().toString().trim();
                presenter.addPlaylist(playlistName);
            }
        });

        playlistInput = (EditText) view.findViewById(ViewIds.playlistEdittextid);
        String hintText = getString(StringResources.turbo_settings_playlistsEnterPlaylistHint);
        // The hint is wrapped in <i> tags and parsed by Html.fromHtml so it shows in italics.
        playlistInput.setHint(Html.fromHtml(ViewHelper.newStringBuilder("<i>").append(hintText).append("</i>").toString()));

        clearPlaylistButton = (ImageView) view.findViewById(ViewIds.clear_all);

        clearPlaylistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playlistInput.setText("");
            }
        });

        // The clear button is shown only while the text is not blank; before the first edit it
        // keeps its layout-defined visibility.
        playlistInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isBlank(s.toString())) {
                    clearPlaylistButton.setVisibility(View.GONE);
                } else {
                    clearPlaylistButton.setVisibility(View.VISIBLE);
                }
            }
        });

        emailTitle = (TurboTextView) view.findViewById(ViewIds.addEmailTitleId);
        addEmailButton = (Button) view.findViewById(ViewIds.addEmailButtonId);

        addEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Same flow as adding a playlist: the progress dialog stays up until addEmailItem,
                // showError or showErrorAlert hides it.
                showProgressDialog();
                ParcelReader.hideKeyboard(getActivity());
                String email = emailInput.getText().toString().trim();
                presenter.addEmail(email);
            }
        });

        emailInput = (EditText) view.findViewById(ViewIds.emailEdittextid);
        hintText = getString(StringResources.turbo_settings_bccAddressHint);
        emailInput.setHint(Html.fromHtml(ViewHelper.newStringBuilder("<i>").append(hintText).append("</i>").toString()));
        emailClearButton = (ImageView) view.findViewById(ViewIds.email_clear_all);

        emailClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailInput.setText("");
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isBlank(s.toString())) {
                    emailClearButton.setVisibility(View.GONE);
                } else {
                    emailClearButton.setVisibility(View.VISIBLE);
                }
            }
        });

        buickCheckBox = (CheckBox) view.findViewById(ViewIds.buickCheckboxId);
        // Each checkbox carries its Brand so the shared BrandCheckListener knows which brand
        // changed.
        buickCheckBox.setTag(Brand.BUICK);
        chevroletCheckBox = (CheckBox) view.findViewById(ViewIds.chevroletCheckboxId);
        chevroletCheckBox.setTag(Brand.CHEVROLET);
        cadillacCheckBox = (CheckBox) view.findViewById(ViewIds.cadillacCheckboxId);
        cadillacCheckBox.setTag(Brand.CADILLAC);
        gmcCheckBox = (CheckBox) view.findViewById(ViewIds.gmcCheckboxId);
        gmcCheckBox.setTag(Brand.GMC);

        // Handle user clicking on Brand CheckBox text
        chevroletLabel = (TextView) view.findViewById(ViewIds.chevroletCheckBoxTextId);
        // Tapping the label flips the checkbox through setChecked, so BrandCheckListener runs just
        // as for a direct tap.
        chevroletLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                chevroletCheckBox.setChecked(!chevroletCheckBox.isChecked());
            }
        });

        cadillacLabel = (TextView) view.findViewById(ViewIds.cadillacCheckBoxTextId);
        cadillacLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                cadillacCheckBox.setChecked(!cadillacCheckBox.isChecked());
            }
        });

        gmcLabel = (TextView) view.findViewById(ViewIds.gmcCheckBoxTextId);
        gmcLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                gmcCheckBox.setChecked(!gmcCheckBox.isChecked());
            }
        });

        buickLabel = (TextView) view.findViewById(ViewIds.buickCheckBoxTextId);
        buickLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                buickCheckBox.setChecked(!buickCheckBox.isChecked());
            }
        });

        // A single listener serves all four boxes because it checks them together to keep at least
        // one selected.
        final BrandCheckListener brandListener = new BrandCheckListener();
        buickCheckBox.setOnCheckedChangeListener(brandListener);
        chevroletCheckBox.setOnCheckedChangeListener(brandListener);
        cadillacCheckBox.setOnCheckedChangeListener(brandListener);
        gmcCheckBox.setOnCheckedChangeListener(brandListener);

        fingerprintSwitch = (Switch) view.findViewById(ViewIds.enableTouchId);
        aboutFingerprintAuthLabel = (TextView) view.findViewById(ViewIds.aboutFingerprintAuth);
        // The underline flag is OR-ed into the existing paint flags, so other flags stay set.
        aboutFingerprintAuthLabel.setPaintFlags(aboutFingerprintAuthLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        customerViewSwitch = (Switch) view.findViewById(ViewIds.customerViewSwitchId);
        
        TextView customerViewHelpText = (TextView) view.findViewById(ViewIds.customerViewHelpTextId);

        // Called before the switch listener below is attached, so any state it pushes to the
        // switch synchronously does not run that listener.
        presenter.updateFingerprintState(turboDatasource.getFingerprintAuth());

        fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

                // Read before setFingerprintEnabled overwrites it, so the else branch knows the
                // state before this change.
                final boolean wasFingerprintEnabled = presenter.isFingerprintEnabled();
                presenter.setFingerprintEnabled(isChecked);

                if (isChecked) {
                    // Turning the switch on opens a non-cancelable re-authentication dialog under
                    // the tag "re-authentication".
                    BaseDialogFragment dialog = new ReauthenticationDialog();
                    dialog.setCancelable(false);
                    dialog.show(getFragmentManager(), "re-authentication");

                } else {
                    // Saved fingerprint data and the login method are cleared only when the
                    // presenter reported fingerprint as enabled before this change; otherwise
                    // turning the switch off leaves them as they are.
                    if (wasFingerprintEnabled) {
                        turboDatasource.setFingerprintAuth("");
                        turboDatasource.setCurrentUserFingerprintAuth("");
                        turboDatasource.setLoginMethod(LoginMethod.NONE);
                    }
                }

            }
        });

        aboutFingerprintAuthLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the Context stored in onAttach; a null listener is passed for the OK
                // button.
                AlertDialog dialog = StringUtils.createAlertDialog(context, null,
                        context.getString(StringResources.turbo_settings_fingerprintAuthInstructions),
                        context.getString(StringResources.common_ok));
                dialog.show();
            }
        });

        // Lay out the inputs side by side on tablets, stacked otherwise
        if (isTablet()) {
            playlistLayout.setOrientation(LinearLayout.HORIZONTAL);
            emailLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            playlistLayout.setOrientation(LinearLayout.VERTICAL);
            emailLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so phones get a 30 px gap above each button; one
            // LayoutParams object is shared by both buttons.
            layoutParams.setMargins(0, 30, 0, 0);
            addPlaylistButton.setLayoutParams(layoutParams);
            addEmailButton.setLayoutParams(layoutParams);
        }

        customerViewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // The new value is written straight to preferences and an analytics event is
                // logged; the presenter is not given the value.
                turboDatasource.setCustomerViewEnabled(isChecked);
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.SettingsCustomerView);
            }
        });

        // All listeners are in place before these loads, so their callbacks can fill the
        // containers and spinners.
        presenter.loadPlaylists();
        presenter.loadEmailAddresses();
        presenter.loadSettings();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics tag is set on each resume, before the presenter refreshes settings.
        setAnalyticsTag(getString(StringResources.leftMenu_clickLocation_settings));

        presenter.refreshSettings();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's start and stop follow the fragment's, after the superclass call in each
        // case.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void setBrandChecked(final Brand brand, final boolean isChecked) {
        // setChecked runs BrandCheckListener only when the box's state actually changes, and that
        // listener calls presenter.setBrandSelected again; brands without a case here are ignored.
        switch (brand) {
            case CHEVROLET:
                chevroletCheckBox.setChecked(isChecked);
                break;
            case BUICK:
                buickCheckBox.setChecked(isChecked);
                break;
            case GMC:
                gmcCheckBox.setChecked(isChecked);
                break;
            case CADILLAC:
                cadillacCheckBox.setChecked(isChecked);
                break;
        }
    }

    @Override
    public void setCustomerViewChecked(final boolean isChecked) {
        customerViewSwitch.setChecked(isChecked);
    }
    
    @Override
    public void setFingerprintChecked(final boolean isChecked) {

        // Posted to the UI thread because callers may be on another thread. A change in state runs
        // the switch listener: false after enabled clears saved fingerprint data, and true opens
        // re-authentication.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fingerprintSwitch.setChecked(isChecked);

            }
        });

    }

    @Override
    public void setLanguageContainerVisibility(final int visibility) {
        languageContainer.setVisibility(visibility);
    }

    @Override
    public void setLanguages(final List<String> languages, final List<Locale> locales, final int currentLanguageIndex) {
        // Locales are stored before the adapter is set, so the selection callback can index them
        // at any position.
        this.locales = locales;
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), LayoutResources.spinner_item, languages);
        spinnerArrayAdapter.setDropDownViewResource(LayoutResources.spinner_item);
        languageSpinner.setAdapter(spinnerArrayAdapter);
        // The spinner starts at the current language; languageSelected keeps its first callback
        // from calling setLocale.
        languageSpinner.setSelection(currentLanguageIndex);
    }

    @Override
    public void setThemes(final List<String> themes, final int currentThemeIndex) {
        this.themeNames = themes;
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), LayoutResources.spinner_item, themes);
        spinnerArrayAdapter.setDropDownViewResource(LayoutResources.spinner_item);
        themeSpinner.setAdapter(spinnerArrayAdapter);
        // The spinner starts at the current theme; themeSelected keeps its first callback from
        // calling setTheme.
        themeSpinner.setSelection(currentThemeIndex);
    }

    @Override
    public void setTouchIdVisibility(int visibility) {
        touchIdContainer.setVisibility(visibility);
    }

    @Override
    public void showError(final String errorMessage) {
        hideProgressDialog();

        // Later errors reuse the same dialog and only swap its message, so rapid errors replace
        // one another instead of stacking.
        if (errorDialog == null) {
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.cancel();
                }
            };

            errorDialog = StringUtils.createAlertDialog(getActivity(), onClickListener, errorMessage,
                    getString(StringResources.common_ok));
        } else {
            errorDialog.setMessage(errorMessage);
        }

        // The dialog is shown only if it is not already visible, so a visible dialog just shows
        // the new text.
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    @Override
    public void showErrorAlert(final String errorMessage) {
        hideProgressDialog();

        // Unlike showError, each call builds and shows a new dialog.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
            }
        };

        AlertDialog alertDialog = StringUtils.createAlertDialog(getActivity(), onClickListener, errorMessage,
                getString(StringResources.common_ok));

        alertDialog.show();
    }

    /**
     * The session info is passed on to the hosting HomeActivity.
     */
    @Override
    public void dispatchEvent(SessionInfo sessionInfo) {
        ((HomeActivity)getActivity()).dispatchEvent(sessionInfo);
    }

    @Override
    public void showFingerprintPrompt() {

        // The masked name keeps the first three characters and adds one "*" for each remaining
        // character, e.g. "driver" (6 characters) becomes "dri***".
        SessionInfo userInfo = turboDatasource.getCurrentUser();

        String account = userInfo.userName;

        int textLength = account.length();
        String emailPrefix = account.substring(0, 3);

        StringBuilder astrickBuilder = new StringBuilder();

        for (int index = 0; index < (textLength - 3); index++) {
            astrickBuilder.append("*");
        }

        String email = emailPrefix + astrickBuilder;

        // show dialog in main thread
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The touch sensor layout is the dialog's custom content view.
                View fingerprintView = getActivity().getLayoutInflater().inflate(LayoutResources.touch_sensor, null);
                AlertDialog confirmFingerprintDialog = StringUtils.createAlertDialog(getActivity(), fingerprintView,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {

                                // Unchecking the switch runs its listener, which clears saved
                                // fingerprint data and the login method if fingerprint was
                                // enabled; the home data is then refreshed.
                                setFingerprintChecked(false);
                                dialog.dismiss();
                                ((HomeActivity)getActivity()).refreshData();

                            }
                        }, null,
                        getString(StringResources.common_confirmFingerprintToContinue),
                        null,
                        getString(StringResources.common_cancel), null);

                ((HomeActivity) getActivity()).setDialog(confirmFingerprintDialog);
                // Non-cancelable, so back or outside taps do not close it; the cancel button does,
                // and so can the activity, which holds the dialog through setDialog.
                confirmFingerprintDialog.setCancelable(false);
                confirmFingerprintDialog.show();
            }
        });

    }

    @Override
    public String getPluginName() {
        // The fully qualified class name serves as the plugin name.
        return SettingsFragment.class.getName();
    }

    /**
     * Shared by all four brand checkboxes. It forwards a change to the presenter only while some
     * box is still checked.
     */
    public class BrandCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

            // At least one brand must stay selected
            if (buickCheckBox.isChecked() || cadillacCheckBox.isChecked() || chevroletCheckBox.isChecked() || gmcCheckBox.isChecked()) {
                // The brand comes from the tag set in onCreateView.
                Brand checkedBrand = (Brand) buttonView.getTag();
                presenter.setBrandSelected(isChecked, checkedBrand);
            } else {
                // Unchecking the last checked box re-checks it. That runs this listener again with
                // isChecked true, so the presenter gets setBrandSelected(true, brand) and never
                // sees that brand unselected.
                buttonView.setChecked(true);
            }
        }
    }

}
