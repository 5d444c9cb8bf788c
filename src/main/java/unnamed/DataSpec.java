package unnamed;

import android.net.Uri;

/** Where to read: a URI, the stream offset of the first byte, a position and a length (-1: to the end). */
public final class DataSpec {

  public final Uri uri;
  public final long absoluteStreamPosition;
  public final long position;
  public final long length;
  public final String key;
  public final int flags;

  public DataSpec(Uri uri, long absoluteStreamPosition, long position, long length, String key, int flags) {
    this.uri = uri;
    this.absoluteStreamPosition = absoluteStreamPosition;
    this.position = position;
    this.length = length;
    this.key = key;
    this.flags = flags;
  }

  /** The part of this spec that starts offset bytes later. */
  public DataSpec subrange(long offset) {
    // A length of -1 stays -1. Otherwise it shrinks by offset, e.g. length 100, offset 30 gives
    // 70.
    long subLength = length == -1 ? -1 : length - offset;
    // A zero offset returns this same instance, not a copy.
    if (offset == 0 && length == subLength) {
      return this;
    }
    return new DataSpec(uri, absoluteStreamPosition + offset, position + offset, subLength, key, flags);
  }
}
