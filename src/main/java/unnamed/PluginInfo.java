package unnamed;

import java.util.HashMap;

/** What a detail screen tells its context menu: its title and the dynamic-content links (label to URL). */
public class PluginInfo {
    public String title;
    /**
     * Null until the screen fills it. A HashMap keeps no insertion order.
     */
    public HashMap<String, String> contextMenu;
}
