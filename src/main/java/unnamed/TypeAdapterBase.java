/*
 * Lets subclasses read and write JSON through the wrapper types while Gson still calls the
 * standard TypeAdapter methods, which wrap the stream and delegate.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A Gson {@link TypeAdapter} written against {@link JsonReaderWrapper} and {@link JsonWriterWrapper}.
 */
public abstract class TypeAdapterBase<T> extends TypeAdapter<T> {
    public abstract T read(JsonReaderWrapper reader) throws IOException;

    public abstract void write(JsonWriterWrapper writer, T value) throws IOException;

    /**
     * Final, so subclasses cannot bypass the wrapper; a new wrapper is made on every call.
     */
    @Override
    public final T read(JsonReader in) throws IOException {
        return read(new JsonReaderWrapper(in));
    }

    @Override
    public final void write(JsonWriter out, T value) throws IOException {
        write(new JsonWriterWrapper(out), value);
    }
}
