/*
 * A two-choice feedback view that shows a label and an emoji image for each option. Tapping an
 * image stores that option's index and label, switches the other image to its not-selected
 * drawable, and asks the optional callback to show the button bar. getAnalyticItem and
 * getFeedbackIndex both report the index from the latest tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class FeedbackBinaryView extends AnalyticsItemView {

    public TextView positiveText;
    public TextView negativeText;
    public ImageView positiveImage;
    public ImageView negativeImage;
    /**
     * Java's default of 0 holds until an image is tapped, so the view reports 0 when nothing was
     * chosen.
     */
    public int selectedIndex;
    /**
     * Null until the first tap, then the label of the tapped option.
     */
    public String selectedText;

    public FeedbackBinaryView(Context context, String positiveString, String negativeString, final FeedbackCallback feedbackCallback, final int positiveIndex, final int negativeIndex) {
        super(context);

        // With attachToRoot true the layout is inflated into this view, so the lookups below find
        // its children.
        final View inflatedView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes2.feedback_binary_view, this, true);

        positiveText = (TextView) inflatedView.findViewById(ViewIds3.positive_text);
        negativeText = (TextView) inflatedView.findViewById(ViewIds3.negative_text);
        positiveImage = (ImageView) inflatedView.findViewById(ViewIds3.positive_image);
        negativeImage = (ImageView) inflatedView.findViewById(ViewIds3.negative_image);

        positiveText.setText(positiveString);
        negativeText.setText(negativeString);

        // Both images start with their selected drawables; only a tap dims the other one.
        positiveImage.setImageResource(DrawableResources2.happy_emoji_android);
        negativeImage.setImageResource(DrawableResources2.sad_emoji_android);

        positiveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = positiveIndex;
                positiveImage.setImageResource(DrawableResources2.happy_emoji_android);
                negativeImage.setImageResource(DrawableResources2.sad_emoji_notselected_android);
                selectedText = positiveText.getText().toString();
                // A null callback is allowed; the selection is still recorded.
                if(feedbackCallback!=null) {
                    feedbackCallback.showButtonBar();
                }
            }
        });

        negativeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = negativeIndex;
                positiveImage.setImageResource(DrawableResources2.happy_emoji_notselected_android);
                negativeImage.setImageResource(DrawableResources2.sad_emoji_android);
                selectedText = negativeText.getText().toString();
                if(feedbackCallback!=null) {
                    feedbackCallback.showButtonBar();
                }
            }
        });
    }

    @Override
    public AnalyticItem getAnalyticItem() {
        AnalyticItem item = new AnalyticItem();
        // A new single-element list holding the current index is built on each call.
        item.indexes = new ArrayList<Integer>();
        item.indexes.add(selectedIndex);
        return item;
    }

    @Override
    public int getFeedbackIndex() {
        return selectedIndex;
    }
}
