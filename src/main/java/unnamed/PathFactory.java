/*
 * Base for classes that build a Path for a given position and size. Each subclass decides the
 * outline.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathFactory {

    //region Public Members
    public abstract Path createPath(final float x, final float y, final float width,
                                    final float height);
    //endregion
}
