package unnamed;

import java.util.Arrays;

/** Argument and state checks and small helpers of the media classes. */
public final class Assertions {

  /**
   * This is read once, when the class loads.
   */
  public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
  public static final byte[] EMPTY_BYTES = new byte[0];
  /**
   * This is the same array as EMPTY_BYTES, and its zero length leaves nothing for callers to
   * change.
   */
  public static final byte[] emptyByteArray = EMPTY_BYTES;

  private Assertions() {}

  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static boolean areEqual(Object o1, Object o2) {
    return o1 == null ? o2 == null : o1.equals(o2);
  }

  /** Number of buffers of bufferSize needed to hold maxSize bytes (rounded up). */
  public static int maxBuffers(int maxSize, int bufferSize) {
    // This is ceiling division: maxSize 10 and bufferSize 4 give (10 + 3) / 4 = 3. It expects
    // bufferSize > 0 and maxSize + bufferSize - 1 to fit in an int.
    return (maxSize + bufferSize - 1) / bufferSize;
  }

  /** The big-endian int of the first four characters of s. */
  public static int toIntegerCode(String s) {
    int result = 0;
    // Every character is folded in, so with more than four only the last four remain. Characters
    // are expected below 0x100. Example: "ab" gives 0x6162.
    for (int i = 0; i < s.length(); i++) {
      result <<= 8;
      result |= s.charAt(i);
    }
    return result;
  }

  public static int getIntegerCodeForString(String s) {
    return toIntegerCode(s);
  }

  /**
   * Index of the largest element at or below value (the first of equal elements when inclusive),
   * or -1 (0 when stayInBounds) when every element is larger.
   */
  public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
    // The array must be sorted ascending, as Arrays.binarySearch requires.
    int index = Arrays.binarySearch(array, value);
    if (index < 0) {
      // A missing value comes back as -(insertion point) - 1, and this turns it into the insertion
      // point minus 1. Example: {10, 20, 30} and 25 give -3, which becomes 1.
      index = -(index + 2);
    } else {
      // On a match this walks back to just before the first equal element, which is the largest
      // strictly smaller one; inclusive steps onto the first match. Example: {10, 20, 20, 30}, 20
      // and inclusive give 1.
      while (--index >= 0 && array[index] == value) {}
      if (inclusive) {
        index++;
      }
    }
    // stayInBounds raises -1 to 0; without it, -1 is returned.
    return stayInBounds ? Math.max(0, index) : index;
  }

  private static final int[] CRC32_TABLE = new int[256];

  static {
    // Entry i is the remainder of byte i placed in the top 8 bits, worked most significant bit
    // first.
    for (int i = 0; i < 256; i++) {
      int crc = i << 24;
      for (int j = 0; j < 8; j++) {
        crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
      }
      CRC32_TABLE[i] = crc;
    }
  }

  /** MPEG-2 CRC-32 (polynomial 0x04C11DB7, not reflected) of bytes[start, end). */
  public static int crc32(byte[] bytes, int start, int end, int initialValue) {
    for (int i = start; i < end; i++) {
      // One byte is consumed per step from the top of the register, with no final XOR, so the
      // caller chooses the initial value and any inversion.
      initialValue = (initialValue << 8) ^ CRC32_TABLE[((initialValue >>> 24) ^ (bytes[i] & 0xFF)) & 0xFF];
    }
    return initialValue;
  }
}
