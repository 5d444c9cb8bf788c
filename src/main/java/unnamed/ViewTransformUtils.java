package unnamed;

import android.graphics.Matrix;
import android.view.View;

/** Maps a matrix between a view's coordinates and the window's. */
public abstract class ViewTransformUtils {
    /**
     * Subclasses supply both mappings; transformToLocal goes the opposite way to
     * transformToGlobal.
     */
    public abstract void transformToGlobal(View view, Matrix matrix);

    public abstract void transformToLocal(View view, Matrix matrix);
}
