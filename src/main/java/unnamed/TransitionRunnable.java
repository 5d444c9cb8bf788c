/*
 * Deferred step of a fragment transition that points the enter and exit transitions at one shared
 * view. The enter transition gains the shared view as a target, and the entering views found by
 * FragmentTransitions are appended to targetViews. The exit transition's targets are swapped from
 * the old exit views to the shared view.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;

public final class TransitionRunnable implements Runnable {
    public final Object enterTransition;
    public final TransitionImpl transitionImpl;
    public final View sharedView;
    public final Fragment fragment;
    public final ArrayList sharedViews;
    public final ArrayList targetViews;
    public final ArrayList exitViews;
    public final Object exitTransition;

    public TransitionRunnable(Object obj, TransitionImpl transitionimpl, View view, Fragment fragment, ArrayList arraylist, ArrayList arraylist1, ArrayList arraylist2, Object obj1) {
        enterTransition = obj;
        transitionImpl = transitionimpl;
        sharedView = view;
        this.fragment = fragment;
        sharedViews = arraylist;
        targetViews = arraylist1;
        exitViews = arraylist2;
        exitTransition = obj1;
    }

    @Override
    public void run() {
        Object obj = enterTransition;
        if (obj != null) {
            transitionImpl.addTarget(obj, sharedView);
            ArrayList<View> arraylist = FragmentTransitions.configureEnteringViews(transitionImpl, enterTransition, fragment, sharedViews, sharedView);
            targetViews.addAll(arraylist);
        }

        if (exitViews != null) {
            // replaceTargets reads the old exitViews, so it must run before the list is cleared;
            // afterwards the list holds only the shared view.
            if (exitTransition != null) {

                ArrayList<View> arraylist1 = new ArrayList<>();
                arraylist1.add(sharedView);
                transitionImpl.replaceTargets(exitTransition, exitViews, arraylist1);
            }
            exitViews.clear();
            exitViews.add(sharedView);
        }
    }
}
