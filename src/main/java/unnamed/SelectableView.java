/*
 * Lets a view switch action mode on or off and report it.
 */
package unnamed;

public interface SelectableView {

    void setActionMode(boolean enabled);

    boolean isActionMode();

}
