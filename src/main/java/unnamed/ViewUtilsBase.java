/*
 * Holds view transition helpers; the one with logic, getTransitionAlpha, divides a view's alpha by
 * a non-transition alpha saved in a view tag.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsBase
{
    public void transformMatrixToGlobal(View view, Matrix matrix)
    {
        throw null;
    }

    public void transformMatrixToLocal(View view, Matrix matrix)
    {
        throw null;
    }

    public void setLeftTopRightBottom(View view, int i, int j, int k, int l)
    {
        throw null;
    }

    public void setTransitionAlpha(View view, float f)
    {
        throw null;
    }

    public float getTransitionAlpha(View view)
    {
        Float float1 = (Float)view.getTag(TransitionIds.save_non_transition_alpha);
        // Example: with a saved alpha of 0.5 and a current alpha of 0.25, the result is 0.5.
        // Without the tag the plain alpha is returned.
        if (float1 != null)
        {
            return view.getAlpha() / float1.floatValue();
        } else
        {
            return view.getAlpha();
        }
    }

    public void saveNonTransitionAlpha(View view)
    {
        throw null;
    }

    public void clearNonTransitionAlpha(View view)
    {
        throw null;
    }

    public ViewUtilsBase()
    {
    }
}
