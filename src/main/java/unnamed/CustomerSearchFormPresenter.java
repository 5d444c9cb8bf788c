/*
 * Drives a customer search form. On a FormValidatorEvent or a direct performSearch call, it runs
 * the view's field validator and then its own combination rules. Only if both pass does it post a
 * FormSubmitEvent built from the view's fields on the event bus. It also reacts to bus events that
 * supply a selected vehicle's VIN or ask for the form to be cleared. Bus registration is made in
 * onCreateView and onStart and removed in onStop, so events arrive only between those calls.
 */
package unnamed;

import android.content.Context;
import android.util.Patterns;

import com.gm.dsa.core.sdk.event.ClearFormEvent;
import com.gm.dsa.core.sdk.event.SelectedVinEvent;
import com.gm.dsa.rest.sdk.response.LookUpResponse;

public class CustomerSearchFormPresenter extends BasePresenter {
    public CustomerSearchView view;
    public Context context;

    /**
     * Assigns turboDatasource and eventBus, which come from the parent type, then calls
     * setUpViews, so the view must be ready to build its widgets when the presenter is
     * constructed.
     */
    public CustomerSearchFormPresenter(Context context, CustomerSearchView view, AppPreferences datasource, EventBus eventBus){
        this.context = context;
        this.view = view;
        this.turboDatasource = datasource;
        this.eventBus = eventBus;
        view.setUpViews();
    }

    public void performSearch(FormValidator validator) {
        // Validation marks are reset first, so a pass or failure reflects only this attempt.
        view.resetValidationState();
        // Short-circuit evaluation means isSearchValid runs only after the validator passes, so
        // its field clearing happens only then.
        if(validator.isValid() && isSearchValid()){
            // Country goes in twice, once as typed and once normalized by StringUtils.normalize;
            // the phone number is set on the event afterwards as a field.
            FormSubmitEvent event = new FormSubmitEvent(view.getFirstName(), view.getLastName(), view.getOrganization(),
                    view.getSecondaryName(), view.getPreferredName(), view.getState(), view.getPostalCode(),
                    view.getEmail(), view.getCountry(), StringUtils.normalize(view.getCountry()),
                    view.getVin(), view.getStreetAddress());
            event.phone = view.getPhoneNumber();
            eventBus.post(event);
        }
        else {
            Object[] args = new Object[0];
            if (args.length != 0) {
                String.format("validateForm: failed validation. No customer search performed", args);
            }
        }
    }

    public void onCreateView(){
        eventBus.register(this);
    }

    @Subscribe
    public void onEvent(FormValidatorEvent event){
        performSearch(view.getFormValidator());
    }

    public void onStart() {
        eventBus.register(this);
    }

    public void onStop() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(SelectedVinEvent event){
        // Both a null vehicle and a blank VIN lead to the no-vehicle message.
        if(event.getVehicle() != null && !StringUtils.isEmpty(event.getVehicle().vin)) {
            setVinFromVehicle(event.getVehicle());
        } else {
            view.showNoVehicleMessage();
        }
    }

    @Subscribe
    public void onEvent(ClearFormEvent event){
        view.clearForm();
    }

