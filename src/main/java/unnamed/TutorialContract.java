package unnamed;

/**
 * The tutorial dialog as its pages see it: a page that animates keeps Next disabled until done.
 */
public interface TutorialContract {
    /**
     * Must be followed by enableNextButton, or Next stays disabled.
     */
    void disableNextButton();

    void enableNextButton();
}
