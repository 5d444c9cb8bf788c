/*
 * Holds encoded message data, either as a list of raw unknown fields, each a tag plus its already
 * encoded bytes, or as one decoded value. Serialization sizes the output with computeSize, then
 * writeTo emits each tag as a varint followed by its bytes. Equality compares field lists when
 * both sides have them and otherwise compares serialized bytes; the hash is always taken from the
 * serialized bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class UnknownFieldData implements Cloneable {

    public List<UnknownField> fields;
    public Object value;

    public UnknownFieldData() {
        fields = new ArrayList<>();
    }

    public final byte[] toByteArray() throws IOException {
        // The array is sized by computeSize, so writeTo must emit exactly that many bytes; both
        // walk the same fields in the same order.
        byte[] bytes = new byte[this.computeSize()];
        this.writeTo(ByteBufferOutput.newInstance(bytes, bytes.length));
        return bytes;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy's list shares this object's UnknownField instances; only the value below is
        // deep-copied.
        UnknownFieldData copy = new UnknownFieldData();

        try {
            if (this.fields == null) {
                copy.fields = null;
            } else {
                copy.fields.addAll(this.fields);
            }

            if (this.value != null) {
                // Messages and arrays are copied by type, with nested byte and message arrays
                // copied element by element; a value of any other type is not carried over, and
                // the copy's value stays null.
                if (this.value instanceof ProtoMessage) {
                    copy.value = (ProtoMessage) ((ProtoMessage) this.value).clone();
                } else if (this.value instanceof byte[]) {
                    copy.value = ((byte[]) this.value).clone();
                } else if (this.value instanceof byte[][]) {
                    byte[][] source = (byte[][]) this.value;
                    byte[][] target = new byte[source.length][];
                    copy.value = target;

                    for (int i = 0; i < source.length; ++i) {
                        target[i] = source[i].clone();
                    }
                } else if (this.value instanceof boolean[]) {
                    copy.value = ((boolean[]) this.value).clone();
                } else if (this.value instanceof int[]) {
                    copy.value = ((int[]) this.value).clone();
                } else if (this.value instanceof long[]) {
                    copy.value = ((long[]) this.value).clone();
                } else if (this.value instanceof float[]) {
                    copy.value = ((float[]) this.value).clone();
                } else if (this.value instanceof double[]) {
                    copy.value = ((double[]) this.value).clone();
                } else if (this.value instanceof ProtoMessage[]) {
                    ProtoMessage[] sourceMessages = (ProtoMessage[]) this.value;
                    ProtoMessage[] targetMessages = new ProtoMessage[sourceMessages.length];
                    copy.value = targetMessages;

                    for (int i = 0; i < sourceMessages.length; ++i) {
                        targetMessages[i] = (ProtoMessage) sourceMessages[i].clone();
                    }
                }
            }

            return copy;
        } catch (CloneNotSupportedException e) {
            // A message that refuses cloning becomes an AssertionError instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    public final void writeTo(ByteBufferOutput output) throws IOException {
        // only raw unknown fields can be written; a stored value is rejected
        if (this.value != null) {
            throw null;
        }
        Iterator<UnknownField> iterator = this.fields.iterator();

        while (iterator.hasNext()) {
            UnknownField field = iterator.next();
            // The tag goes first, as a varint; the field's bytes are then copied raw, with no
            // length prefix added here.
            output.writeVarint(field.tag);
            byte[] bytes = field.bytes;
            int length = bytes.length;
            // The check runs before put, so a short buffer raises OutOfSpaceException with the
            // current position and limit.
            if (output.buffer.remaining() < length) {
                throw new OutOfSpaceException(output.buffer.position(), output.buffer.limit());
            }
            output.buffer.put(bytes, 0, length);
        }
    }

    public final int computeSize() {
        if (this.value != null) {
            throw null;
        }
        int size = 0;
        Iterator<UnknownField> iterator = this.fields.iterator();

        while (iterator.hasNext()) {
            UnknownField field = iterator.next();
            // Example: a field with tag 8 and three bytes adds 1 for the one-byte varint plus 3,
            // giving 4.
            size += ByteBufferOutput.varintSize(field.tag);
            size += field.bytes.length;
        }

        return size;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof UnknownFieldData)) {
            return false;
        } else {
            UnknownFieldData other = (UnknownFieldData) o;
            if (this.value != null && other.value != null) {
                throw null;
            } else if (this.fields != null && other.fields != null) {
                return this.fields.equals(other.fields);
            } else {
                try {
                    // Reached when at least one side has no field list; the two sides are then
                    // compared by their serialized bytes.
                    return Arrays.equals(this.toByteArray(), other.toByteArray());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = 17;

        try {
            // With the seed 17, the result is 527 plus the array hash of the serialized bytes, so
            // equal byte forms hash alike.
            result = 31 * result + Arrays.hashCode(this.toByteArray());
            return result;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
