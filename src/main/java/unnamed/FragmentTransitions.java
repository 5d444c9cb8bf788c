package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewGroupCompat;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Helpers of the fragment transitions: the views that enter and their visibility. */
public final class FragmentTransitions {

    private FragmentTransitions() {}

    /**
     * The visible views of the fragment that the enter transition targets (shared elements left
     * out), adding them and nonExistentView as targets; null when there is no transition.
     */
    public static ArrayList<View> configureEnteringViews(TransitionImpl impl, Object transition, Fragment fragment,
            ArrayList<View> sharedElements, View nonExistentView) {
        ArrayList<View> viewList = null;
        // With no transition nothing is collected and null is returned, which applyToAll treats as
        // nothing to change.
        if (transition != null) {
            viewList = new ArrayList<>();
            View root = fragment.getView();
            if (root != null) {
                captureTransitioningViews(viewList, root);
            }
            if (sharedElements != null) {
                // Shared elements are taken out so this transition does not target them.
                viewList.removeAll(sharedElements);
            }
            // nonExistentView is added only when something is targeted; an empty list adds no
            // targets at all.
            if (!viewList.isEmpty()) {
                viewList.add(nonExistentView);
                impl.addTargets(transition, viewList);
            }
        }
        return viewList;
    }

    private static void captureTransitioningViews(ArrayList<View> transitioningViews, View view) {
        // Invisible and gone views are skipped together with everything beneath them.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // A transition group is taken whole; its children are not visited.
                if (ViewGroupCompat.isTransitionGroup(viewGroup)) {
                    transitioningViews.add(viewGroup);
                } else {
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        captureTransitioningViews(transitioningViews, viewGroup.getChildAt(i));
                    }
                }
            } else {
                transitioningViews.add(view);
            }
        }
    }

    /** Sets the visibility of every view in the list. */
    public static void applyToAll(ArrayList views, int visibility) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
