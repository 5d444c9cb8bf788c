package unnamed;

/**
 * The app's event bus under the name some screens use; {@link Event} is an event that sends itself
 * to a listener (as the player's DRM events do).
 */
public class EventDispatcher extends yo1 {

    /**
     * The event itself decides which listener method it calls.
     */
    public interface Event {
        void sendTo(Object listener);
    }
}
