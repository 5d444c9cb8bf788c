package unnamed;

/**
 * Converts between JSON text and objects; same Gson setup as {@link JsonMapper}.
 */
public class JsonConverter extends JsonMapper {
}
