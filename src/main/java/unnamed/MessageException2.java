/*
 * Exception-like type whose constructor ignores its message string.
 */
package unnamed;

public class MessageException2 extends ManifestData {
    public MessageException2(String str) {}
}
