/*
 * Wraps a BaseTextLayout with an order value so instances sort in descending order.
 */
package unnamed;

import android.text.Layout;

/**
 * A text element carrying an order value that is used for sorting.
 */
public final class OrderedTextLayout extends BaseTextLayout implements Comparable {
    public final int order;

    public OrderedTextLayout(CharSequence charSequence, Layout.Alignment alignment, float width, int textDirection, int maxWidth, float spacingAdd,
                             int isEllipsized, float spacingMult, boolean includePad, int typography, int order) {
        super(charSequence, alignment, width, textDirection, maxWidth, spacingAdd, isEllipsized, spacingMult, includePad, typography);
        this.order = order;
    }

    @Override
    public int compareTo(Object o) {
        // The argument must be an OrderedTextLayout, or the cast throws ClassCastException. A
        // higher order sorts first: order 5 against 3 returns -1, putting 5 ahead.
        int otherOrder = ((OrderedTextLayout) o).order;
        if (otherOrder < order) {
            return -1;
        } else if (otherOrder > order) {
            return 1;
        }

        return 0;
    }
}
