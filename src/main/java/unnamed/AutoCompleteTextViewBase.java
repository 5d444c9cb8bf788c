package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * The app's auto-complete text view base; the support library's AppCompatAutoCompleteTextView does the work.
 */
public class AutoCompleteTextViewBase extends AppCompatAutoCompleteTextView {

    public AutoCompleteTextViewBase(Context context) {
        super(context);
    }

    public AutoCompleteTextViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All constructors pass straight to AppCompat; the two- and three-argument forms are the ones
     * layout inflation uses.
     */
    public AutoCompleteTextViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
