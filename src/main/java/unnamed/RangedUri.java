/*
 * Describes a byte range, given by a start and a length, inside a resource named by a reference
 * URI that is resolved against a base URI when needed. Equality and the hash cover all three
 * fields, and the hash is computed once and cached. attemptMerge joins two ranges of the same
 * resolved resource when one ends exactly where the other starts, and a length of -1 is carried
 * through merges as an open length.
 */
package unnamed;

import android.net.Uri;

public final class RangedUri {

  public int hashCodeCache;

  public final String referenceUri;

  public final long start;

  public final long length;

  public RangedUri(String referenceUri, long start, long length) {
    // A null reference is replaced with a string so equals and hashCode never dereference null.
    if (referenceUri == null) {
      referenceUri = "";
    }
    this.referenceUri = referenceUri;
    this.start = start;
    this.length = length;
  }

  public Uri resolveUri(String baseUri) {
    return ParcelReader.resolveToUri(baseUri, referenceUri);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || RangedUri.class != other.getClass()) {
      return false;
    }

    RangedUri that = (RangedUri) other;
    return (start == that.start)
        && (length == that.length)
        && referenceUri.equals(that.referenceUri);
  }

  @Override
  public int hashCode() {
    // A cached 0 means the hash is not yet computed. The long fields are cast to int, which keeps
    // only their low 32 bits.
    if (hashCodeCache == 0) {
      int result = 17;
      result = 31 * result + (int) start;
      result = 31 * result + (int) length;
      result = 31 * result + referenceUri.hashCode();
      hashCodeCache = result;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    StringBuilder sb = ViewHelper.newStringBuilder("RangedUri(referenceUri=");
    sb.append(referenceUri);
    sb.append(", start="); sb.append(start);
    sb.append(", length="); sb.append(length);
    sb.append(")");
    return sb.toString();
  }

  public RangedUri attemptMerge(RangedUri other, String baseUri) {
    // Example: start 0, length 100 merged with start 100, length 50 on the same resource gives
    // start 0, length 150. If the later range has length -1, the result also has length -1. The
    // merged range stores the resolved URI, not the reference.
    String resolvedUri = ParcelReader.resolve(baseUri, referenceUri);
    if (other == null || !resolvedUri.equals(ParcelReader.resolve(baseUri, other.referenceUri))) {
      // Found different URIs. Fail the merge.
      return null;
    } else if (length != -1L && start + length == other.start) {
      // Other is immediately after this in the same resource.
      return new RangedUri(
          resolvedUri,
          start,
          other.length == -1L ? -1L : length + other.length);
    } else if (other.length != -1L && other.start + other.length == start) {
      // This is immediately after other in the same resource.
      return new RangedUri(
          resolvedUri,
          other.start,
          length == -1L ? -1L : other.length + length);
    } else {
      // Found non-contiguous ranges for the same resource. Fail the merge.
      return null;
    }
  }

}
