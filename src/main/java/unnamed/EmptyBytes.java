package unnamed;

/** Byte constants of the media readers: the 4-byte NAL unit start code. */
public final class EmptyBytes {

  public static final byte[] NAL_PREFIX = {0, 0, 0, 1};
  /**
   * Both names share one array, so writing to it changes both.
   */
  public static final byte[] BYTES = NAL_PREFIX;

  private EmptyBytes() {}
}
