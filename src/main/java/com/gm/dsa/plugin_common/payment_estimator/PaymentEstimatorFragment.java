/*
 * Shows the payment estimator screen: a tab host with affordability, payment and, when allowed,
 * lease calculator tabs, plus a shared results area and a calculate button. onCreateView inflates
 * the layout once and injects dependencies through a new component. It then lets the presenter
 * register on the event bus and call back into setUpViews, which builds the tabs. As the
 * presenter's view, the fragment receives result label, value, focus and scroll updates from bus
 * events, and it reports which tab is current when the button is pressed. A global layout listener
 * keeps each tab's height equal to the scroll view height minus the results layout height.
 */
package com.gm.dsa.plugin_common.payment_estimator;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.CustomFragmentTabHost;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.custom.ui.StickyScrollViewNew;
import com.gm.dsa.plugin_common.payment_estimator.affordability.AffordabilityCalculatorTabFragment;
import com.gm.dsa.plugin_common.payment_estimator.common.CalculatorUtil;
import com.gm.dsa.plugin_common.payment_estimator.common.DecimalPointInputFilter;
import com.gm.dsa.plugin_common.payment_estimator.events.CalculateAffordability;
import com.gm.dsa.plugin_common.payment_estimator.events.CalculateEvent;
import com.gm.dsa.plugin_common.payment_estimator.events.CalculateLease;
import com.gm.dsa.plugin_common.payment_estimator.events.CalculatePayment;
import com.gm.dsa.plugin_common.payment_estimator.lease.LeaseCalculatorTabFragment;
import com.gm.dsa.plugin_common.payment_estimator.payment.PaymentCalculatorTabFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashSet;

import unnamed.ApplicationModule;
import unnamed.BaseToolbarFragment;
import unnamed.ContextModule;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.StyleResources;
import unnamed.ToolbarHelper;
import unnamed.TurboApplication;
import unnamed.ViewIds;

/**
 * Fragment hosting the affordability, payment and lease calculator tabs.
 */
