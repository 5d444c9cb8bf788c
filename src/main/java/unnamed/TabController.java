package unnamed;

/** Lets a search panel that opens over a tabbed screen hide the screen's tabs, and show them again. */
public interface TabController {
    /**
     * Calls come in pairs: hideTabs when the panel opens and showTabs when it closes.
     */
    void hideTabs();

    void showTabs();
}
