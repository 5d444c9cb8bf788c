/*
 * Base for converters between a type and JSON. Subclasses supply read and write against the stream
 * wrappers, and the final methods route strings, Readers, Writers and element trees through those
 * two methods. Tree conversions use JsonTreeReader and JsonTreeWriter in place of text streams and
 * rethrow IOException as the unchecked JsonException.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class JsonAdapter<T> {
    public final T fromJson(Reader reader) throws IOException {
        return read(new JsonReaderWrapper(reader));
    }

    public final T fromJsonTree(JsonElement tree) {
        try {
            return read(new JsonTreeReader(tree));
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Wraps this adapter so that a JSON null reads as null and a null value writes a JSON null;
     * other values go to this adapter's read and write, which then never see null.
     */
    public final JsonAdapter<T> nullSafe() {
        return new JsonAdapter<T>() {
            @Override
            public T read(JsonReaderWrapper reader) throws IOException {
                // The null token is consumed with nextNull before returning, so the reader moves
                // past it.
                if (reader.peek() == JsonTokenType.NULL) {
                    reader.nextNull();
                    return null;
                }
                return JsonAdapter.this.read(reader);
            }

            @Override
            public void write(JsonWriterWrapper writer, T value)
                    throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                JsonAdapter.this.write(writer, value);
            }
        };
    }

    public final void toJson(Writer out, T value) throws IOException {
        write(new JsonWriterWrapper(out), value);
    }

    public final JsonElement toJsonTree(T value) {
        try {
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            write(jsonWriter, value);
            // get returns the tree built by the write call above.
            return jsonWriter.get();
        } catch (IOException e) {
            throw new JsonException(e);
        }
    }

    public abstract T read(JsonReaderWrapper reader) throws IOException;

    public abstract void write(JsonWriterWrapper writer, T value)
            throws IOException;

    public final T fromJson(String json) throws IOException {
        return fromJson(new StringReader(json));
    }

    public final String toJson(T value) {
        StringWriter stringWriter = new StringWriter();
        try {
            toJson(stringWriter, value);
            return stringWriter.toString();
        } catch (IOException e) {
            // The IOException is rethrown as an AssertionError, an unchecked Error, so this String
            // form declares no checked exception.
            throw new AssertionError(e);
        }
    }
}
