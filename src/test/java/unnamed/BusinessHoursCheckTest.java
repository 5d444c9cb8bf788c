/*
 * Tests the business card form's presenter and its opening-hours dialog under Robolectric. The
 * view is a dynamic proxy that records the name of each method the presenter calls into the shared
 * calls list. Each test builds a presenter with presenter(), drives validation items or the
 * dialog's pickers and switch, then checks the recorded names and the fields of the CarSummary the
 * dialog edits. The dialog's widgets are reached through static fields of
 * BusinessHoursDialogFactory, so createDialog, show and a main-looper idle must all run before a
 * test touches them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The business card form's checks: required-field slots and the opening-hours rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BusinessHoursCheckTest {

    /**
     * View method names in the order the presenter called them. JUnit makes a new instance for
     * each test, so every test starts with this list empty.
     */
    final List<String> calls = new ArrayList<>();

    BusinessCardEditPresenter presenter(Activity activity) {
        // The handler records the call and returns null, which is all the void view methods need;
        // the tests check only the names.
        BusinessCardEditPresenter.BusinessCardView view = (BusinessCardEditPresenter.BusinessCardView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {BusinessCardEditPresenter.BusinessCardView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // Pins the selected locale to US so that locale-dependent time text matches the US-style
        // strings the tests assert on.
        AppPreferences preferences = new AppPreferences(activity) {
            @Override
            public Locale getSelectedLocale() {
                return Locale.US;
            }
        };
        // The two nulls fill constructor slots these tests never reach; only the view, the
        // preferences and the activity matter here.
        return new BusinessCardEditPresenter(view, preferences, null, activity, null);
    }

    @Test
    public void aFailedFieldShowsItsErrorAndMarksTheForm() {
        BusinessCardEditPresenter presenter = presenter(Robolectric.buildActivity(Activity.class).setup().get());
        // Slot 2 fails and then passes, which gives showError2 and then showSuccess2. Slot 7
        // matches no field, so the expected list stays at exactly two names.
        presenter.onItemValidated(new ValidationItem(2, false, "Dealership Name", "required"));
        presenter.onItemValidated(new ValidationItem(2, true, "Dealership Name", null));
        presenter.onItemValidated(new ValidationItem(7, false, "none", "ignored"));
        assertEquals(List.of("showError2", "showSuccess2"), calls);
        // hasError stays true after slot 2's later success, so one failure keeps the form marked.
        assertTrue(presenter.hasError);
    }

    @Test
    public void aClosingHalfHourSetOnItsOwnCountsInTheCheck() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarSummary monday = new CarSummary();
        monday.setCodecInfo("09:00 AM", "06:00 PM", false);
        AlertDialog dialog = BusinessHoursDialogFactory.createDialog(monday, activity, presenter(activity));
        dialog.show();
        // Idling runs the work posted while the dialog showed, so the pickers and buttons are
        // ready before the test uses them.
        shadowOf(Looper.getMainLooper()).idle();

        // With the closing hour at 9 the closing time is 09:00, the same as the opening time,
        // until the minute spinner moves.
        BusinessHoursDialogFactory.closingTimePicker.setHour(9);
        // Only the minute spinner moves, to its 30 position: 09:00 to 09:30.
        ((NumberPicker) BusinessHoursDialogFactory.closingTimePicker.findViewById(
                Resources.getSystem().getIdentifier("minute", "id", "android"))).setValue(1);
        // 09:30 is after the 09:00 opening, so the check passes: the presenter gets one applyItem
        // and language holds the new closing time.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("applyItem"), calls);
        assertEquals("09:30 AM", monday.language);
    }

    @Test
    public void closingMustBeAfterOpeningUnlessClosedAllDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarSummary monday = new CarSummary();
        monday.setCodecInfo("09:00 AM", "06:00 PM", false);
        AlertDialog dialog = BusinessHoursDialogFactory.createDialog(monday, activity, presenter(activity));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        // Opening at hour 18 equals the 06:00 PM closing time, so closing is not after opening and
        // the check must fail.
        BusinessHoursDialogFactory.openingTimePicker.setHour(18);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The error label shows and no applyItem reaches the presenter, so the dialog keeps the
        // rejected times.
        assertEquals(View.VISIBLE, BusinessHoursDialogFactory.timeValidationError.getVisibility());
        assertFalse(calls.contains("applyItem"));

        // With closed all day switched on, the same times pass: one applyItem, isDefault set on
        // the summary, and the dialog dismissed.
        BusinessHoursDialogFactory.closedAllDaySwitch.setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("applyItem"), calls);
        assertTrue(monday.isDefault);
        assertFalse(dialog.isShowing());
    }
}
