/*
 * Clear-button click handler: it empties the owner's search text, resets its presenter's filter,
 * then calls f(0) on its available options list.
 */
package unnamed;

import android.view.View;

public class ButtonClearListener implements View.OnClickListener {
    public final ModelOptionsFragment owner;

    public ButtonClearListener(ModelOptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.searchEditText.setText("");
        owner.presenter.resetFilter();
        owner.availableOptionsList.f(0);
    }

}
