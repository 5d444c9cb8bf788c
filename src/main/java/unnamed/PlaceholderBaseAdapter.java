/*
 * An empty subclass of BaseException that adds no members or behaviour.
 */
package unnamed;

public class PlaceholderBaseAdapter extends BaseException {
}
