package unnamed;

import android.view.View;

/**
 * Click handler for the filter toggle: closes every list and the keyboard first, then shows the
 * program list only if it is gone.
 */
public class FilterToggleListener implements View.OnClickListener {
    public final ObtainAuthFragment owner;

    public FilterToggleListener(ObtainAuthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ObtainAuthFragment.collapseAllLists(this.owner);
        this.owner.dismissKeyboard();
        // A hidden program list is shown and a visible one leads to a rules refresh instead.
        if(this.owner.programList.getVisibility() == View.GONE) {
            this.owner.showProgramList();
        } else {
            this.owner.updateRulesView();
        }

    }
}
