/*
 * Lets a view show or clear its error state.
 */
package unnamed;

public interface ErrorView {

    void showError();

    void removeError();

}
