package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/** Encoded size of an int32 value, handed to protobuf-nano. */
public final class IntSizeCalculator {
    public static int computeSize(int value) {
        // Negative values take 10 bytes because they are sign-extended to 64 bits; 1 takes 1 byte,
        // 300 takes 2.
        return CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
    }
}
