package unnamed;

/**
 * Kinds of token a JSON reader reports, ending with END_DOCUMENT.
 */
public enum JsonTokenType {
  /** '[' */
  BEGIN_ARRAY,
  /** ']' */
  END_ARRAY,
  /** '{' */
  BEGIN_OBJECT,
  /** '}' */
  END_OBJECT,
  /** 'name' */
  NAME,
  /** '"string"' */
  STRING,
  /** '123.00' */
  NUMBER,
  /** 'true' & 'false' */
  BOOLEAN,
  /** 'null' */
  NULL,
  /** End of text */
  END_DOCUMENT
}
