package unnamed;

import java.io.Closeable;

/** An output that data is written to and that is closed after use. */
public interface DataSink extends Closeable {
}
