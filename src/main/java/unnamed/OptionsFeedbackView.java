/*
 * Feedback page that shows each option as a radio button in one group and records which one is
 * checked. Checking a button sets selectedIndex and asks the callback, if there is one, to show
 * the button bar. getAnalyticItem and getFeedbackIndex both report that index, which stays -1
 * until a choice is made.
 */
package unnamed;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-app feedback page with one choice out of several options; choosing one shows the
 * dialog's button bar.
 */
public class OptionsFeedbackView extends AnalyticsItemView {
    public final RadioGroup group;
    public int selectedIndex = -1;

    public OptionsFeedbackView(Context context, List<String> options, final FeedbackCallback callback) {
        super(context);
        group = new RadioGroup(context);
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = new RadioButton(context);
            // Each id is the index plus one, and the listener subtracts one again, so the third
            // option (id 3) gives selectedIndex 2.
            button.setId(i + 1);
            button.setText(options.get(i));
            group.addView(button);
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                selectedIndex = checkedId - 1;
                if (callback != null) {
                    callback.showButtonBar();
                }
            }
        });
        addView(group);
    }

    @Override
    public AnalyticItem getAnalyticItem() {
        AnalyticItem item = new AnalyticItem();
        item.indexes = new ArrayList<Integer>();
        item.indexes.add(selectedIndex);
        return item;
    }

    @Override
    public int getFeedbackIndex() {
        return selectedIndex;
    }
}
