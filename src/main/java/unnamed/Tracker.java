package unnamed;

import java.util.HashMap;

/**
 * The share categories by item name, for looking up the category of a chosen share item.
 */
public class Tracker extends HashMap<String, CategoryType> {
    public Tracker() {
        for (CategoryType type : CategoryType.values()) {
            // If two constants share an item name, the later constant's category wins.
            put(type.getItemName(), type);
        }
    }
}
