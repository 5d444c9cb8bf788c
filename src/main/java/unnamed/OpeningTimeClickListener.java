package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A tap on the opening time in the business hours dialog shows or hides its picker; the other
 * picker is hidden.
 */
public class OpeningTimeClickListener implements View.OnClickListener {

    public final Context context;

    public OpeningTimeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Both pickers are static fields of BusinessHoursDialogFactory and must be set before any
        // tap.
        boolean shown = BusinessHoursDialogFactory.openingTimePicker.getVisibility() == View.VISIBLE;
        BusinessHoursDialogFactory.openingTimePicker.setVisibility(shown ? View.GONE : View.VISIBLE);
        // The closing picker is always hidden, so at most one picker is open after a tap.
        BusinessHoursDialogFactory.closingTimePicker.setVisibility(View.GONE);
    }
}
