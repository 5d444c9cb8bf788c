package unnamed;

import android.content.Context;
import android.widget.EditText;

/**
 * An in-app feedback page with a comment box; its answer is the text typed, or none when the box
 * holds only blanks.
 */
public class TextInputFeedbackView extends AnalyticsItemView {
    public final EditText input;

    public TextInputFeedbackView(Context context, String placeholder) {
        super(context);
        input = new EditText(context);
        input.setHint(placeholder);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public AnalyticItem getAnalyticItem() {
        String text = input.getText().toString();
        // Blank input gives no answer rather than an item with an empty label.
        if (StringUtils.isBlank(text)) {
            return null;
        }
        AnalyticItem item = new AnalyticItem();
        // Only the ends are trimmed, so "  ok " gives "ok" and inner spaces stay.
        item.label = text.trim();
        return item;
    }
}
