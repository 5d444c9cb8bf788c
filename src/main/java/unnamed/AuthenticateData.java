package unnamed;

/**
 * What an authentication request needs from its caller.
 */
public interface AuthenticateData {
    /** The user to log in, as the login screen filled it in. */
    SessionInfo getUser();

    TurboApplication getApp();

    /**
     * This carries LoginEvent or LoginFailEvent, as AuthenticateRequest posts them.
     */
    void post(Object event);
}
