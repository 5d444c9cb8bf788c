package unnamed;

import java.io.File;
import java.io.IOException;

/** Makes the data sink for a file. */
public interface DataSinkFactory {
    /**
     * The caller owns the returned sink and must close it.
     */
    DataSink create(File file) throws IOException;

    boolean isAvailable();
}
