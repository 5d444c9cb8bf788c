/*
 * Source of items that reports whether another one is available, which may need I/O, and can be
 * reset.
 */
package unnamed;

import java.io.IOException;

public interface ChunkSource {

    boolean hasNext() throws IOException;

    void reset();

}
