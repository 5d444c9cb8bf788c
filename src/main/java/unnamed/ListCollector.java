package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Collects the number boxes under a grid cell, then takes them off it and out of the manager. */
public class ListCollector implements ViewTagTraverser.Callback {
    public final NumberBoxManager manager;
    public final List<View> children;

    public ListCollector(NumberBoxManager manager, List<View> children) {
        this.manager = manager;
        this.children = children;
    }

    @Override
    public void onViewVisited(View view) {
        // Only views tagged "number_box" are collected; all others are ignored.
        if ("number_box".equals(view.getTag())) {
            children.add(view);
        }
    }

    @Override
    public void onTraversalEnd() {
        // Removal waits for the end of traversal so the tree is not altered while it is walked.
        for (View child : children) {
            ((ViewGroup) child.getParent()).removeView(child);
            manager.removeFromMap(manager.numberBoxes, child);
        }
    }
}
