package unnamed;

/** An API of the client library, keyed by its options type (ApiKey, DefaultRequestOptions). */
public class ClientApi<O extends ClientApi.Options> {

    /** Options an API is created with. */
    public interface Options {

        /** Options that may be left out. */
        interface Optional extends Options {
        }
    }
}
