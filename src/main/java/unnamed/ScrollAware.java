/*
 * Lets an implementer receive a ScrollListener through a single setter.
 */
package unnamed;

public interface ScrollAware {
    void setScrollListener(ScrollListener listener);
}
