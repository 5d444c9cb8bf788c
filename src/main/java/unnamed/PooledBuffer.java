package unnamed;

/** A buffer lent by a BufferPool: a region of a byte array starting at offset. */
public final class PooledBuffer {

    public final byte[] array;
    public final int offset;

    /**
     * The array is kept as given, not copied. offset marks where this buffer's region starts in
     * it.
     */
    public PooledBuffer(byte[] data, int offset) {
        this.array = data;
        this.offset = offset;
    }
}
