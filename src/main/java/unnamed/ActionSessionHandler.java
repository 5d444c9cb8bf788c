/*
 * Declares attaching, detaching and creating ActionSession objects, where creation takes a
 * callback.
 */
package unnamed;

public interface ActionSessionHandler {
    void attach(ActionSession callback);

    void detach(ActionSession callback);

    ActionSession create(ActionSession.Callback request);
}
