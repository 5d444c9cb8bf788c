package unnamed;

/** Source of a named value. */
public interface ValueSource {
}
