/*
 * Static helpers that return the encoded byte size of a tagged field, tag included, by unboxing
 * the value and delegating to protobuf-nano.
 */
package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/** Encoded field sizes, handed to protobuf-nano. */
public final class ProtoSizeCalculator {
    public static int computeBooleanSize(int fieldNumber, Boolean value) {
        return CodedOutputByteBufferNano.computeBoolSize(fieldNumber, value);
    }

    public static int computeFloatSize(int fieldNumber, Float value) {
        return CodedOutputByteBufferNano.computeFloatSize(fieldNumber, value);
    }

    public static int computeIntSize(int fieldNumber, Integer value) {
        // computeInt32Size sign-extends negative values, so they take ten bytes, the same as with
        // computeInt64Size.
        return CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value);
    }

    public static int computeLongSize(int fieldNumber, Long value) {
        return CodedOutputByteBufferNano.computeInt64Size(fieldNumber, value);
    }
}
