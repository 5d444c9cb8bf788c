/*
 * Holds protocol-message fields that were not recognized, as a list of FieldData tag/byte pairs,
 * plus an optional extension object. computeSize, writeTo and toByteArray serialize the list as
 * each tag's raw varint followed by its bytes. toByteArray sizes its array with computeSize before
 * writing into it. equals compares the lists directly when both exist, while hashCode hashes the
 * serialized bytes. clone copies the list and copies extension according to its runtime type.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * {@code UnknownFieldSet2} keeps track of fields which were seen when parsing a protocol
 * message but whose field numbers or types are unrecognized.
 */
public class UnknownFieldSet2 implements Cloneable {

  /** Create a new {@link UnknownFieldSet2}. */
  public UnknownFieldSet2() {
    this.fields = new ArrayList<FieldData>();
  }

  /**
   * Serializes the set and writes it to {@code output}.
   */
  public void writeTo(final ProtoSizeCalculator output) throws IOException {
    // Only the field list is serialized; a non-null extension makes this throw
    // NullPointerException.
    if (extension != null) {
      throw new NullPointerException();
    } else {
      for (final FieldData field : fields) {
        output.writeRawVarint32(field.tag);
        byte[] bytes = field.bytes;
        int length = bytes.length;
        // Space is checked before each raw write, so a short buffer raises OutOfSpaceException
        // with the buffer's position and limit.
        if (output.buffer.remaining() < length) {
          throw new ProtoSizeCalculator.OutOfSpaceException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(bytes, 0, length);
      }
    }
  }

  /**
   * Get the number of bytes required to encode this set.
   *
   * @return the calculated serialized size
   */
  public int computeSize() {
    int result = 0;
    if (extension != null) {
      throw new NullPointerException();
    } else {
      for (final FieldData field : fields) {
        // Each field adds its tag's varint length plus its byte count, matching what writeTo
        // emits.
        result +=  ProtoSizeCalculator.computeRawVarint32Size(field.tag) + field.bytes.length;
      }
    }
    return result;
  }

  /** Serializes the set and returns it as a byte array. */
  public final byte[] toByteArray() throws IOException {
    // The array is sized exactly by computeSize, so writeTo fills it when both walk the same
    // fields.
    final byte[] result = new byte[computeSize()];
    final ProtoSizeCalculator output = ProtoSizeCalculator.newInstance(result, 0, result.length);
    writeTo(output);
    return result;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UnknownFieldSet2)) {
      return false;
    }

    final UnknownFieldSet2 other = (UnknownFieldSet2) o;
    boolean eq;
    // Throws only when both sets carry an extension.
    if (extension != null && other.extension != null) {
      throw new NullPointerException();
    } else if (fields != null && other.fields != null) {
      eq = fields.equals(other.fields);
    } else {
      // Reached when either list is null; the sets are then equal if they serialize to the same
      // bytes.
      try {
        eq = Arrays.equals(toByteArray(), other.toByteArray());
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    return eq;
  }

  @Override
  public int hashCode() {
    int hash = 17;
    try {
      // An empty set serializes to no bytes, and Arrays.hashCode of an empty array is 1, so the
      // hash is 31*17+1 = 528.
      hash = 31 * hash + Arrays.hashCode(toByteArray());
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return hash;
  }

  /**
   * Makes a deep copy of the {@link UnknownFieldSet2}.
   *
   * @return a deep copy of the {@link UnknownFieldSet2}
   */
  @Override
  public final UnknownFieldSet2 clone() {
    final UnknownFieldSet2 unknownFieldSet = new UnknownFieldSet2();

    try {
      if (fields == null) {
        // A null list is kept null in the copy.
        unknownFieldSet.fields = null;
      } else {
        // The copy gets its own list, but it holds the same FieldData objects as the original.
        unknownFieldSet.fields.addAll(fields);
      }

      if (extension != null) {
        if (extension instanceof ProtoMessageBase) {
          unknownFieldSet.extension = ((ProtoMessageBase) extension).clone();
        } else if (extension instanceof byte[]) {
          unknownFieldSet.extension = ((byte[]) extension).clone();
        } else if (extension instanceof byte[][]) {
          final byte[][] source = (byte[][]) extension;
          final byte[][] dest = new byte[source.length][];
          unknownFieldSet.extension = dest;
          for (int i = 0; i < source.length; i++) {
            // Each inner array is cloned, not just the outer one.
            dest[i] = source[i].clone();
          }
        } else if (extension instanceof boolean[]) {
          unknownFieldSet.extension = ((boolean[]) extension).clone();
        } else if (extension instanceof int[]) {
          unknownFieldSet.extension = ((int[]) extension).clone();
        } else if (extension instanceof long[]) {
          unknownFieldSet.extension = ((long[]) extension).clone();
        } else if (extension instanceof float[]) {
          unknownFieldSet.extension = ((float[]) extension).clone();
        } else if (extension instanceof double[]) {
          unknownFieldSet.extension = ((double[]) extension).clone();
        } else if (extension instanceof ProtoMessageBase[]) {
          final ProtoMessageBase[] source = (ProtoMessageBase[]) extension;
          final ProtoMessageBase[] dest = new ProtoMessageBase[source.length];
          unknownFieldSet.extension = dest;
          for (int i = 0; i < source.length; i++) {
            dest[i] = source[i].clone();
          }
        }
      }
    } catch (CloneNotSupportedException e) {
      // A CloneNotSupportedException from ProtoMessageBase.clone is rethrown as an AssertionError.
      throw new AssertionError(e);
    }
    return unknownFieldSet;
  }

  public List<FieldData> fields;
  public Object extension;

}
