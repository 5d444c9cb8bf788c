package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds values captured for one view, keyed by string names, plus a listener list. Equality and
 * hashing use the view's identity and the values map and ignore the listeners.
 */
public class TransitionValues {

    public final Map<String, Object> values = new HashMap<String, Object>();
    public View view;

    public final ArrayList<AnimatorHost> listeners = new ArrayList<AnimatorHost>();

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransitionValues)) {
            return false;
        }
        TransitionValues that = (TransitionValues) other;
        return view == that.view && values.equals(that.values);
    }

    @Override
    public int hashCode() {
        // Needs view to be set: a null view throws NullPointerException here.
        return 31 * view.hashCode() + values.hashCode();
    }

    @Override
    public String toString() {
        String retVal = ViewHelper.concat(ViewHelper.newStringBuilderPair(ViewHelper.newStringBuilder("TransitionValues@").append(Integer.toHexString(hashCode())).append(":\n").toString(), "    view = ").append(view).append("\n").toString(), "    values:");
        // Adds one indented line per key, in HashMap iteration order, after the header text built
        // above.
        for (String s : values.keySet()) {
            retVal += "    " + s + ": " + values.get(s) + "\n";
        }

        return retVal;
    }
}
