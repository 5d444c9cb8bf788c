package unnamed;

/**
 * The app's event bus under the name some screens cast to.
 */
public class yo1 extends AppEventBus {
}
