package unnamed;

/**
 * A message for the user, shown over a screen's content.
 */
public interface UserFeedback {
    /**
     * The text to show over the screen's content.
     */
    String getMessage();
}
