/*
 * Key pairing a ClientApi with its options, compared with ParcelReader.equal on both; a released
 * key equals only itself, and hashCode returns the stored hash field unchanged.
 */
package unnamed;

public final class ApiKey<O extends ClientApi.Options> {

    public ClientApi<O> api;

    public O options;

    public int hash;

    public boolean released;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> other = (ApiKey<?>) o;
        return !this.released && !other.released && ParcelReader.equal(this.api, other.api) && ParcelReader.equal(this.options, other.options);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
