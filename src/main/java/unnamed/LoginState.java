/*
 * One shared, unsynchronized mutable flag; loggedIn starts false.
 */
package unnamed;

/**
 * Whether a user is logged in during this process's life.
 */
public class LoginState {
    public static final LoginState INSTANCE = new LoginState();
    public boolean loggedIn;

    public static LoginState getInstance() {
        return INSTANCE;
    }
}
