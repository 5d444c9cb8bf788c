/*
 * Thin wrapper over a FragmentHost whose methods all delegate to its lifecycle object: checking
 * whether it is connected, returning it, and disconnecting it.
 */
package unnamed;

public class SessionHolder {
    public final FragmentHost<?> session;

    public SessionHolder(FragmentHost<?> session) {
        this.session = session;
    }

    public boolean isActive() {
        return session.lifecycle.isConnected();
    }

    public FragmentManagerCompat getController() {
        return session.lifecycle;
    }

    public void disconnect() {
        session.lifecycle.disconnect();
    }
}
