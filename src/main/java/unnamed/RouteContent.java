package unnamed;

/**
 * The header and body parts a {@link RouteRequest} can carry.
 */
public class RouteContent {
    /**
     * Empty marker types with no fields of their own.
     */
    public static class Header {
    }

    public static class Body {
    }
}
