package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Handles taps on submenu trim rows and passes the choice to the owning fragment as pending
 * values.
 */
public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The owning fragment.
     */
    public final ModelDetailsFragment owner;
    /**
     * The submenu text view.
     */
    public final TextView textView;

    /**
     * Initialize the submenu trim click listener.
     *
     * @param fragment      the fragment using this click listener
     * @param submenuTextView the reference of the submenu trim text view
     */
    public SpinnerItemClickListener(final ModelDetailsFragment fragment, final TextView submenuTextView) {
        this.owner = fragment;
        this.textView = submenuTextView;
    }

    /**
     * Clear the row backgrounds, update the submenu trim and hide the submenu.
     *
     * @param parent   the click parent
     * @param view     the click view
     * @param position the click position
     * @param id       the click id
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Only children that are attached at the moment are cleared; rows scrolled out of view
        // keep the colour they had.
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
        // Uses toString of the adapter item, so the item's text form must be the trim name.
        owner.pendingTrim = parent.getItemAtPosition(position).toString();
        owner.pendingOption = textView.getText().toString();
        // Hidden after both pending values are set, so anything triggered by hiding already sees
        // the new choice.
        owner.hideSubmenu();
    }
}
