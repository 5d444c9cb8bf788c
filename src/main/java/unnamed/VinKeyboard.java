package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The on-screen keyboard a screen shows for entering a VIN; the activity keeps the one shown so
 * that back closes it first.
 */
public class VinKeyboard extends LinearLayout {
    /**
     * This two-argument constructor is the one layout inflation calls.
     */
    public VinKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
