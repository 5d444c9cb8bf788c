/*
 * Runnable that looks up each listed view's current transition name in nameMap and sets the mapped
 * value as the view's new name. The TransitionImpl argument is not kept.
 */
package unnamed;

import android.support.v4.view.ViewCompat;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implementation for setting the transition names of views to the given names.
 */
public class TransitionNameRestorer implements Runnable {
    public final ArrayList views;
    public final Map       nameMap;
    public TransitionNameRestorer(TransitionImpl transitionImpl, ArrayList views, Map nameMap) {
        this.views   = views;
        this.nameMap = nameMap;
    }
    @Override
    public void run() {
        int i = 0;
        for (int size = this.views.size(); i < size; ++i) {
            View v    = (View)this.views.get(i);
            String tn = ViewCompat.getTransitionName(v);
            // A name missing from the map gives null, which clears that view's transition name.
            String tr = (String)nameMap.get(tn);
            v.setTransitionName(tr);
        }
    }
}
