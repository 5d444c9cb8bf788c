package unnamed;

/** Base of the segment holders. */
public class BaseSegmentHolder {
}