@SuppressWarnings("WeakerAccess")
public class PaymentEstimatorFragment extends BaseToolbarFragment implements PaymentEstimatorFragmentPresenter
        .PaymentEstimatorFragmentView {

    public static final String TAG = PaymentEstimatorFragment.class.getSimpleName();
    public PaymentEstimatorFragmentPresenter presenter;
    public LinearLayout resultsLayout;
    public TurboTextView resultsLabel;
    public TurboTextView resultsValue;
    public StickyScrollViewNew scrollView;
    public CustomFragmentTabHost customFragmentTabHost;
    public TabHost.TabSpec loadTabContent;
    /**
     * Holds the three tags in insertion order, and setUpTabHost reads them back by index 0, 1 and
     * 2. The tag strings must differ: a duplicate would shrink the set and push a later index
     * outside the toArray() result.
     */
    public LinkedHashSet<String> tabTagsHash;
    public EditText dummyResultsView;
    public String[] tabTags;
    public String affordabilityTabTag;
    public String paymentTabTag;
    public String leaseTabTag;
    public View mainLayout;
    public LayoutInflater inflater;
    public Button resultsButton;
    public static String DOWN_PAYMENT = "DOWN_PAYMENT";
    public static String TRADE_VALUE = "TRADE_VALUE";
    public static String SALES_TAX = "SALES_TAX";
    public static String FEE = "FEE";
    public static String INTEREST_RATE = "INTEREST_RATE";
    public static String LOAN_TERM = "LOAN_TERM";
    /**
     * Runs on every layout pass of mainLayout and does nothing while the fragment is not added.
     * tabTags always lists all three tags, so the lease tag can find no fragment; the resulting
     * null fails the instanceof check and is skipped. Example: a 1200 px scroll view and a 200 px
     * results layout give each tab a height of 1000.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isAdded()) {
                if (tabTags != null)
                    for (int i = 0; i < tabTags.length; i++) {
                        Fragment fragment = getChildFragmentManager().findFragmentByTag(tabTags[i]);
                        if (fragment instanceof ChildTabEstimatorFragment) {
                            ((ChildTabEstimatorFragment) fragment).setHeight(scrollView.getHeight() -
                                    resultsLayout.getHeight());
                        }
                    }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // mainLayout is kept across view recreations, so only the first call inflates it; the view
        // lookups, injection and presenter setup still run on every call.
        if (mainLayout == null) {
            mainLayout = inflater.inflate(LayoutResources.payment_estimator, container, false);
        }

        initToolbar(getString(StringResources.turbo_estimatorCommon_title));
        resultsLayout = (LinearLayout) mainLayout.findViewById(ViewIds.results_layout);
        resultsLabel = (TurboTextView) mainLayout.findViewById(ViewIds.result_label);
        resultsValue = (TurboTextView) mainLayout.findViewById(ViewIds.result_value);
        dummyResultsView = (EditText) mainLayout.findViewById(ViewIds.dummy_invisible_result_view);
        resultsButton = (Button) mainLayout.findViewById(ViewIds.calculate_button);
        TurboApplication globalApplication = (TurboApplication) getActivity().getApplication();
        // A new component, and with it a new presenter, is built on each call, so form data saved
        // in an earlier presenter does not carry over.
        DaggerPaymentEstimatorComponent
                .builder()
                .paymentEstimatorModule(new PaymentEstimatorModule(this, this.getActivity(),
                        ContextModule.provideContext(getActivity())))
                .commonModule(new ApplicationModule(globalApplication, getActivity()))
                .build()
                .inject(this);
        // presenter.onCreateView registers on the bus and calls back into setUpViews, so the tab
        // host exists before onStart runs.
        presenter.trackAnalytics(DSALogEntry.Event.PaymentEstimator);
        presenter.onCreateView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ToolbarHelper.hideContentView();
        return mainLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        // Relies on customFragmentTabHost, which setUpViews assigned during onCreateView; onStart
        // follows onCreateView in the fragment lifecycle.
        reducePaddingForCurrentTabHeaderOnPhone();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes this presenter's bus subscription while the fragment is stopped; onStart
        // registers it again.
        presenter.onStop();
        View view = getView();
        // Closes the soft keyboard through the root view's window token, and is skipped when there
        // is no view.
        if (view != null && view.getContext() != null) {
            InputMethodManager imm = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void setUpViews() {
        // An empty bundle means the tabs always start without restored state. The retained layout
        // keeps its tabs, so they are set up only once.
        if (customFragmentTabHost == null) {
            setUpTabHost(new Bundle());
        }

        resultsValue.setFilters(new InputFilter[]{new DecimalPointInputFilter(2)});
        resultsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calculate call runs first, so the presenter's event field already holds this
                // click's calculation when the analytics event is tracked.
                presenter.onCalculateButtonClicked();
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.PaymentestimatorCalculate);
            }
        });
    }

    private void setUpTabHost(Bundle savedInstanceState) {
        scrollView = (StickyScrollViewNew) mainLayout.findViewById(ViewIds.scroll_view);
        customFragmentTabHost = (CustomFragmentTabHost) mainLayout.findViewById(android.R.id.tabhost);
        // Tab fragments live in the child fragment manager, which is where findFragmentByTag later
        // looks them up.
        customFragmentTabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
        // Localized tab titles double as the tab tags, so every fragment lookup by tag depends on
        // these strings.
        affordabilityTabTag = getString(StringResources.turbo_estimatorCommon_affordability);
        paymentTabTag = getString(StringResources.turbo_estimatorCommon_payment);
        leaseTabTag = getString(StringResources.turbo_estimatorCommon_lease);
        tabTags = new String[]{affordabilityTabTag, paymentTabTag, leaseTabTag};
        tabTagsHash = new LinkedHashSet<>();
        tabTagsHash.add(affordabilityTabTag);
        tabTagsHash.add(paymentTabTag);
        tabTagsHash.add(leaseTabTag);
        // tabChangeListener is a field initializer, so it is already set here even though it is
        // declared further down.
        customFragmentTabHost.setTabChangeListener(this.tabChangeListener);
        customFragmentTabHost.addTab(getTabDetails((String) tabTagsHash.toArray()[0]),
                AffordabilityCalculatorTabFragment.class, savedInstanceState);
        customFragmentTabHost.addTab(getTabDetails((String) tabTagsHash.toArray()[1]),
                PaymentCalculatorTabFragment.class, savedInstanceState);
        // The affordability and payment tabs are always added. The lease tab depends on the user
        // type and on a per-locale feature flag, both checked by the presenter.
        if (presenter.shouldShowLeaseTab()) {
            customFragmentTabHost.addTab(getTabDetails((String) tabTagsHash.toArray()[2]),
                    LeaseCalculatorTabFragment.class, savedInstanceState);
        }
        customFragmentTabHost.setupTabs();
        // Added once per fragment instance, because setUpTabHost only runs while
        // customFragmentTabHost is null.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener() {
        @Override
        public void onTabChanged(String tabId) {
            // Each tab switch moves focus to the dummy results field and, on phones, clears the
            // padding of the newly selected tab header.
            setFocusToResults();
            reducePaddingForCurrentTabHeaderOnPhone();
        }
    };

    private TabHost.TabSpec getTabDetails(String tag) {
        loadTabContent = customFragmentTabHost.newTabSpec(tag);
        // The header is inflated without a parent and shows the tag text in the unselected tab
        // style; the spec is also stored in loadTabContent, which each call overwrites.
        View tabView = inflater.inflate(LayoutResources.tab_segment_header, null);
        TextView textView = (TextView) tabView.findViewById(ViewIds.textViewTabHeaderText);
        textView.setText(tag);
        textView.setTextAppearance(getActivity(), StyleResources.dsa_unselected_tab_text);
        loadTabContent.setIndicator(tabView);
        return loadTabContent;

    }

    private Fragment getTabFragment(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    private Fragment getCurrentTabFragment() {
        String tag = customFragmentTabHost.getCurrentTabTag();
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public CalculateEvent getCalculateEventForCurrentTab() {
        Fragment fragment = getCurrentTabFragment();
        CalculateEvent calculateEvent;
        if (fragment instanceof PaymentCalculatorTabFragment) {
            calculateEvent = new CalculatePayment("payment");
        } else if (fragment instanceof AffordabilityCalculatorTabFragment) {
            calculateEvent = new CalculateAffordability("affordability");
        } else if (fragment instanceof LeaseCalculatorTabFragment) {
            calculateEvent = new CalculateLease("lease");
        } else {
            calculateEvent = new CalculateEvent();
        }
        return calculateEvent;
    }

    @Override
    public void setFocusToResults() {
        dummyResultsView.requestFocus();
    }

    @Override
    public void setResultsLabel(String label) {
        resultsLabel.setText(label);
    }

    @Override
    public void setResultsValue(double value) {
        // A negative value clears the field instead of showing a number. Otherwise the
        // Double.toString form, for example "1234.5" for 1234.5, is formatted for the selected
        // locale.
        if (value < 0) {
            resultsValue.setText("");
        } else {
            String formatted = CalculatorUtil.convertToDisplayText(Double.toString(value), presenter.getSelectedLocale());
            resultsValue.setText(formatted);
        }
    }

    @Override
    public void moveScrollView(int[] viewLocation, int x, int y) {
        // Only a request with y equal to 0 scrolls, and it scrolls to (x, 0); viewLocation is not
        // used.
        if (y == 0)
            scrollView.smoothScrollTo(x, y);
    }

    private void reducePaddingForCurrentTabHeaderOnPhone() {
        // When isTablet() is false, the current tab header's tabHeaderLayout loses all of its
        // padding.
        if (!isTablet()) {
            View view = customFragmentTabHost.getTabWidget().getChildTabViewAt(customFragmentTabHost
                    .getCurrentTab());
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(ViewIds.tabHeaderLayout);
            relativeLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Rounds half up at the given scale, using the exact binary value of the double. Example:
     * round(1.25, 1) gives 1.3 and round(2.5, 0) gives 3.0, since both inputs are exact in binary.
     * Negative places throw IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
}
