/*
 * Passes token reads straight to a Gson JsonReader, made on a character stream or handed in, as
 * the tree reader subclass does.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads JSON tokens through Gson's {@link JsonReader}.
 */
public class JsonReaderWrapper {
    public final JsonReader reader;

    public JsonReaderWrapper(Reader in) {
        this(new JsonReader(in));
    }

    public JsonReaderWrapper(JsonReader reader) {
        this.reader = reader;
    }

    public JsonTokenType peek() throws IOException {
        // Maps the token by constant name, so JsonTokenType needs a constant for every Gson token
        // name or valueOf throws IllegalArgumentException.
        return JsonTokenType.valueOf(reader.peek().name());
    }

    public void nextNull() throws IOException {
        reader.nextNull();
    }

    public String nextString() throws IOException {
        return reader.nextString();
    }

    public long nextLong() throws IOException {
        return reader.nextLong();
    }
}
