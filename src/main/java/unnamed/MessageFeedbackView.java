/*
 * A feedback page holding one text view with the given message; each request for its analytics
 * item returns a new, empty AnalyticItem.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * An in-app feedback page that only shows a message.
 */
public class MessageFeedbackView extends AnalyticsItemView {
    public final TextView messageView;

    public MessageFeedbackView(Context context, String message) {
        super(context);
        messageView = new TextView(context);
        messageView.setText(message);
        addView(messageView);
    }

    @Override
    public AnalyticItem getAnalyticItem() {
        return new AnalyticItem();
    }
}
