/*
 * Routes each validation result to the view: onItemValidated calls showSuccessN or showErrorN for
 * slot N and sets hasError on any failure. The caller reads hasError only after all checks have
 * run. Cancel and finish just delegate to the view, and edited day hours pass straight through to
 * applyItem. The presenter holds the datasource, context and event bus, while businessCard and
 * hoursOfOperation are assigned from outside when a card is saved.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.entitlement.TurboConfiguration;

/**
 * Presenter for the business card form; it maps validation results to seven field slots.
 */
public class BusinessCardEditPresenter extends BaseContextMenuPresenter {

    /**
     * Every callback goes to this view, which is set once in the constructor.
     */
    public BusinessCardView view;

    /**
     * Written by the view when a card is saved.
     */
    public BusinessCard businessCard;

    /**
     * Set once any field fails validation and never cleared here.
     */
    public boolean hasError = false;

    public Context context;

    public HoursOfOperation hoursOfOperation;

    /**
     * Contract for the view this presenter drives. Slots 0 to 6 of showErrorN and showSuccessN
     * each stand for one required field, and the getters return the form's values.
     */
    public interface BusinessCardView {
        void applyItem(CarSummary turboItem);

        void attachView(View view);

        void bindData(BusinessCard turboCard, HoursOfOperation hoursOfOperation);

        void clearFields();

        void closeScreen();

        void dismissKeyboard();

        void finish();

        String getCardNumber();

        String getCity();

        String getCode();

        String getCountryName();

        String getDescription();

        String getEmail();

        FormValidator getFormValidator();

        String getHint();

        CarSummary getItem1();

        CarSummary getItem2();

        CarSummary getItem3();

        CarSummary getItem4();

        CarSummary getItem5();

        CarSummary getItem6();

        CarSummary getItem7();

        String getLabel();

        String getLocale();

        String getName();

        String getPhone();

        String getPhone2();

        String getPostcode();

        String getState();

        String getSubtitle();

        String getTag();

        String getTitle();

        boolean isEnabled();

        boolean isValid();

        void openAddCard();

        void openTurboCard();

        void resetState();

        void showDefaultState();

        void showError0(String title, String message);

        void showError1(String title, String message);

        void showError2(String title, String message);

        void showError3(String title, String message);

        void showError4(String title, String message);

        void showError5(String title, String message);

        void showError6(String title, String message);

        void showProgress();

        void showSuccess0();

        void showSuccess1();

        void showSuccess2();

        void showSuccess3();

        void showSuccess4();

        void showSuccess5();

        void showSuccess6();
    }

    public void onCancelClick() {
        trackAnalyticEvent(DSALogEntry.EventAction.BusinessCardCancel);
        this.view.dismissKeyboard();
        // The screen closes first and the datasource is read afterwards. The choice therefore
        // follows the last saved card, not the form's unsaved contents.
        this.view.closeScreen();
        // After closing, opens the existing card if one is saved, otherwise the add-card screen.
        if (this.turboDatasource.getBusinessCard() != null) {
            this.view.openTurboCard();
        } else {
            this.view.openAddCard();
        }
    }

    public void finish() {
        // Only delegates; the view decides what happens after a save.
        this.view.finish();
    }

    /**
     * Takes back one day's hours edited in the business hours dialog.
     */
    public void onItemChanged(CarSummary businessHours) {
        // In BusinessCardEditFragment the entry's trackType picks the day, and values outside 0 to
        // 6 are dropped there.
        this.view.applyItem(businessHours);
    }

    /**
     * The datasource must already have a selected locale, because the constructor reads it.
     */
    public BusinessCardEditPresenter(BusinessCardView businessCardView, AppPreferences turboDatasource, TurboConfiguration turboConfiguration, Context context, EventBus eventBus) {
        this.view = businessCardView;
        this.turboDatasource = turboDatasource;
        this.context = context;
        // These values are read but not kept.
        this.turboDatasource.getSelectedLocale().getCountry();
        this.turboDatasource.getSelectedLocale().getLanguage();
        this.eventBus = eventBus;
    }

    /**
     * Index 0 to 6 selects the field slot; any other index is ignored and leaves hasError
     * unchanged.
     */
    public void onItemValidated(ValidationItem turboItem) {
        // Example: an item with index 3 and valid false calls showError3 with its title and
        // message and sets hasError.
        int index = turboItem.index;
        boolean isValid = turboItem.valid;
        String title = turboItem.title;
        String msg = turboItem.message;
        // Exactly one branch runs per call, chosen by index.
        if (index == 0) {
            if (isValid) {
                this.view.showSuccess0();
            } else {
                this.view.showError0(title, msg);
                // Every invalid result sets hasError, and valid results never reset it.
                this.hasError = true;
            }
        } else if (index == 1) {
            if (isValid) {
                this.view.showSuccess1();
            } else {
                this.view.showError1(title, msg);
                this.hasError = true;
            }
        } else if (index == 2) {
            if (isValid) {
                this.view.showSuccess2();
            } else {
                this.view.showError2(title, msg);
                this.hasError = true;
            }
        } else if (index == 3) {
            if (isValid) {
                this.view.showSuccess3();
            } else {
                this.view.showError3(title, msg);
                this.hasError = true;
            }
        } else if (index == 4) {
            if (isValid) {
                this.view.showSuccess4();
            } else {
                this.view.showError4(title, msg);
                this.hasError = true;
            }
        } else if (index == 5) {
            if (isValid) {
                this.view.showSuccess5();
            } else {
                this.view.showError5(title, msg);
                this.hasError = true;
            }
        } else if (index == 6) {
            if (isValid) {
                this.view.showSuccess6();
            } else {
                this.view.showError6(title, msg);
                this.hasError = true;
            }
        }
    }
}
