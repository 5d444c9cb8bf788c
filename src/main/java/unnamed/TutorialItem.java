package unnamed;

/**
 * One step of a quick-tips tutorial: the tips title, the step's heading, body and hint texts (0 when
 * absent), a key telling steps apart that also names the step's image, and a tag naming the toolbar item it points at.
 */
public class TutorialItem {
    public int titleRes;
    public int headingRes;
    public int bodyRes;
    /**
     * 0 means the step has no hint; pages skip ids of 0.
     */
    public int hintRes;
    public String key;
    public String tag;
}
