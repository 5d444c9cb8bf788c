package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A tap on the closing time in the business hours dialog shows or hides its picker; the other
 * picker is hidden.
 */
public class ClosingTimeClickListener implements View.OnClickListener {

    public final Context context;

    public ClosingTimeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as shown; GONE or INVISIBLE both make the tap open the picker.
        boolean shown = BusinessHoursDialogFactory.closingTimePicker.getVisibility() == View.VISIBLE;
        BusinessHoursDialogFactory.closingTimePicker.setVisibility(shown ? View.GONE : View.VISIBLE);
        // At most one picker is open, so the opening picker is always hidden.
        BusinessHoursDialogFactory.openingTimePicker.setVisibility(View.GONE);
    }
}
