package unnamed;

/** Context handed to the collection factories of the parser; they need nothing from it. */
public class ParserContext {
}
