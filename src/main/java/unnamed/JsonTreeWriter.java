package unnamed;

/** Writes tokens into a JSON tree (Gson's tree writer); get() gives the tree built. */
public class JsonTreeWriter extends JsonWriterWrapper {

    public JsonTreeWriter() {
        super(new com.google.gson.internal.bind.JsonTreeWriter());
    }

    public JsonElement get() {
        // The cast holds because the constructor always installs a tree writer.
        return JsonElement.of(((com.google.gson.internal.bind.JsonTreeWriter) writer).get());
    }
}
