package unnamed;

/**
 * A message for the user: the request holding its title and texts.
 */
public interface UserFeedback {
    RouteRequest getRequest();
}
