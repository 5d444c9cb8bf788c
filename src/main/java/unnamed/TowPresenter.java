/*
 * Presents reverse-tow options for the selected vehicle. The constructor builds a
 * TowReverseRequest from the stored selections and vehicle, shows loading and starts the request
 * at once. Results arrive as bus events, received only between onStart and onStop: success caches
 * the options and a disclaimer built from the heaviest option in TowState.current and shows them,
 * and failure shows an error. loadTowOptions reuses that cache or re-requests. selectTow copies a
 * chosen option into the nav selections and posts a TowLocatedEvent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.analytics.IAnalytics;
import com.gm.dsa.core.sdk.event.TowFailEvent;
import com.gm.dsa.core.sdk.event.TowLookupSuccessEvent;
import com.gm.dsa.rest.sdk.request.TowReverseRequest;
import com.gm.dsa.rest.sdk.response.LocateVehicle;
import com.gm.dsa.rest.sdk.response.TowReverseWithCode;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class TowPresenter extends BasePresenter {

  /**
   * Starts at 0 and is kept across responses, so an option becomes heaviestTow only if it is
   * heavier than every option seen so far, including earlier responses.
   */
  public float maxWeight = 0;
  public final Context context;
  public final TowView view;
  public final TowServiceStarter requester;
  public ModelDetailsNavSelections selection;
  public LocateVehicle locateVehicle;
  public Vehicle vehicle;
  public TowReverseRequest towRequest;
  public List<TowReverseWithCode> towOptions;
  public String disclaimer;
  public TowReverseWithCode heaviestTow;

  public TowPresenter(Context context, TowView towView, AppPreferences dataSource, EventBus eventBus,
                      TowServiceStarter requester) {
    this.context = context;
    view = towView;
    turboDatasource = dataSource;
    this.eventBus = eventBus;
    this.requester = requester;
    // The fields of vehicle and selection are read directly below, so both must be non-null in the
    // data source.
    selection = dataSource.getModelDetailsNavSelections();
    locateVehicle = dataSource.locateVehicle;
    vehicle = dataSource.selectedVehicle;
    view.showLoading();
    TowReverseRequest request = new TowReverseRequest();
    request.modelYear = vehicle.modelYear;
    List<String> divisions = new ArrayList<>();
    divisions.add(vehicle.division);
    request.division = divisions;
    request.bodyStyleCode = vehicle.bodyStyleCode;
    request.axleRatio = selection.axleRatio;
    request.driveType = selection.driveType;
    request.rawCabBedCode = selection.rawCabBedCode;
    request.engine = selection.engineOptionCode;
    // The transmission is sent only when a located vehicle is stored.
    if (locateVehicle != null) {
      request.transmission = locateVehicle.transmission;
    }
    // A null capacity is sent as 0; a non-numeric string makes parseInt throw
    // NumberFormatException.
    String requiredCapacity = selection.requiredCapacity;
    if (requiredCapacity != null) {
      request.requiredCapacity = Integer.parseInt(requiredCapacity);
    } else {
      request.requiredCapacity = 0;
    }
    request.cookie = turboDatasource.getAuthSession().getCookie();
    towRequest = request;
    // The request starts here, so its result event can only reach this presenter once onStart has
    // registered it.
    requester.startReverseTow(towRequest);
  }

  public void loadTowOptions() {
    towOptions = TowState.current.towOptions;
    TowState towState = TowState.current;
    disclaimer = towState.disclaimer;
    // The cached result is reused only when both the option list and the disclaimer are present;
    // otherwise the stored request is sent again.
    if (StringUtils.isEmpty(towOptions) || StringUtils.isBlank(disclaimer)) {
      requester.startReverseTow(towRequest);
    } else {
      view.showOptions(towOptions, disclaimer);
    }
  }

  @Subscribe
  @SuppressLint("StringFormatInvalid")
  public void onEvent(TowLookupSuccessEvent event) {
    new StringBuilder("onEvent: ").append(event.getResponse()).toString();
    towOptions = event.getResponse().data;
    // The strict comparison keeps the first of equally heavy options, e.g. weights 3000, 3500,
    // 3500 select the second.
    for (TowReverseWithCode towReverseResponse : towOptions) {
      if (maxWeight < towReverseResponse.maxWeightMetric) {
        maxWeight = towReverseResponse.maxWeightMetric;
        heaviestTow = towReverseResponse;
      }
    }
    // Stays empty when no option exceeds the running maximum.
    disclaimer = "";
    if (heaviestTow != null) {
      // The int cast drops any fractional part of the metric weight, e.g. 3628.7 becomes 3628.
      int heaviestKg = (int) heaviestTow.maxWeightMetric;
      // The argument reads "<US weight> <US unit> / <metric weight> <metric unit>".
      disclaimer = context.getString(StringResources.turbo_towLookup_disclaimerTitleFormatted,
          heaviestTow.maxWeightUS + " " + heaviestTow.maxWeightUSUnit +
              " / " +
              heaviestKg + " " + heaviestTow.maxWeightMetricUnit);
    }
    TowState towState = TowState.current;
    // Caching in the shared TowState lets a later loadTowOptions show these results without a new
    // request.
    towState.disclaimer = disclaimer;
    towState.towOptions = towOptions;
    view.hideLoading();
    view.showOptions(towOptions, disclaimer);
    // The same ReverseTow screen event is also tracked on start and on failure.
    trackAnalytics(DSALogEntry.Event.ReverseTow);
  }

  public void onStart() {
    eventBus.register(this);
    trackAnalytics(DSALogEntry.Event.ReverseTow);
  }

  public void onStop() {
    eventBus.unregister(this);
  }

  @Override
  public void setAnalyticsEntryData(DSALogEntry log) {
    Vehicle selectedVehicle = turboDatasource.selectedVehicle;
    // Both branches set the same logging flags; the second is taken only when there is no selected
    // vehicle but a located one is stored.
    if (selectedVehicle != null) {
      log.setVehicle(selectedVehicle);
      log.logSelectedModelYear(true);
      log.logSelectedModel(true);
      log.logSelectedMake(true);
    } else if (turboDatasource.locateVehicle != null) {
      log.setVehicle(selectedVehicle);
      log.logSelectedModelYear(true);
      log.logSelectedModel(true);
      log.logSelectedMake(true);
    }
    // The entry travels serialized in the bundle under dsa_log_data, and the screen is tracked
    // under this class name only when analytics are available.
    Bundle bundle = new Bundle();
    bundle.putSerializable("dsa_log_data", log);
    IAnalytics iAnalytic = turboDatasource.getAnalytics();
    if (iAnalytic != null) {
      iAnalytic.trackScreen(TowPresenter.class.getName(), bundle);
    }
  }

  public void selectTow(String index) {
    // The index is a decimal string position in towOptions: non-numeric text throws
    // NumberFormatException, an out-of-range value throws IndexOutOfBoundsException, and options
    // must have loaded first.
    TowReverseWithCode selectedTow = towOptions.get(Integer.parseInt(index));
    ModelDetailsNavSelections sel = turboDatasource.getModelDetailsNavSelections();
    sel.cabBedName = selectedTow.cabBedName;
    sel.engineName = selectedTow.engineName;
    sel.transmissionName = selectedTow.transmissionName;
    sel.axleRatio = selectedTow.axleRatio;
    sel.engineRpo = selectedTow.engineRpo;
    sel.extraHeaderText = selectedTow.extraHeaderText;
    sel.maxWeightMetric = selectedTow.maxWeightMetric;
    sel.maxWeightMetricUnit = selectedTow.maxWeightMetricUnit;
    sel.maxWeightUS = selectedTow.maxWeightUS;
    sel.maxWeightUSUnit = selectedTow.maxWeightUSUnit;
    sel.mmcName = selectedTow.mmcName;
    sel.vehicleUrl = selectedTow.vehicleUrl;
    sel.vlstrims = selectedTow.vlstrims;
    sel.modelYear = selectedTow.modelYear;
    sel.division = selectedTow.division;
    sel.bodyStyle = selectedTow.bodyStyle;
    // The copied fields are written back before the event is posted, so listeners of
    // TowLocatedEvent read the new selection.
    turboDatasource.setModelDetailsNavSelections(sel);
    TowLocatedEvent event = new TowLocatedEvent();
    event.located = true;
    event.showBackButton = true;
    turboDatasource.setTowReverseCode(selectedTow);
    trackAnalyticEvent(DSALogEntry.EventAction.LocateTowing);
    eventBus.post(event);
  }

  @Subscribe
  public void onEvent(TowFailEvent event) {
    view.hideLoading();
    view.showError();
    trackAnalytics(DSALogEntry.Event.ReverseTow);
  }

  /**
   * Callbacks the presenter drives: loading is shown in the constructor and hidden on success or
   * failure before options or an error are shown.
   */
  public interface TowView {

    void showOptions(List<TowReverseWithCode> options, String disclaimer);

    void showLoading();

    void hideLoading();

    void showError();
  }
}
