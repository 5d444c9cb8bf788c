package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * The support library's ContextCompat under the name the invoice screen uses.
 */
public class e7 extends ContextCompat {
    /**
     * Resolves the drawable against the context's theme.
     */
    public static Drawable b(Context context, int id) {
        return getDrawable(context, id);
    }
}
