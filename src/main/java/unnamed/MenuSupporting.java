package unnamed;

/**
 * The context-menu entry a screen was opened from; its label names the flow (locate, VIN details).
 */
public class MenuSupporting {
    public String label;
}
