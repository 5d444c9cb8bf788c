package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Visits a view and all views below it, depth first, then reports the end of the walk.
 */
public class ViewTreeWalker {

    public interface Visitor {
        void visit(View view);

        void onFinished();
    }

    public final Visitor visitor;

    public ViewTreeWalker(Visitor visitor) {
        this.visitor = visitor;
    }

    /**
     * onFinished runs once, after every view below root has been visited.
     */
    public void walk(View root) {
        visitTree(root);
        visitor.onFinished();
    }

    /**
     * Parent before its children, children in index order; recursion is as deep as the tree.
     */
    public final void visitTree(View view) {
        visitor.visit(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visitTree(group.getChildAt(i));
            }
        }
    }
}
