package unnamed;

import android.support.v4.content.ContextCompat;

/**
 * The support library's ContextCompat (colours, drawables and the like of a context) under the name the code uses.
 */
public class ColorCompat extends ContextCompat {
}
