/*
 * Builds a feedback page in code rather than from a layout: a vertical column with the message
 * text, then a positive button and a negative button. Each button is wired to the listener the
 * caller passes for it.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An in-app feedback page with a message and its own positive and negative buttons.
 */
public class ButtonsFeedbackView extends AnalyticsItemView {
    public final TextView messageView;
    public final Button positiveButton;
    public final Button negativeButton;

    public ButtonsFeedbackView(Context context, String message, String positiveText, String negativeText,
                               OnClickListener positiveListener, OnClickListener negativeListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(context);
        messageView.setText(message);
        layout.addView(messageView);
        positiveButton = new Button(context);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(positiveListener);
        layout.addView(positiveButton);
        negativeButton = new Button(context);
        negativeButton.setText(negativeText);
        negativeButton.setOnClickListener(negativeListener);
        layout.addView(negativeButton);
        // Only the column is added to this view, so the widgets appear in the order they were
        // added to it: message, positive, negative.
        addView(layout);
    }

    @Override
    public AnalyticItem getAnalyticItem() {
        // Builds a new item with no arguments on each call; nothing from the message or the
        // buttons is put into it.
        return new AnalyticItem();
    }
}
