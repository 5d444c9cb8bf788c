/*
 * onCreateView binds fifteen text fields, seven error labels, seven day labels, the check boxes
 * and the buttons, then fills them from storage through showDefaultState. Validation runs through
 * BusinessCardEditPresenter, which calls showErrorN or showSuccessN to show or hide errorViews[N];
 * save reads the presenter's hasError flag after all seven checks. Day hours live in the shared
 * hours object, which only applyItem writes, refreshing the matching day label as it does. The
 * hours dialog receives the presenter, whose onItemChanged passes an edited day back to applyItem.
 * A successful save writes the card and its options to turboDatasource and switches to the card
 * screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.TurboEditTextView;
import com.gm.dsa.plugin_business_card.businessCardEdit.camera.CameraActivity;

import java.io.File;
import java.io.IOException;

/**
 * The business card screen of the business card plugin: the form that edits the staff member's
 * card (photo, salesperson and dealership details, hours of operation, e-mail options). Opened from
 * the side menu with a card already saved, it shows the card (BusinessCardFragment) instead; the
 * card's edit button opens the form again with fromTabSwitch set. The view's getTag() is the
 * fragment's own (final) tag.
 */
public class BusinessCardEditFragment extends BaseFragment implements BusinessCardEditPresenter.BusinessCardView {

    /**
     * Request code that links the camera result in onActivityResult back to the take-photo button.
     */
    public static final int REQUEST_PHOTO = 1;
    /**
     * Intent extra under which the camera result carries the photo's file path.
     */
    public static final String PHOTO_EXTRA = "com.gm.dsa.CameraActivity.MESSAGE";

    /** Set by the card preview's edit button so the form is shown even when a card is saved. */
    public static boolean fromTabSwitch;

    /** The seven checked fields, in the order of the presenter's slots 0 to 6. */
    public static final int[] REQUIRED_MESSAGES = {
            StringResourceIds.businessCard_editView_requiredField,
            StringResourceIds.businessCard_editView_requiredField,
            StringResourceIds.businessCard_editView_dealershipNameRequired,
            StringResourceIds.businessCard_editView_dealershipAddressRequired,
            StringResourceIds.businessCard_editView_dealershipCityRequired,
            StringResourceIds.businessCard_editView_dealershipStateRequired,
            StringResourceIds.businessCard_editView_requiredField};

    /**
     * Created in onCreateView before any listener can fire, with this fragment as its view.
     */
    public BusinessCardEditPresenter presenter;
    public FormValidator formValidator;
    public View rootView;
    public ImageView photoView;
    public EditText firstName, lastName, jobTitle, dealershipName, street, city, state, zip, mainLine, fax,
            workNumber, extension, mobileNumber, email, url;
    /**
     * Index i is the error label for required slot i. showError fills and shows it; showSuccess
     * hides it.
     */
    public TextView[] errorViews = new TextView[7];
    /**
     * Index 0 is Monday through 6 Sunday, matching trackType in applyItem.
     */
    public TextView[] dayViews = new TextView[7];
    public CheckBox includeInEmail, includeHours, shareAsContact;
    /**
     * Path of the photo now shown. It is null after delete or when the card has none, and save
     * reads it.
     */
    public String photoPath;
    /**
     * Replaced in bindData and never null after that. Once bindData or save has run, every day
     * holds an entry.
     */
    public HoursOfOperation hours;
    /** Whether the saved card is shown instead of the form once this screen resumes. */
    public boolean showCardFirst;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The datasource and event bus must be set before the presenter is built, because the
        // presenter keeps both.
        TurboApplication application = (TurboApplication) getActivity().getApplication();
        turboDatasource = application.getAppPreferences();
        eventBus = application.getEventBus();
        presenter = new BusinessCardEditPresenter(this, turboDatasource, turboConfiguration, getContext(), eventBus);
        // rootView must be set here, before any findViewById call below.
        attachView(inflater.inflate(R.layout.business_card_edit, container, false));
        // From the side menu a saved card is shown rather than the form.
        showCardFirst = !fromTabSwitch && turboDatasource.getBusinessCard() != null;
        // Cleared at once so the flag affects only this creation. A later open from the side menu
        // shows the saved card again.
        fromTabSwitch = false;

