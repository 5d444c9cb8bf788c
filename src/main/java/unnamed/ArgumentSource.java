package unnamed;

/** Values of a statement's arguments. */
public interface ArgumentSource {
}
