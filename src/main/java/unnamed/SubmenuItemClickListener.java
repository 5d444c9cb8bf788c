package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * A tap on an item of the model details drop-down: closes the list and applies the item to the
 * header it was opened from.
 */
public class SubmenuItemClickListener implements AdapterView.OnItemClickListener {
    public final ModelDetailsFragment fragment;
    public final TextView labelView;

    public SubmenuItemClickListener(ModelDetailsFragment fragment, TextView labelView) {
        this.fragment = fragment;
        this.labelView = labelView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is hidden before the selection is applied. The header updated is the one passed
        // in, and position is the tapped row.
        fragment.hideSubmenu();
        fragment.presenter.onSubmenuItemSelected(labelView, position);
    }
}
