/*
 * Abstract media chunk that passes chunk timing and source details to MediaChunk2 and keeps its
 * own start and end times.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public abstract class MediaChunk extends MediaChunk2 {
    public final long startTimeUs;
    public final long endTimeUs;
    /**
     * Not set by the constructor; sampleSizes and extractor stay null until assigned.
     */
    public int[] sampleSizes;
    public ChunkExtractor extractor;

    public MediaChunk(DataSource2 dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long chunkStartTimeUs, long chunkEndTimeUs, long startTimeUs, long endTimeUs, long clippedEndTimeUs) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, chunkStartTimeUs, chunkEndTimeUs, clippedEndTimeUs);
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
