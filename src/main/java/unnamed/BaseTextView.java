package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view: an AppCompat text view, styled by the theme and layout attributes.
 */
public class BaseTextView extends AppCompatTextView {
    /**
     * Only the inflation constructor is declared, so this view is meant to come from layout XML,
     * not from code with a context alone.
     */
    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