        photoView = (ImageView) rootView.findViewById(R.id.card_edit_photo);
        firstName = field(R.id.card_edit_first_name, StringResourceIds.businessCard_editView_enterFirstName);
        lastName = field(R.id.card_edit_last_name, StringResourceIds.businessCard_editView_enterLastName);
        jobTitle = field(R.id.card_edit_job_title, StringResourceIds.businessCard_editView_enterJobTitle);
        dealershipName = field(R.id.card_edit_dealership_name, StringResourceIds.businessCard_editView_enterDealershipName);
        street = field(R.id.card_edit_street, StringResourceIds.businessCard_editView_enterAddress);
        city = field(R.id.card_edit_city, StringResourceIds.businessCard_editView_enterCity);
        state = field(R.id.card_edit_state, StringResourceIds.businessCard_editView_enterState);
        zip = field(R.id.card_edit_zip, StringResourceIds.businessCard_editView_enterPostalCode);
        mainLine = field(R.id.card_edit_main_line, StringResourceIds.businessCard_editView_enterMainPhoneNumber);
        fax = field(R.id.card_edit_fax, StringResourceIds.businessCard_editView_enterFax);
        workNumber = field(R.id.card_edit_work_number, StringResourceIds.businessCard_editView_enterDirectLine);
        extension = field(R.id.card_edit_extension, StringResourceIds.businessCard_editView_enterExtension);
        mobileNumber = field(R.id.card_edit_mobile_number, StringResourceIds.businessCard_editView_enterMobile);
        email = field(R.id.card_edit_email, StringResourceIds.businessCard_editView_enterEmail);
        url = field(R.id.card_edit_url, StringResourceIds.businessCard_editView_enterDealershipUrl);
        // The i-th error id belongs to required slot i, and the i-th day id to day i, Monday
        // first.
        int[] errorIds = {R.id.card_edit_error_0, R.id.card_edit_error_1, R.id.card_edit_error_2, R.id.card_edit_error_3,
                R.id.card_edit_error_4, R.id.card_edit_error_5, R.id.card_edit_error_6};
        int[] dayIds = {R.id.card_edit_day_0, R.id.card_edit_day_1, R.id.card_edit_day_2, R.id.card_edit_day_3,
                R.id.card_edit_day_4, R.id.card_edit_day_5, R.id.card_edit_day_6};
        for (int i = 0; i < 7; i++) {
            errorViews[i] = (TextView) rootView.findViewById(errorIds[i]);
            dayViews[i] = (TextView) rootView.findViewById(dayIds[i]);
            // Copied to a final local so each listener opens the dialog for its own day.
            final int day = i;
            dayViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dayOf supplies a default entry for a day with none, so the dialog always
                    // receives a value.
                    BusinessHoursDialogFactory.createDialog(dayOf(day), getContext(), presenter).show();
                }
            });
        }
        includeInEmail = checkBox(R.id.card_edit_include_in_email, StringResourceIds.businessCard_editView_includeInEmail);
        includeHours = checkBox(R.id.card_edit_include_hours, StringResourceIds.businessCard_editView_includeHoursInEmail);
        shareAsContact = checkBox(R.id.card_edit_share_as_contact, StringResourceIds.businessCard_editView_shareAsContactCard);

        Button takePhoto = (Button) rootView.findViewById(R.id.card_edit_take_photo);
        takePhoto.setText(getString(StringResourceIds.businessCard_editView_takePhoto));
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.trackAnalyticEvent(DSALogEntry.EventAction.BusinessCard_photo);
                // The result comes back in onActivityResult under REQUEST_PHOTO.
                startActivityForResult(new Intent(getActivity(), CameraActivity.class), REQUEST_PHOTO);
            }
        });
        Button deletePhoto = (Button) rootView.findViewById(R.id.card_edit_delete_photo);
        deletePhoto.setText(getString(StringResourceIds.businessCard_editView_deletePhoto));
        deletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also clears photoPath. The next save then stores neither a photo path nor photo
                // data.
                showPhoto(null);
            }
        });
        Button save = (Button) rootView.findViewById(R.id.card_edit_save);
        save.setText(getString(StringResourceIds.common_done));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        Button cancel = (Button) rootView.findViewById(R.id.card_edit_cancel);
        cancel.setText(getString(StringResourceIds.common_cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved. The presenter closes this screen and chooses what to show
                // next.
                presenter.onCancelClick();
            }
        });

        ToolbarHelper.setToolbarTitle(getString(StringResourceIds.businessCard_businessCard));
        // Must run last, because bindData writes into the fields, day labels and check boxes bound
        // above.
        showDefaultState();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before switching, so a later resume of this fragment does not open the card
        // again.
        if (showCardFirst) {
            showCardFirst = false;
            openTurboCard();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or missing data leaves the current photo unchanged.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            showPhoto(data.getStringExtra(PHOTO_EXTRA));
        }
    }

    /**
     * The view with this id must be a TurboEditTextView, or the cast throws.
     */
    public EditText field(int id, int hintRes) {
        TurboEditTextView editText = (TurboEditTextView) rootView.findViewById(id);
        ViewHelper.setHintFromResource(this, hintRes, editText);
        return editText;
    }

    public CheckBox checkBox(int id, int textRes) {
        CheckBox checkBox = (CheckBox) rootView.findViewById(id);
        // The label passes through transformText, which returns it unchanged here.
        checkBox.setText(transformText(getString(textRes)));
        return checkBox;
    }

    /** Hints are shown as the resources give them. */
    public String transformHint(String raw) {
        return raw;
    }

    /** Labels are shown as the resources give them. */
    public String transformText(String raw) {
        return raw;
    }

    public void showPhoto(String path) {
        photoPath = path;
        // The path goes to decodeBitmap as it is, including null after a delete or clear.
        photoView.setImageBitmap(BitmapUriHelper.decodeBitmap(path));
    }

    /** The day's entry; a day never set gets the default hours 9:00 to 18:00. */
    public CarSummary dayOf(int day) {
        // The index order must match trackType: 0 is Monday and 6 is Sunday.
        CarSummary[] days = {hours.monday, hours.tuesday, hours.wednesday, hours.thursday, hours.friday,
                hours.saturday, hours.sunday};
        CarSummary entry = days[day];
        // The default is returned but not stored here; applyItem stores it. Example: with
        // hours.sunday null, dayOf(6) returns a new entry with trackType 6 and times formatted
        // from 9:00 and 18:00.
        if (entry == null) {
            entry = new CarSummary();
            entry.trackType = day;
            entry.setCodecInfo(BusinessHoursDialogFactory.formatTime(9, 0), BusinessHoursDialogFactory.formatTime(18, 0), false);
        }
        return entry;
    }

    /**
     * Checks the seven required fields through the presenter; with none failing, stores the card,
     * its hours and e-mail options and shows the card.
     */
    public void save() {
        dismissKeyboard();
        // The presenter only ever sets hasError, so it is cleared before each run. Otherwise one
        // earlier failure would block every later save.
        presenter.hasError = false;
        EditText[] required = {firstName, lastName, dealershipName, street, city, state, zip};
        for (int i = 0; i < required.length; i++) {
            // The field's hint becomes the item's title, and a missing hint gives an empty title.
            String label = required[i].getHint() == null ? "" : required[i].getHint().toString();
            // A field counts as valid when its trimmed text passes the StringUtils.isEmpty check.
            // Result i goes to slot i, which shows or hides errorViews[i] and may set hasError.
            // Example: with last name and city blank, slots 1 and 4 fail and hasError ends true.
            presenter.onItemValidated(new ValidationItem(i, !StringUtils.isEmpty(text(required[i])), label,
                    getString(REQUIRED_MESSAGES[i])));
        }
        if (presenter.hasError) {
            // Done lies below all the fields: the first field in error is scrolled to the top (once the
            // errors are laid out), its error under it.
            for (int i = 0; i < required.length; i++) {
                // The first visible error label marks the first failing field. With slots 1 and 4
                // failing, errorViews[1] is found first, so the view scrolls to the last name
                // field.
                if (errorViews[i].getVisibility() == View.VISIBLE) {
                    final View field = required[i];
                    rootView.post(() -> rootView.scrollTo(0, field.getTop()));
                    break;
                }
            }
            return;
        }
        // Each value is trimmed text read through the view getters, whose names do not match the
        // fields. For example, getSubtitle reads the last name, getCardNumber the direct line and
        // getHint the mobile number.
        BusinessCard card = new BusinessCard();
        card.firstName = getName();
        card.lastName = getSubtitle();
        card.jobTitle = getTitle();
        card.dealershipName = getLabel();
        card.street = getDescription();
        card.city = getCity();
        card.state = getState();
        card.zip = getPostcode();
        card.mainLine = getPhone();
        card.fax = getPhone2();
        card.workNumber = getCardNumber();
        card.extension = getCode();
        card.mobileNumber = getHint();
        card.email = getEmail();
        card.url = text(url);
        card.photo = photoPath;
        // Null when no photo is set, the file is gone or reading fails. The card then carries no
        // photo data.
        card.photoData = readBase64(photoPath);
        card.includeInEmail = includeInEmail.isChecked();
        card.includeHoursInEmail = includeHours.isChecked();
        // Stores a default entry for any day never set, so hours is complete before it is saved.
        for (int i = 0; i < 7; i++) {
            applyItem(dayOf(i));
        }
        presenter.businessCard = card;
        presenter.hoursOfOperation = hours;
        // The card, the hours and three flags are written separately. The share-as-contact choice
        // is stored only here, not on the card.
        turboDatasource.setBusinessCard(card);
        turboDatasource.setHoursOfOperation(hours);
        turboDatasource.setIncludeBusinessCardInEmail(card.includeInEmail);
        turboDatasource.setIncludeHoursInEmail(card.includeHoursInEmail);
        turboDatasource.setShareAsContactCard(shareAsContact.isChecked());
        presenter.trackAnalyticEvent(card.includeHoursInEmail ? DSALogEntry.EventAction.BusinessCardSaveWithHours
                : DSALogEntry.EventAction.BusinessCardSaveSuccess);
        // Goes through the view's finish, which shows the card.
        presenter.finish();
    }

    public static String readBase64(String path) {
        // Returns null rather than throwing when the path fails the StringUtils.isEmpty check or
        // does not name a regular file.
        if (StringUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        try {
            byte[] bytes = BitmapUriHelper.readBytes(new File(path));
            // NO_WRAP keeps the encoding on a single line, with no line breaks.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            Log.e("BusinessCardEdit", "Photo not read: " + e);
            return null;
        }
    }

    public static String text(EditText editText) {
        // Trimmed, so text made only of spaces becomes an empty string before the required checks.
        // For example, "  Ann " becomes "Ann".
        return editText.getText().toString().trim();
    }

    public String dayText(CarSummary day) {
        // An entry marked isDefault is shown as closed all day. Otherwise codecs and language fill
        // the two places of the time-to-time string.
        if (day.isDefault) {
            return getString(StringResourceIds.businessCard_closedAllDay);
        }
        return getString(StringResourceIds.businessCard_multipleViews_timeToTime, day.codecs, day.language);
    }

    // region BusinessCardView

    @Override
    public void applyItem(CarSummary turboItem) {
        // trackType picks the day, from 0 for Monday to 6 for Sunday. Any other value returns
        // before hours or any label changes.
        switch (turboItem.trackType) {
            case 0: hours.monday = turboItem; break;
            case 1: hours.tuesday = turboItem; break;
            case 2: hours.wednesday = turboItem; break;
            case 3: hours.thursday = turboItem; break;
            case 4: hours.friday = turboItem; break;
            case 5: hours.saturday = turboItem; break;
            case 6: hours.sunday = turboItem; break;
            default: return;
        }
        int[] names = {StringResourceIds.businessCard_mon, StringResourceIds.businessCard_tue, StringResourceIds.businessCard_wed,
                StringResourceIds.businessCard_thu, StringResourceIds.businessCard_fri, StringResourceIds.businessCard_sat,
                StringResourceIds.businessCard_sun};
        // The label is the short day name, a colon, then the text from dayText.
        dayViews[turboItem.trackType].setText(getString(names[turboItem.trackType]) + ": " + dayText(turboItem));
    }

    @Override
    public void attachView(View view) {
        rootView = view;
    }

    @Override
    public void bindData(BusinessCard turboCard, HoursOfOperation hoursOfOperation) {
        // Stored hours that are null start an empty set. The loop then gives every day its stored
        // or default entry and refreshes all seven labels, which is why it runs before the card
        // check below.
        hours = hoursOfOperation != null ? hoursOfOperation : new HoursOfOperation();
        for (int i = 0; i < 7; i++) {
            applyItem(dayOf(i));
        }
        // With no saved card, the fields and photo are cleared and the errors hidden. The
        // share-as-contact box is left to showDefaultState.
        if (turboCard == null) {
            clearFields();
            return;
        }
        firstName.setText(turboCard.firstName);
        lastName.setText(turboCard.lastName);
        jobTitle.setText(turboCard.jobTitle);
        dealershipName.setText(turboCard.dealershipName);
        street.setText(turboCard.street);
        city.setText(turboCard.city);
        state.setText(turboCard.state);
        zip.setText(turboCard.zip);
        mainLine.setText(turboCard.mainLine);
        fax.setText(turboCard.fax);
        workNumber.setText(turboCard.workNumber);
        extension.setText(turboCard.extension);
        mobileNumber.setText(turboCard.mobileNumber);
        email.setText(turboCard.email);
        url.setText(turboCard.url);
        includeInEmail.setChecked(turboCard.includeInEmail);
        includeHours.setChecked(turboCard.includeHoursInEmail);
        // Also sets photoPath, so saving without changes keeps the same photo.
        showPhoto(turboCard.photo);
    }

    @Override
    public void clearFields() {
        EditText[] all = {firstName, lastName, jobTitle, dealershipName, street, city, state, zip, mainLine, fax,
                workNumber, extension, mobileNumber, email, url};
        for (EditText editText : all) {
            // Check boxes and hours are not reset here.
            editText.setText("");
        }
        showPhoto(null);
        // Hides all seven error labels.
        resetState();
    }

    /** Leaves the form: the screen it was opened from (the card) comes back. */
    @Override
    public void closeScreen() {
        // getFragmentManager can be null once the fragment is detached. With an empty back stack,
        // nothing is popped.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void dismissKeyboard() {
        // Skipped when the fragment has no activity or no view yet.
        if (getActivity() != null && rootView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    /** Saved: the card is shown. */
    @Override
    public void finish() {
        openTurboCard();
    }

    @Override
    public String getCardNumber() {
        return text(workNumber);
    }

    @Override
    public String getCity() {
        return text(city);
    }

    @Override
    public String getCode() {
        return text(extension);
    }

    @Override
    public String getCountryName() {
        // Read from the locale selected in turboDatasource at the time of the call.
        return turboDatasource.getSelectedLocale().getCountry();
    }

    @Override
    public String getDescription() {
        return text(street);
    }

    @Override
    public String getEmail() {
        return text(email);
    }

    @Override
    public FormValidator getFormValidator() {
        return formValidator;
    }

    @Override
    public String getHint() {
        return text(mobileNumber);
    }

    @Override
    public CarSummary getItem1() {
        return hours.monday;
    }

    @Override
    public CarSummary getItem2() {
        return hours.tuesday;
    }

    @Override
    public CarSummary getItem3() {
        return hours.wednesday;
    }

    @Override
    public CarSummary getItem4() {
        return hours.thursday;
    }

    @Override
    public CarSummary getItem5() {
        return hours.friday;
    }

    @Override
    public CarSummary getItem6() {
        return hours.saturday;
    }

    @Override
    public CarSummary getItem7() {
        return hours.sunday;
    }

    @Override
    public String getLabel() {
        return text(dealershipName);
    }

    @Override
    public String getLocale() {
        return turboDatasource.getSelectedLocale().getLanguage();
    }

    @Override
    public String getName() {
        return text(firstName);
    }

    @Override
    public String getPhone() {
        return text(mainLine);
    }

    @Override
    public String getPhone2() {
        return text(fax);
    }

    @Override
    public String getPostcode() {
        return text(zip);
    }

    @Override
    public String getState() {
        return text(state);
    }

    @Override
    public String getSubtitle() {
        return text(lastName);
    }

    @Override
    public String getTitle() {
        return text(jobTitle);
    }

    @Override
    public boolean isEnabled() {
        // Reports the include-in-email check box, not any validation state.
        return includeInEmail.isChecked();
    }

    @Override
    public boolean isValid() {
        // True before any save, and after a save whose seven checks all passed. It stays false
        // after a failure until the next save clears hasError.
        return !presenter.hasError;
    }

    /** Nothing saved to go back to: the form starts empty. */
    @Override
    public void openAddCard() {
        clearFields();
    }

    @Override
    public void openTurboCard() {
        ((HomeActivity) getActivity()).showFragment(new BusinessCardFragment(), false);
    }

    @Override
    public void resetState() {
        for (int i = 0; i < 7; i++) {
            showSuccess(i);
        }
    }

    @Override
    public void showDefaultState() {
        // Reloads everything stored: the card, the hours and the share-as-contact flag.
        bindData(turboDatasource.getBusinessCard(), turboDatasource.getHoursOfOperation());
        shareAsContact.setChecked(turboDatasource.isShareAsContactCard());
    }

    /**
     * title is not displayed; only message appears under the field.
     */
    public void showError(int index, String title, String message) {
        errorViews[index].setText(message);
        errorViews[index].setVisibility(View.VISIBLE);
    }

    public void showSuccess(int index) {
        // GONE rather than INVISIBLE, so a hidden label takes no space.
        errorViews[index].setVisibility(View.GONE);
    }

    @Override
    public void showError0(String title, String message) {
        showError(0, title, message);
    }

    @Override
    public void showError1(String title, String message) {
        showError(1, title, message);
    }

    @Override
    public void showError2(String title, String message) {
        // Slot 2 is the dealership name, because the required array skips the job title.
        showError(2, title, message);
    }

    @Override
    public void showError3(String title, String message) {
        showError(3, title, message);
    }

    @Override
    public void showError4(String title, String message) {
        showError(4, title, message);
    }

    @Override
    public void showError5(String title, String message) {
        showError(5, title, message);
    }

    @Override
    public void showError6(String title, String message) {
        showError(6, title, message);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void showSuccess0() {
        showSuccess(0);
    }

    @Override
    public void showSuccess1() {
        showSuccess(1);
    }

    @Override
    public void showSuccess2() {
        showSuccess(2);
    }

    @Override
    public void showSuccess3() {
        showSuccess(3);
    }

    @Override
    public void showSuccess4() {
        showSuccess(4);
    }

    @Override
    public void showSuccess5() {
        showSuccess(5);
    }

    @Override
    public void showSuccess6() {
        showSuccess(6);
    }

    // endregion
}
