package unnamed;

import java.util.ArrayList;

/**
 * A compare row of text values, one per compared vehicle.
 */
public class CompareLabelItem implements CompareItem {
    public String label;
    public ArrayList<String> values = new ArrayList<>();

    @Override
    public int getID() {
        // Hash of the label: a null label throws, and equal labels give one id.
        return label.hashCode();
    }
}
