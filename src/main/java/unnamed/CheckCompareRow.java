package unnamed;

import java.util.ArrayList;

/**
 * A compare row that marks, per compared vehicle, whether it has the option named by label.
 */
public class CheckCompareRow implements CompareItem {
    public String label;
    public ArrayList<CompareCell> values = new ArrayList<>();

    @Override
    public int getID() {
        // The id is the label's hash, so a null label throws and equal labels share one id.
        return label.hashCode();
    }
}
