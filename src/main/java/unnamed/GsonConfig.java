/*
 * Builds a Gson that writes and reads Rebate values as their raw JSON tree. When enabled is set
 * before build, it also registers a factory for types whose class chain declares non-static fields
 * annotated FieldTypeAdapter. That factory wraps Gson's usual adapter for the type. On write, the
 * usual adapter produces the tree, and each annotated field's key is then overwritten with its own
 * adapter's output. On read, those keys are pulled out first, the usual adapter reads the rest,
 * and each field is then set from its own adapter; keyOf, get and adapter are the reflective
 * helpers both directions share.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.internal.Streams;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the Gson used for the app's JSON. When enabled, the field annotation {@link FieldTypeAdapter}
 * (per-field adapter) is honoured.
 */
public class GsonConfig {
    /**
     * Read only inside build, so it must be set before build is called; a Gson already built keeps
     * the setting it was made with.
     */
    public boolean enabled;

    public Gson build() {
        GsonBuilder builder = new GsonBuilder();
        if (enabled) {
            builder.registerTypeAdapterFactory(FIELD_ADAPTERS);
        }
        builder.registerTypeAdapter(Rebate.class, new TypeAdapter<Rebate>() {
            @Override
            public void write(JsonWriter out, Rebate value) throws IOException {
                // A null Rebate is written as JSON null; otherwise its element tree is streamed
                // out as it is, so whatever JSON was read comes back out unchanged.
                Streams.write(value == null ? JsonNull.INSTANCE : value.element, out);
            }

            @Override
            public Rebate read(JsonReader in) throws IOException {
                // Any JSON value, JSON null and arrays included, is parsed into a tree and
                // wrapped, so this never returns a null Rebate.
                return new Rebate(JsonParser.parseReader(in));
            }
        });
        return builder.create();
    }

    /** The JSON key of a field, as Gson names it: its {@link SerializedName}, else its name. */
    static String keyOf(Field f) {
        // Only the primary name counts: alternate names of SerializedName are ignored, so on read
        // only that key is pulled out for the field's own adapter.
        SerializedName name = f.getAnnotation(SerializedName.class);
        return name != null ? name.value() : f.getName();
    }

    /** Reads the object as usual, then reads and writes each @FieldTypeAdapter field with its adapter. */
    static final TypeAdapterFactory FIELD_ADAPTERS = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
            // Collects annotated instance fields from the raw type up through its superclasses,
            // stopping before Object; Object itself or an interface yields none.
            final List<Field> fields = new ArrayList<>();
            for (Class<?> c = type.getRawType(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.isAnnotationPresent(FieldTypeAdapter.class) && !Modifier.isStatic(f.getModifiers())) {
                        // Made accessible once here so that get and Field.set can later reach
                        // private fields.
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            if (fields.isEmpty()) {
                // Returning null tells Gson this factory does not handle the type, so types
                // without annotated fields get their usual adapter.
                return null;
            }
            // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
            // otherwise use and calling it cannot recurse back here.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    // The delegate writes every field, annotated ones included, then
                    // JsonObject.add replaces each annotated key with a tree from a newly made
                    // field adapter; a null value gives JsonNull and skips the loop.
                    com.google.gson.JsonElement tree = delegate.toJsonTree(value);
                    if (value != null) {
                        for (Field f : fields) {
                            tree.getAsJsonObject().add(keyOf(f), adapter(f).toJsonTree(get(f, value)));
                        }
                    }
                    // The whole object is built as a tree in memory first and only then written
                    // out through gson.toJson.
                    gson.toJson(tree, out);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    com.google.gson.JsonElement tree = JsonParser.parseReader(in);
                    // Non-object JSON, such as null or an array, goes straight to the delegate
                    // with no field handling.
                    if (!tree.isJsonObject()) {
                        return delegate.fromJsonTree(tree);
                    }
                    com.google.gson.JsonObject object = tree.getAsJsonObject();
                    List<com.google.gson.JsonElement> values = new ArrayList<>();
                    for (Field f : fields) {
                        // remove returns null for an absent key and that null is kept, so
                        // values[i] still lines up with fields[i]; removing the keys also keeps
                        // their raw JSON away from the delegate.
                        values.add(object.remove(keyOf(f)));
                    }
                    T result = delegate.fromJsonTree(object);
                    for (int i = 0; i < fields.size(); i++) {
                        // An absent key leaves the field as the delegate built it, while a key
                        // present with JSON null still goes to the field's adapter; for {"a":1}
                        // and annotated field b, values is [null] and b is untouched.
                        if (values.get(i) != null) {
                            try {
                                fields.get(i).set(result, adapter(fields.get(i)).fromJsonTree(values.get(i)));
                            } catch (IllegalAccessException e) {
                                // Wrapped so the failure fits read's IOException signature.
                                throw new IOException(e);
                            }
                        }
                    }
                    return result;
                }
            };
        }
    };

    /**
     * Reflective read used by write; fields were made accessible in create, and the checked
     * exception is rethrown unchecked.
     */
    static Object get(Field f, Object owner) {
        try {
            return f.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the field's adapter; adapters declared as inner classes get a fresh enclosing instance. */
    @SuppressWarnings("unchecked")
    static TypeAdapter<Object> adapter(Field f) {
        Class<?> cls = f.getAnnotation(FieldTypeAdapter.class).value();
        try {
            // Uses the first declared constructor: with no parameters it is called directly,
            // otherwise it gets a new enclosing instance made by that class's no-arg constructor,
            // so an inner class Outer.Fmt is built with new Outer().
            Constructor<?> constructor = cls.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            Object adapter = constructor.getParameterCount() == 0 ? constructor.newInstance()
                    : constructor.newInstance(cls.getEnclosingClass().getDeclaredConstructor().newInstance());
            // Unchecked cast: a class that is not a TypeAdapter throws ClassCastException here,
            // outside the catch below.
            return (TypeAdapter<Object>) adapter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
