/*
 * Interface for writing VR event records and flushing them; both calls can throw IOException.
 */
package unnamed;

import com.google.common.logging.nano.Vr$VREvent;

import java.io.IOException;

public interface EventWriter {
    void write(Vr$VREvent.k event) throws IOException;

    void flush() throws IOException;
}
