/*
 * Fragment that renders a vehicle invoice: it inflates its views once, wires an InvoicePresenter
 * from Dagger-style providers, and implements InvoicePresenter.InvoiceView so its show methods
 * fill text views, three pricing tables and vehicle images. The customer-view toolbar button flips
 * viewMode between customer and dealer, records the choice in turboDatasource.invoiceInitialized,
 * and redraws the tables, where the mode decides which prices, adjustments and charges appear. An
 * error path swaps the invoice for an error panel and disables the full toggle. Image taps find
 * the tapped URL in a list and open a gallery activity at that index.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.ImageHorizontalScrollView;
import com.gm.dsa.custom.URLImageView;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.plugin_locate.activity.ImageVIVPGalleryActivity;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class InvoiceFragment extends BaseFragment implements InvoicePresenter.InvoiceView {
    public LayoutInflater inflater;
    public ImageHorizontalScrollView imageScrollView;
    public InvoicePresenter presenter;
    public InvoiceSummary invoice;
    public IncentiveTerms locateItem;
    /**
     * Set by setShareEnabled; initToolbar replays the lock state only when this is true and an
     * invoice has been shown.
     */
    public boolean lockable;
    /**
     * Starts in customer view, which hides the invoice price columns.
     */
    public DetailsViewType viewMode = DetailsViewType.CUSTOMERVIEW;
    public TextView titleView, vinView, pegView, exteriorColorView, interiorColorView, engineView, transmissionView, errorText;
    public URLImageView exteriorImageView, interiorImageView;
    public LinearLayout invoiceContainer;
    public RelativeLayout invoiceErrorContainer;
    public View rootView;
    public TableLayout optionPricingTable, totalPricingTable, priceDescriptionTable;
    /**
     * When false, lock taps change only the icon and mode and do not redraw; showShareInvoice
     * clears it and showInvoiceView sets it again.
     */
    public boolean toggleEnabled = true;
    /**
     * Static, so shared by every instance; onCreateView resets it to false and showShareInvoice
     * sets it to true.
     */
    public static boolean errorShown = false;

    // Static entry point to the tag lookup, used by the image click listeners
    public static int findTagIndex(InvoiceFragment fragment, View view, List list) {
        return fragment.indexOfTag(view, list);
    }

    @Override
    public int getImageLimit() {
        // Fresh metrics on each call, so the width follows the current display, for example after
        // rotation.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    @Override
    public void dismissProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void setShareEnabled(boolean shareEnabled) {
        lockable = shareEnabled;

        ToolbarHelper.setBackClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).handleBack();
            }
        });

        // Toggles between the customer view and the dealer view of the invoice
        ToolbarHelper.setCustomerClickListener(shareEnabled, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView image_item = (ImageView) v;
                // Full path only when the toggle is enabled and the presenter reports no reason
                // error: the icon changes, the mode is stored and the tables are redrawn.
                if (toggleEnabled && !presenter.hasReasonError()) {
                    if (viewMode == DetailsViewType.DEALERVIEW) {
                        presenter.trackAnalyticEvent(DSALogEntry.EventAction.InvoiceLock);
                        image_item.setImageResource(R.drawable.lock);
                        image_item.clearColorFilter();
                        viewMode = DetailsViewType.CUSTOMERVIEW;
                        // invoiceInitialized true records customer view and false records dealer
                        // view; initToolbar reads it to restore the mode.
                        turboDatasource.invoiceInitialized = true;
                        showInvoiceView(invoice, viewMode);
                    } else {
                        image_item.setImageResource(R.drawable.unlock);
                        viewMode = DetailsViewType.DEALERVIEW;
                        turboDatasource.invoiceInitialized = false;
                        if (turboDatasource.isCustomerViewEnabled()) {
                            // Counts each switch into dealer view, but only while the customer
                            // view feature is enabled.
                            turboDatasource.setVinDetailsLoadCount(turboDatasource.getVinDetailsLoadCount() + 1);
                        }
                        showInvoiceView(invoice, viewMode);
                    }
                } else if (viewMode == DetailsViewType.DEALERVIEW) {
                    image_item.setImageResource(R.drawable.lock);
                    image_item.clearColorFilter();
                    viewMode = DetailsViewType.CUSTOMERVIEW;
                    turboDatasource.invoiceInitialized = true;
                } else {
                    image_item.setImageResource(R.drawable.unlock);
                    viewMode = DetailsViewType.DEALERVIEW;
                    turboDatasource.invoiceInitialized = false;
                }
            }
        });
        ToolbarHelper.setShareButtonVisible(true);
    }


    public void hideContainer() {
        // Acts only inside a parent fragment, which is cast to ContainerFragment; any other parent
        // type throws ClassCastException.
        if (getParentFragment() != null) {
            ContainerFragment parent = (ContainerFragment) getParentFragment();
            parent.hideContainer();
        }
    }

    @Override
    public void initToolbar() {
        presenter.updateShareMenu();
        if (invoice != null && lockable) {
            // viewMode is set to the opposite of the stored mode because performClick runs the
            // click listener, which flips it back. Example: invoiceInitialized true gives
            // DEALERVIEW here, the click switches to CUSTOMERVIEW, sets the flag true again and,
            // when the toggle is enabled, redraws.
            if (turboDatasource.invoiceInitialized) {
                viewMode = DetailsViewType.DEALERVIEW;
                ToolbarHelper.setCustomerViewVisible(lockable).performClick();
            } else {
                viewMode = DetailsViewType.CUSTOMERVIEW;
                ToolbarHelper.setCustomerViewVisible(lockable).performClick();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold an IncentiveTerms under "LocateItem"; showShareInvoice later appends
        // its reason to the error text.
        locateItem = (IncentiveTerms) getArguments().getSerializable("LocateItem");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // rootView survives view recreation, so the lookups, dependency wiring and presenter start
        // run once per fragment instance, and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.invoice_fragment, container, false);
            errorText = (TextView) rootView.findViewById(R.id.errorTextId);
            invoiceContainer = (LinearLayout) rootView.findViewById(R.id.invoiceContainerId);
            invoiceErrorContainer = (RelativeLayout) rootView.findViewById(R.id.invoiceErrorContainerId);
            optionPricingTable = (TableLayout) rootView.findViewById(R.id.optionPricingTableId);
            totalPricingTable = (TableLayout) rootView.findViewById(R.id.totalPricingTableId);
            priceDescriptionTable = (TableLayout) rootView.findViewById(R.id.priceDescriptionTableId);
            titleView = (TextView) rootView.findViewById(R.id.titleId);
            vinView = (TextView) rootView.findViewById(R.id.vinId);
            pegView = (TextView) rootView.findViewById(R.id.pegId);
            exteriorColorView = (TextView) rootView.findViewById(R.id.exteriorColorId);
            interiorColorView = (TextView) rootView.findViewById(R.id.interiorColorId);
            engineView = (TextView) rootView.findViewById(R.id.engineId);
            transmissionView = (TextView) rootView.findViewById(R.id.transmissionId);
            exteriorImageView = (URLImageView) rootView.findViewById(R.id.exteriorImageViewId);
            interiorImageView = (URLImageView) rootView.findViewById(R.id.interiorImageViewId);
            imageScrollView = (ImageHorizontalScrollView) rootView.findViewById(R.id.imageViewPagerId);
            TurboApplication application = (TurboApplication) getActivity().getApplication();
            // Dependency wiring for the fragment and its presenter
            FragmentModule fragmentModule = new FragmentModule(this);
            ContextHolder contextHolder = new ContextHolder(getActivity());
            ApplicationModule applicationModule = new ApplicationModule(application, getActivity());
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(contextHolder, ContextHolder.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // DoubleCheck caches the first instance, so both get calls on turboDatasourceProvider
            // return one object, and the view and service providers likewise give one each.
            Provider turboDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
            Provider turboConfigurationProvider = ModuleProviders.turboConfigurationProvider(applicationModule);
            Provider feedbackManagerProvider = ModuleProviders.feedbackManagerProvider(applicationModule);
            Provider configurationManagerProvider = ModuleProviders.configurationManagerProvider(applicationModule);
            Provider eventBusProvider = ModuleProviders.eventBusProvider(applicationModule);
            Provider invoiceViewProvider = DoubleCheck.provider(new ObtainAuthComponentModule(fragmentModule));
            Provider contextProvider = ModuleProviders.contextProvider(applicationModule);
            Provider turboServiceProvider = DoubleCheck.provider(new TurboServiceLauncherProvider(contextHolder));
            turboDatasource = (AppPreferences) turboDatasourceProvider.get();
            turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
            feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
            configurationManager = (ConfigurationManager) configurationManagerProvider.get();
            eventBus = (yo1) eventBusProvider.get();
            // The view comes from invoiceViewProvider, which is built from the FragmentModule
            // holding this fragment.
            presenter = new InvoicePresenter((InvoicePresenter.InvoiceView) invoiceViewProvider.get(), (Context) contextProvider.get(), (yo1) eventBusProvider.get(), (TurboServiceLauncher) turboServiceProvider.get(), (AppPreferences) turboDatasourceProvider.get());
            // The presenter starts here, once per instance, not in the fragment's onResume;
            // onDestroy pairs it with presenter.onPause.
            presenter.onResume(locateItem);
            setEmailOnClickListener(v -> presenter.goToEmailShare());
            setPrintOnClickListener(v -> presenter.goToPrintShare());
            // Cleared each time a new view is built.
            InvoiceFragment.errorShown = false;
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Depends on onCreateView having run, since presenter is only assigned there.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ContainerFragment) getParentFragment()).setAnalyticsTag(getString(R.string.leftMenu_clickLocation_vinInvoice));
        ((ContainerFragment) getParentFragment()).setFabAnalyticsTag(getString(R.string.fab_clickLocation_vinInvoice));
        // The toolbar is reset first, then rebuilt: title, share listeners, then the lock state
        // through initToolbar, then the parent's toolbar and button updates.
        ToolbarHelper.resetToolbarHome();
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(R.string.vehicleLocate_vinDetails_item));
        ToolbarHelper.showContentView();
        setEmailOnClickListener(v -> presenter.goToEmailShare());
        setPrintOnClickListener(v -> presenter.goToPrintShare());
        initToolbar();
        ((ContainerFragment) getParentFragment()).updateToolbar();
        ((ContainerFragment) getParentFragment()).updateFloatingButton();
        ((ContainerFragment) getParentFragment()).setToolbarBackground(R.color.white);
    }

    public double getImageWidthDp() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Just under half the screen width, converted to dp. Example: 1080 px wide at density 3.0
        // gives 1080 / 2.15 ≈ 502.3 px, then ≈ 167.4 dp, which shareImageLists truncates to 167.
        double newWidth = size.x / 2.15;
        return newWidth / getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void shareInvoice(String message, Vehicle vehicle, CategoryType category, String selectedDealer, ShareMethod method, InvoiceVehicle invoiceVehicle) {
        hideContainer();
        ShareDialogFragment newInstance;
        // An empty message picks the untitled dialog; otherwise the message is passed as its
        // title.
        if (StringUtils.isEmpty(message)) {
            newInstance = ShareDialogFragment.newInstance(vehicle, category, method, selectedDealer);
        } else {
            newInstance = ShareDialogFragment.newInstanceWithTitle(vehicle, category, method, selectedDealer, message);
        }
        // The image lists are read from the presenter at share time.
        newInstance.setMediaLists(presenter.getCgiImages(), presenter.getDealerImages(), presenter.getDefaultImages());
        // Attachment options are always built for the VIN invoice category, whatever category was
        // passed in.
        newInstance.attachmentData = ShareOptionsFactory.newInstance(CategoryType.VIN_INVOICE, invoiceVehicle);
        newInstance.show(getFragmentManager(), "share");
    }

    @Override
    public void showInvoiceView(InvoiceSummary invoice2, DetailsViewType viewtype) {
        // Redrawing re-enables the full toggle and records the shown invoice and mode, which the
        // lock listener and initToolbar reuse.
        this.toggleEnabled = true;
        this.viewMode = viewtype;
        this.invoice = invoice2;
        invoiceContainer.setVisibility(View.VISIBLE);
        invoiceErrorContainer.setVisibility(View.GONE);
        // indexId drives row striping: even rows get the gray background, odd rows the plain one,
        // and it restarts at 0 for each table.
        int indexId = 0;
        // All three tables are emptied first, so repeated calls such as each toggle do not stack
        // rows.
        this.optionPricingTable.removeAllViews();
        this.totalPricingTable.removeAllViews();
        this.priceDescriptionTable.removeAllViews();
        this.viewMode = viewtype;
        // Only the tablet header hides its invoice column for customer and family-first views; on
        // phones the header is added as inflated.
        if (isTablet()) {
            TableRow headerRow = (TableRow) this.inflater.inflate(R.layout.invoice_table_row_option_price_header, null);
            TextView invoiceCodeId = (TextView) headerRow.findViewById(R.id.invoiceOptionHeaderId);
            if (viewtype == DetailsViewType.CUSTOMERVIEW || viewtype == DetailsViewType.FAMILYFIRSTVIEW) {
                invoiceCodeId.setVisibility(View.GONE);
            } else {
                invoiceCodeId.setVisibility(View.VISIBLE);
            }

            this.optionPricingTable.addView(headerRow);
        } else {
            this.optionPricingTable.addView((TableRow) this.inflater.inflate(R.layout.invoice_table_row_option_price_header, null));
        }
        this.viewMode = viewtype;
        for (InvoiceSummary.OptionLine row : invoice2.options) {
            TableRow tableRow = (TableRow) this.inflater.inflate(R.layout.invoice_option_table_row, null);
            TextView optionTypeID = (TextView) tableRow.findViewById(R.id.codeId);
            TextView descriptionID = (TextView) tableRow.findViewById(R.id.descriptionId);
            TextView msrpPriceID = (TextView) tableRow.findViewById(R.id.msrpId);
            TextView invoiceId = (TextView) tableRow.findViewById(R.id.invoiceId);
            // Family-first view hides the invoice price just as customer view does.
            if (viewtype == DetailsViewType.CUSTOMERVIEW || viewtype == DetailsViewType.FAMILYFIRSTVIEW) {
                invoiceId.setVisibility(View.GONE);
            } else {
                invoiceId.setVisibility(View.VISIBLE);
            }

            optionTypeID.setText(row.optionType);
            descriptionID.setText(row.notes);
            // Tablets show bare values under column headers; phones prefix each value with a bold
            // MSRP or invoice label parsed by Html.fromHtml.
            if (isTablet()) {
                msrpPriceID.setText(row.msrpPrice);
                invoiceId.setText(row.invoicePrice);
            } else {
                msrpPriceID.setText(Html.fromHtml("<b>" + getString(R.string.vehicleLocate_VINDetailsTab_labelMSRPWithColon) + "</b> " + row.msrpPrice));
                invoiceId.setText(Html.fromHtml("<b>" + getString(R.string.vehicleLocate_invoice_labelInvoiceWithColon) + "</b> " + row.invoicePrice));
            }
            if (indexId % 2 == 0) {
                tableRow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.table_row_line_gray));
            } else {
                tableRow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.table_row_line));
            }
            indexId++;
            this.optionPricingTable.addView(tableRow);
        }
        this.viewMode = viewtype;
        indexId = 0;
        TableRow headerRow = (TableRow) this.inflater.inflate(R.layout.invoice_table_row_price_header, null);
        TextView totalPriceInvoice = (TextView) headerRow.findViewById(R.id.totalPriceInvoiceHeaderId);
        if (this.viewMode == DetailsViewType.CUSTOMERVIEW || viewtype == DetailsViewType.FAMILYFIRSTVIEW) {
            totalPriceInvoice.setVisibility(View.GONE);
        }
        this.totalPricingTable.addView(headerRow);
        for (InvoiceSummary.Adjustment ajd : invoice2.adjustments) {
            // In customer view, adjustments marked included are skipped; dealer and family-first
            // views list all. Example: A (included) and B (not) give only B in customer view,
            // which then takes the gray stripe as index 0.
            if (this.viewMode != DetailsViewType.CUSTOMERVIEW || !ajd.included) {
                TableRow tableRow = (TableRow) this.inflater.inflate(R.layout.invoice_total_price_table_row, null);
                TextView codeID = (TextView) tableRow.findViewById(R.id.codeId);
                TextView msrpPriceID = (TextView) tableRow.findViewById(R.id.msrpId);
                TextView invoiceID = (TextView) tableRow.findViewById(R.id.invoiceId);
                codeID.setText(ajd.code);
                msrpPriceID.setText(ajd.amount);
                // The amount goes in the MSRP column; the label column shows only outside customer
                // and family-first views.
                if (this.viewMode != DetailsViewType.CUSTOMERVIEW && viewtype != DetailsViewType.FAMILYFIRSTVIEW) {
                    invoiceID.setText(ajd.label);
                } else {
                    invoiceID.setVisibility(View.GONE);
                }
                if (indexId % 2 == 0) {
                    tableRow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.table_row_line_gray));
                } else {
                    tableRow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.table_row_line));
                }
                indexId++;
                this.totalPricingTable.addView(tableRow);
            }
        }
        this.viewMode = viewtype;
        // The closing total row is always gray and sits outside the stripe count.
        TableRow tableRow = (TableRow) this.inflater.inflate(R.layout.invoice_total_price_table_row, null);
        TextView codeID = (TextView) tableRow.findViewById(R.id.codeId);
        TextView msrpPriceID = (TextView) tableRow.findViewById(R.id.msrpId);
        TextView invoiceID = (TextView) tableRow.findViewById(R.id.invoiceId);
        msrpPriceID.setText(invoice2.invoiceTotalMsrp);
        invoiceID.setText(invoice2.invoiceTotalInvoice);
        codeID.setText(getString(R.string.vehicleLocate_invoice_total));
        if (this.viewMode == DetailsViewType.CUSTOMERVIEW || viewtype == DetailsViewType.FAMILYFIRSTVIEW) {
            invoiceID.setVisibility(View.GONE);
        }
        tableRow.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.table_row_line_gray));
        this.totalPricingTable.addView(tableRow);
        indexId = 0;
        this.viewMode = viewtype;
        // Only customer view hides the charge table; its header and rows are still built while
        // hidden.
        if (viewtype == DetailsViewType.CUSTOMERVIEW) {
            this.priceDescriptionTable.setVisibility(View.GONE);
        } else {
            this.priceDescriptionTable.setVisibility(View.VISIBLE);
        }
        this.priceDescriptionTable.addView((TableRow) this.inflater.inflate(R.layout.invoice_table_row_price_description_header, null));
        for (InvoiceSummary.Charge row : invoice2.charges) {
            // Family-first view skips charges marked included; customer and dealer views list
            // every charge.
            if (viewtype != DetailsViewType.FAMILYFIRSTVIEW || !row.included) {
                TableRow tableRow2 = (TableRow) this.inflater.inflate(R.layout.invoice_price_description_table_row, null);
                TextView codeID2 = (TextView) tableRow2.findViewById(R.id.codeId);
                TextView desID = (TextView) tableRow2.findViewById(R.id.invoiceId);
                codeID2.setText(row.code);
                desID.setText(row.label);
                if (indexId % 2 == 0) {
                    tableRow2.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.table_row_line_gray));
                } else {
                    tableRow2.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.table_row_line));
                }
                indexId++;
                this.priceDescriptionTable.addView(tableRow2);
            }
        }
    }

    @Override
    public void showInvoice(InvoiceSummary invoice2) {
        // A null invoice leaves every view unchanged.
        if (invoice2 != null) {
            titleView.setText(invoice2.optionType);
            vinView.setText(Html.fromHtml(invoice2.optionNotes));
            // A null msrpPrice leaves pegView's previous text in place.
            if (invoice2.msrpPrice != null) {
                pegView.setText(Html.fromHtml(invoice2.msrpPrice));
            }
        }
        if (invoice2 == null) {
            return;
        }
        // These lines run only when invoice2 is not null.
        exteriorColorView.setText(invoice2.invoicePrice);
        interiorColorView.setText(invoice2.pricingLabelF);
        engineView.setText(invoice2.pricingLabelG);
        transmissionView.setText(invoice2.pricingLabelH);
        // Two-image mode: the scroll strip is hidden and each image view loads its own URL.
        imageScrollView.setVisibility(View.GONE);
        this.exteriorImageView.setVisibility(View.VISIBLE);
        this.interiorImageView.setVisibility(View.VISIBLE);
        this.exteriorImageView.loadImageAndToggleExpand(invoice2.pricingLabelJ, true);
        this.interiorImageView.loadImageAndToggleExpand(invoice2.pricingLabelI, true);
        // Each view carries its URL, by which a tap finds the image the gallery opens on.
        this.exteriorImageView.setTag(invoice2.pricingLabelJ);
        this.interiorImageView.setTag(invoice2.pricingLabelI);
        final ArrayList<String> list = new ArrayList<>();
        // The list gets both URLs only when neither is null; otherwise it stays empty and a tap
        // selects index 0.
        if (!(invoice2.pricingLabelJ == null || invoice2.pricingLabelI == null)) {
            list.add(invoice2.pricingLabelJ);
            list.add(invoice2.pricingLabelI);
        }
        // Both listeners share one list, so taps index into the same exterior-then-interior order.
        this.exteriorImageView.setOnClickListener(new ExteriorImageClickListener(this, list));

        this.interiorImageView.setOnClickListener(new InteriorImageClickListener(this, list));
    }


    @Override
    public void showShareInvoice(InvoiceSummary invoice2, Boolean isDownloaded) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int density = size.y;
        int density2 = size.x;
        // Error panel spans the full width and is sized from the height. Example: 1920 px tall
        // gives 1920 - 576 = 1344, halved to 672 px.
        this.invoiceErrorContainer.setLayoutParams(new LinearLayout.LayoutParams(density2, (density - ((int) (((double) density) * 0.3d))) / 2));
        // Header data and images still fill in behind the error panel.
        showInvoice(invoice2);
        // isDownloaded is unboxed, so it must be non-null; true swaps the two images for the
        // scroll strip.
        if (isDownloaded) {
            this.imageScrollView.setVisibility(View.VISIBLE);
            this.exteriorImageView.setVisibility(View.GONE);
            this.interiorImageView.setVisibility(View.GONE);
        }
        this.invoiceErrorContainer.setVisibility(View.VISIBLE);
        this.invoiceContainer.setVisibility(View.GONE);
        TextView textView = this.errorText;
        // Needs locateItem from onCreate, since its reason is appended to the error message.
        textView.setText(getString(R.string.vehicleLocate_invoice_error) + " " + this.locateItem.reason);
        // Later lock taps take the fallback branch and only flip icon and mode, while the
        // customer-view control stays enabled.
        this.toggleEnabled = false;
        ToolbarHelper.setCustomerViewEnabled(true);
        errorShown = true;
    }

    @Override
    public void shareImageLists(final ArrayList<String> domestic_images, final ArrayList<String> dealer_images) {
        this.exteriorImageView.setVisibility(View.GONE);
        this.interiorImageView.setVisibility(View.GONE);
        this.imageScrollView.setVisibility(View.VISIBLE);
        if (this.imageScrollView != null) {
            int imageWidth = (int) getImageWidthDp();
            // Domestic images win when non-empty; otherwise the dealer list, which may be null,
            // goes to the strip.
            final ArrayList<String> imageList = (domestic_images == null || domestic_images.isEmpty()) ? dealer_images : domestic_images;
            this.imageScrollView.setImageUrls(imageList, imageWidth, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up in the list the strip displays, while the gallery
                    // receives both original lists.
                    int index = InvoiceFragment.findTagIndex(InvoiceFragment.this, v, imageList);
                    InvoiceFragment.this.openGallery(domestic_images, "" + index, dealer_images);
                }
            });
        }
    }

    /**
     * Case-insensitive search for the view's tag: the last match wins, and 0 is returned when
     * nothing matches or the tag is null. Example: ["a", "b", "A"] with tag "a" gives 2.
     */
    public final int indexOfTag(View v, List<String> imageList) {
        int preselecting = 0;
        int count = 0;
        String imageTag = (String) v.getTag();
        for (String url : imageList) {
            if (url.equalsIgnoreCase(imageTag)) {
                preselecting = count;
            }
            count++;
        }
        return preselecting;
    }

    public final void openGallery(List<String> domestic_images, String preselecting, List<String> dealer_images) {
        Intent intentGallery = new Intent(getActivity(), ImageVIVPGalleryActivity.class);
        // setFlags replaces any flags already on the intent with this one.
        intentGallery.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        Bundle extras = new Bundle();
        // The gallery reads each extra as a list holding one URL list. The first list (the
        // presenter's dealer images) goes under DEALER_IMAGES, the second under MANUFACTURE_IMAGES.
        extras.putSerializable("DEALER_IMAGES", new ArrayList(Arrays.asList(domestic_images)));
        extras.putSerializable("MANUFACTURE_IMAGES", new ArrayList(Arrays.asList(dealer_images)));
        // The index travels as a String, for example "2".
        extras.putString("SELECTED_IMAGES", preselecting);
        intentGallery.putExtras(extras);
        getActivity().startActivity(intentGallery);
    }
}
