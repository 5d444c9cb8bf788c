/*
 * The first onCreateView builds the fragment's dependencies by hand. Providers made from an
 * application component module supply the preferences, configuration, feedback and configuration
 * managers and the event bus into inherited fields. A SpecificationsPresenter is then made from
 * preferences and bus. onResume attaches the fragment to that presenter, and the filter callbacks
 * forward each UI change to it together with an analytics event. onCreateView must run before
 * onResume and the filter callbacks, because they use the presenter without a null check.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.response.Specifications;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Specifications screen driven by a presenter. The view is inflated and wired once, then reused by
 * later onCreateView calls.
 */
public class SpecificationsFragment extends SpecificationsFilterFragment implements SpecificationsPresenter.SpecificationsView {

   /**
    * Created once in the first onCreateView and null until then.
    */
   public SpecificationsPresenter presenter;

   /**
    * The cached root view; once it is set, later onCreateView calls skip all wiring and return it.
    */
   public View view;

   @Override public void onLoadStarted() {
      super.onLoadStarted();
   }

   @Override public void showSpecifications(List<Specifications> specifications) {
      // Null or empty lists are ignored, as is a call made before the presenter exists.
      if (specifications != null && specifications.size() > 0) {
         if (presenter != null) {
            // Besides the list, the presenter supplies the trim titles, trim options, body styles
            // and filter flag the superclass needs to draw the screen.
            super.setSpecifications(specifications, presenter.getTrimTitles(), presenter.getTrimOptions(), presenter.getBodyStyles(), presenter.getFiltersVisible());
         }
      }
   }

   @Override public void onNoSpecifications() {
      super.onNoSpecifications();
   }

   @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Wiring runs only with the first view, so the presenter and fields are created once per
      // fragment instance.
      if (view == null) {
         view = inflater.inflate(R.layout.specification_common, container, false);
         // Runs before the fields below are assigned by this method, so it receives only the view
         // and the activity.
         initViews(view,  getActivity());
         TurboApplication turboApplication = (TurboApplication) getActivity().getApplication();
         SpecificationsModule specificationsModule = new SpecificationsModule(this);
         getActivity();
         FragmentActivity activity = getActivity();
         ApplicationComponentModule appComponentModule = new ApplicationComponentModule(turboApplication, activity);

         // Dagger's checkBuilderRequirement throws an IllegalStateException for a null module;
         // both were constructed just above.
         Preconditions.checkBuilderRequirement(specificationsModule, SpecificationsModule.class);
         Preconditions.checkBuilderRequirement(appComponentModule, ApplicationComponentModule.class);


         // DoubleCheck.provider memoizes, so every get on this provider returns the same
         // preferences object.
         Provider turboDatasourceProvider = DoubleCheck.provider(new ProviderModule(appComponentModule));

         Provider turboConfigurationProvider = HtmlBuilder
               .turboConfigurationProvider(appComponentModule);
         Provider feedbackManagerProvider = HtmlBuilder
               .feedbackManagerProvider(appComponentModule);
         Provider configurationManagerProvider = HtmlBuilder
               .configurationManagerProvider(appComponentModule);
         Provider eventBusProvider = HtmlBuilder
               .eventBusProvider(appComponentModule);
         // Memoized in the same way; the view it yields is fetched below but not stored in a
         // field.
         Provider specificationsviewProvider =
               DoubleCheck.provider(new ProvidedObjectFactory(specificationsModule));
         // These assignments go to fields inherited from the superclass, since this class declares
         // none of them.
         turboDatasource = (AppPreferences) turboDatasourceProvider.get();
         turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
         feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
         configurationManager = (ConfigurationManager) configurationManagerProvider.get();
         eventBus = (EventBus) eventBusProvider.get();


         SpecificationsPresenter.SpecificationsView specificationsView = (SpecificationsPresenter.SpecificationsView) specificationsviewProvider
               .get();
         // These locals shadow the fields. The presenter gets new get() results rather than the
         // values assigned just above.
         AppPreferences turboDatasource = (AppPreferences) turboDatasourceProvider.get();
         EventBus eventBus =
               (EventBus) eventBusProvider.get();

         // The presenter receives only preferences and bus; the view is attached later, in
         // onResume.
         presenter = new SpecificationsPresenter(turboDatasource, eventBus);
      }

      return view;
   }

   @Override public void onPause() {
      super.onPause();

   }

   @Override public void onResume() {
      super.onResume();
      // Analytics fire only while the fragment is visible. attachView runs on every resume,
      // relying on onCreateView having set the presenter.
      if (isVisible()) {
         // presenter must already be set here, so onResume before the first onCreateView would
         // throw a NullPointerException.
         presenter.trackAnalyticEvent(DSALogEntry.EventAction.SpecsCapacities);
      }
      presenter.attachView(this);
   }

   @Override public void onFiltersVisibilityChanged(boolean filtersVisible) {
      // The presenter keeps the filter flag that showSpecifications passes back to
      // setSpecifications.
      presenter.setFiltersVisible(filtersVisible);
   }

   @Override public void setTrimOptions(List<String> trimMap) {
      // This list goes to setBodyStyles and is tracked as SpecsBodystyle. A copy is passed, so
      // later changes to the caller's list do not reach the presenter.
      presenter.trackAnalyticEvent(DSALogEntry.EventAction.SpecsBodystyle);
      presenter.setBodyStyles(new ArrayList<>(trimMap));
   }

   @Override public void setBodyStyleOptions(List<String> bodyStyleMap) {
      // This list goes to setDriveTypes and is tracked as SpecsDrive. It is passed as a copy.
      presenter.trackAnalyticEvent(DSALogEntry.EventAction.SpecsDrive);
      presenter.setDriveTypes(new ArrayList<>(bodyStyleMap));
   }

   @Override public void setDriveTypeOptions(List<String> checkedDriveeMap) {
      // This list goes to setTrims and is tracked as SpecsTrim. It is passed as a copy.
      presenter.trackAnalyticEvent(DSALogEntry.EventAction.SpecsTrim);
      presenter.setTrims(new ArrayList<>(checkedDriveeMap));
   }
}
