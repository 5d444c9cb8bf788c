package unnamed;

import android.content.Context;

/**
 * A section that shows a title and a subtitle.
 */
public interface TitledSection {
    /**
     * Only the title takes a Context; the subtitle is returned without one.
     */
    String getTitle(Context context);

    String getSubtitle();
}
