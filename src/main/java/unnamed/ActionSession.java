package unnamed;

/** An action session that ActionSessionHandler attaches, detaches and creates from a request. */
public interface ActionSession {

    /** The request a session is created from. */
    interface Callback {
    }
}
