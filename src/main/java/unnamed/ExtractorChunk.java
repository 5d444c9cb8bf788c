/*
 * Loads an initialization chunk by feeding its bytes through the wrapped extractor, resuming from
 * the byte count reached by earlier attempts. load opens the data source at that offset and
 * initializes the extractor wrapper only on the first attempt. It then reads until the extractor
 * returns a nonzero result or cancelLoad is called.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class ExtractorChunk extends BaseMediaChunk {

    public final ChunkExtractorWrapper extractorWrapper;

    /**
     * Static, so every instance passes the same holder to extractor reads.
     */
    public static final PositionHolder positionHolder = new PositionHolder();

    // Parameters initialized during loading.
    public long bytesLoaded;
    /**
     * Volatile, so a cancel from another thread is seen by the read loop in load.
     */
    public volatile boolean loadCanceled;

    public ExtractorChunk(
            DataSource2 dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            ChunkExtractorWrapper extractorWrapper) {
        super(
                dataSource,
                dataSpec,
                C.DATA_TYPE_MEDIA_INITIALIZATION,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                C.TIME_UNSET,
                C.TIME_UNSET);
        this.extractorWrapper = extractorWrapper;
    }

    @Override
    public void cancelLoad() {
        loadCanceled = true;
    }

    // Loadable implementation

    @Override
    public void load() throws IOException, InterruptedException {
        // The subrange skips the bytes already loaded; for example, 4096 loaded bytes make a retry
        // open the source 4096 bytes into the chunk.
        DataSpec loadDataSpec = dataSpec.subrange(bytesLoaded);
        try {
            ExtractorInput input =
                    new ExtractorInput(dataSource, loadDataSpec.absoluteStreamPosition, dataSource.open(loadDataSpec));
            if (bytesLoaded == 0) {
                // Initialize the extractor wrapper on the first load.
                extractorWrapper.init(null, C.TIME_UNSET, C.TIME_UNSET);
            }
            try {
                Extractor extractor = extractorWrapper.extractor;
                // Read while the extractor returns 0 and loading is not canceled; a result of 1 is not allowed.
                int result = 0;
                while (result == 0 && !loadCanceled) {
                    result = extractor.read(input, positionHolder);
                }
                ParcelReader.checkState(result != 1);
            } finally {
                // Runs even when reading throws, so bytesLoaded records progress for the next
                // retry.
                bytesLoaded = input.position - dataSpec.absoluteStreamPosition;
            }
        } finally {
            // The source is closed on every path, including a failure while opening.
            MediaUtil.closeQuietly(dataSource);
        }
    }
}
