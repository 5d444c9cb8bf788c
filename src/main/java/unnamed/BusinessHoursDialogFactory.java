/*
 * Builds a dialog for editing one day's business hours in two half-hour time pickers and writes
 * the result back to the given entry. createDialog stores the entry, the views and the presenter
 * in static fields, and the listeners, formatTime and the Done handler share them, so only one
 * dialog's state is held at a time. While the pickers move, the listeners put formatted opening
 * and closing text into the entry. On Done the minutes are read again and the times are checked. A
 * valid result is copied into the entry and handed to the presenter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TimePicker;

import com.gm.dsa.custom.TurboTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BusinessHoursDialogFactory {

    // region Member Variables

    public static LinearLayout openingTimeContainer, closingTimeContainer;
    public static TimePicker openingTimePicker, closingTimePicker;
    public static TurboTextView openingTime, closingTime, timeValidationError;
    public static Switch closedAllDaySwitch;
    /**
     * Loaded from the entry's isDefault flag; when true, Done accepts any times without comparing
     * them.
     */
    public static boolean closedAllDay;
    /**
     * The entry being edited. The listeners keep its codecs and language text current, and the
     * hour, minute and closed flags are written only when Done passes validation.
     */
    public static CarSummary businessHours;

    /**
     * Gets onItemChanged with the updated entry after a valid Done press.
     */
    public static BusinessCardEditPresenter callback;

    // The hour and minute that the user sees in the clock face
    public static int openingHour, closingHour;
    /**
     * Held as real minutes (0 or 30), not as the half-hour spinner index, after the multiply by 30
     * in the listeners and the Done handler.
     */
    public static int openingMinute, closingMinute;

    // endregion

    // region Listeners

    /**
     * Listener for a change in the opening time
     */
    public static TimePicker.OnTimeChangedListener openingTimeListener = new TimePicker.OnTimeChangedListener() {

        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            openingHour = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? view.getCurrentHour()
                    : view.getHour();

            openingMinute = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    ? view.getCurrentMinute() : view.getMinute();
            // The minute spinner is limited to indexes 0 and 1, so the read value is scaled to
            // minutes: index 1 becomes 30.
            openingMinute *= 30;

            // Updates the entry's display text at once, before Done is pressed.
            businessHours.codecs = formatTime(openingHour, openingMinute);
        }
    };

    /**
     * Listener for a change in the closing time
     */
    public static TimePicker.OnTimeChangedListener closingTimeListener = new TimePicker.OnTimeChangedListener() {

        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            closingHour = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? view.getCurrentHour()
                    : view.getHour();

            closingMinute = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? view.getCurrentMinute()
                    : view.getMinute();

            closingMinute *= 30;
            businessHours.language = formatTime(closingHour, closingMinute);
        }
    };

    // endregion

    /**
     * @param hour hour of day
     * @param minute minute of the hour
     * @return time in format (hh:mm AM/PM) String, or an empty string if it could not be formatted
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(int hour, int minute) {

        String formattedTime = "";

        try {
            // For example, hour 18 and minute 30 give "18:30", which parses and formats as "06:30
            // PM" in the US locale.
            String dateString = String.valueOf(hour) + ":" + String.valueOf(minute);
            SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.US);
            Date date = hhmm.parse(dateString);
            SimpleDateFormat time = new SimpleDateFormat("hh:mm a", Locale.US);
            formattedTime = time.format(date);

        } catch (Exception e) { Log.e("BusinessHoursDialogFact", "Exception: " + e); }

        // Stays empty when parsing or formatting throws; the exception is only logged.
        return formattedTime;
    }

    // region Dialog Creation & Setup

    /**
     * Builds the dialog for setting the business hours of one day
     *
     * @return the alert dialog to be opened & shown
     */
    public static AlertDialog createDialog(CarSummary businessHoursEntry, Context context,
                                                 BusinessCardEditPresenter fragment) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(LayoutResources3.business_hours_dialog, null);

        callback = fragment;

        openingTimePicker = (TimePicker) dialogLayout.findViewById(ViewIds7.openingTimePicker);
        closingTimePicker = (TimePicker) dialogLayout.findViewById(ViewIds7.closingTimePicker);
        openingTime = (TurboTextView) dialogLayout.findViewById(ViewIds7.openingTime);
        closingTime = (TurboTextView) dialogLayout.findViewById(ViewIds7.closingTime);
        timeValidationError = (TurboTextView) dialogLayout.findViewById(ViewIds7.timeValidationError);
        openingTimeContainer = (LinearLayout) dialogLayout.findViewById(ViewIds7.openingTimeContainer);
        closingTimeContainer = (LinearLayout) dialogLayout.findViewById(ViewIds7.closingTimeContainer);
        closedAllDaySwitch = (Switch) dialogLayout.findViewById(ViewIds7.closedAllDaySwitch);

        // Replaces any entry held by an earlier dialog, since this state is static and shared.
        businessHours = businessHoursEntry;

        String openingHoursString = businessHours.mimeType;
        closedAllDay = businessHours.isDefault;
        openingHour = businessHours.widthHint;
        openingMinute = businessHours.heightHint;
        closingHour = businessHours.channelHint;
        closingMinute = businessHours.rateHint;

        closedAllDaySwitch.setOnCheckedChangeListener(new ClosedAllDaySwitchListener(context));

        // When the day is closed the pickers are not set from the entry and keep the times they
        // were inflated with.
        if (closedAllDay) {
            // Not open all day
            closedAllDaySwitch.setChecked(true);
        } else {
                // Fall back to 9:00 - 18:00 when no hours are set yet
                if (openingHour == -1 || openingMinute == -1) {
                    // A value of -1 in the entry means no time has been set yet.
                    openingHour = 9;
                    openingMinute = 0;
                }

                if (closingHour == -1 || closingMinute == -1) {
                    closingHour = 18;
                    closingMinute = 0;
                }

                // Called before the time listeners are attached, so these starting values do not
                // pass through the listeners' multiply by 30.
                updateTimePickers(openingHour, openingMinute, closingHour, closingMinute);
        }


        openingTimePicker.setOnTimeChangedListener(openingTimeListener);
        closingTimePicker.setOnTimeChangedListener(closingTimeListener);
        openingTimeContainer.setOnClickListener(new OpeningTimeClickListener(context));
        closingTimeContainer.setOnClickListener(new ClosingTimeClickListener(context));

        // Alert Dialog setup
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context)
                .setView(dialogLayout)
                .setPositiveButton(context.getString(StringResourceIds.common_done), null)
                .setNegativeButton(context.getString(StringResourceIds.common_cancel), null)
                .create();

        // Find the day name for the title
        String dayOfWeekString = "";

        // Values 0 to 6 map to Monday through Sunday; any other value leaves the day name empty in
        // the title.
        switch (businessHours.trackType) {
            case 0:
                dayOfWeekString = context.getString(StringResourceIds.businessCard_mon);
                break;
            case 1:
                dayOfWeekString = context.getString(StringResourceIds.businessCard_tue);
                break;
            case 2:
                dayOfWeekString = context.getString(StringResourceIds.businessCard_wed);
                break;
            case 3:
                dayOfWeekString = context.getString(StringResourceIds.businessCard_thu);
                break;
            case 4:
                dayOfWeekString = context.getString(StringResourceIds.businessCard_fri);
                break;
            case 5:
                dayOfWeekString = context.getString(StringResourceIds.businessCard_sat);
                break;
            case 6:
                dayOfWeekString = context.getString(StringResourceIds.businessCard_sun);
                break;

        }

        dialog.setTitle(context.getString(StringResourceIds.businessCard_hoursPopover_setHoursFor, dayOfWeekString));

        // Done Button press
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface d) {

                // The Done button is given its own click handler once the dialog is shown. This
                // replaces the builder's default handler, which always dismisses, so the dialog
                // stays open when the times are invalid.
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Apply Minutes
                        openingMinute = ((NumberPicker) openingTimePicker.findViewById(Resources.getSystem()
                                .getIdentifier("minute", "id", "android"))).getValue() * 30;
                        // The minutes are read straight from each picker's system minute spinner
                        // when Done is pressed, then scaled from index to minutes.
                        closingMinute = ((NumberPicker) closingTimePicker.findViewById(Resources.getSystem()
                                .getIdentifier("minute", "id", "android"))).getValue() * 30;

                        // Closing must be strictly later than opening. 9:00 to 9:30 passes because
                        // the hours match and 0 < 30, while 9:30 to 9:00 and 9:00 to 9:00 fail.
                        final boolean isValid = closedAllDay || (openingHour <= closingHour && (openingHour != closingHour || openingMinute < closingMinute));

                        if (isValid) {
                            timeValidationError.setVisibility(View.INVISIBLE);

                            // The entry is written only on this valid path; a rejected press
                            // changes nothing and shows the error text.
                            businessHours.isDefault = closedAllDay;
                            businessHours.widthHint = openingHour;
                            businessHours.channelHint = closingHour;

                            openingTime.setText(formatTime(openingHour, openingMinute));
                            businessHours.codecs = formatTime(openingHour, openingMinute);
                            closingTime.setText(formatTime(closingHour, closingMinute));
                            businessHours.language = formatTime(closingHour, closingMinute);

                            businessHours.heightHint = openingMinute;
                            businessHours.rateHint = closingMinute;

                            // The presenter is told about the change before the dialog is
                            // dismissed.
                            callback.onItemChanged(businessHours);
                            d.dismiss();
                        } else {
                            timeValidationError.setVisibility(View.VISIBLE);
                        }

                    }
                });

            }

        });

        // Runs after the dialog is built so both pickers' minute spinners are limited to half
        // hours before the dialog is shown.
        configureMinutePicker(openingTimePicker);
        configureMinutePicker(closingTimePicker);

        return dialog;
    }

    private static void updateTimePickers(int openingHour, int openingMinute, int closingHour, int closingMinute) {
        // Android 6.0 (API 23) added setHour and setMinute; older releases only have
        // setCurrentHour and setCurrentMinute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openingTimePicker.setCurrentHour(openingHour);
            openingTimePicker.setCurrentMinute(openingMinute);
            closingTimePicker.setCurrentHour(closingHour);
            closingTimePicker.setCurrentMinute(closingMinute);
        } else {
            openingTimePicker.setHour(openingHour);
            openingTimePicker.setMinute(openingMinute);
            closingTimePicker.setHour(closingHour);
            closingTimePicker.setMinute(closingMinute);
        }

        openingTime.setText(formatTime(openingHour, openingMinute));
        closingTime.setText(formatTime(closingHour, closingMinute));

        // Keeps the entry's display text in step with the times the pickers start on.
        businessHours.codecs = formatTime(openingHour, openingMinute);
        businessHours.language = formatTime(closingHour, closingMinute);
    }

    /**
     * Looks up the minute spinner of the time picker and makes it count in
     * 30 minute intervals
     *
     * @param timePicker the time picker
     */
    public static void configureMinutePicker(TimePicker timePicker) {

        try {
            NumberPicker minutePicker = (NumberPicker) timePicker.findViewById(
                    Resources.getSystem().getIdentifier("minute", "id", "android"));

            // Configure the properties
            minutePicker.setMinValue(0);
            // Two positions: index 0 shows "00" and index 1 shows "30".
            minutePicker.setMaxValue(1);

            final List<String> displayedValues = new ArrayList<>();
            // Steps by 30 from 0 while below 60, which gives exactly "00" and "30".
            for (int i = 0; i < 60; i += 30) {
                displayedValues.add(String.format("%02d", i));
            }

            minutePicker.setDisplayedValues(displayedValues
                    .toArray(new String[0]));

            // Removes any value-change listener from the minute spinner.
            minutePicker.setOnValueChangedListener(null);

        } catch (Exception e) { Log.e("BusinessHoursDialogFact", "Exception: " + e); }
    }

    // endregion

}
