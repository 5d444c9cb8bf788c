/*
 * One horizontal settings row built in code: a title on the left and a delete icon on the right.
 * The icon carries the fixed id ViewIds.delete, so click handling can find it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the settings lists (a playlist or a BCC address): its title and a delete button.
 */
public class PlaylistItemView extends LinearLayout {
    public final TextView titleView;
    public final ImageView deleteButton;

    public PlaylistItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        // Zero width with weight 1 makes the title fill whatever width the wrapped delete icon
        // leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        deleteButton = new ImageView(context);
        deleteButton.setId(ViewIds.delete);
        deleteButton.setImageResource(android.R.drawable.ic_menu_delete);
        addView(deleteButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
