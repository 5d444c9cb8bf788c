/*
 * Decodes on a dedicated background thread, using fixed pools of input and output buffers that the
 * caller and the thread share under one lock. The caller takes a free input buffer with
 * dequeueInput, fills it, and hands it back with queueInput. The thread waits until an input is
 * queued and an output buffer is free, decodes outside the lock, then queues the output or
 * recycles it. The caller collects results with dequeueOutput and returns them with
 * releaseOutputBuffer. flush discards pending work, release stops the thread, and a decode error
 * is stored and thrown on the caller's next call.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends BufferFlags, O extends OutputBuffer, E extends Exception> implements Codec<I, O, E> {
    /**
     * Stack of free input buffers: only the first availableInputBufferCount slots are valid, and
     * buffers are pushed and popped at that end.
     */
    public final I[] availableInputBuffers;
    public int availableInputBufferCount;
    public final O[] availableOutputBuffers;
    public int availableOutputBufferCount;
    /**
     * The one input buffer the caller holds between dequeueInput and queueInput; null when none is
     * out.
     */
    public I currentInputBuffer;
    public final Thread decodeThread;
    /**
     * First decode error. Once it is set, the decode thread stops, and dequeueInput, queueInput
     * and dequeueOutput throw it.
     */
    public E exception;
    /**
     * Set by flush. The decode thread reads and clears it when it takes the next input and passes
     * it to decode. If flush sets it again while a decode is running, that output is discarded.
     */
    public boolean flushed;
    public final Object lock = new Object();
    public final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();
    public boolean released;
    /**
     * Number of decode-only outputs dropped since the last delivered output; it is stored on the
     * next delivered buffer.
     */
    public int skippedOutputBuffers;

    /**
     * Decodes one input into the output and returns an error to stop decoding, or null on success.
     * The flag is true when a flush happened since the previous input was taken.
     */
    public abstract E decode(I i, O o, boolean z);

    /**
     * The passed arrays are filled in place with new buffers, so their lengths set the pool sizes.
     * The decode thread starts right away, inside this constructor.
     */
    public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            this.availableInputBuffers[i] = (I) new DefaultInputBuffer();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = this.availableOutputBuffers.length;
        for (int i2 = 0; i2 < this.availableOutputBufferCount; i2++) {
            // Output buffers belong to the concrete decoder implementation.
            this.availableOutputBuffers[i2] = (O) new DefaultOutputBuffer((DefaultDecoder) this);
        }
        this.decodeThread = new Thread() {

            @Override // java.lang.Thread, java.lang.Runnable
            public void run() {
                SimpleDecoder.this.runDecoder();
            }
        };
        this.decodeThread.start();
    }

    /**
     * Pops a free input buffer and records it as current, or returns null when the pool is empty.
     * checkState fails if the caller already holds a buffer.
     */
    @Override
    public final I dequeueInput() throws E {
        synchronized (this.lock) {
            maybeThrowException();
            ParcelReader.checkState(this.currentInputBuffer == null);
            if (this.availableInputBufferCount == 0) {
                this.currentInputBuffer = null;
            } else {
                I[] iArr = this.availableInputBuffers;
                int i3 = this.availableInputBufferCount - 1;
                this.availableInputBufferCount = i3;
                this.currentInputBuffer = iArr[i3];
            }
            return this.currentInputBuffer;
        }
    }

    /**
     * Only the buffer from the last dequeueInput is accepted. It joins the FIFO queue, and the
     * thread is woken if an output buffer is also free.
     */
    @Override
    public final void queueInput(I i) throws E {
        synchronized (this.lock) {
            maybeThrowException();
            boolean z2 = i == this.currentInputBuffer;
            ParcelReader.checkArgument(z2);
            this.queuedInputBuffers.addLast(i);
            maybeNotifyDecodeLoop();
            this.currentInputBuffer = null;
        }
    }

    @Override
    public final O dequeueOutput() throws E {
        synchronized (this.lock) {
            maybeThrowException();
            if (this.queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return this.queuedOutputBuffers.removeFirst();
        }
    }

    /**
     * Clears the buffer's flags and payload and pushes it back on the free stack, waking the
     * thread if input is waiting. The cast requires output buffers to be DataOutputBuffer.
     */
    public void releaseOutputBuffer(O o) {
        synchronized (this.lock) {
            DataOutputBuffer outputBuffer = (DataOutputBuffer) o;
            outputBuffer.flags = 0;
            outputBuffer.payload = null;
            O[] oArr = this.availableOutputBuffers;
            int i = this.availableOutputBufferCount;
            this.availableOutputBufferCount = i + 1;
            oArr[i] = o;
            maybeNotifyDecodeLoop();
        }
    }

    /**
     * Returns the held input and every queued input to the free pool cleared, and releases every
     * undelivered output. An input already being decoded is not touched here; instead the set flag
     * makes the thread discard its output.
     */
    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.flushed = true;
            this.skippedOutputBuffers = 0;
            if (this.currentInputBuffer != null) {
                releaseInputBufferInternal(this.currentInputBuffer);
                this.currentInputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                releaseInputBufferInternal(this.queuedInputBuffers.removeFirst());
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                this.queuedOutputBuffers.removeFirst().release();
            }
        }
    }

    /**
     * Sets released and wakes the thread, then joins outside the lock, because the thread must
     * take the lock again to leave wait. If the join is interrupted, the interrupt status is
     * restored and the method returns.
     */
    @Override
    public void release() {
        synchronized (this.lock) {
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public final void maybeThrowException() throws E {
        E e = this.exception;
        if (e != null) {
            throw e;
        }
    }

    /**
     * The test matches the wait condition in decodeLoop, so the thread is woken only when it can
     * make progress. Callers must hold the lock.
     */
    public final void maybeNotifyDecodeLoop() {
        boolean z = !this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0;
        if (z) {
            this.lock.notify();
        }
    }

    /**
     * Repeats decodeLoop until it returns false, which happens after release or a decode error. An
     * interrupt while waiting ends the thread with IllegalStateException.
     */
    public final void runDecoder() {
        try {
            while (decodeLoop()) {
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Under the lock it waits for release, or for a queued input plus a free output. It then takes
     * the oldest input and a free output and captures and clears flushed. Decoding itself runs
     * without the lock, so the caller can keep queuing meanwhile.
     */
    public final boolean decodeLoop() throws InterruptedException {
        I removeFirst;
        O o;
        boolean z;
        synchronized (this.lock) {
            while (!this.released && !(!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            removeFirst = this.queuedInputBuffers.removeFirst();
            O[] oArr = this.availableOutputBuffers;
            int i = this.availableOutputBufferCount - 1;
            this.availableOutputBufferCount = i;
            o = oArr[i];
            z = this.flushed;
            this.flushed = false;
        }
        // End-of-stream inputs are not decoded; their output only gets flag value 4.
        if (removeFirst.isEndOfStream()) {
            o.addFlag(4);
        } else {
            // Decode-only inputs mark their output with the Integer.MIN_VALUE flag.
            if (removeFirst.isDecodeOnly()) {
                o.addFlag(Integer.MIN_VALUE);
            }
            try {
                this.exception = decode(removeFirst, o, z);
            } catch (RuntimeException e) {
                this.exception = (E) new DecodeException("Unexpected decode error", e);
            } catch (OutOfMemoryError e2) {
                this.exception = (E) new DecodeException("Unexpected decode error", e2);
            }
            // Returning false on an error ends the loop in runDecoder.
            if (this.exception != null) {
                synchronized (this.lock) {
                }
                return false;
            }
        }
        // A flush during decoding discards the result. Decode-only results are discarded but
        // counted. Any other result carries the count and is queued: two decode-only outputs
        // followed by a normal one give that one skippedCount 2. In every case the input goes back
        // to the free pool.
        synchronized (this.lock) {
            if (this.flushed) {
                o.release();
            } else if (o.isDecodeOnly()) {
                this.skippedOutputBuffers++;
                o.release();
            } else {
                o.skippedCount = this.skippedOutputBuffers;
                this.skippedOutputBuffers = 0;
                this.queuedOutputBuffers.addLast(o);
            }
            releaseInputBufferInternal(removeFirst);
        }
        return true;
    }

    /**
     * Clears the buffer and pushes it back on the free stack; callers must hold the lock.
     */
    public final void releaseInputBufferInternal(I i) {
        i.clear();
        I[] iArr = this.availableInputBuffers;
        int i2 = this.availableInputBufferCount;
        this.availableInputBufferCount = i2 + 1;
        iArr[i2] = i;
    }
}
