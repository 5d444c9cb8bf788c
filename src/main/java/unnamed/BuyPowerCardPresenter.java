package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.BuyPowerCardFailEvent;
import com.gm.dsa.core.sdk.event.BuyPowerCardSuccessEvent;
import com.gm.dsa.rest.sdk.request.BuyPowerCardRequest;
import com.gm.dsa.rest.sdk.response.BuyPowerCardResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.text.NumberFormat;

/**
 * Presenter for the buy-power card form. It reads the form fields from the view, sends the
 * request, and shows the result that comes back on the event bus.
 */
public class BuyPowerCardPresenter extends BasePresenter {
  public final BuyPowerCardView view;
  public final Context context;
  public final TurboServiceLauncher requester;

  /**
   * Instantiates a new Buy power card presenter.
   *
   * @param context        the context
   * @param view           the view
   * @param turboCache     the turbo cache
   * @param eventBus       the event bus
   * @param turboRequester the turbo requester
   */
  public BuyPowerCardPresenter(final Context context, final BuyPowerCardView view,
      final AppPreferences turboCache, final EventBus eventBus,
      final TurboServiceLauncher turboRequester) {
    this.context = context;
    this.view = view;
    // turboDatasource and eventBus are inherited from BasePresenter, so they are assigned here
    // instead of declared.
    this.turboDatasource = turboCache;
    this.eventBus = eventBus;
    this.requester = turboRequester;

    // Runs last, so every field is set before the view is asked to build itself.
    view.setUpViews();
  }

  /**
   * On validation result.
   *
   * @param formValidator the form validator
   */
  public void onValidationResult(final FormValidator formValidator) {
    if (formValidator.isValid()) {
      view.clearErrors();

      // The "not found" placeholder, matched case-insensitively, is cleared so it is never sent as
      // a real bonus code. It must be cleared before the fields are read for the request below.
      if (view.getBonusEarningCode().equalsIgnoreCase(
              context.getString(StringResources.turbo_buyPowerCard_bonusNotFoundAllCaps))) {
        view.setBonusEarningCode("");
      }

      submitRequest(view.getLastFourAccountNumber(), view.getLastName(), view.getPostalCode(),
              view.getBonusEarningCode());
    }
  }

  /**
   * Submit request.
   *
   * @param last4AccountNumber the last 4 account number
   * @param lastName           the last name
   * @param zipCode            the zip code
   * @param bonusCode          the bonus code
   */
  public void submitRequest(final String last4AccountNumber, final String lastName,
      final String zipCode, final String bonusCode) {
    // Prefers the selected vehicle and falls back to the cached one. At least one must be
    // non-null, because modelYear and mmc are read without a check.
    final Vehicle selectedVehicle =
        turboDatasource.selectedVehicle != null ? turboDatasource.selectedVehicle
            : turboDatasource.cachedVehicle;
    final BuyPowerCardRequest request = new BuyPowerCardRequest();
    request.cookie = turboDatasource.getCurrentUser().getCookie();
    request.bac = turboDatasource.getCurrentUser().getBac();
    request.countryCode = turboDatasource.getSelectedLocale().getCountry();
    request.languageCode = turboDatasource.getSelectedLocale().getLanguage();
    request.modelYear = selectedVehicle.modelYear;
    request.vehicleMMC = selectedVehicle.mmc;

    request.last4AccountNumber = last4AccountNumber;
    request.lastName = lastName;
    request.postalCode = zipCode;
    request.bonusEarningCode = bonusCode;
    // The dialog opened here is closed by whichever onEvent handler receives the reply, success or
    // fail.
    view.showProgressDialog();
    requester.sendBuyPowerCard(request);
  }

  /**
   * On calculate clicked.
   */
  public void onCalculateClicked() {
    // Tracked before validation, so clicks on an invalid form are also counted.
    trackAnalyticEvent(DSALogEntry.EventAction.BuyPowerCalculate);
    onValidationResult(view.getFormValidator());

  }

  /**
   * On event.
   *
   * @param response the response
   */
  @Subscribe
  public void onEvent(final BuyPowerCardSuccessEvent response) {
    view.dismissProgressDialog();
    final BuyPowerCardResponse buyPowerResponse = (BuyPowerCardResponse) response.getResponse();
    // A null or empty responseMessage shows the generic error. Otherwise only the first entry's
    // code is examined.
    if ((buyPowerResponse.responseMessage != null)
        && (buyPowerResponse.responseMessage.length > 0)) {
      final long errorCode = buyPowerResponse.responseMessage[0].responseCode;
      // Only these four codes get their own message. Any other code falls through to showing the
      // earnings.
      if ((errorCode == -101031) || (errorCode == -101032) || (errorCode == -101033)
          || (errorCode == -101035)) {
        String errorMessage = "";
        if (errorCode == -101031) {
          errorMessage =
              context.getString(StringResources.turbo_buyPowerCard_noCardmemberFound);
        } else if (errorCode == -101032) {
          errorMessage =
              context.getString(StringResources.turbo_buyPowerCard_moreCardmemberFound);
        } else if (errorCode == -101033) {
          errorMessage =
              context.getString(StringResources.turbo_buyPowerCard_accountInBadStanding);
        } else if (errorCode == -101035) {
          errorMessage =
              context.getString(StringResources.turbo_buyPowerCard_multipleBonusOffers);
        }
        view.showMessage(errorMessage);
      } else {
        // Amounts are formatted as currency for the selected locale. For example, 1234.5 in en_US
        // gives "$1,234.50".
        final NumberFormat format =
            NumberFormat.getCurrencyInstance(turboDatasource.getSelectedLocale());
        view.showEarnings(buyPowerResponse.bonusEarningCode,
            format.format(buyPowerResponse.totalEarningsForRedemption),
            format.format(buyPowerResponse.offerAmount));
      }
    } else {
      view.showError((context.getString(StringResources.common_error)));
    }
  }

