package unnamed;

/** Marker argument of ToStringHelper2's constructor; it carries nothing. */
public final class Marker3 {
}
