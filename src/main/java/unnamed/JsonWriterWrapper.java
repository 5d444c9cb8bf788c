/*
 * Passes writes straight to a Gson JsonWriter, made on a character stream or handed in, as the
 * tree writer subclass does; each value method returns this so calls chain.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes JSON through Gson's {@link JsonWriter}.
 */
public class JsonWriterWrapper {
    public final JsonWriter writer;

    public JsonWriterWrapper(Writer out) {
        this(new JsonWriter(out));
    }

    public JsonWriterWrapper(JsonWriter writer) {
        this.writer = writer;
    }

    public JsonWriterWrapper nullValue() throws IOException {
        writer.nullValue();
        return this;
    }

    public JsonWriterWrapper value(String value) throws IOException {
        writer.value(value);
        return this;
    }

    public JsonWriterWrapper value(Number value) throws IOException {
        // Gson writes a null Number as JSON null and rejects NaN or infinite values unless the
        // writer is lenient.
        writer.value(value);
        return this;
    }
}