  /**
   * On pause.
   */
  public void onPause() {
    // Paired with register in onResume, so bus events are delivered to this presenter only between
    // resume and pause.
    eventBus.unregister(this);
  }

  /**
   * On resume.
   */
  public void onResume() {
    eventBus.register(this);
    // Logged on every resume, not only the first one.
    trackAnalytics(DSALogEntry.Event.GMCardEarnings);

  }

  @Override
  public void setAnalyticsEntryData(final DSALogEntry logEntry) {
    final Vehicle vehicle = turboDatasource.selectedVehicle;

    if (vehicle != null) {
      logEntry.setVehicle(vehicle);
      logEntry.logSelectedModelYear(true);
      logEntry.logSelectedModel(true);
      logEntry.logSelectedMake(true);
    } else if (turboDatasource.locateVehicle != null) {
      logEntry.setVehicle(vehicle);
      logEntry.logSelectedModelYear(true);
      logEntry.logSelectedModel(true);
      logEntry.logSelectedMake(true);
    }
  }

  /**
   * Update clear all state.
   *
   * @param last4AccountNumber the last 4 account number
   * @param lastName           the last name
   * @param zipCode            the zip code
   * @param bonusCode          the bonus code
   */
  public void updateClearAllState(final String last4AccountNumber, final String lastName,
      final String zipCode, final String bonusCode) {
    // Clear All is active while any field holds text. All four arguments must be non-null.
    if (last4AccountNumber.length() > 0 || lastName.length() > 0 || zipCode.length() > 0
        || bonusCode.length() > 0) {
      view.activeClearAll();
    } else {
      view.inActiveClearAll();
    }
  }

  /**
   * On event.
   *
   * @param errorResponse the error response
   */
  @Subscribe
  public void onEvent(final BuyPowerCardFailEvent errorResponse) {
    view.dismissProgressDialog();
    // The server's error text is shown as is, with no local mapping.
    final String error = errorResponse.getError().getResponse().error;
    view.showError(error);
  }

  public AppPreferences getTurboDatasource() {
    return turboDatasource;
  }

  /**
   * On disclaimer clicked.
   */
  public void onDisclaimerClicked() {
    // Logged before the disclaimer is shown.
    trackAnalyticEvent(DSALogEntry.EventAction.Buypower_showdisclaimer);
    view.showDisclaimer(view.getDisclaimerText());
  }


  /**
   * The interface Buy power card view.
   */
  public interface BuyPowerCardView {

    /**
     * Active clear all.
     */
    void activeClearAll();

    /**
     * Clear errors.
     */
    void clearErrors();

    /**
     * Dismiss progress dialog.
     */
    void dismissProgressDialog();

    /**
     * Gets the last four digits of the account number.
     *
     * @return the last four digits of the account number
     */
    String getLastFourAccountNumber();

    /**
     * Gets form validator.
     *
     * @return the form validator
     */
    FormValidator getFormValidator();

    /**
     * Gets last name.
     *
     * @return the last name
     */
    String getLastName();

    /**
     * Gets postal code.
     *
     * @return the postal code
     */
    String getPostalCode();

    /**
     * Gets bonus earning code.
     *
     * @return the bonus earning code
     */
    String getBonusEarningCode();

    void setBonusEarningCode(String bonusEarningCode);

    /**
     * Get the string to show as disclaimer
     *
     * @return disclaimer string
     */
    String getDisclaimerText();

    /**
     * In active clear all.
     */
    void inActiveClearAll();

    /**
     * Show disclaimer.
     */
    void showDisclaimer(String disclaimerText);

    /**
     * Show earnings.
     *
     * @param bonusEarningCode     the bonus earning code
     * @param totalEarnings        the total earnings
     * @param totalPrivileageValue the total privileage value
     */
    void showEarnings(String bonusEarningCode, String totalEarnings,
        String totalPrivileageValue);

    /**
     * Show error.
     *
     * @param errorMessage the error message
     */
    void showError(String errorMessage);

    /**
     * Show a message.
     *
     * @param boldMessage the message
     */
    void showMessage(String boldMessage);

    /**
     * Show progress dialog.
     */
    void showProgressDialog();

    /**
     * Sets up the views.
     */
    void setUpViews();
  }
}
