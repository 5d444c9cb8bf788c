package unnamed;

import java.util.ArrayList;

public class CompareSection implements CompareItem {
    public ArrayList<CompareItem> children;
    public boolean enabled = true;
    public String name;

    public CompareSection(String str) {
        this.name = str;
    }

    @Override
    public int getID() {
        // Takes the first child's ID; children must be set and non-empty first.
        return children.get(0).getID();
    }
}
