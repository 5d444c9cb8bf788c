/*
 * onExtractorPrepared must run first: it keeps the timestamp source and creates this reader's
 * track under the generator's current id. The first onInputRead waits until an adjusted timestamp
 * exists and then sets the format with it. After that, every call writes the remaining input bytes
 * as one key-frame metadata sample.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Writes SCTE-35 sections to a track as metadata samples.
 */
public final class Scte35SampleReader implements ExtractionListener {
    public boolean scte35Sent;
    public SampleOutput trackOutput;
    public TimestampSource timing;

    @Override
    public void onExtractorPrepared(final TimestampSource timingSource, TrackProvider externalOutput, final Codec2.IdGenerator idGenerator) {
        timing = timingSource;
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        trackOutput = externalOutput.createTrack(idGenerator.currentId, 4);
        idGenerator.checkInitialized();
        trackOutput.setFormat(Format.a(idGenerator.fullId, "application/x-scte35", (String) null, -1, null));
    }

    @Override
    public void onInputRead(ByteReader input) {
        if (!scte35Sent) {
            // While no adjusted timestamp is set, input is returned on without being written, so
            // that data is dropped.
            if (timing.getLastAdjustedTimestampUs() == -9223372036854775807L) {
                return;
            }
            trackOutput.setFormat(Format.a((String) null, "application/x-scte35", timing.getLastAdjustedTimestampUs()));
            scte35Sent = true;
        }
        int sampleSize = input.bytesLeft();
        trackOutput.writeData(input, sampleSize);
        // The sample time is the last sample timestamp plus the offset, else the first sample
        // timestamp, else unset; for example, a last timestamp of 1000 with an offset of 500 gives
        // 1500.
        long timeUs = -9223372036854775807L;
        if (timing.lastSampleTimestamp != -9223372036854775807L) {
            timeUs = timing.lastSampleTimestamp + timing.timestampOffsetUs;
        } else if (timing.firstSampleTimestamp != Long.MAX_VALUE) {
            timeUs = timing.firstSampleTimestamp;
        }
        this.trackOutput.writeMetadata(timeUs, 1, sampleSize, 0, null);
    }
}
