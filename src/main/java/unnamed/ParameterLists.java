package unnamed;

/** The arguments bound to a statement's placeholders, in order. */
public class ParameterLists {
}
