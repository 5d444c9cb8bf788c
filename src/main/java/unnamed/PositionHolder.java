package unnamed;

/** Holds the byte position an extractor asks its caller to seek to. */
public final class PositionHolder {

  /**
   * Written by the extractor and read by the caller when the extractor asks for a seek.
   */
  public long position;
}
