/*
 * Wraps another media period so playback sees only the span from startUs to endUs, forwarding most
 * calls to the wrapped period and acting as that period's callback. Track selection swaps the
 * caller's stream wrappers for the wrapped period's raw streams and back again, so every sample
 * read passes through ClippedSampleStream. A pending discontinuity, held in
 * pendingDiscontinuityUs, blocks readiness, reads and skips on every clipped stream until
 * readDiscontinuity reports it, and seeks clear it. Reads at or past endUs become end-of-stream
 * buffers, and buffered and next-load positions report end of source once they reach endUs.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {

    /**
     * The wrapped period that does the actual loading; prepare registers this object as its
     * callback.
     */
    public final MediaPeriod mediaPeriod;
    /**
     * Set in prepare and used to relay onPrepared and continue-loading requests with this wrapper
     * as the source.
     */
    public MediaPeriod.Callback callback;
    /**
     * Wrappers handed out by selectTracks, index-aligned with the caller's streams array; a null
     * entry means no stream at that index.
     */
    public ClippedSampleStream[] sampleStreams;

    public long startUs;
    public long endUs;
    /**
     * Position the next readDiscontinuity reports, or C.TIME_UNSET when none is pending.
     */
    public long pendingDiscontinuityUs;

    public ClippingMediaPeriod(
            MediaPeriod mediaPeriod, boolean enableInitialDiscontinuity, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        sampleStreams = new ClippedSampleStream[0];
        // With the initial discontinuity enabled, the first readDiscontinuity reports the clip
        // start; for example, startUs 5_000_000 gives a first reported discontinuity of 5 s.
        pendingDiscontinuityUs = enableInitialDiscontinuity ? startUs : C.TIME_UNSET;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    // MediaPeriod implementation.

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        this.callback = callback;
        mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public long selectTracks(
            TrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs) {
        // Incoming streams must be ClippedSampleStream wrappers from an earlier call, or null;
        // each is unwrapped so the wrapped period sees only its own streams.
        sampleStreams = new ClippedSampleStream[streams.length];
        SampleStream[] mediaPeriodStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            sampleStreams[i] = (ClippedSampleStream) streams[i];
            mediaPeriodStreams[i] = sampleStreams[i] != null ? sampleStreams[i].sampleStream : null;
        }
        long enablePositionUs = mediaPeriod.selectTracks(selections, mayRetainStreamFlags,
                mediaPeriodStreams, streamResetFlags, positionUs);
        // The initial discontinuity is kept only if one is still pending, selection happens at the
        // clip start, and a non-audio track is selected with a nonzero start. It then reports the
        // position the wrapped period chose rather than startUs.
        pendingDiscontinuityUs = hasPendingDiscontinuity()
                && positionUs == startUs && shouldKeepInitialDiscontinuity(startUs, selections)
                ? enablePositionUs : C.TIME_UNSET;
        // The wrapped period may return the requested position or any position inside the clip;
        // anything else fails the state check.
        ParcelReader.checkState(enablePositionUs == positionUs
                || (enablePositionUs >= startUs
                && (endUs == C.TIME_END_OF_SOURCE || enablePositionUs <= endUs)));
        // Rewrapping turns a stream the wrapped period dropped into null and gives a new or
        // replaced raw stream a fresh wrapper, so a retained wrapper keeps its sentEndOfStream
        // flag.
        for (int i = 0; i < streams.length; i++) {
            if (mediaPeriodStreams[i] == null) {
                sampleStreams[i] = null;
            } else if (streams[i] == null || sampleStreams[i].sampleStream != mediaPeriodStreams[i]) {
                sampleStreams[i] = new ClippedSampleStream(mediaPeriodStreams[i]);
            }
            streams[i] = sampleStreams[i];
        }
        return enablePositionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public long readDiscontinuity() {
        if (hasPendingDiscontinuity()) {
            long initialDiscontinuityUs = pendingDiscontinuityUs;
            pendingDiscontinuityUs = C.TIME_UNSET;
            // With the pending value cleared, this reads the child source's discontinuity too.
            long childDiscontinuityUs = readDiscontinuity();
            // The wrapped period's own discontinuity wins over the initial one. For example,
            // pending 5 s with the child reporting 7 s returns 7 s, while a child TIME_UNSET
            // returns 5 s.
            return childDiscontinuityUs != C.TIME_UNSET ? childDiscontinuityUs : initialDiscontinuityUs;
        }
        long discontinuityUs = mediaPeriod.readDiscontinuity();
        if (discontinuityUs == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        // Any discontinuity the wrapped period reports must lie within startUs to endUs.
        ParcelReader.checkState(discontinuityUs >= startUs);
        ParcelReader.checkState(endUs == C.TIME_END_OF_SOURCE || discontinuityUs <= endUs);
        return discontinuityUs;
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
        // Positions at or past the clip end are reported as end of source. For example, endUs 10 s
        // with 12 s buffered yields TIME_END_OF_SOURCE, so the clipped period counts as fully
        // buffered.
        return bufferedPositionUs == C.TIME_END_OF_SOURCE
                || (endUs != C.TIME_END_OF_SOURCE && bufferedPositionUs >= endUs)
                ? C.TIME_END_OF_SOURCE : bufferedPositionUs;
    }

    @Override
    public long seekToUs(long positionUs) {
        // A seek cancels any pending initial discontinuity and re-arms every stream so reads
        // resume after an earlier end of stream.
        pendingDiscontinuityUs = C.TIME_UNSET;
        for (ClippedSampleStream sampleStream : sampleStreams) {
            if (sampleStream != null) {
                sampleStream.sentEndOfStream = false;
            }
        }
        long seekUs = mediaPeriod.seekToUs(positionUs);
        ParcelReader.checkState(seekUs == positionUs
                || (seekUs >= startUs && (endUs == C.TIME_END_OF_SOURCE || seekUs <= endUs)));
        return seekUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        if (positionUs == startUs) {
            // Never actually seek past the clipping start point.
            return startUs;
        }
        // The tolerances are clamped so an adjusted seek stays inside the clip: the
        // before-tolerance to at most positionUs - startUs, and the after-tolerance to at most
        // endUs - positionUs, unbounded without an end. For example, start 2 s, position 3 s and
        // before-tolerance 5 s give 1 s.
        long clampedPositionUs = MediaUtil.constrainValue(seekParameters.toleranceBeforeUs, 0, positionUs - startUs);
        long clampedUs = seekParameters.toleranceAfterUs;
        long endUs = this.endUs;
        long clampedPositionUsIn = MediaUtil.constrainValue(clampedUs,
                0, endUs == C.TIME_END_OF_SOURCE ? Long.MAX_VALUE : endUs - positionUs);
        // A new SeekParameters is built only when a clamp changed a value; otherwise the caller's
        // object is passed through.
        if (clampedPositionUs != seekParameters.toleranceBeforeUs
                || clampedPositionUsIn != seekParameters.toleranceAfterUs) {
            seekParameters = new SeekParameters(clampedPositionUs, clampedPositionUsIn);
        }
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    // MediaPeriod.Callback implementation.

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        // Relays preparation with this wrapper as the prepared period, so the caller never sees
        // the wrapped period.
        callback.onPrepared(this);
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod source) {
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return mediaPeriod.continueLoading(positionUs);
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
        // Applies the same end-of-clip rule as getBufferedPositionUs, so the next load position
        // reads as end of source once it reaches endUs.
        return nextLoadPositionUs == C.TIME_END_OF_SOURCE
                || (endUs != C.TIME_END_OF_SOURCE && nextLoadPositionUs >= endUs)
                ? C.TIME_END_OF_SOURCE : nextLoadPositionUs;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        mediaPeriod.reevaluateBuffer(positionUs);
    }

    // Internal methods.

    public boolean hasPendingDiscontinuity() {
        return pendingDiscontinuityUs != C.TIME_UNSET;
    }

    private static boolean shouldKeepInitialDiscontinuity(long startUs,
                                                          TrackSelection[] trackSelections) {
        // Returns true only for a nonzero start with at least one non-audio selection. Each
        // non-null selection is cast to MediaChunkSelection to read its selected format.
        if (startUs != 0) {
            for (TrackSelection trackSelection : trackSelections) {
                if (trackSelection != null) {
                    Format selectedFormat = ((MediaChunkSelection) trackSelection).getSelectedFormat();
                    if (!FormatUtil.isAudio(selectedFormat.sampleMimeType)) {
                        // A non-audio track is selected, so the initial discontinuity is kept.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final class ClippedSampleStream implements SampleStream {

        public final SampleStream sampleStream;

        /**
         * Set once an end-of-stream buffer was produced at the clip end; later reads repeat that
         * buffer until seekToUs clears it.
         */
        public boolean sentEndOfStream;

        public ClippedSampleStream(SampleStream sampleStream) {
            this.sampleStream = sampleStream;
        }

        @Override
        public boolean isReady() {
            // Not ready while a discontinuity is pending, so nothing is rendered before the player
            // has read it.
            return !hasPendingDiscontinuity() && sampleStream.isReady();
        }

        @Override
        public void maybeThrowError() throws IOException {
            sampleStream.maybeThrowError();
        }

        @Override
        public int readData(DecoderInput formatHolder, BufferFlags buffer, boolean formatRequired) {
            if (hasPendingDiscontinuity()) {
                return C.RESULT_NOTHING_READ;
            }
            // Once the end was sent, end of stream is reported again without reading the
            // underlying stream past the clip.
            if (sentEndOfStream) {
                buffer.flags = C.BUFFER_FLAG_END_OF_STREAM;
                return C.RESULT_BUFFER_READ;
            }
            int result = sampleStream.readData(formatHolder, buffer, formatRequired);

            // A format read can carry encoder delay and padding, and these are dropped below on
            // each clipped side.
            if (result == C.RESULT_FORMAT_READ) {
                Format format = formatHolder.format;
                if (format.encoderDelay != 0 || format.encoderPadding != 0) {
                    // Drop the gapless info on a side that is clipped.
                    int encoderDelay = startUs != 0 ? 0 : format.encoderDelay;
                    int encoderPadding = endUs != C.TIME_END_OF_SOURCE ? 0 : format.encoderPadding;
                    formatHolder.format = format.copyWithGaplessInfo(encoderDelay, encoderPadding);
                }
                return C.RESULT_FORMAT_READ;
            }

            // A buffer at or past endUs, or nothing to read while the period is buffered to its
            // end, is replaced by an end-of-stream buffer. For example, with endUs 10 s a sample
            // at 10.02 s is cleared and flagged.
            if (endUs != C.TIME_END_OF_SOURCE
                    && ((result == C.RESULT_BUFFER_READ && buffer.timeUs >= endUs)
                    || (result == C.RESULT_NOTHING_READ
                    && getBufferedPositionUs() == C.TIME_END_OF_SOURCE))) {
                buffer.clear();
                buffer.flags = C.BUFFER_FLAG_END_OF_STREAM;
                sentEndOfStream = true;
                return C.RESULT_BUFFER_READ;
            }
            return result;
        }

        @Override
        public int skipData(long positionUs) {
            // Skipping is blocked while a discontinuity is pending, matching readData.
            if (hasPendingDiscontinuity()) {
                return C.RESULT_NOTHING_READ;
            }
            return sampleStream.skipData(positionUs);
        }
    }

}
