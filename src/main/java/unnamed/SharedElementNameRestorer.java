/*
 * Restores shared-element transition names by reverse lookup in a name map. For each shared view
 * that has a transition name, run finds the map key whose value equals that name and sets it back
 * on the view. For example, with the mapping "hero" to "hero_2", a view named "hero_2" is renamed
 * "hero".
 */
package unnamed;

import android.support.v4.view.ViewCompat;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class SharedElementNameRestorer implements Runnable {

    public final ArrayList sharedViews;
    public final Map nameMap;

    public SharedElementNameRestorer(TransitionImpl transition, ArrayList sharedViews, Map nameMap) {
        this.sharedViews = sharedViews;
        this.nameMap = nameMap;
    }

    @Override
    public void run() {
        int numSharedElements = sharedViews.size();
        for (int i = 0; i < numSharedElements; i++) {
            View view = (View) sharedViews.get(i);
            String transitionName = ViewCompat.getTransitionName(view);
            // Views without a transition name are skipped. A named view with no matching value
            // gets null, which clears its name.
            if (transitionName != null) {
                setTransitionName(view, findKey(nameMap, transitionName));
            }
        }
    }

    // Returns the key mapped to the given value, or null if there is none
    private static String findKey(Map map, String value) {
        // This is a linear scan. When several keys map to the same value, the first in the map's
        // iteration order wins. Keys must be Strings, or the cast below throws.
        for (Map.Entry entry : ((Map<String, String>)map).entrySet()) {
            if (value.equals(entry.getValue())) {
                return (String) entry.getKey();
            }
        }
        return null;
    }

    private static void setTransitionName(View view, String transitionName) {
        view.setTransitionName(transitionName);
    }
}
