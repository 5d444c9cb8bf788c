/*
 * Media chunk that loads all its data as one sample of a fixed format into track 0 of its output,
 * resuming from nextLoadPosition on each load attempt.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class SingleSampleMediaChunk extends BaseMediaChunk {

    public long nextLoadPosition;

    public boolean loadCompleted;

    public final int trackType;

    public final Format sampleFormat;

    @Override
    public boolean isLoadCompleted() {
        return this.loadCompleted;
    }

    public SingleSampleMediaChunk(DataSource dataSource, DataSpec dataSpec, Format format, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackType, Format sampleFormat) {
        super(dataSource, dataSpec, format, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackType = trackType;
        this.sampleFormat = sampleFormat;
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void load() throws IOException, InterruptedException {
        // Starting at nextLoadPosition lets a retry after failure skip bytes already written.
        DataSpec loadDataSpec = this.dataSpec.subrange(this.nextLoadPosition);
        try {
            long length = this.dataSource.open(loadDataSpec);
            if (length != -1) {
                // open reports the remaining length; adding nextLoadPosition makes it the absolute
                // end the extractor input expects, while -1 stays as unknown.
                length += this.nextLoadPosition;
            }
            DefaultExtractorInput defaultExtractorInput = new DefaultExtractorInput(this.dataSource, this.nextLoadPosition, length);
            BaseMediaChunkOutput baseMediaChunkOutput = this.output;
            baseMediaChunkOutput.setSampleOffsetUs(0);
            TrackOutput trackOutput = baseMediaChunkOutput.track(0, this.trackType);
            trackOutput.format(this.sampleFormat);
            // sampleData returns bytes read or -1 at end; reads of 4096, 4096 and 1000 then -1
            // leave nextLoadPosition at 9192, the sample size passed below.
            for (long j = 0; j != -1; j = (long) trackOutput.sampleData(defaultExtractorInput, Integer.MAX_VALUE, true)) {
                this.nextLoadPosition += j;
            }
            // The whole loaded data is written as one key-frame sample.
            trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.nextLoadPosition, 0, null);
        } finally {
            // The source is closed even when reading throws, and then loadCompleted stays false.
            Util.closeQuietly(this.dataSource);
        }
        this.loadCompleted = true;
    }
}
