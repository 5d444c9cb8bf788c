/*
 * Static toolbar and screen helpers for one activity at a time. init stores the activity, toolbar,
 * content overlay, navigation controller and drawer in static fields, and most other methods read
 * those fields, so init must run with a non-null toolbar before any button, title or navigation
 * call. The button methods show or hide toolbar icons by view id and attach listeners. The
 * navigation methods switch the toolbar's navigation click listener between opening the drawer,
 * going back and doing nothing. Other methods build tutorial step lists and page them into
 * fragments, format dealer contact and hours text, build video share text, save a loaded bitmap to
 * app storage and write HTML into a print intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.dsa.activity.PrintDialogActivity;
import com.gm.dsa.custom.TintImageView;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ToolbarHelper {
  /**
   * Titles returned by getTitleForScreen; a null title is returned as null, not as the empty
   * fallback.
   */
  public static String invoiceTitle;
  public static String vinDetailsTitle;
  /**
   * The view references below are set by init and shared by every helper; they stay null until
   * init runs with a non-null toolbar.
   */
  public static Toolbar toolbar;
  public static View contentOverlay;
  public static AppCompatActivity activity;
  public static NavigationController navController;
  public static DrawerLayout drawer;
  /**
   * True while disableBackButton is in effect; the back button listener from
   * configureBackNavigation ignores taps while it is true.
   */
  public static boolean backNavigationActive;
  /**
   * Written by formatDealerText on each call and then read by buildFullPrintText, so it holds the
   * separator chosen by the last formatDealerText call.
   */
  public static String lineBreak;
  /**
   * Returned by formatCarLabel for a day whose data is marked default.
   */
  public static String unavailableText;
  /**
   * Label strings used in the dealer and hours text; if any is still null when text is built,
   * string concatenation writes the word null in its place.
   */
  public static String salesLabel;
  public static String lookupLabel;
  public static String hoursHeading;
  public static String websiteLabel;
  public static String emailLabel;
  public static String faxLabel;
  public static String phoneLabel;
  public static String mobileLabel;
  public static String hoursLabel;
  public static String firstDayLabel;
  /**
   * Format pattern that takes two arguments, filled with a CarSummary's codecs and language by
   * formatCarLabel.
   */
  public static String carSummaryFormat;
  public static String sixthDayLabel;
  public static String footerLabel;
  public static String detailsLabel;
  public static String secondDayLabel;
  public static String sectionLabel;
  public static String modelOverviewTitle;
  public static String trimOptionsTitle;
  public static String vinIncentivesTitle;

  /**
   * Only drawer is stored when toolbar is null; the other shared fields keep whatever values they
   * had, so later helpers can still work on an earlier toolbar.
   */
  public static void init(final AppCompatActivity activity, Toolbar toolbar, boolean allowBackNav, CharSequence title, View contentOverlay, NavigationController navController, DrawerLayout drawer) {
    ToolbarHelper.drawer = drawer;
    if (toolbar != null) {
      ToolbarHelper.navController = navController;
      ToolbarHelper.toolbar = toolbar;
      ToolbarHelper.contentOverlay = contentOverlay;
      ToolbarHelper.activity = activity;
      android.support.v7.app.ActionBar supportActionBar = activity.getSupportActionBar();
      if (supportActionBar != null) {

        // The up affordance follows allowBackNav, and the activity title is blanked so only the
        // custom title view shows text.
        supportActionBar.setHomeButtonEnabled(allowBackNav);
        activity.setTitle("");
        // setToolbarTitle reads the static toolbar and contentOverlay, so those fields must be
        // assigned, as they are above, before this call.
        setToolbarTitle(title);
        // The indicator is put in its non-toggle state with the home drawable, and syncState
        // applies both changes.
        navController.setIndicatorState(false);
        navController.setIndicatorResource(DrawableIds.actionbar_home);
        navController.syncState();
      }
    }
  }

  /**
   * Pages tutorial steps into fragments. Five steps give [pair 0-1, single 2, pair 3-4]. Any other
   * size gives [pair 0-1, pair 2-3], and items past index 3 are ignored. Fewer than four steps
   * makes List.get throw an IndexOutOfBoundsException.
   */
  public static List<Fragment> createFragmentsForSize(List<TutorialItem> steps) {
    List<Fragment> fragments = new ArrayList<Fragment>();
    List<TutorialItem> steps_pair1 = new ArrayList<TutorialItem>();
    LockedPage help_page1 = new LockedPage();
    steps_pair1.add(steps.get(0));
    steps_pair1.add(steps.get(1));
    help_page1.items = steps_pair1;
    fragments.add(help_page1);
    if (steps.size() == 5) {
      TutorialSingleFragment fragment = new TutorialSingleFragment();
      fragment.item = steps.get(2);
      fragments.add(fragment);
      List<TutorialItem> steps_pair2 = new ArrayList<TutorialItem>();
      LockedPage help_page2 = new LockedPage();
      steps_pair2.add(steps.get(3));
      steps_pair2.add(steps.get(4));
      help_page2.items = steps_pair2;
      fragments.add(help_page2);
    }
    else {
      List<TutorialItem> steps_pair2 = new ArrayList<TutorialItem>();
      LockedPage help_page2 = new LockedPage();
      steps_pair2.add(steps.get(2));
      steps_pair2.add(steps.get(3));
      help_page2.items = steps_pair2;
      fragments.add(help_page2);
    }
    return fragments;
  }

  /**
   * Wraps only the first step in one page; the single-step list from buildLocateTutorialSteps fits
   * this, and an empty list throws.
   */
  public static List<Fragment> createSingleFragment(List<TutorialItem> steps) {
    List<Fragment> fragments = new ArrayList<Fragment>();
    TutorialSingleFragment fragment = new TutorialSingleFragment();
    fragment.item = steps.get(0);
    fragments.add(fragment);
    return fragments;
  }

  /**
   * The first two steps share one page and every later step gets its own; for example four steps
   * give [pair 0-1, single 2, single 3]. At least two steps are required.
   */
  public static List<Fragment> createPairedFragments(List<TutorialItem> steps) {
    List<Fragment> fragments = new ArrayList<Fragment>();
    List<TutorialItem> steps_pair1 = new ArrayList<TutorialItem>();
    LockedPage help_page1 = new LockedPage();
    steps_pair1.add(steps.get(0));
    steps_pair1.add(steps.get(1));
    help_page1.items = steps_pair1;
    fragments.add(help_page1);
    for (int i = 2; i < steps.size(); i++) {
      TutorialSingleFragment fragment = new TutorialSingleFragment();
      fragment.item = steps.get(i);
      fragments.add(fragment);
    }
    return fragments;
  }

  /**
   * Always uses the five-page layout [pair 0-1, single 2, pair 3-4] whatever the size, so at least
   * five steps are needed and extras are ignored; the md, model and incentive builders each return
   * exactly five.
   */
  public static List<Fragment> createMixedFragments(List<TutorialItem> steps) {
    List<Fragment> fragments = new ArrayList<Fragment>();
    List<TutorialItem> steps_pair1 = new ArrayList<TutorialItem>();
    LockedPage help_page1 = new LockedPage();
    steps_pair1.add(steps.get(0));
    steps_pair1.add(steps.get(1));
    help_page1.items = steps_pair1;
    fragments.add(help_page1);
    TutorialSingleFragment fragment = new TutorialSingleFragment();
    fragment.item = steps.get(2);
    fragments.add(fragment);
    List<TutorialItem> steps_pair2 = new ArrayList<TutorialItem>();
    LockedPage help_page2 = new LockedPage();
    steps_pair2.add(steps.get(3));
    steps_pair2.add(steps.get(4));
    help_page2.items = steps_pair2;
    fragments.add(help_page2);
    return fragments;
  }

  public static String formatDealerText(BusinessCard businessCard, String country, boolean useLineBreakTags) {
    // The chosen separator is stored in the shared lineBreak field, not a local, so
    // buildFullPrintText reuses it after this call.
    if (useLineBreakTags) {
      lineBreak = "<br/>";
    }
    else {
      lineBreak = "\n";
    }
    StringBuilder dealerSettingsText = new StringBuilder();
    // Name and address are always written; optional job title and dealership lines are added only
    // when non-empty.
    dealerSettingsText.append(businessCard.firstName + " " + businessCard.lastName + lineBreak);
    dealerSettingsText.append(StringUtils.isEmpty(businessCard.jobTitle) ? "" : businessCard.jobTitle + lineBreak);
    dealerSettingsText.append(StringUtils.isEmpty(businessCard.dealershipName) ? "" : businessCard.dealershipName + lineBreak);
    dealerSettingsText.append(businessCard.street + lineBreak + businessCard.city + ", " + businessCard.state + " " + businessCard.zip);
    // A blank line always separates the address block from the contact block.
    dealerSettingsText.append(lineBreak + lineBreak);
    // hasContact is true when any of the three phone fields is set, and then one extra blank line
    // is added after the contact block.
    boolean hasContact = false;
    if (!TextUtils.isEmpty(businessCard.mainLine) || !TextUtils.isEmpty(businessCard.fax) || !TextUtils.isEmpty(businessCard.workNumber)) {
      hasContact = true;
    }
    // Each number is formatted for the given country; mainLine is shown with mobileLabel, fax with
    // phoneLabel and workNumber with salesLabel.
    dealerSettingsText.append(StringUtils.isEmpty(businessCard.mainLine) ? "" : mobileLabel + " " + android.telephony.PhoneNumberUtils.formatNumber(businessCard.mainLine, country) + lineBreak);
    dealerSettingsText.append(StringUtils.isEmpty(businessCard.fax) ? "" : phoneLabel + " " + android.telephony.PhoneNumberUtils.formatNumber(businessCard.fax, country) + lineBreak);
    dealerSettingsText.append(StringUtils.isEmpty(businessCard.workNumber) ? "" : salesLabel + " " + android.telephony.PhoneNumberUtils.formatNumber(businessCard.workNumber, country));
    // The extension is appended on the same line as the work number, after faxLabel, only when
    // both the work number and the extension are non-empty.
    dealerSettingsText.append(!StringUtils.isEmpty(businessCard.workNumber) && !TextUtils.isEmpty(businessCard.extension) ? new StringBuilder(" ").append(faxLabel).append(" ").append(businessCard.extension).toString() : "");
    // This break is written even when no contact fields are set, so the address is then followed
    // by three breaks in a row.
    dealerSettingsText.append(lineBreak);
    if (hasContact) {
      dealerSettingsText.append(lineBreak);
    }
    boolean hasHours = false;
    // mobileNumber is shown with hoursLabel and followed by a blank line.
    if (!StringUtils.isEmpty(businessCard.mobileNumber)) {
      dealerSettingsText.append(hoursLabel + " " + android.telephony.PhoneNumberUtils.formatNumber(businessCard.mobileNumber, country) + lineBreak);
      hasHours = true;
    }
    if (hasHours) {
      dealerSettingsText.append(lineBreak);
    }
    boolean hasWebsite = false;
    // The website and email lines follow the same pattern: a labelled line plus a blank line, both
    // skipped when the value is empty.
    if (!TextUtils.isEmpty(businessCard.url)) {
      dealerSettingsText.append(websiteLabel + " " + businessCard.url + lineBreak);
      hasWebsite = true;
    }
    if (hasWebsite) {
      dealerSettingsText.append(lineBreak);
    }
    boolean hasEmail = false;
    if (!TextUtils.isEmpty(businessCard.email)) {
      dealerSettingsText.append(emailLabel + " " + businessCard.email + lineBreak);
      hasEmail = true;
    }
    if (hasEmail) {
      dealerSettingsText.append(lineBreak);
    }
    return dealerSettingsText.toString();
  }


  /**
   * Takes a string resource id; unlike setToolbarTitle it leaves the content overlay's visibility
   * alone.
   */
  public static void setToolbarTitleRes(int textRes) {
    TextView textView = (TextView) toolbar.findViewById(ViewIds.toolbar_title);
    if (textView != null) {
      textView.setText(textRes);
    }
  }

  public static void setToolbarTitle(CharSequence text) {
    TextView textView = (TextView) toolbar.findViewById(ViewIds.toolbar_title);
    if (textView != null) {
      textView.setText(text);
    }
    // Setting any title also makes the content overlay visible again.
    showContentView();
  }


  /**
   * setBackButtonVisible also resets the toolbar navigation listener to open the drawer, so
   * callers that want back navigation on that icon must set it again afterwards.
   */
  public static ImageView setBackClickListener(boolean visible, View.OnClickListener onClickListener) {
    ImageView backButton = setBackButtonVisible(visible);
    backButton.setOnClickListener(onClickListener);
    return backButton;
  }

  public static ImageView setBackButtonVisible(boolean visible) {
    // The back button must exist in the toolbar layout; a missing view makes the visibility call
    // throw a NullPointerException.
    ImageView backButton = (ImageView) toolbar.findViewById(ViewIds.backButtonId);
    if (visible) {
      backButton.setVisibility(View.VISIBLE);
    }
    else {
      backButton.setVisibility(View.GONE);
    }
    // Every call replaces the navigation icon's listener so that a tap opens the drawer from its
    // start edge, whatever the visibility argument.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        drawer.openDrawer(Gravity.START);
      }
    });
    // The indicator is reset to the home drawable in its non-toggle state, matching init.
    navController.setIndicatorState(false);
    navController.setIndicatorResource(DrawableIds.actionbar_home);
    navController.syncState();

    return backButton;
  }

  public static ImageView setSearchButtonVisible(boolean visible) {
    ImageView searchButton = (ImageView) toolbar.findViewById(ViewIds.searchButtonId);
    if (visible) {
      searchButton.setVisibility(View.VISIBLE);
    }
    else {
      searchButton.setVisibility(View.GONE);
    }
    // Most show/hide helpers call updateToolbarVisibility after the change; the share and
    // customer-view helpers leave that to their callers.
    updateToolbarVisibility();

    return searchButton;
  }

  public static ImageView setShareButtonVisible(boolean visible) {
    ImageView shareButton = (ImageView) toolbar.findViewById(ViewIds.shareButtonId);
    if (visible) {
      shareButton.setVisibility(View.VISIBLE);
    }
    else {
      shareButton.setVisibility(View.GONE);
    }
    return shareButton;
  }

  public static ImageView setCustomerViewVisible(boolean visible) {
    ImageView customerViewButton = (ImageView) toolbar.findViewById(ViewIds.customerViewId);
    if (visible) {
      // Showing the button always resets its image to the unlock drawable, overwriting any image
      // set by setCustomerImage.
      customerViewButton.setImageResource(DrawableIds.unlock);
      customerViewButton.setVisibility(View.VISIBLE);
    }
    else {
      customerViewButton.setVisibility(View.GONE);
    }
    return customerViewButton;
  }

  public static ImageView setCompareButtonVisible(boolean visible) {
    ImageView compareButton = (ImageView) toolbar.findViewById(ViewIds.compareButtonId);
    if (visible) {
      compareButton.setVisibility(View.VISIBLE);
    }
    else {
      compareButton.setVisibility(View.GONE);
    }
    updateToolbarVisibility();

    return compareButton;
  }

  public static ImageView setLocateButtonVisible(boolean visible) {
    ImageView locateButton = (ImageView) toolbar.findViewById(ViewIds.locateButtonId);
    if (visible) {
      locateButton.setVisibility(View.VISIBLE);
    }
    else {
      locateButton.setVisibility(View.GONE);
    }
    updateToolbarVisibility();

    return locateButton;
  }

  public static ImageView setRadiusButtonVisible(boolean visible) {
    ImageView radiusButton = (ImageView) toolbar.findViewById(ViewIds.radiusButtonId);
    if (visible) {
      radiusButton.setVisibility(View.VISIBLE);
    }
    else {
      radiusButton.setVisibility(View.GONE);
    }
    updateToolbarVisibility();

    return radiusButton;
  }

  public static ImageView setFilterButtonVisible(boolean visible) {
    ImageView filterButton = (ImageView) toolbar.findViewById(ViewIds.filterButtonId);
    if (visible) {
      filterButton.setVisibility(View.VISIBLE);
    }
    else {
      filterButton.setVisibility(View.GONE);
    }
    updateToolbarVisibility();

    return filterButton;
  }

  public static ImageView setModifySearchVisible(boolean visible) {
    ImageView modifyButton = (ImageView) toolbar.findViewById(ViewIds.modifySearchId);
    // The button is deselected on every call, whether it is shown or hidden.
    modifyButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    modifyButton.setSelected(false);
    return modifyButton;
  }

  public static void refreshModifySearch() {
    TintImageView modifyButton = (TintImageView) toolbar.findViewById(ViewIds.modifySearchId);
    modifyButton.refresh();
  }

  /**
   * Checks the toolbar controls in this order, including the logout text view; every id must
   * resolve to a view, or getVisibility throws.
   */
  public static void updateToolbarVisibility() {
    List<Integer> list = new ArrayList<Integer>();
    list.add(ViewIds.shareButtonId);
    list.add(ViewIds.searchButtonId);
    list.add(ViewIds.locateButtonId);
    list.add(ViewIds.radiusButtonId);
    list.add(ViewIds.customerViewId);
    list.add(ViewIds.compareButtonId);
    list.add(ViewIds.filterButtonId);
    list.add(ViewIds.modifySearchId);
    list.add(ViewIds.toolbarLogout);
    // Stops at the first visible control; the result is not used further.
    for (int id : list) {
      if (toolbar.findViewById(id).getVisibility() == View.VISIBLE) {
        break;
      }
    }
  }

  public static void hideContentView() {
    contentOverlay.setVisibility(View.GONE);
  }

  public static void showContentView() {
    contentOverlay.setVisibility(View.VISIBLE);
  }

  public static void setCustomerClickListener(final boolean show, final View.OnClickListener onClickListener) {
    // Visibility is applied first, then the shared check runs, and the listener is attached last,
    // replacing any earlier one.
    final ImageView customerButton = setCustomerViewVisible(show);
    updateToolbarVisibility();
    customerButton.setOnClickListener(onClickListener);
  }

  public static void setShareClickListener(final boolean show, final View.OnClickListener onClickListener) {
    final ImageView shareButton = setShareButtonVisible(show);
    updateToolbarVisibility();
    shareButton.setOnClickListener(onClickListener);
  }

  public static void setCustomerImage(int res) {
    final ImageView customerButton = (ImageView) toolbar.findViewById(ViewIds.customerViewId);
    customerButton.setImageResource(res);
    // The lock drawable is shown without a color filter; other images keep any filter already on
    // the view.
    if (res == DrawableIds.lock) {
      customerButton.clearColorFilter();
    }
  }

  public static void setShareSelected(boolean isSelected) {
    // Forces the share button visible before changing its selected state.
    final ImageView shareButton = setShareButtonVisible(true);
    shareButton.setSelected(isSelected);
    shareButton.setSelected(isSelected);
  }

  public static void setCustomerViewEnabled(boolean enabled) {
    final ImageView customerButton = (ImageView) toolbar.findViewById(ViewIds.customerViewId);
    // Passing true dims the button to 0.15 alpha and disables it; passing false restores full
    // alpha and enables it.
    if (enabled) {
      customerButton.setAlpha(0.15F);
      customerButton.setEnabled(false);
    }
    else {
      customerButton.setAlpha(1.0F);
      customerButton.setEnabled(true);
    }
  }

  public static void disableBackButton() {
    final ImageView backButton = (ImageView) toolbar.findViewById(ViewIds.backButtonId);
    // The back button is only dimmed, not hidden; its taps are blocked through
    // backNavigationActive, and the navigation icon gets an empty listener.
    backButton.setAlpha(0.15f);
    backNavigationActive = true;
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }

  public static void restoreBackButton() {
    final ImageView backButton = (ImageView) toolbar.findViewById(ViewIds.backButtonId);
    // Undoes disableBackButton: full alpha, and the flag cleared so the configureBackNavigation
    // listener acts again.
    backButton.setAlpha(1.0f);
    backNavigationActive = false;
    // A tap on the navigation icon calls onBackPressed.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.onBackPressed();
        // The home drawable is set again after going back, in case the indicator was changed.
        navController.setIndicatorResource(DrawableIds.actionbar_home);
      }
    });
  }

  /**
   * The toolbar null checks cover the button resets and the trailing updateToolbarVisibility, so
   * nothing is done when no toolbar was set.
   */
  public static void resetToolbar() {
    if (toolbar != null) {
      setBackButtonVisible(false);
      setModifySearchVisible(false);
      setLocateButtonVisible(false);
      setCustomerViewVisible(false);
      setShareButtonVisible(false);
      setSearchButtonVisible(false);
      setRadiusButtonVisible(false);
      setFilterButtonVisible(false);
      setCompareButtonVisible(false);
      // The logout control is a text view, not an image, so it is hidden directly rather than
      // through a helper.
      TurboTextView toolbarLogout = (TurboTextView) toolbar.findViewById(ViewIds.toolbarLogout);
      toolbarLogout.setVisibility(View.GONE);
      updateToolbarVisibility();

    }
    if (toolbar != null) {
      updateToolbarVisibility();
    }
  }

  /**
   * Turns the navigation icon into a back control: up display on, built-in title off, and each tap
   * calls onBackPressed; getSupportActionBar must be non-null here.
   */
  public static void resetToolbarHome() {
    navController.setIndicatorState(false);
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    navController.setIndicatorResource(DrawableIds.actionbar_home);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.onBackPressed();
        navController.setIndicatorResource(DrawableIds.actionbar_home);
      }
    });
  }

  /**
   * Lets the side menu open (true) or keeps it locked closed (false).
   */
  public static void setDrawerState(boolean enabled) {
    drawer.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
  }

  /**
   * Same action bar and indicator reset as resetToolbarHome, but the navigation listener is left
   * as it was.
   */
  public static void resetBackNavigation() {
    navController.setIndicatorState(false);
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    navController.setIndicatorResource(DrawableIds.actionbar_home);
  }

  public static ImageView configureBackNavigation() {
    // The built-in up arrow is turned off because the custom back button is shown instead.
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    ImageView backNavigationButton = setBackClickListener(true, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps are ignored while disableBackButton is in effect; otherwise the screen goes back
        // and the up and indicator setup from resetToolbarHome is applied again.
        if (!backNavigationActive) {
          activity.onBackPressed();
          navController.setIndicatorState(false);
          activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
          navController.setIndicatorResource(DrawableIds.actionbar_home);
        }
      }
    });
    // This must come after setBackClickListener, which sets the navigation listener to open the
    // drawer; setting it here replaces that with back navigation.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.onBackPressed();
        navController.setIndicatorResource(DrawableIds.actionbar_home);
      }
    });
    return backNavigationButton;
  }

  public static void setToolbarLight(Context context) {
    toolbar.setBackgroundColor(ContextCompat.getColor(context, ColorIds.white));
    // The title (white on the usual bar) turns dark, so it can be read on the light one.
    ((TextView) toolbar.findViewById(ViewIds.toolbar_title)).setTextColor(ContextCompat.getColor(context, ColorIds.black));
    ImageView shareButton = (ImageView) toolbar.findViewById(ViewIds.shareButtonId);
    // The share button's hovered flag is cleared on the light bar and set on the dark one, so its
    // hovered drawable state, if any, tracks the bar color.
    shareButton.setHovered(false);
  }

  public static void setToolbarDark(Context context) {
    // Only the background and the share state change here; the title color set by setToolbarLight
    // is not reset.
    toolbar.setBackgroundColor(ContextCompat.getColor(context, ColorIds.black));
    ImageView shareButton = (ImageView) toolbar.findViewById(ViewIds.shareButtonId);
    shareButton.setHovered(true);
  }

  public static void applyTintState(boolean filterApplied, boolean isClickable, final TintImageView imageView) {
    // Alpha reflects whether a filter is applied (1.0 or 0.15), while enabled follows isClickable
    // on its own, so a dimmed icon can still be tappable.
    if (filterApplied) {
      imageView.setAlpha(1.0f);
    }
    else {
      imageView.setAlpha(0.15f);
    }
    if (isClickable) {
      imageView.setEnabled(true);
    }
    else {
      imageView.setEnabled(false);
    }
  }

  public static void refreshModifySearchTint() {
    final TintImageView modifySearchButton = (TintImageView) toolbar.findViewById(ViewIds.modifySearchId);
    modifySearchButton.refreshTint();
  }

  public static String getTitleForScreen(CategoryType screen) {
    if (screen == CategoryType.MODEL_OVERVIEW) {
      return modelOverviewTitle;
    }
    else if (screen == CategoryType.TRIM_OPTIONS) {
      return trimOptionsTitle;
    }
    else if (screen == CategoryType.VIN_INCENTIVES) {
      return vinIncentivesTitle;
    }
    else if (screen == CategoryType.VIN_DETAILS) {
      return vinDetailsTitle;
    }
    else if (screen == CategoryType.VIN_INVOICE) {
      return invoiceTitle;
    }

    // Any other screen type, including null, gets an empty title.
    return "";
  }

  public static String buildYouTubeShareText(YouTubeVideoListResponse.Item video) {
    String lineBreak = "\n";
    StringBuilder msgBuilder = new StringBuilder();
    YouTubeVideoListResponse.Snippet snippet = video.snippet;

    // With no snippet the result is the empty string; otherwise the title, a newline and a watch
    // link built from the video id.
    if (snippet != null) {
      msgBuilder.append(snippet.title);
      msgBuilder.append(lineBreak);
      msgBuilder.append("https://www.youtube.com/watch?v=" + video.id);
    }
    return msgBuilder.toString();
  }

  public static String buildBrightcoveShareText(BrightcoveVideoObject shareItem) {
    String lineBreak = "\n";
    StringBuilder msgBuilder = new StringBuilder();
    if (shareItem.sources != null) {
      msgBuilder.append(shareItem.name);
      msgBuilder.append(lineBreak);
      // Uses the second source (index 1), so sources must hold at least two entries or get throws.
      msgBuilder.append(shareItem.sources.get(1).src);
    }
    return msgBuilder.toString();
  }

  public static boolean isOverviewScreen(CategoryType currentCategoryType) {
    // True for the same five screen types that getTitleForScreen maps to titles.
    return (currentCategoryType == CategoryType.MODEL_OVERVIEW ||
            currentCategoryType == CategoryType.TRIM_OPTIONS ||
            currentCategoryType == CategoryType.VIN_INCENTIVES ||
            currentCategoryType == CategoryType.VIN_INVOICE ||
            currentCategoryType == CategoryType.VIN_DETAILS);
  }

  public static void resetShareAlpha() {
    final ImageView shareButton = (ImageView) toolbar.findViewById(ViewIds.shareButtonId);
    shareButton.setAlpha(1.0f);
  }

  public static String formatCarLabel(CarSummary carData) {
    if (!carData.isDefault) {
      // A non-default entry is formatted as carSummaryFormat with codecs then language; a default
      // one becomes unavailableText.
      return String.format(carSummaryFormat, carData.codecs, carData.language);
    }
    return unavailableText;
  }

  /**
   * Returns five steps keyed md_1a to md_3b, matching the five-step layouts. With onlyFirstStep
   * true the first step gets no heading, so its headingRes keeps its default value.
   */
  public static List<TutorialItem> buildMdTutorialSteps(boolean onlyFirstStep) {
    List<TutorialItem> steps = new ArrayList<TutorialItem>();
    TutorialItem tut = new TutorialItem();
    tut.titleRes = StringIds.common_tutorial_quick_tips;
    tut.key = "md_1a";
    if (!onlyFirstStep) {
      tut.headingRes = StringIds.common_tutorial_quick_tips;
    }
    steps.add(tut);
    TutorialItem tut2 = new TutorialItem();
    tut2.titleRes = StringIds.common_tutorial_quick_tips;
    tut2.key = "md_1b";
    tut2.headingRes = StringIds.common_tutorial_vehicle_features;
    tut2.bodyRes = StringIds.common_tutorial_lookup_vehicles;
    tut2.hintRes = StringIds.common_tutorial_toolbar_scroll_left_right;
    tut2.tag = "vehiclefeatures";
    steps.add(tut2);
    TutorialItem tut3 = new TutorialItem();
    tut3.titleRes = StringIds.common_tutorial_quick_tips;
    tut3.key = "md_2";
    tut3.headingRes = StringIds.common_tutorial_share_and_locate;
    tut3.bodyRes = StringIds.common_tutorial_share_locate;
    tut3.tag = "sharelocate";
    steps.add(tut3);
    TutorialItem tut4 = new TutorialItem();
    tut4.titleRes = StringIds.common_tutorial_quick_tips;
    tut4.key = "md_3a";
    tut4.headingRes = StringIds.common_tutorial_context_menu;
    tut4.bodyRes = StringIds.common_tutorial_find_extras_payment_estimator_videos;
    steps.add(tut4);
    TutorialItem tut5 = new TutorialItem();
    tut5.titleRes = StringIds.common_tutorial_quick_tips;
    tut5.key = "md_3b";
    tut5.headingRes = StringIds.common_tutorial_context_menu;
    tut5.bodyRes = StringIds.common_tutorial_find_extras_payment_estimator_videos;
    tut5.tag = "contextmenu";
    steps.add(tut5);
    return steps;
  }

  /**
   * A single step, suited to createSingleFragment.
   */
  public static List buildLocateTutorialSteps() {
    List<TutorialItem> steps = new ArrayList<TutorialItem>();
    TutorialItem tut1 = new TutorialItem();
    tut1.titleRes = StringIds.common_tutorial_quick_tips;
    tut1.key = "locate_tutorial";
    tut1.headingRes = StringIds.common_tutorial_locate_filter;
    tut1.bodyRes = StringIds.common_tutorial_tap_to_selections;
    tut1.tag = "locatefilter";
    steps.add(tut1);
    return steps;
  }

  /**
   * Five steps keyed models_1a to models_4; onlyFirstStep only controls whether the first step has
   * a heading.
   */
  public static List<TutorialItem> buildModelTutorialSteps(boolean onlyFirstStep) {
    List<TutorialItem> steps = new ArrayList<TutorialItem>();
    TutorialItem tut1 = new TutorialItem();
    tut1.titleRes = StringIds.common_tutorial_quick_tips;
    tut1.key = "models_1a";
    if (!onlyFirstStep) {
      tut1.headingRes = StringIds.common_tutorial_quick_tips;
    }
    steps.add(tut1);
    TutorialItem tut2 = new TutorialItem();
    tut2.titleRes = StringIds.common_tutorial_quick_tips;
    tut2.key = "models_1b";
    tut2.headingRes = StringIds.common_tutorial_vin_stock_search;
    tut2.bodyRes = StringIds.common_tutorial_search_by_vin_or_stock_number;
    tut2.tag = "vinstock";
    steps.add(tut2);
    TutorialItem tut3 = new TutorialItem();
    tut3.titleRes = StringIds.common_tutorial_quick_tips;
    tut3.key = "models_2";
    tut3.headingRes = StringIds.common_tutorial_reverse_tow_lookup;
    tut3.bodyRes = StringIds.common_tutorial_lookup_vehicles_by_tow_capacity;
    tut3.tag = "reversetow";
    steps.add(tut3);
    TutorialItem tut4 = new TutorialItem();
    tut4.titleRes = StringIds.common_tutorial_quick_tips;
    tut4.key = "models_3";
    tut4.headingRes = StringIds.common_tutorial_locate;
    tut4.bodyRes = StringIds.common_tutorial_tap_locate_available_vehicles;
    tut4.tag = "locate";
    steps.add(tut4);
    TutorialItem tut5 = new TutorialItem();
    tut5.titleRes = StringIds.common_tutorial_quick_tips;
    tut5.key = "models_4";
    tut5.headingRes = StringIds.common_tutorial_favorites;
    tut5.bodyRes = StringIds.common_tutorial_add_or_remove_favorites;
    tut5.tag = "favorites";
    steps.add(tut5);
    return steps;
  }

  public static List<TutorialItem> buildIncentiveTutorialSteps(boolean onlyFirstStep) {
    List<TutorialItem> steps = new ArrayList<TutorialItem>();
    TutorialItem tut1 = new TutorialItem();
    tut1.titleRes = StringIds.common_tutorial_quick_tips;
    tut1.key = "incentives_1a";
    if (!onlyFirstStep) {
      tut1.headingRes = StringIds.common_tutorial_quick_tips;
    }
    steps.add(tut1);
    TutorialItem tut2 = new TutorialItem();
    tut2.titleRes = StringIds.common_tutorial_quick_tips;
    tut2.key = "incentives_1b";
    tut2.headingRes = StringIds.common_tutorial_incentiveCard;
    tut2.bodyRes = StringIds.common_tutorial_quick_view_incentive;
    tut2.tag = "incentivescard";
    steps.add(tut2);
    TutorialItem tut3 = new TutorialItem();
    tut3.titleRes = StringIds.common_tutorial_quick_tips;
    tut3.key = "incentives_2";
    tut3.headingRes = StringIds.common_tutorial_modify_search;
    tut3.bodyRes = StringIds.common_tutorial_edit_delivery_date;
    tut3.tag = "modifysearch";
    steps.add(tut3);
    TutorialItem tut4 = new TutorialItem();
    tut4.titleRes = StringIds.common_tutorial_quick_tips;
    // The fourth incentive step sets only title and key; heading, body, hint and tag keep their
    // default values.
    tut4.key = "incentives_3a";
    steps.add(tut4);
    TutorialItem tut5 = new TutorialItem();
    tut5.titleRes = StringIds.common_tutorial_quick_tips;
    tut5.key = "incentives_3b";
    tut5.headingRes = StringIds.common_tutorial_stackable_incentive;
    tut5.bodyRes = StringIds.common_tutorial_quick_view_eligible_stackable_incentive;
    tut5.hintRes = StringIds.common_tutorial_tap_i_program_guidelines;
    tut5.tag = "stackableincentive";
    steps.add(tut5);
    return steps;
  }

  public static int computeToolbarWidth(int columnWidth) {
    List<Integer> intList = new ArrayList<Integer>();
    intList.add(ViewIds.locateButtonId);
    intList.add(ViewIds.searchButtonId);
    intList.add(ViewIds.compareButtonId);
    intList.add(ViewIds.filterButtonId);
    intList.add(ViewIds.radiusButtonId);
    // Counting starts at one, not zero; with two of the five buttons visible and columnWidth 100
    // the result is 3 * 100 * 0.75 = 225, truncated by the int cast.
    int numVisible = 1;
    for (int id : intList) {
      ImageView button = (ImageView) toolbar.findViewById(id);
      if (button.getVisibility() == View.VISIBLE) {
        numVisible++;
      }
    }
    return (int) (numVisible * columnWidth * .75);
  }

  public static String buildFullPrintText(BusinessCard businessCard, HoursOfOperation hoursOfOperation, String country, boolean useHtmlLineBreaks, Context context) {
    StringBuilder fullDealerSettingsText = new StringBuilder();

    // formatDealerText is evaluated first, since Java evaluates concatenation left to right, so
    // the shared lineBreak already holds the chosen separator for the hours lines. Each day is
    // labelled and formatted with formatCarLabel, and days are separated by blank lines.
    fullDealerSettingsText.append(formatDealerText(businessCard, country, useHtmlLineBreaks)
        + hoursHeading + lineBreak + lineBreak
        + firstDayLabel + lineBreak + formatCarLabel(hoursOfOperation.monday) + lineBreak + lineBreak
        + secondDayLabel + lineBreak + formatCarLabel(hoursOfOperation.tuesday) + lineBreak + lineBreak
        + sectionLabel + lineBreak + formatCarLabel(hoursOfOperation.wednesday) + lineBreak + lineBreak
        + detailsLabel + lineBreak + formatCarLabel(hoursOfOperation.thursday) + lineBreak + lineBreak
        + lookupLabel + lineBreak + formatCarLabel(hoursOfOperation.friday) + lineBreak + lineBreak
        + sixthDayLabel + lineBreak + formatCarLabel(hoursOfOperation.saturday) + lineBreak + lineBreak
        + footerLabel + lineBreak + formatCarLabel(hoursOfOperation.sunday) + lineBreak
    );

    return fullDealerSettingsText.toString();
  }

  public static File saveImageFile(String imagURL, Context context, String fileName) {


    final Bitmap[] bitmap = new Bitmap[1];
    // The loader fills bitmap[0] through BitmapLoadCallback; the code below reads that slot right
    // after get returns.
    ImageCacheHolder.getInstance(context).imageLoader.get(imagURL, new BitmapLoadCallback(bitmap), 0, 0);

    OutputStream output;
    File filepath;

    try {


      // Images go into an images folder under the app's internal files directory; mkdirs has no
      // effect when the folder already exists.
      filepath = new File(context.getFilesDir().getAbsolutePath(), "/images/");
      filepath.mkdirs();
      // Spaces become underscores and .png is added; for example "Car 1" is saved as Car_1.png.
      File saveImgFile = new File(filepath.getAbsolutePath(), "/" + fileName.replaceAll(" ", "_") + ".png");


      saveImgFile.getParentFile().mkdirs();

      // An existing file of the same name is deleted and recreated, so each save replaces the old
      // image.
      if (saveImgFile.exists()) {
        saveImgFile.delete();
      }
      saveImgFile.createNewFile();
      // Encode the bitmap as PNG into the file via FileOutputStream
      output = new FileOutputStream(saveImgFile);

      // Quality 100 is ignored for PNG, which is lossless.
      bitmap[0].compress(Bitmap.CompressFormat.PNG, 100, output);

      output.flush();
      output.close();
      return saveImgFile;
    }
    catch (Exception e) {
     Log.e("create Image File fail",e.getLocalizedMessage());
    }
    return null;

  }

  public static File saveImageFileWithExtension(String imagURL, Context context, String fileName, String extension) {


    final Bitmap[] bitmap = new Bitmap[1];
    ImageCacheHolder.getInstance(context).imageLoader.get(imagURL, new BitmapLoadCallback(bitmap), 0, 0);

    OutputStream output;
    File filepath;

    try {


      filepath = new File(context.getFilesDir().getAbsolutePath(), "/images/");

      filepath.mkdirs();

      // Keeps only the text after the last slash; for a MIME type such as "image/jpeg" this gives
      // "jpeg", and a value without a slash is used whole.
      String fileExt = extension.substring(extension.lastIndexOf("/") + 1);



      // fileName must contain a dot; "my photo.jpg" gives "my photo", then "my_photo.jpeg" below.
      // With no dot, substring throws and the method returns null.
      String name1 = fileName.substring(0, fileName.lastIndexOf("."));
      File saveImgFile = new File(filepath.getAbsolutePath(), "/" + name1.replaceAll(" ", "_") + "." + fileExt);


      saveImgFile.getParentFile().mkdirs();

      if (saveImgFile.exists()) {
        saveImgFile.delete();
      }
      saveImgFile.createNewFile();
      // Encode the bitmap as PNG into the file via FileOutputStream
      output = new FileOutputStream(saveImgFile);

      // The bytes are PNG-encoded whatever extension the file name was given.
      bitmap[0].compress(Bitmap.CompressFormat.PNG, 100, output);

      output.flush();
      output.close();
      return saveImgFile;
    }
    catch (Exception e) {
      Log.e("create Image File fail", e.getLocalizedMessage());
    }
    return null;

  }

  public static Intent createPrintIntent(String pdfFileName, String htmlContent, File pdfURL, Context context) {
    String htmlFileName = ViewHelper.concatStrings(pdfFileName, ".html");
    // The HTML goes into an email_pdf folder under internal files, named from pdfFileName plus
    // ".html".
    File pdfDirectory = new File(context.getFilesDir(), "/" + "email_pdf" + "/");
    String path = pdfDirectory.getAbsolutePath() + "/" + htmlFileName;
    File newFile = new File(path);
    if (pdfDirectory.exists()) {
      pdfDirectory.delete();
    }
    else {
      pdfDirectory.mkdir();
    }

    HtmlFileWriter htmlFileWriter = null;
    try {
      if (!newFile.exists()) {
        newFile.createNewFile();
      }
      // The file's contents are replaced on each call; getBytes uses the platform default charset.
      htmlFileWriter = new HtmlFileWriter(new BufferedOutputStream(new FileOutputStream(path)));
      htmlFileWriter.write(htmlContent.getBytes());
      htmlFileWriter.stream.flush();

    }
    catch (Exception e) {
      // Write errors are only logged; the intent is still built and points at whatever the file
      // holds.
      Log.e("PrintUtil", "sendPrintIntentViaHtml: ", e);
    }
    finally {
      if (htmlFileWriter != null) {
        try {
          htmlFileWriter.stream.close();
        }
        catch (IOException ignore) {

        }
      }
    }
    File logFile = new File(pdfDirectory.getAbsolutePath() + "/" + htmlFileName);
    // The authority is the package name plus ".provider", and it must match a FileProvider
    // declared for this path, or getUriForFile throws an IllegalArgumentException.
    String authority = context.getApplicationContext().getPackageName() + ".provider";
    Uri outputFileUri = FileProvider.getUriForFile(
        context, authority, logFile);
    final Intent intent;
    intent = new Intent(context, PrintDialogActivity.class);
    // The print activity receives the file as a content URI with the text/html type instead of a
    // raw file path.
    intent.setDataAndType(outputFileUri, "text/html");

    // If the version lookup fails, versionName stays empty and the title still gets built around
    // it.
    String versionName = "";
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
    catch (Exception e) {
      Log.e("Name unavailable", e.getMessage());
    }
    String title = "DSA " + versionName + " print";
    intent.putExtra("title", title);

    return intent;
  }
}
