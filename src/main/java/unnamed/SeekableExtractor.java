package unnamed;

/** Types of extractors that can seek within their stream. */
public interface SeekableExtractor {

    /** A seek map that also maps byte positions back to times. */
    interface Seeker extends SeekMap {

        /**
         * Maps a byte position in the stream back to its time in microseconds.
         */
        long getTimeUs(long position);

        long getDataEndPosition();
    }
}
