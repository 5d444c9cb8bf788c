package unnamed;

/** Listener of a scroll view's scrolling; the views hand scroll changes to a ScrollChangeHandler. */
public interface ScrollListener {
}
