/*
 * Recycles fixed-size byte buffers. acquire pops a free buffer or allocates a new one, release and
 * releaseAll push buffers back, and trimToSize drops free buffers beyond what maxSize allows.
 * Buffers created up front share one backing array at different offsets, and that array stays
 * referenced by the pool. For that reason, trimming discards separately allocated buffers first
 * and keeps the shared ones. Every public method synchronizes on the pool, and releaseAll calls
 * notifyAll.
 */
package unnamed;

import java.util.Arrays;

public final class BufferPool {

    /**
     * Holds all initial buffers back to back. It is null when the pool starts with none.
     */
    public final byte[] backingArray;
    public final PooledBuffer[] singleSlot;
    public final boolean trimOnClose;
    public final int bufferSize;

    /**
     * Byte limit used by trimToSize. It starts at 0, and only a shrinking setMaxSize call triggers
     * a trim.
     */
    public int maxSize;
    /**
     * Counts buffers handed out and not yet returned. acquire adds one, and releaseAll subtracts
     * the number returned.
     */
    public int inUse;

    /**
     * Used as a stack whose live entries are indexes 0 to freeCount - 1.
     */
    public PooledBuffer[] freeList;
    public int freeCount;

    public BufferPool(boolean trimOnClose, int bufferSize, int initialBufferCount) {
        ParcelReader.require(bufferSize > 0);
        ParcelReader.require(initialBufferCount >= 0);

        this.trimOnClose = trimOnClose;
        this.bufferSize = bufferSize;
        this.freeCount = initialBufferCount;
        // Leaves 100 spare slots so early releases of newly allocated buffers need no growth.
        this.freeList = new PooledBuffer[freeCount + 100];

        if (freeCount > 0) {
            // Example: 4 initial buffers of 1024 bytes share one 4096-byte array at offsets 0,
            // 1024, 2048 and 3072.
            backingArray = new byte[initialBufferCount * bufferSize];

            for (int i = 0; i < initialBufferCount; i++) {
                int offset = i * bufferSize;
                freeList[i] = new PooledBuffer(backingArray, offset);
            }
        } else {
            backingArray = null;
        }

        singleSlot = new PooledBuffer[1];
    }

    public synchronized void setMaxSize(int maxSize) {
        boolean trim = maxSize < this.maxSize;
        this.maxSize = maxSize;
        if (trim) {
            trimToSize();
        }
    }

    public synchronized int getInUseBytes() {
        return inUse * bufferSize;
    }

    public synchronized void close() {
        if (trimOnClose) {
            setMaxSize(0);
        }
    }

    public synchronized void trimToSize() {
        int actualMaxBufferCount = Assertions.maxBuffers(maxSize, bufferSize);
        // Free buffers to keep is the allowed count minus the buffers in use, never negative. If
        // freeCount is already at or below that, nothing is dropped.
        int targetFreeBufferCount = Math.max(0, actualMaxBufferCount - this.inUse);

        if (targetFreeBufferCount >= freeCount) {
            return;
        }

        if (backingArray != null) {
            int lastInUseBufferIndex = freeCount - 1;
            int putIndex = 0;

            // Two-pointer partition: buffers on backingArray move to the front and others move to
            // the back, so the cut below removes separately allocated buffers first.
            while (putIndex <= lastInUseBufferIndex) {
                PooledBuffer free = freeList[putIndex];
                if (free.array == backingArray) {
                    putIndex++;
                } else {
                    PooledBuffer used = freeList[lastInUseBufferIndex];
                    if (used.array != backingArray) {
                        lastInUseBufferIndex--;
                    } else {
                        freeList[putIndex] = used;
                        freeList[lastInUseBufferIndex] = free;
                        lastInUseBufferIndex--;
                        putIndex++;
                    }
                }
            }

            // Never cut below putIndex, the number of free buffers on backingArray, because
            // dropping them frees no memory. Example: target 1 with 5 free, 3 of them shared,
            // gives a new freeCount of 3.
            targetFreeBufferCount = Math.max(targetFreeBufferCount, putIndex);
            if (targetFreeBufferCount >= freeCount) {
                return;
            }
        }

        Arrays.fill(freeList, targetFreeBufferCount, freeCount, null);
        freeCount = targetFreeBufferCount;
    }

    public synchronized PooledBuffer acquire() {
        inUse++;
        PooledBuffer result;

        if (freeCount > 0) {
            // Pops the top of the stack and nulls the slot so the free list no longer references a
            // buffer that is in use.
            result = freeList[--freeCount];
            freeList[freeCount] = null;
        } else {
            // With nothing free, allocates a standalone buffer at offset 0. It joins the free list
            // once released.
            result = new PooledBuffer(new byte[bufferSize], 0);
        }

        return result;
    }

    public synchronized void release(PooledBuffer buffer) {
        // Reuses a one-element array so a single release allocates nothing. The method's lock
        // keeps concurrent callers from sharing it mid-call.
        singleSlot[0] = buffer;
        releaseAll(singleSlot);
    }

    public synchronized void releaseAll(PooledBuffer[] buffers) {
        if (freeCount + buffers.length >= freeList.length) {
            // Grows to double the length or to exactly enough, whichever is larger. Example:
            // length 100, 99 free and 5 returned gives 200.
            freeList = Arrays.copyOf(freeList, Math.max(freeList.length * 2, freeCount + buffers.length));
        }
        for (PooledBuffer buffer : buffers) {
            freeList[freeCount++] = buffer;
        }
        inUse -= buffers.length;
        // Wakes any thread waiting on this pool's monitor once buffers come back.
        notifyAll();
    }
}
