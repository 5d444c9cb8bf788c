package unnamed;

import java.util.HashMap;

/**
 * Handed to the screen a context menu item opens, under "selectedContextMenuSupporting": the item
 * the menu was opened on, the screen it came from, and the chosen label with its links.
 */
public class ContextMenuSupport {
    /**
     * Id of the item the menu was opened on, as the source screen knows it.
     */
    public String itemId;
    public String source;
    public String title;
    public HashMap<String, String> urls;
}
