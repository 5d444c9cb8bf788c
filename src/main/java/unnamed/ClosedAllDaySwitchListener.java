package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

/**
 * The business hours dialog's "closed all day" switch: when on, the opening and closing times and
 * their pickers are hidden and the day counts as closed.
 */
public class ClosedAllDaySwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final Context context;

    public ClosedAllDaySwitchListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is static on the factory, so every listener reading the factory sees it.
        BusinessHoursDialogFactory.closedAllDay = isChecked;
        int visibility = isChecked ? View.GONE : View.VISIBLE;
        BusinessHoursDialogFactory.openingTimeContainer.setVisibility(visibility);
        BusinessHoursDialogFactory.closingTimeContainer.setVisibility(visibility);
        // Both pickers close on any change, so switching off shows only the time rows.
        BusinessHoursDialogFactory.openingTimePicker.setVisibility(View.GONE);
        BusinessHoursDialogFactory.closingTimePicker.setVisibility(View.GONE);
        // INVISIBLE keeps the error's space in the layout, unlike GONE.
        BusinessHoursDialogFactory.timeValidationError.setVisibility(View.INVISIBLE);
    }
}
