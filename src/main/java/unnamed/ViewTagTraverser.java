package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewTagTraverser {

    public final Callback listener;

    public ViewGroup root;

    /**
     * Tag the root had before start, put back once the traversal ends.
     */
    public Object savedTag = null;

    // === STATIC CREATION =========================================================================

    public static ViewTagTraverser create(Callback aListener) {
        return new ViewTagTraverser(aListener);
    }

    // === METHODS =================================================================================

    /**
     * Constructor.
     * 
     * @param aListener
     *            The listener to receive events.
     */
    public ViewTagTraverser(Callback aListener) {
        listener = aListener;
    }

    /**
     * Traverses the children of the specified group.
     * 
     * @param aViewGroup
     *            The root of the traversal to start.
     */
    public final void traverseChildren(final ViewGroup aViewGroup) {
        // Children are reported before their own children, depth first. The group passed in is not
        // reported itself.
        final int childCount = aViewGroup.getChildCount();
        for (int count = 0; count < childCount; count++) {
            final View child = aViewGroup.getChildAt(count);
            listener.onViewVisited(child);

            if (child instanceof ViewGroup) {
                traverseChildren((ViewGroup) child);
            }
        }
        // The end is detected by the marker tag that start placed on the root, after all its
        // descendants are visited. Any nested group tagged "LayoutTraverser", in any case, also
        // ends the traversal at that point.
        if (aViewGroup.getTag() instanceof String) {
            String currentTag = (String) aViewGroup.getTag();
            if ("LayoutTraverser".equalsIgnoreCase(currentTag)) {
                listener.onTraversalEnd();
                root.setTag(savedTag);
            }
        }
    }

    /**
     * Starts traversing the view tree from the root of the specified group.
     * 
     * @param aViewGroup
     *            The root of the traversal to start.
     */
    public void start(ViewGroup aViewGroup) {
        // Not reentrant: root and savedTag are overwritten on each call.
        root = aViewGroup;
        savedTag = root.getTag();
        root.setTag("LayoutTraverser");
        traverseChildren(root);
    }

    /**
     * The callback interface for the view traversal.
     */
    public interface Callback {

        void onViewVisited(View aView);

        void onTraversalEnd();
    }
}
