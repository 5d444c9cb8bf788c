/*
 * When run, assigns transition names to paired views: for each index below count, the source view
 * gets the source name and the target view gets the target name.
 */
package unnamed;

import android.support.v4.view.ViewCompat;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;

public class SetTransitionNamesRunnable implements Runnable
{
    public final int count;
    public final ArrayList sourceViews;
    public final ArrayList sourceNames;
    public final ArrayList targetViews;
    public final ArrayList targetNames;

    public SetTransitionNamesRunnable(TransitionImpl obj, int i, ArrayList arraylist, ArrayList arraylist1, ArrayList arraylist2, ArrayList arraylist3)
    {
        count = i;
        sourceViews = arraylist;
        sourceNames = arraylist1;
        targetViews = arraylist2;
        targetNames = arraylist3;
    }

    @Override
    public void run()
    {
        // All four lists must be aligned by index and hold at least count items, or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < count; i++)
        {
            ViewCompat.setTransitionName((View)sourceViews.get(i), (String)sourceNames.get(i));
            View view = (View)targetViews.get(i);
            String s = (String)targetNames.get(i);
            int sdkInt = Build.VERSION.SDK_INT;
            view.setTransitionName(s);
        }

    }
}
