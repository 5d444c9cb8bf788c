package unnamed;

import android.support.v4.content.ContextCompat;

/**
 * Colours and drawables of a context, through the support library ({@link ContextCompat}).
 */
public final class ResourceUtils extends ContextCompat {
}
