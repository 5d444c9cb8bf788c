package unnamed;

/** Maps seek times to corresponding positions in the stream. */
public interface SeekMap {
  /** A {@link SeekMap} that is not seekable and has a single seek point at time zero. */
  final class ConstantSeekMap implements SeekMap {

    public final long durationUs;
    public final SeekPoints seekPoints;

    /**
     * Constructs a {@link ConstantSeekMap} with the specified seek point.
     *
     * @param durationUs The duration in microseconds.
     * @param seekPosition The position in the stream corresponding to time zero.
     */
    public ConstantSeekMap(long durationUs, long seekPosition) {
      this.durationUs = durationUs;
      // A position of zero reuses SeekPoint.START. Any other position maps time zero to that byte
      // position.
      SeekPoint seekPoint = seekPosition == 0 ? SeekPoint.START : new SeekPoint(0, seekPosition);
      // There is only one point, so it fills both slots of the pair.
      seekPoints = new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public boolean isSeekable() {
      return false;
    }

    @Override
    public long getDurationUs() {
      return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
      // timeUs is ignored; every call returns the same pair.
      return seekPoints;
    }
  }

  /**
   * Returns whether seeking is supported.
   *
   * @return Whether seeking is supported.
   */
  boolean isSeekable();

  /**
   * Returns the duration of the stream in microseconds.
   *
   * @return The duration of the stream in microseconds.
   */
  long getDurationUs();

  /**
   * Returns seek points for the specified time in microseconds.
   *
   * @param timeUs A time in microseconds.
   * @return The corresponding seek points.
   */
  SeekPoints getSeekPoints(long timeUs);

  /** Holds a pair of {@link SeekPoint}s. */
  final class SeekPoints {
    /** The first seek point. */
    public final SeekPoint first;
    /** The second seek point. */
    public final SeekPoint second;

    /**
     * Creates a pair of seek points.
     *
     * @param first The first seek point.
     * @param second The second seek point.
     */
    public SeekPoints(SeekPoint first, SeekPoint second) {
      // Both points are required. A null throws NullPointerException before the object is usable.
      if (first == null) {
        throw new NullPointerException();
      }
      this.first = first;
      if (second == null) {
        throw new NullPointerException();
      }
      this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // Requires the exact class, so subclasses never compare equal.
      if (obj == null || SeekPoints.class != obj.getClass()) {
        return false;
      }
      SeekPoints other = (SeekPoints) obj;
      return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public int hashCode() {
      int result = first.hashCode();
      result = 31 * result + second.hashCode();
      return result;
    }

    @Override
    public String toString() {
      // Prints one point when both are equal, as "[p]", and otherwise "[p, q]".
      return "[" + first + (first.equals(second) ? "" : ", " + second) + "]";
    }
  }

}
