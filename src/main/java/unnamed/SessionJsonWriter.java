/*
 * Writes a session report into the stream it is given, as one JSON object holding the session id,
 * the generator and the start time in seconds.
 */
package unnamed;

import java.io.FileOutputStream;
import java.util.HashMap;

import org.json.JSONObject;

public class SessionJsonWriter implements SessionController.ReportWriter {
    public final String sessionId;
    public final String generator;
    public final long startedAtSeconds;

    public SessionJsonWriter(SessionController controller, String sessionId, String generator, long startedAtSeconds) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAtSeconds = startedAtSeconds;
    }

    @Override
    public void write(FileOutputStream outputStream) throws Exception {
        // The map is filled by an anonymous HashMap subclass whose initializer reads the outer
        // fields. The JSON text is encoded with the platform default charset and written in one
        // call. The stream is neither flushed nor closed here.
        outputStream.write((new JSONObject(new HashMap<String, Object>() {
            {
                this.put("session_id", SessionJsonWriter.this.sessionId);
                this.put("generator", SessionJsonWriter.this.generator);
                this.put("started_at_seconds", Long.valueOf(SessionJsonWriter.this.startedAtSeconds));
            }
        })).toString().getBytes());
    }
}
