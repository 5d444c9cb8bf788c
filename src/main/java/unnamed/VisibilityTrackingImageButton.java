/*
 * ImageButton that separates visibility set by callers from visibility changed internally: public
 * setVisibility records the value, while setVisibilityInternal with fromUser false changes it
 * without recording.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityTrackingImageButton extends ImageButton {
    /**
     * Field initializers run after the superclass constructor, so this captures the visibility the
     * view has once its attributes are applied.
     */
    public int userSetVisibility = getVisibility();

    public VisibilityTrackingImageButton(Context context) {
        this(context, null);
    }

    public VisibilityTrackingImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityTrackingImageButton(Context context, AttributeSet attrs, int defAttrs) {
        super(context, attrs, defAttrs);
    }

    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        // The view's visibility changes in both cases; only the tracked value depends on fromUser.
        super.setVisibility(visibility);
        if (fromUser) {
            this.userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }
}
