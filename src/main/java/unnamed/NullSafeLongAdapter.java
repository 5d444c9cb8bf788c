/*
 * Converts JSON values to and from Long. A JSON null is read as null, any other token is read as a
 * long, and a null value is written as JSON null.
 */
package unnamed;

import java.io.IOException;

/**
 * 用于序列化和反序列化
 */
public final class NullSafeLongAdapter extends TypeAdapterBase {

    @Override
    public Object read(JsonReaderWrapper reader) throws IOException {
        if (reader.peek() == JsonTokenType.NULL) {
            reader.nextNull();
            return null;
        }
        Long result;
        result = reader.nextLong();
        return result;
    }

    @Override
    public void write(JsonWriterWrapper writer, Object value) throws IOException {
        Number result = (Number) value;
        if (result == null) {
            writer.nullValue();
        } else {
            // Any Number subtype is accepted and written as its toString() text.
            writer.value(result.toString());
        }
    }

}
