package unnamed;

/**
 * Posted to open the locate plugin for the selected vehicle.
 */
public class LocateEvent {
    /**
     * Both flags are false unless the poster sets them.
     */
    public boolean showBackButton;
    public boolean locate;
}
