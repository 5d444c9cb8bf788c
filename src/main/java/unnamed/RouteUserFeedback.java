package unnamed;

/**
 * A message for the user whose text is the title of a {@link RouteRequest}.
 */
public class RouteUserFeedback implements UserFeedback {
    public final RouteRequest request;

    public RouteUserFeedback(RouteRequest request) {
        this.request = request;
    }

    @Override
    public String getMessage() {
        // The message is exactly the request's title, null included.
        return request.title;
    }
}
