package unnamed;

/**
 * Whether a user is logged in during this process's life.
 */
public class SessionState2 {
    public static final SessionState2 INSTANCE = new SessionState2();
    /**
     * Starts false and is kept only in memory, so a new process starts logged out.
     */
    public boolean loggedIn;

    public static SessionState2 getInstance() {
        return INSTANCE;
    }
}
