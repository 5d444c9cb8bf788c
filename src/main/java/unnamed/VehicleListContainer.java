package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Space;

/**
 * The compare screen's row of vehicle columns (itemsLayout), after a blank cell as wide as the row
 * labels, so each column stands over its values.
 */
public class VehicleListContainer extends LinearLayout {
    public final LinearLayout itemsLayout;

    public VehicleListContainer(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // A blank cell with zero height, as wide as the row labels, so each vehicle column lines
        // up with its values.
        addView(new Space(context), new LayoutParams(
                getResources().getDimensionPixelSize(LayoutDimens2.compare_item_label_width), 0));
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(HORIZONTAL);
        // The columns take the rest of the row's width.
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
