package unnamed;

/** Marker of query collection types. */
public interface CollectionTrait {
}
