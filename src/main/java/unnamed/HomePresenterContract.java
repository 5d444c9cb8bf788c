package unnamed;

/**
 * What the home screen asks of its presenter.
 */
public interface HomePresenterContract {
    void start(String action, String plugin);

    /**
     * arguments maps names to untyped values and must be a HashMap, not any Map.
     */
    void openPlugin(String pluginId, boolean showBackButton, java.util.HashMap<String, Object> arguments);

    void logout();
}
