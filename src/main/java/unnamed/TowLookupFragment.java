/*
 * Fragment that shows tow options for a TowPresenter, which calls back through the TowView
 * methods. Those calls show or hide loading, fill the capacity text and grid, or switch to the
 * no-data layout. onCreateView inflates and binds the views and, while presenter is null, builds
 * the modules and providers by hand. It then fills the inherited service fields and creates the
 * presenter. onStart and onStop add and remove a back-stack listener and forward to the presenter,
 * and onResume reloads options only after a pause.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.response.TowReverseWithCode;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class TowLookupFragment extends TowLookupView implements TowPresenter.TowView {

    /**
     * Created in onCreateView; onStart and onStop call it without a null check, relying on
     * onCreateView running before them.
     */
    public TowPresenter presenter;

    public LinearLayout disclaimerLayout;

    public LinearLayout dataLayout;

    public LinearLayout noDataLayout;

    public TextView towingCapacityText;

    /**
     * Set by onPause and never reset.
     */
    public boolean paused;

    public View rootView;

    /**
     * Made in showOptions only when the disclaimer layout exists; it stays null before that, which
     * the click handler checks.
     */
    public AlertDialog.Builder disclaimerDialog;

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showOptions(List<TowReverseWithCode> towReverseWithCodes, String towCapacity) {
        // The capacity is shown as plain text here but parsed as HTML for the dialog title.
        towingCapacityText.setText(towCapacity);
        dataLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        if (disclaimerLayout != null) {
            // Each call replaces the builder; every later click then creates and shows a new
            // dialog from it.
            disclaimerDialog = new AlertDialog.Builder(getActivity());
            disclaimerDialog.setTitle(Html.fromHtml(towCapacity));
            disclaimerDialog.setMessage(StringResources.turbo_towLookup_disclaimerText);
            disclaimerDialog.setPositiveButton(StringResources.common_ok, null);
            disclaimerDialog.setCancelable(false);
        }
        // A grid click passes the clicked string on to the presenter's selectTow.
        GridItemClickListener callback = new GridItemClickListener() {
            @Override
            public void onGridItemClick(String str) {
                ViewHelper.logDebug("onGridItemClick: ", str);
                presenter.selectTow(str);
            }
        };
        populateTable(new TowGridAdapter(context, callback),towReverseWithCodes);
    }

    @Override
    public void showError() {
        dataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.tow_lookup, container, false);
        towingCapacityText = (TextView) rootView.findViewById(ViewIds.towingCapacityId);
        disclaimerLayout = (LinearLayout) rootView.findViewById(ViewIds.bottomDisclaimerId);
        dataLayout = (LinearLayout) rootView.findViewById(ViewIds.dataLayoutId);
        noDataLayout = (LinearLayout) rootView.findViewById(ViewIds.noDataLayoutId);
        // Only layouts that contain the disclaimer get the underlined capacity text and the click
        // handler.
        if (disclaimerLayout != null) {
            towingCapacityText.setPaintFlags(towingCapacityText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            disclaimerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (disclaimerDialog != null) {
                        disclaimerDialog.show();
                    }
                }
            });
        }
        initToolbar(StringResources.turbo_towLookup_title);
        bindViews(rootView, getActivity());

        // DoubleCheck.provider wraps the datasource, view and starter factories so each returns
        // one cached instance; the ViewHelper providers are used as returned.
        if (presenter == null) {
            TurboApplication turboApplication = (TurboApplication) getActivity().getApplication();
            TowLookupModule towLookupModule = new TowLookupModule(this);
            ActivityModule activityModule = new ActivityModule(getActivity());
            ApplicationModule applicationModule = new ApplicationModule(turboApplication,getActivity());
            Preconditions.checkBuilderRequirement(towLookupModule, TowLookupModule.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            Provider datasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
            Provider configurationProvider = ViewHelper.turboConfigurationProvider(applicationModule);
            Provider feedbackProvider = ViewHelper.feedbackManagerProvider(applicationModule);
            Provider configurationManagerProvider = ViewHelper.configurationManagerProvider(applicationModule);
            Provider eventBusProvider = ViewHelper.eventBusProvider(applicationModule);
            Provider contextProvider = ViewHelper.contextProvider(applicationModule);
            Provider presenterProvider = DoubleCheck.provider(new TowViewFactory(towLookupModule));
            Provider requesterProvider = DoubleCheck.provider(new TowServiceStarterFactory(activityModule));

            this.turboDatasource = (AppPreferences) datasourceProvider.get();
            this.turboConfiguration = (TurboConfiguration) configurationProvider.get();
            this.feedbackManager = (FeedbackManager) feedbackProvider.get();
            this.configurationManager = (ConfigurationManager) configurationManagerProvider.get();
            this.eventBus = (EventBus) eventBusProvider.get();

            // datasourceProvider is cached, so the presenter gets the same AppPreferences instance
            // stored in turboDatasource above.
            presenter = new TowPresenter((Context) contextProvider.get(),(TowPresenter.TowView) presenterProvider.get(), (AppPreferences) datasourceProvider.get(), (EventBus) eventBusProvider.get(), (TowServiceStarter) requesterProvider.get());

        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation is skipped because paused is still false; after any
        // pause, every later resume reloads.
        if (presenter != null && paused) {
            presenter.loadTowOptions();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
        // The listener added here is removed in onStop, so it reacts only while the fragment is
        // started.
        presenter.onStart();
    }

    /** Back on this screen after the locate a row opened closed: its toolbar again. */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // getFragmentManager is null once detached; the title is restored only when this
            // fragment is the one found in its container id.
            if (getFragmentManager() != null && getFragmentManager().findFragmentById(getId()) == TowLookupFragment.this) {
                initToolbar(StringResources.turbo_towLookup_title);
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        presenter.onStop();
    }
}
