package unnamed;

import android.support.v4.app.FragmentManager;

/**
 * Thin view over session.lifecycle. Every call reads it fresh, so session must stay non-null.
 */
public class SessionHolder {
    public final FragmentHost<?> session;

    public SessionHolder(FragmentHost<?> session) {
        this.session = session;
    }

    public boolean isActive() {
        return session.lifecycle.isConnected();
    }

    public FragmentManager getController() {
        return session.lifecycle;
    }

    public void disconnect() {
        session.lifecycle.disconnect();
    }
}
