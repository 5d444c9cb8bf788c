/*
 * Static helpers that never return normally: one always throws UnsupportedOperationException, and
 * the other disables the given track selection before throwing.
 */
package unnamed;

import java.util.List;

public final class SampleBundleOps {
    @Deprecated
    public static void unsupportedOperation(TrackSelection sampleBundle) {
        throw new UnsupportedOperationException();
    }

    public static void flushAndFail(TrackSelection chunkQueue, long downloadedBytesLoading, long downloadStartElapsedMs, long nowMs, List type, MediaChunkIterator[] countBasedSamplingFilter) {
        chunkQueue.disable();
        throw null;
    }
}
