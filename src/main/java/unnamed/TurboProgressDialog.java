/*
 * Builds a dialog whose only content is an ImageView showing the given icon on a transparent
 * window background, and which the user cannot cancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/**
 * The loading dialog: the theme's loading icon on a see-through, non-cancelable window.
 */
public class TurboProgressDialog extends Dialog {
    public TurboProgressDialog(Context context, int iconResId) {
        super(context);
        ImageView icon = new ImageView(context);
        // An id of 0 names no resource, so the image stays empty and only a blank, see-through
        // window shows.
        if (iconResId != 0) {
            icon.setImageResource(iconResId);
        }
        setContentView(icon);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }
}
