/*
 * Plain mutable holder with public fields for a route's header, body, title, subtitle and footer;
 * it has no behaviour.
 */
package unnamed;

public class RouteRequest {

    /**
     * header
     */
    public RouteContent.Header header;

    /**
     * body
     */
    public RouteContent.Body body;

    /**
     * title
     */
    public String title;

    /**
     * subtitle
     */
    public String subtitle;

    /**
     * footer
     */
    public String footer;

}
