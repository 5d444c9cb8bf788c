package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Groups fragments with nested child groups and their transition holders, forming a tree; the
 * constructor stores the given list references as they are.
 */
public class FragmentTransitionGroup {
    public final List<Fragment> fragments;
    public final List<FragmentTransitionGroup> children;
    public final List<TransitionHolder> transitionValues;

    public FragmentTransitionGroup(List<Fragment> fragments, List<FragmentTransitionGroup> children, List<TransitionHolder> values){
        this.fragments = fragments;
        this.children = children;
        this.transitionValues = values;
    }
}
