/*
 * Keeps a fixed reference to a LegalFragment for later use as a listener.
 */
package unnamed;

public class ListenerHolder {
    public final LegalFragment listener;

    public ListenerHolder(LegalFragment listener) {
        this.listener = listener;
    }
}
