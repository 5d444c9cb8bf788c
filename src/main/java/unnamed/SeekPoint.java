package unnamed;

/** A seek position in a stream: a time and the byte offset to read from for it. */
public final class SeekPoint {

  /**
   * Time zero at byte offset zero.
   */
  public static final SeekPoint START = new SeekPoint(0, 0);

  public final long timeUs;
  public final long position;

  public SeekPoint(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    SeekPoint other = (SeekPoint) obj;
    return timeUs == other.timeUs && position == other.position;
  }

  @Override
  public int hashCode() {
    // Each cast keeps only the low 32 bits of its field. Equal points still get equal hashes,
    // which is all equals needs.
    return 31 * (int) timeUs + (int) position;
  }
}
