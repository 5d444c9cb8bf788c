package unnamed;

/**
 * A search panel that slides in over a container and hides its screen's tabs while shown.
 */
public interface TabControlled extends ToggleableSearchView {
    /**
     * The controller this panel calls to hide the tabs while shown and to show them again.
     */
    void setTabController(TabController tabController);
}
