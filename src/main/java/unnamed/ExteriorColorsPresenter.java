/*
 * Drives a two-section picker for a vehicle's exterior color and seat trim, sending requests
 * through requestSender and receiving the results as @Subscribe events. initialize builds and
 * sends the exterior request; its success handler picks a default color and, when the
 * interior_colors feature is on, requests seat trims for that color, and onDataReady fires when
 * both loaded flags are true again. Tab, toggle and pick callbacks from the view update the shared
 * selection, collapsed and selectable flags, then redraw through ColorSelectionView. saveState
 * writes the selections of expanded sections into the stored ModelDetailsNavSelections and reports
 * completion.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.event.ExteriorColorsWithCodeFailEvent;
import com.gm.dsa.core.sdk.event.ExteriorColorsWithCodesSuccessEvent;
import com.gm.dsa.core.sdk.event.SeatTrimWithCodeFailEvent;
import com.gm.dsa.core.sdk.event.SeatTrimsWithCodesSuccessEvent;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.dao.ExteriorColorsWithCode;
import com.gm.dsa.rest.sdk.dao.SeatTrims;
import com.gm.dsa.rest.sdk.request.ExteriorColorsRequest;
import com.gm.dsa.rest.sdk.request.SeatTrimsRequest;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class ExteriorColorsPresenter extends BasePresenter implements ColorSelectionPresenter {

  public Vehicle vehicle;
  public ExteriorColorsRequest exteriorColorsRequest;
  public SeatTrimsRequest seatTrimsRequest;

  /**
   * Set by initialize; when true, the success handler for this section passes false to
   * setSelectionEnabled after drawing the list.
   */
  public boolean exteriorColorsSelected;
  public boolean seatTrimsSelected;
  /**
   * Codes to preselect: each success handler picks the item whose code matches ignoring case, else
   * the first item; the select methods overwrite them with each pick.
   */
  public String seatTrimCode;
  public String exteriorColorCode;

  public SeatTrims selectedSeatTrim;
  public ExteriorColorsWithCode selectedExteriorColor;
  public List<SeatTrims> seatTrims;
  public List<ExteriorColorsWithCode> exteriorColors;
  /**
   * True while the exterior section is the active one and false while seat trims are; the tab
   * methods flip it, onSectionToggled uses it to choose which section a toggle affects, and each
   * success handler draws its list only while its own section is active.
   */
  public boolean initialLoad = true;
  /**
   * Count the picks made through onSeatTrimSelected and onExteriorColorSelected.
   */
  public int seatTrimSelections;
  public int exteriorSelections;


  public TurboConfiguration configuration;
  /**
   * Stored selections read for request fields and defaults and written back by saveState;
   * initialize and the event handlers read it directly, so it must be non-null by then.
   */
  public ModelDetailsNavSelections turboState;

  /**
   * True means the section is collapsed: its list shows no highlighted item and saveState stores
   * null for it.
   */
  public boolean exteriorCollapsed = true;

  public boolean seatTrimCollapsed = true;

  /**
   * Callbacks the presenter uses to redraw both sections; as a SwatchAdapter.SwatchListener it
   * also receives swatch events.
   */
  public interface ColorSelectionView extends SwatchAdapter.SwatchListener {
    void onRequestSent();
    void onDataReady();
    void onSaveComplete();
    void showSeatTrimsPrompt();
    void showExteriorSection();
    void hideExteriorSection();
    void showSelectedExteriorColor(ExteriorColorsWithCode selectedExteriorColor);
    void showExteriorColorList(List<ExteriorColorsWithCode> standardViewExteriorColors,
        List<ExteriorColorsWithCode> premiumViewExteriorColors, ExteriorColorsWithCode selectedExteriorColor);
    void showSeatTrimList(List<SeatTrims> clothSeatTrims, List<SeatTrims> leatherSeatTrims,
        List<SeatTrims> vinylSeatTrims, SeatTrims selectedSeatTrim);
    void showSelectedSeatTrim(SeatTrims selectedSeatTrim);
    void showSeatTrimsSection();
    void hideLoading();
    void setSelectionEnabled(boolean enabled);
    void showVinylName(String standardName);
    void showStandardName(String standardName);
    void loadInteriorImage(String interiorUrl);
    void setVehicleTitle(String vehicleTitle);
    void loadVehicleImage(String landscapeVehicleUrl);
    void resetExteriorLabels();
    void showPremiumName(String premiumName);
    void clearExteriorSelection();
    void clearSeatTrimLabels();
    void showExteriorError();
    void hideSeatTrimsSection();
    void notifyViewUpdated();
    void onBothSelectionsMade();

    void dismissView();
  }

  public ColorSelectionView view;
  public Context context;
  /**
   * A section's chosen item is shown and highlighted only when it is selectable and not collapsed.
   */
  public boolean exteriorSelectable;
  public boolean seatTrimSelectable;
  public TurboServiceLauncher requestSender;
  public boolean interiorColorsEnabled;
  /**
   * Cleared the first time either selection counter reaches exactly 2, so onBothSelectionsMade
   * fires at most once.
   */
  public boolean initialBindingPending = true;
  /**
   * Both start true; each request sets its flag false and its success or fail handler sets it
   * back, and notifyIfLoaded calls onDataReady only when both are true.
   */
  public boolean exteriorLoaded = true, seatTrimLoaded = true;

  public boolean isInteriorColorsEnabled() {
    return interiorColorsEnabled;
  }

  /**
   * Reads the stored selections and the interior_colors feature flag up front; a section starts
   * selectable only if the stored state has a non-empty exterior selection or seat trim code, and
   * a null stored state leaves both false.
   */
  public ExteriorColorsPresenter(ColorSelectionView view, Context context, EventBus eventBus,
      TurboServiceLauncher requestSender, ContextModule appResources, Vehicle vehicle,
      AppPreferences datasource, TurboConfiguration configuration) {
    this.context = context;
    this.view = view;
    this.eventBus = eventBus;
    this.requestSender = requestSender;
    this.vehicle = vehicle;
    this.turboDatasource = datasource;
    this.configuration = configuration;
    turboState = this.turboDatasource.getModelDetailsNavSelections();

    exteriorSelectable = turboState != null && !StringUtils.isNullOrEmpty(turboState.exteriorSelection);
    seatTrimSelectable = turboState != null && !StringUtils.isNullOrEmpty(turboState.seatTrimCode);

    SessionInfo sessionInfo = this.turboDatasource.getCurrentUser();
    interiorColorsEnabled = this.configuration.getFeatureEnabledByCountryAndLanguage(sessionInfo.sessionKey, sessionInfo.refreshToken,
        "interior_colors");
  }

  /**
   * Handles the exterior color response; when StringUtils.isEmpty reports the list empty it shows
   * the error but still marks exterior loaded so onDataReady is not held back.
   */
  @Subscribe
  public void onEventBus(final ExteriorColorsWithCodesSuccessEvent event) {
    // The built string is dropped; the call only reads the response.
    ViewHelper.newStringBuilder("onEventBus: ")
        .append(String.valueOf(event.getResponse().data)).toString();

    exteriorColors = event.getResponse().data;

    if (!StringUtils.isEmpty(exteriorColors)) {

      // Gives the color whose code equals exteriorColorCode ignoring case, else the first color;
      // for example codes [A, B] with exteriorColorCode "b" give B, and a null code gives A.
      selectedExteriorColor = findDefaultExteriorColor();

      if (selectedExteriorColor == null) {
        selectedExteriorColor = findDefaultExteriorColor();
      }
      // Only the first default loaded is kept in the stored state; onSectionToggled falls back to
      // it when the section is collapsed.
      if (turboState.defaultExteriorColor == null) {
        turboState.defaultExteriorColor = selectedExteriorColor;
      }
      view.loadVehicleImage(selectedExteriorColor.landscapeVehicleUrl);

      // Draws the list only while the exterior section is active; otherwise the response just
      // updates the selection and the vehicle image.
      if (initialLoad) {
        view.showExteriorColorList(filterExteriorColorsByType(ColorType.STANDARD.value, exteriorColors),
            filterExteriorColorsByType(ColorType.PREMIUM.value, exteriorColors), selectedExteriorColor);
        showExteriorColor(selectedExteriorColor);
        if (exteriorColorsSelected) {
          view.setSelectionEnabled(false);
        } else {
          view.setSelectionEnabled(true);
        }
        view.notifyViewUpdated();

      }
      // Seat trims are requested before exteriorLoaded is set, so seatTrimLoaded is already false
      // and notifyIfLoaded below waits for the seat trim response; with the feature off,
      // seatTrimLoaded stays as it was and onDataReady can fire right away.
      if (isInteriorColorsEnabled()) {
        requestSeatTrims();
      }
    } else {
      view.showExteriorError();
    }
    exteriorLoaded = true;
    notifyIfLoaded();
    trackAnalytics(DSALogEntry.Event.ModelDetailsOptions);

  }

  /**
   * Paired with onStop, which saveState and dismiss also call.
   */
  public void onStart() {
    eventBus.b(this);
  }

  public void onStop() {
    eventBus.c(this);
  }

  /**
   * Handles a new exterior pick: the color becomes selected and its image is shown, seat trims
   * lose their selectable state, and with interior colors enabled seat trims are fetched again for
   * the new color, resending the last request with only its exteriorColorCode changed when one
   * exists.
   */
  public void onExteriorColorSelected(ExteriorColorsWithCode exteriorColor) {
    exteriorSelectable = true;
    seatTrimSelectable = false;
    selectedExteriorColor = exteriorColor;
    exteriorColorCode = exteriorColor.code;
    exteriorSelections ++;
    vehicle.vehicleUrl = exteriorColor.vehicleUrl;
    view.loadVehicleImage(vehicle.vehicleUrl);
    if (isInteriorColorsEnabled()) {
      view.showSeatTrimsPrompt();
      if (seatTrimsRequest != null) {
        seatTrimsRequest.exteriorColorCode = exteriorColorCode;
        requestSender.sendSeatTrims(seatTrimsRequest);
      } else {
        requestSeatTrims();
      }
    }
    // Fires the first time either counter reaches exactly 2; for example two exterior picks with
    // no seat trim pick trigger it.
    if (initialBindingPending && (exteriorSelections == 2 || seatTrimSelections == 2)) {

      initialBindingPending = false;
      view.onBothSelectionsMade();
    }
  }

  /**
   * Formats the title with the locale's ymFormat, model year first and body style second; for
   * example a format of "%s %s" with 2020 and "Sedan" gives "2020 Sedan", and an event of "Demo"
   * makes it "2020 Sedan Demo".
   */
  public void showVehicleTitle(String event) {
    String ymFormat = configuration
        .getVehicleFormatByCountryAndLanguage(turboDatasource.getSelectedLocale().getCountry(),
            turboDatasource.getSelectedLocale().getLanguage(), "vehicle_format")
        .ymFormat;
    String vehicleName = String.format(ymFormat, vehicle.modelYear, vehicle.bodyStyle);
    if (event != null) {
      vehicleName = ViewHelper.concatThreeStrings(vehicleName, " ", event);
    }
    view.setVehicleTitle(vehicleName);
  }

  /**
   * Unlike onExteriorColorSelected this sends no request; it records the trim, shows its interior
   * image and counts the pick.
   */
  public void onSeatTrimSelected(SeatTrims eventSelectedSeatTrim) {
    seatTrimSelectable = true;
    selectedSeatTrim = eventSelectedSeatTrim;
    seatTrimCode = selectedSeatTrim.seatTrimCode;
    seatTrimSelections ++;
    view.loadInteriorImage(eventSelectedSeatTrim.interiorUrl);
    view.showSeatTrimsPrompt();
    if (initialBindingPending && (exteriorSelections == 2 || seatTrimSelections == 2)) {

      initialBindingPending = false;
      view.onBothSelectionsMade();
    }
  }

  /**
   * Must run before the response events arrive, since it sets the preselect codes and section
   * flags they read; it sets exteriorLoaded false so onDataReady waits for the exterior response.
   */
  public void initialize(String seatTrimCode, String exteriorColorCode,
      boolean exteriorColorsSelected, boolean seatTrimsSelected) {

    this.seatTrimCode = seatTrimCode;
    this.exteriorColorCode = exteriorColorCode;
    this.exteriorColorsSelected = exteriorColorsSelected;
    this.seatTrimsSelected = seatTrimsSelected;

    // A section marked selected starts expanded and selectable; otherwise it starts collapsed with
    // nothing highlighted.
    if (this.exteriorColorsSelected) {
      exteriorSelectable = true;
      exteriorCollapsed = false;
    } else {
      exteriorSelectable = false;
      exteriorCollapsed = true;
    }
    if (this.seatTrimsSelected) {
      seatTrimSelectable = true;
      seatTrimCollapsed = false;
    }else {
      seatTrimSelectable = false;
      seatTrimCollapsed = true;

    }
    exteriorColorsRequest = new ExteriorColorsRequest();
    exteriorColorsRequest.modelYear = vehicle.modelYear;
    exteriorColorsRequest.division = vehicle.division;
    exteriorColorsRequest.bodyStyleCode = vehicle.bodyStyleCode;

    // The remaining request fields come from the stored state.
    exteriorColorsRequest.rawCabBedCode = turboState.rawCabBedCode;
    exteriorColorsRequest.driveType = turboState.driveType;
    exteriorColorsRequest.trimCode = turboState.trimCode;
    exteriorColorsRequest.engineOptionCode = turboState.engineOptionCode;
    exteriorColorsRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();

    requestSender.sendExteriorColors(exteriorColorsRequest);
    exteriorLoaded = false;
    view.onRequestSent();
  }

  /**
   * Accepts any object; anything but a SeatTrims, including null, redraws the previous selection.
   * The list gets the trim to highlight only when seat trims are selectable and expanded,
   * otherwise null.
   */
  public void onSeatTrimPicked(Object selection) {
    view.clearSeatTrimLabels();
    if (selection instanceof SeatTrims) {
      selectedSeatTrim = (SeatTrims) selection;
      showSeatTrim(selectedSeatTrim);
    } else {
      showSeatTrim(selectedSeatTrim);
    }
    if (!seatTrimSelectable || seatTrimCollapsed) {
      view.showSeatTrimList(
          filterSeatTrimsByType(ColorType.CLOTH.value, seatTrims),
          filterSeatTrimsByType(ColorType.LEATHER.value, seatTrims),
          filterSeatTrimsByType(ColorType.VINYL.value, seatTrims), null);
    } else {
      view.showSeatTrimList(
          filterSeatTrimsByType(ColorType.CLOTH.value, seatTrims),
          filterSeatTrimsByType(ColorType.LEATHER.value, seatTrims),
          filterSeatTrimsByType(ColorType.VINYL.value, seatTrims), selectedSeatTrim);
    }
  }


  /**
   * Marks exterior loaded even on failure so onDataReady is not held back; no seat trims are
   * requested in this case.
   */
  @Subscribe
  public void onEventBus(final ExteriorColorsWithCodeFailEvent event) {
    view.showExteriorError();
    exteriorLoaded = true;
    notifyIfLoaded();
  }

  /**
   * Handles the seat trim response: picks a trim, records it as the stored default if none is set,
   * and redraws the list only while the seat trim section is active.
   */
  @Subscribe
  public void onEventBus(final SeatTrimsWithCodesSuccessEvent event) {

    ViewHelper.newStringBuilder("onEventBus: ")
        .append(String.valueOf(event.getResponse().data)).toString();

    seatTrims = event.getResponse().data;

    if (!StringUtils.isEmpty(seatTrims)) {
      // Each miss resets to the first trim and a match stops the loop, so the result is the match
      // or the first trim; a null seatTrimCode never matches.
      for (SeatTrims i : seatTrims) {
        if (i.seatTrimCode.equalsIgnoreCase(seatTrimCode)) {
          selectedSeatTrim = i;
          break;
        } else {
          selectedSeatTrim = seatTrims.get(0);
        }
      }

      view.loadInteriorImage(selectedSeatTrim.interiorUrl);
      if (turboState.defaultSeatTrim == null) {
        turboState.defaultSeatTrim = selectedSeatTrim;
      }
      if (!initialLoad) {
        view.showSeatTrimList(
            filterSeatTrimsByType(ColorType.CLOTH.value,
                seatTrims),
            filterSeatTrimsByType(ColorType.LEATHER.value,
                seatTrims),
            filterSeatTrimsByType(ColorType.VINYL.value,
                seatTrims), selectedSeatTrim);

        showSeatTrim(selectedSeatTrim);
        if (seatTrimsSelected) {
          view.setSelectionEnabled(false);
        } else {
          view.setSelectionEnabled(true);
        }
        view.notifyViewUpdated();

      }
    }
    // Set even when the response is empty, so a pending onDataReady still fires.
    seatTrimLoaded = true;
    notifyIfLoaded();
  }

  /**
   * Same pattern as onSeatTrimPicked for exterior colors; a non-color argument keeps the previous
   * selection.
   */
  public void onExteriorColorPicked(Object selection) {
    view.clearExteriorSelection();
    if (selection instanceof ExteriorColorsWithCode) {
      selectedExteriorColor = (ExteriorColorsWithCode) selection;
      showExteriorColor(selectedExteriorColor);
    } else {
      showExteriorColor(selectedExteriorColor);
    }
    if (!exteriorSelectable || exteriorCollapsed) {
      view.showExteriorColorList(filterExteriorColorsByType(ColorType.STANDARD.value, exteriorColors),
          filterExteriorColorsByType(ColorType.PREMIUM.value, exteriorColors), null);
    } else {
      view.showExteriorColorList(filterExteriorColorsByType(ColorType.STANDARD.value, exteriorColors),
          filterExteriorColorsByType(ColorType.PREMIUM.value, exteriorColors), selectedExteriorColor);
    }

  }

  /**
   * Shows "name - msrp" under the standard or premium label by a case-insensitive type match; a
   * type matching neither gets no name label but is still shown as selected. When the section is
   * not selectable or is collapsed, nothing is shown as selected and the argument is ignored.
   */
  public void showExteriorColor(ExteriorColorsWithCode exteriorColor) {
    view.hideLoading();
    view.resetExteriorLabels();
    if (!exteriorSelectable || exteriorCollapsed) {
      view.showSelectedExteriorColor((ExteriorColorsWithCode) null);
    } else {
      selectedExteriorColor = exteriorColor;
      String displayName = selectedExteriorColor.name + " - " + selectedExteriorColor.displayedMsrp;
      if (selectedExteriorColor.type.equalsIgnoreCase(ColorType.STANDARD.value)) {
        view.showStandardName(displayName);
      } else if (selectedExteriorColor.type.equalsIgnoreCase(ColorType.PREMIUM.value)) {
        view.showPremiumName(displayName);
      }
      view.showSelectedExteriorColor(selectedExteriorColor);
    }
    // Selection is enabled exactly when the section is collapsed.
    view.setSelectionEnabled(exteriorCollapsed);
    if (exteriorCollapsed) {
      view.hideLoading();
    }
  }

  /**
   * Calls onStop before writing. A collapsed section or a missing selection stores a null code;
   * only the exterior also stores the selected object.
   */
  public void saveState() {
    onStop();
    trackAnalyticEvent(DSALogEntry.EventAction.ModelDetailColorsDone);
    if (turboState == null) {
      // A fresh state is created when none was stored, so the save still happens.
      turboState = new ModelDetailsNavSelections();
    }
    if (!exteriorCollapsed  && selectedExteriorColor != null) {
      turboState.exteriorColorCode = selectedExteriorColor.code;
      turboState.exteriorColor = selectedExteriorColor;
    } else {
      turboState.exteriorColorCode = null;
      turboState.exteriorColor = null;
    }
    if (!seatTrimCollapsed && selectedSeatTrim != null) {
      turboState.seatTrimCode = selectedSeatTrim.seatTrimCode;
    } else {
      turboState.seatTrimCode = null;
    }

    turboDatasource.setModelDetailsNavSelections(turboState);
    view.onSaveComplete();
  }

  /**
   * Switches sections only when coming from the seat trim tab, then redraws the exterior list,
   * highlighting the selection only if it is selectable and expanded and enabling selection in
   * every other case.
   */
  public void onExteriorTabSelected() {
    if (!initialLoad) {
      initialLoad = true;
      view.hideSeatTrimsSection();
      view.showExteriorSection();
    }
    if (exteriorSelectable && !exteriorCollapsed) {
      view.showExteriorColorList(filterExteriorColorsByType(ColorType.STANDARD.value, exteriorColors),
          filterExteriorColorsByType(ColorType.PREMIUM.value, exteriorColors), selectedExteriorColor);
    } else {
      view.showExteriorColorList(filterExteriorColorsByType(ColorType.STANDARD.value, exteriorColors),
          filterExteriorColorsByType(ColorType.PREMIUM.value, exteriorColors), null);
    }
    view.setSelectionEnabled(!(exteriorSelectable && !exteriorCollapsed));
    if (exteriorCollapsed) {
      view.hideLoading();
    }
    view.notifyViewUpdated();
  }

  /**
   * Mirror of onExteriorTabSelected; setting initialLoad false routes later toggles and seat trim
   * responses to this section.
   */
  public void onSeatTrimTabSelected() {
    if (initialLoad) {
      initialLoad = false;
      view.hideExteriorSection();
      view.showSeatTrimsSection();
    }
    if (seatTrimSelectable && !seatTrimCollapsed) {
      view.showSeatTrimList(
          filterSeatTrimsByType(ColorType.CLOTH.value, seatTrims),
          filterSeatTrimsByType(ColorType.LEATHER.value, seatTrims),
          filterSeatTrimsByType(ColorType.VINYL.value, seatTrims), selectedSeatTrim);
    } else {
      view.showSeatTrimList(
          filterSeatTrimsByType(ColorType.CLOTH.value, seatTrims),
          filterSeatTrimsByType(ColorType.LEATHER.value, seatTrims),
          filterSeatTrimsByType(ColorType.VINYL.value, seatTrims), null);
    }
    view.setSelectionEnabled(!seatTrimSelectable || seatTrimCollapsed);
    if (seatTrimCollapsed) {
      view.hideLoading();
    }
    view.notifyViewUpdated();
  }

  public void dismiss() {
    onStop();
    view.dismissView();
  }

  /**
   * A seat trim failure shows no error; it only ends the loading wait.
   */
  @Subscribe
  public void onEventBus(final SeatTrimWithCodeFailEvent event) {
    seatTrimLoaded = true;
    notifyIfLoaded();
  }

  /**
   * Toggles whichever section is active, the exterior one while initialLoad is true. Checking
   * collapses it and switches to the stored default when one exists; unchecking expands it and
   * keeps the current selection. The select call counts as a pick and sets the section's
   * selectable flag back to true, so the display afterwards follows the collapsed flag; for
   * exterior it may also refetch seat trims.
   */
  public void onSectionToggled(boolean isChecked) {
    if (initialLoad) {
      exteriorCollapsed = isChecked;
      exteriorSelectable = !isChecked;
      ExteriorColorsWithCode defaultExteriorColor = turboState.defaultExteriorColor;
      onExteriorColorSelected(exteriorCollapsed && defaultExteriorColor != null ? defaultExteriorColor : selectedExteriorColor);
      showExteriorColor(!exteriorCollapsed ? selectedExteriorColor : defaultExteriorColor);
    } else {
      seatTrimCollapsed = isChecked;
      seatTrimSelectable = !isChecked;
      SeatTrims defaultSeatTrim = turboState.defaultSeatTrim;
      onSeatTrimSelected(seatTrimCollapsed && defaultSeatTrim != null ? defaultSeatTrim : selectedSeatTrim);
      showSeatTrim(!seatTrimCollapsed ? selectedSeatTrim : defaultSeatTrim);
    }
    view.setSelectionEnabled(isChecked);
    view.notifyViewUpdated();
  }

  /**
   * Keeps colors whose type matches the given value ignoring case; a null list gives an empty
   * list, so callers always get a list.
   */
  public final List<ExteriorColorsWithCode> filterExteriorColorsByType(String standard, List<ExteriorColorsWithCode> exteriorColors) {
    List<ExteriorColorsWithCode> result = new ArrayList<>();
    if (exteriorColors != null) {
      for (ExteriorColorsWithCode color : exteriorColors) {
        if (standard.equalsIgnoreCase(color.type)) {
          result.add(color);
        }
      }
    }
    return result;
  }

  /**
   * Returns the color whose code matches exteriorColorCode ignoring case, else the first color; an
   * empty list gives null.
   */
  public final ExteriorColorsWithCode findDefaultExteriorColor() {
    ExteriorColorsWithCode defaultSelection = null;
    for (ExteriorColorsWithCode i : exteriorColors) {
      if (i.code.equalsIgnoreCase(exteriorColorCode)) {
        defaultSelection = i;
        break;
      } else {
        defaultSelection = exteriorColors.get(0);
      }
    }
    return defaultSelection;
  }

  /**
   * Like showExteriorColor, but cloth goes to the standard label, leather to the premium label and
   * any other type to the vinyl label; it also calls notifyViewUpdated.
   */
  public void showSeatTrim(SeatTrims seatTrim) {
    view.hideLoading();
    view.resetExteriorLabels();
    if (!seatTrimSelectable || seatTrimCollapsed) {
      view.showSelectedSeatTrim((SeatTrims) null);
    } else {
      selectedSeatTrim = seatTrim;
      String displayName = selectedSeatTrim.displayName + " - " + selectedSeatTrim.displayedMsrp;
      if (displayName.charAt(displayName.length() - 2) == ' ') {
        displayName = displayName.replace(" $", "\u00A0$");
      }
      if (selectedSeatTrim.type.equalsIgnoreCase(ColorType.CLOTH.value)) {
        view.showStandardName(displayName);

      } else if (selectedSeatTrim.type.equalsIgnoreCase(ColorType.LEATHER.value)) {
        view.showPremiumName(displayName);

      } else {
        view.showVinylName(displayName);
      }
      view.showSelectedSeatTrim(selectedSeatTrim);
    }
    view.setSelectionEnabled(seatTrimCollapsed);
    if (seatTrimCollapsed) {
      view.hideLoading();

    }
    view.notifyViewUpdated();
  }

  /**
   * Builds a new seat trim request from the vehicle and stored state and sends it, keeping
   * seatTrimLoaded false until a seat trim response arrives.
   */
  public final void requestSeatTrims() {
    seatTrimsRequest =
        new SeatTrimsRequest();
    seatTrimsRequest.bodyStyleCode = vehicle.bodyStyleCode;
    seatTrimsRequest.division = vehicle.division;
    String code = "";

    // The exterior code is the loaded color matching exteriorColorCode, else the first loaded
    // color; with no colors loaded none is chosen.
    if (exteriorColors != null) {
      for (ExteriorColorsWithCode i : exteriorColors) {
        if (i.code.equalsIgnoreCase(exteriorColorCode)) {
          code = i.code;
          break;
        } else {
          code = exteriorColors.get(0).code;
        }
      }
    }
    seatTrimsRequest.exteriorColorCode = code;
    seatTrimsRequest.modelYear = vehicle.modelYear;
    seatTrimsRequest.driveType = turboState.driveType;
    seatTrimsRequest.trimCode = turboState.trimCode;
    seatTrimsRequest.rawCabBedCode = turboState.rawCabBedCode;
    seatTrimsRequest.engineOptionCode = turboState.engineOptionCode;
    seatTrimsRequest.cookie = turboDatasource.getCurrentUser().buildAuthHeader();
    requestSender.sendSeatTrims(seatTrimsRequest);
    seatTrimLoaded = false;
    view.onRequestSent();
  }

  /**
   * Called after each response, so onDataReady fires again for every later response that finds
   * both flags true.
   */
  public final void notifyIfLoaded() {
    if (exteriorLoaded && seatTrimLoaded) {
      view.onDataReady();
    }
  }

  public void setSelectedExteriorColor(ExteriorColorsWithCode selectedExteriorColor) {
    this.selectedExteriorColor = selectedExteriorColor;
  }

  /**
   * Same as filterExteriorColorsByType for seat trims; null or empty input returns a new empty
   * list.
   */
  public final List<SeatTrims> filterSeatTrimsByType(String standard, List<SeatTrims> allSeatTrims) {
    List<SeatTrims> result = new ArrayList<>();
    if (allSeatTrims == null || allSeatTrims.isEmpty()) {
      return result;
    }
    for (SeatTrims seatTrim : allSeatTrims) {
      if (standard.equalsIgnoreCase(seatTrim.type)) {
        result.add(seatTrim);
      }
    }
    return result;
  }
}
