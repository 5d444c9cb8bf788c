/*
 * Groups three JSON type adapters for numbers that arrive as quoted strings, such as "4000.0".
 * They read them into a boxed Double, Integer or Long. A JSON null and any text that does not
 * parse both become null. On output the value is written as a JSON number, so "4000" is read in
 * and 4000 is written out. The adapters are non-static inner classes, so each instance needs an
 * enclosing object, as in new JsonTypeAdapter().new StringToIntTypeAdapter().
 */
package com.gm.dsa.rest.sdk.utils;

import java.io.IOException;

import unnamed.JsonReaderWrapper;
import unnamed.JsonTokenType;
import unnamed.JsonWriterWrapper;
import unnamed.TypeAdapterBase;

public class JsonTypeAdapter {

    //To handle strings of doubles in json. eg. "4000.0"
    public class StringToDoubleTypeAdapter extends TypeAdapterBase<Double> {

        @Override
        public Double read(JsonReaderWrapper reader) throws IOException {
            // The null token has to be consumed with nextNull before returning; otherwise the
            // reader stays on it and the next read is out of place.
            if (reader.peek() == JsonTokenType.NULL) {
                reader.nextNull();
                return null;
            }
            String val = reader.nextString();
            try {
                return Double.valueOf(val);
            } catch (NumberFormatException e) {
                // A bad value such as "abc" yields a null field instead of failing the whole
                // document.
                return null;
            }
        }

        @Override
        public void write(JsonWriterWrapper writer, Double value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            // Writes a number, not a quoted string, so the output differs in form from the input.
            writer.value(value);
        }
    }

    //To handle strings of ints in json. eg. "4000"
    public class StringToIntTypeAdapter extends TypeAdapterBase<Integer> {

        @Override
        public Integer read(JsonReaderWrapper reader) throws IOException {
            if (reader.peek() == JsonTokenType.NULL) {
                reader.nextNull();
                return null;
            }
            String val = reader.nextString();
            try {
                // Integer.valueOf rejects decimals, so "4000.0" becomes null here, and so does
                // text past the int range, such as "3000000000".
                return Integer.valueOf(val);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public void write(JsonWriterWrapper writer, Integer value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    //To handle strings of longs in json. eg. "4000"
    public class StringToLongTypeAdapter extends TypeAdapterBase<Long> {

        @Override
        public Long read(JsonReaderWrapper reader) throws IOException {
            if (reader.peek() == JsonTokenType.NULL) {
                reader.nextNull();
                return null;
            }
            String val = reader.nextString();
            try {
                // A decimal string such as "4000.0" also fails for Long and yields null.
                return Long.valueOf(val);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public void write(JsonWriterWrapper writer, Long value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
