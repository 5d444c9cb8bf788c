package unnamed;

/**
 * The application's event bus, as the screens that cast to it name it.
 */
public class AppEventBus extends EventBus {
}
