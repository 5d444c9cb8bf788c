package unnamed;

/** Told of each scroll change of a FlingScrollView. */
public interface ScrollChangeHandler extends ScrollListener {

    /**
     * l and t are the new scroll x and y; oldl and oldt are the previous ones.
     */
    void onScrollChanged(FlingScrollView view, int l, int t, int oldl, int oldt);
}
