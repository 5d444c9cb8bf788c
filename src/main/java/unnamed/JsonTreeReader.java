package unnamed;

/** Reads the tokens of a parsed JSON tree (Gson's tree reader). */
public class JsonTreeReader extends JsonReaderWrapper {

    public JsonTreeReader(JsonElement tree) {
        // Walks the wrapped Gson tree directly; no text is parsed.
        super(new com.google.gson.internal.bind.JsonTreeReader(tree.element));
    }
}
