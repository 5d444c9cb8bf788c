package unnamed;

/** Follows the transfer rate of a download. */
public interface RateListener {
}
