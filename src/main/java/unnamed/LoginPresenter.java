/*
 * Drives the sign-in screen. It checks typed credentials or decodes a stored fingerprint token,
 * fills the shared credentials object and asks the AccountManager to log in, then reacts to the
 * outcome delivered as events on the event bus. A successful LoginEvent checks the user type
 * against the response, stores the user and access token, may move older stored settings into the
 * current stores, picks a locale, and then routes to home, the legal page or a locale dialog.
 * onResume registers with the bus and sets up the fingerprint or password form, and onPause
 * unregisters. The credentials field must be set by login or startFingerprintLogin before a
 * LoginEvent arrives.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.util.Log;

import com.gm.dsa.configuration.LegalConfigurationUtil;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.enums.LoginMethod;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.core.sdk.event.EnableFingerprintEvent;
import com.gm.dsa.core.sdk.event.FingerprintListeningEvent;
import com.gm.dsa.core.sdk.event.FingerprintLoginEnabledEvent;
import com.gm.dsa.core.sdk.event.LegalSuccessEvent;
import com.gm.dsa.core.sdk.event.LoginEvent;
import com.gm.dsa.core.sdk.event.LoginFailEvent;
import com.gm.dsa.core.sdk.event.NoEnrolledFingerprintEvent;
import com.gm.dsa.core.sdk.models.Playlist;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.errors.RemoteApiAuthNetworkError;
import com.gm.dsa.rest.sdk.errors.RemoteApiAuthResponseError;
import com.gm.dsa.rest.sdk.errors.RemoteApiAuthenticationError;
import com.gm.dsa.rest.sdk.request.GDLDealerAddressRequest;
import com.gm.dsa.rest.sdk.response.AccessTokenResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LoginPresenter extends BasePresenter {
	public LoginView view;

	public Context context;

	/**
	 * Receives the credentials built by login and by fingerprint login.
	 */
	public AccountManager loginRequester;

	/** FingerPrint availability flag. */
	public boolean fingerprintAvailable;

	/**
	 * Shared between the login paths and the success handler. login replaces it; fingerprint login
	 * creates it only when it is null and overwrites its fields; onEvent(LoginEvent) reads and
	 * then changes it; onResume may replace it with the stored current user.
	 */
	public SessionInfo credentials;

	public TurboConfiguration turboConfiguration;

	/**
	 * Created anew on each successful login to request the dealer address.
	 */
	public TurboServiceLauncher dealerAddressService;

	public LegalConfigurationUtil legalConfigUtil;

	public interface LoginView {
		void showWholesaleLogin();

		void showDealerSelection();

		boolean isLoginInProgress();

		void hideFingerprintPrompt();

		void clearProgress();

		void showFingerprintListening();

		String getUsernameInput();

		void showPasswordLogin();

		void dismissLoginProgress();

		void showFamilyFirstLogin();

		void navigateToHome();

		void showLegalPage();

		void showCorporateLogin();

		void showFingerprintOption();

		void saveCredentials(SessionInfo credentials);

		void clearSavedCredentials();

		void showFingerprintAuthPrompt();

		void showErrorMessage(String message);

		void showDefaultLogin();

		void showValidationError(int errorMessageId);

		void showLocaleMismatchDialog();

		void hideErrorMessage();

		void showProgress(int progressMessageId);

		void showLoginError(int loginErrorMessage);

		void onViewPaused();

		void showFingerprintEnabled();

		void showInfoResource(int offlineModeMessage);

		void resetFingerprint();

		void showFingerprintSavedPrompt();

		void showSavedLoginAndContinue();

		void showLoginForm();

		void setLocaleSetting(String selectedLocaleDisplayName);

		void resetConfiguration(boolean customerViewEnabled, String sessionKey, String language);

		void resetFeedback(boolean feedbackEnabled, String sessionKey, String language);

		void hideProgress();

		boolean hasFingerprintCredentials();

		boolean hasFeature(String featureName);
	}

	public LoginPresenter(LoginView view, Context context, EventBus eventBus, AppPreferences dataSource,
			AccountManager accountRequester, LegalConfigurationUtil legalConfigUtil,
			TurboConfiguration turboConfiguration) {
		this.view = view;
		this.context = context;
		this.eventBus = eventBus;
		this.turboConfiguration = turboConfiguration;
		this.turboDatasource = dataSource;
		this.loginRequester = accountRequester;
		this.legalConfigUtil = legalConfigUtil;

		// Computed once here. The fingerprint callbacks and startFingerprintLogin can update it
		// later, and onEvent(LoginEvent) reads it to choose the route.
		this.fingerprintAvailable = isHardwareDetectedAndFingerprintsAvailable(context);
	}

	/**
	 * <p>
	 * Can autologin if the user saves the credentials on the device and the legal was accepted.
	 * </p>
	 *
	 * @return True if user is able to auto login.
	 */
	public boolean canAutoLogin() {
		// Requires saved credentials and accepted legal terms. When the selected locale's country
		// matches Canada's, ignoring case, accepted software consent is required as well.
		boolean canAutoLogin = false;
		if (turboDatasource.getSelectedLocale().getCountry().equalsIgnoreCase(Locale.CANADA.getCountry())) {
			canAutoLogin = turboDatasource != null && turboDatasource.hasSavedCredentials()
					&& turboDatasource.isLegalAccepted() && turboDatasource.isSoftwareConsentAccepted();
		} else {
			canAutoLogin = turboDatasource != null && turboDatasource.hasSavedCredentials() && turboDatasource.isLegalAccepted();
		}
		return canAutoLogin;
	}

	/**
	 * <p>
	 * Checks if the legal was previously accepted, if so, bypass legal screen.
	 * </p>
	 */
	public final void proceedPastLegal() {
		// When auto-login is not possible the legal page is shown. Otherwise a LegalSuccessEvent
		// is posted, so the flow moves on without the page.
		if (!canAutoLogin()) {
			view.hideProgress();
			view.showLegalPage();
		} else {
			eventBus.post(new LegalSuccessEvent());
		}
	}

	/**
	 * <p>
	 * Checks if logged in user has fingerprint credentials and proceeds with navigation to home page activity.
	 * </p>
	 */
	public void continueLogin() {
		// With stored fingerprint credentials, the saved login continues. Otherwise, if the typed
		// user name matches the remember-me user name ignoring case, that user's fingerprint setup
		// is reset.
		if (view.hasFingerprintCredentials()) {
			view.showSavedLoginAndContinue();
		} else {
			// If the user doesn't have fingerprint credentials then check if we should reset their fingerprint
			if (!view.hasFingerprintCredentials() && turboDatasource.getRememberMeUser() != null
					&& !StringHelper.isEmpty(turboDatasource.getRememberMeUser().userName)) {
				if (view.getUsernameInput().equalsIgnoreCase(turboDatasource.getRememberMeUser().userName)) {
					view.resetFingerprint();
				}
			}
		}

		// Check for Locale mismatch between DSA login and device locale setting.
		Locale loginLocale = Locale.getDefault();
		// First launch is marked before either branch. The locale check compares display names, so
		// a device in en_US with en_CA selected counts as a mismatch and shows the dialog instead
		// of the legal step.
		turboDatasource.setFirstLaunch(true);
		if (loginLocale.getDisplayName().equalsIgnoreCase(turboDatasource.getSelectedLocale().getDisplayName())) {
			proceedPastLegal();
		} else {
			// Locales are mismatched - show the user an alert
			view.showLocaleMismatchDialog();
		}
	}

	/**
	 * <p>
	 * Show the Fingerprint prompt and inserts the fingerprint to expose the stored password.
	 * </p>
	 */
	public final void startFingerprintLogin() {
		// Starts a fingerprint attempt only when a fingerprint token is stored. Otherwise it only
		// refreshes fingerprintAvailable from the hardware and enrolment check.
		String fingerAuth = turboDatasource.getFingerprintAuth();
		if (!StringHelper.isEmpty(fingerAuth)) {
			// Hardware or enrolment problems turn fingerprintAvailable off, a failed scan shows an
			// error, cancel hides the prompt, and stop and error are ignored.
			FingerprintCallback fpCallback = new FingerprintCallback() {
				@Override
				public void onHardwareUnavailable() {
					fingerprintAvailable = false;
				}

				@Override
				public void onNoEnrolledFingerprint() {
					fingerprintAvailable = false;
				}

				@Override
				public void onFailure() {
					view.showErrorMessage(context.getString(ResourceIds4.common_cannotRecognizeFingerprint));
				}

				@Override
				public void onCancelled() {
					view.hideFingerprintPrompt();
				}

				@Override
				public void onStopped() {
					// Do nothing
				}

				@Override
				public void onError(CharSequence helpText) {
					// Do nothing
				}

				@Override
				public void onSuccess(FingerprintManager.AuthenticationResult result) {
					view.clearProgress();
					// Nothing happens on success unless the login feature is enabled.
					if (view.hasFeature("loginFeature")) {
						String fingerAuth = turboDatasource.getFingerprintAuth();
						// A null decryption result means the stored token cannot be used, so the
						// user is told to log in manually.
						String authToken = getDecryptString(fingerAuth);
						if (authToken == null) {
							view.hideProgress();
							view.showErrorMessage(context.getString(StringResources.login_common_manualLoginRequired));
						} else {
							try {
								// The decrypted token holds space-separated fields: user name,
								// user id, user type name, refresh token, session key and an
								// optional fallback token. Example: "u 7 DEALER r CA 123456"
								// splits into six parts, so the sixth becomes the fallback token.
								// With five parts the fallback stays null, and with fewer than
								// five an index is out of range and the catch below asks for
								// manual login.
								String[] fingerAuthTokens = authToken.split(" ");
								String userName = fingerAuthTokens[0];
								String userId = fingerAuthTokens[1];
								UserType userType = UserType.valueOf(fingerAuthTokens[2]);
								String refreshToken = fingerAuthTokens[3];
								String sessionKey = fingerAuthTokens[4];
								String fallbackToken = null;
								if (fingerAuthTokens.length > 5) {
									fallbackToken = fingerAuthTokens[5];
								}

								// Fingerprint login is refused for the family-first type. The
								// saved credentials and the three stored fingerprint values are
								// emptied, the form is shown, and an analytics event records the
								// refusal.
								if (userType == UserType.GM_FAMILY_FIRST) {
									view.clearSavedCredentials();

									turboDatasource.setFingerprintAuthLogInAgain("");
									turboDatasource.setCurrentUserFingerprintAuth("");
									turboDatasource.setFingerprintAuth("");

									view.showLoginForm();
									view.hideProgress();

									trackAnalyticEvent(DSALogEntry.EventAction.NoFamilyFirstTouchIdAlert);
								} else {
									// Reuses the existing credentials object when there is one. A
									// token without a fallback part keeps whatever fallback token
									// the object already held.
									if (credentials == null) {
										credentials = new SessionInfo();
									}
									credentials.userName = userName;
									credentials.userId = userId;
									credentials.userType = userType;
									credentials.refreshToken = refreshToken;
									credentials.sessionKey = sessionKey;
									if (fallbackToken != null) {
										credentials.fallbackToken = fallbackToken;
									}
									view.showProgress(0);
									// The login method is recorded before the request, so
									// shouldRequirePassword and the analytics login context see
									// BIOMETRIC.
									turboDatasource.setLoginMethod(LoginMethod.BIOMETRIC);
									loginRequester.requestLogin(credentials);
								}
							} catch (ArrayIndexOutOfBoundsException e1) {
								// Problem reading fingerprint credentials - prompt manual login
								Log.e("LoginFragmentPresenter", e1.getLocalizedMessage(), e1);
								view.hideProgress();
								view.showErrorMessage(context.getString(StringResources.login_common_manualLoginRequired));
							}
						}
					}
				}
			};
			handleFingerPrintDecryption(context, fpCallback);
		} else {
			// Here fingerAuth is empty, so availability depends only on the hardware and
			// enrolled-fingerprint check.
			fingerprintAvailable = isHardwareDetectedAndFingerprintsAvailable(context) && StringHelper.isEmpty(fingerAuth);
		}
	}

	/**
	 * @return Returns Application Bar String.
	 */
	public String getAppName() {
		return turboConfiguration.getShortAppName();
	}

	/**
	 * @return Returns the application configuration object.
	 */
	public TurboConfiguration getTurboConfiguration() {
		return turboConfiguration;
	}

	/**
	 * <p>
	 * Retry the fingerprint login on a Fingerprint error.
	 * </p>
	 */
	public void retryFingerprint() {
		// Re-reads the stored token and starts a fresh fingerprint attempt.
		startFingerprintLogin();
	}

	public void showUserTypeView(UserType userType) {
		// Any type other than wholesale, corporate and family-first, including the dealer type,
		// gets the default login view.
		switch (userType) {
		case GM_WHOLESALE:
			view.showWholesaleLogin();
			break;
		case GM_CORPORATE:
			view.showCorporateLogin();
			break;
		case GM_FAMILY_FIRST:
			view.showFamilyFirstLogin();
			break;
		default:
			view.showDefaultLogin();
		}
	}

	public void login(String userName, String userId, UserType userType, String fallbackToken, String sessionKey) {
		// Does nothing when the login feature is off. The checks run in order, and the first
		// failure shows its message and returns: empty user name, then empty user id, then, for
		// the wholesale and corporate types only, the fallback token.
		if (view.hasFeature("loginFeature")) {
			// Validate username
			if (StringHelper.isEmpty(userName)) {
				view.showValidationError(StringResources.login_loginView_errorTextEmptyUsername);
				return;
			}
			// Validate userId
			if (StringHelper.isEmpty(userId)) {
				view.showValidationError(StringResources.login_loginView_errorTextEmptyPassword);
				return;
			}
			// Validate Fallback token
			if (userType == UserType.GM_WHOLESALE || userType == UserType.GM_CORPORATE) {
				// The fallback token must be exactly six characters and match an optional minus,
				// digits and an optional decimal part. Example: "123456" passes, "12345a" fails
				// the pattern, and "-12345" and "12.345" both pass because each has six
				// characters.
				boolean invalidBACNumber = StringHelper.isEmpty(fallbackToken) || fallbackToken.length() != 6
						|| !fallbackToken.matches("-?\\d+(\\.\\d+)?");

				if (invalidBACNumber) {
					view.showValidationError(StringResources.login_loginView_errorTextInvalidBAC);
					return;
				}
			}
			view.showProgress(0);
			credentials = new SessionInfo();
			credentials.userName = userName;
			credentials.userId = userId;
			if (StringHelper.isEmpty(sessionKey)) {
				// Without a session key, the device country is used, and the refresh token gets
				// the device language. onEvent(LoginEvent) replaces both with the response country
				// and language.
				credentials.sessionKey = Locale.getDefault().getCountry();
			} else {
				credentials.sessionKey = sessionKey;
			}
			credentials.refreshToken = Locale.getDefault().getLanguage();
			credentials.userType = userType;
			credentials.fallbackToken = fallbackToken;
			view.hideErrorMessage();

			// Recorded as a password login before the request goes out.
			turboDatasource.setLoginMethod(LoginMethod.PASSWORD);
			loginRequester.requestLogin(credentials);
		}
	}

	public boolean isGlobalFeatureEnabled(String featureName) {
		return turboConfiguration.getGlobalFeatureEnabled(featureName);
	}

	/**
	 * <p>
	 * Maps the index of the user type selection to a user type.
	 * </p>
	 *
	 * @return UserType (User type enum).
	 */
	public UserType userTypeFromIndex(int userTypeIndex) {
		// Index 0, and any index outside 1 to 3, maps to the dealer type.
		switch (userTypeIndex) {
		case 1:
			return UserType.GM_WHOLESALE;
		case 2:
			return UserType.GM_CORPORATE;
		case 3:
			return UserType.GM_FAMILY_FIRST;
		default:
			return UserType.DEALER;
		}
	}

	/**
	 * <p>
	 * Checks if the user requires to reenter credentials.
	 * </p>
	 *
	 * @return boolean True if the user needs to reenter credentials.
	 */
	public final boolean shouldRequirePassword() {
		// True when the fingerprint prompt flag is off. It is also true when the last login used a
		// password and the stored log-in-again name equals the current user's name, ignoring case.
		// In onEvent(LoginEvent) a true result skips continueLogin.
		return !turboDatasource.isFingerprintAuthPrompt() || (turboDatasource.getLoginMethod() == LoginMethod.PASSWORD
				&& !StringHelper.isEmpty(turboDatasource.getFingerprintAuthLogInAgain())
				&& turboDatasource.getFingerprintAuthLogInAgain().equalsIgnoreCase(turboDatasource.getCurrentUser().userName));
	}

	/**
	 * <p>
	 * Show offline mode.
	 * </p>
	 */
	public void showOfflineMode() {
		view.hideProgress();
		view.showInfoResource(StringResources.login_common_offlineMode);
	}

	/**
	 * <p>
	 * Enable fingerprint on user's device. This will send the global event bus Enable Fingerprint Event on press event.
	 * </p>
	 */
	public void onEnableFingerprint() {
		view.showProgress(0);
		eventBus.post(new EnableFingerprintEvent());
	}

	/**
	 * <p>
	 * Cancel the fingerprint scanner and start manual login.
	 * </p>
	 */
	public void cancelFingerprint() {
		stopListenForFingerprint();
	}

	/**
	 * <p>
	 * Determine if the user is a saved user on the device.
	 * </p>
	 *
	 * @return boolean Return true if the user is a saved user on the device.
	 */
	public boolean isSavedUser() {
		boolean isSavedUser = false;

		// Compares the saved user name with the current user's name ignoring case; an empty or
		// null saved name gives false.
		if (!StringHelper.isEmpty(turboDatasource.getSavedUserName())) {
			isSavedUser = turboDatasource.getSavedUserName().equalsIgnoreCase(turboDatasource.getCurrentUser().userName);
		}

		return isSavedUser;
	}

	@Override
	public void setAnalyticsActionEntryData(DSALogEntry actionEntry) {
		// Tags each action entry with the current login method, which login and fingerprint login
		// set before their requests.
		actionEntry.setLoginContext(turboDatasource.getLoginMethod().toString());
	}

	@Override
	public void setAnalyticsEntryData(DSALogEntry entry) {
		entry.setCurrentUser(turboDatasource.getCurrentUser());

	}

	/**
	 * <p>
	 * Handles a successful login event.
	 * </p>
	 */
	@Subscribe
	public void onEvent(LoginEvent event) {
		// The response's partner ID must agree with the requested user type: an ID containing
		// DEALER needs the dealer type, and any other ID needs a non-dealer type. Example: a
		// corporate request answered with an ID containing DEALER fails. A missing response or
		// partner ID also fails, and the type-mismatch error is shown.
		boolean isRightUserType = true;
		if (event.accessTokenResponse != null && event.accessTokenResponse.gmVSSMUsersPartnerID != null) {
			if (event.accessTokenResponse.gmVSSMUsersPartnerID.contains("DEALER") && credentials.userType != UserType.DEALER
					|| !event.accessTokenResponse.gmVSSMUsersPartnerID.contains("DEALER") && credentials.userType == UserType.DEALER) {
				isRightUserType = false;
			}
		} else {
			isRightUserType = false;
		}
		if (!isRightUserType) {
			view.hideProgress();
			view.showLoginError(StringResources.login_loginView_errorUserTypeDoesNotMatch);
			return;
		}
		// The static login state is set only after the type check passes; onResume reads it to
		// decide whether to skip the form.
		LoginState.getInstance().loggedIn = true;

		// From here on, the session key and refresh token hold the response's country and
		// language, which the lowercased calls further down use.
		credentials.sessionKey = event.accessTokenResponse.country;
		credentials.refreshToken = event.accessTokenResponse.language;

		if (credentials.userType == UserType.GM_FAMILY_FIRST) {
			// The family-first type always gets this fixed fallback token.
			credentials.fallbackToken = "999999";
		}

		// A separate object goes to saveCredentials, keeping the user id; its fallback token comes
		// from getAccessKey rather than the raw field.
		SessionInfo userCred = new SessionInfo();
		userCred.userName = credentials.userName;
		userCred.userId = credentials.userId;
		userCred.userType = credentials.userType;
		userCred.refreshToken = credentials.refreshToken;
		userCred.sessionKey = credentials.sessionKey;
		userCred.fallbackToken = credentials.getAccessKey();
		view.saveCredentials(userCred);

		// The locale user is stored with its userId, the current user without it.
		turboDatasource.currentUser = credentials;
		AppPreferences.store.save(turboDatasource.buildKey(PreferenceKey.LOCALE_USER), turboDatasource.currentUser);
		turboDatasource.currentUser = credentials;
		// The user id is cleared only after the locale-user save, so moving these lines changes
		// which stored entry keeps it.
		credentials.userId = null;
		AppPreferences.store.save(turboDatasource.buildKey(PreferenceKey.CURRENT_USER), credentials);
		AccessTokenResponse accessToken = event.accessTokenResponse;
		// Stamps the access token's expiration string with today's date in yyyy-MM-dd form before
		// storing it.
		accessToken.authHeader.expirationString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		turboDatasource.setAccessToken(accessToken);

		// When auto-login is not possible, older stored settings are moved into the current
		// stores. The work is posted to a Handler on the current thread's looper, so it runs after
		// this handler returns.
		if (!canAutoLogin()) {
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					turboDatasource.migrateOldThemePreferences();

					String savedCustomVideoPlaylist = turboDatasource.getEncryptedPreference("CustomVideoPlaylist");
					if (!StringHelper.isEmpty(savedCustomVideoPlaylist)) {
						JsonConverter converter = new JsonConverter();
						Playlist[] playListItems = converter.fromJson(savedCustomVideoPlaylist, Playlist[].class);

						for (Playlist playlist : playListItems) {
							// Playlist entries whose id is empty or only spaces are skipped; the
							// others become new Playlist records with the same id and title.
							if (!StringHelper.isEmpty(playlist.id) && !StringHelper.isEmpty(playlist.id.replaceAll(" ", ""))) {
								Playlist newPlaylist = new Playlist();
								newPlaylist.playlistId = playlist.id;
								newPlaylist.playlistTitle = playlist.title;
								turboDatasource.addPlaylist(newPlaylist);
							}
						}
						AppPreferences.instance.setUpdatePlaylist(true);
					}

					String postalCode = turboDatasource.getEncryptedPreference("PostalCodelocate");
					if (!StringHelper.isEmpty(postalCode)) {
						turboDatasource.setPostalCodeRadius(postalCode);
					}

					String postalCodeOffers = turboDatasource.getEncryptedPreference("PostalCodeoffers");

					String savedRegion = turboDatasource.getEncryptedPreference("Region");

					BusinessCard businessCard = new BusinessCard();
					String dealershipName = turboDatasource.getEncryptedPreference("DealershipName");
					boolean hasDealershipName = !StringHelper.isEmpty(dealershipName);
					businessCard.dealershipName = dealershipName;
					businessCard.mainLine = turboDatasource.getEncryptedPreference("Phone");
					businessCard.fax = turboDatasource.getEncryptedPreference("Fax");
					businessCard.street = turboDatasource.getEncryptedPreference("Address");
					businessCard.city = turboDatasource.getEncryptedPreference("City");
					businessCard.state = turboDatasource.getEncryptedPreference("State");
					businessCard.zip = turboDatasource.getEncryptedPreference("Zip");
					businessCard.url = turboDatasource.getEncryptedPreference("DealershipURL");

					String serializedHours = turboDatasource.getEncryptedPreference("DealershipHours");
					HoursOfOperation hours = new HoursOfOperation();
					if (!StringHelper.isEmpty(serializedHours)) {
						CarSummary[] scheduleArray = new CarSummary[7];
						// Days are separated by '#'. Each day has six ';'-separated fields: a
						// label, an open time, a flag, a close time, a flag, and a boolean stored
						// inverted in isDefault. The segment's position gives its day slot, and a
						// segment without exactly six fields leaves that slot null.
						String[] schedules = serializedHours.split("#");
						for (int i = 0; i < schedules.length; i++) {
							String[] schedule = schedules[i].split(";");
							if (schedule.length == 6) {
								CarSummary newSchedule = new CarSummary();
								newSchedule.mimeType = schedule[0];
								newSchedule.trackType = i;

								String[] open = schedule[1].split(":");
								boolean isAM = Boolean.parseBoolean(schedule[2]);

								if (open.length == 2) {
									int hour = Integer.valueOf(open[0]);

									// When the flag is false, hour 12 becomes 0; when it is true,
									// every other hour gains 12. Example:
									// "X;9:30;false;5:00;true;false" gives an open time of 9:30, a
									// close time of 17:00 and isDefault true. A time without
									// exactly one colon leaves its hour and minute unset.
									if (hour == 12 && !isAM) {
										hour = 0;
									} else if (hour != 12 && isAM) {
										hour = hour + 12;
									}

									newSchedule.widthHint = hour;
									newSchedule.heightHint = Integer.valueOf(open[1]);
								}

								String[] close = schedule[3].split(":");
								isAM = Boolean.parseBoolean(schedule[4]);

								if (close.length == 2) {
									int hour = Integer.valueOf(close[0]);

									if (hour == 12 && !isAM) {
										hour = 0;
									} else if (hour != 12 && isAM) {
										hour = hour + 12;
									}

									newSchedule.channelHint = hour;
									newSchedule.rateHint = Integer.valueOf(close[1]);
								}
								newSchedule.codecs = turboDatasource.formatTime(newSchedule.widthHint, newSchedule.heightHint);
								newSchedule.language = turboDatasource.formatTime(newSchedule.channelHint, newSchedule.rateHint);
								newSchedule.isDefault = !Boolean.parseBoolean(schedule[5]);
								scheduleArray[i] = newSchedule;
							}
						}
						// Slots 0 to 6 map to Monday through Sunday.
						hours.monday = scheduleArray[0];
						hours.tuesday = scheduleArray[1];
						hours.wednesday = scheduleArray[2];
						hours.thursday = scheduleArray[3];
						hours.friday = scheduleArray[4];
						hours.saturday = scheduleArray[5];
						hours.sunday = scheduleArray[6];
					}

					businessCard.includeInEmail = turboDatasource.getEncryptedBoolean("UseBusCardInEmail");

					String photoPath = turboDatasource.getEncryptedPreference("PhotoPathKey");

					boolean isDsaPhoto = turboDatasource.getEncryptedBoolean("IsDsaPhotoKey");

					businessCard.firstName = turboDatasource.getEncryptedPreference("FirstName");
					businessCard.lastName = turboDatasource.getEncryptedPreference("LastName");
					businessCard.jobTitle = turboDatasource.getEncryptedPreference("JobTitle");
					businessCard.workNumber = ViewHelper.concatThreeStrings(
							turboDatasource.getEncryptedPreference("Phone1"),
							turboDatasource.getEncryptedPreference("Phone2"),
							turboDatasource.getEncryptedPreference("Phone3")
					);

					businessCard.extension = turboDatasource.getEncryptedPreference("PhoneExtension");
					businessCard.mobileNumber = ViewHelper.concatThreeStrings(
							turboDatasource.getEncryptedPreference("Mobile_Phone1"),
							turboDatasource.getEncryptedPreference("Mobile_Phone2"),
							turboDatasource.getEncryptedPreference("Mobile_Phone3")
					);
					businessCard.email = turboDatasource.getEncryptedPreference("Email");

					// The business card and hours are stored only when a dealership name exists;
					// the hours object is stored even if no schedule was found.
					if (hasDealershipName) {
						AppPreferences.store.save(turboDatasource.buildKey(PreferenceKey.BUSINESS_CARD), businessCard);
						AppPreferences.store.save(turboDatasource.buildKey(PreferenceKey.HOURS_OF_OPERATION), hours);
					}

					String favoriteKey = turboDatasource.getEncryptedPreference("FavoriteKey");

					if (!StringHelper.isEmpty(favoriteKey)) {
						JsonConverter converter = new JsonConverter();

						// Each saved favourite keeps only its body style, model year and division,
						// and the resulting list replaces the stored favourites.
						FavoriteItem[] favoritesArray = converter.fromJson(favoriteKey, FavoriteItem[].class);
						List<Vehicle> favorites = new ArrayList<Vehicle>();
						for (FavoriteItem favorite : favoritesArray) {
							Vehicle newFavorite = new Vehicle();
							newFavorite.bodyStyle = favorite.bodyStyle;
							newFavorite.modelYear = favorite.modelYear;
							newFavorite.division = favorite.division;
							favorites.add(newFavorite);
						}
						turboDatasource.setFavorites(favorites);
					}

					String divisionKey = turboDatasource.getEncryptedPreference("DivisionKey");
					if (!StringHelper.isEmpty(divisionKey)) {
						// Every brand is deselected first, so only the stored divisions end up
						// selected. Locale.ROOT keeps the upper-casing the same in every device
						// language, which Brand.valueOf relies on.
						Brand[] brands = Brand.values();
						for (Brand brand : brands) {
							turboDatasource.setBrandSelected(brand, false);
						}

						JsonConverter converter = new JsonConverter();
						String[] divisions = converter.fromJson(divisionKey, String[].class);
						for (String division : divisions) {
							turboDatasource.setBrandSelected(Brand.valueOf(division.toUpperCase(Locale.ROOT)), true);
						}
					}

					// At the end of the migration, both legacy preference files are cleared with
					// commit, which writes synchronously.
					SharedPreferences pref = turboDatasource.context.getSharedPreferences("ThemePreferences", Context.MODE_PRIVATE);
					if (pref != null) {
						pref.edit().clear().commit();
					}
					pref = turboDatasource.context.getSharedPreferences("EncryptedPreferenceInfo", Context.MODE_PRIVATE);
					if (pref != null) {
						pref.edit().clear().commit();
					}
				}
			});
		}

		// Takes the access key and auth header from the current user stored above.
		GDLDealerAddressRequest getDealerAddressRequest = new GDLDealerAddressRequest();
		dealerAddressService = new TurboServiceLauncher(context);
		getDealerAddressRequest.bac = turboDatasource.getCurrentUser().getAccessKey();
		getDealerAddressRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
		dealerAddressService.sendGdlDealerAddress(getDealerAddressRequest);

		String responseLanguage = event.accessTokenResponse.language;
		String responseCountry = event.accessTokenResponse.country;
		// Locale choice: the response language and country if that pair is listed in the resource
		// array, ignoring case. Failing that, the device locale if its language_country pair is
		// listed, for example fr_CA. Failing both, en-US.
		String[] languageAndCountry = context.getResources().getStringArray(ArrayResources.language_country);
		String langCountry = ViewHelper.concatThreeStrings(responseLanguage, "_", responseCountry);
		boolean languageCountryFound = false;
		Locale loginLocale = null;
		for (String locale : languageAndCountry) {
			if (locale.equalsIgnoreCase(langCountry)) {
				languageCountryFound = true;
				loginLocale = new Locale(responseLanguage, responseCountry);
				break;
			}
		}
		if (!languageCountryFound) {
			loginLocale = Locale.getDefault();
			String defaultLangCountry = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
			boolean defaultLangCountryFound = false;
			for (String locale : languageAndCountry) {
				if (locale.equalsIgnoreCase(defaultLangCountry)) {
					defaultLangCountryFound = true;
					break;
				}
			}
			if (!defaultLangCountryFound) {
				loginLocale = null;
			}
		}
		if (loginLocale == null) {
			loginLocale = new Locale("en", "US");
		}
		// Saved with a hyphen, as in fr-CA, while the array entries are matched in underscore
		// form.
		turboDatasource.saveSelectedLocale(loginLocale.getLanguage() + "-" + loginLocale.getCountry());
		view.setLocaleSetting(turboDatasource.getSelectedLocaleName());
		List<String> brandsList = new ArrayList<String>();
		if (turboDatasource.isBrandSelected(Brand.BUICK)) {
			brandsList.add(context.getString(StringResources.turbo_brand_buick));
		}
		if (turboDatasource.isBrandSelected(Brand.CADILLAC)) {
			brandsList.add(context.getString(StringResources.turbo_brand_cadillac));
		}
		if (turboDatasource.isBrandSelected(Brand.CHEVROLET)) {
			brandsList.add(context.getString(StringResources.turbo_brand_chevrolet));
		}
		if (turboDatasource.isBrandSelected(Brand.GMC)) {
			brandsList.add(context.getString(StringResources.turbo_brand_gmc));
		}

		// Customer view is switched off and the back stack is marked for clearing, before feedback
		// and configuration are reset for the lowercased country and language.
		turboDatasource.setCustomerViewEnabled(false);
		turboDatasource.setClearBackStack(true);
		view.resetFeedback(turboConfiguration.getFeatureEnabledByCountryAndLanguage(credentials.sessionKey.toLowerCase(),
				credentials.refreshToken.toLowerCase(), "feedback_enabled"), credentials.sessionKey.toLowerCase(),
				credentials.refreshToken.toLowerCase());
		view.resetConfiguration(true, credentials.sessionKey.toLowerCase(), credentials.refreshToken.toLowerCase());
		trackAnalyticEvent(DSALogEntry.EventAction.Login);
		// With fingerprint support the option is offered. A user who must use a password, or who
		// is the saved user, goes home, or sees the locale dialog when the device and selected
		// locale display names differ. Everyone else goes through continueLogin, which is also the
		// only path without fingerprint support.
		if (fingerprintAvailable) {
			view.showFingerprintOption();
			if (shouldRequirePassword() || isSavedUser()) {
				turboDatasource.setFingerprintAuthLogInAgain("");

				// Validate user locale.
				if (Locale.getDefault().getDisplayName().equalsIgnoreCase(turboDatasource.getSelectedLocale().getDisplayName())) {
					turboDatasource.setLocaleUpdated(false);
					view.navigateToHome();
				} else {
					turboDatasource.setLocaleUpdated(true);
					view.showLocaleMismatchDialog();
				}
			} else {
				continueLogin();
			}
		} else {
			continueLogin();
		}
	}

	@Subscribe
	public void onEvent(NoEnrolledFingerprintEvent event) {
		// With no enrolled fingerprint, the login continues as it would without fingerprint
		// support.
		continueLogin();
	}

	@Subscribe
	public void onEvent(FingerprintLoginEnabledEvent event) {
		view.hideProgress();
		view.showFingerprintEnabled();
	}

	@Subscribe
	public void onEvent(FingerprintListeningEvent event) {
		view.hideProgress();
		view.showFingerprintListening();
	}

	@Subscribe
	public void onEvent(final LoginFailEvent event) {
		view.hideProgress();
		// Starts from the unavailable message. A network error switches to the offline message and
		// an HTTP 403 response to the wrong-credentials message; any other status, or a null
		// event, keeps the default.
		int loginErrorMessage = StringResources.login_loginView_errorDSAUnavailable;
		if (event != null) {
			RemoteApiAuthenticationError authError = event.remoteApiAuthenticationError;
			if (authError instanceof RemoteApiAuthNetworkError) {
				loginErrorMessage = StringResources.login_common_offlineMode;
			} else {
				if (authError instanceof RemoteApiAuthResponseError) {
					int errorCode = ((RemoteApiAuthResponseError) authError).getHttpStatusCode();
					if (errorCode == 403) {
						loginErrorMessage = StringResources.login_loginView_errorTextUsernameOrPasswordIsIncorrect;
					}
				}
			}
		}
		view.showLoginError(loginErrorMessage);
		view.dismissLoginProgress();
	}

	/** Prepares view to pause. */
	public void onPause() {
		view.onViewPaused();
		// Pairs with the register call in onResume, so the presenter stops receiving bus events
		// while paused.
		eventBus.unregister(this);
	}

	/** Prepares view to resume. */
	public void onResume() {
		// Registers first, so events triggered by the steps below reach this presenter.
		eventBus.register(this);

		// Checks if the users fingerprint auth has been set from previous users.
		String userClearText = turboDatasource.getFingerprintAuth();
		// With fingerprint hardware: a stored token shows the fingerprint prompts. With no token
		// and the prompt flag off, the auth prompt and the form show. With the flag on, the
		// password login and form show, plus dealer selection when a remember-me user name exists.
		// Without the hardware, the same password path runs.
		if (isHardwareDetectedAndFingerprintsAvailable(context)) {
			if (!StringHelper.isEmpty(userClearText)) {
				view.showFingerprintAuthPrompt();
				view.showFingerprintSavedPrompt();
			} else {
				if (!turboDatasource.isFingerprintAuthPrompt()) {
					view.showFingerprintAuthPrompt();
					view.showLoginForm();
				} else {
					if (turboDatasource.isFingerprintAuthPrompt()) {
						view.showPasswordLogin();
						view.showLoginForm();

						// If there is a Saved User, then show default dealer selection
						if (turboDatasource.getRememberMeUser() != null && !StringHelper.isEmpty(turboDatasource.getRememberMeUser().userName)) {
							view.showDealerSelection();
						}
					}
				}
			}
		} else {
			view.showPasswordLogin();
			view.showLoginForm();

			// If there is a Saved User, then show default dealer selection
			if (turboDatasource.getRememberMeUser() != null && !StringHelper.isEmpty(turboDatasource.getRememberMeUser().userName)) {
				view.showDealerSelection();
			}
		}

		// A static logged-in state with no login in progress skips the form. A logged-in user who
		// needs a password goes home with the locale user's id restored. Otherwise the legal
		// configuration for the lowercased session key is loaded before the legal check.
		if (LoginState.getInstance().loggedIn && !view.isLoginInProgress()) {
			// If the user is logged into DSA and there user is a saved user
			if (turboDatasource.isUserLoggedIn() && shouldRequirePassword()) {
				credentials = turboDatasource.getCurrentUser();
				credentials.userId = turboDatasource.getLocaleUser().userId;
				view.saveCredentials(credentials);
				turboDatasource.setLocaleUpdated(false);
				view.navigateToHome();
			} else {
				String sessionKey = turboDatasource.getCurrentUser().sessionKey.toLowerCase();
				legalConfigUtil.getConfigByCountryCode(sessionKey, ConfigResources.legal_config);
				proceedPastLegal();
			}
		} else {
			// Otherwise a fingerprint attempt starts unless the user logged out manually. That
			// flag is cleared on this resume, so the next resume tries fingerprint again.
			if (!turboDatasource.isUserManuallyLoggedOut()) {
				startFingerprintLogin();
			}
			turboDatasource.setUserManuallyLoggedOut(false);
		}
	}
}
