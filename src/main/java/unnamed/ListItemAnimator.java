package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The support library's default item animator under the name the lists use.
 */
public class ListItemAnimator extends DefaultItemAnimator {
}
