/*
 * Forwards a checkbox change to the host fragment. It records the checked state in the fragment's
 * presenter, then has the fragment show that state and dismiss the keyboard.
 */
package unnamed;

import android.widget.CompoundButton;

public class DecisionAuthorityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ObtainAuthFragment host;

    public DecisionAuthorityCheckedListener(ObtainAuthFragment host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.host.presenter.setRulesChecked(isChecked);
        this.host.showRulesChecked();
        this.host.dismissKeyboard();
    }

}
