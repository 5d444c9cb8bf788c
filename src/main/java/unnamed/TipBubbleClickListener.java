package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

/**
 * The button of a gallery's tip bubble: hides the bubble it belongs to.
 */
public class TipBubbleClickListener implements View.OnClickListener {
    public final Activity activity;

    public TipBubbleClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Walk up to the nearest enclosing TipBubbleView. A button outside any bubble does
        // nothing.
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof TipBubbleView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((TipBubbleView) parent).hideWithAnimation();
        }
    }
}