    public boolean isSearchValid() {
        // Each criterion counts only when its field is non-empty and matches a pattern read from
        // string resources; email uses the platform email pattern on the lowercased text, and
        // street address only needs to be non-empty.
        boolean hasFirstName = !StringUtils.isEmpty(view.getFirstName()) && view.getFirstName().matches(context.getString(ResourceIds2.customerSearch_search_NameRegex));
        boolean hasLastName = !StringUtils.isEmpty(view.getLastName()) && view.getLastName().matches(context.getString(ResourceIds2.customerSearch_search_NameRegex));
        boolean hasOrganization = !StringUtils.isEmpty(view.getOrganization()) && view.getOrganization().matches(context.getString(ResourceIds2.customerSearch_search_organizationRegex));
        boolean hasSecondaryName = !StringUtils.isEmpty(view.getSecondaryName()) && view.getSecondaryName().matches(context.getString(ResourceIds2.customerSearch_search_NameRegex));
        boolean hasPreferredName = !StringUtils.isEmpty(view.getPreferredName()) && view.getPreferredName().matches(context.getString(ResourceIds2.customerSearch_search_NameRegex));
        boolean hasState = !StringUtils.isEmpty(view.getState()) && view.getState().matches(context.getString(ResourceIds2.customerSearch_search_stateRegex));
        boolean hasPostalCode = !StringUtils.isEmpty(view.getPostalCode()) && view.getPostalCode().matches(context.getString(ResourceIds2.customerSearch_search_postalCodeRegex));
        boolean hasEmail = !StringUtils.isEmpty(view.getEmail()) && Patterns.EMAIL_ADDRESS.matcher(view.getEmail().toLowerCase()).matches();
        boolean hasPhoneNumber = !StringUtils.isEmpty(view.getPhoneNumber()) && view.getPhoneNumber().matches(context.getString(ResourceIds2.customerSearch_search_phoneNumberRegex));
        boolean hasVin = !StringUtils.isEmpty(view.getVin()) && view.getVin().matches(context.getString(ResourceIds2.customerSearch_search_vinRegex));
        boolean hasAddress = !StringUtils.isEmpty(view.getStreetAddress());

        // First name and organization are not part of this test, so a form whose only criterion is
        // an organization ends at showNoCriteriaMessage.
        boolean noNameCriteria = !hasFirstName && !hasLastName && !hasSecondaryName && !hasPreferredName && !hasState
                && !hasPostalCode;
        boolean noContactCriteria = !hasEmail && !hasPhoneNumber && !hasVin && !hasAddress;

        // Example: last name Smith plus a valid postal code passes; last name plus state passes
        // only with a preferred name as well; any single contact criterion passes alone.
        if ((hasLastName && hasPostalCode)
                || (hasLastName && hasPreferredName && hasState)
                || (hasOrganization && hasPostalCode)
                || (hasOrganization && hasPreferredName && hasState)
                || (hasSecondaryName && hasPreferredName && hasState)
                || hasPhoneNumber
                || hasEmail
                || hasVin
                || hasAddress) {
            return true;
        }

        // Any contact criterion has already returned true above, so only name-type criteria reach
        // here; fields that cannot help are cleared and false is returned without the no-criteria
        // message.
        if (!noNameCriteria || !noContactCriteria) {

            if (noContactCriteria) {
                // Example: when only a first name is filled, first name and organization are
                // cleared, plus secondary name, state and postal code, none of which counted.
                if (!hasLastName && !hasOrganization) {
                    view.clearFirstName();
                    view.clearOrganization();
                    if (!hasPreferredName) view.clearSecondaryName();
                    if (!hasState) view.clearState();
                    if (!hasPostalCode) view.clearPostalCode();
                } else if (!hasPostalCode && !hasPreferredName && hasState) {
                    view.clearPostalCode();
                    view.clearSecondaryName();
                } else if (!hasPostalCode && hasPreferredName && !hasState) {
                    view.clearPostalCode();
                    view.clearState();
                }
                view.clearValidationErrors();
            }
            return false;
        }

        view.showNoCriteriaMessage();
        view.clearValidationErrors();
        return false;
    }

    /**
     * Form operations the presenter needs: field getters read for validation and for the event,
     * clear methods used when criteria are incomplete, and messages for no vehicle or no criteria.
     */
    public interface CustomerSearchView {
        void setUpViews();
        FormValidator getFormValidator();
        String getFirstName();
        String getLastName();
        String getOrganization();
        String getSecondaryName();
        String getPreferredName();
        String getState();
        String getPostalCode();
        String getEmail();
        String getPhoneNumber();
        String getCountry();
        String getVin();
        String getStreetAddress();
        void clearFirstName();
        void clearOrganization();
        void clearSecondaryName();
        void clearState();
        void clearPostalCode();
        void resetValidationState();
        void clearValidationErrors();
        void clearForm();
        void showNoVehicleMessage();
        void setVin(String vin);
        void showNoCriteriaMessage();
    }

    /**
     * Only a non-empty VIN reaches the view; a null vehicle or blank VIN leaves the field as it
     * is.
     */
    public void setVinFromVehicle(LookUpResponse.Vehicle selectedVehicle){
        if(selectedVehicle != null && !StringUtils.isEmpty(selectedVehicle.vin)){
            view.setVin(selectedVehicle.vin);
        }
    }
}
