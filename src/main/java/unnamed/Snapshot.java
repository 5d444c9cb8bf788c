package unnamed;

/** A reading of a TimeSource. */
public class Snapshot {
}
