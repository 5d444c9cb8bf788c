/*
 * Renders one vehicle's details, delivered by a presenter, into a layout that is inflated once,
 * choosing for each view mode (dealer, customer, family-first) and each session key which fields,
 * prices, option lists and recalls to show. onCreateView builds the presenter and its dependencies
 * through hand-built providers, works out from cached postal-code state whether incentives are
 * available, and then asks the presenter for the VIN details. The presenter answers through the
 * overridden view methods. The toolbar lock icon switches between dealer and customer view by
 * running showDetailsView again on the stored data and raising a load counter that onPause resets.
 * When no postal code is available, onResume opens a postal-code dialog; its callback caches the
 * code and detaches and reattaches this fragment so the check runs again. Sharing and the image
 * gallery pack the details and image lists into a dialog or an intent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.ImageHorizontalScrollView;
import com.gm.dsa.custom.URLImageView;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;
import com.gm.dsa.rest.sdk.response.GDLDealerAddressResponse;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Serves as the presenter's details view and as the postal-code dialog callback, so both call
 * straight into this instance.
 */
@SuppressLint("ValidFragment")
public class VinDetailsFragment extends BaseFragment implements VinDetailsPresenter.DetailsView,
        PostalCodeDialogFragment.PostalCodeCallback {
    /**
     * Header and detail views looked up in prepareView; each is null until that runs, so
     * showDetailsView and showErrorMessage depend on prepareView having been called first.
     */
    public TextView titleView;
    public TextView vinView;
    public TextView exteriorColorView;
    public TextView interiorColorView;
    public TextView engineView;
    public TextView dealerNameView;
    public TextView dealerAddressView;
    public TextView dealerPhoneView;
    public TextView inventoryStatusView;
    public TextView dealerInstalledPackageView;
    public TextView taxDealerInstalledPackageView;
    public TextView equipmentInstalledPackageView;
    public TextView sipView;
    public TextView dealerPriceView;
    public TextView eventCodeView;
    public TextView eventCodeValueView;
    public TextView orderNumberView;
    public TextView msrpView;
    public TextView detailedPricingButton;
    public TextView orderTypeView;
    public TextView orderTypeValueView;
    public TextView stockNumberView;
    public TextView stockNumberLabel;
    public TextView transmissionView;

    /**
     * Option and recall sections; each section has a container whose visibility is switched and a
     * list whose rows are rebuilt on every render.
     */
    public TextView optionsTitleView;
    public View optionsDivider;
    /**
     * Receives one inflated row per chargeable option, plus a bold header row first on tablets.
     */
    public LinearLayout chargeableOptionsList;
    /**
     * Wraps chargeableOptionsList; it is null-checked before being hidden in the empty-options
     * branch, while the list itself is not.
     */
    public LinearLayout chargeableOptionsContainer;
    public LinearLayout openRecallContainer;
    public LinearLayout optionsContainer;
    public LinearLayout openRecallList;
    public LinearLayout noCostOptionsContainer;
    public LinearLayout noCostOptionsList;
    public LinearLayout otherOptionsContainer;
    public LinearLayout otherOptionsList;
    public TextView otherOptionsTitleView;
    public LinearLayout allOptionsContainer;
    public LinearLayout allOptionsList;
    public LinearLayout orderTypeContainer;
    public LinearLayout eventCodeContainer;
    public LinearLayout windowStickerContainer;
    /**
     * Side views used in two-image mode; their tags hold the URLs that getSelectedImageIndex
     * matches against.
     */
    public URLImageView leftImageView;
    public URLImageView rightImageView;
    /**
     * Horizontal strip used instead of the two side views once showImages is called.
     */
    public ImageHorizontalScrollView imageScrollView;
    /**
     * Created once in onCreateView, inside the same block that inflates rootView, and reused
     * whenever the view is created again.
     */
    public VinDetailsPresenter presenter;
    /**
     * Kept across view re-creation, so onCreateView inflates and wires dependencies only when it
     * is still null; detaching and reattaching returns the same view tree.
     */
    public View rootView;
    /**
     * The inflater from the latest onCreateView call; showDetailsView uses it to inflate option,
     * recall and header rows.
     */
    public LayoutInflater inflater;
    /**
     * Current render mode; onCreateView sets it from the presenter, and the lock toggle reads it
     * to decide which way to switch.
     */
    public DetailsViewType viewMode;
    public LinearLayout detailsContainer;
    public RelativeLayout errorContainer;
    /**
     * Data from the most recent showDetailsView call; showCustomerView and showDealerView render
     * it again, so it must be set before either runs.
     */
    public VehicleDetails vinDetailsData;
    /**
     * Read from the "LocateItem" argument in onCreate and handed to the presenter before details
     * are requested.
     */
    public IncentiveTerms locateItem;
    /**
     * Stored in onAttach and used for strings, colours, the image cache and file paths.
     */
    public Context context;
    /**
     * Locale of the last render, reused when the view mode is switched.
     */
    public Locale selectedLocale;
    /**
     * Set by setShareEnabled; onResume renders again on resume only when this is true and data is
     * present.
     */
    public boolean lockVisible;
    /**
     * Recomputed from the stock number on every render and also set directly by the show/hide
     * window-sticker option callbacks.
     */
    public boolean stockNumberVisible = true;
    /**
     * Read only while rendering, so setDigitalStickerVisible must be called before showDetailsView
     * for the sticker row to appear.
     */
    public boolean windowStickerEnabled;
    /**
     * An empty value means no sticker reference has been stored yet, so a sticker click requests
     * one instead of opening a file; a non-empty value is used as a file name under the downloads
     * directory.
     */
    public String windowStickerUrl = "";
    /**
     * Elapsed-realtime stamp of the last accepted sticker click, used to ignore repeated taps.
     */
    public long lastStickerClickTime = 0L;
    /**
     * The most recent error dialog built by showNoWindowSticker; each call replaces it.
     */
    public AlertDialog windowStickerErrorDialog;
    /**
     * Set while sharing so that a late window-sticker error does not show a dialog; cleared again
     * by each accepted sticker click.
     */
    public boolean windowStickerDialogHidden = false;
    /**
     * Result of the postal-code check in onCreateView; when false and useVlsVinDetails is false,
     * no details are requested and onResume asks for a postal code.
     */
    public boolean incentivesAvailable;
    /**
     * Loaded from the "useVLSVinDetails" pricing flag near the end of onCreateView; the
     * postal-code check earlier in that method reads the value left by the previous call, which is
     * false on the first call.
     */
    public boolean useVlsVinDetails;
    /**
     * Returns the screen width in pixels.
     */
    @Override
    public int getMaxImageCount() {
        // Fills the metrics from the activity's default display, so a 1080-pixel-wide screen
        // returns 1080; requireNonNull throws when the fragment has no activity.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Opens the given URL.
     *
     * @param url the URL
     */
    @Override
    public void openUrl(String url) {
        // A VIEW intent lets the system choose the app that handles the parsed URI's scheme.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Shows the details view.
     *
     * @param item the vehicle details
     * @param type the type of details view to be shown, e.g. dealer view
     * @param locale the locale for the shown details
     */
    @Override
    public void showDetailsView(VehicleDetails item, final DetailsViewType type,
            Locale locale) {
        // Moves from the error state to the details state and keeps the data and locale so a later
        // mode switch can render them again.
        selectedLocale = locale;
        detailsContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        vinDetailsData = item;
        // Two-image mode is used when the session key equals "ca" ignoring case or the data has no
        // VIN images; otherwise the image loader is given a VinImageCallback bound to this
        // fragment, and the side views keep their current state.
        if (turboDatasource.getCurrentUser().sessionKey.equalsIgnoreCase("ca")
                || !vinDetailsData.hasVinImages) {
            rightImageView.setVisibility(View.VISIBLE);
            leftImageView.setVisibility(View.VISIBLE);
            imageScrollView.setVisibility(View.GONE);
            leftImageView.loadImageAndToggleExpand(item.leftImageUrl, true);
            rightImageView.loadImageAndToggleExpand(item.rightImageUrl, true);
            // Each view's tag stores its own URL so that a click can be mapped back to a position
            // in imageUrls.
            leftImageView.setTag(item.leftImageUrl);
            rightImageView.setTag(item.rightImageUrl);
            // Ordered left then right, so a click on the left image gives index 0 and a click on
            // the right image gives index 1, unless both URLs are equal, in which case both give
            // 1.
            final List<String> imageUrls = new ArrayList<>();
            imageUrls.add(vinDetailsData.leftImageUrl);
            imageUrls.add(vinDetailsData.rightImageUrl);
            // Both listeners do the same thing: log the view event, find the tapped view's index
            // and open the gallery with no dealer list and the side images as the manufacturer
            // list.
            leftImageView.setOnClickListener(v -> {
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.ViewVinImages);
                int selectedIndex = getSelectedImageIndex(v, imageUrls);
                openImageGallery(null, String.valueOf(selectedIndex), imageUrls);
            });
            rightImageView.setOnClickListener(v -> {
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.ViewVinImages);
                int selectedIndex = getSelectedImageIndex(v, imageUrls);
                openImageGallery(null, String.valueOf(selectedIndex), imageUrls);
            });
        } else {
            // The loader comes from an image cache that is obtained with the application context.
            ImageLoader imageLoader = ImageCacheHolder.getInstance(context.getApplicationContext()).imageLoader;
            WeakReference weakCallback = new WeakReference(new VinImageCallback(this));
            imageLoader.load(vinDetailsData.leftImageUrl,
                    (ImageLoader.ImageListener) weakCallback.get());
        }
        titleView.setText(item.title);
        // Title colour follows the theme colour from ParcelReader; the options title and divider
        // below use the same colour.
        titleView.setTextColor(ParcelReader.getThemeColor(getContext()));
        // The sticker row is visible only when stickers were enabled before this render; otherwise
        // it is removed from the layout.
        if (windowStickerEnabled) {
            windowStickerContainer.setVisibility(View.VISIBLE);
            windowStickerContainer.setOnClickListener(v -> {
                // Ignores a tap that comes less than 1000 ms after the last accepted one; for
                // example, taps at 5000 ms, 5600 ms and 6100 ms give one accepted, one ignored and
                // one accepted, because the 5600 tap does not reset the stamp.
                if (SystemClock.elapsedRealtime() - lastStickerClickTime < 1000) {
                    return;
                }
                lastStickerClickTime = SystemClock.elapsedRealtime();
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.ViewWindowSticker);
                // Clearing the hidden flag lets showNoWindowSticker show its dialog if this
                // request fails.
                windowStickerDialogHidden = false;
                // With no stored sticker reference the presenter is asked for one; with a
                // reference the file is opened at once through showWindowStickerReady.
                if (StringUtils.isEmpty(getWindowStickerUrl())) {
                    presenter.requestWindowSticker();
                } else {
                    showWindowStickerReady();
                }
            });
        } else {
            windowStickerContainer.setVisibility(View.GONE);
        }
        // The VIN, like most text fields below, is parsed as HTML, so markup in the data is
        // rendered rather than shown literally.
        vinView.setText(Html.fromHtml(item.vin));
        exteriorColorView.setText(item.exteriorColor);
        interiorColorView.setText(item.interiorColor);
        engineView.setText(item.engine);
        transmissionView.setText(item.transmission);
        // Dealer name, address and phone are each hidden under the same rule: customer view
        // combined with either a locale whose country matches Canada's or customer view being
        // enabled in the datasource; every other case shows them.
        if ((type == DetailsViewType.CUSTOMERVIEW && Locale.CANADA.getCountry()
                .equalsIgnoreCase(selectedLocale.getCountry()))
                || ((turboDatasource.isCustomerViewEnabled())
                && (type == DetailsViewType.CUSTOMERVIEW))) {
            dealerNameView.setVisibility(View.GONE);
        } else {
            // The name is converted to upper case before HTML parsing.
            dealerNameView.setText(Html.fromHtml(item.dealerName.toUpperCase()));
            dealerNameView.setVisibility(View.VISIBLE);
        }
        // Joins the address lines with "<br/>" between them but not after the last one, so {"1
        // Main St", "Town"} becomes "1 Main St<br/>Town"; an empty array gives an empty string.
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (String line : item.dealerAddress) {
            count++;
            if (count != item.dealerAddress.length) {
                sb.append(line).append("<br/>");
            } else {
                sb.append(line);
            }
        }
        if ((type == DetailsViewType.CUSTOMERVIEW && Locale.CANADA.getCountry()
                .equalsIgnoreCase(selectedLocale.getCountry()))
                || ((turboDatasource.isCustomerViewEnabled()) && (
                type == DetailsViewType.CUSTOMERVIEW))) {
            dealerAddressView.setVisibility(View.GONE);
        } else {
            dealerAddressView.setText(Html.fromHtml(sb.toString().toUpperCase()));
            dealerAddressView.setVisibility(View.VISIBLE);
        }
        // In family-first view the address is styled as an underlined link, and a tap passes its
        // displayed text to the presenter's openMap.
        if (type == DetailsViewType.FAMILYFIRSTVIEW) {
            dealerAddressView.setOnClickListener(v -> {
                presenter.openMap(dealerAddressView.getText().toString());
            });
            dealerAddressView.setTextColor(ContextCompat.getColor(context,
                    ColorResources3.link_color));
            dealerAddressView.setPaintFlags(
                    dealerAddressView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        // Reads the locale parameter instead of selectedLocale; both hold the same value because
        // selectedLocale was assigned from it at the start of this method.
        if (((type == DetailsViewType.CUSTOMERVIEW)) && Locale.CANADA.getCountry()
                .equalsIgnoreCase(locale.getCountry())
                || ((turboDatasource.isCustomerViewEnabled())
                && (type == DetailsViewType.CUSTOMERVIEW))) {
            dealerPhoneView.setVisibility(View.GONE);
        } else {
            dealerPhoneView.setText(Html.fromHtml(item.dealerPhone));
            dealerPhoneView.setVisibility(View.VISIBLE);
        }
        // In family-first view, phone numbers in the text become clickable tel links;
        // LinkMovementMethod is what makes the link spans respond to taps.
        if (type == DetailsViewType.FAMILYFIRSTVIEW) {
            Linkify.addLinks(dealerPhoneView, Linkify.PHONE_NUMBERS);
            dealerPhoneView.setLinksClickable(true);
            dealerPhoneView.setMovementMethod(LinkMovementMethod.getInstance());
            dealerPhoneView.setLinkTextColor(ContextCompat.getColor(context,
                      ColorResources3.link_color));
        }
        inventoryStatusView.setText(Html.fromHtml(item.inventoryStatus));
        // The five pricing fields below are shown only with the useVLSVinDetails flag or a "ca"
        // session key; otherwise the else branch hides all five.
        if (useVlsVinDetails || turboDatasource.getCurrentUser().sessionKey.equalsIgnoreCase("ca")) {
            // The dealer-installed package needs dealer view and a presenter that is not in
            // customer mode; unlike the fields after it, it is shown even when its text is empty.
            if (type == DetailsViewType.DEALERVIEW && !presenter.isCustomerMode()) {
                dealerInstalledPackageView.setVisibility(View.VISIBLE);
                dealerInstalledPackageView.setText(
                        Html.fromHtml(item.dealerInstalledPackage));
            } else {
                dealerInstalledPackageView.setVisibility(View.GONE);
            }
            // The tax variant needs non-empty text, dealer view, a locale whose country matches
            // Canada's and a presenter not in customer mode; if any one of these fails, it is
            // hidden.
            if (StringUtils.isEmpty(item.taxDealerInstalledPackage)
                    || type != DetailsViewType.DEALERVIEW
                    || !selectedLocale.getCountry().equalsIgnoreCase(Locale.CANADA.getCountry())
                    || presenter.isCustomerMode()) {
                taxDealerInstalledPackageView.setVisibility(View.GONE);
            } else {
                taxDealerInstalledPackageView.setVisibility(View.VISIBLE);
                taxDealerInstalledPackageView.setText(
                        Html.fromHtml(item.taxDealerInstalledPackage));
            }
            // The equipment package and SIP text are shown in both dealer and family-first views,
            // as long as the presenter is not in customer mode and the text is non-empty.
            if ((type == DetailsViewType.DEALERVIEW
                    || type == DetailsViewType.FAMILYFIRSTVIEW)
                    && !presenter.isCustomerMode() && !StringUtils.isEmpty(
                    item.equipmentInstalledPackage)) {
                equipmentInstalledPackageView.setVisibility(View.VISIBLE);
                equipmentInstalledPackageView.setText(
                        Html.fromHtml(item.equipmentInstalledPackage));
            } else {
                equipmentInstalledPackageView.setVisibility(View.GONE);
            }
            if ((type == DetailsViewType.DEALERVIEW
                    || type == DetailsViewType.FAMILYFIRSTVIEW)
                    && !presenter.isCustomerMode() && !StringUtils.isEmpty(item.sipText)) {
                sipView.setVisibility(View.VISIBLE);
                sipView.setText(Html.fromHtml(item.sipText));
            } else {
                sipView.setVisibility(View.GONE);
            }
            // Dealer price is limited to dealer view, outside customer mode, with non-empty text.
            if (type == DetailsViewType.DEALERVIEW && !presenter.isCustomerMode() && !
                    StringUtils.isEmpty(item.dealerPrice)) {
                dealerPriceView.setVisibility(View.VISIBLE);
                dealerPriceView.setText(Html.fromHtml(item.dealerPrice));
            } else {
                dealerPriceView.setVisibility(View.GONE);
            }
        } else {
            dealerInstalledPackageView.setVisibility(View.GONE);
            taxDealerInstalledPackageView.setVisibility(View.GONE);
            equipmentInstalledPackageView.setVisibility(View.GONE);
            sipView.setVisibility(View.GONE);
            dealerPriceView.setVisibility(View.GONE);
        }
        // The event code row is made visible on every render, whatever the mode.
        eventCodeView.setText(Html.fromHtml(item.eventCode));
        eventCodeValueView.setText(Html.fromHtml(item.eventCodeValue));
        eventCodeView.setVisibility(View.VISIBLE);
        eventCodeContainer.setVisibility(View.VISIBLE);
        // The background value is compared with a colour resource id. When it equals white, the
        // container shrinks to its content, aligns to the start and uses the app text colour; any
        // other id fills the container with that colour and uses white text.
        if (item.eventCodeBgColor == ColorResources3.white) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.START;
            eventCodeContainer.setLayoutParams(params);
            eventCodeValueView.setTextColor(getResources().getColor(ColorResources3.appTextColor));
        } else {
            eventCodeValueView.setTextColor(getResources().getColor(ColorResources3.white));
            eventCodeContainer.setBackgroundColor(
                    getResources().getColor(item.eventCodeBgColor));
        }
        orderNumberView.setText(Html.fromHtml(item.orderNumber));
        msrpView.setText(Html.fromHtml(item.msrp));
        // The detailed-pricing button appears only when the flag is off, the presenter is not in
        // customer mode and the session key equals "US" ignoring case.
        if (useVlsVinDetails || presenter.isCustomerMode() || !turboDatasource.getCurrentUser().sessionKey
                .equalsIgnoreCase("US")) {
            detailedPricingButton.setVisibility(View.GONE);
        } else {
            detailedPricingButton.setVisibility(View.VISIBLE);
            detailedPricingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without pricing data, a dialog with the unavailable message is shown
                    // instead; its OK handler does nothing beyond closing it.
                    if (item.gcPricing != null && item.gcPricing != null) {
                        openDetailedPricing();
                    } else {
                        String message = context.getString(
                                StringResources3.vehicleLocate_vinDetails_detailedPricingUnavailable);
                        StringUtils.createDialog(getContext(),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }, title, message, "OK").show();
                    }
                }
            });
        }
        // Order type follows the same white versus coloured badge rule as the event code above.
        orderTypeView.setVisibility(View.VISIBLE);
        orderTypeContainer.setVisibility(View.VISIBLE);
        orderTypeView.setText(Html.fromHtml(item.orderType));
        orderTypeValueView.setText(item.orderTypeValue);
        if (item.orderTypeBgColor == ColorResources3.white) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.START;
            orderTypeContainer.setLayoutParams(params);
            orderTypeValueView.setTextColor(getResources().getColor(ColorResources3.appTextColor));
        } else {
            orderTypeValueView.setTextColor(getResources().getColor(ColorResources3.white));
            orderTypeContainer.setBackgroundColor(
                    getResources().getColor(item.orderTypeBgColor));
        }
        // stockNumberView receives the age-of-inventory text, while stockNumberLabel below
        // receives the stock number itself.
        stockNumberView.setText(Html.fromHtml(item.ageOfInventory));
        // The stock number counts as visible unless VinDetailsHtml.isStockNumber returns true for
        // it.
        stockNumberVisible = !VinDetailsHtml.isStockNumber(context, item.stockNumber);
        // Family-first hides the label and dealer view always shows it; customer view shows it
        // only when visible, otherwise it leaves the label's visibility and text as they were; any
        // other mode hides it.
        if (type == DetailsViewType.FAMILYFIRSTVIEW) {
            stockNumberLabel.setVisibility(View.GONE);
        } else if (type == DetailsViewType.CUSTOMERVIEW) {
            if (stockNumberVisible) {
                stockNumberLabel.setVisibility(View.VISIBLE);
                stockNumberLabel.setText(Html.fromHtml(item.stockNumber));
            }
        } else if (type == DetailsViewType.DEALERVIEW) {
            stockNumberLabel.setVisibility(View.VISIBLE);
            stockNumberLabel.setText(Html.fromHtml(item.stockNumber));
        } else {
            stockNumberLabel.setVisibility(View.GONE);
        }
        optionsTitleView.setTextColor(ParcelReader.getThemeColor(getContext()));
        optionsDivider.setBackgroundColor(ParcelReader.getThemeColor(getContext()));
        // Chargeable options are built only under the same flag or "ca" condition used for the
        // pricing fields.
        if (useVlsVinDetails || turboDatasource.getCurrentUser()
                .sessionKey.equalsIgnoreCase("ca")) {
            if (null != item.chargeableOptions && item.chargeableOptions.length != 0) {
                // Rows are cleared first because each mode switch runs this method again; without
                // this the rows would be duplicated.
                chargeableOptionsList.removeAllViews();
                // Tablets get a bold header row with column labels, and each option row then holds
                // bare values; phones get no header and put a bold label before each value
                // instead.
                if (isTablet()) {
                    LinearLayout optionLayout = (LinearLayout) inflater.inflate(
                            LayoutResources2.vin_details_options_row, null);
                    TextView descView = (TextView) optionLayout.findViewById(
                            ViewIds2.optionsDescId);
                    TextView msrpView = (TextView) optionLayout.findViewById(ViewIds2.optionsMsrpId);
                    TextView invoiceView = (TextView) optionLayout.findViewById(
                            ViewIds2.optionInvoiceId);
                    // The invoice column is visible only in dealer view.
                    if (type == DetailsViewType.DEALERVIEW) {
                        invoiceView.setVisibility(View.VISIBLE);
                    } else {
                        invoiceView.setVisibility(View.GONE);
                    }
                    descView.setText(Html.fromHtml(ViewHelper.newStringBuilder("<b>")
                            .append(getString(StringResources3.vehicleLocate_VINDetailsTab_labelChargeableOptions))
                            .append("</b>").toString()));
                    msrpView.setText(
                            Html.fromHtml("<b>" + getString(StringResources3.vehicleLocate_invoice_msrp)
                                    + "</b>"));
                    // With a "br" session key the invoice text is not set, although the column's
                    // visibility still follows the view mode.
                    if (!turboDatasource.getCurrentUser().sessionKey.equalsIgnoreCase("br")) {
                        invoiceView.setText(Html.fromHtml(ViewHelper.newStringBuilder("<b>")
                                .append(getString(StringResources3.vehicleLocate_invoice_invoice))
                                .append("</b>").toString()));
                    }
                    chargeableOptionsList.addView(optionLayout);
                }

                // Inflates one row per option and attaches it to the list in the order given by
                // the array.
                for (VinDetailsResponse.ChargeableOptions choice : item.chargeableOptions) {
                    LinearLayout optionLayout = (LinearLayout) inflater.inflate(
                            LayoutResources2.vin_details_options_row, null);
                    TextView descView = (TextView) optionLayout.findViewById(
                            ViewIds2.optionsDescId);
                    TextView msrpView = (TextView) optionLayout.findViewById(ViewIds2.optionsMsrpId);
                    TextView invoiceView = (TextView) optionLayout.findViewById(
                            ViewIds2.optionInvoiceId);
                    if (type == DetailsViewType.DEALERVIEW) {
                        invoiceView.setVisibility(View.VISIBLE);
                    } else {
                        invoiceView.setVisibility(View.GONE);
                    }
                    descView.setText(choice.option);
                    if (isTablet()) {
                        msrpView.setText(choice.msrp);
                        if (!turboDatasource.getCurrentUser().sessionKey.equalsIgnoreCase("br")) {
                            invoiceView.setText(choice.invoice);
                        }
                    } else {
                        // On phones the MSRP cell reads as a bold label followed by a space and
                        // the value, for example "<b>label</b> 1,200".
                        msrpView.setText(Html.fromHtml(ViewHelper.newStringBuilder("<b>")
                                .append(getString(StringResources3.vehicleLocate_VINDetailsTab_labelMSRPWithColon))
                                .append("</b> ").append(choice.msrp).toString()));
                        if (!turboDatasource.getCurrentUser().sessionKey.equalsIgnoreCase("br")) {
                            invoiceView.setText(Html.fromHtml(ViewHelper.newStringBuilder("<b>")
                                    .append(getString(StringResources3.vehicleLocate_invoice_labelInvoiceWithColon))
                                    .append("</b> ").append(choice.invoice).toString()));
                        }
                    }
                    chargeableOptionsList.addView(optionLayout);
                }
            } else {
                // An empty or null option array hides the list and, when present, its container.
                chargeableOptionsList.setVisibility(View.GONE);
                if (chargeableOptionsContainer != null) {
                    chargeableOptionsContainer.setVisibility(View.GONE);
                }
            }
        } else {
            // Outside the flag or "ca" condition, only phones hide the chargeable-options
            // container; tablets leave it unchanged.
            if (!isTablet()) {
                chargeableOptionsContainer.setVisibility(View.GONE);
            }
        }
        // A null or empty recall array hides the section; otherwise every recall becomes one red
        // text block.
        if (item.openRecalls == null || item.openRecalls.length == 0) {
            openRecallContainer.setVisibility(View.GONE);
        } else {
            openRecallList.removeAllViews();
            for (VinDetailsResponse.OpenRecalls recall : item.openRecalls) {
                TextView messageText = (TextView) inflater.inflate(
                        LayoutResources2.vin_details_textview_row, null);
                messageText.setTextColor(
                        getResources().getColor(ColorResources3.locate_tag_color_red));
                // Each block holds four bold labels, each followed by its value: type code,
                // campaign number, description and date, separated by "<br>" and ending with one.
                StringBuilder recallBuilder = new StringBuilder();
                recallBuilder.append("<b>");
                ViewHelper.appendResourceString(Objects.requireNonNull(getContext()), StringResources3.vehicleLocate_vinDetails_shareTypeOfRecallColon, recallBuilder, "</b> ");
                recallBuilder.append(recall.campaignTypeCode);
                recallBuilder.append("<br><b>");
                ViewHelper.appendResourceString(getContext(), StringResources3.vehicleLocate_vinDetails_shareOriginalNumberColon, recallBuilder, "</b> ");
                recallBuilder.append(recall.campaignNumberString);
                recallBuilder.append("<br><b>");
                ViewHelper.appendResourceString(getContext(), StringResources3.vehicleLocate_vinDetails_shareDescriptionColon, recallBuilder, "</b> ");
                recallBuilder.append(recall.campaignDescription);
                recallBuilder.append("<br><b>");
                ViewHelper.appendResourceString(getContext(), StringResources3.vehicleLocate_vinDetails_shareReleaseDateColon, recallBuilder, "</b> ");
                CharSequence recallText = Html.fromHtml(
                        recallBuilder.append(recall.campaignDate).append("<br>").toString());
                messageText.setText(recallText);
                openRecallList.addView(messageText);
            }
        }
        // The whole options section is hidden only when all four option arrays are null or empty;
        // this method never sets it back to visible.
        if ((null == item.chargeableOptions || item.chargeableOptions.length == 0) && (null
                == item.noCostOptions || item.noCostOptions.length == 0) && (null
                == item.otherOptions
                || item.otherOptions.length == 0) && (null == item.allOptions
                || item.allOptions.length == 0)) {
            View optionSection = rootView.findViewById(ViewIds2.vechicleOptionsId);
            optionSection.setVisibility(View.GONE);
        }
        // No-cost options are shown only under the flag or "ca" condition; in every other case
        // their container is hidden.
        if (useVlsVinDetails || turboDatasource.getCurrentUser()
                .sessionKey.equalsIgnoreCase("ca")) {
            if ((null == item.noCostOptions) || (item.noCostOptions.length == 0)) {
                noCostOptionsContainer.setVisibility(View.GONE);
            } else {
                noCostOptionsList.removeAllViews();
                for (String noCostOption : item.noCostOptions) {
                    TextView option = (TextView) inflater.inflate(
                            LayoutResources2.vin_details_textview_row, null);
                    option.setText(Html.fromHtml(noCostOption));
                    noCostOptionsList.addView(option);
                }
            }
        }else{
            noCostOptionsContainer.setVisibility(View.GONE);
        }
        if ((null == item.otherOptions) || (item.otherOptions.length == 0)) {
            otherOptionsContainer.setVisibility(View.GONE);
        } else {
            // Without the flag and with a "us" session key, the other-options section is titled
            // with the all-options label.
            if (!useVlsVinDetails && turboDatasource.getCurrentUser().sessionKey.equalsIgnoreCase("us")) {
                otherOptionsTitleView.setText(
                        getContext().getString(StringResources3.vehicleLocate_VINDetailsTab_labelAllOptions));
            }
            // Rebuilt from scratch like the other lists, one text row for each HTML string.
            otherOptionsList.removeAllViews();
            for (String otherOption : item.otherOptions) {
                TextView option = (TextView) inflater.inflate(
                        LayoutResources2.vin_details_textview_row, null);
                option.setText(Html.fromHtml(otherOption));

                otherOptionsList.addView(option);
            }
        }
        // The all-options list follows the same rule: hidden when null or empty, otherwise rebuilt
        // with one row per entry.
        if ((null == item.allOptions) || (item.allOptions.length == 0)) {
            allOptionsContainer.setVisibility(View.GONE);
        } else {
            allOptionsList.removeAllViews();
            for (String allOption : item.allOptions) {
                TextView option = (TextView) inflater.inflate(
                        LayoutResources2.vin_details_textview_row, null);
                option.setText(Html.fromHtml(allOption));
                allOptionsList.addView(option);
            }
        }
    }

    /**
     * Shows the stock number.
     *
     */
    @Override
    public void showWindowStickerOption() {
        // showDetailsView recomputes stockNumberVisible on every render, so this setting lasts
        // only until the next render.
        stockNumberVisible = true;
        stockNumberLabel.setVisibility(View.VISIBLE);
    }


    @Override
    public void dismissProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public String getPluginName() {
        // The fully qualified class name serves as the plugin name.
        return VinDetailsFragment.class.getName();
    }

    /**
     * Does nothing when there is no parent fragment; otherwise the parent must be a
     * ContainerFragment or the cast throws.
     */
    public void hideContainer() {
        if (getParentFragment() != null) {
            ((ContainerFragment) getParentFragment()).hide();
        }
    }


    /**
     * Sets up the toolbar and the visibility of the dealer/customer lock toggle.
     *
     * @param visible true if the lock toggle is visible
     */
    @Override
    public void setShareEnabled(boolean visible) {
        // Stores the flag that onResume checks, then sets back navigation and the share button on
        // the shared toolbar.
        lockVisible = visible;
        ToolbarHelper.setBackClickListener(true, v -> ((HomeActivity) Objects.requireNonNull(
                getActivity())).handleBack());
        ToolbarHelper.setShareButtonVisible(true);
        // Only the icon drawn now follows the presenter's mode; once tapped, the listener decides
        // from viewMode.
        final boolean isDealerView = !(presenter.isCustomerMode());
        // Every tap logs an InvoiceLock event. In dealer view it also logs the lock event, shows
        // the lock icon and switches to customer view; otherwise it shows the unlock icon and
        // switches to dealer view.
        final View.OnClickListener onClickListener = v -> {
            presenter.trackAnalyticEvent(DSALogEntry.EventAction.InvoiceLock);
            ImageView imageView = (ImageView) v;
            if (viewMode == DetailsViewType.DEALERVIEW) {
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.VINDetailsLockActive);
                imageView.setImageResource(DrawableIds2.lock);
                imageView.clearColorFilter();
                showCustomerView();
            } else {
                imageView.setImageResource(DrawableIds2.unlock);
                showDealerView();
            }
        };

        // The lock icon is found in the toolbar that ToolbarHelper keeps in a static field.
        final ImageView dealerCustomerView = (ImageView) ToolbarHelper.toolbar.findViewById(
                ViewIds3.customerViewId);
        if (visible) {
            if (isDealerView) {
                dealerCustomerView.setImageResource(DrawableResources2.unlock);

            } else {
                dealerCustomerView.setImageResource(DrawableResources2.lock);
                dealerCustomerView.clearColorFilter();
            }
            dealerCustomerView.setVisibility(View.VISIBLE);
        } else {
            dealerCustomerView.setVisibility(View.GONE);
        }
        ToolbarHelper.updateToolbarVisibility();
        // The listener is attached even when the icon is hidden.
        dealerCustomerView.setOnClickListener(onClickListener);
    }

    /**
     * Shows error message when there is no window sticker url.
     */
    @Override
    public void showNoWindowSticker() {
        // A new dialog is built on each call, so isShowing on it is false and showing depends on
        // windowStickerDialogHidden, which share sets and a sticker click clears.
        windowStickerErrorDialog = StringUtils.createAlertDialog(getContext(), (dialog, which) -> {
                }, "", context.getString(
                        StringResources3.vehicleLocate_vinDetails_windowStickerError),
                getString(StringResources3.common_ok));
        if (!windowStickerErrorDialog.isShowing() && !windowStickerDialogHidden) {
            windowStickerErrorDialog.show();
        }
    }

    /**
     * Stores the window sticker reference.
     *
     * @param url the reference of the window sticker
     */
    @Override
    public void showWindowSticker(String url) {
        // Only stores the reference; it is opened later by showWindowStickerReady, which treats it
        // as a file name in the downloads directory.
        this.windowStickerUrl = url;
    }
    /**
     * Hides the stock number.
     *
     */
    @Override
    public void hideWindowStickerOption() {
        stockNumberVisible = false;
        stockNumberLabel.setVisibility(View.GONE);
    }

    /**
     * Opens the downloaded PDF file with the given name.
     * @param filePathName file path name
     */
    public void openPdf(String filePathName) {
        // The downloads directory sits under the app's private files directory and is created when
        // missing; the result of mkdirs is not checked.
        final File downloadsDirectory = new File(context.getFilesDir() + "/downloads/");
        if (!downloadsDirectory.exists()) {
            downloadsDirectory.mkdirs();
        }
        // Joins the name under that directory, so "sticker.pdf" resolves to
        // files/downloads/sticker.pdf.
        final File f = new File(downloadsDirectory.getAbsolutePath(),
                ViewHelper.concatStrings("/", filePathName));
        // The authority is the package name plus ".provider" and has to match a FileProvider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri path = FileProvider.getUriForFile(Objects.requireNonNull(getContext()),
                getContext().getApplicationContext().getPackageName() + ".provider", f);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        // The read grant lets the chosen viewer open the content URI without storage permission.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser lets the user pick among the installed PDF viewers; when none exists, the
        // ActivityNotFoundException is caught and nothing is shown.
        Intent intent = Intent.createChooser(pdfIntent, "Open File");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No application can open the PDF
        }
    }

    @Override
    public void setDigitalStickerVisible(boolean isVisible) {
        // Takes effect on the next showDetailsView call, which decides whether the sticker row is
        // shown.
        windowStickerEnabled = isVisible;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Held for the fragment's lifetime and used where getContext would otherwise be called.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locate item is optional; without the argument the field stays null and that null is
        // passed to the presenter.
        if (getArguments() != null && getArguments().containsKey("LocateItem")) {
            locateItem = (IncentiveTerms) getArguments().getSerializable("LocateItem");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflation and dependency wiring run only the first time; after detach and reattach the
        // same views and presenter are reused.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutResources2.vin_details_tab_content, container, false);
            detailsContainer = (LinearLayout) rootView.findViewById(ViewIds2.vinDetailsContainerId);
            errorContainer = (RelativeLayout) rootView.findViewById(ViewIds2.vinDetailsErrorContainerId);
            // Both containers start hidden, and one of them is shown when the presenter reports
            // either data or an error.
            detailsContainer.setVisibility(View.GONE);
            errorContainer.setVisibility(View.GONE);
            TurboApplication application = (TurboApplication) Objects.requireNonNull(
                    getActivity()).getApplication();
            VinDetailsModule vinDetailsModule = new VinDetailsModule(this, context,
                    ContextModule.create(context));
            ApplicationModule applicationModule = new ApplicationModule(application, context);
            Preconditions.checkBuilderRequirement(vinDetailsModule, VinDetailsModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // DoubleCheck.provider caches the first instance it returns, so the datasource stored
            // below and the one passed to the presenter are the same object; the view and launcher
            // providers are cached the same way.
            Provider turboDatasource = DoubleCheck.provider(
                    new ProvidedValueFactory(applicationModule));
            Provider turboConfiguration = ViewHelper.turboConfigurationProvider(applicationModule);
            Provider feedbackManager = ViewHelper.feedbackManagerProvider(applicationModule);
            Provider configurationManager = ViewHelper.configurationManagerProvider(applicationModule);
            Provider eventBus = ViewHelper.eventBusProvider(applicationModule);
            Provider contextProvider = ViewHelper.contextProvider(applicationModule);
            Provider vinDetailsView = DoubleCheck.provider(
                    (javax.inject.Provider<Object>) vinDetailsModule::view);
            Provider turboServiceLauncher = DoubleCheck.provider(
                    (javax.inject.Provider<Object>) vinDetailsModule::launcher);
            // Fills the dependency fields, here assigned to this fragment's own fields, before the
            // presenter is built.
            this.turboDatasource = (AppPreferences) turboDatasource.get();
            this.turboConfiguration = (TurboConfiguration) turboConfiguration.get();
            this.feedbackManager = (FeedbackManager) feedbackManager.get();
            this.configurationManager = (ConfigurationManager) configurationManager.get();
            this.eventBus = (EventBus) eventBus.get();
            presenter = new VinDetailsPresenter((Context) contextProvider.get(),
                    (VinDetailsPresenter.DetailsView) vinDetailsView.get(),
                    (AppPreferences) turboDatasource.get(),
                    (AppEventBus) eventBus.get(),
                    (TurboServiceLauncher) turboServiceLauncher.get(),
                    (TurboConfiguration) turboConfiguration.get());
        }
        // Check whether incentives are available for the stored postal codes
        if(!useVlsVinDetails) {
            // The postal state is taken from the datasource cache or created new, and the first
            // five characters of the dealer's postal code are stored in it, so "48201-1234"
            // becomes "48201"; a missing or empty code stores null.
            TurboState postalInfo;
            if (turboDatasource.cachedObject == null) {
                postalInfo = new TurboState();
            } else {
                postalInfo = (TurboState) turboDatasource.cachedObject;
            }
            GDLDealerAddressResponse dealerAddrObj = turboDatasource.dealerAddress;
            if (dealerAddrObj != null && dealerAddrObj.data != null
                    && dealerAddrObj.data.postalCode != null && !dealerAddrObj.data.postalCode.isEmpty()) {
                postalInfo.setPostalCode(dealerAddrObj.data.postalCode.substring(0, 5));
            } else {
                postalInfo.setPostalCode(null);
            }
            // The state is written back so that onPostalCodeSet and later visits read and change
            // the same object.
            turboDatasource.cachedObject = postalInfo;
            String primary = postalInfo.getPrimaryPostal();
            String secondary = postalInfo.getSecondaryPostal();
            String tertiary = postalInfo.getTertiaryPostal();
            String custom = "";
            // A custom code is looked up by the current user's id; it stays empty when there is no
            // map and becomes null when the user has no entry.
            if(postalInfo.postalCodeMap!=null)
                custom = postalInfo.postalCodeMap.get(turboDatasource.getCurrentUser().userId);
            // Availability depends on the mode. Mode 1 needs a primary, secondary or custom code;
            // mode 2 needs a secondary, tertiary or custom code; modes 0 and 3 need a secondary or
            // custom code. Any other mode keeps this first result, which is false because the mode
            // is not 1.
            boolean isPostalAvailable = postalInfo.mode == 1
                    && ((primary != null && !primary.isEmpty())||(secondary!=null && secondary.length() > 0)||(custom!=null && !custom.isEmpty()));

            if (postalInfo.mode == 2) {
                isPostalAvailable = (secondary != null && !secondary.isEmpty()) || (tertiary != null && !tertiary.isEmpty()) || (custom!=null && !custom.isEmpty());
            }
            if(  postalInfo.mode == 3 || postalInfo.mode == 0){
                isPostalAvailable = (secondary != null && !secondary.isEmpty()) || (custom!=null && !custom.isEmpty());
            }
            incentivesAvailable = isPostalAvailable;
        }
        // Read after the postal check, so only later code in this call and onResume see the new
        // flag value.
        useVlsVinDetails = turboDatasource.getVivpPricingFlag("useVLSVinDetails");

        this.inflater = inflater;
        // The expression reduces to useVlsVinDetails || incentivesAvailable.
        boolean isIncentivesAvailable =  (useVlsVinDetails || (!useVlsVinDetails && incentivesAvailable));
        if (rootView != null)  {
            // Details are requested only when incentives are available; otherwise the view stays
            // blank and onResume opens the postal-code dialog.
            if(isIncentivesAvailable) {
                setUpShareListeners();
                presenter.onResume();
                presenter.setSelectedLocateItem(locateItem);
                presenter.requestVinDetails("");
                // The datasource's initialized flag mirrors the mode, true for customer view and
                // false for dealer view; showCustomerView and showDealerView keep it in step the
                // same way.
                if (presenter.isCustomerMode()) {
                    turboDatasource.initialized = true;
                    viewMode = DetailsViewType.CUSTOMERVIEW;
                } else {
                    turboDatasource.initialized = false;
                    viewMode = DetailsViewType.DEALERVIEW;
                }
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The count is reset only when it equals exactly 1, so a count of 3 after several switches
        // is kept.
        if (turboDatasource.getVinDetailsLoadCount() == 1) {
            turboDatasource.setVinDetailsLoadCount(0);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The parent fragment must be a ContainerFragment; requireNonNull throws if there is none.
        super.onResume();
        ((ContainerFragment) Objects.requireNonNull(getParentFragment())).setAnalyticsTag(
                getString(StringResources3.leftMenu_clickLocation_vinDetails));
        ToolbarHelper.resetToolbarHome();
        ToolbarHelper.resetToolbar();
        ToolbarHelper.showContentView();
        ((ContainerFragment) getParentFragment()).refreshMenu();
        ((ContainerFragment) getParentFragment()).resetNavigation();
        ToolbarHelper.setToolbarTitle(
                getString(StringResources3.vehicleLocate_vinDetails_item));
        setUpShareListeners();
        ((ContainerFragment) getParentFragment()).setFabAnalyticsTag(
                getString(StringResources3.fab_clickLocation_vinDetails));
        boolean isIncentivesAvailable =  (useVlsVinDetails || (!useVlsVinDetails && incentivesAvailable));
        // Without incentives the postal-code dialog is shown, tagged with the hint string, and the
        // re-render, share menu and analytics steps below are skipped.
        if (!isIncentivesAvailable) {
            PostalCodeDialogFragment postalDialog = new PostalCodeDialogFragment(this);
            postalDialog.show(getFragmentManager(),
                    context.getString(StringResources3.vehicleLocate_vinIncentives_hintEnterPostalCode));
        } else {
            // Renders again on resume in the presenter's current mode, but only once data has
            // arrived and the lock toggle is enabled.
            if (vinDetailsData != null && lockVisible) {
                if (presenter.isCustomerMode()) {
                    showCustomerView();
                } else {
                    showDealerView();
                }
            }
            presenter.updateShareMenu();
            ((ContainerFragment) getParentFragment()).setToolbarColor(
                    ColorResources3.white);
            presenter.trackAnalytics(DSALogEntry.Event.VinDetailsEvent);
        }
    }
    /**
     * Calculates the image width relative to the screen width.
     */
    public double getImageSizeDp() {
        // Divides the screen width by 2.15 and converts it to dp; for example, 1080 px / 2.15 =
        // 502.3 px, divided by a density of 2.625 gives about 191.4 dp, which showImages truncates
        // to 191.
        final Point imageSize = new Point();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getSize(imageSize);
        final int imageGroupWidthPx = imageSize.x;
        final double imageGroupWidthDp =
                imageGroupWidthPx / 2.15
                / Objects.requireNonNull(getContext()).getResources().getDisplayMetrics().density;
        return imageGroupWidthDp;
    }

    public String getWindowStickerUrl() {
        return windowStickerUrl;
    }

    public void openDetailedPricing() {
        // Requires a HomeActivity host; the pricing fragment gets the shared presenter, the
        // current data and this fragment.
        HomeActivity activity = (HomeActivity) getActivity();
        VinDetailedPricingFragment fragment = new VinDetailedPricingFragment(presenter, this.vinDetailsData, this);
        activity.showFragment(fragment, true);
    }

    public void removeAndCommitFragment() {
        // Detaching and re-attaching recreates this fragment's view
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The commit is scheduled rather than run at once, so the rebuild happens on a later pass
        // of the main thread.
        transaction.detach(this);
        transaction.attach(this);
        transaction.commit();
    }

    /**
     * Set up share button listener
     */
    public final void setUpShareListeners() {
        // Share texts are stored in static ParcelReader fields; the escaped "&lt;br&gt;" in the
        // email body is turned into a real "<br>" tag.
        ParcelReader.scdTitle = getString(StringResources3.vehicleLocate_vinDetails_shareSCD);
        ParcelReader.scdInfo = getString(StringResources3.vehicleLocate_vinDetails_shareSCDInfo);
        ParcelReader.invoiceScdInfo = getString(
                StringResources3.vehicleLocate_invoice_shareSCDInfo);
        ParcelReader.incentivesScdInfo = getString(
                StringResources3.vehicleLocate_vinIncentives_shareSCDInfo);
        ParcelReader.emailBody = getString(StringResources3.vehicleLocate_vinDetails_shareSCDEmailBody).replace("&lt;br&gt;", "<br>");
        // Email and print buttons hand off to the presenter, which later calls share with the
        // prepared data.
        setEmailOnClickListener(
                view -> presenter.shareWindowSticker());
        setPrintOnClickListener(
                view -> presenter.goToPrintShare());

    }


    /**
     * Shows the error message.
     *
     */
    @Override
    public void showErrorMessage() {
        // With a "ca" session key the side images are in use, so their progress indicators are
        // stopped.
        if (turboDatasource.getCurrentUser().sessionKey.equalsIgnoreCase("ca")){
            leftImageView.hideProgress();
            rightImageView.hideProgress();
        }
        // Hides the options, recalls and details sections and shows only the error container.
        optionsContainer.setVisibility(View.GONE);
        View openRecallsContainer = rootView.findViewById(ViewIds2.openRecallsId);
        openRecallsContainer.setVisibility(View.GONE);
        detailsContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        Display display = Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay();
        final Point screenSize = new Point();
        display.getSize(screenSize);
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;
        // Despite its name, the margin is subtracted from the height; a 1080x1920 screen gives a
        // margin of 576 and an error area of 1080x1344.
        int rightMargin = (int) (screenHeight * 0.3);
        errorContainer.setLayoutParams(
                new RelativeLayout.LayoutParams(screenWidth, screenHeight - rightMargin));
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    /**
     * Opens the downloaded window sticker PDF.
     */
    @Override
    public void showWindowStickerReady() {
        // The stored sticker reference is used as the PDF's file name.
        openPdf(this.getWindowStickerUrl());
    }

    public final void showCustomerView() {
        // Switches to customer mode, renders the stored data again and raises the load count;
        // vinDetailsData and selectedLocale must already be set, which onResume checks before
        // calling this.
        this.turboDatasource.initialized = true;
        this.viewMode = DetailsViewType.CUSTOMERVIEW;
        showDetailsView(this.vinDetailsData, this.viewMode, this.selectedLocale);
        this.turboDatasource.setVinDetailsLoadCount(this.turboDatasource.getVinDetailsLoadCount()+1);
    }

    @Override
    public void prepareView() {
        // Each view is looked up by id in rootView; this has to run before any render.
        titleView = (TextView) rootView.findViewById(ViewIds2.titleId);
        vinView = (TextView) rootView.findViewById(ViewIds2.vinDetailsVin);
        exteriorColorView = (TextView) rootView.findViewById(ViewIds2.vinDetailsExt);
        interiorColorView = (TextView) rootView.findViewById(ViewIds2.vinDetailsInt);
        engineView = (TextView) rootView.findViewById(ViewIds2.vinDetailsEngine);
        dealerNameView = (TextView) rootView.findViewById(ViewIds2.vinDetailsDealerName);
        dealerAddressView = (TextView) rootView.findViewById(ViewIds2.vinDetailsDealerAddress);
        dealerPhoneView = (TextView) rootView.findViewById(ViewIds2.vinDetailsDealerPhone);
        inventoryStatusView = (TextView) rootView.findViewById(ViewIds2.vinDetailsInventoryStatus);
        dealerInstalledPackageView = (TextView) rootView.findViewById(ViewIds2.vinDetailsDIP);
        taxDealerInstalledPackageView = (TextView) rootView.findViewById(ViewIds2.vinDetailsTaxDIP);
        equipmentInstalledPackageView = (TextView) rootView.findViewById(ViewIds2.vinDetailsEIP);
        sipView = (TextView) rootView.findViewById(ViewIds2.vinDetailsSIP);
        dealerPriceView = (TextView) rootView.findViewById(ViewIds2.vinDetailsDealerPriceId);
        eventCodeView = (TextView) rootView.findViewById(ViewIds2.vinDetailsEventCode);
        eventCodeValueView = (TextView) rootView.findViewById(ViewIds2.vinDetailsEventCodeValue);
        orderNumberView = (TextView) rootView.findViewById(ViewIds2.vinDetailsOrderNumber);
        msrpView = (TextView) rootView.findViewById(ViewIds2.vinDetailsMSRP);
        detailedPricingButton = (TextView) rootView.findViewById(ViewIds2.vinDetailsViewDetailedPricing);
        orderTypeView = (TextView) rootView.findViewById(ViewIds2.vinDetailsOrderType);
        orderTypeValueView = (TextView) rootView.findViewById(ViewIds2.vinDetailsOrderTypeValue);
        stockNumberView = (TextView) rootView.findViewById(ViewIds2.vinDetailsAgeOfInventory);
        stockNumberLabel = (TextView) rootView.findViewById(ViewIds2.vinDetailsStockNumber);
        optionsContainer = (LinearLayout) rootView.findViewById(ViewIds2.vechicleOptionsId);
        optionsTitleView = (TextView) rootView.findViewById(ViewIds2.vehicleOptionsTitleId);
        optionsDivider = rootView.findViewById(ViewIds2.vehicleOptionsDividerId);
        chargeableOptionsList = (LinearLayout) rootView.findViewById(ViewIds2.chargeableOptionsId);
        chargeableOptionsContainer = (LinearLayout) rootView.findViewById(
                ViewIds2.chargeableOptionsContainerId);
        openRecallContainer = (LinearLayout) rootView.findViewById(ViewIds2.openRecallId);
        openRecallList = (LinearLayout) rootView.findViewById(ViewIds2.openRecallListId);
        noCostOptionsContainer = (LinearLayout) rootView.findViewById(ViewIds2.noCostOptionsId);
        noCostOptionsList = (LinearLayout) rootView.findViewById(ViewIds2.noCostOptionsListId);
        otherOptionsContainer = (LinearLayout) rootView.findViewById(ViewIds2.otherOptionsId);
        otherOptionsList = (LinearLayout) rootView.findViewById(ViewIds2.otherOptionsListId);
        otherOptionsTitleView = (TextView) rootView.findViewById(ViewIds2.otherOptionsTitleId);
        orderTypeContainer = (LinearLayout) rootView.findViewById(ViewIds2.vinDetailsOrderTypeContainer);
        eventCodeContainer = (LinearLayout) rootView.findViewById(ViewIds2.vinDetailsEventCodeContainer);
        windowStickerContainer = (LinearLayout) rootView.findViewById(ViewIds2.windowStickerContainerId);
        allOptionsContainer = (LinearLayout) rootView.findViewById(ViewIds2.allOptionsId);
        allOptionsList = (LinearLayout) rootView.findViewById(ViewIds2.allOptionsOptionsList);
        transmissionView = (TextView) rootView.findViewById(ViewIds2.vinDetailsTransmisison);
        imageScrollView = (ImageHorizontalScrollView) rootView
                .findViewById(ViewIds2.imageViewPagerId);
        leftImageView = (URLImageView) rootView.findViewById(ViewIds2.imageContainerIdLeft);
        rightImageView = (URLImageView)rootView.findViewById(ViewIds2.imageContainerIdRight);
    }
    public final void showDealerView() {
        // Mirrors showCustomerView for dealer mode: initialized is false, the render runs again
        // and the count increases by one.
        this.turboDatasource.initialized = false;
        this.viewMode = DetailsViewType.DEALERVIEW;
        this.showDetailsView(this.vinDetailsData, this.viewMode, this.selectedLocale);
        this.turboDatasource.setVinDetailsLoadCount(this.turboDatasource.getVinDetailsLoadCount()+1);
    }

    /**
     * Caches the entered postal code, then reloads this fragment.
     */
    @Override
    public void onPostalCodeSet(String postalCode) {
        // A non-empty code replaces the whole code map with one entry for the current user and
        // sets mode 0, so the mode-0 rule in onCreateView finds the custom code and reports
        // incentives as available.
        if (postalCode != null && !postalCode.isEmpty()) {
            TurboState postalInfo;
            if (turboDatasource.cachedObject == null) {
                postalInfo = new TurboState();
            } else {
                postalInfo = (TurboState) turboDatasource.cachedObject;
            }
            Map<String, String> postalCodes = new HashMap<>();
            postalCodes.put(turboDatasource.getCurrentUser().userId, postalCode);
            postalInfo.postalCodeMap = postalCodes;
            postalInfo.mode = 0;
            turboDatasource.cachedObject = postalInfo;
            removeAndCommitFragment();
        }else{
            // An empty or null code rebuilds the fragment without changing the cache, so onResume
            // opens the dialog again while no code is available.
            removeAndCommitFragment();
        }
    }

    /**
     * Shares the vehicle details to an email or a printer.
     */
    @Override
    public void share(String fileName, Vehicle item, CategoryType category,
            String pluginName, ShareMethod method, VehicleDetails data) {
        // Sets the hidden flag so that a sticker error arriving during the share does not open its
        // dialog.
        hideContainer();
        windowStickerDialogHidden = true;
        ShareDialogFragment dialog;
        // A non-empty file name selects the dialog variant that carries a title.
        if (StringUtils.isEmpty(fileName)) {
            dialog = ShareDialogFragment
                    .newInstance(item, category, method, pluginName);
        } else {
            dialog = ShareDialogFragment
                    .newInstanceWithTitle(item, category, method, pluginName, fileName);
        }
        dialog.attachmentData = ShareOptionsFactory
                .newInstance(CategoryType.VIN_DETAILS, data);
        // Prepare the images to share
        ArrayList<VinDetailsResponse.CgiImages> creativeImages;
        ArrayList<String> dealerImages;
        // Null image arrays become empty lists, so the dialog always gets non-null lists; the side
        // images list holds only the URLs that are not null, left first.
        creativeImages = (data.cgiImages != null) ? new ArrayList<>(
                Arrays.asList(data.cgiImages)) : new ArrayList<>();
        dealerImages = (data.dealerImages != null) ? new ArrayList<>(
                Arrays.asList(data.dealerImages)) : new ArrayList<>();
        ArrayList<VinDetailsResponse.CgiImages> creativeImagesFinal = new ArrayList<>(creativeImages);
        ArrayList<String> dealerImagesFinal = new ArrayList<>(dealerImages);
        ArrayList<String> sideImages = new ArrayList<>();
        if (data.leftImageUrl != null) {
            sideImages.add(data.leftImageUrl);
        }
        if (data.rightImageUrl != null) {
            sideImages.add(data.rightImageUrl);
        }
        dialog.setMediaLists(creativeImagesFinal, dealerImagesFinal, sideImages);

        // The sticker is attached only for email shares of vehicles that have a digital sticker,
        // using the temp file in the session state.
        if (data.hasDigitalWindowSticker && method == ShareMethod.EMAIL ) {
            File stickerFile = SessionState.instance.tempFile;
            if (stickerFile != null) {
                dialog.windowStickerFile = stickerFile;
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("title", data.title);
                map.put("vin", data.vin);
                map.put("vinlabel", context.getString(StringResources3.vehicleLocate_vinDetails_shareVinColon));
                // The stock number is added under the same test that controls its display on
                // screen.
                if (!VinDetailsHtml.isStockNumber(context, data.stockNumber)) {
                    map.put("stock", data.stockNumber);
                    map.put("stocklabel", context.getString(StringResources3.vehicleLocate_vinDetails_shareStockNumColon));
                }
                map.put("msrp", data.msrp);
                map.put("msrplabel", context.getString(StringResources3.vehicleLocate_vinDetails_shareMSRPColon));
                map.put("disclaimer", context.getString(StringResources3.vehicleLocate_vinDetails_shareDisclaimer));

                // The map always contains title, VIN, MSRP and disclaimer keys at this point, so
                // this branch always runs.
                if (!map.isEmpty()) {
                    dialog.headerValues = map;
                    // The body joins values with no labels, and stock follows the VIN with no
                    // separator: title "Sedan", VIN "V1", stock "S9" and MSRP "$20" give
                    // "Sedan<br/>V1S9<br/>$20".
                    StringBuilder builder = ViewHelper.newStringBuilderPair("<html> ", "<body>");
                    builder.append(dialog.headerValues.get("title"));
                    builder.append("<br/>");
                    builder.append(dialog.headerValues.get("vin"));
                    if ((dialog.headerValues.containsKey("stock"))) {
                        builder.append(dialog.headerValues.get("stock"));
                    }
                    builder.append("<br/>").append(dialog.headerValues.get("msrp"));
                    dialog.disclaimer = dialog.headerValues.get("disclaimer");
                    dialog.scdContent = builder.toString();
                }
                dialog.emailHeader = context.getString(
                        StringResources3.vehicleLocate_VINDetailsTab_shareWindowStickerBody);
            } else{
                // Without a temp file there is no attachment, and the dialog is given the sticker
                // error message instead.
                dialog.windowStickerFile = null;
                dialog.alertMessage = context.getString(
                        StringResources3.vehicleLocate_vinDetails_windowStickerError);
            }
        }
        dialog.show(Objects.requireNonNull(getFragmentManager()), "share");
    }

    @Override
    public void showImages(ArrayList<String> dealerImages, ArrayList<String> manufactureImages) {
        // Switches from the two side views to the scrolling strip.
        leftImageView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.GONE);
        imageScrollView.setVisibility(View.VISIBLE);
        if (imageScrollView != null) {
            int imageSizeDp = (int) getImageSizeDp();
            // if dealer images exist, add those.  Otherwise, use manufacturer image.
            final ArrayList<String> imageUrls = (dealerImages != null && !dealerImages.isEmpty()) ?
                    dealerImages :
                    manufactureImages;
            // Thumbnails are sized from getImageSizeDp; each tap computes its index within the
            // list shown, while the gallery receives both the dealer and manufacturer lists.
            imageScrollView.setImageUrls(imageUrls, imageSizeDp, v -> {
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.ViewVinImages);
                String selectedImageUrl = String.valueOf(getSelectedImageIndex(v, imageUrls));
                openImageGallery(dealerImages, selectedImageUrl, manufactureImages);
            });
        }
    }

    /**
     * Gets the index of the image selected by the user.
     * 
     * @param v    the view
     * @param images the list of image URLs
     */
    public final int getSelectedImageIndex(View v, List<String> images) {
        // Compares the view's URL tag with each entry, ignoring case and skipping nulls. The last
        // match wins and no match gives 0; for example, tag "a" in ["a", "b", "a"] returns 2.
        String url = (String) v.getTag();
        int index = 0;
        int counter = 0;
        for (String item : images) {
            if (item != null && item.equalsIgnoreCase(url)) {
                index = counter;
            }
            counter++;
        }
        return index;
    }

    /**
     * Creates an intent to open the image gallery.
     * 
     * @param dealerImages      list of dealer images used for image gallery
     * @param selectedImage     the selected image
     * @param manufactureImages list of manufacturer images used for image gallery
     */
    public final void openImageGallery(List<String> dealerImages, String selectedImage, List<String> manufactureImages) {
        // Each list is wrapped as the single element of a new ArrayList, so each extra is a list
        // holding one list, or holding null when the list given is null; the selected index is
        // passed as a string.
        Intent intent = new Intent(getActivity(), ImageVIVPGalleryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEALER_IMAGES",
                new ArrayList<>(Arrays.asList(new List[]{dealerImages})));
        bundle.putSerializable("MANUFACTURE_IMAGES",
                new ArrayList<>(Arrays.asList(new List[]{manufactureImages})));
        bundle.putString("SELECTED_IMAGES", selectedImage);
        intent.putExtras(bundle);
        Objects.requireNonNull(getActivity()).startActivity(intent);
    }
}
