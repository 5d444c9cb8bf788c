package unnamed;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;

/**
 * The constraint layout's ConstraintSet, with the names its callers use for copying a layout's constraints and
 * connecting two views.
 */
public class ViewIdNotifier extends ConstraintSet {
    /**
     * Takes the layout's current constraints as the starting point for later connections.
     */
    public void cloneFrom(ConstraintLayout layout) {
        clone(layout);
    }

    /**
     * Joins one side of the start view to a side of the end view.
     */
    public void notifyViewId(int startId, int startSide, int endId, int endSide) {
        connect(startId, startSide, endId, endSide);
    }

    /**
     * Only a horizontal chain; chainIds and weights pair up by index.
     */
    public void createChain(int leftId, int leftSide, int rightId, int rightSide, int[] chainIds, float[] weights, int style) {
        createHorizontalChain(leftId, leftSide, rightId, rightSide, chainIds, weights, style);
    }
}
