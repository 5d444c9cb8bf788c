package unnamed;

/**
 * Posted when a model is chosen; the home presenter opens the model details plugin.
 */
public class ModelDetailsEvent {
}
