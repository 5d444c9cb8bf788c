/*
 * Declares what a media extractor offers: attaching an output, testing whether input matches its
 * format, reading, repositioning by byte position and time, and releasing.
 */
package unnamed;

import java.io.IOException;

/**
 * Extracts media data from an {@link ExtractorInput}.
 */
public interface Extractor {

    void init(ExtractorOutput output);

    void seek(long position, long timeUs);

    int read(ExtractorInput input, PositionHolder seekPositionOut)
            throws IOException, InterruptedException;

    boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

    void release();

}
