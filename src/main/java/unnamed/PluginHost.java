package unnamed;

/**
 * A screen that can show the user a message (a {@link UserFeedback}) over its content.
 */
public interface PluginHost {
    /**
     * Called with the message to show over the screen's content.
     */
    void displayUserFeedback(UserFeedback userFeedback);
}
