package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field: an AppCompat edit text, styled by the theme and layout attributes.
 */
public class BaseEditText extends AppCompatEditText {
    /**
     * Only the inflation constructor exists, so the view is made from layouts.
     */
    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
