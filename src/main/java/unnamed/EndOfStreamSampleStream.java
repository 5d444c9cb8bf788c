/*
 * SampleStream that never delivers media: each read sets flag value 4 on the buffer and returns
 * -4, and the stream always reports ready, skips nothing and never throws.
 */
package unnamed;

import java.io.IOException;

public final class EndOfStreamSampleStream implements SampleStream {

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, boolean formatRequired) {
        // formatHolder and formatRequired are ignored, so every call gives the same result.
        decoderInputBuffer.flags = 4;
        return -4;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() throws IOException {
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }
}
