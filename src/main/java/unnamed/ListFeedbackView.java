/*
 * Builds one checkbox per option in a vertical list and reports the ticked ones as their positions
 * in the option list, in ascending order.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-app feedback page where any number of the listed options can be ticked.
 */
public class ListFeedbackView extends AnalyticsItemView {
    public final List<CheckBox> boxes = new ArrayList<CheckBox>();

    public ListFeedbackView(Context context, List<String> options) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String option : options) {
            CheckBox box = new CheckBox(context);
            box.setText(option);
            boxes.add(box);
            list.addView(box);
        }
        addView(list);
    }

    @Override
    public AnalyticItem getAnalyticItem() {
        AnalyticItem item = new AnalyticItem();
        item.indexes = new ArrayList<Integer>();
        // Positions follow the order the options were passed in: options A, B, C with A and C
        // ticked give [0, 2], and no ticks give an empty list, not null.
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                item.indexes.add(i);
            }
        }
        return item;
    }
}
