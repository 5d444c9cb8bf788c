/*
 * Ties the advanced search form to the event bus: onStart registers and onStop unregisters, so the
 * two subscriber methods only receive events between those calls. A FormValidatorEvent resets
 * errors and section colors, then builds and posts the FormSubmitEvent only if both the form
 * validator and isSearchValid pass. A ClearFormEvent just empties the form.
 */
package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.event.ClearFormEvent;

/**
 * Presenter of the advanced customer search form. A search needs a last name or organization
 * together with a postal code or city and state, or any one of email, phone, VIN and certificate
 * number; it is posted as a FormSubmitEvent.
 */
public class CustomerSearchAdvancedPresenter extends BasePresenter {

    public interface FormView {
        void setUpViews();
        FormValidator getFormValidator();
        void refreshFormValidation();
        void setSectionOneTextColor();
        void setSectionTwoTextColor();
        String getFirstName();
        String getLastName();
        String getOrganizationName();
        String getStreetAddress();
        String getCity();
        String getState();
        String getPostalCode();
        String getEmail();
        String getPhoneNumber();
        String getPhoneText();
        String getVin();
        void setVin(String vin);
        String getCertificateNumber();
        void clearForm();
        void showLastNameError();
        void showPostalCodeError();
        void showOrganizationError();
        void showCityError();
        void showStateError();
        void requestVinFocus();
        void setSectionOneErrorColor();
        void setSectionTwoErrorColor();
    }

    public Context context;
    public FormView view;
    public AppPreferences datasource;

    /**
     * eventBus is a field inherited from BasePresenter; it must be set here, before onStart
     * registers with it.
     */
    public CustomerSearchAdvancedPresenter(Context context, FormView view, AppPreferences datasource, AppEventBus eventBus) {
        this.context = context;
        this.view = view;
        this.datasource = datasource;
        this.eventBus = eventBus;
    }

    public void onCreateView() {
        view.setUpViews();
    }

    public void onStart() {
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(FormValidatorEvent event) {
        // Earlier errors go; the typed text stays (refreshFormValidation would empty the fields).
        view.getFormValidator().clearErrors();
        view.setSectionOneTextColor();
        view.setSectionTwoTextColor();
        // Because && short-circuits, isSearchValid runs only after the validator passes, so its
        // field errors appear only once the validator's own rules hold.
        if (view.getFormValidator().isValid() && isSearchValid()) {
            // The four empty strings fill constructor arguments this form does not supply; phone,
            // city and certificate number are set as fields after construction.
            FormSubmitEvent submit = new FormSubmitEvent(view.getFirstName(), view.getLastName(),
                    view.getOrganizationName(), "", "", view.getState(), view.getPostalCode(), view.getEmail(),
                    "", "", view.getVin(), view.getStreetAddress());
            submit.phone = view.getPhoneNumber();
            submit.city = view.getCity();
            submit.certificateNumber = view.getCertificateNumber();
            eventBus.post(submit);
        }
    }

    @Subscribe
    public void onEvent(ClearFormEvent event) {
        view.clearForm();
    }

    public boolean isSearchValid() {
        boolean hasName = !StringUtils.isEmpty(view.getLastName()) || !StringUtils.isEmpty(view.getOrganizationName());
        boolean hasCity = !StringUtils.isEmpty(view.getCity());
        boolean hasState = !StringUtils.isEmpty(view.getState());
        // A place is a postal code, or a city and a state together; a city alone does not count.
        boolean hasPlace = !StringUtils.isEmpty(view.getPostalCode()) || (hasCity && hasState);
        boolean hasContact = !StringUtils.isEmpty(view.getEmail()) || !StringUtils.isEmpty(view.getPhoneNumber())
                || !StringUtils.isEmpty(view.getVin()) || !StringUtils.isEmpty(view.getCertificateNumber());
        // Example: a last name with a city but no state gives hasName true, hasPlace false and
        // hasContact false. It falls through to the hasName branch and calls showStateError.
        if ((hasName && hasPlace) || hasContact) {
            return true;
        }
        // With a name but no place, only the missing place field is flagged: the state if a city
        // was given, the city if a state was given, otherwise the postal code.
        if (hasName) {
            if (hasCity) {
                view.showStateError();
            } else if (hasState) {
                view.showCityError();
            } else {
                view.showPostalCodeError();
            }
        } else if (hasPlace) {
            view.showLastNameError();
            view.showOrganizationError();
        } else {
            view.setSectionOneErrorColor();
            view.setSectionTwoErrorColor();
        }
        return false;
    }
}
