package unnamed;

import java.util.ArrayList;

public class CompareSection implements CompareItem {
    public ArrayList<CompareItem> items;
    public boolean expanded = true;
    public String title;

    public CompareSection(String str) {
        this.title = str;
    }

    @Override
    public int getID() {
        // Takes the first child's ID; items must be set and non-empty first.
        return items.get(0).getID();
    }
}
