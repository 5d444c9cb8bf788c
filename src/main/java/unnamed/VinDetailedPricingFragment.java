/*
 * Renders a line-by-line vehicle price breakdown and lets the user switch customer type, change
 * the postal code and share the page. onCreateView injects the presenter, binds every row view
 * from the inflated layout and calls initPricingViews. initPricingViews loads the session's
 * VehicleDetails, sets up the customer-type spinner and the postal-code click, and renders the
 * general-customer pricing. Whenever the selection changes, copyPricingFields copies one customer
 * type's pricing block into the shared pricingDetails object, and only then does
 * showPricingDetails show, fill or hide each row and list from it. Share actions go through the
 * presenter, which drives the share menu, overlay and toolbar state here and finally calls
 * openShareScreen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.plugin_locate.vinincentives.IncentivePDFDismissListener;
import com.gm.dsa.plugin_locate.vinincentives.VinIncentivesDetailPDFDialogFragment;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.util.ArrayList;
import java.util.Objects;

/**
 * VIN Pricing Options - Detailed Pricing Tab
 */
@SuppressLint("ValidFragment")
public class VinDetailedPricingFragment extends BaseFragment implements
        PricingPresenter.PricingPresenterView,
        IomsAdapter.IomsItemListener,
        IncentivePDFDismissListener,
        PostalCodeDialogFragment.PostalCodeCallback
{

    /**
     * Root of the inflated pricing layout. Every row view is looked up from it in onCreateView,
     * and initPricingViews and showPricingDetails still look up a few views from it on each call:
     * the standard price texts, the supplier expiration text and the customer-type label.
     */
    public View rootView;
    /**
     * Full-screen layer shown behind the share menu. showShareOverlay makes its background mostly
     * opaque and clickable, so taps land on ShareOverlayClickListener instead of the page, and
     * hideShareOverlay reverses that. dismissShareOverlay checks it for null because it is bound
     * only in onCreateView.
     */
    public RelativeLayout shareOverlayLayout;

    /**
     * Container for all pricing rows. initPricingViews hides it entirely when the session has no
     * general-customer pricing, so the page shows nothing rather than half-filled rows.
     */
    public LinearLayout pageDataLayout;
    /**
     * Offers the three customer types only to users whose session allows invoice printing.
     * Otherwise it and its label are hidden, and the general-customer pricing is the only
     * breakdown shown.
     */
    public Spinner customerTypeSpinner;
    public LinearLayout standardVehiclePriceLayout;
    public LinearLayout optionHeaderLayout;
    public RecyclerView optionsRecycler;
    public TextView optionsTitleText;
    /**
     * Its tag doubles as the expanded or collapsed state of the options list. The tag is null
     * before the first render and afterwards holds the plus or minus drawable id the icon
     * displays. Because the tag survives re-renders, a customer-type change keeps the list open or
     * closed as the user left it.
     */
    public ImageView optionsExpandIcon;
    public LinearLayout totalOptionsLayout;
    public TextView totalOptionsText, totalOptionsAmountText;
    public LinearLayout totalVehicleAndOptionsLayout;
    public TextView totalVehicleAndOptionsText, totalVehicleAndOptionsAmountText;
    public LinearLayout destinationChargeLayout;
    public TextView destinationChargeText, destinationChargeAmountText;
    public LinearLayout totalBeforePackageDiscLayout;
    public TextView totalBeforePackageSavingsText, totalBeforePackageSavingsAmountText;
    public LinearLayout packageDiscountLayout;
    public TextView packageDiscountText, packageDiscountAmountText;
    public LinearLayout totalVehiclePriceLayout;
    public TextView totalVehiclePriceText, totalVehiclePriceAmountText;
    public LinearLayout dealerPriceLayout, dealerPriceDisclosureLayout;
    public TextView dealerPriceText, dealerPriceAmountText, dealerPriceDisclosureText;
    public LinearLayout baseDealerFeaturedPriceLayout, baseDealerFeaturedPriceDisclosureLayout;
    public TextView baseDealerFeaturedPriceText, baseDealerFeaturedPriceAmountText, baseDealerFeaturedPriceDisclosureText;
    public LinearLayout employeePriceLayout, employeePriceExpirationLayout;
    public TextView employeeIncentiveCodeText, employeePriceText, employeePriceAmountText, employeePriceExpirationText;
    public TextView employeePriceDisclosureText;
    public LinearLayout supplierPriceLayout, supplierPriceExpirationLayout;
    public TextView supplierIncentiveCodeText, supplierPriceText, supplierPriceAmountText;
    public TextView supplierPriceDisclosureText;
    public RecyclerView dealerAccessoriesRecycler;
    public LinearLayout totalDealerAccessoriesLayout;
    public TextView totalDealerAccessoriesText, totalDealerAccessoriesAmountText;
    public LinearLayout totalDealerUpfitsLayout;
    public TextView totalDealerUpfitsText, totalDealerUpfitsAmountText;
    public RecyclerView dealerAddOnsRecycler;
    public RecyclerView dealerUpfitsRecycler;
    public LinearLayout totalDealerAddOnsLayout;
    public TextView totalDealerAddOnsText, totalDealerAddOnsAmountText;
    public RecyclerView dealerIncentivesRecycler;
    public LinearLayout totalDealerIncentivesLayout;
    public TextView totalDealerIncentivesText, totalDealerIncentivesAmountText;
    public LinearLayout totalDealerFeaturedPriceLayout;
    public TextView totalDealerFeaturedPriceText, totalDealerFeaturedPriceAmountText;
    public RecyclerView iomsRecycler;
    public LinearLayout totalCashAllowanceLayout;
    public TextView totalCashAllowanceText, totalCashAllowanceAmountText;
    public LinearLayout netPriceLayout;
    public TextView netPriceText, netPriceAmountText;
    public LinearLayout dealerFeesHeaderLayout;
    public RecyclerView dealerFeesRecycler;
    public TextView dealerFeesTitleText;
    /**
     * Holds the expanded or collapsed state of the dealer fees list in its tag, in the same way
     * optionsExpandIcon does for the options list.
     */
    public ImageView dealerFeesExpandIcon;
    public LinearLayout totalDealerFeesLayout;
    public TextView totalDealerFeesText, totalDealerFeesAmountText;
    public LinearLayout netPriceWithDealerFeesLayout;
    public TextView netPriceWithDealerFeesText, netPriceWithDealerFeesAmountText;
    public LinearLayout totalGmFeesLayout;
    public TextView totalGmFeesText, totalGmFeesAmountText;
    /**
     * Separator lines under each row. showPricingDetails mostly keeps each divider's visibility in
     * step with its row, so a hidden row leaves no stray line.
     */
    public View standardVehiclePriceDivider, optionsDivider, totalOptionsPriceDivider, totalVehicleAndOptionsPriceDivider;
    public View totalBeforePackageDiscountsDivider, packageDiscountsDivider, totalVehiclePriceDivider;
    public View dealerPriceDivider, baseDealerFeaturedPriceDivider, supplierPriceDivider, employeePriceDivider;
    public View dealerAccessoriesDivider;
    public View dealerUpfitsDivider;
    public View dealerAddOnsDivider;
    public View dealerIncentivesDivider, totalDealerFeaturedPriceDivider, netPriceDivider;
    public View dealerFeesDivider, totalDealerFeesDivider, netPriceWithDealerFeesDivider, totalDealerAddOnsDivider;
    public View totalDealerAccessoriesDivider, totalDealerUpfitsDivider;
	public View destinationChargeDivider;
    public TextView postalCodeLabelText, postalCodeValueText;
    public TextView gmOffersHeaderTitleText, dealerOffersHeaderTitleText;
    public View gmOffersHeaderTitleDivider, dealerOffersHeaderTitleDivider;
    public RecyclerView gmOffersRecycler;
    public RecyclerView dealerOffersRecycler;

    /**
     * Presenter supplied by the constructor that loads VIN details. onPostalCodeSet uses it to
     * reload with a new postal code, and getPricingView hands it to the pricing presenter side.
     */
    public VinDetailsPresenter pricingView;
    /**
     * Source of the three pricing blocks (gcPricing, employeePricing, supplierPricing) and of the
     * title and URL used for sharing. initPricingViews replaces the constructor's value with
     * SessionState.instance.dealer.
     */
    public VehicleDetails vehicleInfo;

    /**
     * Current user session read from turboDatasource. Its canPrintInvoice result decides whether
     * the customer-type spinner is offered.
     */
    public SessionInfo customerTypeConfig;
    /**
     * The single VehiclePricing object the page renders from. initPricingViews creates it anew on
     * each call, and copyPricingFields then overwrites it field by field. Its arrays are the same
     * references held by vehicleInfo, not copies.
     */
    public VehiclePricing pricingDetails;
    /**
     * Display text of the chosen spinner entry. copyPricingFields compares it against the
     * localized labels, and each selection mirrors it into presenter.selectedCustomerType.
     */
    public String selectedCustomerType;
    /**
     * Injected by the Dagger component in onCreateView. onResume, onPause, the share listeners and
     * dismissShareOverlay all dereference it, so it must be set before any of them run.
     */
    public PricingPresenter presenter;
	/**
	 * Set in onAttach, which precedes onCreateView. It is used for string lookups, layout managers
	 * and colours during rendering, so rendering needs the fragment to be attached.
	 */
	public Context context;

	/**
     * Overridden Constructor/Methods
     */
    public VinDetailedPricingFragment(VinDetailsPresenter currentPricingView, VehicleDetails vehicleDetails, VinDetailsFragment parentFragment) {
        // The presenter and vehicle details arrive through this constructor rather than through
        // fragment arguments, which is why the lint check on fragment constructors is suppressed
        // on the class.
        this.pricingView = currentPricingView;
        this.vehicleInfo = vehicleDetails;
    }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Stored so that initPricingViews, copyPricingFields and showPricingDetails can read
		// resources. Because onAttach runs before onCreateView, the field is set by the time the
		// view is built.
		this.context = context;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(LayoutResources.vin_details_detailed_pricing, container, false);

		// Injection runs only while presenter is null, so a fragment instance whose view is
		// recreated keeps its existing presenter. The component receives this fragment as the
		// presenter's view plus the application object. requireNonNull throws if the fragment has
		// no activity.
		if (presenter == null) {
			DaggerPricingComponent
					.builder()
					.pricingComponentModule(new PricingComponentModule(this, context))
					.applicationModule(new ApplicationModule((TurboApplication) Objects.requireNonNull(getActivity()).getApplication(), context))
					.build().inject(this);
		}
		// Logged each time the view is created. It must come after injection because it goes
		// through the presenter.
		presenter.trackAnalytics(DSALogEntry.Event.PricingDetail);
        // The email and print actions follow the same three steps: open the share screen through
        // the presenter's view, hide the share menu, then tell the presenter a share click
        // happened. The empty string is the content argument of openShareScreen. onResume installs
        // the same two listeners again.
        setEmailOnClickListener(view -> {
            presenter.view.openShareScreen(CategoryType.VIN_DETAILS, "", ShareMethod.EMAIL);
            presenter.view.hideShareMenu();
            presenter.onShareClicked();
        });
        setPrintOnClickListener(view -> {
            presenter.view.openShareScreen(CategoryType.VIN_DETAILS, "", ShareMethod.PRINT);
            presenter.view.hideShareMenu();
            presenter.onShareClicked();
        });

        shareOverlayLayout = rootView.findViewById(R.id.share_overlay);
        // Tapping the dimmed overlay is handled by ShareOverlayClickListener, which receives this
        // fragment to call back into.
        shareOverlayLayout.setOnClickListener(new ShareOverlayClickListener(this));
        customerTypeSpinner = (Spinner) rootView.findViewById(R.id.spinnerCustomerType);
        // Most rows have a layout, a label text and an amount text. showPricingDetails toggles the
        // layout and fills the texts, so every id looked up here must exist in the inflated
        // layout, or findViewById returns null and the later calls fail.
        standardVehiclePriceLayout = (LinearLayout) rootView.findViewById(R.id.layoutStandardVehiclePrice);
        optionHeaderLayout = (LinearLayout) rootView.findViewById(R.id.layoutOptionHeader);
        optionsRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerOptions);
        optionsTitleText = (TextView) rootView.findViewById(R.id.txtOptionsTitle);
        optionsExpandIcon = (ImageView) rootView.findViewById(R.id.optionsExpCol);
        totalOptionsLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotalOptions);
        totalOptionsText = (TextView) rootView.findViewById(R.id.txtTotOptions);
        totalOptionsAmountText = (TextView) rootView.findViewById(R.id.txtTotOptionsAmt);
        totalVehicleAndOptionsLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotVehAndOptions);
        totalVehicleAndOptionsText = (TextView) rootView.findViewById(R.id.txtTotVehAndOptions);
        totalVehicleAndOptionsAmountText = (TextView) rootView.findViewById(R.id.txtTotVehAndOptionsAmt);
        destinationChargeLayout = (LinearLayout) rootView.findViewById(R.id.layoutDestinationCharge);
        destinationChargeText = (TextView) rootView.findViewById(R.id.txtDestinationCharge);
        destinationChargeAmountText = (TextView) rootView.findViewById(R.id.txtDestinationChargeAmt);
        totalBeforePackageDiscLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotalBeforePackageDisc);
        totalBeforePackageSavingsText = (TextView) rootView.findViewById(R.id.txtTotalBeforePackageSavings);
        totalBeforePackageSavingsAmountText = (TextView) rootView.findViewById(R.id.txtTotalBeforePackageSavingsAmt);
        packageDiscountLayout = (LinearLayout) rootView.findViewById(R.id.layoutPackageDisc);
        packageDiscountText = (TextView) rootView.findViewById(R.id.txtPackageDiscount);
        packageDiscountAmountText = (TextView) rootView.findViewById(R.id.txtPackageDiscountAmt);
        totalVehiclePriceLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotVehiclePrice);
        totalVehiclePriceText = (TextView) rootView.findViewById(R.id.txtTotVehiclePrice);
        totalVehiclePriceAmountText = (TextView) rootView.findViewById(R.id.txtTotVehiclePriceAmt);
        dealerPriceLayout = (LinearLayout) rootView.findViewById(R.id.layoutDealerPrice);
        dealerPriceDisclosureLayout = (LinearLayout) rootView.findViewById(R.id.layoutDealerPriceDisclosure);
        dealerPriceDisclosureText = (TextView) rootView.findViewById(R.id.txtDealerPriceDisclosure);
        dealerPriceText = (TextView) rootView.findViewById(R.id.txtDealerPrice);
        dealerPriceAmountText = (TextView) rootView.findViewById(R.id.txtDealerPriceAmt);
        baseDealerFeaturedPriceLayout = (LinearLayout) rootView.findViewById(R.id.layoutBaseDealerFeaturedPrice);
        baseDealerFeaturedPriceDisclosureLayout = (LinearLayout) rootView.findViewById(R.id.layoutBaseDealerFeaturedPriceDisclosure);
        baseDealerFeaturedPriceDisclosureText = (TextView) rootView.findViewById(R.id.txtBaseDealerFeaturedPriceDisclosure);
        baseDealerFeaturedPriceText = (TextView) rootView.findViewById(R.id.txtBaseDealerFeaturedPrice);
        baseDealerFeaturedPriceAmountText = (TextView) rootView.findViewById(R.id.txtBaseDealerFeaturedPriceAmt);
        employeePriceLayout = (LinearLayout) rootView.findViewById(R.id.layoutEmployeePrice);
        employeePriceExpirationLayout = (LinearLayout) rootView.findViewById(R.id.layoutEmployeePriceExpiration);
        employeeIncentiveCodeText = (TextView) rootView.findViewById(R.id.txtEmployeeIncentiveCode);
        employeePriceText = (TextView) rootView.findViewById(R.id.txtEmployeePrice);
        employeeIncentiveCodeText = (TextView) rootView.findViewById(R.id.txtEmployeeIncentiveCode);
        employeePriceAmountText = (TextView) rootView.findViewById(R.id.txtEmployeePriceAmt);
        employeePriceExpirationText = (TextView) rootView.findViewById(R.id.txtEmployeePriceExpiration);
        employeePriceDisclosureText = (TextView) rootView.findViewById(R.id.txtEmployeePriceDisclosure);
        supplierPriceLayout = (LinearLayout) rootView.findViewById(R.id.layoutSupplierPrice);
        supplierPriceExpirationLayout = (LinearLayout) rootView.findViewById(R.id.layoutSupplierPriceExpiration);
        supplierIncentiveCodeText = (TextView) rootView.findViewById(R.id.txtSupplierIncentiveCode);
        supplierPriceText = (TextView) rootView.findViewById(R.id.txtSupplierPrice);
        supplierIncentiveCodeText = (TextView) rootView.findViewById(R.id.txtSupplierIncentiveCode);
        supplierPriceAmountText = (TextView) rootView.findViewById(R.id.txtSupplierPriceAmt);
        supplierPriceDisclosureText = (TextView) rootView.findViewById(R.id.txtSupplierPriceDisclosure);
        dealerAccessoriesRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerDealerAccessories);
        totalDealerAccessoriesLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotDealerAccessories);
        totalDealerAccessoriesText = (TextView) rootView.findViewById(R.id.txtTotDealerAccessories);
        totalDealerAccessoriesAmountText = (TextView) rootView.findViewById(R.id.txtTotDealerAccessoriesAmt);
        totalDealerUpfitsLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotDealerUpfits);
        totalDealerUpfitsText = (TextView) rootView.findViewById(R.id.txtTotDealerUpfits);
        totalDealerUpfitsAmountText = (TextView) rootView.findViewById(R.id.txtTotDealerUpfitsAmt);
        dealerAddOnsRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerDealerAddOns);
        totalDealerAddOnsLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotDealerAddOns);
        totalDealerAddOnsText = (TextView) rootView.findViewById(R.id.txtTotDealerAddOns);
        totalDealerAddOnsAmountText = (TextView) rootView.findViewById(R.id.txtTotDealerAddOnsAmt);
        dealerIncentivesRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerDealerIncentives);
        totalDealerIncentivesLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotDealerIncentives);
        totalDealerIncentivesText = (TextView) rootView.findViewById(R.id.txtTotDealerIncentives);
        totalDealerIncentivesAmountText = (TextView) rootView.findViewById(R.id.txtTotDealerIncentivesAmt);
        totalDealerFeaturedPriceLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotDealerFeaturedPrice);
        totalDealerFeaturedPriceText = (TextView) rootView.findViewById(R.id.txtTotDealerFeaturedPrice);
        totalDealerFeaturedPriceAmountText = (TextView) rootView.findViewById(R.id.txtTotDealerFeaturedPriceAmt);
        iomsRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerIoms);
		totalCashAllowanceLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotalCashAllowance);
		totalCashAllowanceText = (TextView) rootView.findViewById(R.id.txtTotalCashAllowance);
		totalCashAllowanceAmountText = (TextView) rootView.findViewById(R.id.txtTotalCashAllowanceAmt);
        dealerUpfitsRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerDealerUpfits);
        netPriceLayout = (LinearLayout) rootView.findViewById(R.id.layoutNetPrice);
        netPriceText = (TextView) rootView.findViewById(R.id.txtNetPrice);
        netPriceAmountText = (TextView) rootView.findViewById(R.id.txtNetPriceAmt);
        dealerFeesHeaderLayout = (LinearLayout) rootView.findViewById(R.id.layoutDealerFeesHeader);
        dealerFeesRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerDealerFees);
        dealerFeesTitleText = (TextView) rootView.findViewById(R.id.txtDealerFeesTitle);
        dealerFeesExpandIcon = (ImageView) rootView.findViewById(R.id.dealerFeesExpCol);
        totalDealerFeesLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotalDealerFees);
        totalDealerFeesText = (TextView) rootView.findViewById(R.id.txtTotalDealerFees);
        totalDealerFeesAmountText = (TextView) rootView.findViewById(R.id.txtTotalDealerFeesAmt);
        netPriceWithDealerFeesLayout = (LinearLayout) rootView.findViewById(R.id.layoutNetPriceWithDealerFees);
        netPriceWithDealerFeesText = (TextView) rootView.findViewById(R.id.txtNetPriceWithDealerFees);
        netPriceWithDealerFeesAmountText = (TextView) rootView.findViewById(R.id.txtNetPriceWithDealerFeesAmt);
        totalGmFeesLayout = (LinearLayout) rootView.findViewById(R.id.layoutTotGmFeesAndCashAllowances);
        totalGmFeesText = (TextView) rootView.findViewById(R.id.txtTotGmFeesAndCashAllowances);
        totalGmFeesAmountText = (TextView) rootView.findViewById(R.id.txtTotGmFeesAndCashAllowancesAmt);
        standardVehiclePriceDivider = (View) rootView.findViewById(R.id.StandardVehiclePriceDiv);
        optionsDivider = (View) rootView.findViewById(R.id.OptionsDiv);
        totalOptionsPriceDivider = (View) rootView.findViewById(R.id.TotalOptionsPriceDiv);
        totalVehicleAndOptionsPriceDivider = (View) rootView.findViewById(R.id.TotalVehicleAndOptionsPriceDiv);
        destinationChargeDivider = (View) rootView.findViewById(R.id.destinationChargeDiv);
        totalBeforePackageDiscountsDivider = (View) rootView.findViewById(R.id.TotalBeforePackageDiscountsDiv);
        packageDiscountsDivider = (View) rootView.findViewById(R.id.PackageDiscountsDiv);
        totalVehiclePriceDivider = (View) rootView.findViewById(R.id.TotalVehiclePriceDiv);
        dealerPriceDivider = (View) rootView.findViewById(R.id.DealerPriceDiv);
        baseDealerFeaturedPriceDivider = (View) rootView.findViewById(R.id.baseDealerFeaturedPriceDiv);
        employeePriceDivider = (View) rootView.findViewById(R.id.EmployeePriceDiv);
        supplierPriceDivider = (View) rootView.findViewById(R.id.SupplierPriceDiv);
        dealerAccessoriesDivider = (View) rootView.findViewById(R.id.DealerAccessoriesDiv);
        totalDealerAccessoriesDivider = (View) rootView.findViewById(R.id.TotalDealerAccessoriesDiv);
        dealerUpfitsDivider = (View) rootView.findViewById(R.id.DealerUpfitsDiv);
        totalDealerUpfitsDivider = (View) rootView.findViewById(R.id.TotalDealerUpfitsDiv);
        dealerAddOnsDivider = (View) rootView.findViewById(R.id.DealerAddOnsDiv);
        dealerIncentivesDivider = (View) rootView.findViewById(R.id.DealerIncentivesDiv);
        totalDealerFeaturedPriceDivider = (View) rootView.findViewById(R.id.TotalDealerFeaturedPriceDiv);
        netPriceDivider = (View) rootView.findViewById(R.id.NetPriceDiv);
        dealerFeesDivider = (View) rootView.findViewById(R.id.DealerFeesDiv);
        totalDealerFeesDivider = (View) rootView.findViewById(R.id.TotalDealerFeesDiv);
        netPriceWithDealerFeesDivider = (View) rootView.findViewById(R.id.NetPricewithDealerFeesDiv);
        totalDealerAddOnsDivider = (View) rootView.findViewById(R.id.TotalDealerAddOnsDiv);
        postalCodeLabelText = (TextView) rootView.findViewById(R.id.txtPostalCodeLabel);
        postalCodeValueText = (TextView) rootView.findViewById(R.id.txtPostalCodeValue);
        pageDataLayout = (LinearLayout) rootView.findViewById(R.id.layoutPageDataDisplay);
        gmOffersRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerGmOffers);
        dealerOffersRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerDealerOffers);
        gmOffersHeaderTitleText = (TextView) rootView.findViewById(R.id.txtGmOffersHeaderTitle);
        dealerOffersHeaderTitleText = (TextView) rootView.findViewById(R.id.txtDealerOffersHeaderTitle);
        gmOffersHeaderTitleDivider = (View) rootView.findViewById(R.id.gmOffersHeaderTitleDiv);
        dealerOffersHeaderTitleDivider = (View) rootView.findViewById(R.id.dealerOffersHeaderTitleDiv);

        // initPricingViews needs every field bound above and the context from onAttach. It also
        // performs the first render, so the toolbar setup that follows runs on an already filled
        // page.
        initPricingViews();
        // The toolbar is shared between screens, so each time the view is built it is reset, given
        // this tab's title and content view, and its share icon alpha is restored.
        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(StringResources.vehicleLocate_detailedPricing_title));
        ToolbarHelper.showContentView();
        ToolbarHelper.resetShareAlpha();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the share menu on pause keeps it from staying open while the fragment is not in
        // front. hideShareMenu also hides the overlay and clears the toolbar share selection.
        hideShareMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return the toolbar share button is wired to this fragment's presenter again, any
        // leftover overlay is dismissed, and the email and print listeners are reinstalled. Only
        // then is the presenter told about the resume.
        ToolbarHelper.resetToolbar();
        setupHeaderActions();
        dismissShareOverlay();
        setEmailOnClickListener(view -> {
            presenter.view.openShareScreen(CategoryType.VIN_DETAILS, "", ShareMethod.EMAIL);
            presenter.view.hideShareMenu();
            presenter.onShareClicked();
        });
        setPrintOnClickListener(view -> {
            presenter.view.openShareScreen(CategoryType.VIN_DETAILS, "", ShareMethod.PRINT);
            presenter.view.hideShareMenu();
            presenter.onShareClicked();
        });
        presenter.onResume();
    }

    /**
     *  PricingPresenterView Interface Method
     */
	@Override
	public HomeActivity getHomeActivity() {
		// Requires the host activity to be a HomeActivity. The cast throws ClassCastException for
		// any other activity, and the method returns null when the fragment is detached.
		return (HomeActivity) getActivity();
	}

    /**
     * Differs from hideShareMenu in two ways. It sets presenter.shareMenuToggle to false, where
     * hideShareMenu sets it to true. It also hides the overlay by visibility only, leaving its
     * alpha and clickability unchanged.
     */
    public void dismissShareOverlay() {
        if (shareOverlayLayout != null) {
            shareOverlayLayout.setVisibility(View.GONE);
            presenter.shareMenuToggle = false;
			getContext();
			ToolbarHelper.setShareSelected(false);
        }
    }

	/**
	 * Acts only when this fragment is nested, and the parent must then be a ContainerFragment or
	 * the cast throws.
	 */
	public void hideContainer() {
		if (getParentFragment() != null) {
			((ContainerFragment) getParentFragment()).hideContainer();
		}
	}

	/**
	 * Helper Methods
	 */
    public void initPricingViews() {

        // Rebuilds the page state from the session and renders it. vehicleInfo is replaced here by
        // the session's VehicleDetails, so from this point rendering and sharing read
        // SessionState.instance.dealer, whatever the constructor received.
        vehicleInfo = SessionState.instance.dealer;
        customerTypeConfig = turboDatasource.getCurrentUser();
        // A fresh VehiclePricing is created on each call, so nothing from a previously chosen
        // customer type carries over. If gcPricing is absent, the object stays empty and is never
        // rendered.
        pricingDetails = new VehiclePricing();

        // The general-customer block is copied first, so it is the default render. The label
        // passed is the same localized string that copyPricingFields compares against, so the
        // first branch matches.
        if (vehicleInfo != null && vehicleInfo.gcPricing != null) {
            copyPricingFields(pricingDetails, vehicleInfo, context.getString(StringResources.vehicleLocate_detailedPricing_generalCustomer));
        }

        if (customerTypeConfig.canPrintInvoice()) {
            // The previous selection is captured before the adapter is replaced. On the first call
            // the spinner has no adapter yet, so selectedCustomerType stays null.
            if (customerTypeSpinner.getSelectedItem() != null) {
                selectedCustomerType = customerTypeSpinner.getSelectedItem().toString();
            }
            // Build Spinner List
            String[] customerTypes = {
                    context.getString(StringResources.vehicleLocate_detailedPricing_generalCustomer),
                    context.getString(StringResources.vehicleLocate_detailedPricing_employee),
                    context.getString(StringResources.vehicleLocate_detailedPricing_supplier)
            };

            // These three labels are the localized strings copyPricingFields matches against, so
            // the spinner text and those comparisons must stay identical for a selection to change
            // the pricing.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, customerTypes);
            customerTypeSpinner.setAdapter(adapter);
            customerTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Re-renders from the chosen block only when general-customer pricing exists,
                    // the same guard that decides whether the page data is visible. The
                    // presenter's copy of the selection and the analytics event are updated in
                    // either case.
                    selectedCustomerType = customerTypeSpinner.getSelectedItem().toString();
                    if (vehicleInfo != null && vehicleInfo.gcPricing != null) {
                        copyPricingFields(pricingDetails, vehicleInfo, selectedCustomerType);
                        showPricingDetails();
                    }
                    presenter.selectedCustomerType = selectedCustomerType;
                    presenter.trackAnalyticEvent(DSALogEntry.EventAction.PricingDetailsCustomerType);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            // Users without invoice rights see neither the spinner nor its label. customerTypeText
            // is looked up only in this branch, so it stays null when the spinner is shown.
            customerTypeSpinner.setVisibility(View.GONE);
            customerTypeText = (TextView) rootView.findViewById(R.id.txtCustomerType);
            customerTypeText.setVisibility(View.GONE);
        }
        // Display Cached Postal Code & Add Click Listener
        postalCodeLabelText.setText(getString(StringResources.vehicleLocate_detailedPricing_postalCodeUsed));
        // Shows the postal code cached in the datasource. It changes only through the dialog
        // opened below, which reports back through onPostalCodeSet.
        postalCodeValueText.setText(turboDatasource.cachedPostalCode);

        // Captured because inside the anonymous listener, this refers to the listener, while the
        // dialog needs the fragment as its PostalCodeCallback.
        VinDetailedPricingFragment fragment = this;
        postalCodeValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session key is passed to the dialog as the current country code. The
                // localized postal-code hint text doubles as the dialog's fragment tag.
                String currentCountryCode = turboDatasource.getCurrentUser().sessionKey;

                FragmentManager fm = getFragmentManager();
                PostalCodeDialogFragment pDialog = new PostalCodeDialogFragment(fragment, fragment, currentCountryCode, context);
                pDialog.show(fm, context.getString(StringResources.vehicleLocate_vinIncentives_hintEnterPostalCode));
            }
        });

        // Render Pricing Details With Default Customer Type
        if (vehicleInfo != null && vehicleInfo.gcPricing != null) {
            // Without general-customer pricing the whole data area is hidden and
            // showPricingDetails is skipped, so the row views keep their layout defaults.
            pageDataLayout.setVisibility(View.VISIBLE);
            showPricingDetails();
        } else {
            pageDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public VinDetailsPresenter getPricingView() {
        // Returns the VIN details presenter received in the constructor, not a value rebuilt from
        // the session.
        return pricingView;
    }
    /**
     * Assigned only when the customer-type spinner is hidden, and otherwise null.
     */
    public TextView customerTypeText;

    @Override
    public void onShareMenuShown() {
        // Called when the share menu opens. The menu, the selected toolbar icon and the overlay
        // come up together, and onShareMenuHidden takes down the same three.
        showShareMenu();
		getContext();
		ToolbarHelper.setShareSelected(true);
        showShareOverlay();
    }

    @Override
    public void onShareMenuHidden() {
        hideShareMenu();
        hideShareOverlay();
		getContext();
		ToolbarHelper.setShareSelected(false);
    }

    @Override
    public void onPostalCodeSet(String postalCode) {
        // Shows the loading state and registers this fragment as the details presenter's parent
        // fragment, then requests VIN details again with the new postal code. The loading state is
        // therefore in place before the request starts.
        pricingView.setLoading(true);
        pricingView.setParentFragment(this);
        pricingView.requestVinDetails(postalCode);
    }

    public void setupHeaderActions() {
        // The toolbar share button only forwards to presenter.onShareClicked. The menu itself is
        // shown and hidden in onShareMenuShown and onShareMenuHidden.
        ToolbarHelper.setShareClickListener(true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onShareClicked();
                    }
                });
    }

    public void showShareOverlay() {
        // An alpha of 225 out of 255 leaves the page faintly visible behind the overlay. The
        // background drawable must exist, or getBackground returns null and this call throws.
        shareOverlayLayout.getBackground().setAlpha(225);
        shareOverlayLayout.setClickable(true);
        shareOverlayLayout.setVisibility(View.VISIBLE);
    }

    public void hideShareOverlay() {
        // Undoes showShareOverlay: the overlay is hidden, releases clicks and drops its background
        // alpha to 0.
        shareOverlayLayout.setVisibility(View.GONE);
        shareOverlayLayout.setClickable(false);
        shareOverlayLayout.getBackground().setAlpha(0);
    }

    @Override
    public void hideShareMenu() {
        // The menu is closed on the activity only when the fragment has one. The overlay and
        // toolbar state are reset either way, and shareMenuToggle ends up true.
        if (getActivity() != null) {
			((HomeActivity) getActivity()).closeShareMenu();
		}
        hideShareOverlay();
		getContext();
		ToolbarHelper.setShareSelected(false);
        presenter.shareMenuToggle = true;
    }

    @Override
    public void openShareScreen(CategoryType shareScreen, String s, ShareMethod shareMethod) {
        // Hides the parent container first, then builds a ShareDialogFragment for the current
        // vehicle. The datasource's selected vehicle is preferred over the cached one, and at
        // least one of them must be set.
        hideContainer();

        Vehicle selectedVehicle = turboDatasource.selectedVehicle != null ?
                turboDatasource.selectedVehicle : turboDatasource.cachedVehicle;

        // Writes the VIN details URL onto the datasource's Vehicle object itself, so other readers
        // of that object also see the new vehicleUrl.
        selectedVehicle.vehicleUrl = vehicleInfo.vehicleUrl;

        String title = vehicleInfo.vehicleTitle;

        // Check if VIN details has vehicle title data.
        ShareDialogFragment shareDialogFragment;
        Bundle bundle;
        // The two bundles carry the same vehicle, screen type, share method, the two boolean flags
        // and the content string. The only difference is that VEHICLE_TITLE is added when the
        // details have a non-empty title.
        if (StringHelper.isNullOrEmpty(title)) {
            shareDialogFragment = new ShareDialogFragment();
            bundle = new Bundle();
            bundle.putSerializable("VEHICLE_DETAILS", selectedVehicle);
            bundle.putSerializable("SHARED_SCREEN_TYPE", shareScreen);
            bundle.putSerializable("SHARED_TYPE", shareMethod);
            bundle.putSerializable("DCM_ONLY", false);
            bundle.putSerializable("VIVP_ONLY", true);
            bundle.putSerializable("WEB_CONTENT", s);
            shareDialogFragment.setArguments(bundle);
        } else {
            shareDialogFragment = new ShareDialogFragment();
            bundle = new Bundle();
            bundle.putSerializable("VEHICLE_DETAILS", selectedVehicle);
            bundle.putSerializable("SHARED_SCREEN_TYPE", shareScreen);
            bundle.putSerializable("SHARED_TYPE", shareMethod);
            bundle.putSerializable("DCM_ONLY", false);
            bundle.putSerializable("VIVP_ONLY", true);
            bundle.putSerializable("WEB_CONTENT", s);
            bundle.putString("VEHICLE_TITLE", title);
            shareDialogFragment.setArguments(bundle);
        }

        // The attachment data is set on the dialog object directly, not through the bundle, and is
        // built from vehicleInfo for the VIN details category. requireNonNull throws when the
        // fragment has no fragment manager.
        shareDialogFragment.attachmentData = ShareOptionsFactory.newInstance(CategoryType.VIN_DETAILS, vehicleInfo);
        shareDialogFragment.show(Objects.requireNonNull(getFragmentManager()), "share");
    }

    /**
     * Copies one customer type's pricing block into pricing. The block is chosen by comparing
     * customerTypeSelection, ignoring case, with the localized labels for general customer,
     * supplier and employee; a selection that matches none leaves pricing untouched. Each field is
     * assigned by reference. Example: with the employee label selected, pricing.netPrice becomes
     * the very object held in vehicleDetails.employeePricing.netPrice.
     */
    public final void copyPricingFields(VehiclePricing pricing, VehicleDetails vehicleDetails, String customerTypeSelection) {

        if (customerTypeSelection.equalsIgnoreCase(context.getString(StringResources.vehicleLocate_detailedPricing_generalCustomer))) {
            // setCustomerType is the only setter; every other field is assigned directly. Each
            // branch assigns the same thirty fields in the same order, so a new pricing field has
            // to be added to all three branches.
            pricing.setCustomerType(vehicleDetails.gcPricing.customerType);
            pricing.standardVehiclePrice = vehicleDetails.gcPricing.standardVehiclePrice;
            pricing.options = vehicleDetails.gcPricing.options;
            pricing.totalOptionsPrice = vehicleDetails.gcPricing.totalOptionsPrice;
            pricing.totalVehicleAndOptionsPrice = vehicleDetails.gcPricing.totalVehicleAndOptionsPrice;
            pricing.destinationCharge = vehicleDetails.gcPricing.destinationCharge;
            pricing.totalBeforePackageSavings = vehicleDetails.gcPricing.totalBeforePackageSavings;
            pricing.packageDiscount = vehicleDetails.gcPricing.packageDiscount;
            pricing.totalVehiclePrice = vehicleDetails.gcPricing.totalVehiclePrice;
            pricing.dealerPrice = vehicleDetails.gcPricing.dealerPrice;
            pricing.employeePrice = vehicleDetails.gcPricing.employeePrice;
            pricing.supplierPrice = vehicleDetails.gcPricing.supplierPrice;
            pricing.baseDealerFeaturedPrice = vehicleDetails.gcPricing.baseDealerFeaturedPrice;
            pricing.dealerAccessories = vehicleDetails.gcPricing.dealerAccessories;
            pricing.totalDealerAccessories = vehicleDetails.gcPricing.totalDealerAccessories;
            pricing.dealerUplifts = vehicleDetails.gcPricing.dealerUplifts;
            pricing.totalDealerUplifts = vehicleDetails.gcPricing.totalDealerUplifts;
            pricing.dealerAddOns = vehicleDetails.gcPricing.dealerAddOns;
            pricing.totalDealerAddOns = vehicleDetails.gcPricing.totalDealerAddOns;
            pricing.dealerIncentives = vehicleDetails.gcPricing.dealerIncentives;
            pricing.totalDealerIncentives = vehicleDetails.gcPricing.totalDealerIncentives;
            pricing.totalDealerFeaturedPrice = vehicleDetails.gcPricing.totalDealerFeaturedPrice;
            pricing.ioms = vehicleDetails.gcPricing.ioms;
			pricing.totalCashAllowances = vehicleDetails.gcPricing.totalCashAllowances;
            pricing.netPrice = vehicleDetails.gcPricing.netPrice;
            pricing.dealerFees = vehicleDetails.gcPricing.dealerFees;
            pricing.totalDealerFees = vehicleDetails.gcPricing.totalDealerFees;
            pricing.netPriceWithDealerFees = vehicleDetails.gcPricing.netPriceWithDealerFees;
            pricing.totalGMDiscountAndCashAllowance = vehicleDetails.gcPricing.totalGMDiscountAndCashAllowance;
            pricing.gmOffers = vehicleDetails.gcPricing.gmOffers;
            pricing.dealerOffers = vehicleDetails.gcPricing.dealerOffers;

        } else if (customerTypeSelection.equalsIgnoreCase(context.getString(StringResources.vehicleLocate_detailedPricing_supplier))) {
            // The callers check only gcPricing for null. The supplier and employee branches read
            // supplierPricing and employeePricing directly, so each of those blocks must exist
            // whenever its label can be selected.
            pricing.setCustomerType(vehicleDetails.supplierPricing.customerType);
            pricing.standardVehiclePrice = vehicleDetails.supplierPricing.standardVehiclePrice;
            pricing.options = vehicleDetails.supplierPricing.options;
            pricing.totalOptionsPrice = vehicleDetails.supplierPricing.totalOptionsPrice;
            pricing.totalVehicleAndOptionsPrice = vehicleDetails.supplierPricing.totalVehicleAndOptionsPrice;
            pricing.destinationCharge = vehicleDetails.supplierPricing.destinationCharge;
            pricing.totalBeforePackageSavings = vehicleDetails.supplierPricing.totalBeforePackageSavings;
            pricing.packageDiscount = vehicleDetails.supplierPricing.packageDiscount;
            pricing.totalVehiclePrice = vehicleDetails.supplierPricing.totalVehiclePrice;
            pricing.dealerPrice = vehicleDetails.supplierPricing.dealerPrice;
            pricing.employeePrice = vehicleDetails.supplierPricing.employeePrice;
            pricing.supplierPrice = vehicleDetails.supplierPricing.supplierPrice;
            pricing.baseDealerFeaturedPrice = vehicleDetails.supplierPricing.baseDealerFeaturedPrice;
            pricing.dealerAccessories = vehicleDetails.supplierPricing.dealerAccessories;
            pricing.totalDealerAccessories = vehicleDetails.supplierPricing.totalDealerAccessories;
            pricing.dealerUplifts = vehicleDetails.supplierPricing.dealerUplifts;
            pricing.totalDealerUplifts = vehicleDetails.supplierPricing.totalDealerUplifts;
            pricing.dealerAddOns = vehicleDetails.supplierPricing.dealerAddOns;
            pricing.totalDealerAddOns = vehicleDetails.supplierPricing.totalDealerAddOns;
            pricing.dealerIncentives = vehicleDetails.supplierPricing.dealerIncentives;
            pricing.totalDealerIncentives = vehicleDetails.supplierPricing.totalDealerIncentives;
            pricing.totalDealerFeaturedPrice = vehicleDetails.supplierPricing.totalDealerFeaturedPrice;
            pricing.ioms = vehicleDetails.supplierPricing.ioms;
			pricing.totalCashAllowances = vehicleDetails.supplierPricing.totalCashAllowances;
            pricing.netPrice = vehicleDetails.supplierPricing.netPrice;
            pricing.dealerFees = vehicleDetails.supplierPricing.dealerFees;
            pricing.totalDealerFees = vehicleDetails.supplierPricing.totalDealerFees;
            pricing.netPriceWithDealerFees = vehicleDetails.supplierPricing.netPriceWithDealerFees;
            pricing.totalGMDiscountAndCashAllowance = vehicleDetails.supplierPricing.totalGMDiscountAndCashAllowance;
            pricing.gmOffers = vehicleDetails.supplierPricing.gmOffers;
            pricing.dealerOffers = vehicleDetails.supplierPricing.dealerOffers;

        } else if (customerTypeSelection.equalsIgnoreCase(context.getString(StringResources.vehicleLocate_detailedPricing_employee))) {
            pricing.setCustomerType(vehicleDetails.employeePricing.customerType);
            pricing.standardVehiclePrice = vehicleDetails.employeePricing.standardVehiclePrice;
            pricing.options = vehicleDetails.employeePricing.options;
            pricing.totalOptionsPrice = vehicleDetails.employeePricing.totalOptionsPrice;
            pricing.totalVehicleAndOptionsPrice = vehicleDetails.employeePricing.totalVehicleAndOptionsPrice;
            pricing.destinationCharge = vehicleDetails.employeePricing.destinationCharge;
            pricing.totalBeforePackageSavings = vehicleDetails.employeePricing.totalBeforePackageSavings;
            pricing.packageDiscount = vehicleDetails.employeePricing.packageDiscount;
            pricing.totalVehiclePrice = vehicleDetails.employeePricing.totalVehiclePrice;
            pricing.dealerPrice = vehicleDetails.employeePricing.dealerPrice;
            pricing.employeePrice = vehicleDetails.employeePricing.employeePrice;
            pricing.supplierPrice = vehicleDetails.employeePricing.supplierPrice;
            pricing.baseDealerFeaturedPrice = vehicleDetails.employeePricing.baseDealerFeaturedPrice;
            pricing.dealerAccessories = vehicleDetails.employeePricing.dealerAccessories;
            pricing.totalDealerAccessories = vehicleDetails.employeePricing.totalDealerAccessories;
            pricing.dealerUplifts = vehicleDetails.employeePricing.dealerUplifts;
            pricing.totalDealerUplifts = vehicleDetails.employeePricing.totalDealerUplifts;
            pricing.dealerAddOns = vehicleDetails.employeePricing.dealerAddOns;
            pricing.totalDealerAddOns = vehicleDetails.employeePricing.totalDealerAddOns;
            pricing.dealerIncentives = vehicleDetails.employeePricing.dealerIncentives;
            pricing.totalDealerIncentives = vehicleDetails.employeePricing.totalDealerIncentives;
            pricing.totalDealerFeaturedPrice = vehicleDetails.employeePricing.totalDealerFeaturedPrice;
            pricing.ioms = vehicleDetails.employeePricing.ioms;
			pricing.totalCashAllowances = vehicleDetails.employeePricing.totalCashAllowances;
            pricing.netPrice = vehicleDetails.employeePricing.netPrice;
            pricing.dealerFees = vehicleDetails.employeePricing.dealerFees;
            pricing.totalDealerFees = vehicleDetails.employeePricing.totalDealerFees;
            pricing.netPriceWithDealerFees = vehicleDetails.employeePricing.netPriceWithDealerFees;
            pricing.totalGMDiscountAndCashAllowance = vehicleDetails.employeePricing.totalGMDiscountAndCashAllowance;
            pricing.gmOffers = vehicleDetails.employeePricing.gmOffers;
            pricing.dealerOffers = vehicleDetails.employeePricing.dealerOffers;
        }
    }

    /**
     * Renders pricingDetails from top to bottom. Each single-value row is shown with its label and
     * amount when present, and hidden together with its divider when null. Each list section
     * builds PricingItem rows and a new adapter with a vertical LinearLayoutManager, but only when
     * its array is non-null and non-empty. Running it again after copyPricingFields switches the
     * rows to the newly copied customer type.
     */
    public final void showPricingDetails() {

        // Standard Vehicle Price
        if (pricingDetails.standardVehiclePrice != null) {
            standardVehiclePriceLayout.setVisibility(View.VISIBLE);
            // These two texts are not kept as fields and are looked up from rootView on every
            // render.
            TextView stdVeh = (TextView) rootView.findViewById(R.id.txtStdVehPrice);
            stdVeh.setText(pricingDetails.standardVehiclePrice.label);
            TextView stdVehAmount = (TextView) rootView.findViewById(R.id.txtStdVehPriceAmt);
            stdVehAmount.setText(pricingDetails.standardVehiclePrice.amount);
            standardVehiclePriceDivider.setVisibility(View.VISIBLE);

        } else {
            standardVehiclePriceLayout.setVisibility(View.GONE);
            standardVehiclePriceDivider.setVisibility(View.GONE);
        }
        // Options
        if (pricingDetails.options != null && pricingDetails.options.length > 0) {
            optionHeaderLayout.setVisibility(View.VISIBLE);
            optionsDivider.setVisibility(View.VISIBLE);
            optionsTitleText.setText(context.getString(StringResources.vehicleLocate_detailedPricing_optionsColon));

            // A null tag marks the first render, so the list starts collapsed with a plus icon.
            // Later renders skip this block, so the user's expanded or collapsed choice survives a
            // customer-type change.
            if (optionsExpandIcon.getTag() == null) {
                optionsRecycler.setVisibility(View.GONE);
                optionsExpandIcon.setImageResource(DrawableIds.plus);
                optionsExpandIcon.setTag(DrawableIds.plus);
            }
            // Toggles on the stored tag. Minus means expanded, so a click collapses the list and
            // shows plus; any other tag expands it and shows minus. The listener is replaced on
            // every render and reads its state only from the tag.
            optionHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (optionsExpandIcon.getTag().equals(DrawableIds.minus)) {
                        optionsRecycler.setVisibility(View.GONE);
                        optionsExpandIcon.setImageResource(DrawableIds.plus);
                        optionsExpandIcon.setTag(DrawableIds.plus);
                    } else {
                        optionsRecycler.setVisibility(View.VISIBLE);
                        optionsExpandIcon.setImageResource(DrawableIds.minus);
                        optionsExpandIcon.setTag(DrawableIds.minus);
                    }
                }
            });
            // Option rows keep their consumer-friendly descriptions and disclaimers, which the
            // accessory, upfit and add-on lists pass as null.
            ArrayList<PricingItem> items = new ArrayList<>();
            for (VinDetailsResponse.PricingDetail pd : pricingDetails.options) {
                items.add(new PricingItem(pd.label, pd.amount, pd.consumerFriendlyDescriptions, pd.consumerFriendlyDisclaimers));
            }
            OptionsAdapter adapter = new OptionsAdapter(items);
            optionsRecycler.setAdapter(adapter);
            optionsRecycler.setLayoutManager(new LinearLayoutManager(context));

        } else {
            optionHeaderLayout.setVisibility(View.GONE);
            optionsRecycler.setVisibility(View.GONE);
            optionsDivider.setVisibility(View.GONE);
        }
        // Total Options
        if (pricingDetails.totalOptionsPrice != null) {
            totalOptionsLayout.setVisibility(View.VISIBLE);
            totalOptionsText.setText(pricingDetails.totalOptionsPrice.label);
            totalOptionsAmountText.setText(pricingDetails.totalOptionsPrice.amount);
            totalOptionsPriceDivider.setVisibility(View.VISIBLE);

        } else {
            totalOptionsLayout.setVisibility(View.GONE);
            totalOptionsPriceDivider.setVisibility(View.GONE);
        }
        // Total Vehicle and Options
        if(pricingDetails.totalVehicleAndOptionsPrice != null) {
            totalVehicleAndOptionsLayout.setVisibility(View.VISIBLE);
            totalVehicleAndOptionsText.setText(pricingDetails.totalVehicleAndOptionsPrice.label);
            totalVehicleAndOptionsAmountText.setText(pricingDetails.totalVehicleAndOptionsPrice.amount);
            totalVehicleAndOptionsPriceDivider.setVisibility(View.VISIBLE);

        } else {
            totalVehicleAndOptionsLayout.setVisibility(View.GONE);
            totalVehicleAndOptionsPriceDivider.setVisibility(View.GONE);
        }
        // Destination Charge
        if (pricingDetails.destinationCharge != null){
            destinationChargeLayout.setVisibility(View.VISIBLE);
            destinationChargeText.setText(pricingDetails.destinationCharge.label);
            destinationChargeAmountText.setText(pricingDetails.destinationCharge.amount);
            destinationChargeDivider.setVisibility(View.VISIBLE);
        } else {
            destinationChargeLayout.setVisibility(View.GONE);
            destinationChargeDivider.setVisibility(View.GONE);
        }
        // Total Before Package Discounts
        if(pricingDetails.totalBeforePackageSavings != null) {
            totalBeforePackageSavingsText.setText(pricingDetails.totalBeforePackageSavings.label);
            totalBeforePackageSavingsAmountText.setText(pricingDetails.totalBeforePackageSavings.amount);
            totalBeforePackageDiscLayout.setVisibility(View.VISIBLE);
            totalBeforePackageDiscountsDivider.setVisibility(View.VISIBLE);

        } else {
            totalBeforePackageDiscLayout.setVisibility(View.GONE);
            totalBeforePackageDiscountsDivider.setVisibility(View.GONE);
        }
        // Package Discounts
        if(pricingDetails.packageDiscount != null){
            packageDiscountText.setText(pricingDetails.packageDiscount.label);
            packageDiscountAmountText.setText(pricingDetails.packageDiscount.amount);
            packageDiscountLayout.setVisibility(View.VISIBLE);
            packageDiscountsDivider.setVisibility(View.VISIBLE);

        } else {
            packageDiscountLayout.setVisibility(View.GONE);
            packageDiscountsDivider.setVisibility(View.GONE);
        }
        // Total Vehicle Price
        if(pricingDetails.totalVehiclePrice != null) {
            totalVehiclePriceLayout.setVisibility(View.VISIBLE);
            totalVehiclePriceText.setText(pricingDetails.totalVehiclePrice.label);
            totalVehiclePriceAmountText.setText(pricingDetails.totalVehiclePrice.amount);
            totalVehiclePriceDivider.setVisibility(View.VISIBLE);
            // This divider is recoloured dark to set off a subtotal. The total dealer featured
            // price and net price dividers get the same colour.
            totalVehiclePriceDivider.setBackgroundColor(context.getResources().getColor(ColorResources.DarkBlack));
        } else {
            totalVehiclePriceLayout.setVisibility(View.GONE);
            totalVehiclePriceDivider.setVisibility(View.GONE);
        }
        // Dealer Price
        if(pricingDetails.dealerPrice != null){
            dealerPriceText.setText(pricingDetails.dealerPrice.label);
            dealerPriceAmountText.setText(pricingDetails.dealerPrice.amount);
            dealerPriceLayout.setVisibility(View.VISIBLE);
            // Only the first disclosure string is shown. The disclosure layout and divider are
            // made visible only here, so when a price has no disclosure they keep the visibility
            // they had before this render.
            if(pricingDetails.dealerPrice.disclosure != null && pricingDetails.dealerPrice.disclosure.length > 0) {
                dealerPriceDisclosureText.setText(pricingDetails.dealerPrice.disclosure[0]);
                dealerPriceDisclosureLayout.setVisibility(View.VISIBLE);
                dealerPriceDivider.setVisibility(View.VISIBLE);
            }

        } else {
            dealerPriceLayout.setVisibility(View.GONE);
            dealerPriceDisclosureLayout.setVisibility(View.GONE);
            dealerPriceDivider.setVisibility(View.GONE);
        }
        //Base Dealer Featured Price
        if(pricingDetails.baseDealerFeaturedPrice != null){
            baseDealerFeaturedPriceText.setText(pricingDetails.baseDealerFeaturedPrice.label);
            baseDealerFeaturedPriceAmountText.setText(pricingDetails.baseDealerFeaturedPrice.amount);
            baseDealerFeaturedPriceLayout.setVisibility(View.VISIBLE);
            if(pricingDetails.baseDealerFeaturedPrice.disclosure != null && pricingDetails.baseDealerFeaturedPrice.disclosure.length > 0) {
                baseDealerFeaturedPriceDisclosureText.setText(pricingDetails.baseDealerFeaturedPrice.disclosure[0]);
                baseDealerFeaturedPriceDisclosureLayout.setVisibility(View.VISIBLE);
                baseDealerFeaturedPriceDivider.setVisibility(View.VISIBLE);
            }

        } else {
            baseDealerFeaturedPriceLayout.setVisibility(View.GONE);
            baseDealerFeaturedPriceDisclosureLayout.setVisibility(View.GONE);
            baseDealerFeaturedPriceDivider.setVisibility(View.GONE);
        }

        // Employee Price
        if(pricingDetails.employeePrice != null){
            // The incentive code is shown with a trailing colon, and tapping it opens that code's
            // incentive PDF through showIncentivePdfDialog. The listener is attached only if the
            // view is already clickable; setOnClickListener also marks the view clickable.
            employeeIncentiveCodeText.setText(pricingDetails.employeePrice.code + ":");

            if (employeeIncentiveCodeText.isClickable()) {
                employeeIncentiveCodeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads pricingDetails when tapped, not when attached, so after a
                        // customer-type change it opens the code from the newly copied employee
                        // price.
                        showIncentivePdfDialog(pricingDetails.employeePrice.code);
                    }
                });
            }
            employeePriceText.setText(pricingDetails.employeePrice.label);
            employeePriceDivider.setVisibility(View.VISIBLE);
            employeePriceAmountText.setText(pricingDetails.employeePrice.amount);
            // The expiration prefix is a literal string joined to the expiration date as it
            // arrives, not a string resource.
            employeePriceExpirationText.setText("Expiration Date: " + pricingDetails.employeePrice.expirationDate);
            // With no disclosure, the text keeps whatever it showed before this render.
            if(pricingDetails.employeePrice.disclosure != null && pricingDetails.employeePrice.disclosure.length > 0) {
                employeePriceDisclosureText.setText(pricingDetails.employeePrice.disclosure[0]);
            }
            employeePriceLayout.setVisibility(View.VISIBLE);
            employeePriceExpirationLayout.setVisibility(View.VISIBLE);

        } else {
            employeePriceLayout.setVisibility(View.GONE);
            employeePriceExpirationLayout.setVisibility(View.GONE);
            employeePriceDivider.setVisibility(View.GONE);
        }
        // Supplier Price
        if(pricingDetails.supplierPrice != null){
            supplierIncentiveCodeText.setText(pricingDetails.supplierPrice.code + ":");

            if (supplierIncentiveCodeText.isClickable()) {
                supplierIncentiveCodeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showIncentivePdfDialog(pricingDetails.supplierPrice.code);
                    }
                });
            }
            supplierPriceText.setText(pricingDetails.supplierPrice.label);
            supplierPriceAmountText.setText(pricingDetails.supplierPrice.amount);
            supplierPriceDivider.setVisibility(View.VISIBLE);
            // Looked up on every render rather than kept as a field, unlike the employee
            // expiration text.
            TextView supplierPriceExpirationText = (TextView) rootView.findViewById(R.id.txtSupplierPriceExpiration);
            supplierPriceExpirationText.setText("Expiration Date: " + pricingDetails.supplierPrice.expirationDate);
            if(pricingDetails.supplierPrice.disclosure != null && pricingDetails.supplierPrice.disclosure.length > 0) {
                supplierPriceDisclosureText.setText(pricingDetails.supplierPrice.disclosure[0]);
            }
            supplierPriceLayout.setVisibility(View.VISIBLE);
            supplierPriceExpirationLayout.setVisibility(View.VISIBLE);

        } else {
            supplierPriceLayout.setVisibility(View.GONE);
            supplierPriceExpirationLayout.setVisibility(View.GONE);
            supplierPriceDivider.setVisibility(View.GONE);
        }
        // Dealer Accessories
        ArrayList<PricingItem> items = new ArrayList<>();
        if (pricingDetails.dealerAccessories != null && pricingDetails.dealerAccessories.length > 0) {
            dealerAccessoriesRecycler.setVisibility(View.VISIBLE);
            dealerAccessoriesDivider.setVisibility(View.VISIBLE);
            for (VinDetailsResponse.PricingDetail pd : pricingDetails.dealerAccessories) {
                items.add(new PricingItem(pd.label, pd.amount, null, null));
            }
            DealerAccessoriesAdapter adapter = new DealerAccessoriesAdapter(items);
            dealerAccessoriesRecycler.setAdapter(adapter);
            dealerAccessoriesRecycler.setLayoutManager(new LinearLayoutManager(context));

        } else {
            dealerAccessoriesRecycler.setVisibility(View.GONE);
            dealerAccessoriesDivider.setVisibility(View.GONE);
        }
        // Total Dealer Accessories
        if (pricingDetails.totalDealerAccessories != null) {
            totalDealerAccessoriesText.setText(pricingDetails.totalDealerAccessories.label);
            totalDealerAccessoriesAmountText.setText(pricingDetails.totalDealerAccessories.amount);
            totalDealerAccessoriesLayout.setVisibility(View.VISIBLE);
            dealerAccessoriesRecycler.setVisibility(View.VISIBLE);
            totalDealerAccessoriesDivider.setVisibility(View.VISIBLE);
        } else {
            totalDealerAccessoriesLayout.setVisibility(View.GONE);
            dealerAccessoriesRecycler.setVisibility(View.GONE);
            totalDealerAccessoriesDivider.setVisibility(View.GONE);
        }
        // Dealer Upfits
        ArrayList<PricingItem> upfitsItems = new ArrayList<>();
        if (pricingDetails.dealerUplifts != null && pricingDetails.dealerUplifts.length > 0) {
            dealerUpfitsRecycler.setVisibility(View.VISIBLE);
            dealerUpfitsDivider.setVisibility(View.VISIBLE);
            for (VinDetailsResponse.PricingDetail pd : pricingDetails.dealerUplifts) {
                upfitsItems.add(new PricingItem(pd.label, pd.amount, null, null));
            }
            DealerUpfitsAdapter adapter = new DealerUpfitsAdapter(upfitsItems);
            dealerUpfitsRecycler.setAdapter(adapter);
            dealerUpfitsRecycler.setLayoutManager(new LinearLayoutManager(context));

        } else {
            dealerUpfitsRecycler.setVisibility(View.GONE);
            dealerUpfitsDivider.setVisibility(View.GONE);
        }
        // Total Dealer Upfits
        if (pricingDetails.totalDealerUplifts != null) {
            totalDealerUpfitsText.setText(pricingDetails.totalDealerUplifts.label);
            totalDealerUpfitsAmountText.setText(pricingDetails.totalDealerUplifts.amount);
            totalDealerUpfitsLayout.setVisibility(View.VISIBLE);
            dealerUpfitsRecycler.setVisibility(View.VISIBLE);
            totalDealerUpfitsDivider.setVisibility(View.VISIBLE);
        } else {
            totalDealerUpfitsLayout.setVisibility(View.GONE);
            dealerUpfitsRecycler.setVisibility(View.GONE);
            totalDealerUpfitsDivider.setVisibility(View.GONE);
        }
        //Dealer Add Ons
        ArrayList<PricingItem> addOnItems = new ArrayList<>();
        if (pricingDetails.dealerAddOns != null && pricingDetails.dealerAddOns.length > 0) {
            dealerAddOnsRecycler.setVisibility(View.VISIBLE);
            dealerAddOnsDivider.setVisibility(View.VISIBLE);
            for (VinDetailsResponse.PricingDetail pd : pricingDetails.dealerAddOns) {
                addOnItems.add(new PricingItem(pd.label, pd.amount, null, null));
            }
            DealerAddOnsAdapter adapter = new DealerAddOnsAdapter(addOnItems);
            dealerAddOnsRecycler.setAdapter(adapter);
            dealerAddOnsRecycler.setLayoutManager(new LinearLayoutManager(context));

        } else {
            dealerAddOnsRecycler.setVisibility(View.GONE);
            dealerAddOnsDivider.setVisibility(View.GONE);
        }
        //Total Dealer Add Ons
        if (pricingDetails.totalDealerAddOns != null) {
            totalDealerAddOnsText.setText(pricingDetails.totalDealerAddOns.label);
            totalDealerAddOnsAmountText.setText(pricingDetails.totalDealerAddOns.amount);
            totalDealerAddOnsLayout.setVisibility(View.VISIBLE);
            dealerAddOnsRecycler.setVisibility(View.VISIBLE);
            totalDealerAddOnsDivider.setVisibility(View.VISIBLE);
        } else {
            totalDealerAddOnsLayout.setVisibility(View.GONE);
            dealerAddOnsRecycler.setVisibility(View.GONE);
            totalDealerAddOnsDivider.setVisibility(View.GONE);
        }
        //Dealer Incentives
        ArrayList<PricingItem> incentiveItems = new ArrayList<>();
        // Incentive rows carry the code, expiration date, disclosure, program id, revision,
        // purchase type and see-dealer value for the adapter. Each revision is unboxed with
        // intValue, so it must be non-null for every entry.
        if (pricingDetails.dealerIncentives != null && pricingDetails.dealerIncentives.length > 0) {
            dealerIncentivesRecycler.setVisibility(View.VISIBLE);
            dealerIncentivesDivider.setVisibility(View.VISIBLE);
            if (pricingDetails.dealerIncentives != null) {
                for (VinDetailsResponse.PricingDetail pd : pricingDetails.dealerIncentives) {
                    incentiveItems.add(new PricingItem(
                            pd.label,
                            pd.amount,
                            null,
                            null,
                            pd.code,
                            pd.expirationDate,
                            pd.disclosure,
                            pd.programId,
                            pd.revision.intValue(),
                            pd.purchaseType,
                            pd.seeDealer));
                }
                DealerIncentivesAdapter adapter = new DealerIncentivesAdapter(incentiveItems);
                dealerIncentivesRecycler.setAdapter(adapter);
                dealerIncentivesRecycler.setLayoutManager(new LinearLayoutManager(context));
            }

        } else {
            dealerIncentivesRecycler.setVisibility(View.GONE);
            dealerIncentivesDivider.setVisibility(View.GONE);
        }
        //Total Dealer Incentives
        if (pricingDetails.totalDealerIncentives != null) {
            totalDealerIncentivesText.setText(pricingDetails.totalDealerIncentives.label);
            totalDealerIncentivesAmountText.setText(pricingDetails.totalDealerIncentives.amount);
            totalDealerIncentivesLayout.setVisibility(View.VISIBLE);
        } else {
            totalDealerIncentivesLayout.setVisibility(View.GONE);
        }
        //Total Dealer Featured Price
        if (pricingDetails.totalDealerFeaturedPrice != null) {
            totalDealerFeaturedPriceText.setText(pricingDetails.totalDealerFeaturedPrice.label);
            totalDealerFeaturedPriceAmountText.setText(pricingDetails.totalDealerFeaturedPrice.amount);
            totalDealerFeaturedPriceDivider.setBackgroundColor(context.getResources().getColor(ColorResources.DarkBlack));
            totalDealerFeaturedPriceDivider.setVisibility(View.VISIBLE);
            totalDealerFeaturedPriceLayout.setVisibility(View.VISIBLE);
        } else {
            totalDealerFeaturedPriceLayout.setVisibility(View.GONE);
            totalDealerFeaturedPriceDivider.setVisibility(View.GONE);
        }
        //IOMs
        if (pricingDetails.ioms != null && pricingDetails.ioms.length > 0) {
            iomsRecycler.setVisibility(View.VISIBLE);
            ArrayList<PricingItem> iomsItems = new ArrayList<>();

            for(VinDetailsResponse.PricingDetail iom: pricingDetails.ioms) {
                iomsItems.add(new PricingItem(
						iom.label,
						iom.amount,
						null,
						null,
						iom.code,
						iom.expirationDate,
						iom.disclosure,
						iom.programId,
						iom.revision.intValue(),
						iom.purchaseType, iom.seeDealer
				));
			}
            IomsAdapter adapter = new IomsAdapter(iomsItems, this);
            iomsRecycler.setAdapter(adapter);
            iomsRecycler.setLayoutManager(new LinearLayoutManager(context));

        } else {
            iomsRecycler.setVisibility(View.GONE);
        }
        //Total Cash Allowance
        if (pricingDetails.totalCashAllowances != null) {
            totalCashAllowanceText.setText(pricingDetails.totalCashAllowances.label);
            totalCashAllowanceAmountText.setText(pricingDetails.totalCashAllowances.amount);
            totalCashAllowanceLayout.setVisibility(View.VISIBLE);

        } else {
            totalCashAllowanceLayout.setVisibility(View.GONE);
        }
        // Net Price
        if(pricingDetails.netPrice != null){
            netPriceText.setText(pricingDetails.netPrice.label);
            netPriceAmountText.setText(pricingDetails.netPrice.amount);
            netPriceDivider.setBackgroundColor(context.getResources().getColor(ColorResources.DarkBlack));
            netPriceDivider.setVisibility(View.VISIBLE);
            netPriceLayout.setVisibility(View.VISIBLE);

        } else {
            netPriceLayout.setVisibility(View.GONE);
            netPriceDivider.setVisibility(View.GONE);
        }
        // Dealer Fees
        if(pricingDetails.dealerFees != null && pricingDetails.dealerFees.length > 0) {
            dealerFeesHeaderLayout.setVisibility(View.VISIBLE);
            dealerFeesTitleText.setText(context.getString(StringResources.vehicleLocate_detailedPricing_dealerFeesColon));

            if (dealerFeesExpandIcon.getTag() == null) {
                dealerFeesRecycler.setVisibility(View.GONE);
                dealerFeesExpandIcon.setImageResource(DrawableIds.plus);
                dealerFeesExpandIcon.setTag(DrawableIds.plus);
            }
            dealerFeesHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dealerFeesExpandIcon.getTag().equals(DrawableIds.minus)) {
                        dealerFeesRecycler.setVisibility(View.GONE);
                        dealerFeesExpandIcon.setImageResource(DrawableIds.plus);
                        dealerFeesExpandIcon.setTag(DrawableIds.plus);
                    } else {
                        dealerFeesRecycler.setVisibility(View.VISIBLE);
                        dealerFeesExpandIcon.setImageResource(DrawableIds.minus);
                        dealerFeesExpandIcon.setTag(DrawableIds.minus);
                    }
                }
            });
            // Fee rows pass 0 as the revision instead of unboxing one, so fee entries need no
            // revision value.
            ArrayList<PricingItem> items2 = new ArrayList<>();
            for (VinDetailsResponse.PricingDetail pd : pricingDetails.dealerFees) {
                items2.add(new PricingItem(pd.label,
                        pd.amount,
                        pd.consumerFriendlyDescriptions,
                        pd.consumerFriendlyDescriptions,
                        pd.code,
                        pd.expirationDate,
                        pd.disclosure,
                        pd.programId,
						0,
						pd.purchaseType, pd.seeDealer));
            }

            DealerFeesAdapter dfAdapter = new DealerFeesAdapter(items2);
            dealerFeesRecycler.setAdapter(dfAdapter);
            dealerFeesRecycler.setLayoutManager(new LinearLayoutManager(context));

        } else {

            dealerFeesHeaderLayout.setVisibility(View.GONE);
            dealerFeesRecycler.setVisibility(View.GONE);
            dealerFeesDivider.setVisibility(View.GONE);
        }
        // Total Dealer Fees
        if(pricingDetails.totalDealerFees != null){
            totalDealerFeesText.setText(pricingDetails.totalDealerFees.label);
            totalDealerFeesAmountText.setText(pricingDetails.totalDealerFees.amount);
            totalDealerFeesLayout.setVisibility(View.VISIBLE);
            totalDealerFeesDivider.setVisibility(View.VISIBLE);

        } else {
            totalDealerFeesLayout.setVisibility(View.GONE);
            totalDealerFeesDivider.setVisibility(View.GONE);
        }

        // Net Price with Dealer Fees
        if (pricingDetails.netPriceWithDealerFees != null) {
            netPriceWithDealerFeesText.setText(pricingDetails.netPriceWithDealerFees.label);
            netPriceWithDealerFeesAmountText.setText(pricingDetails.netPriceWithDealerFees.amount);
            netPriceWithDealerFeesLayout.setVisibility(View.VISIBLE);
            netPriceWithDealerFeesDivider.setVisibility(View.VISIBLE);

        } else {
            netPriceWithDealerFeesLayout.setVisibility(View.GONE);
            netPriceWithDealerFeesDivider.setVisibility(View.GONE);
        }
        // Total GM Fees and Cash Allowances
        if (pricingDetails.totalGMDiscountAndCashAllowance != null) {
            totalGmFeesText.setText(pricingDetails.totalGMDiscountAndCashAllowance.label);
            totalGmFeesAmountText.setText(pricingDetails.totalGMDiscountAndCashAllowance.amount);
            totalGmFeesLayout.setVisibility(View.VISIBLE);

        } else {
            totalGmFeesLayout.setVisibility(View.GONE);
        }
        // GM Offers
        if (pricingDetails.gmOffers != null && pricingDetails.gmOffers.length > 0) {
            gmOffersHeaderTitleText.setVisibility(View.VISIBLE);
            gmOffersHeaderTitleDivider.setVisibility(View.VISIBLE);
            gmOffersRecycler.setVisibility(View.VISIBLE);
            gmOffersHeaderTitleText.setText(StringResources.vehicleLocate_detailedPricing_gmOffers);
            ArrayList<PricingItem> items3 = new ArrayList<>();
            for (VinDetailsResponse.PricingDetail pd : pricingDetails.gmOffers) {
                items3.add(new PricingItem(pd.label,
                        pd.amount,
                        null,
                        null,
                        pd.code,
                        pd.expirationDate,
                        pd.disclosure,
                        pd.programId,
						pd.revision.intValue(),
						pd.purchaseType,
						pd.seeDealer
				));
            }

            GmOffersAdapter gmAdapter = new GmOffersAdapter(items3, this);
            gmOffersRecycler.setAdapter(gmAdapter);
            gmOffersRecycler.setLayoutManager(new LinearLayoutManager(context));

        } else {
            gmOffersHeaderTitleText.setVisibility(View.GONE);
            gmOffersHeaderTitleDivider.setVisibility(View.GONE);
            gmOffersRecycler.setVisibility(View.GONE);
        }
        // Dealer Offers
        if (pricingDetails.dealerOffers != null && pricingDetails.dealerOffers.length > 0) {
            // Dealer offers mirror the section above: a header, a divider and a list built from
            // full PricingItems, with this fragment passed to the adapter as its callback.
            dealerOffersHeaderTitleText.setVisibility(View.VISIBLE);
            dealerOffersHeaderTitleDivider.setVisibility(View.VISIBLE);
            dealerOffersRecycler.setVisibility(View.VISIBLE);
            dealerOffersHeaderTitleText.setText(StringResources.vehicleLocate_detailedPricing_dealerOffers);
            ArrayList<PricingItem> items4 = new ArrayList<>();
            for (VinDetailsResponse.PricingDetail pd : pricingDetails.dealerOffers) {
                items4.add(new PricingItem(pd.label,
                        pd.amount,
                        null,
                        null,
                        pd.code,
                        pd.expirationDate,
                        pd.disclosure,
                        pd.programId,
						pd.revision.intValue(),
						pd.purchaseType,
						pd.seeDealer
				));
            }
            DealerOffersAdapter dealerOffersAdapter = new DealerOffersAdapter(items4, this);
            dealerOffersRecycler.setAdapter(dealerOffersAdapter);
            dealerOffersRecycler.setLayoutManager(new LinearLayoutManager(context));

        } else {
            dealerOffersHeaderTitleText.setVisibility(View.GONE);
            dealerOffersHeaderTitleDivider.setVisibility(View.GONE);
            dealerOffersRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the incentive PDF for one code. It builds an Incentive with only its program number
     * set, gives the dialog the language of the datasource's selected locale, and registers this
     * fragment as the dismiss listener. The dialog class's string form serves as the fragment tag.
     */
    public void showIncentivePdfDialog(String code) {
        FragmentManager fm = getFragmentManager();
        Incentive incentive = new Incentive();
        // The raw display code becomes the incentive's program number ("N/A" when empty) before it
        // is passed to the PDF dialog.
        incentive.programNumber = incentive.valueOrNa(code);
        VinIncentivesDetailPDFDialogFragment pdfDialog = VinIncentivesDetailPDFDialogFragment.newInstance(incentive, presenter.turboDatasource.getSelectedLocale().getLanguage());
        pdfDialog.setCallBack(this);
        pdfDialog.show(fm, VinIncentivesDetailPDFDialogFragment.class.toString());
    }
}
