/*
 * Click handler that flips the holder's include-in-transit checkbox whatever view was clicked. A
 * checked box becomes unchecked, and an unchecked one becomes checked.
 */
package unnamed;

import android.view.View;

public class CheckToggleListener implements View.OnClickListener {
    public final PhoneFieldView holder;

    public CheckToggleListener(PhoneFieldView holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.includeIntransitCheckBox.isChecked()) {
            holder.includeIntransitCheckBox.setChecked(false);
        } else {
            holder.includeIntransitCheckBox.setChecked(true);
        }
    }

}
