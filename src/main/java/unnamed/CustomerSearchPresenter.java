package unnamed;

import android.content.Context;

import com.gm.dsa.core.sdk.event.ClearFormEvent;

/**
 * Presenter of the general customer search form. On the search button's FormValidatorEvent it
 * checks the fields and the form's rule (last name with postal code, or any one of email, phone
 * and VIN) and posts a FormSubmitEvent when the search can be made.
 */
public class CustomerSearchPresenter extends BasePresenter {

    public interface View {
        void setUpViews();
        FormValidator getFormValidator();
        void revalidate();
        String getLastName();
        String getPostalCode();
        String getEmail();
        String getPhone();
        String getPhoneDigits();
        String getVin();
        void setVin(String vin);
        void clearForm();
        void highlightSectionOne();
        void highlightSectionTwo();
        void showLastNameError();
        void showPostalCodeError();
        void focusVin();
    }

    public Context context;
    public View view;
    public AppPreferences datasource;

    public CustomerSearchPresenter(Context context, View view, AppPreferences datasource, AppEventBus eventBus) {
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
        // The fields are checked again first, so isValid reflects the current text.
        view.revalidate();
        // isSearchValid runs only when the field checks pass.
        if (view.getFormValidator().isValid() && isSearchValid()) {
            // Only last name, postal code, email and VIN are filled in; all other fields are sent
            // empty.
            FormSubmitEvent submit = new FormSubmitEvent("", view.getLastName(), "", "", "", "",
                    view.getPostalCode(), view.getEmail(), "", "", view.getVin(), "");
            // The phone is sent as getPhoneDigits, not as the typed text.
            submit.phone = view.getPhoneDigits();
            eventBus.post(submit);
        }
    }

    @Subscribe
    public void onEvent(ClearFormEvent event) {
        view.clearForm();
    }

    /**
     * Section one needs both last name and postal code; any one field of section two is enough.
     * An incomplete section one marks its missing field; an empty form marks both sections.
     */
    public boolean isSearchValid() {
        boolean hasLastName = !StringUtils.isEmpty(view.getLastName());
        boolean hasPostalCode = !StringUtils.isEmpty(view.getPostalCode());
        boolean hasContact = !StringUtils.isEmpty(view.getEmail()) || !StringUtils.isEmpty(view.getPhoneDigits())
                || !StringUtils.isEmpty(view.getVin());
        // Examples: last name with postal code passes, a phone alone passes, and a last name alone
        // marks the postal code.
        if ((hasLastName && hasPostalCode) || hasContact) {
            return true;
        }
        if (hasLastName) {
            view.showPostalCodeError();
        } else if (hasPostalCode) {
            view.showLastNameError();
        } else {
            view.highlightSectionOne();
            view.highlightSectionTwo();
        }
        return false;
    }
}
